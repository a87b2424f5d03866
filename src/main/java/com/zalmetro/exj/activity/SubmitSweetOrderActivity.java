/*
 * Runs the order screen for goods paid partly with sweet value. It reads the quantity, sku and
 * goods from the launching intent and loads the default address. It asks the server for a fee
 * quote whenever the address or the confirmed sweet value changes. requestFeeInfo builds each
 * quote request and keeps it in fee, and bindData stores the response in mFee and sets the cap
 * maxSweetNum that the input watcher clamps to. Paying submits the kept request and opens the
 * payment screen, and payAfterFee lets a pay tap first requote with an unconfirmed sweet value and
 * submit once that quote succeeds.
 */
package com.zalmetro.exj.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.SweetFeeInfoBean;
import com.zalmetro.exj.network.bean.newbean.address.AddressBean;
import com.zalmetro.exj.network.bean.sweet.SweetGoodsBean;
import com.zalmetro.exj.network.requestbean.SweetFeeInfoRequest;
import com.zalmetro.exj.utils.BigDecimalUtil;
import com.zalmetro.exj.utils.StringUtil;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.CustomHeadView;
import com.zalmetro.exj.view.RoundImageView;

public class SubmitSweetOrderActivity extends BaseActivity {

    @BindView(R.id.expree_address)
    ConstraintLayout expreeAddress;
    @BindView(R.id.address_name)
    TextView addressNameTv;
    @BindView(R.id.address_phone)
    TextView addressPhoneTv;
    @BindView(R.id.address_detail)
    TextView addressDetailTv;


    @BindView(R.id.sweet_price)
    EditText sweetPriceEt;

    @BindView(R.id.btn_confirm_sweet)
    TextView confirmSweetBtn;
    @BindView(R.id.textView28)
    TextView allSweetTv;

    @BindView(R.id.headView)
    CustomHeadView headView;

