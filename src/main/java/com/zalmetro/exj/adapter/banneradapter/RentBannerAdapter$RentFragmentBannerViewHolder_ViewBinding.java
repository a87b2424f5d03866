/*
 * Connects the rent banner holder's bannerImage field to the rent_banner_image view, and clears it
 * on unbind.
 */
package com.zalmetro.exj.adapter.banneradapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class RentBannerAdapter$RentFragmentBannerViewHolder_ViewBinding implements Unbinder {
  private RentBannerAdapter.RentFragmentBannerViewHolder target;

  public RentBannerAdapter$RentFragmentBannerViewHolder_ViewBinding(
      RentBannerAdapter.RentFragmentBannerViewHolder target, View source) {
    this.target = target;

    // Throws when rent_banner_image is absent from the layout or is not an ImageView, and names
    // bannerImage in the message.
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.rent_banner_image, "field 'bannerImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RentBannerAdapter.RentFragmentBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.bannerImage = null;
  }
}
