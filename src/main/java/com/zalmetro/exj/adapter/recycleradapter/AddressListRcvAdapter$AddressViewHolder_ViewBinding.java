/*
 * Fills the six view fields of an address row holder by looking each one up by id in the row view,
 * then nulls them again on unbind. ButterKnife's findRequiredViewAsType throws if an id is absent
 * or the view has the wrong type. Each binding object can be unbound once, because the held target
 * is its only record of what to clear.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class AddressListRcvAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it; that null is what makes a second
   * unbind detectable.
   */
  private AddressListRcvAdapter.AddressViewHolder target;

  public AddressListRcvAdapter$AddressViewHolder_ViewBinding(
      AddressListRcvAdapter.AddressViewHolder target, View source) {
    this.target = target;

    target.addressEditor = Utils.findRequiredViewAsType(source, R.id.address_editor, "field 'addressEditor'", ImageView.class);
    target.addressListName = Utils.findRequiredViewAsType(source, R.id.address_list_name, "field 'addressListName'", TextView.class);
    target.addressListPhone = Utils.findRequiredViewAsType(source, R.id.address_list_phone, "field 'addressListPhone'", TextView.class);
    target.addressListFlag = Utils.findRequiredViewAsType(source, R.id.address_list_flag, "field 'addressListFlag'", TextView.class);
    target.addressListIsdefault = Utils.findRequiredViewAsType(source, R.id.address_list_isdefault, "field 'addressListIsdefault'", TextView.class);
    target.addressListDetail = Utils.findRequiredViewAsType(source, R.id.address_list_detail, "field 'addressListDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressListRcvAdapter.AddressViewHolder target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder is released even
    // though its fields are reset afterwards through the local copy.
    this.target = null;

    target.addressEditor = null;
    target.addressListName = null;
    target.addressListPhone = null;
    target.addressListFlag = null;
    target.addressListIsdefault = null;
    target.addressListDetail = null;
  }
}
