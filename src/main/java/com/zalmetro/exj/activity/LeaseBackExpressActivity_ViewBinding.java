/*
 * Looks up the four views of LeaseBackExpressActivity by id, assigns them to its fields, and nulls
 * them again on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's layout must be inflated first.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.CustomHeadView;

public class LeaseBackExpressActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared.
   */
  private LeaseBackExpressActivity target;

  @UiThread
  public LeaseBackExpressActivity_ViewBinding(LeaseBackExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaseBackExpressActivity_ViewBinding(LeaseBackExpressActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, naming the field in the message, so the
    // layout and the field types must stay in step.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", CustomHeadView.class);
    target.selectExpressCompanyBtn = Utils.findRequiredViewAsType(source, R.id.btn_select_express_company, "field 'selectExpressCompanyBtn'", TextView.class);
    target.expressNumEd = Utils.findRequiredViewAsType(source, R.id.ed_express_num, "field 'expressNumEd'", EditText.class);
    target.exBackLeaseBtn = Utils.findRequiredViewAsType(source, R.id.btn_ex_back_lease, "field 'exBackLeaseBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaseBackExpressActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder keeps no reference to the activity.
    this.target = null;

    target.headView = null;
    target.selectExpressCompanyBtn = null;
    target.expressNumEd = null;
    target.exBackLeaseBtn = null;
  }
}
