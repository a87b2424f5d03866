/*
 * Binds the date, time, icon, two timeline line views and trace text of a
 * LogisticsAdapter.TracesViewHolder to children of its item view. The two line views are found
 * with findRequiredView and kept as plain View, since only their visibility changes; the others
 * are checked against their declared types. Every id must be in the layout or binding throws.
 * unbind nulls all six fields and can run only once.
 */
package com.zalmetro.exj.adapter.recycleradapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class LogisticsAdapter$TracesViewHolder_ViewBinding implements Unbinder {
  private LogisticsAdapter.TracesViewHolder target;

  @UiThread
  public LogisticsAdapter$TracesViewHolder_ViewBinding(LogisticsAdapter.TracesViewHolder target,
      View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTv'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.logistics_icon, "field 'icon'", ImageView.class);
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.tracesTv = Utils.findRequiredViewAsType(source, R.id.traces, "field 'tracesTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsAdapter.TracesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.timeTv = null;
    target.icon = null;
    target.topLine = null;
    target.bottomLine = null;
    target.tracesTv = null;
  }
}
