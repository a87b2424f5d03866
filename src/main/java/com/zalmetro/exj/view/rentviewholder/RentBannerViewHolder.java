/*
 * Sets up a full-width image carousel as a list row. bindData sizes the carousel from the screen
 * width at a fixed 375:350 ratio, then gives it a new adapter over a list of image resource ids.
 * Views are bound in the constructor, so bindData needs a constructed holder.
 */
package com.zalmetro.exj.view.rentviewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.banneradapter.RentBannerAdapter;
import com.zalmetro.exj.utils.SystemArgumentsUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class RentBannerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.rent_banner)
    Banner rentBanner;

    public RentBannerViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(int position) {
        //将轮播图的宽高设置为375:350的比例大小
        int screenWidth = SystemArgumentsUtil.getScreenWidth(itemView.getContext());
        ViewGroup.LayoutParams layoutParams = rentBanner.getLayoutParams();
        // Width is the full screen width, whatever width the layout file set.
        layoutParams.width = screenWidth;
        // Division is done in double before truncating, e.g. a 1080 px screen gives 1080 / 375 *
        // 350 = 1008 px.
        layoutParams.height = (int) ((double) screenWidth / 375 * 350);
        rentBanner.setLayoutParams(layoutParams);
        //设置轮播图的适配器
        List<Integer> datas = new ArrayList<>();
        datas.add(R.mipmap.rent_fragment_banner_test);
        datas.add(R.mipmap.rent_fragment_banner_test);
        datas.add(R.mipmap.rent_fragment_banner_test);
        datas.add(R.mipmap.rent_fragment_banner_test);
        RentBannerAdapter rentBannerAdapter = new RentBannerAdapter(datas);
        rentBanner.setAdapter(rentBannerAdapter);
    }
}
