/*
 * Fills the image and name fields of a category card holder when ButterKnife.bind runs in the
 * holder's constructor, and nulls them on unbind; each lookup throws if its id is missing under
 * source or the view has another type.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.RoundImageView;

public class CategoryRcvAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryRcvAdapter.CategoryViewHolder target;

  public CategoryRcvAdapter$CategoryViewHolder_ViewBinding(
      CategoryRcvAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.category_iten_image, "field 'roundImageView'", RoundImageView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_iten_textview, "field 'categoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryRcvAdapter.CategoryViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundImageView = null;
    target.categoryName = null;
  }
}