    @BindView(R.id.textView43)
    TextView goodsName;
    @BindView(R.id.textView49)
    TextView goodsDetail;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.goods_viewholder_num)
    TextView goodsNum;
    @BindView(R.id.goods_viewholder_price)
    TextView goodsPrice;

    @BindView(R.id.roundImageView3)
    RoundImageView imageView;

    @BindView(R.id.max_sweet_value)
    TextView maxSweetValueTv;
    @BindView(R.id.editText4)
    EditText remarkEt;

    //默认地址
    private AddressBean address;

    /**
     * Sweet value last confirmed with the confirm button; it starts at 0, so quotes use none until
     * the user confirms a valid amount.
     */
    private double sweetNum = 0;
    private int num;
    private int skuId;
    /**
     * Latest successful quote; payorder does nothing while this is still null.
     */
    private SweetFeeInfoBean mFee;
    private SweetGoodsBean goodsBean;
    /**
     * Request behind the most recent quote call, assigned before its response arrives; payorder
     * submits this same object.
     */
    private SweetFeeInfoRequest fee;


    @BindView(R.id.group)
    Group addressGroup;
    @BindView(R.id.group2)
    Group noAddressGroup;
    /**
     * Input cap set by bindData; it is 0 before the first quote, so any positive entry typed then
     * is replaced with "0.0".
     */
    private double maxSweetNum;
    //算完费用后接着下单
    private boolean payAfterFee;


    @Override
    public int bindLayout() {
        return R.layout.activity_submit_sweet_order;
    }

    @Override
    public void initView(View view) {
        // Missing extras fall back to 0 or null, which the check below treats as an error.
        num = getIntent().getIntExtra("num", 0);
        skuId = getIntent().getIntExtra("skuId", 0);
        goodsBean = (SweetGoodsBean) getIntent().getSerializableExtra("sweetGoods");
        if (num == 0 || skuId == 0 || goodsBean == null) {
            ToastUtil.makeText(this, "系统出错，请联系客服", Toast.LENGTH_SHORT).show();
            finish();
        }
        // If no address has been set yet the quote carries addressId 0; doBusiness and
        // onActivityResult each requote after setting one.
        requestFeeInfo();
        headView.setCustomViewListener(new CustomHeadView.CustomViewListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        confirmSweetBtn.setOnClickListener(this);
        sweetPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clamps typed values to the cap. With a cap of 12.5, typing 20 replaces the text
                // with "12.5". That replacement fires this watcher again, but 12.5 is not above
                // 12.5, so it stops there.
                String sweetValue = sweetPriceEt.getText().toString().trim();
                Log.e("SubmitActivity", "afterTextChanged: " + sweetValue);
                if (!sweetValue.isEmpty() && StringUtil.isAmount(sweetValue)) {
                    if (Double.parseDouble(sweetValue) > maxSweetNum) {
                        sweetPriceEt.setText(maxSweetNum + "");
                        // Moves the cursor to the end of the replaced text.
                        sweetPriceEt.setSelection(sweetPriceEt.getText().toString().length());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void doBusiness() {
        // A null default address shows the no-address group; either way the screen requotes with
        // whatever address results.
        RetroFactory.getInstance().getDefaultAddress()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<AddressBean>() {
                    @Override
                    public void onHandleSuccess(AddressBean addressBean) {
                        if (addressBean != null) {
                            noAddressGroup.setVisibility(View.GONE);
                            addressGroup.setVisibility(View.VISIBLE);
                        } else {
                            noAddressGroup.setVisibility(View.VISIBLE);
                            addressGroup.setVisibility(View.GONE);
                        }
                        setAddress(addressBean);
                        requestFeeInfo();
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        // Text that is empty or not an amount leaves sweetNum at its previous value, yet a new
        // quote is still requested.
        if (v.getId() == R.id.btn_confirm_sweet) {
            String sweetValue = sweetPriceEt.getText().toString().trim();
            if (!sweetValue.isEmpty() && StringUtil.isAmount(sweetValue)) {
                sweetNum = Double.parseDouble(sweetValue);
            }
            requestFeeInfo();
        }
    }


    /**
     * Builds the quote from skuId, num, the address id (0 when none), the confirmed sweetNum and
     * the current remark, then sends it. On success the response is shown and a pending pay is
     * carried out. On error the pending flag is cleared so that a later quote cannot submit
     * unexpectedly.
     */
    private void requestFeeInfo() {
        SweetFeeInfoRequest sweetFeeInfoRequest = new SweetFeeInfoRequest();
        sweetFeeInfoRequest.setSkuId(skuId);
        sweetFeeInfoRequest.setNumber(num);
        if (address==null){
            sweetFeeInfoRequest.addressId = 0;
        }
        else
            sweetFeeInfoRequest.addressId = address.getId();
        sweetFeeInfoRequest.setSweetValue(sweetNum);
        sweetFeeInfoRequest.setRemark(remarkEt.getText().toString().trim());
        fee = sweetFeeInfoRequest;
        RetroFactory.getInstance().exchangeFee(sweetFeeInfoRequest)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<SweetFeeInfoBean>() {
                    @Override
                    public void onHandleSuccess(SweetFeeInfoBean sweetFeeInfoBean) {
                        bindData(sweetFeeInfoBean);
                        if (payAfterFee) {
                            // Cleared before payorder runs so that only this quote triggers the
                            // submission.
                            payAfterFee = false;
                            payorder();
                        }
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        payAfterFee = false;
                    }
                });
    }

    private void bindData(SweetFeeInfoBean sweetFeeInfoBean) {
        mFee = sweetFeeInfoBean;
        // Repaints the whole summary from the goods bean and the quote each time, so repeated
        // quotes simply overwrite earlier values.
        Glide.with(this).load(NetConfig.imageUrl + goodsBean.getCover()).into(imageView);
        allSweetTv.setText("可用甜蜜值:" + sweetFeeInfoBean.getUserSweetValue());
        goodsNum.setText("共" + num + "件");
        // Item total is num times the store price, for example 3 × 9.9 = 29.7.
        goodsPrice.setText("￥" + BigDecimalUtil.mul(num, Double.parseDouble(goodsBean.getStorePrice())));
        goodsName.setText(goodsBean.getGoodsTitle());
        goodsDetail.setText("￥" + goodsBean.getStorePrice() + "\n  x " + num);
        orderPrice.setText("¥" + sweetFeeInfoBean.getActualPrice());
        maxSweetValueTv.setText("本单最多可用甜蜜值为：" + sweetFeeInfoBean.getMaxSweetValue());
        // Per-item peak is memberPeakValue when user info exists and the grade is above 0,
        // otherwise peakValue. It is multiplied by num and capped by the user's available sweet
        // value: a peak of 5 with num 3 gives 15, and a user holding 10 gets a cap of 10.
        double maxSweetValue =
                BigDecimalUtil.mul((ExjApplication.getInstance().getUserInfoBean() == null || ExjApplication.getInstance().getUserGrade() <= 0) ?
                        Double.parseDouble(goodsBean.getPeakValue()) :
                        Double.parseDouble(goodsBean.getMemberPeakValue()), num);
        maxSweetNum = Math.min(maxSweetValue, Double.parseDouble(sweetFeeInfoBean.getUserSweetValue()));
    }


    @OnClick(R.id.expree_address)
    public void selectAddress() {
        Intent intent = new Intent();
        intent.putExtra("isResult", true);
        intent.setClass(this, AddressListActivity.class);
        startActivityForResult(intent, 1000);
    }

    @OnClick(R.id.btn_pay_order)
    public void payorder() {
        //费用还未算出时不能下单
        if (mFee == null) {
            return;
        }
        //改了甜蜜值没点确定：先按新值算费用，算好后再下单
        String sweetValue = sweetPriceEt.getText().toString().trim();
        // Example: confirmed 0 and field "8". The flag is set and a quote for 8 is requested, and
        // its success calls this method again, which now finds the values equal and submits. Text
        // that is not an amount skips this step and submits the last request.
        if (StringUtil.isAmount(sweetValue) && Double.parseDouble(sweetValue) != sweetNum) {
            payAfterFee = true;
            widgetClick(confirmSweetBtn);
            return;
        }
        // Refreshes the remark on the kept request so text typed after the last quote is still
        // sent.
        fee.setRemark(remarkEt.getText().toString().trim());
        RetroFactory.getInstance().submitSweet(fee)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void onHandleSuccess(String s) {
                        // The returned string is the order code; the amounts come from the last
                        // successful quote. The screen finishes so Back does not return to this
                        // form.
                        Intent intent = new Intent(SubmitSweetOrderActivity.this, PayOrderActivity.class);
                        intent.putExtra("pickWay", 10);
                        intent.putExtra("orderCode", s);
                        intent.putExtra("actualPrice", mFee.getActualPrice());
                        intent.putExtra("integralPrice", Double.parseDouble(mFee.getSweetValue()));
                        intent.putExtra("couponPrice", "0");
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * Shows or hides the address block to match bean; the detail line joins province, city, county
     * and street with no separators.
     */
    public void setAddress(AddressBean bean) {
        this.address = bean;
        if (bean != null) {
            noAddressGroup.setVisibility(View.GONE);
            addressGroup.setVisibility(View.VISIBLE);
            addressNameTv.setText(bean.getName());
            addressPhoneTv.setText(bean.getPhone());
            addressDetailTv.setText(bean.getProvince() + bean.getCity() + bean.getCounty() + bean.getAddressDetail());
        } else {
            noAddressGroup.setVisibility(View.VISIBLE);
            addressGroup.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 1000 is handled, and that case reads the address from
        // data.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            AddressBean address = (AddressBean) data.getSerializableExtra("address");
            setAddress(address);
            requestFeeInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
