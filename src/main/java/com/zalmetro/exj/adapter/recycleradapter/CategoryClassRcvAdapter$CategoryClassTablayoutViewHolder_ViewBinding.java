/*
 * Fills the single TabLayout field of the category tab row's holder when ButterKnife.bind runs in
 * its constructor, and nulls it on unbind; a missing or wrongly typed view under
 * category_item_tablayout makes the lookup throw.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.google.android.material.tabs.TabLayout;

public class CategoryClassRcvAdapter$CategoryClassTablayoutViewHolder_ViewBinding implements Unbinder {
  private CategoryClassRcvAdapter.CategoryClassTablayoutViewHolder target;

  public CategoryClassRcvAdapter$CategoryClassTablayoutViewHolder_ViewBinding(
      CategoryClassRcvAdapter.CategoryClassTablayoutViewHolder target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.category_item_tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CategoryClassRcvAdapter.CategoryClassTablayoutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.tabLayout = null;
  }
}
