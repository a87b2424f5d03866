/*
 * Looks up the rounded image and the participant RecyclerView by id in the given root and stores
 * them in the GroupBuyItemViewHolder fields; unbind nulls them again.
 */
package com.zalmetro.exj.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class GroupBuyItemViewHolder_ViewBinding implements Unbinder {
  private GroupBuyItemViewHolder target;

  public GroupBuyItemViewHolder_ViewBinding(GroupBuyItemViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.roundImageView, "field 'imageView'", RoundImageView.class);
    target.gpRcv = Utils.findRequiredViewAsType(source, R.id.group_person, "field 'gpRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupBuyItemViewHolder target = this.target;
    // A cleared target marks the binding as used, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.gpRcv = null;
  }
}
