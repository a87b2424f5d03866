/*
 * Binds the delete and cancel buttons of the address-deletion dialog's layout into its fields and
 * throws if either id is missing or has the wrong type. unbind sets both fields to null, and
 * calling it a second time throws IllegalStateException.
 */
package com.zalmetro.exj.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class DeleteAddressDialog_ViewBinding implements Unbinder {
  private DeleteAddressDialog target;

  public DeleteAddressDialog_ViewBinding(DeleteAddressDialog target, View source) {
    this.target = target;

    target.deleteAddressBtn = Utils.findRequiredViewAsType(source, R.id.submit_delete_address, "field 'deleteAddressBtn'", TextView.class);
    target.cancelDeleteAddress = Utils.findRequiredViewAsType(source, R.id.cancel_delete_address, "field 'cancelDeleteAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteAddressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteAddressBtn = null;
    target.cancelDeleteAddress = null;
  }
}
