/*
 * Shows one product's detail page. It reads the product id from intent extras or from the "id"
 * query parameter of a launching URI, fetches the product, and fills a square image banner, price
 * and sales text, a favourite indicator, an HTML description web view and a two-column grid of
 * similar products. initView creates the banner and grid lists before the request starts, and
 * showGoodsDetail later refills them and stores the response in mGoodsDetail, which the click
 * handlers need before they open dialogs. The spec dialog reports back through the callback
 * methods, which keep the chosen spec key and parameter map, update the spec label, add to the
 * cart or open order submission.
 */
package com.zalmetro.exj.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.adapter.recycleradapter.category.ClassifyGoodsAdapter;
import com.zalmetro.exj.dialog.ContactServiceDialog;
import com.zalmetro.exj.dialog.GoodsSkuSelectDialog;
import com.zalmetro.exj.dialog.ProductParameterDialog;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsBean;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsItemBean;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsSkuBean;
import com.zalmetro.exj.network.bean.sweet.SweetGoodsBean;
import com.zalmetro.exj.network.requestbean.FeeInfoRequest;
import com.zalmetro.exj.utils.AbAppUtil;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.SystemArgumentsUtil;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.RecyclerViewSpacesItemDecoration;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for the spec dialog's buy, cart, lease and selection callbacks and for the
 * scroll view, so all of them update this one screen's state.
 */
public class GoodsDetailActivity extends BaseActivity implements DialogInterface.DialogVerifyGoodsBuy , NestedScrollView.OnScrollChangeListener, GoodsSkuSelectDialog.OnLeaseGoodsListener{

    @BindView(R.id.btn_show_product_parameter)
    TextView showProductParameterBtn;

    @BindView(R.id.btn_select_goods_sku)
    TextView selectGoodsSkuBtn;

    @BindView(R.id.btn_add_cart)
    TextView addCartBtn;

    @BindView(R.id.btn_buy_now)
    TextView buyNowBtn;

    @BindView(R.id.btn_collection)
    LinearLayout collectionBtn;

    @BindView(R.id.btn_service_contract)
    LinearLayout serviceContractBtn;

    @BindView(R.id.nsv_goods_detail)
    NestedScrollView goodsDetailNsv;

    @BindView(R.id.ll_goods_detail_top_bar)
    LinearLayout goodsDetailTopBarLl;

    @BindView(R.id.banner_goods_detail)
    Banner goodsDetailBanner;

    @BindView(R.id.rv_similar_goods)
    RecyclerView similarGoodsRv;

    @BindView(R.id.wv_goods_detail)
    WebView goodsDetailWv;

    @BindView(R.id.tv_goods_detail_title)
    TextView goodsDetailTitleTv;

    @BindView(R.id.btn_lease)
    TextView leaseBtn;

    @BindView(R.id.tv_store_name)
    TextView storeNameTv;

    @BindView(R.id.tv_goods_amount)
    TextView goodsAmountTv;

    @BindView(R.id.tv_goods_old_amount)
    TextView goodsOldAmountTv;

    @BindView(R.id.tv_sale_num)
    TextView saleNumTv;

    @BindView(R.id.tv_goods_title)
    TextView goodsTitleTv;

    @BindView(R.id.tv_sku_num)
    TextView skuNumTv;

    @BindView(R.id.is_proprietary)
    TextView isProprietaryTv;

    @BindView(R.id.iv_is_collection)
    ImageView isCollectionIv;

    @BindView(R.id.tv_is_collection)
    TextView isCollectionTv;

    /**
     * Backing list of the banner adapter. It is created empty in initBanner and refilled in place
     * by showGoodsDetail, so the adapter keeps the same list instance.
     */
    private List<String> bannerImages;
    private BannerImageAdapter<String> bannerAdapter;

    /**
     * Backing list of the similar-goods adapter, created in initRcv and refilled in place when the
     * detail arrives.
     */
    private List<GoodsItemBean> listItems;
    private ClassifyGoodsAdapter adapter;

    private boolean isLike = false;

    /**
     * Zero means no id came in the extras; initView then tries the launching URI.
     */
    private int goodsId;
    private boolean isSweet;
    /**
     * Read from the extras only when isSweet is true; otherwise it stays null.
     */
    private SweetGoodsBean sweetGoods;

