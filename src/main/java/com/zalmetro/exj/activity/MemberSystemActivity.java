/*
 * Shows the signed-in user's member profile and links to related screens. initView reads every
 * value from the user info held by ExjApplication once, when the screen opens, so later changes to
 * that bean are not shown unless the view is set up again. The four @OnClick handlers each start
 * another activity and are attached by the binding class, while widgetClick does nothing.
 */
package com.zalmetro.exj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.view.HeadView2;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberSystemActivity extends BaseActivity {
    @BindView(R.id.headview)
    HeadView2 headView2;

    @BindView(R.id.circleImageView)
    CircleImageView userAvatar;

    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.grade)
    TextView userGrade;

    @BindView(R.id.team_number)
    TextView teamNumber;

    @BindView(R.id.user_integral)
    TextView userIntegral;

    @BindView(R.id.integral_freeze)
    TextView integralFreezeTv;

    //全部收益金额
    @BindView(R.id.all_amount)
    TextView allAmount;

    @Override
    public int bindLayout() {
        return R.layout.activity_member_system;
    }

    @Override
    public void doBusiness() { }

    @Override
    public void initView(View view) {
        headView2.setHeadListener(new HeadView2.HeadView2Listener() {
            @Override
            public void onBackClickListener() {
                finish();
            }
        });

        //设置头像
        String userAvatarStr = ExjApplication.getInstance().getUserInfoBean().getAvatar();
        StringBuilder url = new StringBuilder();
        if (userAvatarStr == null){
            userAvatar.setImageResource(R.mipmap.user_icon_placeholder);
        } else{
            if (!userAvatarStr.contains("http://") && !userAvatarStr.contains("https://")) {
                url.append(NetConfig.imageUrl);
            }
            url.append(userAvatarStr);
            Glide.with(this).load(url.toString()).into(userAvatar);
        }

        //设置昵称
        userName.setText(ExjApplication.getInstance().getUserInfoBean().getNickname());
        //设置身份：0是普通用户，1是高级会员，2是合伙人
        int userGrade = ExjApplication.getInstance().getUserInfoBean().getGrade();
        // A grade other than 0, 1 or 2 leaves the grade label's text as it was.
        if (userGrade == 0){
            this.userGrade.setText("普通用户");
        } else if (userGrade == 1){
            this.userGrade.setText("高级会员");
        } else if (userGrade == 2){
            this.userGrade.setText("合伙人");
        }

        //设置团队人数
        teamNumber.setText(ExjApplication.getInstance().getUserInfoBean().getNumber()+"");
        //设置积分
        userIntegral.setText(ExjApplication.getInstance().getUserInfoBean().getIntegral());
        //设置冻结积分
        integralFreezeTv.setText("冻结积分："+ExjApplication.getInstance().getUserInfoBean().getMarketAmount());

        //全部收益
        allAmount.setText(ExjApplication.getInstance().getUserInfoBean().getAllAmount() == null ?
                "0.00" : ExjApplication.getInstance().getUserInfoBean().getAllAmount());
    }

    @OnClick(R.id.member_rule)
    public void memberRule(){
        startActivity(new Intent(MemberSystemActivity.this,MemberRuleActivity.class));
    }

    @OnClick(R.id.withdraw_deposit)
    public void withdrawDeposit(){
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStore",false);
        // Opens the withdraw screen with isStore set to false in the bundle.
        startActivity(WithdrawDepositActivity.class,bundle);
    }

    @OnClick(R.id.integral_detail)
    public void integralDetail(){
        startActivity(new Intent(MemberSystemActivity.this,IntegralDetailActivity.class));
    }

    @OnClick(R.id.team_detail)
    public void teamDetail(){
        startActivity(new Intent(MemberSystemActivity.this,TeamDetailActivity.class));
    }

    @Override
    public void widgetClick(View v) { }
}
