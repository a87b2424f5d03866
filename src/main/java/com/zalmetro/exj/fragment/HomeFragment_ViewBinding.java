/*
 * Connects HomeFragment to its layout. It assigns six required views to the fragment's fields and
 * routes clicks on the message view to startMessage. Each lookup throws if its id is missing from
 * the inflated layout. unbind sets the fields back to null, detaches the click listener and clears
 * target, so a second call throws IllegalStateException.
 */
package com.zalmetro.exj.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.HeadView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The message view is kept here so that unbind can later remove its click listener.
   */
  private View messageView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mRcv = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'mRcv'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.qualityRcv = Utils.findRequiredViewAsType(source, R.id.rcv_quality, "field 'qualityRcv'", RecyclerView.class);
    target.homeSw = Utils.findRequiredViewAsType(source, R.id.srfl, "field 'homeSw'", SmartRefreshLayout.class);
    // messageHasRead is a plain View, so it is looked up with no cast to a type.
    target.messageHasRead = Utils.findRequiredView(source, R.id.message_is_read, "field 'messageHasRead'");
    target.hotRecommend = Utils.findRequiredViewAsType(source, R.id.hot_recommend, "field 'hotRecommend'", HeadView.class);
    messageView = Utils.findRequiredView(source, R.id.message, "method 'startMessage'");
    // ButterKnife's debouncing listener ignores fast repeated taps, so a double tap calls
    // startMessage once.
    messageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startMessage();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, calling unbind again reaches the null check and
    // throws.
    this.target = null;

    target.mRcv = null;
    target.mBanner = null;
    target.qualityRcv = null;
    target.homeSw = null;
    target.messageHasRead = null;
    target.hotRecommend = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
