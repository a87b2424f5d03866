/*
 * Looks up the title bar, list and refresh layout of GeneralListActivity by resource id and
 * assigns them to its fields; unbind sets them back to null. unbind can succeed only once,
 * throwing if the bindings were already cleared.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.CustomHeadView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GeneralListActivity_ViewBinding implements Unbinder {
  private GeneralListActivity target;

  public GeneralListActivity_ViewBinding(GeneralListActivity target) {
    // Searches from the window's decor view, so each id must be found somewhere in the activity's
    // current layout, or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public GeneralListActivity_ViewBinding(GeneralListActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CustomHeadView.class);
    target.generalRcv = Utils.findRequiredViewAsType(source, R.id.general_rcv, "field 'generalRcv'", RecyclerView.class);
    target.generalSr = Utils.findRequiredViewAsType(source, R.id.general_sr, "field 'generalSr'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GeneralListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a second unbind call fails at the null check
    // above.
    this.target = null;

    target.titleView = null;
    target.generalRcv = null;
    target.generalSr = null;
  }
}
