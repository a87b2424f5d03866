/*
 * Binds only the tab_layout view, as a LinearLayout, into mTabLayout, with no click handlers, so
 * unbind just clears that field.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class MainPageActivity_ViewBinding implements Unbinder {
  private MainPageActivity target;

  public MainPageActivity_ViewBinding(MainPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainPageActivity_ViewBinding(MainPageActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a LinearLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainPageActivity target = this.target;
    // unbind works once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
