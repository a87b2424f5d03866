/*
 * Binds the goods detail screen's views to the activity's fields and wires its back button. The
 * two-argument constructor looks up each view by id under a source view, stores it in a field of
 * the target, and attaches a click handler that calls target.back(). unbind() undoes all of this:
 * it nulls each field the constructor set and detaches the click listener. Bindings can be cleared
 * only once; a second unbind() call throws.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; set to null by unbind() to mark the bindings as
   * cleared.
   */
  private GoodsDetailActivity target;

  /**
   * Kept so unbind() can remove the click listener it attached, even though no field of the
   * activity holds this view.
   */
  private View view_back;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception carrying its description string if the id is missing or
   * the view has another type, so the layout must contain all of these ids.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.showProductParameterBtn = Utils.findRequiredViewAsType(source, R.id.btn_show_product_parameter, "field 'showProductParameterBtn'", TextView.class);
    target.selectGoodsSkuBtn = Utils.findRequiredViewAsType(source, R.id.btn_select_goods_sku, "field 'selectGoodsSkuBtn'", TextView.class);
    target.addCartBtn = Utils.findRequiredViewAsType(source, R.id.btn_add_cart, "field 'addCartBtn'", TextView.class);
    target.buyNowBtn = Utils.findRequiredViewAsType(source, R.id.btn_buy_now, "field 'buyNowBtn'", TextView.class);
    target.collectionBtn = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'collectionBtn'", LinearLayout.class);
    target.serviceContractBtn = Utils.findRequiredViewAsType(source, R.id.btn_service_contract, "field 'serviceContractBtn'", LinearLayout.class);
    target.goodsDetailNsv = Utils.findRequiredViewAsType(source, R.id.nsv_goods_detail, "field 'goodsDetailNsv'", NestedScrollView.class);
    target.goodsDetailTopBarLl = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_top_bar, "field 'goodsDetailTopBarLl'", LinearLayout.class);
    target.goodsDetailBanner = Utils.findRequiredViewAsType(source, R.id.banner_goods_detail, "field 'goodsDetailBanner'", Banner.class);
    target.similarGoodsRv = Utils.findRequiredViewAsType(source, R.id.rv_similar_goods, "field 'similarGoodsRv'", RecyclerView.class);
    target.goodsDetailWv = Utils.findRequiredViewAsType(source, R.id.wv_goods_detail, "field 'goodsDetailWv'", WebView.class);
    target.goodsDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_title, "field 'goodsDetailTitleTv'", TextView.class);
    target.leaseBtn = Utils.findRequiredViewAsType(source, R.id.btn_lease, "field 'leaseBtn'", TextView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'storeNameTv'", TextView.class);
    target.goodsAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'goodsAmountTv'", TextView.class);
    target.goodsOldAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_old_amount, "field 'goodsOldAmountTv'", TextView.class);
    target.saleNumTv = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'saleNumTv'", TextView.class);
    target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'goodsTitleTv'", TextView.class);
    target.skuNumTv = Utils.findRequiredViewAsType(source, R.id.tv_sku_num, "field 'skuNumTv'", TextView.class);
    target.isProprietaryTv = Utils.findRequiredViewAsType(source, R.id.is_proprietary, "field 'isProprietaryTv'", TextView.class);
    target.isCollectionIv = Utils.findRequiredViewAsType(source, R.id.iv_is_collection, "field 'isCollectionIv'", ImageView.class);
    target.isCollectionTv = Utils.findRequiredViewAsType(source, R.id.tv_is_collection, "field 'isCollectionTv'", TextView.class);
    // The back view is only looked up here, not stored in the activity, because it needs just a
    // click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view_back = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap calls back()
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local first so the field can be nulled before the views are released.
    GoodsDetailActivity target = this.target;
    // Guards against a second unbind(), which would otherwise null the fields again and hit a null
    // view_back.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showProductParameterBtn = null;
    target.selectGoodsSkuBtn = null;
    target.addCartBtn = null;
    target.buyNowBtn = null;
    target.collectionBtn = null;
    target.serviceContractBtn = null;
    target.goodsDetailNsv = null;
    target.goodsDetailTopBarLl = null;
    target.goodsDetailBanner = null;
    target.similarGoodsRv = null;
    target.goodsDetailWv = null;
    target.goodsDetailTitleTv = null;
    target.leaseBtn = null;
    target.storeNameTv = null;
    target.goodsAmountTv = null;
    target.goodsOldAmountTv = null;
    target.saleNumTv = null;
    target.goodsTitleTv = null;
    target.skuNumTv = null;
    target.isProprietaryTv = null;
    target.isCollectionIv = null;
    target.isCollectionTv = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    view_back.setOnClickListener(null);
    view_back = null;
  }
}
