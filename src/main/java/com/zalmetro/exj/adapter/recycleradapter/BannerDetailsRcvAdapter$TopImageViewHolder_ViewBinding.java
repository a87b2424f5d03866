/*
 * Sets the holder's top ImageView from the row view by id and clears it on unbind. ButterKnife's
 * required lookup throws if the view is missing or is not an ImageView, and unbind throws if
 * called again after the first time.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class BannerDetailsRcvAdapter$TopImageViewHolder_ViewBinding implements Unbinder {
  private BannerDetailsRcvAdapter.TopImageViewHolder target;

  public BannerDetailsRcvAdapter$TopImageViewHolder_ViewBinding(
      BannerDetailsRcvAdapter.TopImageViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.banner_details_rcv_top_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BannerDetailsRcvAdapter.TopImageViewHolder target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
