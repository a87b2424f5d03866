/*
 * Holds one goods record parsed by fastjson: scalar fields plus three nested lists, with SKU
 * entries as GoodsSkuBean, properties as GoodsProBean and similar goods as GoodsItemBean. Each
 * field's JSON key comes from its @JSONField name, which here always matches the field name. The
 * class has no logic of its own, and callers read the parsed record through the getters. It
 * extends GeneralBean and is Serializable, so an instance can be written with Java serialization.
 */
package com.zalmetro.exj.network.bean.newbean.goods;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalmetro.exj.network.GeneralBean;

import java.io.Serializable;
import java.util.List;

public class GoodsBean extends GeneralBean implements Serializable {
    @JSONField(name = "id") private Integer id;
    @JSONField(name = "cover") private String cover;
    @JSONField(name = "banner") private String banner;
    @JSONField(name = "title") private String title;
    @JSONField(name = "subTitle") private String subTitle;
    /**
     * The Boolean flags keep the is prefix in both field and JSON key, but their accessors, such
     * as getSale and setSale, drop it, so the bean property name differs from the key. A null flag
     * means the key was absent or null, and unboxing it to boolean throws NullPointerException.
     */
    @JSONField(name = "isSale") private Boolean isSale;
    @JSONField(name = "isLease") private Boolean isLease;
    @JSONField(name = "saleNum") private Integer saleNum;
    @JSONField(name = "virtualSaleNum") private Integer virtualSaleNum;
    @JSONField(name = "goodsDetail") private String goodsDetail;
    @JSONField(name = "isProprietary") private Boolean isProprietary;
    @JSONField(name = "isCollect") private Boolean isCollect;
    @JSONField(name = "storeId") private Integer storeId;
    @JSONField(name = "inventory") private Integer inventory;
    /**
     * Prices are kept as the strings received; nothing in this class rounds, parses or compares
     * them.
     */
    @JSONField(name = "price") private String price;
    @JSONField(name = "memberPrice") private String memberPrice;
    @JSONField(name = "leasePrice") private String leasePrice;
    @JSONField(name = "propertyData") private String propertyData;
    /**
     * Java serialization of this bean writes these lists along with it, so their elements must be
     * Serializable; GoodsSkuBean and GoodsItemBean implement it. Each list is null when the JSON
     * has no such key.
     */
    @JSONField(name = "goodsSkuVos") private List<GoodsSkuBean> goodsSkuVos;
    @JSONField(name = "goodsPropVos") private List<GoodsProBean> goodsPropVos;
    @JSONField(name = "similarGoods") private List<GoodsItemBean> similarGoods;
    @JSONField(name = "storeName") private String storeName;
    @JSONField(name = "storePrice") private String storePrice;
    @JSONField(name = "isVip") private Boolean isVip;
    /**
     * fastjson can create the bean through this no-argument constructor and then fill each field
     * from the JSON.
     */
    public GoodsBean() {
    }

    public String getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }

    public String getLeasePrice() {
        return leasePrice;
    }

    public void setLeasePrice(String leasePrice) {
        this.leasePrice = leasePrice;
    }

    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public String getCover() {
        return cover;
    }
    public void setCover(String cover) {
        this.cover = cover;
    }
    public String getBanner() {
        return banner;
    }
    public void setBanner(String banner) {
        this.banner = banner;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getSubTitle() {
        return subTitle;
    }
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
    public Boolean getSale() {
        return isSale;
    }
    public void setSale(Boolean sale) {
        isSale = sale;
    }
    public Integer getSaleNum() {
        return saleNum;
    }
    public void setSaleNum(Integer saleNum) {
        this.saleNum = saleNum;
    }
    public Integer getVirtualSaleNum() {
        return virtualSaleNum;
    }
    public void setVirtualSaleNum(Integer virtualSaleNum) {
        this.virtualSaleNum = virtualSaleNum;
    }
    public String getGoodsDetail() {
        return goodsDetail;
    }
    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }
    public Boolean getProprietary() {
        return isProprietary;
    }
    public void setProprietary(Boolean proprietary) {
        isProprietary = proprietary;
    }
    public Boolean getCollect() {
        return isCollect;
    }
    public void setCollect(Boolean collect) {
        isCollect = collect;
    }

    public Integer getStoreId() {
        return storeId;
    }
    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }
    public Integer getInventory() {
        return inventory;
    }
    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }
    public String getPrice() {
        return price;
    }
    public void setPrice(String price) {
        this.price = price;
    }

    public String getMemberPrice() {
        return memberPrice;
    }
    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }
    public String getPropertyData() {
        return propertyData;
    }
    public void setPropertyData(String propertyData) {
        this.propertyData = propertyData;
    }
    /**
     * Returns the stored list itself rather than a copy, so changes made through the result show
     * up in this bean.
     */
    public List<GoodsSkuBean> getGoodsSkuVos() {
        return goodsSkuVos;
    }
    /**
     * Stores the given reference without copying it, so the caller and this bean share one list.
     */
    public void setGoodsSkuVos(List<GoodsSkuBean> goodsSkuVos) {
        this.goodsSkuVos = goodsSkuVos;
    }
    public List<GoodsProBean> getGoodsPropVos() {
        return goodsPropVos;
    }
    public void setGoodsPropVos(List<GoodsProBean> goodsPropVos) {
        this.goodsPropVos = goodsPropVos;
    }
    public List<GoodsItemBean> getSimilarGoods() {
        return similarGoods;
    }
    public void setSimilarGoods(List<GoodsItemBean> similarGoods) {
        this.similarGoods = similarGoods;
    }
    public String getStoreName() {
        return storeName;
    }
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * isLease follows the same accessor naming as isSale, so it is read through getLease and
     * written through setLease.
     */
    public Boolean getLease() {
        return isLease;
    }
    public void setLease(Boolean lease) {
        isLease = lease;
    }
    public Boolean getVip() {
        return isVip;
    }
    public void setVip(Boolean vip) {
        isVip = vip;
    }
}