    /**
     * Last parameter map reported by the spec dialog through onGoodsParamSelected. It is handed to
     * every new dialog so each dialog receives the previous selection.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Last spec key reported through onGoodsSkuIdSelected. It is null until the first report and
     * is passed to each new dialog together with map.
     */
    private Integer key;

    /**
     * Null until the detail request succeeds. widgetClick returns early for every button except
     * customer service while it is null.
     */
    private GoodsBean mGoodsDetail;
    /**
     * When true, the favourite views are hidden, the lease button never shows, and buy-now and
     * add-to-cart send type 3.
     */
    private boolean isVip;

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initView(View view) {

        // Extras take priority. The URI is consulted only when no non-zero goodsId extra was
        // supplied.
        goodsId = getIntent().getIntExtra("goodsId",0);
        isSweet = getIntent().getBooleanExtra("isSweet",false);
        isVip = getIntent().getBooleanExtra("isVip",false);
        if(isSweet){
            sweetGoods = (SweetGoodsBean) getIntent().getSerializableExtra("sweetGoods");
        }
        // Example: a URI ending in "?id=42" sets goodsId to 42, while "?id=abc" or a missing id
        // closes the screen. With no URI at all, goodsId stays 0 and the request below still runs
        // with 0.
        if(goodsId == 0){
            Uri uri = getIntent().getData();
            if(uri != null){
                if(TextUtils.isEmpty(uri.getQueryParameter("id"))){
                    finish();
                    return;
                }else{
                    try {
                        goodsId = Integer.valueOf(uri.getQueryParameter("id"));
                    } catch (NumberFormatException e) {
                        finish();
                        return;
                    }
                }
            }
        }

        // Both lists and adapters must exist before the request, because the success callback
        // clears and refills them.
        initBanner();
        initRcv();

        // The response is delivered on the main thread through io_main, so showGoodsDetail can
        // touch views directly.
        RetroFactory.getInstance().getGoodsDetail(goodsId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<GoodsBean>() {

                    @Override
                    public void onHandleSuccess(GoodsBean goodsBean) {
                        showGoodsDetail(goodsBean);
                    }
                });

        showProductParameterBtn.setOnClickListener(this);
        selectGoodsSkuBtn.setOnClickListener(this);
        buyNowBtn.setOnClickListener(this);
        addCartBtn.setOnClickListener(this);
        collectionBtn.setOnClickListener(this);
        serviceContractBtn.setOnClickListener(this);
        leaseBtn.setOnClickListener(this);
        // The title stays hidden until onScrollChange sees the page scrolled past half the banner.
        goodsDetailTitleTv.setVisibility(View.INVISIBLE);
        goodsDetailNsv.setOnScrollChangeListener(this);
    }

