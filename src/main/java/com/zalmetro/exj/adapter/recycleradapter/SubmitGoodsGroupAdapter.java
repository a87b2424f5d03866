/*
 * Builds a list with one group per store: each row shows the store name, delivery choice, points,
 * coupon, remark box and subtotal, and nests a SumbitGoodsAdapter list for that store's goods. The
 * adapter pairs the StoreListItem and the GroupListItem at the same position and passes both to
 * GoodsGroupViewHolder.bindData, which fills the views and wires their click, check and text
 * listeners. Those listeners only report user actions, with the item and row position, to the
 * SubmitGroupListener set through setSubmitGroupListener; they change no data here. Because rows
 * are recycled, bindData replaces or removes the previous item's listeners before attaching new
 * ones.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.network.bean.CouponBean;
import com.zalmetro.exj.network.bean.feeinfov2.GoodListItem;
import com.zalmetro.exj.network.bean.feeinfov2.StoreListItem;
import com.zalmetro.exj.network.bean.newbean.address.StoreAddressBean;
import com.zalmetro.exj.network.requestbean.feeinfov2.GroupListItem;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.StringUtil;
import com.zalmetro.exj.view.RecyclerViewSpacesItemDecoration;

import java.util.HashMap;
import java.util.List;

public class SubmitGoodsGroupAdapter extends RecyclerView.Adapter<SubmitGoodsGroupAdapter.GoodsGroupViewHolder> {
    /**
     * Store groups, one per row; getItemCount follows this list.
     */
    private final List<StoreListItem> mData;
    /**
     * Read at the same index as mData, so it must hold at least as many entries as mData or
     * onBindViewHolder fails with an index error.
     */
    private final List<GroupListItem> groupListItems;
    /**
     * Row mode: 2 hides the coupon row, and 3 shows the instalment row and hides coupons. The
     * value is also passed to each nested goods list.
     */
    private int type;
    /**
     * May be null. Every callback checks it when the event fires, so a listener set after binding
     * still receives events.
     */
    private RecyclerViewInterface.SubmitGroupListener submitGroupListener;

    public SubmitGoodsGroupAdapter(List<StoreListItem> data, List<GroupListItem> groupListItems, int type) {
        mData = data;
        this.groupListItems = groupListItems;
        this.type = type;
    }

    @Override
    public GoodsGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_goods_group, parent, false);
        return new GoodsGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsGroupViewHolder holder, int position) {
        holder.bindData(mData.get(position), groupListItems.get(position),position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class GoodsGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_rv)
        RecyclerView goodsRv;
        @BindView(R.id.store_name)
        TextView storeNameTv;
        @BindView(R.id.address_or_expree)
        TextView addressOrExpreeTv;
        @BindView(R.id.btn_select_type)
        TextView selectTypeBtn;
        @BindView(R.id.btn_select_times)
        TextView selectTimesBtn;
        @BindView(R.id.user_integral_amount)
        TextView userIntegralAmountTv;
        @BindView(R.id.cb_is_use_integral)
        CheckBox isUseIntegralCb;
        @BindView(R.id.btn_select_coupon)
        TextView selectCouponBtn;
        @BindView(R.id.ed_remark)
        EditText remarkEt;
        @BindView(R.id.tv_actual_price)
        TextView actualPriceTv;
        @BindView(R.id.ll_integral)
        LinearLayout integralLl;
        @BindView(R.id.ll_coupon)
        LinearLayout couponLl;
        @BindView(R.id.ll_select_times)
        LinearLayout selectTimesLl;
        @BindView(R.id.back_integral)
        TextView backIntegralTv;

        private TextWatcher remarkWatcher;

        public GoodsGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(StoreListItem storeListItem, GroupListItem groupListItem,int position) {
            storeNameTv.setText(storeListItem.getStoreName());
            initGoodsRecyclerView(storeListItem.getGoodList());
            // A non-null addressId selects pickup: the store address with that id supplies the
            // label, and the button gets the pickup text. Without an addressId, or without a
            // GroupListItem, the row shows default express.
            if (groupListItem != null && groupListItem.getAddressId() != null) {
                Log.e("GoodsGroupViewHolder", "bindData: "+groupListItem.toString() );
                int addressId = groupListItem.getAddressId();
                for (StoreAddressBean storeAddress : storeListItem.getStoreAddress()) {
                    if (storeAddress.getId() == addressId) {
                        addressOrExpreeTv.setText(storeAddress.getName());
                        selectTypeBtn.setText("自提");
                    }
                }
            } else {
                addressOrExpreeTv.setText("默认快递");
                String freight = storeListItem.getFreight();
                // A null freight, or one that parses to zero such as "0.00", shows the
                // free-shipping label. Any other value, say "8", is appended after the express
                // text. A non-numeric freight throws NumberFormatException.
                if (freight == null || Double.parseDouble(freight) == 0) {
                    selectTypeBtn.setText("快递 免邮");
                } else {
                    selectTypeBtn.setText("快递 " + freight);
                }
            }
            // Listeners are recreated on every bind so they capture this item and position, not
            // the ones from an earlier use of the row.
            selectTypeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (submitGroupListener!=null){
                        submitGroupListener.onGroupTypeClick(storeListItem,position,storeListItem.isSupportExtract());
                    }
                }
            });
            // 类型2不显示优惠券
            if (type == 2){
                couponLl.setVisibility(View.GONE);
            }
            // 类型3显示期数选择和返还积分
            if (type == 3){
                selectTimesLl.setVisibility(View.VISIBLE);
                couponLl.setVisibility(View.GONE);
                // Only when periods are present: the total return points come from getVipValue
                // parsed as a double, and the button shows the period count followed by the period
                // suffix.
                if (storeListItem.getPeriods() != null){
                    backIntegralTv.setVisibility(View.VISIBLE);
                    backIntegralTv.setText("总返还积分："+ StringUtil.formatPrice(Double.parseDouble(storeListItem.getVipValue())));
                    selectTimesBtn.setText(storeListItem.getPeriods()+"期");
                }
            }
            String integralPrice = storeListItem.getIntegralPrice();
            //复用的行上还挂着上一项的监听，先去掉再设置勾选状态
            isUseIntegralCb.setOnCheckedChangeListener(null);
            // Zero points, for example "0" or "0.0", leave the checkbox unchecked with the unused
            // label. Any other amount is shown as given, with the box checked. A null or
            // non-numeric integralPrice throws.
            if (Double.parseDouble(integralPrice) == 0){
                userIntegralAmountTv.setText("未使用");
                isUseIntegralCb.setChecked(false);
            }else {
                userIntegralAmountTv.setText(integralPrice);
                isUseIntegralCb.setChecked(true);
            }
            // Attached after setChecked, so it reports only later user toggles and not the state
            // just restored from the data.
            isUseIntegralCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (submitGroupListener!= null)
                        submitGroupListener.onGroupUseIntegralClick(storeListItem,isChecked,position);
                }
            });
            selectTimesLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (submitGroupListener!= null)
                        submitGroupListener.onVipTimesListener(storeListItem.getVipPeriods(),position);
                }
            });

            String couponPrice = storeListItem.getCouponPrice();
            // Coupon label priority: a nonzero couponPrice shows the deduction; otherwise an empty
            // coupon list shows none available; otherwise the coupons that are both available and
            // selected are counted. For example, couponPrice "0" and three coupons, two of them
            // available and selected, gives a count of 2.
            if (Double.parseDouble(couponPrice) != 0){
                selectCouponBtn.setText("-￥ "+couponPrice);
            } else if (storeListItem.getCouponList().size() == 0) {
                selectCouponBtn.setText("无可用优惠券");
            }else {
                int couponCount = 0;
                for (CouponBean couponBean : storeListItem.getCouponList()) {
                    if (couponBean.getAvailable() && couponBean.getSelected())
                        couponCount ++;
                }
                if (couponCount == 0){
                    selectCouponBtn.setText("无可用优惠券");
                }else {
                    selectCouponBtn.setText("有"+couponCount+"张优惠券可用");
                }

            }

            selectCouponBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (submitGroupListener!= null)
                        submitGroupListener.onGroupCouponClick(storeListItem,storeListItem.getCouponList(),position);
                }
            });
            //复用的行只保留当前这一项的备注监听
            remarkEt.removeTextChangedListener(remarkWatcher);
            // Kept in the field so the next bind of this row can remove exactly this watcher
            // before adding its own.
            remarkEt.addTextChangedListener(remarkWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Sends the whole remark text after each edit, not just the change.
                    if (editable != null && submitGroupListener != null)
                        submitGroupListener.onRemarkInputListener(editable.toString(),position);
                }
            });

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("小计： ￥" +storeListItem.getActualPrice());
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff9900"));
            // The prefix 小计：, a space and ￥ is five characters, so starting at index 4 colors
            // everything from ￥ to the end. For a price of 12 the text has length 7 and the span
            // covers "￥12".
            spannableStringBuilder.setSpan(foregroundColorSpan, 4, spannableStringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            actualPriceTv.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
            actualPriceTv.setText(spannableStringBuilder);
        }

        private void initGoodsRecyclerView(List<GoodListItem> goodList) {
            // A new layout manager is set on each bind. With vertical scrolling turned off, the
            // nested list never scrolls within itself.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            };
            goodsRv.setLayoutManager(linearLayoutManager);
            // Recycled rows keep their decorations, so this check stops another 10 dp top spacing
            // from being stacked on each rebind.
            if (goodsRv.getItemDecorationCount() == 0) {
                HashMap<String, Integer> decorationMap = new HashMap<>();
                decorationMap.put("top_decoration", DimensionUtil.dp2px(itemView.getContext(), 10));
                goodsRv.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationMap));
            }
            // A fresh nested adapter is created on each bind, carrying the same type as this
            // adapter.
            goodsRv.setAdapter(new SumbitGoodsAdapter(goodList,type));
        }
    }

    public void setSubmitGroupListener(RecyclerViewInterface.SubmitGroupListener groupListener) {
        this.submitGroupListener = groupListener;
    }
}
