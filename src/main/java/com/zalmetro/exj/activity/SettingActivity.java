/*
 * Settings screen whose views and click handlers are bound through ButterKnife annotations;
 * BaseActivity's onCreate binds them before initView. Each time the screen resumes, showUser
 * redraws the avatar, nickname and grade from the user held by ExjApplication. Most handlers only
 * open another screen. changeUser shows a bottom dialog of saved accounts where one can be
 * switched to or deleted. exitAccount logs out on the server before clearing the local token and
 * user.
 */
package com.zalmetro.exj.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.AccountAndSafetyActivity;
import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.mine.ChangeUserAdapter;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.UserInfoBean;
import com.zalmetro.exj.utils.AbSharedUtil;
import com.zalmetro.exj.utils.PublicMethodUtil;
import com.zalmetro.exj.view.CustomHeadView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 设置：个人信息、收货地址、账户与安全、支付密码、邀请人、通知、协议、切换账号、退出登录
 */
public class SettingActivity extends BaseActivity {
    /**
     * Request code for the login screen opened to switch accounts. onActivityResult matches
     * against it.
     */
    private static final int CHANGE_USER = 2000;
    /**
     * Indexed by the user's grade. showUser clamps larger values to the last entry.
     */
    private static final String[] GRADES = {"普通用户", "高级会员", "合伙人"};

    @BindView(R.id.circleImageView)
    CircleImageView userCover;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.btn_check_address)
    TextView checkAddressBtn;
    @BindView(R.id.change_user)
    TextView changeUserBtn;
    @BindView(R.id.btn_change_inviter)
    LinearLayout changeInviterCv;
    @BindView(R.id.headview)
    CustomHeadView headView;
    /**
     * Created anew on each changeUser call. The adapter callback dismisses it, which works because
     * it is assigned before the dialog is shown.
     */
    private Dialog userDialog;

    @Override
    public int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(View view) {
        headView.setCustomViewListener(this::finish);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate has bound the views, and again on every return to this
        // screen, so the header reflects the current user.
        showUser();
    }

    private void showUser() {
        UserInfoBean user = ExjApplication.getInstance().getUserInfoBean();
        String avatar = user.getAvatar();
        // A null or empty avatar shows the placeholder without starting a load.
        if (avatar == null || avatar.isEmpty()) {
            userCover.setImageResource(R.mipmap.user_icon_placeholder);
        } else {
            // Values that start with http are loaded as they are. Any other value is prefixed with
            // NetConfig.imageUrl, so "a.png" becomes imageUrl followed by "a.png".
            Glide.with(this).load(avatar.startsWith("http") ? avatar : NetConfig.imageUrl + avatar)
                    .placeholder(R.mipmap.user_icon_placeholder).into(userCover);
        }
        userName.setText(user.getNickname());
        // Example: grade 0 gives the first label, 2 gives the third, and 7 is clamped to index 2.
        grade.setText(GRADES[Math.min(user.getGrade(), GRADES.length - 1)]);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @OnClick(R.id.btn_check_address)
    public void checkAddress() {
        startActivity(AddressListActivity.class);
    }

    @OnClick(R.id.change_user)
    public void changeUser() {
        // This list is changed in place when an account is deleted, so the adapter and the delete
        // callback must share the same object.
        List<UserInfoBean> users = PublicMethodUtil.getAllUsers();
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_change_user, null);
        RecyclerView userRcv = content.findViewById(R.id.user_rcv);
        userRcv.setLayoutManager(new LinearLayoutManager(this));
        ChangeUserAdapter adapter = new ChangeUserAdapter(users);
        adapter.setOnChangeUserAccountSelect(new ChangeUserAdapter.OnChangeUserAccountSelect() {
            @Override
            public void onChangeUserAccountSelected(UserInfoBean user) {
                // Dismissing first closes the dialog whether or not a switch follows.
                userDialog.dismiss();
                // Picking the account already in use does nothing beyond closing the dialog.
                if (user.getId() == ExjApplication.getInstance().getUserInfoBean().getId()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("isChangeUser", true);
                bundle.putString("userMobile", user.getMobile());
                // The login screen gets the chosen mobile number and the isChangeUser flag. Its
                // RESULT_OK comes back through onActivityResult.
                startActivityForResult(LoginWithPwdActivity.class, bundle, CHANGE_USER);
            }

            @Override
            public void onDeleteUserAccountClicked(UserInfoBean user) {
                // Removes the saved account through PublicMethodUtil, then drops the same object
                // from the dialog's list and redraws it. The dialog stays open.
                PublicMethodUtil.deleteUser(user);
                users.remove(user);
                adapter.notifyDataSetChanged();
            }
        });
        userRcv.setAdapter(adapter);
        userDialog = new Dialog(this, R.style.BottomDialog);
        userDialog.setContentView(content);
        // Bottom gravity docks the dialog at the bottom of the window.
        userDialog.getWindow().setGravity(Gravity.BOTTOM);
        userDialog.show();
    }

    @OnClick(R.id.btn_change_inviter)
    public void changeInviterClick() {
        startActivity(ChangeInviterActivity.class);
    }

    @OnClick(R.id.payment_setting_btn)
    public void paymentSetting() {
        // The intent is built directly because it carries an int extra, which the class-only
        // startActivity overload cannot add.
        startActivity(new Intent(this, PasswordAuthCodeActicity.class).putExtra("authType", 4));
    }

    @OnClick(R.id.edit_person_info)
    public void editPersonInfo() {
        startActivity(EditPersonInfoActivity.class);
    }

    @OnClick(R.id.account_and_safety)
    public void accountAndSafety() {
        startActivity(AccountAndSafetyActivity.class);
    }

    @OnClick(R.id.notification_setting)
    public void notificationSetting() {
        // Opens the system notification settings page for this app's own package.
        startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
    }

    @OnClick(R.id.account_private)
    public void accountPrivate() {
        startActivity(PrivatePolicyActivity.class);
    }

    @OnClick(R.id.unlversal)
    public void serviceContract() {
        startActivity(ServiceContractActivity.class);
    }

    @OnClick(R.id.exit_account)
    public void exitAccount() {
        RetroFactory.getInstance().logout()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber() {
                    @Override
                    public void onHandleSuccess(Object o) {
                        // The token and user are cleared only after the server confirms logout. If
                        // the call fails, nothing local changes here.
                        AbSharedUtil.putString("token", "");
                        ExjApplication.getInstance().setUserInfoBean(null);
                        //重新打开首页，各页以游客显示
                        Intent intent = new Intent(SettingActivity.this, MainPageActivity.class);
                        // NEW_TASK with CLEAR_TASK removes every activity in the task before the
                        // main page starts, so back cannot return to screens that were logged in.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful switch started from this screen is relayed. Any other result is
        // ignored.
        if (requestCode == CHANGE_USER && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
    }
}
