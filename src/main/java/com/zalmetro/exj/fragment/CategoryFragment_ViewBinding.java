/*
 * Finds the required category RecyclerView in the inflated view and assigns it to
 * CategoryFragment.categoryRcv. unbind sets the field back to null, and because target is cleared
 * first, calling unbind a second time throws IllegalStateException.
 */
package com.zalmetro.exj.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.categoryRcv = Utils.findRequiredViewAsType(source, R.id.category_rcv, "field 'categoryRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryRcv = null;
  }
}
