/*
 * Shows the signed-in user's profile page: avatar, nickname, member grade, store grade, store
 * balances and collection and coupon counts, all read from the user info cached in ExjApplication.
 * That cache is fetched again on every resume, on pull-to-refresh and when the settings screen
 * returns RESULT_OK, and each successful fetch is saved and bound to the views again. Click
 * handlers open other screens, and most of them first require cached user info to exist. bindData
 * copies the member grade into gradeId, and the member-only buttons check it. The scan button's
 * result goes through onActivityResult, and a QR code holding the order-verify prefix sends the
 * order code to the server.
 */
package com.zalmetro.exj.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.activity.AboutUsActivity;
import com.zalmetro.exj.activity.AddressListActivity;
import com.zalmetro.exj.activity.BankAccountActivity;
import com.zalmetro.exj.activity.CaptureActivity;
import com.zalmetro.exj.activity.CouponsListActivity;
import com.zalmetro.exj.activity.FeedBackActivity;
import com.zalmetro.exj.activity.LoginNewActivity;
import com.zalmetro.exj.activity.MemberSystemActivity;
import com.zalmetro.exj.activity.MyCollectionActivity;
import com.zalmetro.exj.activity.OrderListActivity;
import com.zalmetro.exj.activity.PosterShareActivity;
import com.zalmetro.exj.activity.ServiceContractActivity;
import com.zalmetro.exj.activity.SettingActivity;
import com.zalmetro.exj.activity.StoreOrdersActivity;
import com.zalmetro.exj.activity.UserSignActivity;
import com.zalmetro.exj.activity.WithdrawDepositActivity;
import com.zalmetro.exj.dialog.ProcessDialog;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.base.ProgressSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.StoreInfoBean;
import com.zalmetro.exj.network.bean.UserInfoBean;
import com.zalmetro.exj.utils.PublicMethodUtil;
import com.zalmetro.exj.utils.ToastUtil;
import com.king.zxing.CameraScan;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 功能描述：个人模块
 */
public class MineFragment extends Fragment {

