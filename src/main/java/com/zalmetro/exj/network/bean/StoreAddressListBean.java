/*
 * One page of stores plus a flag telling whether a next page exists.
 */
package com.zalmetro.exj.network.bean;

import com.zalmetro.exj.network.bean.newbean.address.StoreAddressBean;
import java.util.List;

/**
 * 门店列表
 */
public class StoreAddressListBean {
    private List<StoreAddressBean> list;
    private boolean nextPage;

    public List<StoreAddressBean> getList() {
        return list;
    }

    public boolean isNextPage() {
        return nextPage;
    }
}
