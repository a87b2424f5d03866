/*
 * Fills a BanksAdapter.BankViewHolder's four view fields by looking each one up by id in the row's
 * view tree, and nulls them again on unbind. The constructor must run first; unbind then works
 * once, and a second call throws.
 */
package com.zalmetro.exj.adapter.recycleradapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class BanksAdapter$BankViewHolder_ViewBinding implements Unbinder {
  private BanksAdapter.BankViewHolder target;

  @UiThread
  public BanksAdapter$BankViewHolder_ViewBinding(BanksAdapter.BankViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in the message, if the id is missing or the view has
    // another type, so a layout change shows up here rather than as a later null.
    target.bankBg = Utils.findRequiredViewAsType(source, R.id.imageView22, "field 'bankBg'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg_bank, "field 'bg'", ConstraintLayout.class);
    target.numGroups = Utils.findRequiredViewAsType(source, R.id.ll_num_group, "field 'numGroups'", LinearLayout.class);
    target.deleteBanke = Utils.findRequiredViewAsType(source, R.id.btn_delete_bank, "field 'deleteBanke'", ImageView.class);
  }

  @Override
  public void unbind() {
    BanksAdapter.BankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankBg = null;
    target.bg = null;
    target.numGroups = null;
    target.deleteBanke = null;
  }
}
