/*
 * Gson target for one goods entry in a list response. It holds the title, image paths and flags,
 * the nested category data, and the lists of property and SKU entries. Each field is filled from
 * the JSON key in its @SerializedName and read back through plain accessors.
 */
package com.zalmetro.exj.network.bean.sweet;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListItem{

	@SerializedName("goodsPropVos")
	private List<GoodsPropVosItem> goodsPropVos;

	/**
	 * Declared as Object, so Gson picks the runtime type from the JSON value: Double for a number,
	 * Boolean, String, or a map for an object. Callers must check the type before casting.
	 */
	@SerializedName("isCollect")
	private Object isCollect;

	@SerializedName("banner")
	private String banner;

	@SerializedName("isProprietary")
	private Boolean isProprietary;

	@SerializedName("title")
	private String title;

	@SerializedName("cover")
	private String cover;

	@SerializedName("isSweet")
	private Boolean isSweet;

	@SerializedName("categoryNearVo")
	private CategoryNearVo categoryNearVo;

	@SerializedName("sweetValue")
	private String sweetValue;

	/**
	 * Keeps the entries in the order they appear in the JSON array; null if the key is absent.
	 */
	@SerializedName("goodsSkuVos")
	private List<GoodsSkuVosItem> goodsSkuVos;

	@SerializedName("isLease")
	private Boolean isLease;

	@SerializedName("id")
	private Integer id;

	@SerializedName("goodsDetail")
	private String goodsDetail;

	public void setGoodsPropVos(List<GoodsPropVosItem> goodsPropVos){
		this.goodsPropVos = goodsPropVos;
	}

	public List<GoodsPropVosItem> getGoodsPropVos(){
		return goodsPropVos;
	}

	public void setIsCollect(Object isCollect){
		this.isCollect = isCollect;
	}

	public Object getIsCollect(){
		return isCollect;
	}

	public void setBanner(String banner){
		this.banner = banner;
	}

	public String getBanner(){
		return banner;
	}

	public void setIsProprietary(Boolean isProprietary){
		this.isProprietary = isProprietary;
	}

	/**
	 * Unboxes the Boolean field, so it throws NullPointerException when the response had no
	 * isProprietary key.
	 */
	public boolean isIsProprietary(){
		return isProprietary;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setCover(String cover){
		this.cover = cover;
	}

	public String getCover(){
		return cover;
	}

	public void setIsSweet(Boolean isSweet){
		this.isSweet = isSweet;
	}

	/**
	 * Same unboxing rule: it throws if isSweet was never set.
	 */
	public boolean isIsSweet(){
		return isSweet;
	}

	public void setCategoryNearVo(CategoryNearVo categoryNearVo){
		this.categoryNearVo = categoryNearVo;
	}

	public CategoryNearVo getCategoryNearVo(){
		return categoryNearVo;
	}

	public void setSweetValue(String sweetValue){
		this.sweetValue = sweetValue;
	}

	public String getSweetValue(){
		return sweetValue;
	}

	public void setGoodsSkuVos(List<GoodsSkuVosItem> goodsSkuVos){
		this.goodsSkuVos = goodsSkuVos;
	}

	public List<GoodsSkuVosItem> getGoodsSkuVos(){
		return goodsSkuVos;
	}

	public void setIsLease(Boolean isLease){
		this.isLease = isLease;
	}

	/**
	 * Throws NullPointerException if isLease was missing from the JSON.
	 */
	public boolean isIsLease(){
		return isLease;
	}

	public void setId(Integer id){
		this.id = id;
	}

	public Integer getId(){
		return id;
	}

	public void setGoodsDetail(String goodsDetail){
		this.goodsDetail = goodsDetail;
	}

	public String getGoodsDetail(){
		return goodsDetail;
	}
}
