/*
 * Finds the subtitle TextView by id in the row view and assigns it to the holder's field; unbind
 * clears the field. The lookup throws when that id is missing or is not a TextView, and unbind can
 * succeed only once.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class BannerDetailsRcvAdapter$SubTitleTextViewHolder_ViewBinding implements Unbinder {
  private BannerDetailsRcvAdapter.SubTitleTextViewHolder target;

  public BannerDetailsRcvAdapter$SubTitleTextViewHolder_ViewBinding(
      BannerDetailsRcvAdapter.SubTitleTextViewHolder target, View source) {
    this.target = target;

    target.subTitleText = Utils.findRequiredViewAsType(source, R.id.banner_details_rcv_sub_title, "field 'subTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    BannerDetailsRcvAdapter.SubTitleTextViewHolder target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitleText = null;
  }
}
