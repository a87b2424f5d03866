/*
 * Checks that list adapters reset what an earlier item set on a row, by binding one view holder to
 * several positions in turn and reading the row after the last bind. Items come from JSON parsed
 * by Gson into the app's beans, so fields left out of the JSON keep their Java defaults. rebound
 * hosts a RecyclerView in a set-up activity, creates one holder for the first position's view type
 * and binds every position to it in order. The tests cover order rows, blank goods specs, cart
 * rows with a sku and the listener calls of checkout store rows.
 */
package com.zalmetro.exj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmetro.exj.activity.PrivatePolicyActivity;
import com.zalmetro.exj.adapter.recycleradapter.GoodsRcvInOrderDetailAdapter;
import com.zalmetro.exj.adapter.recycleradapter.SubmitGoodsGroupAdapter;
import com.zalmetro.exj.adapter.recycleradapter.SumbitGoodsAdapter;
import com.zalmetro.exj.adapter.recycleradapter.cart.CartGoodsItemAdapter;
import com.zalmetro.exj.adapter.recycleradapter.mine.OrdersAdapter;
import com.zalmetro.exj.adapter.recycleradapter.mine.StoreOrderAdapter;
import com.zalmetro.exj.network.bean.CouponBean;
import com.zalmetro.exj.network.bean.feeinfov2.GoodListItem;
import com.zalmetro.exj.network.bean.feeinfov2.StoreListItem;
import com.zalmetro.exj.network.bean.feeinfov2.VipPeriods;
import com.zalmetro.exj.network.bean.newbean.cart.CartGoodsBean;
import com.zalmetro.exj.network.bean.newbean.order.DetailGoodsItemBean;
import com.zalmetro.exj.network.bean.newbean.order.OrderItemBean;
import com.zalmetro.exj.network.requestbean.feeinfov2.GroupListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rows of the lists, bound to one item after another as a list does when it recycles a row. */
@RunWith(RobolectricTestRunner.class)
public class RecycledRowsTest {

