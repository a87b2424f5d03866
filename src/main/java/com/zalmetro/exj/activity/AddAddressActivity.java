/*
 * Lets the user add a new delivery address, or edit or delete one passed in by the caller.
 * initView looks for an AddressBean in the "updateAddress" bundle. If one is there, the screen
 * switches to edit mode: the edit-finish and delete controls are shown, submit is hidden, and the
 * form and the region and label fields are prefilled. doBusiness makes the three label checkboxes
 * act as one choice that can also be cleared, and selectProvince fills the three region fields
 * from the city dialog. Submit and edit both call vertifyAddressDetail, which builds a fresh
 * AddressBean from the form, or shows a toast and returns null. After any successful request the
 * screen sets RESULT_OK and finishes.
 */
package com.zalmetro.exj.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.R;
import com.zalmetro.exj.dialog.CitySelectorDialog;
import com.zalmetro.exj.dialog.ManagerDialog;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.ProvinceBean;
import com.zalmetro.exj.network.bean.newbean.address.AddressBean;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.CustomHeadView;

/**
 * 添加收货地址
 */

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.head_view)
    CustomHeadView headView;
    @BindView(R.id.editor_finish)
    TextView editorFinish;
    @BindView(R.id.address_delete)
    TextView deleteAddress;
    @BindView(R.id.consignee_name)
    EditText consigneeNameEt;
    @BindView(R.id.consignee_phone)
    EditText consigneePhoneEt;
    @BindView(R.id.address_detail)
    EditText addressDetailEt;
    @BindView(R.id.radio_home)
    CheckBox radioHome;
    @BindView(R.id.radio_company)
    CheckBox radioCompany;
    @BindView(R.id.radio_school)
    CheckBox radioSchool;
    @BindView(R.id.address_province)
    TextView addressProvinceTv;
    @BindView(R.id.is_default_address)
    Switch isDefaultAddressSw;
    @BindView(R.id.address_submit)
    TextView addressSubmit;

    /**
     * The address being edited, or null when adding. When it is non-null the screen is in edit
     * mode, and its id is used by the edit and delete requests.
     */
    private AddressBean addressBean;
    /**
     * No control on this screen changes gender. It keeps 1 unless the edit prefill overwrites it,
     * and it is sent as-is in every request.
     */
    private int gender = 1;
    /**
     * Label codes are 0 for none, 1 for home, 2 for company and 3 for school, matching both the
     * prefill switch and the checkbox listener.
     */
    private int addressLabel = 0; // 默认不选
    /**
     * The region parts start empty, so vertifyAddressDetail rejects the form until the city
     * selector or the edit prefill has set all three.
     */
    private String province = "";
    private String city = "";
    private String county = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initView(View rootView) {

        // The caller passes an address through the "updateAddress" bundle under "AddressDetail";
        // with no bundle the screen stays in add mode.
        Bundle bundle = getIntent().getBundleExtra("updateAddress");
        if (bundle != null) {
            addressBean = (AddressBean) bundle.getSerializable("AddressDetail");
        } else {
            addressBean = null;
        }


        // 设置标题，显示按钮
        headView.setCentreTitle(addressBean != null ? "地址编辑" : "添加地址");

        // Edit-finish and delete are visible only when editing, and submit only when adding, so
        // the user reaches either editAddress or submitAddress, never both.
        editorFinish.setVisibility(addressBean != null ? View.VISIBLE : View.GONE);

        deleteAddress.setVisibility(addressBean != null ? View.VISIBLE : View.GONE);

        addressSubmit.setVisibility(addressBean == null ? View.VISIBLE : View.GONE);

        // The default switch starts on only for an edited address that is already flagged as
        // default.
        isDefaultAddressSw.setChecked(addressBean != null && addressBean.isIsDefault());

        if (addressBean != null) {
            consigneeNameEt.setText(addressBean.getName());
            consigneePhoneEt.setText(addressBean.getPhone());
            // The region is joined with hyphens, the same format selectProvince writes.
            addressProvinceTv.setText(addressBean.getProvince() + "-" + addressBean.getCity() + "-" + addressBean.getCounty());
            addressDetailEt.setText(addressBean.getAddressDetail());
            // Validation reads these fields, not the text view. Without copying them here, an edit
            // that leaves the region unchanged would fail the region check.
            this.province = addressBean.getProvince();
            this.city = addressBean.getCity();
            this.county = addressBean.getCounty();
            this.gender = addressBean.getGender();
            this.addressLabel = addressBean.getAddressLabel();
            // A label of 0, or any value outside 1 to 3, leaves all three boxes unchecked.
            switch (addressBean.getAddressLabel()) {
                case 1:
                    radioHome.setChecked(true);
                    break;

                case 2:
                    radioCompany.setChecked(true);
                    break;

                case 3:
                    radioSchool.setChecked(true);
                    break;
            }
        }

        headView.setCustomViewListener(new CustomHeadView.CustomViewListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        deleteAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ManagerDialog.Builder()
                        .setTitle("删除地址")
                        .setMessage("是否确定要将当前地址删除？")
                        .setCancel("取消", null)
                        .setPositive("删除", new ManagerDialog.OnPositiveClick() {
                            @Override
                            public void onPositiveClick() {
                                // The delete request uses the id of the address passed in. Success
                                // sets RESULT_OK so the caller can react; failures are left to
                                // BaseSubscriber, since no error handler is overridden here.
                                RetroFactory.getInstance().removeAddress(addressBean.getId())
                                        .compose(RxSchedulers.io_main(AddAddressActivity.this))
                                        .subscribeWith(new BaseSubscriber() {
                                            @Override
                                            public void onHandleSuccess(Object o) {
                                                setResult(Activity.RESULT_OK);
                                                finish();
                                            }
                                        });
                            }
                        }).build(AddAddressActivity.this).show();
            }
        });
    }

    @Override
    public void doBusiness() {

        displayViews.add(consigneeNameEt);
        displayViews.add(consigneePhoneEt);
        displayViews.add(addressDetailEt);

        // One listener is shared by the three checkboxes. Checking a box records its code and
        // unchecks the other two.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                switch (buttonView.getId()) {
                    case R.id.radio_company:
                        // Unchecking the other boxes fires this listener again with isChecked
                        // false. Those calls set no code and only reach the all-unchecked test
                        // below.
                        if (isChecked) {
                            addressLabel = 2;
                            radioHome.setChecked(false);
                            radioSchool.setChecked(false);
                        }
                        break;

                    case R.id.radio_home:
                        if (isChecked) {
                            addressLabel = 1;
                            radioCompany.setChecked(false);
                            radioSchool.setChecked(false);
                        }
                        break;

                    case R.id.radio_school:
                        if (isChecked) {
                            addressLabel = 3;
                            radioCompany.setChecked(false);
                            radioHome.setChecked(false);
                        }
                        break;
                }

                // This clears the label when the user unchecks the current box. For example, with
                // home checked (label 1), tapping home again arrives with isChecked false, no case
                // assigns a code, all three boxes are unchecked, and the label becomes 0.
                if (!radioHome.isChecked() && !radioCompany.isChecked() && !radioSchool.isChecked()) {
                    addressLabel = 0;
                }

                Log.e(TAG, "onCheckedChanged: =====" + addressLabel);
            }
        };

        radioHome.setOnCheckedChangeListener(listener);
        radioCompany.setOnCheckedChangeListener(listener);
        radioSchool.setOnCheckedChangeListener(listener);
    }

    /**
     * 校验地址数据
     */
    private AddressBean vertifyAddressDetail() {
        // Checks run in order: name, phone, region, then detail. The first empty value shows a
        // toast and returns null, so nothing is sent. Only emptiness after trimming is checked,
        // not the format.
        String consignee = consigneeNameEt.getText().toString().trim();
        if (consignee.isEmpty()) {
            ToastUtil.makeText(this, "联系人必须填写", Toast.LENGTH_SHORT).show();
            return null;
        }

        String consigneePhone = consigneePhoneEt.getText().toString().trim();
        if (consigneePhone.isEmpty()) {
            ToastUtil.makeText(this, "联系人号码必须填写", Toast.LENGTH_SHORT).show();
            return null;
        }

        if (province.isEmpty() || city.isEmpty() || county.isEmpty()) {
            ToastUtil.makeText(this, "请完善地址详情", Toast.LENGTH_SHORT).show();
            return null;
        }

        String addressDetail = addressDetailEt.getText().toString().trim();
        if (addressDetail.isEmpty()) {
            ToastUtil.makeText(this, "请完善地址详情", Toast.LENGTH_SHORT).show();
            return null;
        }

        // A new bean is built rather than changing the one passed in. Copying the original id
        // below is what makes an edit request target the existing record; an add request leaves
        // the id unset.
        AddressBean addressBean = new AddressBean();

        if(this.addressBean != null) {
            addressBean.setId(this.addressBean.getId());
        }

        addressBean.setName(consignee);
        addressBean.setPhone(consigneePhone);
        addressBean.setGender(gender);
        addressBean.setIsDefault(isDefaultAddressSw.isChecked());
        addressBean.setAddressLabel(addressLabel);
        addressBean.setAddressDetail(addressDetail);
        addressBean.setProvince(province);
        addressBean.setCity(city);
        addressBean.setCounty(county);

        return addressBean;
    }

    @OnClick(R.id.address_submit)
    public void submitAddress() {
        // This is add mode only. Unlike the edit path, a server error here is shown to the user as
        // a toast of its message.
        AddressBean addressBean = vertifyAddressDetail();
        if (addressBean != null) {
            RetroFactory.getInstance().addAddress(addressBean)
                    .compose(RxSchedulers.io_main(this))
                    .subscribeWith(new BaseSubscriber() {
                        @Override
                        public void onHandleSuccess(Object o) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onHandleError(int code, String msg) {
                            ToastUtil.makeText(AddAddressActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @OnClick(R.id.editor_finish)
    public void editAddress() {
        AddressBean addressBean = vertifyAddressDetail();
        if (addressBean != null) {
            // The bean sent here carries the original id copied in vertifyAddressDetail.
            RetroFactory.getInstance().editAddress(addressBean).compose(RxSchedulers.io_main(this))
                    .subscribeWith(new BaseSubscriber() {
                        @Override
                        public void onHandleSuccess(Object o) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
        }
    }

    @OnClick(R.id.address_province)
    public void selectProvince() {
        CitySelectorDialog dialog = new CitySelectorDialog();
        dialog.setCitySelectedListener(new DialogInterface.DialogCitySelected() {
            @Override
            public void onCitySelected(ProvinceBean province, ProvinceBean city, ProvinceBean county) {
                // Once a region is chosen, the text turns black and shows the three area names
                // joined by hyphens.
                addressProvinceTv.setTextColor(Color.parseColor("#000000"));
                addressProvinceTv.setText(province.getAreaName() + "-" + city.getAreaName() + "-" + county.getAreaName());
                // These stored names are what vertifyAddressDetail sends, and they replace any
                // region prefilled in edit mode.
                AddAddressActivity.this.province = province.getAreaName();
                AddAddressActivity.this.city = city.getAreaName();
                AddAddressActivity.this.county = county.getAreaName();
            }
        });
        dialog.show(getSupportFragmentManager(), "citySelector");
    }
}
