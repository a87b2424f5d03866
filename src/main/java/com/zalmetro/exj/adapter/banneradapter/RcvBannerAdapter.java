/*
 * Banner adapter for home grid items: each page shows the item's banner image, and a click reads
 * the item's paramData JSON to choose where to go. The JSON's integer "type" picks the screen, and
 * its "data" string carries the argument, such as a URL, a goods id or a list tag. Some targets
 * depend on app-wide state in ExjApplication: the sign-in target checks login, and the member
 * center checks the member grade.
 */
package com.zalmetro.exj.adapter.banneradapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.activity.BannerDetailsActivity;
import com.zalmetro.exj.activity.GeneralListActivity;
import com.zalmetro.exj.activity.GoodsDetailActivity;
import com.zalmetro.exj.activity.GoodsListActivity;
import com.zalmetro.exj.activity.LoginNewActivity;
import com.zalmetro.exj.activity.MemberSystemActivity;
import com.zalmetro.exj.activity.SweetMarketActivity;
import com.zalmetro.exj.activity.UserSignActivity;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.newbean.HomeGridItemBean;
import com.zalmetro.exj.utils.ToastUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class RcvBannerAdapter extends BannerAdapter<HomeGridItemBean, RcvBannerAdapter.BannerViewHolder> {
    public RcvBannerAdapter(List<HomeGridItemBean> paramDataList) {
        super(paramDataList);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_banner_item_image, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeGridItemBean data, int position, int size) {
        holder.bindData(getData(position),position);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_image)
        ImageView imageView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(HomeGridItemBean data, int position) {
            // The image URL is NetConfig.imageUrl followed by the item's banner path.
            Glide.with(itemView.getContext())
                    .load(NetConfig.imageUrl + data.getBannerUrl())
                    .into(imageView);

            // A new listener replaces the previous one on every bind, so a recycled holder always
            // acts on the item it shows now.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String paramData = data.getParamData();
                    JsonParser jsonParser = new JsonParser();
                    // The JSON is parsed on each click, not at bind; malformed text or a
                    // non-object root throws at this point.
                    JsonObject paramObject = jsonParser.parse(paramData).getAsJsonObject();
                    // Example: {"type":3,"data":"42"} opens goods detail with goodsId 42, while a
                    // type that matches no branch does nothing.
                    int type = paramObject.get("type").getAsInt();
                    if (type == 4) {
                        //网页链接
                        String url = paramObject.get("data").getAsString();
                        // The data string is passed on unchanged as the page's url extra.
                        Intent intent=new Intent(itemView.getContext(), BannerDetailsActivity.class);
                        intent.putExtra("url",url);
                        itemView.getContext().startActivity(intent);

                    } else if (type == 3) {
                        //商品详情
                        String goodsId = paramObject.get("data").getAsString();
                        Intent intent=new Intent(itemView.getContext(),GoodsDetailActivity.class);
                        // goodsId is sent as an int, so data must be a decimal string, or parseInt
                        // throws.
                        intent.putExtra("goodsId",Integer.parseInt(goodsId));
                        itemView.getContext().startActivity(intent);

                    } else if (type == 5) {
                        //商品专区
                        Intent intent=new Intent(itemView.getContext(), GeneralListActivity.class);
                        // This branch reads no data field; the list screen gets the fixed
                        // goodsType 5.
                        intent.putExtra("goodsType",5);
                        itemView.getContext().startActivity(intent);

                    } else if (type == 6) {
                        //商品列表
                        String tag = paramObject.get("data").getAsString();
                        Intent intent=new Intent(itemView.getContext(), GoodsListActivity.class);
                        Bundle bundle=new Bundle();
                        // Tag "new" maps to list type 3 and "hot" maps to 4; any other tag sends
                        // an empty bundle with no type key.
                        if ("new".equals(tag)) {
                            bundle.putInt("type",3);
                        }else if ("hot".equals(tag)) {
                            bundle.putInt("type",4);
                        }
                        intent.putExtras(bundle);
                        itemView.getContext().startActivity(intent);

                    } else if (type == 7) {
                        //甜蜜市场
                        Intent intent=new Intent(itemView.getContext(), SweetMarketActivity.class);
                        itemView.getContext().startActivity(intent);
                    } else if (type == 8) {
                        //签到
                        Intent intent = new Intent();
                        // No cached user info means the user is not logged in, so the login screen
                        // opens instead of sign-in.
                        if(ExjApplication.getInstance().getUserInfoBean() == null) {
                            intent.setClass(itemView.getContext(), LoginNewActivity.class);
                            itemView.getContext().startActivity(intent);
                        }else{
                            intent.setClass(itemView.getContext(), UserSignActivity.class);
                            itemView.getContext().startActivity(intent);
                        }
                    } else if (type == 9) {
                        //会员中心
                        if (ExjApplication.getInstance().getUserGrade()<=0)
                            ToastUtil.makeText(itemView.getContext(),"您还不是会员",Toast.LENGTH_SHORT).show();
                        else {
                            // Only a grade above 0 reaches the member center; a grade of 0 or less
                            // shows a toast instead.
                            Intent intent=new Intent(itemView.getContext(),MemberSystemActivity.class);
                            itemView.getContext().startActivity(intent);
                        }
                    }
                }
            });
        }
    }
}