    /** The items as the server's JSON gives them. */
    private static <T> List<T> items(Class<T> type, String json) {
        // TypeToken.getParameterized builds the List<T> type at runtime, since a class literal
        // cannot carry T; with a bare List Gson would fill the list with maps instead of beans.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    /** Binds one row to each position in turn and answers the row. */
    private static <H extends RecyclerView.ViewHolder> View rebound(RecyclerView.Adapter<H> adapter, int... positions) {
        // A set-up activity gives the rows a themed context to inflate from.
        Activity screen = Robolectric.buildActivity(PrivatePolicyActivity.class).setup().get();
        // The RecyclerView is only the parent for inflation; it is never given the adapter, so it
        // neither lays out nor recycles, and the binds below are the only ones.
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        // The holder is made once, for the view type of positions[0]; every later position must
        // share that type. Example: rebound(orders, 0, 2) binds order 0, then order 2 over the
        // same views, as a recycled row would be.
        H holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(positions[0]));
        for (int position : positions) {
            adapter.onBindViewHolder(holder, position);
        }
        // itemView holds whatever state the last bind left behind.
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * ORDER is an unterminated object with the shared fields; each item appends its own type,
     * delivery and status fields and the closing brace.
     */
    private static final String ORDER = "{\"orderCode\": \"EXJ1\", \"storeName\": \"易享金自营店\", \"goodsList\": [],"
            + " \"goodsPrice\": \"15.90\", \"couponPrice\": \"0\", \"actualPrice\": \"15.90\", \"storePrice\": \"15.90\", ";

    @Test
    public void anOrderRowShowsTheStatusAndButtonsOfTheOrderNowBoundToIt() {
        // Five orders that differ only in orderType, deliverType, orderStatus and, for the second,
        // leaseStatus.
        OrdersAdapter orders = new OrdersAdapter(items(OrderItemBean.class, "["
                + ORDER + "\"orderType\": 1, \"deliverType\": 1, \"orderStatus\": 4},"
                + ORDER + "\"orderType\": 3, \"deliverType\": 1, \"orderStatus\": 4, \"leaseStatus\": 1},"
                + ORDER + "\"orderType\": 4, \"deliverType\": 1, \"orderStatus\": 7},"
                + ORDER + "\"orderType\": 1, \"deliverType\": 2, \"orderStatus\": 3},"
                + ORDER + "\"orderType\": 4, \"deliverType\": 2, \"orderStatus\": 7}]"));
        // Binding order 1 (orderType 3 with leaseStatus 1) over order 0 must leave group3 hidden.
        assertEquals(View.GONE, rebound(orders, 0, 1).findViewById(R.id.group3).getVisibility());
        // Order 0 then order 2 (orderType 4, status 7): the status text must end empty rather than
        // keep order 0's status.
        assertEquals("", text(rebound(orders, 0, 2), R.id.tv_order_status));
        // Orders 3 and 4 both have deliverType 2; after binding both, check_store_address must be
        // gone.
        assertEquals(View.GONE, rebound(orders, 3, 4).findViewById(R.id.check_store_address).getVisibility());

        // Two status-3 orders that differ only in deliverType; binding the second must empty the
        // status text the first set.
        StoreOrderAdapter storeOrders = new StoreOrderAdapter(items(OrderItemBean.class, "["
                + ORDER + "\"orderType\": 1, \"deliverType\": 1, \"orderStatus\": 3},"
                + ORDER + "\"orderType\": 1, \"deliverType\": 2, \"orderStatus\": 3}]"));
        assertEquals("", text(rebound(storeOrders, 0, 1), R.id.tv_order_status));
    }

    @Test
    public void goodsWhoseSpecIsBlankShowTheStandardSpec() {
        // paramData is an empty string here and a single space in the checkout item below, so both
        // blank forms must show the standard spec text.
        List<DetailGoodsItemBean> ordered = items(DetailGoodsItemBean.class,
                "[{\"goodsTitle\": \"东北有机大米 5kg\", \"paramData\": \"\", \"price\": \"69.00\", \"goodsNumber\": 1}]");
        assertEquals("标准规格", text(rebound(new GoodsRcvInOrderDetailAdapter(ordered), 0), R.id.tv_goods_sku));
        List<GoodListItem> checkout = items(GoodListItem.class,
                "[{\"goodsTitle\": \"东北有机大米 5kg\", \"paramData\": \" \", \"storePrice\": \"69.00\", \"memberPrice\": \"59.00\", \"goodsNumber\": 1}]");
        assertEquals("标准规格", text(rebound(new SumbitGoodsAdapter(checkout, 1), 0), R.id.tv_sku_name));
    }

    @Test
    public void cartGoodsWithASpecShowItAfterGoodsThatHadNone() {
        // Item 1 has no sku and no sale flag; item 2 carries a sku whose paramData is itself JSON,
        // escaped twice, once for the Java literal and once inside the outer JSON.
        View row = rebound(new CartGoodsItemAdapter(items(CartGoodsBean.class, "["
                + "{\"id\": 1, \"goodsTitle\": \"已下架的商品\", \"goodsNum\": 1},"
                + "{\"id\": 2, \"goodsTitle\": \"降噪蓝牙耳机\", \"goodsNum\": 1, \"sale\": true, \"sku\": {\"id\": 502,"
                + " \"memberPrice\": \"269.00\", \"storePrice\": \"299.00\", \"inventory\": 100,"
                + " \"paramData\": \"[{\\\"sid\\\": 1, \\\"s\\\": \\\"颜色\\\", \\\"aid\\\": 2, \\\"a\\\": \\\"白色\\\"}]\"}}]")), 0, 1);
        // Binding item 2 over item 1 must leave the sku view visible.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_goods_sku).getVisibility());
        // The one spec pair shows as name, colon, value, then a slash.
        assertEquals("颜色:白色/", text(row, R.id.tv_goods_sku));
    }

    @Test
    public void aCheckoutStoreRowReportsOnlyItsOwnPointsAndRemark() {
        // store is an unterminated prefix like ORDER; the two stores differ only in storeId and
        // integralPrice.
        String store = "{\"storeName\": \"易享金自营店\", \"goodList\": [], \"storeAddress\": [], \"couponList\": [],"
                + " \"freight\": \"0\", \"couponPrice\": \"0\", \"actualPrice\": \"15.90\", ";
        // Each store has a GroupListItem with the same id; the trailing 1 is passed as it is.
        SubmitGoodsGroupAdapter groups = new SubmitGoodsGroupAdapter(items(StoreListItem.class, "["
                + store + "\"storeId\": 1, \"integralPrice\": \"0\"}," + store + "\"storeId\": 2, \"integralPrice\": \"10.00\"}]"),
                Arrays.asList(new GroupListItem(1), new GroupListItem(2)), 1);
        // Collects the callbacks in call order, so any report made by the earlier bind shows up in
        // the final assertion.
        List<String> reported = new ArrayList<>();
        groups.setSubmitGroupListener(new RecyclerViewInterface.SubmitGroupListener() {
            @Override
            public void onGroupTypeClick(StoreListItem storeListItem, int position, boolean isSupportExtract) {
            }

            @Override
            public void onGroupUseIntegralClick(StoreListItem storeListItem, boolean isUse, int position) {
                // Only the points and remark callbacks are recorded; the other three listener
                // methods do nothing.
                reported.add("points " + storeListItem.getStoreId() + " " + isUse);
            }

            @Override
            public void onVipTimesListener(List<VipPeriods> vipPeriods, int position) {
            }

            @Override
            public void onGroupCouponClick(StoreListItem storeListItem, List<CouponBean> coupons, int position) {
            }

            @Override
            public void onRemarkInputListener(String remark, int position) {
                reported.add("remark " + position + " " + remark);
            }
        });
        // Binds store 1 and then store 2 into one row, so the remark field now belongs to position
        // 1.
        View row = rebound(groups, 0, 1);
        ((TextView) row.findViewById(R.id.ed_remark)).setText("工作日送");
        // Runs any work the text change posted before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one report: the remark for position 1, the position now bound, and no points
        // report at all.
        assertEquals(Arrays.asList("remark 1 工作日送"), reported);
    }
}
