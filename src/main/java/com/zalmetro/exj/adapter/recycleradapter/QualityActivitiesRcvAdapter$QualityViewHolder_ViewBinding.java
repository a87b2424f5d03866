/*
 * Binds the image view with id imageView17 from a row layout into a QualityViewHolder's img field,
 * and sets that field back to null on unbind.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class QualityActivitiesRcvAdapter$QualityViewHolder_ViewBinding implements Unbinder {
  private QualityActivitiesRcvAdapter.QualityViewHolder target;

  public QualityActivitiesRcvAdapter$QualityViewHolder_ViewBinding(QualityActivitiesRcvAdapter.QualityViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.imageView17, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    QualityActivitiesRcvAdapter.QualityViewHolder target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
