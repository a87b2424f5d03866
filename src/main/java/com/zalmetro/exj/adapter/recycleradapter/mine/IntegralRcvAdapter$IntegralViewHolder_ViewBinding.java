/*
 * Binds the avatar, name and amount views of an IntegralRcvAdapter.IntegralViewHolder by id when
 * ButterKnife.bind runs in its constructor, and throws if any required view is missing or has the
 * wrong type. unbind clears the three fields and the target, and throws IllegalStateException if
 * it is called again.
 */
package com.zalmetro.exj.adapter.recycleradapter.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IntegralRcvAdapter$IntegralViewHolder_ViewBinding implements Unbinder {
  private IntegralRcvAdapter.IntegralViewHolder target;

  @UiThread
  public IntegralRcvAdapter$IntegralViewHolder_ViewBinding(
      IntegralRcvAdapter.IntegralViewHolder target, View source) {
    this.target = target;

    target.avater = Utils.findRequiredViewAsType(source, R.id.avater, "field 'avater'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRcvAdapter.IntegralViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avater = null;
    target.name = null;
    target.money = null;
  }
}
