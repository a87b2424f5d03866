package com.zalmetro.exj.network.base;

import com.zalmetro.exj.network.bean.ChildBean;
import com.zalmetro.exj.network.bean.CollectGoodsBean;
import com.zalmetro.exj.network.bean.CouponBean;
import com.zalmetro.exj.network.bean.DrawingTypeBean;
import com.zalmetro.exj.network.bean.FeeInfoBean;
import com.zalmetro.exj.network.bean.IndexBean;
import com.zalmetro.exj.network.bean.LogisticsBean;
import com.zalmetro.exj.network.bean.MessageBean;
import com.zalmetro.exj.network.bean.OrderCancelReason;
import com.zalmetro.exj.network.bean.PayWayBean;
import com.zalmetro.exj.network.bean.PosterBannerBean;
import com.zalmetro.exj.network.bean.ProvinceBean;
import com.zalmetro.exj.network.bean.RecommendGoodsBean;
import com.zalmetro.exj.network.bean.SearchBean;
import com.zalmetro.exj.network.bean.SearchGoodsBean;
import com.zalmetro.exj.network.bean.StoreAddressListBean;
import com.zalmetro.exj.network.bean.SweetFeeInfoBean;
import com.zalmetro.exj.network.bean.UpdateAppBean;
import com.zalmetro.exj.network.bean.UserHistoryIntegral;
import com.zalmetro.exj.network.bean.UserIconBean;
import com.zalmetro.exj.network.bean.UserInfoBean;
import com.zalmetro.exj.network.bean.feeinfov2.FeeInfoV2Bean;
import com.zalmetro.exj.network.bean.newbean.ExpressCompanyBean;
import com.zalmetro.exj.network.bean.newbean.VipInfoBean;
import com.zalmetro.exj.network.bean.newbean.address.AddressBean;
import com.zalmetro.exj.network.bean.newbean.address.StoreAddressBean;
import com.zalmetro.exj.network.bean.newbean.bank.BankBean;
import com.zalmetro.exj.network.bean.newbean.cart.CartResult;
import com.zalmetro.exj.network.bean.newbean.classify.NewClassifyBean;
import com.zalmetro.exj.network.bean.newbean.classify.NewClassifyGoodsBean;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsBean;
import com.zalmetro.exj.network.bean.newbean.order.OrderDetailBean;
import com.zalmetro.exj.network.bean.newbean.order.OrdersResult;
import com.zalmetro.exj.network.bean.signsweet.SignHistoryBean;
import com.zalmetro.exj.network.bean.sweet.SweetBean;
import com.zalmetro.exj.network.requestbean.BaseInfoRequest;
import com.zalmetro.exj.network.requestbean.BindCardRequest;
import com.zalmetro.exj.network.requestbean.DrawingRequest;
import com.zalmetro.exj.network.requestbean.FeeInfoRequest;
import com.zalmetro.exj.network.requestbean.SubmitOrderRequest;
import com.zalmetro.exj.network.requestbean.SweetFeeInfoRequest;
import com.zalmetro.exj.network.requestbean.ThirdBindRequest;
import com.zalmetro.exj.network.requestbean.feeinfov2.FeeInfoV2Request;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 所有网络请求
 */
public interface RetrofitService {

    /**
     * 登录
     * @param phone 手机号
     * @param password 密码
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/login")
    Flowable<BaseResultBean<UserInfoBean>> loginPwd(@Field("phone") String phone, @Field("password") String password);

    /**
     * 验证码登录
     * @param phone 手机号
     * @param code 验证码
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/phoneLogin")
    Flowable<BaseResultBean<UserInfoBean>> userPhoneLogin(@Field("code") String code, @Field("phone") String phone);

    /**
     * 获取验证码
     * @param phone 手机号
     * @param type 0.登录 1.注册 2.修改密码 3.设置交易密码 4.修改手机号（原手机） 5.修改手机号（新手机）
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/getAuthCode")
    Flowable<BaseResultBean<UserInfoBean>> getAuthCode(@Field("phone") String phone, @Field("type") int type);

    /**
     * 注册
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/register")
    Flowable<BaseResultBean<UserInfoBean>> userRegister(@FieldMap Map<String, Object> paramsMap);

    /**
     * 设置性别 0.未知 1.男 2.女
     * @param sex
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/editSex")
    Flowable<BaseResultBean> editSex(@Field("sex") int sex);

    /**
     * 修改基础信息
     * @param baseInfoRequest
     * @return
     */
    @POST("/app/user/setBaseInfo")
    Flowable<BaseResultBean> setBaseInfo(@Body BaseInfoRequest baseInfoRequest);

