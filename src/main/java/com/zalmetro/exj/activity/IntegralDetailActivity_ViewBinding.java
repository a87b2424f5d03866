/*
 * Looks up IntegralDetailActivity's three views by id, assigns them to its fields, and clears
 * those fields on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.HeadView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private IntegralDetailActivity target;

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The string
    // names the field in that error.
    target.integralRcv = Utils.findRequiredViewAsType(source, R.id.integral_rcv, "field 'integralRcv'", RecyclerView.class);
    target.headView2 = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headView2'", HeadView2.class);
    target.integralSr = Utils.findRequiredViewAsType(source, R.id.integral_sr, "field 'integralSr'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralRcv = null;
    target.headView2 = null;
    target.integralSr = null;
  }
}
