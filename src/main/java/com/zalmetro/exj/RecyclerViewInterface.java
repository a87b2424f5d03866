/*
 * Callback interfaces that list adapters use to report row actions to their host screen. The rows
 * cover addresses, bank cards, coupons, messages, cart goods, order groups, orders and stores.
 * Each nested type stands for one kind of tap and passes the row's data, its position, or both.
 * None holds state.
 */
package com.zalmetro.exj;

import com.zalmetro.exj.network.bean.CouponBean;
import com.zalmetro.exj.network.bean.MessageBean;
import com.zalmetro.exj.network.bean.ProvinceBean;
import com.zalmetro.exj.network.bean.feeinfov2.StoreListItem;
import com.zalmetro.exj.network.bean.feeinfov2.VipPeriods;
import com.zalmetro.exj.network.bean.newbean.address.AddressBean;
import com.zalmetro.exj.network.bean.sweet.SweetGoodsBean;

import java.util.List;

/**
 * 列表点击回调
 */
public interface RecyclerViewInterface {

    interface ItemClickListener {
        void onClickListener(int id);
    }

    interface AddAddressClickListener {
        void onClickListener();
    }

    /**
     * Gets the tapped address. AddressListActivity uses it to open the edit screen for a result.
     */
    interface EditAddressClickListener {
        void onClickListener(AddressBean addressBean);
    }

    /**
     * Also gets the tapped address. AddressListActivity registers it only in result mode, to
     * return the address to its caller.
     */
    interface SelectedAddressClickListener {
        void onClickListener(AddressBean addressBean);
    }

    interface SelectAddressClickListener {
        void onClickListener();
    }

    interface CitySelectedListener {
        void onCitySelected(ProvinceBean bean);
    }

    interface AddBankCardListener {
        void addBankCard();
    }

    interface DeleteBankListener {
        /**
         * The id arrives as an int. BankAccountActivity asks for the pay password first, then
         * sends the id as a string in the delete request.
         */
        void onDelete(int bankId);
    }

    interface CouponSelectedListener {
        void onSelectedListener(CouponBean coupon);
    }

    interface MessageItemClickListener {
        void onClickListener(MessageBean.MessageDetailBean message, int position);
    }

    interface OnDelectClickListener {
        void onDelectClick(String goodsId, int position);
    }

    interface PickWayChanged {
        void onPickWayChangedListener(int pickWay);
    }

    interface SweetGoodsListener {
        void onSweetGoodsClick(SweetGoodsBean sweetGoodsBean);
    }

    interface CartGoodsNumChangedListener {
        void onClickListener(int num);
    }

    /**
     * One listener serves every store group on the order-submit list. The position argument tells
     * the host which group row raised the event.
     */
    interface SubmitGroupListener {
        void onGroupTypeClick(StoreListItem storeListItem, int position, boolean isSupportExtract);

        void onGroupUseIntegralClick(StoreListItem storeListItem, boolean isUse, int position);

        void onVipTimesListener(List<VipPeriods> vipPeriods, int position);

        void onGroupCouponClick(StoreListItem storeListItem, List<CouponBean> coupons, int position);

        void onRemarkInputListener(String remark, int position);
    }

    interface OrderItemClickListener {
        void onOrderClick(int pickWay, String orderCode);
    }

    interface WaitPayOrderListener {
        void onCancelOrderClick(String orderCode);

        /**
         * Every amount and the creation time are passed as strings, exactly as the row holds them.
         */
        void onPayOrderClick(String orderCode, int pickWay, String actualPrice, String integralPrice, String couponPrice, String createTime);
    }

    interface WaitDeliveryGoodsListener {
        void onCheckLogisticsClick(String orderCode);

        void onDeliveryGoodsClick(String orderCode);
    }

    interface ContactServiceListener {
        void onContactServiceClick();
    }

    interface StoreAddressClick {
        /**
         * Gives the store's address text and its coordinates as doubles.
         */
        void onStoreClick(String address, double latitude, double longitude);
    }
}