    /**
     * 修改用户昵称
     * @param nickname
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/editNickname")
    Flowable<BaseResultBean> editNickname(@Field("nickname") String nickname);

    /**
     * 获取用户信息
     * @param isRefresh 是否刷新
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/userInfo")
    Flowable<BaseResultBean<UserInfoBean>> getUserInfo(@Field("isRefresh") boolean isRefresh);

    /**
     * 忘记密码
     * @param phone 手机号
     * @param password 密码
     * @param code 验证码
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/forgotPwd")
    Flowable<BaseResultBean<UserInfoBean>> forgotPwd(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);

    /**
     * 更改密码
     * @param newPwd 新密码
     * @param oldPwd 旧密码
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/updatePwd")
    Flowable<BaseResultBean> updatePwd(@Field("newPwd") String newPwd, @Field("oldPwd") String oldPwd);

    /**
     * 更新手机号
     * @param code 验证码
     * @param phone 手机号
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/updatePhone")
    Flowable<BaseResultBean> updatePhone(@Field("code") String code, @Field("phone") String phone);

    /**
     * 设置交易密码
     * @param code 验证码
     * @param pwd 密码
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/setPayPwd")
    Flowable<BaseResultBean> setPayPwd(@Field("code") String code, @Field("pwd") String pwd);

    /**
     * 验证手机号验证码
     * @param code 验证码
     * @param phone 手机号
     * @param type 0.登录 1.注册 2.修改密码 3.设置交易密码 4.修改手机号（原手机） 5.修改手机号（新手机）
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/verifyCode")
    Flowable<BaseResultBean> verifyCode(@Field("code") String code, @Field("phone") String phone, @Field("type") int type);

    /**
     * 首页--销量
     * @return
     */
    @GET("/app/mall/index")
    Flowable<BaseResultBean<IndexBean>> getIndex();

    /**
     * 首页首页--特价
     * @return
     */
    @GET("/app/mall/getExchangeList")
    Flowable<BaseResultBean<SweetBean>> getExchangeList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 升级为粮商
     * @param skuId
     * @param payPwd
     * @param addressId
     * @return
     */
    @FormUrlEncoded
    @POST("/app/exchange/sweetUpgrade")
    Flowable<BaseResultBean> sweetUpgrade(@Field("skuId") int skuId, @Field("payPwd") String payPwd, @Field("addressId") Integer addressId);

    /**
     * 分类商品（首页共用，专享/特价/三农）
     * @return
     */
    @FormUrlEncoded
    @POST("/app/goods/v2/getGoodsList")
    Flowable<BaseResultBean<NewClassifyGoodsBean>> getClassifyGoodsList(@FieldMap Map<String, Object> paramsMap);

    /**
     * 获取商品详情
     * @return
     */
    @FormUrlEncoded
    @POST("/app/goods/v2/goodsDetail")
    Flowable<BaseResultBean<GoodsBean>> getGoodsDetail(@Field("goodsId") int goodsId);

    /**
     * 查询推荐商品列表（商品详情）
     * @return
     */
    @FormUrlEncoded
    @POST("/app/goods/getRecommendGoods")
    Flowable<BaseResultBean<RecommendGoodsBean>> getRecommendGoods(@FieldMap Map<String, Object> paramsMap);

