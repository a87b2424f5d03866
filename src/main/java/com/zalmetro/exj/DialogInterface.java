/*
 * Collects the callback interfaces that dialogs use to hand a user's choice back to the screen
 * that opened them. Each nested interface covers one kind of event, or a small group of related
 * events, and carries the chosen value as its arguments. None of them holds state.
 */
package com.zalmetro.exj;

import com.zalmetro.exj.network.bean.DrawingTypeBean;
import com.zalmetro.exj.network.bean.ProvinceBean;
import com.zalmetro.exj.network.bean.newbean.bank.BankBean;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsBean;
import com.zalmetro.exj.network.bean.sweet.SweetGoodsBean;

import java.util.Map;

/**
 * 弹窗回调
 */
public interface DialogInterface {

    interface OnUpdateAppListener {
        void onUpdateClick(String updateUrl);

        /**
         * The flag tells the listener whether the declined update was mandatory, so it can respond
         * differently to a forced update.
         */
        void onCancelUpdateClick(boolean forceUpdate);
    }

    interface ImageFromSelectListener {
        /**
         * @param from 1.相机 2.相册
         */
        void onImageFromListener(int from);
    }

    interface DialogCitySelected {
        /**
         * One bean type carries all three levels of the picked region: province, city and county.
         */
        void onCitySelected(ProvinceBean province, ProvinceBean city, ProvinceBean county);
    }

    interface DialogDeleteAddressListener {
        void onDialogDeleteAddress();
    }

    interface ConfirmClickListener {
        void onClickListener();
    }

    interface PasswordFinishListener {
        void onPasswordFinish(String password);
    }

    interface OrderCancelListener {
        void onCancelListener(String reason);
    }

    interface BankSelectorListener {
        void onBankSelected(DrawingTypeBean bankModel);
    }

    interface TakeTypeSelectorListener {
        void onTakeTypeSelected(BankBean bankBean);
    }

    interface ContactServiceListener {
        void onContactClick(String service);
    }

    /**
     * Each share target has its own method, so an implementer has to handle all three.
     */
    interface ShareTypeListener {
        void shareWechat();

        void shareWechatFriend();

        void shareUrl();
    }

    interface onDialogDismissListener {
        void onDialogDismiss();
    }

    /**
     * Mixes purchase actions (buy now, add to cart, buy with the sweet goods bean) with change
     * events for SKU and parameter selection. Only buy-now and the sweet purchase receive a goods
     * bean; add-to-cart gets just the count, the SKU id and a type.
     */
    interface DialogVerifyGoodsBuy {
        void onGoodsBuyNowVerifyCliclListener(GoodsBean goodsBean, int skuId, int num);

        void onGoodsAddCartVerifyCliclListener(int num, int skuId, int type);

        void onGoodsBuyUseSweetClickListener(SweetGoodsBean goodsBean, int num, int type);

        void onGoodsSkuIdSelected(Integer key, String goodsSkuValues);

        void onGoodsParamSelected(Map<String, Object> map);
    }
}
