/*
 * Connects AuthCodeView's two view fields to views found in a source view, and clears them again
 * on unbind. The one-argument constructor uses the target itself as the source.
 */
package com.zalmetro.exj.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class AuthCodeView_ViewBinding implements Unbinder {
  private AuthCodeView target;

  public AuthCodeView_ViewBinding(AuthCodeView target) {
    this(target, target);
  }

  public AuthCodeView_ViewBinding(AuthCodeView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.authCodeGroup = Utils.findRequiredViewAsType(source, R.id.auth_code_group, "field 'authCodeGroup'", LinearLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.gone_edit, "field 'edit'", EditText.class);
  }

  @Override
  public void unbind() {
    AuthCodeView target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authCodeGroup = null;
    target.edit = null;
  }
}
