/*
 * Binds and releases the six views that GoodsVerifyDialog declares with @BindView. The constructor
 * looks up each one by id in the inflated layout and stores it in the dialog's package-private
 * field. unbind nulls those fields and can run only once.
 */
package com.zalmetro.exj.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.CounterView;

public class GoodsVerifyDialog_ViewBinding implements Unbinder {
    private GoodsVerifyDialog target;

    @UiThread
    public GoodsVerifyDialog_ViewBinding(GoodsVerifyDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from the layout or its view is not the
        // named type, and the quoted field name goes into that error message.
        target.buyNowBtn = Utils.findRequiredViewAsType(source, R.id.buy_now, "field 'buyNowBtn'", TextView.class);
        target.counter = Utils.findRequiredViewAsType(source, R.id.goods_counter, "field 'counter'", CounterView.class);
        target.goodsVerifyNameTv = Utils.findRequiredViewAsType(source, R.id.goods_verify_name, "field 'goodsVerifyNameTv'", TextView.class);
        target.goodsVerifyPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_verify_price, "field 'goodsVerifyPriceTv'", TextView.class);
        target.addCartBtn = Utils.findRequiredViewAsType(source, R.id.add_cart, "field 'addCartBtn'", TextView.class);
        target.sweetBuy = Utils.findRequiredViewAsType(source, R.id.buy_sweet, "field 'sweetBuy'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsVerifyDialog target = this.target;
        // target is cleared before the fields, so a second unbind hits this guard and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buyNowBtn = null;
        target.counter = null;
        target.goodsVerifyNameTv = null;
        target.goodsVerifyPriceTv = null;
        target.addCartBtn = null;
        target.sweetBuy = null;
    }
}
