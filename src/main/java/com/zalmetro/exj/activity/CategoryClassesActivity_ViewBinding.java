/*
 * Finds the tab layout, grid and refresh layout under a root view and stores them in the
 * activity's fields. A debouncing listener on the back view calls back(). The one-argument
 * constructor uses the window's decor view as root, and unbind clears everything once.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CategoryClassesActivity_ViewBinding implements Unbinder {
  private CategoryClassesActivity target;

  private View view2131296364;

  public CategoryClassesActivity_ViewBinding(CategoryClassesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryClassesActivity_ViewBinding(final CategoryClassesActivity target,
      View source) {
    this.target = target;

    View view;
    target.itemTablayou = Utils.findRequiredViewAsType(source, R.id.category_item_tablayout, "field 'itemTablayou'", TabLayout.class);
    target.itemRcv = Utils.findRequiredViewAsType(source, R.id.category_item_rcv, "field 'itemRcv'", RecyclerView.class);
    target.categorySr = Utils.findRequiredViewAsType(source, R.id.category_sr, "field 'categorySr'", SmartRefreshLayout.class);
    // The back view has no field; only its listener is set, and the view is kept so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryClassesActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTablayou = null;
    target.itemRcv = null;
    target.categorySr = null;

    // Detaching the listener drops its reference to the activity.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
  }
}
