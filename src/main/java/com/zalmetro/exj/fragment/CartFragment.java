/*
 * Shows a shopping cart of stores and their goods, fetched by cart type, and keeps selection,
 * totals and the manage/pay footer in step. Each fetch goes through getCartList: first load,
 * refresh, pull-to-refresh and the reload after a delete. getCartList replaces mData in place,
 * resets the select-all flag and then calls getAllAmount. getAllAmount is the only method that
 * rebuilds cartIds from the selected goods, so the delete request and the checkout intent both use
 * whatever its last pass collected. The adapter's store and goods callbacks and the select-all
 * image all end in getAllAmount, which keeps the total, the checkout count and cartIds current.
 */
package com.zalmetro.exj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.YzBaseFragment;
import com.zalmetro.exj.activity.SubmitOrderActivity;
import com.zalmetro.exj.adapter.recycleradapter.CartGoodsRcvAdapter;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.newbean.cart.CartGoodsBean;
import com.zalmetro.exj.network.bean.newbean.cart.CartResult;
import com.zalmetro.exj.network.bean.newbean.cart.StoreBean;
import com.zalmetro.exj.utils.BigDecimalUtil;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.RecyclerViewSpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CartFragment extends YzBaseFragment implements OnRefreshListener {

    @BindView(R.id.cart_rcv)
    RecyclerView cartRcv;

    @BindView(R.id.goods_manager_switch)
    TextView goodsManagerSw;

    @BindView(R.id.non_data)
    LinearLayout nonData;

    @BindView(R.id.cart_sr)
    SmartRefreshLayout cartSr;

    @BindView(R.id.ll_manager_group)
    LinearLayout managerGroupLl;

    @BindView(R.id.ll_pay_group)
    LinearLayout payGroupLl;

    @BindView(R.id.iv_is_all_selected)
    ImageView isAllSelectedIv;

    @BindView(R.id.tv_all_amount)
    TextView allAmountTv;

    @BindView(R.id.btn_buy_now)
    TextView buyNowBtn;

    @BindView(R.id.btn_delete_cart)
    TextView deleteCartBtn;

    //该购物车中所有商品总数
    @BindView(R.id.textView7)
    TextView allGoodsNumTv;

    private List<Integer> positions;

    private CartGoodsRcvAdapter adapter;
    /**
     * Shared with the adapter by reference. It is cleared and refilled in place and only assigned
     * in initCartRv, so notifyDataSetChanged sees the new content.
     */
    private List<StoreBean> mData;

    /**
     * Mirrors the select-all image. It is set from store flags, goods flags or a tap, and reset to
     * false on each successful fetch.
     */
    private boolean isAllSelect = false;
    private boolean isManager = false;

    /**
     * Ids of the currently selected goods, rebuilt only by getAllAmount. The delete and checkout
     * actions read it, and checkout passes it to the order page as a Serializable ArrayList.
     */
    private List<Integer> cartIds = new ArrayList<>();

    /**
     * Cart type sent to the server and to the order page. It stays 1 unless a value arrives
     * through the constructor's arguments.
     */
    private int type = 1;

    //系统重建页面时用，类型从参数里取回
    public CartFragment() {
    }

    /**
     * Stores type in the arguments bundle as well as the field. This lets init restore it after
     * the system recreates the fragment through the no-argument constructor.
     */
    public CartFragment(Integer type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public void init(View root) {
        // Without arguments, as with the no-argument constructor, type keeps its default of 1.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        initCartRv();
        payGroupLl.setVisibility(View.VISIBLE);
        managerGroupLl.setVisibility(View.GONE);
        cartSr.setOnRefreshListener(this);
        //购物车商品管理
        goodsManagerSw.setOnClickListener(this);
        buyNowBtn.setOnClickListener(this);

        isAllSelectedIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag must be flipped before makeAllSelected runs, because that method copies
                // the current flag onto every store and item. Only the image differs between the
                // two branches.
                isAllSelect = !isAllSelect;
                if (isAllSelect) {
                    isAllSelectedIv.setImageResource(R.drawable.vector_btn_cart_is_selected);
                    makeAllSelected();
                } else {
                    isAllSelectedIv.setImageResource(R.drawable.vector_btn_cart_non_selected);
                    makeAllSelected();
                }
            }
        });

        deleteCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cartIds reflects the last getAllAmount pass, so an empty list means nothing is
                // ticked.
                if (cartIds.size() == 0) {
                    ToastUtil.makeText(getContext(), "未选中商品", Toast.LENGTH_SHORT).show();
                } else {
                    delectCartGoods();
                }
            }
        });
    }

    private void delectCartGoods() {
        // Joins the ids with commas, with no leading comma before the first id. For example, [5,
        // 9, 12] becomes "5,9,12".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cartIds.size(); i++) {
            if (i == 0) {
                sb.append(cartIds.get(i));
            } else {
                sb.append("," + String.valueOf(cartIds.get(i)));
            }
        }
        RetroFactory.getInstance()
                .deleteCartGoods(sb.toString())
                .compose(RxSchedulers.io_main(getContext()))
                .subscribeWith(new BaseSubscriber() {
                    @Override
                    public void onHandleSuccess(Object networkResult) {
                        // After a successful delete, the footer returns to pay mode and the list
                        // is reloaded. The reload also recomputes the totals and cartIds.
                        goodsManagerSw.setText("管理");
                        payGroupLl.setVisibility(View.VISIBLE);
                        managerGroupLl.setVisibility(View.GONE);
                        getCartList();
                    }
                });
    }

    /**
     * Pushes isAllSelect onto every store and every goods item, then redraws the whole list and
     * recomputes the total.
     */
    private void makeAllSelected() {
        for (StoreBean storeBean : mData) {
            storeBean.setSelect(isAllSelect);
            for (CartGoodsBean cartGoodsBean : storeBean.getGoodsList()) {
                cartGoodsBean.setSelect(isAllSelect);
            }
        }

        adapter.notifyDataSetChanged();
        getAllAmount();
    }

    private void initCartRv() {
        mData = new ArrayList<>();

        cartRcv.setLayoutManager(new LinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false));
        // Sets item spacing of 10 dp above, 20 dp below and 16 dp on each side, converted to
        // pixels for the current screen density.
        int bottomSpacing = DimensionUtil.dp2px(getContext(), 20);
        int topSpacing = DimensionUtil.dp2px(getContext(), 10);
        int margin = DimensionUtil.dp2px(getContext(), 16);

        HashMap<String, Integer> spaceMap = new HashMap<>();
        spaceMap.put("top_decoration", topSpacing);
        spaceMap.put("bottom_item_decoration", bottomSpacing);
        spaceMap.put("left_decoration", margin);
        spaceMap.put("right_decoration", margin);

        cartRcv.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceMap));

        adapter = new CartGoodsRcvAdapter(mData);
        adapter.setOnCartStoreSelectListener(new CartGoodsRcvAdapter.OnCartStoreSelectListener() {
            @Override
            public void onCartStoreSelected(StoreBean storeBean, int position, boolean isSelected) {
                // Select-all becomes true only if every store is selected. The first unselected
                // store clears it and returns early. With an empty cart the loop finds nothing, so
                // the image shows as selected.
                getAllAmount();

                isAllSelect = true;
                for (StoreBean mDatum : mData) {
                    if (!mDatum.isSelect()) {
                        isAllSelect = false;
                        isAllSelectedIv.setImageResource(R.drawable.vector_btn_cart_non_selected);
                        return;
                    }
                }
                isAllSelectedIv.setImageResource(R.drawable.vector_btn_cart_is_selected);
            }

            @Override
            public void onCartStoreChanged(int position) {
                // Unlike the store callback, this checks each goods item rather than the store
                // flags. Any single unticked item clears select-all and returns early.
                getAllAmount();

                for (StoreBean mDatum : mData) {
                    for (CartGoodsBean goodsBean : mDatum.getGoodsList()) {
                        if (!goodsBean.isSelect()) {
                            isAllSelect = false;
                            isAllSelectedIv.setImageResource(R.drawable.vector_btn_cart_non_selected);
                            return;
                        }
                    }
                }
                isAllSelect = true;
                isAllSelectedIv.setImageResource(R.drawable.vector_btn_cart_is_selected);
            }
        });
        cartRcv.setAdapter(adapter);
    }

    /**
     * 获取所有选中sku下单的最终金额
     */
    private void getAllAmount() {
        // Counts each selected item once regardless of its quantity, but adds the
        // BigDecimalUtil.mul product of price and goodsNum to the total. Members, meaning a user
        // grade above 0, are priced at memberPrice; everyone else at storePrice.
        BigDecimal allAmount = new BigDecimal(0);
        int selectGoodsNum = 0;
        // cartIds is cleared first so that it matches exactly the items marked selected in this
        // pass.
        cartIds.clear();
        for (StoreBean storeBean : mData) {
            for (CartGoodsBean cartGoodsBean : storeBean.getGoodsList()) {
                if (cartGoodsBean.isSelect()) {
                    selectGoodsNum++;

                    cartIds.add(cartGoodsBean.getId());
                    // A selected item with no sku still counts towards the checkout number and
                    // cartIds, but adds nothing to the total.
                    if (cartGoodsBean.getSku() != null) {
                        if (ExjApplication.getInstance().getUserGrade() > 0) {
                            allAmount = allAmount.add(BigDecimalUtil.mul(new BigDecimal(cartGoodsBean.getSku().getMemberPrice()), new BigDecimal(cartGoodsBean.getGoodsNum())));
                        } else {
                            allAmount = allAmount.add(BigDecimalUtil.mul(new BigDecimal(cartGoodsBean.getSku().getStorePrice()), new BigDecimal(cartGoodsBean.getGoodsNum())));
                        }
                    }
                }
            }
        }
        // The checkout label shows the number of selected lines; for example, three ticked items
        // show 结算(3).
        buyNowBtn.setText("结算(" + selectGoodsNum + ")");
        allAmountTv.setText(allAmount.toString());
    }

    @Override
    public void loadNet() {
        getCartList();
    }

    @Override
    public void refreshNet() {
        getCartList();
    }

    /**
     * 获取购物车数据
     */
    private void getCartList() {
        RetroFactory.getInstance()
                .getCartList(type)
                .compose(RxSchedulers.io_main(getContext()))
                .subscribeWith(new BaseSubscriber<CartResult>() {
                    @Override
                    public void onHandleSuccess(CartResult result) {
                        // The check means finishRefresh runs only when a pull-to-refresh is
                        // actually in progress, since loadNet and the reload after a delete also
                        // land here.
                        if (cartSr.isRefreshing()) {
                            cartSr.finishRefresh();
                        }
                        // mData is cleared and refilled in place because the adapter holds this
                        // same list. Select-all is reset because the new items replace any earlier
                        // selection.
                        mData.clear();
                        mData.addAll(result.getList());
                        isAllSelect = false;
                        isAllSelectedIv.setImageResource(R.drawable.vector_btn_cart_non_selected);
                        adapter.notifyDataSetChanged();

                        if (mData.size() == 0) {
                            nonData.setVisibility(View.VISIBLE);
                        } else {
                            nonData.setVisibility(View.GONE);
                        }
                        // Order matters here: the list must be refilled before counting and
                        // totalling, and getAllAmount then recomputes cartIds from the new items.
                        getAllGoodsNum(result);
                        getAllAmount();
                    }

                    @Override
                    public void onHandleError(int code, String errorString) {
                        super.onHandleError(code, errorString);
                        if (cartSr.isRefreshing()) {
                            cartSr.finishRefresh();
                        }
                        // On error the empty view is shown, but mData and the adapter keep their
                        // previous content.
                        nonData.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Counts goods entries, not quantities. For example, two entries with goodsNum 3 each give 2.
     */
    private void getAllGoodsNum(CartResult result) {
        int num = 0;
        for (StoreBean storeBean : result.getList()) {
            for (CartGoodsBean goodBean : storeBean.getGoodsList()) {
                num ++;
            }
        }
        allGoodsNumTv.setText("共"+num+"件宝贝");
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.goods_manager_switch:
                // The mode is held only in the label text: 管理 means pay mode is showing. Changing
                // that label text therefore changes which branch runs.
                if (goodsManagerSw.getText().toString().equals("管理")) {
                    goodsManagerSw.setText("完成");
                    payGroupLl.setVisibility(View.GONE);
                    managerGroupLl.setVisibility(View.VISIBLE);
                } else {
                    goodsManagerSw.setText("管理");
                    payGroupLl.setVisibility(View.VISIBLE);
                    managerGroupLl.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_buy_now:
                if (cartIds.size() == 0) {
                    ToastUtil.makeText(getContext(), "未选中商品", Toast.LENGTH_SHORT).show();
                } else {
                    //跳转到下单页
                    Intent intent = new Intent(getContext(), SubmitOrderActivity.class);
                    // Passes buyType 1, the cart type and the selected ids. The Serializable cast
                    // works because cartIds is an ArrayList.
                    intent.putExtra("buyType", 1);
                    intent.putExtra("type", type);
                    intent.putExtra("cartIdList", (Serializable) cartIds);
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getCartList();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_cart;
    }
}
