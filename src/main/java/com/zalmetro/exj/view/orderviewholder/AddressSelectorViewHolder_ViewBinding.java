/*
 * Wires an address row holder to its layout by finding each view id in the source view and storing
 * it, type-checked, in the holder's fields, and later clears those fields. Lookups fail with an
 * exception naming the field when an id is missing or has the wrong type, and unbind can succeed
 * only once per instance.
 */
package com.zalmetro.exj.view.orderviewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class AddressSelectorViewHolder_ViewBinding implements Unbinder {
    private AddressSelectorViewHolder target;

    public AddressSelectorViewHolder_ViewBinding(AddressSelectorViewHolder target, View source) {
        this.target = target;

        target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressNameTv'", TextView.class);
        target.addressPhoneTv = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhoneTv'", TextView.class);
        target.addressDetailTv = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetailTv'", TextView.class);
        target.addressGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'addressGroup'", Group.class);
        target.noAddressGroup = Utils.findRequiredViewAsType(source, R.id.group2, "field 'noAddressGroup'", Group.class);
    }

    @Override
    public void unbind() {
        AddressSelectorViewHolder target = this.target;
        // The target is read into a local first so the fields can still be cleared after
        // this.target is set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes a second unbind throw instead of silently
        // doing nothing.
        this.target = null;

        target.addressNameTv = null;
        target.addressPhoneTv = null;
        target.addressDetailTv = null;
        target.addressGroup = null;
        target.noAddressGroup = null;
    }
}
