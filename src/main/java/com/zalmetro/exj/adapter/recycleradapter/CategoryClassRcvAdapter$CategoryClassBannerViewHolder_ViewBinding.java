/*
 * Fills the two view fields of the category banner row's holder when ButterKnife.bind runs in the
 * holder's constructor, and nulls them on unbind. Each lookup under source throws if its id is
 * missing or the view has another type, and the message names the field.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

public class CategoryClassRcvAdapter$CategoryClassBannerViewHolder_ViewBinding implements Unbinder {
  private CategoryClassRcvAdapter.CategoryClassBannerViewHolder target;

  public CategoryClassRcvAdapter$CategoryClassBannerViewHolder_ViewBinding(
      CategoryClassRcvAdapter.CategoryClassBannerViewHolder target, View source) {
    this.target = target;

    target.mbanner = Utils.findRequiredViewAsType(source, R.id.category_calss_rcv_banner, "field 'mbanner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.category_calss_rcv_banner_indicator, "field 'indicator'", RoundLinesIndicator.class);
  }

  @Override
  public void unbind() {
    CategoryClassRcvAdapter.CategoryClassBannerViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mbanner = null;
    target.indicator = null;
  }
}
