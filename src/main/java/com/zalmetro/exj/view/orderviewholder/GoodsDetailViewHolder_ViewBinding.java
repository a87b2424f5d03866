/*
 * Wires an order-group holder to its layout by finding six view ids in the source view and storing
 * each, type-checked, in the holder's fields; unbind later clears them. A missing or mistyped id
 * raises an exception whose message names the field. One instance may be unbound only once,
 * because the stored target is cleared first and its absence is the signal that a later call
 * detects.
 */
package com.zalmetro.exj.view.orderviewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class GoodsDetailViewHolder_ViewBinding implements Unbinder {
    private GoodsDetailViewHolder target;

    public GoodsDetailViewHolder_ViewBinding(GoodsDetailViewHolder target, View source) {
        this.target = target;

        target.expreeGroup = Utils.findRequiredViewAsType(source, R.id.group3, "field 'expreeGroup'", Group.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.goods_viewholder_price, "field 'priceTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.goods_viewholder_num, "field 'numTv'", TextView.class);
        target.freightTv = Utils.findRequiredViewAsType(source, R.id.goods_viewholder_freight, "field 'freightTv'", TextView.class);
        target.invoiceTv = Utils.findRequiredViewAsType(source, R.id.goods_viewholder_invoice, "field 'invoiceTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the holder reachable for clearing after this.target becomes null.
        GoodsDetailViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first is what makes a repeated unbind fail rather than run again.
        this.target = null;

        target.expreeGroup = null;
        target.recyclerView = null;
        target.priceTv = null;
        target.numTv = null;
        target.freightTv = null;
        target.invoiceTv = null;
    }
}