    /**
     * Fills every view from one response. It expects at least one entry in getGoodsSkuVos, since
     * the first entry supplies both prices.
     */
    private void showGoodsDetail(GoodsBean goodsDetail){
        this.mGoodsDetail = goodsDetail;
        bannerImages.clear();
        // The banner field is a comma-separated list of image paths. Example: "a.jpg,b.jpg" gives
        // two banner pages, each loaded from NetConfig.imageUrl plus the path.
        String[] strings = goodsDetail.getBanner().split(",");
        bannerImages.addAll(Arrays.asList(strings));
        bannerAdapter.notifyDataSetChanged();

        isProprietaryTv.setVisibility(goodsDetail.getProprietary()?View.VISIBLE:View.GONE);
        storeNameTv.setVisibility(goodsDetail.getProprietary()?View.GONE:View.VISIBLE);
        storeNameTv.setText(goodsDetail.getStoreName());
        goodsAmountTv.setText(goodsDetail.getGoodsSkuVos().get(0).getMemberPrice());
        goodsOldAmountTv.setText("￥ "+goodsDetail.getGoodsSkuVos().get(0).getStorePrice());
        // The shown monthly sales add real and virtual counts. Example: 30 sold plus 100 virtual
        // shows 130.
        saleNumTv.setText("月销量 "+(goodsDetail.getSaleNum() + goodsDetail.getVirtualSaleNum()));
        goodsTitleTv.setText(goodsDetail.getTitle());
        skuNumTv.setText("共有"+goodsDetail.getGoodsSkuVos().size()+"款规格可选");

        // The icon and text are still set below, so they are only hidden, not left unset.
        if(isVip){
            isCollectionIv.setVisibility(View.GONE);
            isCollectionTv.setVisibility(View.GONE);
        }

        if(goodsDetail.getCollect()){
            isCollectionIv.setImageResource(R.drawable.vector_collected_in_goods_detail);
            isCollectionTv.setText("已收藏");
        }else {
            isCollectionIv.setImageResource(R.drawable.vector_collect_in_goods_detail);
            isCollectionTv.setText("收藏");
        }

        // A null lease flag is treated like false: the cart button shows and the lease button is
        // hidden.
        if (goodsDetail.getLease() != null) {
            if (goodsDetail.getLease()) {
                leaseBtn.setVisibility(View.VISIBLE);
                addCartBtn.setVisibility(View.GONE);
            }else{
                leaseBtn.setVisibility(View.GONE);
                addCartBtn.setVisibility(View.VISIBLE);
            }
        }else {
            leaseBtn.setVisibility(View.GONE);
            addCartBtn.setVisibility(View.VISIBLE);
        }

        // Runs after the lease check so that VIP mode always wins over a lease product.
        if(isVip){
            leaseBtn.setVisibility(View.GONE);
            addCartBtn.setVisibility(View.VISIBLE);
        }

        buyNowBtn.setVisibility(View.VISIBLE);
        listItems.clear();
        // Similar goods replace the previous grid contents rather than being appended.
        listItems.addAll(goodsDetail.getSimilarGoods());
        adapter.notifyDataSetChanged();

        WebSettings webSettings = goodsDetailWv.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The web view consumes all touches, so it does not react to user input
        goodsDetailWv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        // The description HTML is inserted raw into the body. The style block stretches every
        // image to the view width with proportional height and removes the top margin of
        // paragraphs.
        String detail = goodsDetail.getGoodsDetail();
        String str = "<!DOCTYPE html PUBLIC "
                + "\"-//W3C//DTD XHTML 1.0 Transitional//EN\" "
                + "\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"
                + "<html xmlns=\"http://www.w3.org/1999/xhtml\">"
                + "<head>"
                + "<title>title</title>"
                + "<style type=\"text/css\">\n" +
                "img{\n" +
                "width:100%;\n" +
                "height:auto;\n" +
                "}\n" +
                "p{\n" +
                "margin-top:0px;\n" +
                "}\n" +
                "</style>"
                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>"
                + "<meta name=\"viewport\"" + " content=\"width=device-width,user-scalable=no\"/>"
                + "</head>"
                + "<body style=\"margin: 0; padding: 0 ; background-color:#F0F0F0\" >"
                + detail
                + "</body></html>";
        // With a null base URL, relative links in the description have no base to resolve against.
        goodsDetailWv.loadDataWithBaseURL(null, str, "text/html", "UTF-8", "");
    }

