/*
 * Wires the poster holder's two image fields to their views by id, and clears them again on
 * unbind.
 */
package com.zalmetro.exj.adapter.banneradapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class PosterBannerAdapter$PosterViewHodler_ViewBinding implements Unbinder {
  private PosterBannerAdapter.PosterViewHodler target;

  public PosterBannerAdapter$PosterViewHodler_ViewBinding(
      PosterBannerAdapter.PosterViewHodler target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, and names
    // the field in the message.
    target.posterImage = Utils.findRequiredViewAsType(source, R.id.poster_image, "field 'posterImage'", ImageView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    PosterBannerAdapter.PosterViewHodler target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterImage = null;
    target.qrCode = null;
  }
}
