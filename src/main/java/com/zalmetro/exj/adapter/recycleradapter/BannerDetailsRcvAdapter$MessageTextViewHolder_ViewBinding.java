/*
 * Looks up the single message TextView by id in the row view and stores it in the holder, then
 * nulls that field on unbind. A missing id or a wrong view type makes the lookup throw, and a
 * second unbind call throws IllegalStateException.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class BannerDetailsRcvAdapter$MessageTextViewHolder_ViewBinding implements Unbinder {
  private BannerDetailsRcvAdapter.MessageTextViewHolder target;

  public BannerDetailsRcvAdapter$MessageTextViewHolder_ViewBinding(
      BannerDetailsRcvAdapter.MessageTextViewHolder target, View source) {
    this.target = target;

    target.messageText = Utils.findRequiredViewAsType(source, R.id.banner_details_rcv_message, "field 'messageText'", TextView.class);
  }

  @Override
  public void unbind() {
    BannerDetailsRcvAdapter.MessageTextViewHolder target = this.target;
    // The cleared target also marks this binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
  }
}
