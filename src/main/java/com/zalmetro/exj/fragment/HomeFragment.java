/*
 * Builds the home screen from three parts: a banner carousel, a horizontal row of activity cards,
 * and a two-column grid of hot goods loaded page by page. onCreateView binds the views and sets up
 * each list with its adapter. It then calls getIndex, which fills the banners, the activity cards
 * and the unread-message count, and getHotRecommend, which loads page pageIndex of goods. Pulling
 * to refresh sets pageIndex back to 1 and reloads both. Loading more raises pageIndex and appends
 * the next page. The message icon opens a login dialog when no user is logged in and the message
 * page otherwise. Coming back from the message page with RESULT_OK reloads the index data.
 */
package com.zalmetro.exj.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.FragmentInterface;
import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.activity.BannerDetailsActivity;
import com.zalmetro.exj.activity.GeneralListActivity;
import com.zalmetro.exj.activity.GoodsDetailActivity;
import com.zalmetro.exj.activity.MessageActivity;
import com.zalmetro.exj.activity.SweetMarketActivity;
import com.zalmetro.exj.activity.UserLoginActivity;
import com.zalmetro.exj.adapter.banneradapter.RcvBannerAdapter;
import com.zalmetro.exj.adapter.recycleradapter.HomeRcvAdapter;
import com.zalmetro.exj.adapter.recycleradapter.QualityActivitiesRcvAdapter;
import com.zalmetro.exj.dialog.LoginDialog;
import com.zalmetro.exj.dialog.NewUserDialog;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.IndexBean;
import com.zalmetro.exj.network.bean.RecommendGoodsBean;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.SystemArgumentsUtil;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.HeadView;
import com.zalmetro.exj.view.RecyclerViewSpacesItemDecoration;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends Fragment {
    /**
     * The two-column grid that shows the goods list.
     */
    @BindView(R.id.home_recycler)
    RecyclerView mRcv;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rcv_quality)
    RecyclerView qualityRcv;
    @BindView(R.id.srfl)
    SmartRefreshLayout homeSw;
    /**
     * A badge that getIndex shows when the unread count is not zero and hides otherwise.
     */
    @BindView(R.id.message_is_read)
    View messageHasRead;
    private LoginDialog loginDialog;
    @BindView(R.id.hot_recommend)
    HeadView hotRecommend;
    /**
     * The unread count from the latest getIndex response. It controls the badge and is passed to
     * MessageActivity as a yes/no flag.
     */
    private int nonReadMessage = 0;
    /**
     * Banner items and activity cards. Each getIndex response replaces both lists completely.
     */
    private List<IndexBean.BannerBean> banners;
    private List<IndexBean.BannerBean> qualitys;

    /**
     * Hot goods collected across pages. Page 1 replaces the contents, and later pages add to them.
     */
    private List<RecommendGoodsBean.GoodsVo> goods;
    private RcvBannerAdapter bannerAdapter;
    private HomeRcvAdapter homeAdapter;
    private QualityActivitiesRcvAdapter qualityAdapter;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * One-based page number sent with getHotRecommend. The value 1 makes the callback clear goods
     * before adding the new items.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Scroll listener supplied by the host through setOnScrolled. It may be null.
     */
    private FragmentInterface.FragmentRcvScrolled onScrolled;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        // Bundle holding the two string arguments, which onCreate reads back under the same keys.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without newInstance there are no arguments, and both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to happen before the init methods, which all use the bound views.
        ButterKnife.bind(this, view);
        // Lists and adapters are created before the requests, because the success callbacks write
        // into them.
        initBanner();
        initQulityRcv();
        initRecycylerView();
        getIndex();
        getHotRecommend();
        // Tapping the header icon does nothing. Tapping "more" opens GeneralListActivity with
        // goodsType 4.
        hotRecommend.setHeadListener(new HeadView.HeadViewListener() {
            @Override
            public void onIconClickListener() {

            }

            @Override
            public void onMoreClickListener() {
                Intent intent = new Intent(getContext(), GeneralListActivity.class);
                intent.putExtra("goodsType", 4);
                startActivity(intent);
            }
        });

        homeSw.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // getHotRecommend reads pageIndex when it builds its parameters, so the field is
                // raised first. For example, going from page 1 to page 2 requests the second page.
                pageIndex++;
                getHotRecommend();
                // finishLoadMore runs right after the request is sent, not inside the request's
                // callback.
                homeSw.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting the page back to 1 makes the hot-goods callback clear the old goods
                // rather than append to them.
                pageIndex = 1;
                getIndex();
                getHotRecommend();
                homeSw.finishRefresh();
            }
        });
        return view;
    }

    // 获取热门推荐数据
    private void getHotRecommend() {
        // Query parameters: isLease false, labelCode "hot", and the current page number with a
        // page size of 20.
        Map<String, Object> param = new HashMap<>();
        param.put("isLease", false);
        param.put("labelCode", "hot");
        param.put("pageIndex", pageIndex);
        param.put("pageSize", pageSize);
        RetroFactory.getInstance()
                .getRecommendGoods(param)
                .compose(RxSchedulers.io_main(getContext()))
                .subscribeWith(new BaseSubscriber<RecommendGoodsBean>() {
                    @Override
                    public void onHandleSuccess(RecommendGoodsBean recommendGoodsBean) {
                        // Page 1 replaces the list, and later pages extend it. For example, page 1
                        // with 20 items gives 20, and page 2 with 20 more gives 40.
                        if (pageIndex == 1)
                            goods.clear();
                        // When the server reports no next page, load-more is switched off. A
                        // refresh switches it back on if the new page 1 reports more pages.
                        if (!recommendGoodsBean.isNextPage())
                            homeSw.setEnableLoadMore(false);
                        else
                            homeSw.setEnableLoadMore(true);
                        goods.addAll(recommendGoodsBean.getList());
                        homeAdapter.notifyDataSetChanged();
                    }
                });
    }

    // 获取首页数据的方法
    private void getIndex() {
        RetroFactory.getInstance()
                .getIndex()
                .compose(RxSchedulers.io_main(getContext()))
                .subscribeWith(new BaseSubscriber<IndexBean>() {
                    @Override
                    public void onHandleSuccess(IndexBean indexBean) {
                        // A count of 0 hides the badge with GONE. Any other count, such as 3,
                        // shows it.
                        nonReadMessage = indexBean.getNoReadCount();
                        messageHasRead.setVisibility(nonReadMessage == 0 ? View.GONE : View.VISIBLE);
                        // Banners and activity cards are each cleared and refilled, and then their
                        // adapters are told to redraw.
                        banners.clear();
                        banners.addAll(indexBean.getBanner());
                        bannerAdapter.notifyDataSetChanged();
                        qualitys.clear();
                        qualitys.addAll(indexBean.getActivity());
                        qualityAdapter.notifyDataSetChanged();
                    }
                });
    }

    // 优选活动recyclerView初始化
    private void initQulityRcv() {
        // Activity cards scroll horizontally.
        qualitys = new ArrayList<>();
        qualityRcv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        HashMap<String, Integer> displays = new HashMap<>();
        int qualityTopDecoration = DimensionUtil.dp2px(getContext(), 10);
        int qualityRightDecoration = DimensionUtil.dp2px(getContext(), 21);
        // Top, bottom and left spacing are all 10dp, while the first and last items get 21dp.
        displays.put("top_decoration", qualityTopDecoration);
        displays.put("bottom_decoration", qualityTopDecoration);
        displays.put("left_decoration", qualityTopDecoration);
        displays.put("first_item_decoration", qualityRightDecoration);
        displays.put("last_item_decoration", qualityRightDecoration);
        qualityRcv.addItemDecoration(new RecyclerViewSpacesItemDecoration(displays));
        qualityAdapter = new QualityActivitiesRcvAdapter(qualitys);
        qualityAdapter.setQualityClickListener(new RecyclerViewInterface.QualityClickListener() {
            @Override
            public void onClickListener(String json) {
                // The adapter passes a JSON string whose "type" field chooses where to go. Type 4
                // opens "data" as a URL in BannerDetailsActivity. Type 3 opens GoodsDetailActivity
                // with "data" as a goods id. Type 5 opens GeneralListActivity with goodsType 5,
                // and type 6 opens it with goodsType 1. Type 7 opens SweetMarketActivity. Any
                // other type does nothing.
                JsonParser parser = new JsonParser();
                JsonObject object = parser.parse(json).getAsJsonObject();
                int type = object.get("type").getAsInt();
                if (type == 4) {
                    String url = object.get("data").getAsString();
                    Intent intent = new Intent(getContext(), BannerDetailsActivity.class);
                    intent.putExtra("url", url);
                    getContext().startActivity(intent);
                } else if (type == 3) {
                    String goodsId = object.get("data").getAsString();
                    Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                    // Integer.parseInt throws NumberFormatException when "data" is not an integer
                    // string.
                    intent.putExtra("goodsId", Integer.parseInt(goodsId));
                    getContext().startActivity(intent);
                } else if (type == 5) {
                    Intent intent = new Intent(getContext(), GeneralListActivity.class);
                    intent.putExtra("goodsType", 5);
                    getContext().startActivity(intent);
                } else if (type == 6) {
                    Intent intent = new Intent(getContext(), GeneralListActivity.class);
                    intent.putExtra("goodsType", 1);
                    getContext().startActivity(intent);
                } else if (type == 7) {
                    Intent intent = new Intent(getContext(), SweetMarketActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });
        qualityRcv.setAdapter(qualityAdapter);
    }

    private void showNewUserDialog() {
        NewUserDialog newUserDialog = new NewUserDialog();
        // The new-user dialog is shown through getFragmentManager under the tag "newUser".
        newUserDialog.show(getFragmentManager(), "newUser");
    }

    // 初始化 RecyclerView
    private void initRecycylerView() {
        goods = new ArrayList<>();
        mRcv.setHasFixedSize(true);
        mRcv.setNestedScrollingEnabled(false);
        // Goods are laid out two per row.
        mRcv.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        int middleDecoration = DimensionUtil.dp2px(getContext(), 21);
        int bottomDecoration = DimensionUtil.dp2px(getContext(), 13);
        int topDecoration = DimensionUtil.dp2px(getContext(), 15);
        int bottomItemDecoration = DimensionUtil.dp2px(getContext(), 75);
        int topItemDecoration = DimensionUtil.dp2px(getContext(), 10);
        HashMap<String, Integer> displays = new HashMap<>();
        displays.put("top_item_decoration", topItemDecoration);
        displays.put("bottom_item_decoration", bottomItemDecoration);
        // The keys take variables with different names. bottom_decoration gets topDecoration
        // (15dp), middle_decoration gets bottomDecoration (13dp), and left and right both get
        // 21dp.
        displays.put("bottom_decoration", topDecoration);
        displays.put("middle_decoration", bottomDecoration);
        displays.put("left_decoration", middleDecoration);
        displays.put("right_decoration", middleDecoration);
        mRcv.addItemDecoration(new RecyclerViewSpacesItemDecoration(displays, 0));
        homeAdapter = new HomeRcvAdapter(goods);
        homeAdapter.setItemClickListener(new RecyclerViewInterface.ItemClickListener() {
            @Override
            public void onClickListener(int good) {
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", good);
                startActivity(intent);
            }
        });
        mRcv.setAdapter(homeAdapter);
    }

    // 初始化 banner
    public void initBanner() {
        banners = new ArrayList<>();
        // The banner is made as wide as the screen.
        int screenWidth = SystemArgumentsUtil.getScreenWidth(getContext());
        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        layoutParams.width = screenWidth;
        // The height keeps a 375:600 ratio to the width. For example, a width of 1080px gives 1080
        // / 375 × 600 = 1728px, and the int cast drops any fraction.
        layoutParams.height = (int) (((double) screenWidth / 375) * 600);
        mBanner.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams params = mBanner.getLayoutParams();
        params.width = screenWidth;
        params.height = (int) (((double) screenWidth / 375) * 600);
        mBanner.setLayoutParams(params);
        // The selected indicator bar is 50dp wide and the others are 25dp, with 21dp margins.
        int indicatorSelectedWidth = DimensionUtil.dp2px(getContext(), 50);
        int indicatorNormalWidth = DimensionUtil.dp2px(getContext(), 25);
        int indicatorMargin = DimensionUtil.dp2px(getContext(), 21);
        RectangleIndicator indicator = new RectangleIndicator(getContext());
        indicator.getIndicatorConfig().setNormalWidth(indicatorNormalWidth)
                .setSelectedWidth(indicatorSelectedWidth)
                .setGravity(0)
                .setMargins(new IndicatorConfig.Margins(indicatorMargin))
                .setNormalColor(getContext().getResources().getColor(R.color.indicatorNormalColorRes))
                .setSelectedColor(getContext().getResources().getColor(R.color.indicatorSelectedColorRes));
        mBanner.setIndicator(indicator);
        // The banner adapter shows the banners list, which getIndex fills later.
        bannerAdapter = new RcvBannerAdapter(banners);
        mBanner.setAdapter(bannerAdapter);
    }

    // 未登录时弹出登录对话框，否则打开消息页
    @OnClick(R.id.message)
    public void startMessage() {
        // Null user info is treated as not logged in.
        if (ExjApplication.getInstance().getUserInfoBean() == null) {
            loginDialog = new LoginDialog();
            loginDialog.setDialogLoginListener(new DialogInterface.onDialogLoginListener() {
                @Override
                public void onDialogLogin(String phone) {
                    // An empty phone number shows a toast, and no screen is opened. Otherwise the
                    // number is passed to UserLoginActivity.
                    if (phone.isEmpty()) {
                        ToastUtil.makeText(getContext(), "手机号码不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("phone", phone);
                    intent.setClass(getContext(), UserLoginActivity.class);
                    startActivity(intent);
                }
            });
            // The dialog is shown through the hosting activity's support fragment manager.
            loginDialog.show(getActivity().getSupportFragmentManager(), "login");
        } else {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            // Only whether unread messages exist is passed on, not the count itself.
            intent.putExtra("nonReadNum", nonReadMessage != 0);
            // Request code 3000 is the one onActivityResult checks before reloading.
            startActivityForResult(intent, 3000);
        }
    }

    public void refteshData() {

    }

    public void setOnScrolled(FragmentInterface.FragmentRcvScrolled onScrolled) {
        // The host's scroll listener is stored here and told by backToTop when the grid returns to
        // the top.
        this.onScrolled = onScrolled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the message page reloads the index, which updates the
        // unread badge.
        if (requestCode == 3000 && resultCode == Activity.RESULT_OK) {
            getIndex();
        }
    }

    public void backToTop() {
        // The grid jumps to its first item, and the listener, if one is set, is told false.
        mRcv.scrollToPosition(0);
        if (onScrolled != null)
            onScrolled.onScrolledListener(false);
    }
}