    /**
     * Pull-to-refresh container whose listener calls getUserInfo; both the success path and the
     * error path stop its spinner.
     */
    @BindView(R.id.mine_refresh)
    SmartRefreshLayout mineRf;
    // 扫码请求码
    private static final int SCAN_QR = 2000;
    /**
     * Bundle keys used by newInstance to store the two arguments and by onCreate to read them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.circleImageView)
    CircleImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.tv_store_amount)
    TextView storeAmountTv;
    @BindView(R.id.tv_store_yjs)
    TextView storeYjsTv;
    @BindView(R.id.tv_store_jsz)
    TextView storeJszTv;
    @BindView(R.id.tv_store_dkz)
    TextView storedkzTv;
    @BindView(R.id.collect_num)
    TextView collectNum;
    @BindView(R.id.coupon_num)
    TextView couponNum;
    @BindView(R.id.fl_store_info)
    FrameLayout storeInfoFl;
    @BindView(R.id.btn_get_money)
    TextView getMoneyBtn;
    @BindView(R.id.store_grade)
    TextView storeGrade;

    /**
     * Member grade copied from the user info by bindData and read by memberSystem and
     * moneyAccount. It starts at 0, which blocks those buttons. bindData writes it only when user
     * info exists, so otherwise it keeps whatever value it last had.
     */
    private int gradeId = 0;

    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MineFragment.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here stay with the fragment, so the framework can restore them when it
        // recreates the fragment through the empty constructor.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before initView, because initView and bindData use the bound fields;
        // called in the other order, those fields would still be null.
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    private void initView() {
        // Fills the views from the cached user info right away, so something is shown before the
        // network refresh started in onResume completes.
        bindData();
        mineRf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getUserInfo();
            }
        });
        userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens login only when no user info is cached; once signed in, tapping the name
                // does nothing.
                if (ExjApplication.getInstance().getUserInfoBean() == null) {
                    startActivity(new Intent(getContext(), LoginNewActivity.class));
                }
            }
        });
    }

    private void bindData() {
        // When no user info is cached, nothing is bound, and every view keeps its layout default
        // or the values from the last bind.
        if (ExjApplication.getInstance().getUserInfoBean() != null) {
            String url = ExjApplication.getInstance().getUserInfoBean().getAvatar();
            StringBuilder builder = new StringBuilder();
            if (url == null) {
                userIcon.setImageResource(R.mipmap.user_icon_placeholder);
            } else {
                if (!url.contains("http://") && !url.contains("https://")) {
                    builder.append(NetConfig.imageUrl);
                }
                builder.append(url);
                // glide加载图片
                Glide.with(ExjApplication.getContext())
                        .load(builder.toString())
                        .placeholder(R.mipmap.user_icon_placeholder)
                        .into(userIcon);
            }
            userName.setText(ExjApplication.getInstance().getUserInfoBean().getNickname());
            gradeId = ExjApplication.getInstance().getUserInfoBean().getGrade();
            // Grades 0, 1 and 2 each get a label and icon; any other value leaves the previous
            // text and icon in place.
            if (gradeId == 0) {
                grade.setText("普通用户");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_general, null);
                // setCompoundDrawables draws only within the bounds set here, half the intrinsic
                // size plus 10 px per side; a 48x48 icon is drawn at 34x34.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2 + 10, drawable.getIntrinsicHeight() / 2 + 10);
                grade.setCompoundDrawables(drawable, null, null, null);
            } else if (gradeId == 1) {
                grade.setText("高级会员");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_hight_member, null);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2 + 10, drawable.getIntrinsicHeight() / 2 + 10);
                grade.setCompoundDrawables(drawable, null, null, null);
            } else if (gradeId == 2) {
                grade.setText("合伙人");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_best_member, null);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2 + 10, drawable.getIntrinsicHeight() / 2 + 10);
                grade.setCompoundDrawables(drawable, null, null, null);
            }
            int storeGradeId = ExjApplication.getInstance().getUserInfoBean().getStoreGrade();
            // Made visible before the checks, so grade 0 hides the label and any later nonzero
            // grade shows it again. A value above 4 shows the label with whatever text it last
            // had.
            storeGrade.setVisibility(View.VISIBLE);
            if (storeGradeId == 0) {
                storeGrade.setVisibility(View.GONE);
            } else if (storeGradeId == 1) {
                storeGrade.setText("店小二");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_store_er, null);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2 + 10, drawable.getIntrinsicHeight() / 2 + 10);
                storeGrade.setCompoundDrawables(drawable, null, null, null);
            } else if (storeGradeId == 2) {
                storeGrade.setText("店掌柜");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_store_zg, null);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2 + 10, drawable.getIntrinsicHeight() / 2 + 10);
                storeGrade.setCompoundDrawables(drawable, null, null, null);
            } else if (storeGradeId == 3) {
                storeGrade.setText("银掌柜");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_store_y, null);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2 + 10, drawable.getIntrinsicHeight() / 2 + 10);
                storeGrade.setCompoundDrawables(drawable, null, null, null);
            } else if (storeGradeId == 4) {
                storeGrade.setText("金掌柜");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_store_j, null);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2 + 10, drawable.getIntrinsicHeight() / 2 + 10);
                storeGrade.setCompoundDrawables(drawable, null, null, null);
            }
            // The store panel is shown only when store info exists, and it is hidden again when a
            // refresh returns none.
            if (ExjApplication.getInstance().getUserInfoBean().getStoreInfo() != null) {
                StoreInfoBean storeInfoBean = ExjApplication.getInstance().getUserInfoBean().getStoreInfo();
                storeInfoFl.setVisibility(View.VISIBLE);
                storeAmountTv.setText(storeInfoBean.getTotalAmount());
                storeYjsTv.setText(storeInfoBean.getAmount());
                storeJszTv.setText(storeInfoBean.getNoAmount());
                storedkzTv.setText(storeInfoBean.getFreezeAmount());
            } else {
                storeInfoFl.setVisibility(View.GONE);
            }

            // Appending "" turns the counts into strings; an int passed to setText would be looked
            // up as a string resource id.
            collectNum.setText(ExjApplication.getInstance().getUserInfoBean().getCollectionCount() + "");
            couponNum.setText(ExjApplication.getInstance().getUserInfoBean().getCouponCount() + "");
        }
    }

    // 获取用户信息更新 用户数据
    private void getUserInfo() {
        // Fetches fresh user info, with io_main handling threading. On success, saveUserInfo runs
        // before bindData, and bindData reads the user info back from ExjApplication rather than
        // from userInfoBean.
        RetroFactory.getInstance().getUserInfo(true)
                .compose(RxSchedulers.io_main(getContext()))
                .subscribeWith(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    public void onHandleSuccess(UserInfoBean userInfoBean) {
                        PublicMethodUtil.saveUserInfo(userInfoBean);
                        // The spinner is stopped only if a pull started it, because getUserInfo
                        // also runs from onResume and after settings returns.
                        if (mineRf.isRefreshing()) {
                            mineRf.finishRefresh();
                        }
                        bindData();
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        // Runs the base error handling, then stops the spinner; the views keep the
                        // data from the last bind.
                        super.onHandleError(code, message);
                        if (mineRf.isRefreshing()) {
                            mineRf.finishRefresh();
                        }
                    }
                });
    }

    //检查门店订单按钮
    @OnClick(R.id.btn_check_store_orders)
    public void checkStoreOrders() {
        // Opens store orders with no sign-in check.
        startActivity(new Intent(getContext(), StoreOrdersActivity.class));
    }

    //设置按钮
    @OnClick(R.id.btn_setting)
    public void setting() {
        if (checkSigned()) {
            // Request code 1000 is matched in onActivityResult, which refreshes the user info when
            // settings returns RESULT_OK.
            startActivityForResult(new Intent(getContext(), SettingActivity.class), 1000);
        } else {
            ToastUtil.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
        }
    }

    //我的收藏按钮
    @OnClick(R.id.btn_enter_collection)
    public void collection() {
        if (checkSigned()) {
            startActivity(new Intent(getContext(), MyCollectionActivity.class));
        } else {
            ToastUtil.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
        }
    }

    //提款按钮
    @OnClick(R.id.btn_get_money)
    public void getMoney() {
        // Opens withdrawal with isStore set to true, with no sign-in or grade check.
        Intent intent = new Intent(getContext(), WithdrawDepositActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStore", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //我的优惠券按钮
    @OnClick(R.id.btn_check_coupon)
    public void myCoupon() {
        if (checkSigned()) {
            startActivity(new Intent(getContext(), CouponsListActivity.class));
        } else {
            ToastUtil.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
        }
    }

    //扫码按钮
    @OnClick(R.id.btn_my_scan)
    public void scanQr() {
        // The scan result comes back to onActivityResult under SCAN_QR.
        startActivityForResult(new Intent(getContext(), CaptureActivity.class), SCAN_QR);
    }

    //会员制度按钮
    @OnClick(R.id.tv_member_system)
    public void memberSystem() {
        // Only grades 1 and above pass, so a gradeId of 0 (ordinary user, or nothing bound yet)
        // stops here with a toast.
        if (gradeId < 1) {
            ToastUtil.makeText(getContext(), "您还不是会员", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(getContext(), MemberSystemActivity.class));
    }

    //结算账户按钮
    @OnClick(R.id.tv_bank_account)
    public void moneyAccount() {
        if (gradeId < 1) {
            ToastUtil.makeText(getContext(), "您还不是会员", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(getContext(), BankAccountActivity.class));
    }

    //查看待付款订单列表按钮
    @OnClick(R.id.btn_check_wait_pay_order_list)
    public void orderWaitPay() {
        // Order list type codes go from 1 for awaiting payment, through 2 awaiting shipment, 3
        // awaiting receipt, 4 after-sales and 5 all orders, to 6 lease orders.
        startOrderActivity(1);
    }

    //查看待发货订单列表按钮
    @OnClick(R.id.btn_check_wait_send_order_list)
    public void orderWaitSend() {
        startOrderActivity(2);
    }

    //查看待收货订单列表按钮
    @OnClick(R.id.btn_check_wait_take_order_list)
    public void orderWaitTake() {
        startOrderActivity(3);
    }

    //查看售后订单列表按钮
    @OnClick(R.id.btn_check_after_market_order_list)
    public void orderAfterMarket() {
        startOrderActivity(4);
    }

    //查看所有订单列表按钮
    @OnClick(R.id.btn_check_all_order_list)
    public void orderAll() {
        startOrderActivity(5);
    }

    //查看租赁订单列表按钮
    @OnClick(R.id.btn_check_lease_order)
    public void leaseOrder() {
        startOrderActivity(6);
    }

    //地址管理按钮
    @OnClick(R.id.btn_address_manager)
    public void addressManager() {
        if (checkSigned()) {
            startActivity(new Intent(getContext(), AddressListActivity.class));
        } else {
            ToastUtil.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
        }
    }

    //意见反馈按钮
    @OnClick(R.id.btn_feed_back)
    public void feedback() {
        if (checkSigned()) {
            startActivity(new Intent(getContext(), FeedBackActivity.class));
        } else {
            ToastUtil.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
        }
    }

    //联系客服按钮
    @OnClick(R.id.btn_contract_kefu)
    public void contractService() {
        startActivity(new Intent(getContext(), ServiceContractActivity.class));
    }

    //关于我们按钮
    @OnClick(R.id.btn_about_us)
    public void aboutUs() {
        startActivity(new Intent(getContext(), AboutUsActivity.class));
    }

    //分享按钮
    @OnClick(R.id.iv_share)
    public void share() {
        if (checkSigned()) {
            startActivity(new Intent(getContext(), PosterShareActivity.class));
        } else {
            ToastUtil.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
        }
    }

    //签到按钮
    @OnClick(R.id.layout_sign)
    public void sign() {
        if (checkSigned()) {
            Intent intent = new Intent(getContext(), UserSignActivity.class);
            // The extras come from the cached user info, which checkSigned has just confirmed is
            // non-null.
            intent.putExtra("sweetValue", ExjApplication.getInstance().getUserInfoBean().getSweetValue());
            intent.putExtra("isSign", ExjApplication.getInstance().getUserInfoBean().isIsSign());
            intent.putExtra("monthSign", ExjApplication.getInstance().getUserInfoBean().getMonthSign());
            startActivity(intent);
        } else {
            ToastUtil.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared by the six order buttons: it passes the type code as the "type" extra, but only when
     * user info is cached.
     */
    private void startOrderActivity(Integer type) {
        if (checkSigned()) {
            Intent intent = new Intent(getContext(), OrderListActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        } else {
            ToastUtil.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Settings (1000) and the scanner (SCAN_QR) are told apart by request code, and both act
        // only on RESULT_OK. Any other result just goes to super.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            getUserInfo();
        } else if (resultCode == Activity.RESULT_OK && requestCode == SCAN_QR) {
            String qrContent = data.getStringExtra(CameraScan.SCAN_RESULT);
            // Any content that contains the verify prefix is sent on to verifyOrder; everything
            // else gets the invalid-QR toast.
            if (qrContent.contains("yxj://order/verify?orderCode=")) {
                verifyOrder(qrContent);
            } else {
                ToastUtil.makeText(getContext(), "无效二维码", Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void verifyOrder(String qrcode) {
        String prefix = "yxj://order/verify?orderCode=";
        String orderCode = qrcode.substring(qrcode.indexOf(prefix) + prefix.length());
        // The same dialog goes to both io_main and ProgressSubscriber. The error override does not
        // call super and only shows the server message.
        ProcessDialog dialog = new ProcessDialog();
        RetroFactory.getInstance().verifyOrder(orderCode)
                .compose(RxSchedulers.io_main(getActivity(), dialog))
                .subscribeWith(new ProgressSubscriber<Object>(dialog) {
                    @Override
                    public void onHandleSuccess(Object responseBody) {
                        ToastUtil.makeText(getContext(), "核销成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        ToastUtil.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * "Signed in" here means only that ExjApplication holds non-null user info.
     */
    private boolean checkSigned() {
        return ExjApplication.getInstance().getUserInfoBean() != null;
    }

    @Override
    public void onResume() {
        // Refreshes the user info each time the fragment resumes, including its first display, so
        // the counts and balances update after returning from other screens.
        getUserInfo();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the avatar load started in bindData, which is tied to the application context and
        // would not stop when the fragment is destroyed.
        Glide.with(ExjApplication.getContext()).clear(userIcon);
    }
}
