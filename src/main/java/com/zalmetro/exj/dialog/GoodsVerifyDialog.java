/*
 * Bottom-sheet purchase confirmation for one goods item. On a fresh start it inflates a layout,
 * binds views through ButterKnife, fills in the title and a price label, and uses isSweet to
 * choose between the buy-now/add-to-cart pair and a single sweet-purchase button. Each button
 * reads the quantity from the counter and passes it to the DialogVerifyGoodsBuy callback, which
 * must be set through setDialogVerifyGoodsBuy before a tap does anything. Goods data arrive only
 * through the three-argument constructor, and closing the dialog fires the optional dismiss
 * listener.
 */
package com.zalmetro.exj.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.activity.LoginNewActivity;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsBean;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsSkuBean;
import com.zalmetro.exj.network.bean.sweet.SweetGoodsBean;
import com.zalmetro.exj.utils.BigDecimalUtil;
import com.zalmetro.exj.utils.SystemArgumentsUtil;
import com.zalmetro.exj.view.CounterView;

public class GoodsVerifyDialog extends DialogFragment {

    @BindView(R.id.goods_verify_name)
    TextView goodsVerifyNameTv;
    @BindView(R.id.goods_verify_price)
    TextView goodsVerifyPriceTv;
    @BindView(R.id.goods_counter)
    CounterView counter;
    @BindView(R.id.buy_now)
    TextView buyNowBtn;
    @BindView(R.id.add_cart)
    TextView addCartBtn;
    @BindView(R.id.buy_sweet)
    TextView sweetBuy;
    private final GoodsBean mGoodsDetail;
    private final SweetGoodsBean sweetGoods;
    private boolean isSweet = false;

    private DialogInterface.onDialogDismissListener dialogDismissListener;
    private DialogInterface.DialogVerifyGoodsBuy dialogVerifyGoodsBuy;

    /**
     * Leaves both beans null and isSweet false, which is the state a system-recreated instance is
     * in when onCreateDialog closes it.
     */
    public GoodsVerifyDialog() {
        this(null, false, null);
    }

    /**
     * sweetGoods is read only when isSweet is true, so it may be null otherwise; mGoodsDetail is
     * read in both modes.
     */
    public GoodsVerifyDialog(GoodsBean mGoodsDetail, boolean isSweet, SweetGoodsBean sweetGoods) {
        this.mGoodsDetail = mGoodsDetail;
        this.isSweet = isSweet;
        this.sweetGoods = sweetGoods;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //系统重建时调用方交给的数据和回调都已不在，直接关闭
        if (savedInstanceState != null) {
            dismiss();
            // Returns a plain framework dialog so the method still meets its non-null contract
            // while the dismissal takes effect.
            return super.onCreateDialog(savedInstanceState);
        }

        int screenWidth = SystemArgumentsUtil.getScreenWidth(getContext());

        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_goods_verify, null);
        // Must run before any view field is used, since it fills every @BindView field from the
        // inflated layout.
        ButterKnife.bind(this, inflate);
        goodsVerifyNameTv.setText(mGoodsDetail.getTitle());
        // 普通用户显示门店价，会员显示会员价
        String goodsPrice = ExjApplication.getInstance().getUserGrade() == 0 ? mGoodsDetail.getGoodsSkuVos().get(0).getStorePrice() : mGoodsDetail.getGoodsSkuVos().get(0).getMemberPrice();
        if (isSweet) {
            buyNowBtn.setVisibility(View.GONE);
            addCartBtn.setVisibility(View.GONE);
            sweetBuy.setVisibility(View.VISIBLE);
            // Double.parseDouble throws on a null or non-numeric string. The member sweet value
            // applies only when a user is logged in with grade above 0; no user or grade 0 falls
            // back to getPeakValue.
            double slPrice = Double.parseDouble(sweetGoods.getStorePrice());
            double slMemPrice = ExjApplication.getInstance().getUserInfoBean() != null && ExjApplication.getInstance().getUserGrade() > 0 ? Double.parseDouble(sweetGoods.getMemberPeakValue()) : Double.parseDouble(sweetGoods.getPeakValue());
            double sub = BigDecimalUtil.sub(slPrice, slMemPrice);
            // Double concatenation prints a sweet value parsed from "10" as 10.0, followed by the
            // cash part returned by BigDecimalUtil.sub.
            goodsVerifyPriceTv.setText("甜蜜值 " + slMemPrice + " + ￥ " + sub);
        } else {
            buyNowBtn.setVisibility(View.VISIBLE);
            addCartBtn.setVisibility(View.VISIBLE);
            sweetBuy.setVisibility(View.GONE);
            goodsVerifyPriceTv.setText("￥ " + goodsPrice);
        }

        buyNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogVerifyGoodsBuy != null) {
                    // Passes the whole goods bean, a fixed 0 and the counter quantity. The dialog
                    // stays open, and the callback decides what follows.
                    dialogVerifyGoodsBuy.onGoodsBuyNowVerifyCliclListener(mGoodsDetail, 0, counter.getNum());
                }
            }
        });
        addCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogVerifyGoodsBuy != null) {
                    // Argument order is quantity, the first SKU's id, then a fixed 1.
                    dialogVerifyGoodsBuy.onGoodsAddCartVerifyCliclListener(counter.getNum(),
                            mGoodsDetail.getGoodsSkuVos().get(0).getId(), 1);
                }
            }
        });
        sweetBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no logged-in user it opens the login screen and returns before the
                // callback, so the dialog stays open.
                if (ExjApplication.getInstance().getUserInfoBean() == null) {
                    startActivity(new Intent(getContext(), LoginNewActivity.class));
                    return;
                }
                if (dialogVerifyGoodsBuy != null) {
                    // The SKU id comes from the sweet goods bean, not from mGoodsDetail.
                    dialogVerifyGoodsBuy.onGoodsBuyUseSweetClickListener(sweetGoods, counter.getNum(), sweetGoods.getSkuId());
                }
            }
        });
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true); //外部点击取消
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        if (window != null) {
            //设置窗口弹出动画
            window.getAttributes().windowAnimations = R.style.dialogAnim;
            //设置对话框布局
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;  //设置对话框的显示位置
            // A dim amount of 0 leaves the content behind undimmed; the width is the screen width
            // read at the start of the method.
            layoutParams.dimAmount = 0f;     //设置背景透明度
            layoutParams.width = screenWidth;
            window.setAttributes(layoutParams);
        }
        return dialog;
    }

    public void setDialogDismissListener(DialogInterface.onDialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    public void setDialogVerifyGoodsBuy(DialogInterface.DialogVerifyGoodsBuy dialogVerifyGoodsBuy) {
        this.dialogVerifyGoodsBuy = dialogVerifyGoodsBuy;
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        // The superclass runs first so the fragment's own dismissal completes before the optional
        // listener is told.
        super.onDismiss(dialog);
        if (dialogDismissListener != null) {
            dialogDismissListener.onDialogDismiss();
        }
    }
}
