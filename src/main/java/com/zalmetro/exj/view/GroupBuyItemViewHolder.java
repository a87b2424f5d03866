/*
 * Holds one group-buy row made of a rounded image above a horizontal list of participants. The
 * constructor binds the views and attaches spacing to the list once. bindData, called per adapter
 * position, gives the list a fresh horizontal layout manager and adapter, sizes the image from the
 * screen width and loads a picture for every third position.
 */
package com.zalmetro.exj.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.GroupBuyerRcvAdapter;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.SystemArgumentsUtil;

import java.util.HashMap;

/**
 * 拼买行ViewHolder
 */
public class GroupBuyItemViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.roundImageView)
  RoundImageView imageView;
  @BindView(R.id.group_person)
  RecyclerView   gpRcv;

  private final int lrPX;

  public GroupBuyItemViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    lrPX = DimensionUtil.dp2px(itemView.getContext(), 37);
    HashMap<String, Integer> map = new HashMap<>();
    // Added in the constructor rather than in bindData because each addItemDecoration call stacks
    // another decoration. Items get 10dp on the left, and the list gets 16dp at both outer ends.
    map.put(RecyclerViewSpacesItemDecoration.LEFT_DECORATION, DimensionUtil.dp2px(itemView.getContext(), 10));
    map.put(RecyclerViewSpacesItemDecoration.FIRST_ITEM_DECORATION, DimensionUtil.dp2px(itemView.getContext(), 16));
    map.put(RecyclerViewSpacesItemDecoration.LAST_ITEM_DECORATION, DimensionUtil.dp2px(itemView.getContext(), 16));
    gpRcv.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
  }

  public void bindData(final int position) {
    gpRcv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
    gpRcv.setAdapter(new GroupBuyerRcvAdapter());
    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
    // The height is roughly half the width left after both 37dp margins, computed with integer
    // steps. For a 1080px screen at density 3, lrPX is 111, so (1080 - 222) / 30 * 15 = 28 * 15 =
    // 420px.
    layoutParams.height = (SystemArgumentsUtil.getScreenWidth(itemView.getContext()) - lrPX * 2) / 30 * 15;
    imageView.setLayoutParams(layoutParams);

    // Only positions 0, 3, 6 and so on load an image here.
    if (position % 3 == 0) {
      Glide.with(itemView.getContext()).load(R.mipmap.car_test).centerCrop().into(imageView);
    }
  }
}
