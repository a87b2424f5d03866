/*
 * Connects the group-buyer holder's single avatar view. The constructor finds the view by id and
 * casts it to CircleImageView, throwing if it is missing or of another type. unbind nulls the
 * field and throws if it is called a second time.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupBuyerRcvAdapter$GroupBuyerViewHolder_ViewBinding implements Unbinder {
  private GroupBuyerRcvAdapter.GroupBuyerViewHolder target;

  @UiThread
  public GroupBuyerRcvAdapter$GroupBuyerViewHolder_ViewBinding(
      GroupBuyerRcvAdapter.GroupBuyerViewHolder target, View source) {
    this.target = target;

    target.buyerIcon = Utils.findRequiredViewAsType(source, R.id.buyer_icon, "field 'buyerIcon'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyerRcvAdapter.GroupBuyerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyerIcon = null;
  }
}
