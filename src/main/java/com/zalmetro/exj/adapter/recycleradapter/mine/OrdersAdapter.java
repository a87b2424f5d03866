/*
 * Shows a list of orders, one row per OrderItemBean, each row with its own nested list of goods.
 * The adapter owns the order list and four optional callback listeners set by the screen. On each
 * bind, the row holder fills the store name and prices and picks a type icon. It then uses the
 * delivery type, order status and VIP or lease sub-status to choose the status text and which
 * action groups are visible. Finally it wires the row's click targets to the listeners, which are
 * read at click time and skipped when unset.
 */
package com.zalmetro.exj.adapter.recycleradapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.network.bean.newbean.order.OrderItemBean;

import java.util.List;

/**
 * Item count and contents come straight from the list passed in, so callers must notify the
 * adapter after changing that list.
 */
public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrderViewHolder> {

    /**
     * Read on every bind and count, so it must not be null.
     */
    private final List<OrderItemBean> mData;

    /**
     * Listeners may be set before or after binding, because each click handler reads the field
     * when clicked rather than capturing it at bind time.
     */
    private RecyclerViewInterface.OrderItemClickListener orderItemClickListener;
    private RecyclerViewInterface.WaitPayOrderListener waitPayOrderListener;
    private RecyclerViewInterface.WaitDeliveryGoodsListener waitDeliveryGoodsListener;
    private RecyclerViewInterface.ContactServiceListener contactServiceListener;

    /**
     * Keeps the caller's list reference rather than a copy, so edits the caller makes are seen on
     * the next bind.
     */
    public OrdersAdapter(List<OrderItemBean> mData) {
        this.mData = mData;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_order, parent, false);
        return new OrderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // The position is forwarded to bindData, but bindData does not use it in its body.
        holder.bindData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Delegates to the default, which returns 0 for every position, so all rows share one holder
     * type and layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setOrderItemClickListener(RecyclerViewInterface.OrderItemClickListener orderItemClickListener) {
        this.orderItemClickListener = orderItemClickListener;
    }

    public void setWaitPayOrderListener(RecyclerViewInterface.WaitPayOrderListener waitPayOrderListener) {
        this.waitPayOrderListener = waitPayOrderListener;
    }

    public void setWaitDeliveryGoodsListener(RecyclerViewInterface.WaitDeliveryGoodsListener waitDeliveryGoodsListener) {
        this.waitDeliveryGoodsListener = waitDeliveryGoodsListener;
    }

    public void setContactServiceListener(RecyclerViewInterface.ContactServiceListener contactServiceListener) {
        this.contactServiceListener = contactServiceListener;
    }

    /**
     * A non-static inner class so its click handlers can reach the adapter's listener fields
     * directly.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_all_price)
        TextView goodsAllPrice;
        @BindView(R.id.coupon_price)
        TextView couponPrice;
        @BindView(R.id.actual_price)
        TextView actualPrice;
        @BindView(R.id.cancel_order)
        TextView cancelOrder;
        @BindView(R.id.pay)
        TextView payOrder;
        @BindView(R.id.check_store_address)
        TextView checkStoreAddress;
        @BindView(R.id.check_logistics)
        TextView checkLogistics;
        @BindView(R.id.delivery_goods)
        TextView deliveryGoods;
        @BindView(R.id.tv_store_name)
        TextView storeNameTv;
        @BindView(R.id.tv_order_status)
        TextView orderStatusTv;
        @BindView(R.id.group1)
        Group waitPay;
        @BindView(R.id.group3)
        Group waitTake;
        @BindView(R.id.service)
        TextView contactService;
        @BindView(R.id.recyclerView3)
        RecyclerView goodsRcv;
        @BindView(R.id.iv_order_type)
        ImageView orderTypeIv;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the generated binding class; it
            // must run before bindData touches any of them.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called for each bind, including when a recycled holder is reused for another order, so
         * every view it sets is reset from the new order here.
         */
        public void bindData(OrderItemBean order, int position) {

            // Turns off vertical scrolling for the nested goods list so it lays out all its items
            // inside the row and scroll gestures go to the outer list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            goodsRcv.setLayoutManager(linearLayoutManager);

            // A new goods adapter is created per bind, so a recycled row never shows the goods of
            // the order it held before.
            GoodsInOrderListAdapter goodsInListAdapter = new GoodsInOrderListAdapter(order.getGoodsList());
            goodsRcv.setAdapter(goodsInListAdapter);

            storeNameTv.setText(order.getStoreName());
            // Each price is shown with a yen sign followed by the getter's value, for example a
            // goods price of 99.00 displays as ￥99.00.
            goodsAllPrice.setText("￥" + order.getGoodsPrice());
            couponPrice.setText("￥" + order.getCouponPrice());
            actualPrice.setText("￥" + order.getActualPrice());

            // Order type 2 and 3 each get their own icon; any other type hides the icon, so a
            // recycled row does not keep a stale one.
            if (order.getOrderType() == 2) {
                orderTypeIv.setVisibility(View.VISIBLE);
                // The two-argument getDrawable is given a null theme, so the vector drawable is
                // resolved without theme attributes.
                orderTypeIv.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.vector_icon_exchange_order, null));
            } else if (order.getOrderType() == 3) {
                orderTypeIv.setVisibility(View.VISIBLE);
                orderTypeIv.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.vector_icon_lease_order, null));
            } else {
                orderTypeIv.setVisibility(View.GONE);
            }

            // Delivery type 1 hides the store-address action for every status, and this branch
            // alone may show the waitTake group. Delivery types other than 1 or 2 match neither
            // branch, so none of these visibilities or status texts are set.
            if (order.getDeliverType() == 1) {
                checkStoreAddress.setVisibility(View.GONE);
                // Status 2 is the only case that shows the waitPay group.
                if (order.getOrderStatus() == 2) {
                    waitPay.setVisibility(View.VISIBLE);
                    waitTake.setVisibility(View.GONE);
                    orderStatusTv.setText("等待买家付款");
                    contactService.setVisibility(View.GONE);
                } else if (order.getOrderStatus() == 1) {
                    waitPay.setVisibility(View.GONE);
                    waitTake.setVisibility(View.GONE);

                    // The null check comes first because vipStatus is compared to null, so it is
                    // an object; comparing a null value with == 5 would unbox it and throw. VIP
                    // sub-statuses 5 and 6 give the same label, as does a missing sub-status.
                    if (order.getVipStatus() != null) {
                        if (order.getVipStatus() == 5) {
                            orderStatusTv.setText("交易完成");
                        } else if (order.getVipStatus() == 7) {
                            orderStatusTv.setText("已毁约");
                        } else if (order.getVipStatus() == 2) {
                            orderStatusTv.setText("收益完成");
                        } else if (order.getVipStatus() == 6) {
                            orderStatusTv.setText("交易完成");
                        }
                    } else {
                        orderStatusTv.setText("交易完成");
                    }

                    // Among the statuses, only status 1 shows the contact-service action.
                    contactService.setVisibility(View.VISIBLE);
                } else if (order.getOrderStatus() == 3) {
                    waitPay.setVisibility(View.GONE);
                    waitTake.setVisibility(View.GONE);
                    orderStatusTv.setText("等待卖家发货");
                    contactService.setVisibility(View.GONE);
                } else if (order.getOrderStatus() == 4) {
                    waitPay.setVisibility(View.GONE);
                    waitTake.setVisibility(View.GONE);
                    // waitTake is hidden first, then shown unless the order type is 3. For
                    // example, type 2 with status 4 shows it, while type 3 with status 4 leaves it
                    // hidden.
                    if (order.getOrderType() != 3) {
                        waitTake.setVisibility(View.VISIBLE);
                    }
                    orderStatusTv.setText("等待买家确认");
                    contactService.setVisibility(View.GONE);
                } else if (order.getOrderStatus() == 0) {
                    waitPay.setVisibility(View.GONE);
                    waitTake.setVisibility(View.GONE);
                    orderStatusTv.setText("交易关闭");
                    contactService.setVisibility(View.GONE);
                } else if (order.getOrderStatus() == 6) {
                    waitPay.setVisibility(View.GONE);
                    waitTake.setVisibility(View.GONE);
                    contactService.setVisibility(View.GONE);
                    // For status 6 the label comes from the lease sub-status 1 to 5 instead of the
                    // VIP sub-status.
                    if (order.getLeaseStatus() == 1) {
                        orderStatusTv.setText("租赁中");
                    } else if (order.getLeaseStatus() == 2) {
                        orderStatusTv.setText("租赁退还中");
                    } else if (order.getLeaseStatus() == 3) {
                        orderStatusTv.setText("租赁中（驳回）");
                    } else if (order.getLeaseStatus() == 4) {
                        orderStatusTv.setText("租赁退款中");
                    } else if (order.getLeaseStatus() == 5) {
                        orderStatusTv.setText("退款完成");
                    }
                } else if (order.getOrderStatus() == 7) {
                    waitPay.setVisibility(View.GONE);
                    waitTake.setVisibility(View.GONE);
                    contactService.setVisibility(View.GONE);
                    // A null VIP sub-status gives an empty label, and checking it first keeps the
                    // later == comparisons from unboxing null.
                    if (order.getVipStatus() == null) {
                        orderStatusTv.setText("");
                    } else if (order.getVipStatus() == 1) {
                        orderStatusTv.setText("持续收益中");
                    } else if (order.getVipStatus() == 3) {
                        orderStatusTv.setText("商品退还中");
                    } else if (order.getVipStatus() == 4) {
                        orderStatusTv.setText("租赁退款中");
                    } else if (order.getVipStatus() == 2) {
                        orderStatusTv.setText("收益完成");
                    } else if (order.getVipStatus() == 6) {
                        orderStatusTv.setText("收益中(转购买)");
                    }
                }
            } else if (order.getDeliverType() == 2) {
                checkStoreAddress.setVisibility(View.GONE);
                if (order.getOrderStatus() == 2) {
                    waitPay.setVisibility(View.VISIBLE);
                    orderStatusTv.setText("等待买家付款");
                    waitTake.setVisibility(View.GONE);
                    checkStoreAddress.setVisibility(View.GONE);
                    contactService.setVisibility(View.GONE);
                } else if (order.getOrderStatus() == 3) {
                    waitPay.setVisibility(View.GONE);
                    waitTake.setVisibility(View.GONE);
                    orderStatusTv.setText("等待买家提货");
                    checkStoreAddress.setVisibility(View.VISIBLE);
                    contactService.setVisibility(View.GONE);
                } else if (order.getOrderStatus() == 1) {
                    waitPay.setVisibility(View.GONE);
                    waitTake.setVisibility(View.GONE);
                    // Same VIP sub-status mapping as delivery type 1 status 1, including the null
                    // guard before unboxing.
                    if (order.getVipStatus() != null) {
                        if (order.getVipStatus() == 5) {
                            orderStatusTv.setText("交易完成");
                        } else if (order.getVipStatus() == 7) {
                            orderStatusTv.setText("已毁约");
                        } else if (order.getVipStatus() == 2) {
                            orderStatusTv.setText("收益完成");
                        } else if (order.getVipStatus() == 6) {
                            orderStatusTv.setText("交易完成");
                        }
                    } else {
                        orderStatusTv.setText("交易完成");
                    }

                    checkStoreAddress.setVisibility(View.GONE);
                    contactService.setVisibility(View.VISIBLE);
                } else if (order.getOrderStatus() == 4) {
                    waitPay.setVisibility(View.GONE);
                    waitTake.setVisibility(View.GONE);
                    checkStoreAddress.setVisibility(View.GONE);
                    orderStatusTv.setText("等待买家确认");
                    contactService.setVisibility(View.GONE);
                } else if (order.getOrderStatus() == 0) {
                    waitPay.setVisibility(View.GONE);
                    waitTake.setVisibility(View.GONE);
                    checkStoreAddress.setVisibility(View.GONE);
                    orderStatusTv.setText("交易关闭");
                    contactService.setVisibility(View.GONE);
                } else if (order.getOrderStatus() == 6) {
                    waitPay.setVisibility(View.GONE);
                    waitTake.setVisibility(View.GONE);
                    contactService.setVisibility(View.GONE);
                    if (order.getLeaseStatus() == 1) {
                        orderStatusTv.setText("租赁中");
                    } else if (order.getLeaseStatus() == 2) {
                        orderStatusTv.setText("租赁退还中");
                    } else if (order.getLeaseStatus() == 3) {
                        orderStatusTv.setText("租赁中（驳回）");
                    } else if (order.getLeaseStatus() == 4) {
                        orderStatusTv.setText("租赁退款中");
                    } else if (order.getLeaseStatus() == 5) {
                        orderStatusTv.setText("退款完成");
                    }
                } else if (order.getOrderStatus() == 7) {
                    waitPay.setVisibility(View.GONE);
                    waitTake.setVisibility(View.GONE);
                    contactService.setVisibility(View.GONE);
                    if (order.getVipStatus() == null) {
                        orderStatusTv.setText("");
                    } else if (order.getVipStatus() == 1) {
                        orderStatusTv.setText("持续收益中");
                    } else if (order.getVipStatus() == 3) {
                        orderStatusTv.setText("商品退还中");
                    } else if (order.getVipStatus() == 4) {
                        orderStatusTv.setText("租赁退款中");
                    } else if (order.getVipStatus() == 2) {
                        orderStatusTv.setText("收益完成");
                    } else if (order.getVipStatus() == 6) {
                        orderStatusTv.setText("收益中(转购买)");
                    }
                }
            }

            // Clicking any goods item inside the nested list opens the whole order, just as a
            // click on the row does; the goods position passed in is ignored.
            goodsInListAdapter.setItemClickListener(new RecyclerViewInterface.ItemClickListener() {
                @Override
                public void onClickListener(int position) {
                    if (orderItemClickListener != null) {
                        // Passes the delivery type together with the order code so the listener
                        // can tell the order kind apart.
                        orderItemClickListener.onOrderClick(order.getDeliverType(), order.getOrderCode());
                    }
                }
            });

            // Every handler below captures this bind's order, so rebinding a recycled row replaces
            // them with handlers for the new order.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (orderItemClickListener != null) {
                        orderItemClickListener.onOrderClick(order.getDeliverType(), order.getOrderCode());
                    }
                }
            });

            // Cancel and pay both go to waitPayOrderListener, and nothing happens if it is unset.
            cancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (waitPayOrderListener != null) {
                        waitPayOrderListener.onCancelOrderClick(order.getOrderCode());
                    }
                }
            });

            payOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (waitPayOrderListener != null) {
                        // Pay hands over the amounts and creation time from the bean along with
                        // the code, so the listener does not need to look the order up again.
                        waitPayOrderListener.onPayOrderClick(order.getOrderCode(), order.getDeliverType()
                                , order.getActualPrice(), order.getCouponPrice(), order.getIntegralPrice(), order.getCreateTime());
                    }
                }
            });

            // Logistics and delivery clicks share waitDeliveryGoodsListener. This method never
            // changes either view's visibility, so both stay as the layout defines them.
            checkLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (waitDeliveryGoodsListener != null) {
                        waitDeliveryGoodsListener.onCheckLogisticsClick(order.getOrderCode());
                    }
                }
            });

            deliveryGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (waitDeliveryGoodsListener != null) {
                        waitDeliveryGoodsListener.onDeliveryGoodsClick(order.getOrderCode());
                    }
                }
            });

            // The callback carries no order data, so the listener gets no information about which
            // row was clicked.
            contactService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (contactServiceListener != null) {
                        contactServiceListener.onContactServiceClick();
                    }
                }
            });
        }
    }
}
