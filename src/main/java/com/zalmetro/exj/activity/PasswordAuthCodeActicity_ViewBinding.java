/*
 * Binds the five views of PasswordAuthCodeActicity by id and releases them again. The one-argument
 * constructor binds against the activity's decor view. Each lookup uses findRequiredViewAsType, so
 * a missing id or a wrong view type fails at bind time rather than later. unbind nulls its target
 * first, so a second call throws IllegalStateException, and then it clears every bound field.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.AuthCodeView;
import com.zalmetro.exj.view.HeadView2;

public class PasswordAuthCodeActicity_ViewBinding implements Unbinder {
  private PasswordAuthCodeActicity target;

  public PasswordAuthCodeActicity_ViewBinding(PasswordAuthCodeActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordAuthCodeActicity_ViewBinding(PasswordAuthCodeActicity target, View source) {
    this.target = target;

    target.codeView = Utils.findRequiredViewAsType(source, R.id.auth_code_view, "field 'codeView'", AuthCodeView.class);
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhoneTv'", TextView.class);
    target.requestCode = Utils.findRequiredViewAsType(source, R.id.request_code, "field 'requestCode'", TextView.class);
    target.timerTv = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timerTv'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView2.class);
  }

  @Override
  public void unbind() {
    PasswordAuthCodeActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeView = null;
    target.userPhoneTv = null;
    target.requestCode = null;
    target.timerTv = null;
    target.headView = null;
  }
}
