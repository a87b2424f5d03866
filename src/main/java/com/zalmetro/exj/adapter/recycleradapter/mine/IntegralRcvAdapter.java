/*
 * Lists integral history entries as rows from viewholder_integral, one per
 * UserHistoryIntegral.HistoryIntegral in the list passed to the constructor, which is used without
 * copying. Each row shows the related user's avatar, nickname and a signed amount. bindData calls
 * getUserMessageVo several times per bind, so every entry needs a non-null user object.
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
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.UserHistoryIntegral;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class IntegralRcvAdapter extends RecyclerView.Adapter<IntegralRcvAdapter.IntegralViewHolder>{

    private final List<UserHistoryIntegral.HistoryIntegral> mData;

    public IntegralRcvAdapter(List<UserHistoryIntegral.HistoryIntegral> mData){
        this.mData = mData;
    }

    @NonNull
    @Override
    public IntegralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_integral,parent,false);
        return new IntegralViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull IntegralViewHolder holder, int position) {
        holder.bindData(mData.get(position),position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class IntegralViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.avater)
        CircleImageView avater;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.money)
        TextView money;

        public IntegralViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * The sign depends only on getType: for an integral of 50, type 1 gives + 50￥, and every
         * other type, such as 0 or 2, gives - 50￥. A null avatar loads the local placeholder
         * instead of a URL.
         */
        public void bindData(UserHistoryIntegral.HistoryIntegral integral,int position){
            // head image
            if(integral.getUserMessageVo().getAvatar() == null){
                Glide.with(itemView.getContext())
                        .load(R.mipmap.user_icon_placeholder)
                        .into(avater);
            }else{
                String url = integral.getUserMessageVo().getAvatar();
                StringBuilder image = new StringBuilder();
                if (url.contains("http://") || url.contains("https://")) {
                    image.append(url);
                } else {
                    image.append(NetConfig.imageUrl).append(integral.getUserMessageVo().getAvatar());
                }
                Glide.with(itemView.getContext())
                        .load(image.toString())
                        .into(avater);
            }
            // name
            name.setText(integral.getUserMessageVo().getNickname());
            // money
            if(integral.getType() == 1){
                // income
                money.setText("+ "+integral.getIntegral()+"￥");
            }else{
                // outcome
                money.setText("- "+integral.getIntegral()+"￥");
            }
        }
    }
}
