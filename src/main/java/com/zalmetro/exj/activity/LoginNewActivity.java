/*
 * Login entry screen with a square banner and buttons for back, registration, password login and
 * WeChat login. WeChat login asks UMShareAPI for the WeChat profile, then sends its uid to
 * thirdLogin with platform 1. An unknown user is sent to BindInformationActivity with the profile
 * fields. For a known user, the token and user data are saved, a push alias is registered and the
 * screen closes. A later intent carrying isSuccess=true also closes the screen with RESULT_OK.
 */
package com.zalmetro.exj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.dialog.ProcessDialog;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.UserInfoBean;
import com.zalmetro.exj.utils.AbSharedUtil;
import com.zalmetro.exj.utils.PublicMethodUtil;
import com.zalmetro.exj.utils.SystemArgumentsUtil;
import com.zalmetro.exj.utils.ToastUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginNewActivity extends BaseActivity {
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.btn_user_login)
    TextView userLoginBtn;
    @BindView(R.id.btn_login_with_wechat)
    ImageView loginWechatBtn;
    @BindView(R.id.btn_register_new)
    TextView registerNewBtn;
    @BindView(R.id.btn_back)
    ImageView backBtn;

    @Override
    public int bindLayout() {
        return R.layout.activity_login_new;
    }

    @Override
    public void initView(View view) {
        // The banner is sized as a square whose side equals the screen width.
        initImage(SystemArgumentsUtil.getScreenWidth(this));
        loginWechatBtn.setOnClickListener(this);
        userLoginBtn.setOnClickListener(this);
        registerNewBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
    }

    /**
     * Sets width and height to the same pixel value, e.g. 1080 by 1080 on a screen 1080 pixels
     * wide.
     */
    private void initImage(int screenWidth) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth;
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {
        // Listeners are set in initView, and only these four ids are handled.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_register_new:
                startActivity(RegisterNewActivity.class);
                break;
            case R.id.btn_user_login:
                startActivity(LoginWithPwdActivity.class);
                break;
            case R.id.btn_login_with_wechat:
                // Captured by the callbacks below. It is shown when authorization starts and
                // dismissed on every outcome.
                ProcessDialog pd = new ProcessDialog();
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        pd.show(getSupportFragmentManager(), "pd");
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, final Map<String, String> map) {
                        // The dialog stays up for 2000 ms after completion, then thirdLogin runs
                        // with the profile map.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pd.dismiss();
                                thirdLogin(map);
                            }
                        }, 2000);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        pd.dismiss();
                        // The throwable's message is appended to the failure text in a long toast.
                        ToastUtil.makeText(LoginNewActivity.this, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        pd.dismiss();
                    }
                });
                break;

        }

    }

    /**
     * Only the uid is sent, as openId, with platform code 1. The map is kept for the binding page.
     */
    private void thirdLogin(final Map<String, String> map) {
        String unionId=map.get("unionid");
        String openId=map.get("uid");
        RetroFactory.getInstance().thirdLogin( openId,1)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    public void onHandleSuccess(UserInfoBean bean) {
                        // A null body means the uid has no account yet. The profile is then handed
                        // to the binding page with the same platform code 1.
                        if (bean == null) {
                            //跳转到绑定信息页面
                            Bundle bundle=new Bundle();
                            bundle.putString("avatar",map.get("iconurl"));
                            bundle.putString("gender",map.get("gender"));
                            bundle.putString("openId",map.get("uid"));
                            bundle.putString("nickname",map.get("name"));
                            bundle.putInt("platform",1);
                            startActivity(BindInformationActivity.class,bundle);
                        } else {
                            startMainPageActivity(bean);
                        }
                    }
                });
    }

    /**
     * Opens no activity itself. It stores the session token and user info, registers the push
     * alias and closes this screen.
     */
    private void startMainPageActivity(UserInfoBean bean) {
        AbSharedUtil.putString("token",bean.getToken());
        PublicMethodUtil.saveUserInfo(bean);
        // The alias is the user id as a string on NetConfig.pushChannel. The callback result is
        // ignored.
        PushAgent.getInstance(this).addAlias(bean.getId() + "", NetConfig.pushChannel, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {

            }
        });
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI, which handles results of the authorization it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If the extra is absent it defaults to false, and the screen stays open.
        boolean success=intent.getBooleanExtra("isSuccess",false);
        if (success){
            setResult(RESULT_OK);
            finish();
        }
    }
}