    /**
     * 根据商品ids进行分组（订单模块）
     * @return
     */
    @POST("/app/order/getGroupList")
    Flowable<BaseResultBean<List<List<FeeInfoRequest.GoodListBean>>>> getGroupList(@Body List<Integer> goodsIds);

    /**
     * 根据分类查询
     * @param classifyId 分类id classifyId 一级分类标记,二级分类不传
     * @return
     */
    @GET("/app/goods/getClassifyList")
    Flowable<BaseResultBean<List<NewClassifyBean>>> getClassifyList(@Query("classifyId") Integer classifyId);

    /**
     * 查询收藏商品
     * @return
     */
    @POST("/app/userCollect/list")
    Flowable<BaseResultBean<List<CollectGoodsBean>>> getCollectGoods();

    /**
     * 收藏商品
     * @param goodsId
     * @return
     */
    @FormUrlEncoded
    @POST("/app/userCollect/add")
    Flowable<BaseResultBean<GoodsBean>> isCollect(@Field("goodsId") int goodsId);

    /**
     * 检查更新
     * @return
     */
    @GET("/app/update")
    Flowable<BaseResultBean<UpdateAppBean>> updateApp();

    /**
     * 退出登录
     * @return
     */
    @POST("/app/user/logout")
    Flowable<BaseResultBean> logout();

    /**
     * 用户签到
     * @return
     */
    @POST("/app/user/sign")
    Flowable<BaseResultBean> userSign();

    /**
     *  查询收货地址列表
     * @return
     */
    @POST("/app/address/list")
    Flowable<BaseResultBean<List<AddressBean>>> getAddressList();

    /**
     * 删除地址
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("app/address/remove")
    Flowable<BaseResultBean> removeAddress(@Field("id") int id);

    /**
     * 获取省
     * @return
     */
    @GET("app/address/province")
    Flowable<BaseResultBean<List<ProvinceBean>>> getProvince();
    /**
     * 获取市
     * @return
     */
    @GET("app/address/city")
    Flowable<BaseResultBean<List<ProvinceBean>>> getCity(@Query("pid") int pid);
    /**
     * 获取区县
     * @return
     */
    @GET("app/address/county")
    Flowable<BaseResultBean<List<ProvinceBean>>> getCounty(@Query("pid") int pid);

    /**
     * 新增收货地址
     * @return
     */
    @POST("/app/address/add")
    Flowable<BaseResultBean> addAddress(@Body AddressBean bean);

    /**
     * 编辑地址
     * @return
     */
    @POST("/app/address/edit")
    Flowable<BaseResultBean> editAddress(@Body AddressBean bean);

    /**
     * 查询默认收货地址
     * @return
     */
    @GET("/app/address/default")
    Flowable<BaseResultBean<AddressBean>> getDefaultAddress();

    /**
     * 查询代发货地址
     *
     * @return
     */
    @GET("/app/store-address/default")
    Flowable<BaseResultBean<StoreAddressBean>> getDefaultStoreAddress();

    /**
     * 上传图片
     * @return
     */
    @Multipart
    @POST("/app/upload/image")
    Flowable<BaseResultBean<UserIconBean>> uploadUserIcon(@Part List<MultipartBody.Part> file);

    /**
     * 修改头像
     * @param file
     * @return
     */
    @Multipart
    @POST("/app/user/editAvatar")
    Flowable<BaseResultBean<UserIconBean>> changeUserIcon(@Part List<MultipartBody.Part> file);

    /**
     * 第三方登录
     * @param openId openid 理论上一个第三方应用一个用户一个。
     * @param platform 第三方平台 1.微信  2.QQ  3.微博
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/thirdLogin")
    Flowable<BaseResultBean<UserInfoBean>> thirdLogin(@Field("openId") String openId, @Field("platform") Integer platform);

    /**
     * 第三方绑定
     * @param thirdBindRequest
     * @return
     */
    @POST("/app/user/thirdBind")
    Flowable<BaseResultBean<UserInfoBean>> thirdBind(@Body ThirdBindRequest thirdBindRequest);

