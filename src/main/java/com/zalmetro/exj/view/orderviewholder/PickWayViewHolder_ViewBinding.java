/*
 * Finds the two option views by id in the source view and stores them, type-checked, in the
 * holder; unbind clears them. A missing id raises an exception naming the field.
 */
package com.zalmetro.exj.view.orderviewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class PickWayViewHolder_ViewBinding implements Unbinder {
    private PickWayViewHolder target;

    public PickWayViewHolder_ViewBinding(PickWayViewHolder target, View source) {
        this.target = target;

        target.expreeBtn = Utils.findRequiredViewAsType(source, R.id.pick_way_expree, "field 'expreeBtn'", TextView.class);
        target.storeBtn = Utils.findRequiredViewAsType(source, R.id.pick_way_store, "field 'storeBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        PickWayViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.expreeBtn = null;
        target.storeBtn = null;
    }
}
