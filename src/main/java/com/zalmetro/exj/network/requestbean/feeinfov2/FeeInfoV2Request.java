/*
 * Request used both to price and to submit an order. The type field selects purchase, lease or
 * VIP. Items come either from cartIdList or from goodList, and groupList carries one GroupListItem
 * per store. Nothing in this class enforces that only one item source is set.
 */
package com.zalmetro.exj.network.requestbean.feeinfov2;

import com.zalmetro.exj.network.requestbean.FeeInfoRequest;

import java.util.List;

/**
 * 查询订单费用、提交订单：购物车下单传cartIdList，立即购买传goodList
 */
public class FeeInfoV2Request {
    //1.购买 2.租赁 3.VIP
    private int type;
    private Integer addressId;
    private List<Integer> cartIdList;
    private List<FeeInfoRequest.GoodListBean> goodList;
    private List<GroupListItem> groupList;

    public void setType(int type) {
        this.type = type;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public void setCartIdList(List<Integer> cartIdList) {
        this.cartIdList = cartIdList;
    }

    public void setGoodList(List<FeeInfoRequest.GoodListBean> goodList) {
        this.goodList = goodList;
    }

    public void setGroupList(List<GroupListItem> groupList) {
        this.groupList = groupList;
    }
}
