/*
 * Looks up the required RecyclerView in a BlankFragment's inflated view and stores it in the
 * fragment's rentRcv field. Unbinding sets that field back to null, and clearing target first
 * makes any second unbind throw IllegalStateException.
 */
package com.zalmetro.exj.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class BlankFragment_ViewBinding implements Unbinder {
  private BlankFragment target;

  public BlankFragment_ViewBinding(BlankFragment target, View source) {
    this.target = target;

    target.rentRcv = Utils.findRequiredViewAsType(source, R.id.rent_rcv, "field 'rentRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BlankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rentRcv = null;
  }
}
