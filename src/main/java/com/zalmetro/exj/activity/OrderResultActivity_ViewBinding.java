/*
 * Binds the header, image and two text views of OrderResultActivity by id. It searches the decor
 * view unless a root view is passed, and fails with the field's name if a view is missing or has
 * another type. unbind releases the target and nulls the four fields; calling it again throws
 * because the target is already cleared.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.HeadView2;

public class OrderResultActivity_ViewBinding implements Unbinder {
  private OrderResultActivity target;

  @UiThread
  public OrderResultActivity_ViewBinding(OrderResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderResultActivity_ViewBinding(OrderResultActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.order_result_headview, "field 'headView'", HeadView2.class);
    target.logImg = Utils.findRequiredViewAsType(source, R.id.order_result_log, "field 'logImg'", ImageView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.order_result_detail, "field 'detailTv'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.order_result_btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.logImg = null;
    target.detailTv = null;
    target.btn = null;
  }
}
