/*
 * Connects the banner holder's imageView field to the banner_image view, and clears it on unbind.
 */
package com.zalmetro.exj.adapter.banneradapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class RcvBannerAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private RcvBannerAdapter.BannerViewHolder target;

  public RcvBannerAdapter$BannerViewHolder_ViewBinding(RcvBannerAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Throws if banner_image is missing from the item layout or is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    RcvBannerAdapter.BannerViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