    /**
     * Sizes the banner as a square the width of the screen. Example: a 1080 px wide screen gives a
     * 1080 by 1080 banner, which onScrollChange then uses for its threshold.
     */
    private void initBanner(){
        bannerImages = new ArrayList<>();

        int screenWidth = SystemArgumentsUtil.getScreenWidth(this);
        ViewGroup.LayoutParams params = goodsDetailBanner.getLayoutParams();
        params.width = screenWidth;
        params.height = screenWidth;
        goodsDetailBanner.setLayoutParams(params);

        bannerAdapter = new BannerImageAdapter<String>(bannerImages) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(GoodsDetailActivity.this).load(NetConfig.imageUrl + data).into(holder.imageView);
            }
        };

        goodsDetailBanner.setAdapter(bannerAdapter)
                .setIndicator(new CircleIndicator(this))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setIndicatorMargins(new IndicatorConfig.Margins(
                        0, 0, DimensionUtil.dp2px(this, 30), DimensionUtil.dp2px(this, 25)))
                .setIndicatorWidth(DimensionUtil.dp2px(this, 3), DimensionUtil.dp2px(this, 5))
                .setIndicatorSpace(DimensionUtil.dp2px(this, 5))
                .setIndicatorNormalColor(getResources().getColor(R.color.indicatorNormalColorRes))
                .setIndicatorSelectedColor(getResources().getColor(R.color.indicatorSelectedColorRes));
    }

    private void initRcv(){
        listItems = new ArrayList<>();
        // Two columns, vertical scrolling. The decoration map keys below are read by
        // RecyclerViewSpacesItemDecoration.
        similarGoodsRv.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        HashMap<String, Integer> decorationInfo = new HashMap<>();
        decorationInfo.put("left_decoration", DimensionUtil.dp2px(this, 16));
        decorationInfo.put("right_decoration", DimensionUtil.dp2px(this, 16));
        decorationInfo.put("middle_decoration", DimensionUtil.dp2px(this, 11));
        decorationInfo.put("bottom_decoration", DimensionUtil.dp2px(this, 10));
        decorationInfo.put("top_item_decoration", DimensionUtil.dp2px(this, 20));
        decorationInfo.put("bottom_item_decoration", DimensionUtil.dp2px(this, 20));
        RecyclerViewSpacesItemDecoration decoration = new RecyclerViewSpacesItemDecoration(decorationInfo);
        similarGoodsRv.addItemDecoration(decoration);
        adapter = new ClassifyGoodsAdapter(listItems);
        // Tapping a similar product opens another instance of this same screen with that product's
        // id, stacked on top of the current one.
        adapter.setOnItemClickListener(new RecyclerViewInterface.ItemClickListener() {

            @Override
            public void onClickListener(int id) {
                Intent intent = new Intent(GoodsDetailActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsId", id);
                startActivity(intent);
            }
        });
        similarGoodsRv.setAdapter(adapter);
    }

    @Override
    public void widgetClick(View v) {
        //详情未加载时没有可选的规格和参数
        if (mGoodsDetail == null && v.getId() != R.id.btn_service_contract) {
            return;
        }
        // Every case except customer service dereferences mGoodsDetail, which the guard above
        // ensures is set.
        switch (v.getId()) {

            case R.id.btn_show_product_parameter:
                new ProductParameterDialog(mGoodsDetail.getGoodsPropVos()).show(getSupportFragmentManager(), "parameterDialog");
                break;

            // Spec selection, add to cart and buy now all open the same dialog; which action
            // follows is decided by the callback the dialog calls.
            case R.id.btn_select_goods_sku:
            case R.id.btn_add_cart:
            case R.id.btn_buy_now:
                GoodsSkuSelectDialog dialog = new GoodsSkuSelectDialog(mGoodsDetail,map,key,isVip);
                dialog.setDialogVerifyGoodsBuy(this);
                dialog.show(getSupportFragmentManager(), "skuDialog");
                break;

            case R.id.btn_collection:
                // Without stored user info the user is sent to login instead of changing the
                // favourite.
                if(ExjApplication.getInstance().getUserInfoBean() == null){
                    startActivity(LoginNewActivity.class);
                }else{
                    collectionGoods();
                }
                break;

            case R.id.btn_service_contract:
                contractService();
                break;
            case R.id.btn_lease:
                // Same dialog as for buying, but in lease mode and with this activity also set as
                // the lease listener, so confirmation arrives in onLeaseGoodsClick.
                GoodsSkuSelectDialog sku = new GoodsSkuSelectDialog(mGoodsDetail,map,key,isVip);
                sku.setLease(true);
                sku.setOnLeaseGoodsListener(this);
                sku.setDialogVerifyGoodsBuy(this);
                sku.show(getSupportFragmentManager(), "skuDialog");
                break;
        }
    }

    /**
     * The icon and label are set from the collect flag in the server response, not flipped
     * locally, so the screen shows whatever state the server reports.
     */
    private void collectionGoods() {
        RetroFactory.getInstance()
                .isCollect(mGoodsDetail.getId())
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<GoodsBean>() {

                    @Override
                    public void onHandleSuccess(GoodsBean goodsBean) {
                        if(goodsBean.getCollect()){
                            isCollectionIv.setImageResource(R.drawable.vector_collected_in_goods_detail);
                            isCollectionTv.setText("已收藏");
                        }else{
                            isCollectionIv.setImageResource(R.drawable.vector_collect_in_goods_detail);
                            isCollectionTv.setText("收藏");
                        }
                    }
                });
    }

    @Override
    public void onLeaseGoodsClick(GoodsBean goodsBean, int skuId, int num) {
        List<FeeInfoRequest.GoodListBean> goodListBeans = new ArrayList<>();
        FeeInfoRequest.GoodListBean goodsParameter = new FeeInfoRequest.GoodListBean();
        goodsParameter.setNum(num);
        goodsParameter.setSkuId(skuId);
        goodListBeans.add(goodsParameter);
        Intent intent = new Intent(this, SubmitOrderActivity.class);
        intent.putExtra("buyType", 2);
        intent.putExtra("type", 2);
        intent.putExtra("goodListBeans", (Serializable) goodListBeans);
        startActivity(intent);
    }

    @Override
    public void onGoodsBuyNowVerifyCliclListener(GoodsBean goodsBean, int skuId, int num) {
        List<FeeInfoRequest.GoodListBean> goodListBeans = new ArrayList<>();
        FeeInfoRequest.GoodListBean goodsParameter = new FeeInfoRequest.GoodListBean();
        goodsParameter.setNum(num);
        int userGrade = ExjApplication.getInstance().getUserGrade();
        if(userGrade == 2){
            goodsParameter.setSkuId(skuId);
        }else{
            goodsParameter.setSkuId(skuId);
        }
        goodListBeans.add(goodsParameter);
        Intent intent = new Intent(this, SubmitOrderActivity.class);
        intent.putExtra("buyType", 2);
        intent.putExtra("goodListBeans", (Serializable) goodListBeans);
        if(isVip){
            intent.putExtra("type", 3);
        }
        startActivity(intent);
    }

    @Override
    public void onGoodsAddCartVerifyCliclListener(int num, int skuId, int type) {
        // This local map is separate from the map field, so adding to the cart does not overwrite
        // the selection kept for the dialog.
        Map<String,Object> map = new HashMap<>();
        map.put("num",num);
        map.put("skuId",skuId);
        if(isVip){
            map.put("type",3);
        }else{
            map.put("type",type);
        }
        RetroFactory.getInstance()
                .addCart(map)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber() {
                    @Override
                    public void onHandleSuccess(Object o) {
                        ToastUtil.makeText(GoodsDetailActivity.this, "已添加", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onGoodsBuyUseSweetClickListener(SweetGoodsBean goodsBean, int num, int type){
    }

    @Override
    public void onGoodsSkuIdSelected(Integer key, String goodsSkuValues) {
        this.key = key;
        if(goodsSkuValues.isEmpty()){
            skuNumTv.setText("共有"+mGoodsDetail.getGoodsSkuVos().size()+"款规格可选");
        }else{
            skuNumTv.setText("已选-"+ goodsSkuValues);
        }
    }

    @Override
    public void onGoodsParamSelected(Map<String, Object> map) {
        this.map = map;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The bar switches at half the banner's height. Example: a 1080 px banner turns the bar
        // opaque white with the title visible at scrollY 540 and back to transparent below it.
        if(scrollY >= goodsDetailBanner.getMeasuredHeight()/2){
            goodsDetailTopBarLl.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            goodsDetailTitleTv.setVisibility(View.VISIBLE);
        }else{
            goodsDetailTopBarLl.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            goodsDetailTitleTv.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000 && AbAppUtil.hasAllPermissionsGranted(grantResults)) {
            contractService();
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.parse("package:" + this.getPackageName()));
            startActivity(localIntent);
            this.finish();
        }
    }

    /**
     * Reached again from onRequestPermissionsResult after the call permission is granted. The
     * dialog is shown only when requestPermissions returns true.
     */
    private void contractService(){
        if (AbAppUtil.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1000)) {
            ContactServiceDialog dialog = new ContactServiceDialog("010-00000000");
            dialog.setContactServiceListener(new DialogInterface.ContactServiceListener() {

                @Override
                public void onContactClick(String service) {
                    // The dialog hands back the selected service number, and the call action is
                    // started with it.
                    AbAppUtil.showActionCall(GoodsDetailActivity.this, service);
                }
            });
            dialog.show(getSupportFragmentManager(), "dialog");
        }
    }


    @Override
    public void doBusiness() {

    }
}
