/*
 * Binds the cancel and submit text views of the target dialog's layout into its fields and throws
 * if either id is missing or has the wrong type. unbind sets both fields to null, and calling it a
 * second time throws IllegalStateException.
 */
package com.zalmetro.exj.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class ContactServiceDialog_ViewBinding implements Unbinder {
  private ContactServiceDialog target;

  public ContactServiceDialog_ViewBinding(ContactServiceDialog target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactServiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.submit = null;
  }
}
