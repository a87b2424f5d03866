/*
 * Finds the activity's three views under a root view and stores them in its fields. Clicks on the
 * phone label are routed to changePhone through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that root. unbind reverses the binding once.
 */
package com.zalmetro.exj;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.view.HeadView2;

public class AccountAndSafetyActivity_ViewBinding implements Unbinder {
  private AccountAndSafetyActivity target;

  private View view2131296971;

  public AccountAndSafetyActivity_ViewBinding(AccountAndSafetyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountAndSafetyActivity_ViewBinding(final AccountAndSafetyActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the description string goes into the
    // exception raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.textView16, "field 'phone' and method 'changePhone'");
    target.phone = Utils.castView(view, R.id.textView16, "field 'phone'", TextView.class);
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhone();
      }
    });
    target.memberName = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'memberName'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headView'", HeadView2.class);
  }

  @Override
  public void unbind() {
    AccountAndSafetyActivity target = this.target;
    // Binding can be cleared only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.memberName = null;
    target.headView = null;

    // The kept view reference lets the listener be detached, which drops the listener's reference
    // to the activity.
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
  }
}
