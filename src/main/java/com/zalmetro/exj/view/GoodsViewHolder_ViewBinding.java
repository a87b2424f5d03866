/*
 * ButterKnife binding for GoodsViewHolder; ButterKnife.bind(this, view) creates it. The
 * constructor finds each annotated view by id in the row and stores it in the holder's field.
 * unbind nulls those fields and drops the target, so it works only once.
 */
package com.zalmetro.exj.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class GoodsViewHolder_ViewBinding implements Unbinder {
    private GoodsViewHolder target;

    public GoodsViewHolder_ViewBinding(GoodsViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name appears
        // in the error message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.roundImageView, "field 'imageView'", RoundImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.goodsDetail = Utils.findRequiredViewAsType(source, R.id.goods_detail, "field 'goodsDetail'", TextView.class);
        target.goodsAmount = Utils.findRequiredViewAsType(source, R.id.goods_amount, "field 'goodsAmount'", TextView.class);
        target.oldAmount = Utils.findRequiredViewAsType(source, R.id.goods_old_amount, "field 'oldAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsViewHolder target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.goodsName = null;
        target.goodsDetail = null;
        target.goodsAmount = null;
        target.oldAmount = null;
    }
}
