/*
 * Holds the price and image data for one SKU, filled by Gson from the JSON key named in each
 * field's @SerializedName. The prices stay as strings exactly as received, so any arithmetic needs
 * parsing first.
 */
package com.zalmetro.exj.network.bean.sweet;

import com.google.gson.annotations.SerializedName;

public class GoodsSkuVosItem{

	@SerializedName("cover")
	private String cover;

	@SerializedName("marketPrice")
	private String marketPrice;

	@SerializedName("memberPrice")
	private String memberPrice;

	@SerializedName("storePrice")
	private String storePrice;

	/**
	 * A boxed Integer, so a response without an "id" key leaves this null instead of 0.
	 */
	@SerializedName("id")
	private Integer id;

	@SerializedName("leasePrice")
	private String leasePrice;

	public void setCover(String cover){
		this.cover = cover;
	}

	public String getCover(){
		return cover;
	}

	public void setMarketPrice(String marketPrice){
		this.marketPrice = marketPrice;
	}

	public String getMarketPrice(){
		return marketPrice;
	}

	public void setMemberPrice(String memberPrice){
		this.memberPrice = memberPrice;
	}

	public String getMemberPrice(){
		return memberPrice;
	}

	public void setStorePrice(String storePrice){
		this.storePrice = storePrice;
	}

	public String getStorePrice(){
		return storePrice;
	}

	public void setId(Integer id){
		this.id = id;
	}

	public Integer getId(){
		return id;
	}

	public void setLeasePrice(String leasePrice){
		this.leasePrice = leasePrice;
	}

	public String getLeasePrice(){
		return leasePrice;
	}
}
