/*
 * Finishes a third-party login by linking a phone number. The third-party profile arrives in the
 * starting bundle and is stored in one reusable request object. The user asks for an SMS code and
 * enters it, and the request then goes to thirdBind with the phone and code. On success the token
 * and user are saved and a push alias is set to the user id. LoginNewActivity is then opened with
 * isSuccess set, and this screen closes.
 */
package com.zalmetro.exj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.UserInfoBean;
import com.zalmetro.exj.network.requestbean.ThirdBindRequest;
import com.zalmetro.exj.utils.AbSharedUtil;
import com.zalmetro.exj.utils.PublicMethodUtil;
import com.zalmetro.exj.utils.ToastUtil;

/**
 * 第三方登录后绑定手机号
 */
public class BindInformationActivity extends BaseActivity {
    private EditText userPhoneEt;
    private EditText authCodeEt;
    /**
     * Filled in two stages: profile fields in initParms, then phone and code on every bind tap.
     */
    private final ThirdBindRequest request = new ThirdBindRequest();

    @Override
    public void initParms(Bundle parms) {
        request.setAvatar(parms.getString("avatar"));
        request.setGender(parms.getString("gender"));
        request.setOpenId(parms.getString("openId"));
        request.setNickname(parms.getString("nickname"));
        // getInt returns 0 if the caller did not supply a platform.
        request.setPlatform(parms.getInt("platform"));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bind_information;
    }

    @Override
    public void initView(View view) {
        userPhoneEt = findViewById(R.id.et_user_phone);
        authCodeEt = findViewById(R.id.et_auth_code);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_get_auth_code).setOnClickListener(this);
        findViewById(R.id.btn_bind).setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {
        // Read before checking which button was pressed; the back button ignores it.
        String phone = userPhoneEt.getText().toString().trim();
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (phone.length() != 11) {
            ToastUtil.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else if (v.getId() == R.id.btn_get_auth_code) {
            // The response comes typed as user info, but only its success matters here: it
            // triggers a toast.
            RetroFactory.getInstance().getAuthCode(phone, 1)
                    .compose(RxSchedulers.io_main(this))
                    .subscribeWith(new BaseSubscriber<UserInfoBean>() {
                        @Override
                        public void onHandleSuccess(UserInfoBean bean) {
                            ToastUtil.makeText(BindInformationActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            request.setPhone(phone);
            // The code is not checked locally, so an empty code is still sent to the server.
            request.setCode(authCodeEt.getText().toString().trim());
            RetroFactory.getInstance().thirdBind(request)
                    .compose(RxSchedulers.io_main(this))
                    .subscribeWith(new BaseSubscriber<UserInfoBean>() {
                        @Override
                        public void onHandleSuccess(UserInfoBean bean) {
                            // The token is stored before the user info is saved.
                            AbSharedUtil.putString("token", bean.getToken());
                            PublicMethodUtil.saveUserInfo(bean);
                            // The alias result is ignored; a failure to register it does not stop
                            // the login.
                            PushAgent.getInstance(BindInformationActivity.this).addAlias(bean.getId() + "", NetConfig.pushChannel, new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean isSuccess, String message) {
                                }
                            });
                            Intent intent = new Intent(BindInformationActivity.this, LoginNewActivity.class);
                            intent.putExtra("isSuccess", true);
                            // Finishing after starting the login screen keeps the back button from
                            // returning here.
                            startActivity(intent);
                            finish();
                        }
                    });
        }
    }
}
