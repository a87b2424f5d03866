/*
 * Lists saved user accounts, one row per UserInfoBean, for switching between them. Each bind loads
 * the avatar, shows the nickname and a masked phone, and marks the row matching the application's
 * current user, hiding its delete button. Row taps and delete taps go to a single
 * OnChangeUserAccountSelect listener and are dropped while none is set.
 */
package com.zalmetro.exj.adapter.recycleradapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.UserInfoBean;
import com.zalmetro.exj.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChangeUserAdapter extends RecyclerView.Adapter<ChangeUserAdapter.UserViewHolder> {
    List<UserInfoBean> allUsers;
    private OnChangeUserAccountSelect onChangeUserAccountSelect;

    public ChangeUserAdapter(List<UserInfoBean> allUsers) {
        this.allUsers = allUsers;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_user, parent, false);
        return new UserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        holder.bindData(allUsers.get(position), position);
    }

    @Override
    public int getItemCount() {
        return allUsers.size();
    }

    public void setOnChangeUserAccountSelect(OnChangeUserAccountSelect onChangeUserAccountSelect) {
        this.onChangeUserAccountSelect = onChangeUserAccountSelect;
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_user_avater)
        CircleImageView userAvaterCiv;
        @BindView(R.id.user_name)
        TextView userNameTv;
        @BindView(R.id.phone)
        TextView userPhoneTv;
        @BindView(R.id.is_login)
        TextView isLogin;
        @BindView(R.id.btn_delete_account)
        TextView deleteAccountbtn;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(UserInfoBean user, int position) {
            String avatar = user.getAvatar();
            StringBuilder avatarUrl = new StringBuilder();
            // With no avatar, any pending or finished Glide load on the view is cleared before the
            // placeholder is set, so a recycled row can't show, or later receive, the previous
            // user's picture.
            if (avatar == null) {
                Glide.with(ExjApplication.getContext()).clear(userAvaterCiv);
                userAvaterCiv.setImageResource(R.mipmap.user_icon_placeholder);
            } else {
                // Relative paths get the image base address prepended; values already containing
                // an http or https scheme are used as they are. A stored path like avatars/a.png
                // thus becomes the base followed by avatars/a.png.
                if (!avatar.contains("http://") && !avatar.contains("https://")) {
                    avatarUrl.append(NetConfig.imageUrl);
                }
                avatarUrl.append(avatar);
                // Both the memory and disk caches are skipped, so every bind fetches the image
                // again and a changed avatar at the same address shows up.
                Glide.with(ExjApplication.getContext())
                        .load(avatarUrl.toString())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.user_icon_placeholder)
                        .into(userAvaterCiv);
            }
            userNameTv.setText(user.getNickname());
            // The phone number goes through the project's masking helper with 4 and an asterisk as
            // arguments.
            userPhoneTv.setText(Utils.formatPhoneWithhide(user.getMobile(), 4, "*"));
            // The signed-in user's row shows the logged-in marker and no delete button, so only
            // other accounts can be deleted from this list; the current user is read from the
            // application on every bind.
            if (user.getId() == ExjApplication.getInstance().getUserInfoBean().getId()) {
                isLogin.setVisibility(View.VISIBLE);
                deleteAccountbtn.setVisibility(View.GONE);
            } else {
                isLogin.setVisibility(View.GONE);
                deleteAccountbtn.setVisibility(View.VISIBLE);
            }
            // Both listeners are set on each bind so they capture the user now shown in this
            // recycled row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChangeUserAccountSelect != null) {
                        onChangeUserAccountSelect.onChangeUserAccountSelected(user);
                    }
                }
            });
            deleteAccountbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChangeUserAccountSelect != null) {
                        onChangeUserAccountSelect.onDeleteUserAccountClicked(user);
                    }
                }
            });
        }
    }

    /**
     * Callback for the two row actions: selecting an account by tapping its row, and deleting it
     * with its button, which only rows other than the current user's show.
     */
    public interface OnChangeUserAccountSelect {
        void onChangeUserAccountSelected(UserInfoBean userInfoBean);

        void onDeleteUserAccountClicked(UserInfoBean userInfoBean);
    }
}
