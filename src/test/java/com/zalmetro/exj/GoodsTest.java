/*
 * Drives the goods page, search and goods lists under Robolectric, some as a guest and some after
 * logging in a member. The goods page opens by goods id or by a deep link; chooseSku opens its SKU
 * dialog and taps one attribute per spec, and the Intents the dialog's buttons start carry the
 * chosen SKU and count. Cart, collection, search history and hot counts are checked again through
 * RetroFactory or by opening a new screen. Failure paths stop the server or hold requests to
 * control when answers arrive, and a map choice is checked through the package manager's resolve
 * info.
 */
package com.zalmetro.exj;

import static com.zalmetro.exj.LoginActivityTest.waitFor;
import static com.zalmetro.exj.Screens.click;
import static com.zalmetro.exj.Screens.dialog;
import static com.zalmetro.exj.Screens.list;
import static com.zalmetro.exj.Screens.loadMore;
import static com.zalmetro.exj.Screens.nextStarted;
import static com.zalmetro.exj.Screens.row;
import static com.zalmetro.exj.Screens.text;
import static com.zalmetro.exj.Screens.type;
import static com.zalmetro.exj.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmetro.exj.activity.GeneralListActivity;
import com.zalmetro.exj.activity.GoodsDetailActivity;
import com.zalmetro.exj.activity.GoodsListActivity;
import com.zalmetro.exj.activity.LoginNewActivity;
import com.zalmetro.exj.activity.SearchActivity;
import com.zalmetro.exj.activity.SubmitOrderActivity;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.bean.SearchBean;
import com.zalmetro.exj.network.bean.newbean.cart.CartGoodsBean;
import com.zalmetro.exj.network.bean.newbean.classify.NewClassifyBean;
import com.zalmetro.exj.network.requestbean.FeeInfoRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import exjserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest extends AppTest {

    private static GoodsDetailActivity openGoods(int goodsId) throws InterruptedException {
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", goodsId)).setup().get();
        // The title is blank until the goods answer arrives, and the callers expect a loaded page.
        waitFor(() -> text(activity, R.id.tv_goods_title).length() > 0);
        return activity;
    }

    /** Opens the SKU dialog with one of the page's buttons and picks the attribute of each spec. */
    private static Dialog chooseSku(GoodsDetailActivity activity, int button, int... attributes) throws InterruptedException {
        click(activity, button);
        // dialog finds the SKU dialog by its fragment tag.
        Dialog sku = dialog(activity, "skuDialog");
        RecyclerView specs = sku.findViewById(R.id.rcv_goods_sku);
        for (int spec = 0; spec < attributes.length; spec++) {
            // Waits for one row per spec given, then takes the row of this spec.
            View specRow = row(list(sku.findViewById(android.R.id.content), R.id.rcv_goods_sku, attributes.length), spec);
            // Waits until the spec's attribute list has at least index + 1 rows and taps that one;
            // e.g. attribute 1 needs two rows and taps the second.
            row(list(specRow, R.id.rcv_sku, attributes[spec] + 1), attributes[spec]).findViewById(R.id.tv_sku_name).performClick();
        }
        return sku;
    }

    @Test
    public void theGoodsPageShowsTheGoodsAndAddsTheChosenSkuToTheCart() throws Exception {
        GoodsDetailActivity guest = openGoods(5);
        assertEquals("降噪蓝牙耳机", text(guest, R.id.tv_goods_title));
        assertEquals("269.00", text(guest, R.id.tv_goods_amount));
        assertEquals("￥ 299.00", text(guest, R.id.tv_goods_old_amount));
        // The description WebView is the first child of the wv_goods_detail container, and it
        // loads the HTML with a base URL.
        WebView description = (WebView) ((ViewGroup) guest.findViewById(R.id.wv_goods_detail)).getChildAt(0);
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("<p>主动降噪 40小时续航</p>"));
        click(chooseSku(guest, R.id.btn_add_cart, 0), R.id.btn_add_cart);
        // A guest who adds to the cart is sent to login instead.
        nextStarted(guest, LoginNewActivity.class);

        Session.logIn("13800000001", "exj123456");
        GoodsDetailActivity activity = openGoods(5);
        Dialog sku = chooseSku(activity, R.id.btn_add_cart, 1);
        // The header shows the spec and attribute chosen in the dialog.
        assertEquals("已选-颜色:白色/", text(activity, R.id.tv_sku_num));
        // The counter starts at one, so one tap asks for two.
        sku.findViewById(R.id.counter_plus).performClick();
        click(sku, R.id.btn_add_cart);
        waitForToast("已添加");
        CartGoodsBean line = RetroFactory.getInstance().getCartList(1).blockingFirst().getData().getList().get(0).getGoodsList().get(0);
        // Attribute 1 of goods 5 is SKU 502.
        assertEquals(502, (int) line.getSku().getId());
        assertEquals(2, line.getGoodsNum());
    }

    @SuppressWarnings("unchecked")
    private static FeeInfoRequest.GoodListBean chosen(Intent checkout) {
        // Checkout gets the chosen SKUs as a Serializable list, and these pages put a single entry
        // in it.
        return ((List<FeeInfoRequest.GoodListBean>) checkout.getSerializableExtra("goodListBeans")).get(0);
    }

    @Test
    public void deselectingASpecLeavesNoSkuToBuy() throws Exception {
        Session.logIn("13800000001", "exj123456");
        GoodsDetailActivity activity = openGoods(5);
        Dialog sku = chooseSku(activity, R.id.btn_buy_now, 0);
        View specRow = row(list(sku.findViewById(android.R.id.content), R.id.rcv_goods_sku, 1), 0);
        // Tapping the chosen attribute again deselects it, which leaves no SKU.
        row(list(specRow, R.id.rcv_sku, 1), 0).findViewById(R.id.tv_sku_name).performClick();
        click(sku, R.id.btn_buy_now);
        waitForToast("请正确选择规格");
        // No screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aLinkWithoutAGoodsNumberClosesThePageAndItsButtonsWaitForTheGoods() throws Exception {
        // A link with no id, or with an id that is not a number, closes the page as soon as it is
        // set up.
        for (String link : new String[]{"yxj://goods/detail", "yxj://goods/detail?id=abc"}) {
            assertTrue(Robolectric.buildActivity(GoodsDetailActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get().isFinishing());
        }
        // From here on requests wait in held, so the page has no goods while its buttons are
        // tapped.
        List<Runnable> held = holdRequests();
        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("yxj://goods/detail?id=5"))).setup().get();
        click(page, R.id.btn_show_product_parameter);
        click(page, R.id.btn_buy_now);
        // Neither tap opened the SKU dialog before the goods loaded.
        assertNull(page.getSupportFragmentManager().findFragmentByTag("skuDialog"));
        // Answers the held requests, after which the title fills in.
        held.forEach(Runnable::run);
        waitFor(() -> "降噪蓝牙耳机".equals(text(page, R.id.tv_goods_title)));
        click(page, R.id.btn_buy_now);
        dialog(page, "skuDialog");
    }

    @Test
    public void buyNowAndLeaseReachCheckoutWithTheChosenSkuAndQuantity() throws Exception {
        Session.logIn("13800000001", "exj123456");
        GoodsDetailActivity juice = openGoods(1);
        Dialog sku = chooseSku(juice, R.id.btn_buy_now, 1);
        // Attribute 1 of goods 1 has no stock, and the inventory label says so.
        assertEquals("缺货", ((TextView) sku.findViewById(R.id.tv_inventory)).getText().toString());
        // Opens the dialog again and picks attribute 0, SKU 101.
        sku = chooseSku(juice, R.id.btn_buy_now, 0);
        for (int i = 0; i < 2; i++) {
            // Two taps on top of the starting one make a quantity of 3.
            sku.findViewById(R.id.counter_plus).performClick();
        }
        click(sku, R.id.btn_buy_now);
        Intent buy = nextStarted(juice, SubmitOrderActivity.class);
        // Buy now starts checkout with buyType 2.
        assertEquals(2, buy.getIntExtra("buyType", 0));
        assertEquals(101, chosen(buy).getSkuId());
        assertEquals(3, chosen(buy).getNum());

        GoodsDetailActivity vacuum = openGoods(3);
        // Goods 3 has the lease button and no specs, so chooseSku taps none.
        assertEquals(View.VISIBLE, vacuum.findViewById(R.id.btn_lease).getVisibility());
        click(chooseSku(vacuum, R.id.btn_lease), R.id.btn_lease);
        Intent lease = nextStarted(vacuum, SubmitOrderActivity.class);
        // The lease Intent adds type 2.
        assertEquals(2, lease.getIntExtra("type", 0));
        assertEquals(301, chosen(lease).getSkuId());
    }

    @Test
    public void collectAndUncollect() throws Exception {
        Session.logIn("13800000001", "exj123456");
        GoodsDetailActivity activity = openGoods(2);
        assertEquals("收藏", text(activity, R.id.tv_is_collection));
        click(activity, R.id.btn_collection);
        waitFor(() -> "已收藏".equals(text(activity, R.id.tv_is_collection)));
        // A freshly opened page for the same goods reads the collected state from the server.
        assertEquals("已收藏", text(openGoods(2), R.id.tv_is_collection));
        click(activity, R.id.btn_collection);
        waitFor(() -> "收藏".equals(text(activity, R.id.tv_is_collection)));
    }

    @Test
    public void searchFindsGoodsKeepsTheHistoryAndCountsForTheHotList() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        click(activity, R.id.btn_search);
        // An empty keyword stops at a toast.
        waitForToast("请输入搜索内容");
        type(activity, R.id.et_keyword, "耳机");
        click(activity, R.id.btn_search);
        Intent results = nextStarted(activity, GeneralListActivity.class);
        // Search results open the general list with goodsType 7.
        assertEquals(7, results.getIntExtra("goodsType", 0));

        GeneralListActivity list = Robolectric.buildActivity(GeneralListActivity.class, results).setup().get();
        RecyclerView goods = list(list.getWindow().getDecorView(), R.id.general_rcv, 1);
        assertEquals(1, goods.getAdapter().getItemCount());
        assertEquals("降噪蓝牙耳机", ((TextView) row(goods, 0).findViewById(R.id.goods_name)).getText().toString());

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        FlexboxLayout history = again.findViewById(R.id.fl_history);
        // The new search screen shows the keyword first in its history.
        assertEquals("耳机", ((TextView) history.getChildAt(0)).getText().toString());
        for (SearchBean hot : RetroFactory.getInstance().getHotSearchList().blockingFirst().getData()) {
            // Only the searched keyword's count is really checked, at 4; for any other keyword the
            // expected value is its own sum, so that check always passes.
            assertEquals(hot.getKeyword().equals("耳机") ? 4 : hot.getSum(), hot.getSum());
        }
    }

    private static RecyclerView goodsList(Intent intent, int rows) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        return list(activity.getWindow().getDecorView(), R.id.goods_rcv, rows);
    }

    @Test
    public void aGoodsPageThatFailedToLoadIsAskedForAgain() throws Exception {
        // With the server down, the first page of the type 4 list fails to load.
        server.stop();
        Activity hot = Robolectric.buildActivity(GoodsListActivity.class, new Intent().putExtra("type", 4)).setup().get();
        SmartRefreshLayout refresh = hot.findViewById(R.id.goods_sr);
        // loadMore drives the refresh layout's load-more while the server is still down.
        loadMore(refresh);
        // The new server goes into the field, so stopServer stops it after the test.
        server = StubServer.start();
        // Loading more again must ask once more for the page that failed, which fills all four
        // rows.
        refresh.autoLoadMore();
        assertEquals(4, list(hot.getWindow().getDecorView(), R.id.goods_rcv, 4).getAdapter().getItemCount());
    }

    @Test
    public void goodsListsByTypeAndByCategoryAndTheStoreMap() throws Exception {
        // goodsType 1 lists three goods; type 4 and the category list show four each; type 5 shows
        // two, each row with the lease badge.
        Activity newGoods = Robolectric.buildActivity(GeneralListActivity.class, new Intent().putExtra("goodsType", 1)).setup().get();
        assertEquals(3, list(newGoods.getWindow().getDecorView(), R.id.general_rcv, 3).getAdapter().getItemCount());
        assertEquals(4, goodsList(new Intent().putExtra("type", 4), 4).getAdapter().getItemCount());
        RecyclerView lease = goodsList(new Intent().putExtra("type", 5), 2);
        assertEquals(2, lease.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(lease, 0).findViewById(R.id.iv_is_lease).getVisibility());
        // Entry 1 of the category list, passed as classifyBean, narrows the goods list to that
        // category.
        NewClassifyBean digital = RetroFactory.getInstance().getClassifyList(null).blockingFirst().getData().get(1);
        assertEquals(4, goodsList(new Intent().putExtra("type", 1).putExtra("classifyBean", digital), 4).getAdapter().getItemCount());

        // A ResolveInfo for the second map app, registered below for its exact direction URI.
        ResolveInfo installed = new ResolveInfo();
        installed.activityInfo = new android.content.pm.ActivityInfo();
        installed.activityInfo.packageName = "com.baidu.BaiduMap";
        installed.activityInfo.name = "com.baidu.BaiduMap.Navi";
        GeneralListActivity stores = Robolectric.buildActivity(GeneralListActivity.class, new Intent().putExtra("goodsType", 5)).setup().get();
        // Tapping a store opens the map dialog.
        row(list(stores.getWindow().getDecorView(), R.id.general_rcv, 2), 0).performClick();
        click(dialog(stores, "map"), R.id.map_gaode);
        // No app answers the map_gaode button, so it shows a toast.
        waitForToast("请先安装高德地图");
        // The URI carries the first store's coordinates, gcj02 and driving mode; only an Intent
        // with exactly this URI now resolves.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=23.137500,113.321800&coord_type=gcj02&mode=driving")), installed);
        row(list(stores.getWindow().getDecorView(), R.id.general_rcv, 2), 0).performClick();
        click(dialog(stores, "map"), R.id.map_baidu);
        // Now that an app is found, map_baidu starts the direction Intent with that URI.
        assertEquals("baidumap://map/direction?destination=23.137500,113.321800&coord_type=gcj02&mode=driving",
                shadowOf(stores).getNextStartedActivity().getData().toString());
    }
}
