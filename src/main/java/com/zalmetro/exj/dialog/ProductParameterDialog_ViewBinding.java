/*
 * Binds ProductParameterDialog's list container and dismiss button, and routes the button's clicks
 * to dismissDialog. The button view is fetched once with findRequiredView and then cast, because
 * it serves both the field and the click method. It is also kept in dismissBtnView so that unbind
 * can detach the listener. unbind may run only once; a second call throws.
 */
package com.zalmetro.exj.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class ProductParameterDialog_ViewBinding implements Unbinder {
  private ProductParameterDialog target;

  private View dismissBtnView;

  @UiThread
  public ProductParameterDialog_ViewBinding(final ProductParameterDialog target, View source) {
    this.target = target;

    target.parameterListLL = Utils.findRequiredViewAsType(source, R.id.ll_parameter_list, "field 'parameterListLL'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "field 'dismissBtn' and method 'dismissDialog'");
    target.dismissBtn = Utils.castView(view, R.id.btn_dismiss, "field 'dismissBtn'", TextView.class);
    dismissBtnView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick burst of taps does not call dismissDialog repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductParameterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parameterListLL = null;
    target.dismissBtn = null;

    // Removing the listener stops clicks from reaching a dialog whose bindings have been cleared.
    dismissBtnView.setOnClickListener(null);
    dismissBtnView = null;
  }
}
