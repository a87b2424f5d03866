/*
 * Lists the members of a team, one ChildBean per row, with an avatar, a nickname and two totals.
 * onBindViewHolder passes the bean at the position to bindData, which either loads the avatar with
 * Glide or shows a placeholder, then writes the text fields.
 */
package com.zalmetro.exj.adapter.recycleradapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.ChildBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 我的团队  子界面
 */
public class TeamChildAdapter extends RecyclerView.Adapter<TeamChildAdapter.TeamChildViewHolder>{

    /**
     * A final reference to the caller's list that is never replaced, so later changes to that list
     * are what the adapter shows.
     */
    private final List<ChildBean> mDatas;

    public TeamChildAdapter(List<ChildBean> data){
        mDatas = data;
    }

    @Override
    public TeamChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_team_child,
                parent, false);
        return new TeamChildViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TeamChildViewHolder holder, int position) {
        holder.bindData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class TeamChildViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.circleImageView3)
        CircleImageView circleImageView;
        @BindView(R.id.textView46)
        TextView nickName;
        @BindView(R.id.textView44)
        TextView allNumber;
        @BindView(R.id.textView40)
        TextView allAmount;

        public TeamChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(ChildBean bean){
            StringBuilder sb = new StringBuilder();
            // A null avatar shows the placeholder without starting an image load.
            if(bean.getAvatar()==null){
                circleImageView.setImageResource(R.mipmap.user_icon_placeholder);
            }else{
                // relative avatar paths are served from the image host
                if(!bean.getAvatar().contains("http://")
                && !bean.getAvatar().contains("https://")){
                    // The prefix is added only for values that contain neither scheme; for
                    // example, "a/b.png" becomes NetConfig.imageUrl followed by "a/b.png".
                    sb.append(NetConfig.imageUrl);
                }
                sb.append(bean.getAvatar());
                // The placeholder also shows while the image loads, and the request targets this
                // holder's view, so a recycled row gets the new avatar.
                Glide.with(itemView.getContext())
                        .load(sb.toString())
                        .placeholder(R.mipmap.user_icon_placeholder)
                        .into(circleImageView);
            }

            nickName.setText(bean.getNickname());
            // Concatenating with "" turns the value into a String, so a numeric total is shown as
            // text instead of going to the setText overload that takes a resource id.
            allNumber.setText(""+bean.getAllNumber());
            allAmount.setText(""+bean.getAllAmount());
        }
    }
}
