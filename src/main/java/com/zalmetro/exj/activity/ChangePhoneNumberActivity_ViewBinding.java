/*
 * ButterKnife binding for ChangePhoneNumberActivity. It assigns the header, the two inputs and the
 * two buttons to the activity's fields, and routes button clicks to getCode and changePhone.
 * unbind clears the fields and listeners and may run only once.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.HeadView2;

public class ChangePhoneNumberActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and is checked to reject a second call.
   */
  private ChangePhoneNumberActivity target;

  private View view_change_phone;

  private View view_get_code;

  public ChangePhoneNumberActivity_ViewBinding(ChangePhoneNumberActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneNumberActivity_ViewBinding(final ChangePhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    target.headView2 = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView2'", HeadView2.class);
    target.newCode = Utils.findRequiredViewAsType(source, R.id.new_code, "field 'newCode'", EditText.class);
    // The view is kept after casting because it also serves as the click target and the handle
    // unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'getCode'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view_get_code = view;
    // The debouncing listener drops rapid repeat taps, so one burst sends getCode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.new_phone, "field 'newPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_phone, "field 'changePhone' and method 'changePhone'");
    target.changePhone = Utils.castView(view, R.id.change_phone, "field 'changePhone'", TextView.class);
    view_change_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhone();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView2 = null;
    target.newCode = null;
    target.getCode = null;
    target.newPhone = null;
    target.changePhone = null;

    // Detaching the anonymous listeners keeps the views from holding the activity after unbinding.
    view_change_phone.setOnClickListener(null);
    view_change_phone = null;
    view_get_code.setOnClickListener(null);
    view_get_code = null;
  }
}
