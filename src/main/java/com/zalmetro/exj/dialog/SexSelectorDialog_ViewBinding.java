/*
 * Finds the TextViews with ids man, women and cancel in the given view and assigns them to the
 * same-named fields of SexSelectorDialog. It fails with an exception if one is absent or of
 * another type. unbind sets the three fields back to null and throws if called a second time.
 */
package com.zalmetro.exj.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class SexSelectorDialog_ViewBinding implements Unbinder {
  private SexSelectorDialog target;

  @UiThread
  public SexSelectorDialog_ViewBinding(SexSelectorDialog target, View source) {
    this.target = target;

    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", TextView.class);
    target.women = Utils.findRequiredViewAsType(source, R.id.women, "field 'women'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SexSelectorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.man = null;
    target.women = null;
    target.cancel = null;
  }
}