    /**
     * 搜索Vo
     * @return
     */
    @GET("/app/search/getHotSearchVoList")
    Flowable<BaseResultBean<List<SearchBean>>> getHotSearchList();

    /**
     * 搜索列表
     * @param keyword 关键词
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("/app/goods/searchGoods")
    Flowable<BaseResultBean<SearchGoodsBean>> getSearchGoods(@Field("keyword") String keyword, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * 订单列表
     * @param orderStatus 0.待付款 1.待发货 2.待收货 3.待评价 4.全部 5.售后 6.待审核 7.让利信
     * @return
     */
    @GET("/app/order/getOrderVoList")
    Flowable<BaseResultBean<OrdersResult>> getOrderVoList(@Query("orderStatus") Object orderStatus, @Query("orderType") Integer orderType, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 查询订单详情
     * @return
     */
    @GET("/app/order/getDetails")
    Flowable<BaseResultBean<OrderDetailBean>> getOrderDetails(@Query("orderCode") String orderCode);

    /**
     * 订单详情物流
     *
     * @param orderCode
     * @param type
     * @return
     */
    @GET("app/order/v2/logistics")
    Flowable<BaseResultBean<LogisticsBean>> getLogistics(@Query("orderCode") String orderCode, @Query("type") Integer type);

    /**
     * 查询购物车列表
     * @return
     */
    @GET("/app/cart/v2/getCartList")
    Flowable<BaseResultBean<CartResult>> getCartList(@Query("type") int type);

    /**
     * 增加购物车
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/app/cart/add")
    Flowable<BaseResultBean> addCart(@FieldMap Map<String, Object> paramsMap);

    /**
     * 删除购物车商品
     * @param cartIds
     * @return
     */
    @FormUrlEncoded
    @POST("/app/cart/delete")
    Flowable<BaseResultBean> deleteCartGoods(@Field("cartIds") String cartIds);

    /**
     * 修改购物车商品数量
     * @param cartId
     * @param num 商品数量
     * @return
     */
    @FormUrlEncoded
    @POST("/app/cart/updateNumber")
    Flowable<BaseResultBean> updateCartGoodsNumber(@Field("cartId") int cartId, @Field("num") int num);

    /**
     * 获取取消理由
     * @return
     */
    @POST("/app/order/cancelReason")
    Flowable<BaseResultBean<List<OrderCancelReason>>> getCancelReason();

    /**
     * 取消订单
     * @param orderCode
     * @param reason
     * @return
     */
    @FormUrlEncoded
    @POST("/app/order/cancel")
    Flowable<BaseResultBean> cancelOrder(@Field("orderCode") String orderCode, @Field("reason") String reason);

    /**
     * 逻辑删除订单
     * @param orderCode
     * @return
     */
    @FormUrlEncoded
    @POST("app/order/delete")
    Flowable<BaseResultBean> deleteOrder(@Field("orderCode") String orderCode);

    /**
     * 获取支付方式
     * @return
     */
    @GET("/app/order/payList")
    Flowable<BaseResultBean<List<PayWayBean>>> getPayList(@Query("orderCode") String orderCode);

    /**
     * 获取支付数据
     * @return
     */
    @FormUrlEncoded
    @POST("/app/pay/getPayInfo")
    Flowable<BaseResultBean<String>> getPayInfo(@Field("orderCode") String orderCode, @Field("payCode") String payCode);

    /**
     * 余额支付
     * @param orderCode
     * @param payPwd
     * @return
     */
    @FormUrlEncoded
    @POST("/app/pay/integralPay")
    Flowable<BaseResultBean> integralPay(@Field("orderCode") String orderCode, @Field("payPwd") String payPwd);

    /**
     * 绑定银行卡
     * @param bindCardRequest
     * @return
     */
    @POST("/app/user/bindCard")
    Flowable<BaseResultBean> bindBankCard(@Body BindCardRequest bindCardRequest);

    /**
     * 查询绑定的银行卡列表
     * @return
     */
    @GET("/app/user/bankList")
    Flowable<BaseResultBean<List<BankBean>>> getBankList();

    /**
     * 删除银行卡
     * @param bankId
     * @param payPwd
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/deleteBankCard")
    Flowable<BaseResultBean> deleteBankCard(@Field("bankId") String bankId, @Field("payPwd") String payPwd);

    /**
     * 获取提现方式
     * @return
     */
    @GET("/app/user/drawingType")
    Flowable<BaseResultBean<List<DrawingTypeBean>>> getDrawingType();

    /**
     * 提现
     * @param drawingRequest
     * @return
     */
    @POST("/app/user/drawing")
    Flowable<BaseResultBean> drawing(@Body DrawingRequest drawingRequest);

    /**
     * 查询用户历史积分
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("/app/user/getUserHisListVo")
    Flowable<BaseResultBean<UserHistoryIntegral>> getUserHisList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 查询积分签到情况
     * @return
     */
    @GET("/app/user/getSignInfo")
    Flowable<BaseResultBean<SignHistoryBean>> getSignInfo();

    /**
     * 修改邀请人
     * @param parentMobile
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/updateParent")
    Flowable<BaseResultBean> updateParent(@Field("parentMobile") String parentMobile);

    /**
     * 查询兑换订单费用信息
     * @param sweetFeeInfoRequest
     * @return
     */
    @POST("/app/exchange/exchangeFee")
    Flowable<BaseResultBean<SweetFeeInfoBean>> exchangeFee(@Body SweetFeeInfoRequest sweetFeeInfoRequest);

    /**
     * 提交兑换订单
     * @param sweetFeeInfoRequest
     * @return
     */
    @POST("/app/exchange/submit")
    Flowable<BaseResultBean<String>> submitSweet(@Body SweetFeeInfoRequest sweetFeeInfoRequest);

    /**
     * 兑换订单支付
     * @param orderCode
     * @param payPwd
     * @return
     */
    @FormUrlEncoded
    @POST("/app/exchange/sweetPay")
    Flowable<BaseResultBean> sweetPay(@Field("orderCode") String orderCode, @Field("payPwd") String payPwd);

    /**
     * 签收订单
     * @param orderCode
     * @return
     */
    @FormUrlEncoded
    @POST("/app/order/confirm")
    Flowable<BaseResultBean> confirmDeliveryGoods(@Field("orderCode") String orderCode);

    /**
     * 提交订单
     * @param submitOrderRequest
     * @return
     */
    @POST("/app/order/submit")
    Flowable<BaseResultBean<String>> submitOrder(@Body SubmitOrderRequest submitOrderRequest);

    /**
     * 积分专享-提交订单
     * @param feeInfoV2Request
     * @return
     */
    @POST("/app/order/v2/submit")
    Flowable<BaseResultBean<String>> submitOrderV2(@Body FeeInfoV2Request feeInfoV2Request);

    /**
     * 查询待付款订单信息
     * @param feeInfoRequest
     * @return
     */
    @POST("/app/order/getFeeInfo")
    Flowable<BaseResultBean<FeeInfoBean>> getFeeInfo(@Body FeeInfoRequest feeInfoRequest);

    /**
     * 查询待付款订单信息
     * @param request
     * @return
     */
    @POST("/app/order/v2/getFeeInfo")
    Flowable<BaseResultBean<FeeInfoV2Bean>> getFeeInfoV2(@Body FeeInfoV2Request request);

    /**
     * 获取分享图
     * @return
     */
    @GET("/app/share/findShareList")
    Flowable<BaseResultBean<List<PosterBannerBean>>> getSharePosters();

    /**
     * 意见反馈
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("/app/feedback/add")
    Flowable<BaseResultBean> feedback(@Field("content") String content);

    /**
     * 查询下级会员
     * @return
     */
    @GET("/app/user/getChildList")
    Flowable<BaseResultBean<List<ChildBean>>> getChildList();

    /**
     * 查询消息通知列表
     * @return
     */
    @FormUrlEncoded
    @POST("/app/message/list")
    Flowable<BaseResultBean<MessageBean>> getMessageList(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * 查询消息详情
     * @param messageId
     * @return
     */
    @FormUrlEncoded
    @POST("/app/message/detail")
    Flowable<BaseResultBean<MessageBean.MessageDetailBean>> getMessageDetail(@Field("messageId") int messageId);

    /**
     * 消息全部已读
     * @return
     */
    @POST("/app/message/read")
    Flowable<BaseResultBean> getMessageAllRead();

    /**
     * 获取优惠券列表
     * @return
     */
    @POST("/app/user/getCouponList")
    Flowable<BaseResultBean<List<CouponBean>>> getCouponList();

    /**
     * 商城商品列表
     * @return
     */
    @GET("app/mall/getMallGoodsList")
    Flowable<BaseResultBean<NewClassifyGoodsBean>> getLeaseAndSaltGoods(@QueryMap Map<String, Object> paramsMap);

    /**
     * user VIP列表
     * @return
     */
    @GET("app/vip/getGoodsList")
    Flowable<BaseResultBean<NewClassifyGoodsBean>> getVipGoodsList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取VIP信息
     * @return
     */
    @GET("app/vip/getInfo")
    Flowable<BaseResultBean<VipInfoBean>> getVipInfo();

    /**
     * VIP/让利信/积分 订单收货
     * @param orderCode
     * @return
     */
    @FormUrlEncoded
    @POST("/app/order/orderVerify")
    Flowable<BaseResultBean> verifyOrder(@Field("orderCode") String orderCode);

    /**
     * 让利信支付
     * @param orderCode
     * @param payPwd
     * @return
     */
    @FormUrlEncoded
    @POST("app/order/leaseBuy")
    Flowable<BaseResultBean> leaseBuy(@Field("orderCode") String orderCode, @Field("payPwd") String payPwd);

    /**
     * VIP商品购买
     * @param orderCode
     * @param payPwd
     * @return
     */
    @FormUrlEncoded
    @POST("app/order/vipBuy")
    Flowable<BaseResultBean> vipBuy(@Field("orderCode") String orderCode, @Field("payPwd") String payPwd);

    /**
     * 商家快递公司
     * @return
     */
    @GET("app/order/getShipChannel")
    Flowable<BaseResultBean<List<ExpressCompanyBean>>> getShipChannel();

    /**
     * 代发货订单发货
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("app/store/shipments")
    Flowable<BaseResultBean> storeSendGoods(@FieldMap Map<String, Object> paramsMap);

    /**
     * 提现(代发货)
     * @return
     */
    @POST("app/store/drawing")
    Flowable<BaseResultBean> storeDrawing(@Body DrawingRequest drawingRequest);

    /**
     * 让利信退款
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("app/order/leaseRefundGoods")
    Flowable<BaseResultBean> leaseRefund(@FieldMap Map<String, Object> paramsMap);

    /**
     * VIP商品退款
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("app/order/vipGoodsRefund")
    Flowable<BaseResultBean> vipRefund(@FieldMap Map<String, Object> paramsMap);

    /**
     * 代发货列表
     * @return
     */
    @FormUrlEncoded
    @POST("/app/store-address/list")
    Flowable<BaseResultBean<StoreAddressListBean>> getStoreAddressList(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * 代发货订单列表
     * @return
     */
    @GET("app/store/getOrderList")
    Flowable<BaseResultBean<OrdersResult>> getStoreOrders(@Query("orderStatus") Object orderStatus, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 查询粮食升级列表
     * @return
     */
    @GET("/app/exchange/getSweetUpgradeList")
    Flowable<BaseResultBean<RecommendGoodsBean>> getSweetUpgradeList();
}
