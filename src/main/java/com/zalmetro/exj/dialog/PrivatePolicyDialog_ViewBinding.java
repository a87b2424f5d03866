/*
 * Connects PrivatePolicyDialog's three TextView fields to views in the inflated layout by id, and
 * clears them again on unbind. findRequiredViewAsType fails at once with an exception naming the
 * field if an id is missing or the view is not a TextView.
 */
package com.zalmetro.exj.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class PrivatePolicyDialog_ViewBinding implements Unbinder {
  private PrivatePolicyDialog target;

  @UiThread
  public PrivatePolicyDialog_ViewBinding(PrivatePolicyDialog target, View source) {
    this.target = target;

    target.privatePolicyTv = Utils.findRequiredViewAsType(source, R.id.tv_private_policy, "field 'privatePolicyTv'", TextView.class);
    target.dontAgreeBtn = Utils.findRequiredViewAsType(source, R.id.btn_dont_agree, "field 'dontAgreeBtn'", TextView.class);
    target.agreeBtn = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'agreeBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivatePolicyDialog target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privatePolicyTv = null;
    target.dontAgreeBtn = null;
    target.agreeBtn = null;
  }
}
