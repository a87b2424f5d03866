/*
 * Assigns SelectorWithMessageDialog's message, confirm and cancel TextViews from the layout ids
 * message, from_photo and from_cancel. It throws if any is missing or not a TextView. unbind
 * clears the three fields and is allowed only once.
 */
package com.zalmetro.exj.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class SelectorWithMessageDialog_ViewBinding implements Unbinder {
  private SelectorWithMessageDialog target;

  @UiThread
  public SelectorWithMessageDialog_ViewBinding(SelectorWithMessageDialog target, View source) {
    this.target = target;

    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTv'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.from_photo, "field 'confirmBtn'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.from_cancel, "field 'cancelBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectorWithMessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.messageTv = null;
    target.confirmBtn = null;
    target.cancelBtn = null;
  }
}
