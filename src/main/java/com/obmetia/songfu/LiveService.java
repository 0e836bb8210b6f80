/*
 * Declares the app's HTTP API as a Retrofit interface: each method describes one request (its
 * verb, its relative path, and its form, query, path or multipart parameters), and Retrofit builds
 * the implementation at runtime. Almost every call returns an RxJava Observable of BaseBean<T>, so
 * the request goes out only when subscribed, and the response body is decoded into a bean chosen
 * per endpoint. Most endpoints are form-encoded POSTs whose numbers travel as strings. The address
 * and card-bag endpoints mix in GET, PUT and DELETE with the id in the path. Three methods take a
 * full @Url and return raw ResponseBody data instead of a bean.
 */
package com.obmetia.songfu;

import com.obmetia.songfu.bean.AddressDetailBean;
import com.obmetia.songfu.bean.AddressListBean;
import com.obmetia.songfu.bean.AuthBean;
import com.obmetia.songfu.bean.BalanceDetailBean;
import com.obmetia.songfu.bean.BankBean;
import com.obmetia.songfu.bean.BaseBean;
import com.obmetia.songfu.bean.BrandBean;
import com.obmetia.songfu.bean.BuyRecordBean;
import com.obmetia.songfu.bean.CardListBean;
import com.obmetia.songfu.bean.CategoriesBean;
import com.obmetia.songfu.bean.CityBean;
import com.obmetia.songfu.bean.ClassifyBean;
import com.obmetia.songfu.bean.CollectBean;
import com.obmetia.songfu.bean.CommentBean;
import com.obmetia.songfu.bean.CommonBannerBean;
import com.obmetia.songfu.bean.CompanyHomeBean;
import com.obmetia.songfu.bean.ConfigsBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.ForgetBean;
import com.obmetia.songfu.bean.GoodsDetailBean;
import com.obmetia.songfu.bean.HomeListBean;
import com.obmetia.songfu.bean.HomeRecommendBean;
import com.obmetia.songfu.bean.InvoiceListBean;
import com.obmetia.songfu.bean.InvoiceSelectBean;
import com.obmetia.songfu.bean.MsgHomeBean;
import com.obmetia.songfu.bean.MsgListBean;
import com.obmetia.songfu.bean.NoReadBean;
import com.obmetia.songfu.bean.OrderComfirmBean;
import com.obmetia.songfu.bean.OrderCommitBean;
import com.obmetia.songfu.bean.OrderDetailBean;
import com.obmetia.songfu.bean.OrderListBean;
import com.obmetia.songfu.bean.PayOrderBean;
import com.obmetia.songfu.bean.PositionBean;
import com.obmetia.songfu.bean.PublishCommentBean;
import com.obmetia.songfu.bean.PublishDetailBean;
import com.obmetia.songfu.bean.QNTokenBean;
import com.obmetia.songfu.bean.RechargeBean;
import com.obmetia.songfu.bean.RegistBean;
import com.obmetia.songfu.bean.ScoreListBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.SetPsBean;
import com.obmetia.songfu.bean.ShopCartListBean;
import com.obmetia.songfu.bean.ShopDetailBean;
import com.obmetia.songfu.bean.ShopListBean;
import com.obmetia.songfu.bean.ShowNewsBean;
import com.obmetia.songfu.bean.SinglePageBean;
import com.obmetia.songfu.bean.SysMsgBean;
import com.obmetia.songfu.bean.TeamListBean;
import com.obmetia.songfu.bean.UpLoadFileBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.bean.VipExplainBean;
import com.obmetia.songfu.bean.WithdrawBean;
import com.obmetia.songfu.bean.WithdrawDetailBean;
import com.obmetia.songfu.bean.WithdrawSuccessBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit.create turns this interface into a proxy. Calling a method only builds a request
 * description; nothing goes over the network until the returned Observable is subscribed, or until
 * the Call from downLoadFile is executed or enqueued. With the RxJava 2 call adapter each
 * subscription issues a fresh HTTP request, so subscribing again, for example in a retry, repeats
 * POSTs such as orderSubmit, payOrder or applyWithdraw. Relative paths resolve against the base
 * URL given to Retrofit. Methods returning BaseBean<T> rely on the converter registered on that
 * Retrofit instance, while the ResponseBody methods skip conversion.
 */
public interface LiveService {

    /**
     * 第三方登陆 返回对应信息
     */
    @FormUrlEncoded
    @POST("oauth/login")
    Observable<BaseBean<SetPsBean>> oauthLogin(@Field("id") String id, @Field("type") String type);

    /**
     * 注册账号
     */
    @FormUrlEncoded
    @POST("auth/register")
    Observable<BaseBean<RegistBean>> register(@Field("mobile") String mobile, @Field("code") String code, @Field("type") String type, @Field("id") String id);

    /**
     * 发送短信验证码
     *
     * @param mobile
     * @param event  场景
     */
    @FormUrlEncoded
    @POST("common/sms/send")
    Observable<BaseBean<EmptyBean>> sendMsg(@Field("mobile") String mobile, @Field("event") String event);


    /**
     * (短信验证)登录
     */
    @FormUrlEncoded
    @POST("auth/sms_login")
    Observable<BaseBean<SetPsBean>> smsLogin(@Field("mobile") String mobile, @Field("code") String code);


    /**
     * 首次登陆 设置密码
     */
    @FormUrlEncoded
    @POST("auth/set_password")
    Observable<BaseBean<SetPsBean>> setPs(@Field("mobile") String mobile, @Field("register_key") String register_key, @Field("password") String password, @Field("type") String type, @Field("id") String id);


    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("auth/login")
    Observable<BaseBean<SetPsBean>> login(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * 退出登录
     */
    @POST("user/logout")
    Observable<BaseBean<EmptyBean>> loginOut();

    /**
     * 绑定
     */
    @FormUrlEncoded
    @POST("auth/bind")
    Observable<BaseBean<ForgetBean>> bind(@Field("mobile") String mobile, @Field("type") String type, @Field("id") String id);


    /**
     * 忘记
     */
    @FormUrlEncoded
    @POST("auth/forgot")
    Observable<BaseBean<ForgetBean>> forgot(@Field("mobile") String mobile, @Field("code") String code);


    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("auth/reset")
    Observable<BaseBean<SetPsBean>> reSet(@Field("mobile") String mobile, @Field("forgot_key") String forgot_key, @Field("password") String password);


    /**
     * 个人主页首页数据
     */
    @POST("user")
    Observable<BaseBean<UserInfoBean>> getUserInfo();

    /**
     * Posts the id and the new quantity as two form fields. The reply is an EmptyBean, so updated
     * cart totals are not in it and must come from another getShopCartList call. Both values are
     * strings, so a quantity of 3 is sent as num=3, and any range check happens on the server.
     * addCart posts fields with the same names, id and num, to a different path, so calling the
     * wrong one of the two still compiles but hits the other endpoint.
     */
    @FormUrlEncoded
    @POST("user/shop_cart/set_num")
    Observable<BaseBean<EmptyBean>> setGoodsNum(@Field("id") String id, @Field("num") String num);

    @FormUrlEncoded
    @POST("user/shop_cart/remove")
    Observable<BaseBean<EmptyBean>> removeGoods(@Field("id") String id);

    /**
     * Although it starts with get, this is a state-changing form POST that returns an EmptyBean,
     * so the only outcome is success or failure inside the envelope. It pairs with cancelCollect,
     * which posts the same id field to user/collect/remove, and with getCollectList, which reads
     * the collected items back. Adding an item goes to a goods/ path, while reading and removing
     * go to user/ paths.
     */
    @FormUrlEncoded
    @POST("goods/collect")
    Observable<BaseBean<EmptyBean>> getCollect(@Field("id") String id);

    @POST("user/shop_cart")
    Observable<BaseBean<ShopCartListBean>> getShopCartList();

    /**
     * 收藏 列表
     */
    @POST("user/collects")
    Observable<BaseBean<CollectBean>> getCollectList();

    /**
     * 商品详情
     *
     * @param goodsId
     */
    @FormUrlEncoded
    @POST("goods")
    Observable<BaseBean<GoodsDetailBean>> getGoods(@Field("id") String goodsId);

    /**
     * app主页信息
     */
    @POST("index")
    Observable<BaseBean<HomeListBean>> getHomeList();

    /**
     * (消息)首页数据
     */
    @POST("user/message/home")
    Observable<BaseBean<MsgHomeBean>> getHomeMessages();


    /**
     * Loads one page of posts, sending page, order and keywords as strings. A null order or
     * keywords is left out of the form rather than sent, whereas an empty string is sent as an
     * empty value, for example keywords=. The reply type, ShowNewsBean, is shared with getMyTopics
     * and getPraises, so any change to that bean affects how all three lists are parsed.
     */
    @FormUrlEncoded
    @POST("topics")
    Observable<BaseBean<ShowNewsBean>> getShowNews(@Field("page") String page, @Field("order") String order, @Field("keywords") String keywords);

    /**
     * 加入购物车
     *
     * @param add_cart
     */
    @FormUrlEncoded
    @POST("user/shop_cart/add")
    Observable<BaseBean<EmptyBean>> addCart(@Field("id") String id, @Field("num") String add_cart);

    /**
     * 获得分类
     */
    @FormUrlEncoded
    @POST("common/categories")
    Observable<BaseBean<ClassifyBean>> getClassifyList(@Field("shop_id") String shopId);

    /**
     * 商城搜索
     *
     * @param currentPage
     * @param perPage
     * @param keyword
     * @param cate_id1
     * @param brand_id
     * @param goodType
     * @param sortType
     */
    @FormUrlEncoded
    @POST("goods/search")
    Observable<BaseBean<SearchBean>> getSearch(@Field("page") String currentPage,
                                               @Field("limit") String perPage,
                                               @Field("keywords") String keyword,
                                               @Field("category_id") String cate_id1,
                                               @Field("brand") String brand_id,
                                               @Field("shop_grade") String shopLevel,
                                               @Field("shop_id") String shopID,
                                               @Field("is_hot") String goodType,
                                               @Field("is_purchase") String isPurchase,
                                               @Field("order") String sortType,
                                               @Field("position") String position);

    /**
     * 获得品牌列表
     *
     * @param getFirstType
     */
    @FormUrlEncoded
    @POST("common/brands")
    Observable<BaseBean<BrandBean>> getBrandList(@Field("category_id") String getFirstType);

    /**
     * 获取配置
     */
    @POST("common/configs")
    Observable<BaseBean<ConfigsBean>> getConfigs();

    /**
     * 获取单页内容
     */
    @FormUrlEncoded
    @POST("common/page")
    Observable<BaseBean<SinglePageBean>> getSinglePage(@Field("name") String key);

    /**
     * 钱包 余额明细
     */
    @FormUrlEncoded
    @POST("user/money/logs")
    Observable<BaseBean<BalanceDetailBean>> getMoneyRecord(@Field("page") String page);

    /**
     * 钱包 充值
     *
     * @param money
     * @param payType
     */
    @FormUrlEncoded
    @POST("user/money/recharge")
    Observable<BaseBean<RechargeBean>> recharge(@Field("money") String money, @Field("gateway") String payType);

    /**
     * 钱包 积分明细
     */
    @FormUrlEncoded
    @POST("user/score_logs")
    Observable<BaseBean<ScoreListBean>> getScoreRecord(@Field("page") String page);

    /**
     * 购买记录
     */
    @FormUrlEncoded
    @POST("user/price_logs")
    Observable<BaseBean<BuyRecordBean>> getPayRecord(@Field("page") String page);

    /**
     * 获得城市列表
     */
    @POST("common/cities")
    Observable<BaseBean<CityBean>> getCities();

    /**
     * 获得商店列表
     *
     * @param currentPage
     * @param cityId
     * @param level
     */
    @FormUrlEncoded
    @POST("shops")
    Observable<BaseBean<ShopListBean>> getShopList(@Field("page") String currentPage, @Field("city") String cityId,
                                                   @Field("grade") String level, @Field("keywords") String keywords);

    /**
     * 未读消息数
     */
    @POST("user/message/num")
    Observable<BaseBean<NoReadBean>> getNoRead();

    /**
     * 获得商店详情
     */
    @FormUrlEncoded
    @POST("shop")
    Observable<BaseBean<ShopDetailBean>> getShopDetail(@Field("id") String shopId);

    /**
     * 申请开店
     */
    @FormUrlEncoded
    @POST("shop/apply")
    Observable<BaseBean<EmptyBean>> shopApply(@Field("type") String type,
                                              @Field("name") String name,
                                              @Field("address") String address,
                                              @Field("category_id") String categoryId,
                                              @Field("realname") String realName,
                                              @Field("id_positive") String cardFront,
                                              @Field("id_back") String cardReverse,
                                              @Field("images") String images,
                                              @Field("code") String code);


    /**
     * 帖子评论
     */
    @FormUrlEncoded
    @POST("topic/comment")
    Observable<BaseBean<EmptyBean>> comment(@Field("id") String id, @Field("content") String content);


    /**
     * 关注商店
     *
     * @param shopId
     */
    @FormUrlEncoded
    @POST("shop/follow")
    Observable<BaseBean<EmptyBean>> shopFollow(@Field("id") String shopId);

    /**
     * 取消关注商店
     *
     * @param shopId
     */
    @FormUrlEncoded
    @POST("user/follow/remove")
    Observable<BaseBean<EmptyBean>> shopUnFollow(@Field("id") String shopId);

    /**
     * 关注的商店列表
     *
     * @param currentPage
     */
    @FormUrlEncoded
    @POST("user/follows")
    Observable<BaseBean<ShopListBean>> getShopFocusList(@Field("page") String currentPage);

    /**
     * 取消收藏
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("user/collect/remove")
    Observable<BaseBean<EmptyBean>> cancelCollect(@Field("id") String id);

    /**
     * 提交订单
     *
     * @param goodsList
     * @param isScoreDeduct
     * @param addressId
     */
    @FormUrlEncoded
    @POST("order/submit")
    Observable<BaseBean<OrderCommitBean>> orderSubmit(@Field("goods") String goodsList,
                                                      @Field("is_score_deduct") String isScoreDeduct,
                                                      @Field("address_id") String addressId,
                                                      @Field("remark") String remark, @Field("is_purchase") String isPurchase);


    /**
     * 确认订单
     */
    @FormUrlEncoded
    @POST("order/confirm")
    Observable<BaseBean<OrderComfirmBean>> orderConfirm(@Field("goods") String goodsList);


    /**
     * 取消订单
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("user/order/cancel")
    Observable<BaseBean<EmptyBean>> orderCancel(@Field("id") String id);

    /**
     * 订单列表
     *
     * @param currentPage
     * @param status
     * @param keywords
     */
    @FormUrlEncoded
    @POST("user/orders")
    Observable<BaseBean<OrderListBean>> getOrderList(@Field("page") String currentPage, @Field("status") String status,
                                                     @Field("keywords") String keywords);

    /**
     * 订单详情
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("user/order")
    Observable<BaseBean<OrderDetailBean>> getOrderDetail(@Field("id") String id);

    /**
     * 确认收货
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("user/order/confirm")
    Observable<BaseBean<EmptyBean>> confirm(@Field("id") String id);

    /**
     * 删除订单
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("user/order/delete")
    Observable<BaseBean<EmptyBean>> deleteOrder(@Field("id") String id);


    /**
     * 提交支付
     *
     * @param id
     * @param payType
     */
    @FormUrlEncoded
    @POST("order/pay")
    Observable<BaseBean<PayOrderBean>> payOrder(@Field("id") String id, @Field("gateway") String payType);


    /**
     * 银行列表
     */
    @POST("common/banks")
    Observable<BaseBean<BankBean>> getBanks();


    /**
     * 提交地址信息
     *
     * @param name
     * @param mobile
     * @param detail
     * @param address
     * @param lat
     * @param lon
     * @param isDefault
     */
    @FormUrlEncoded
    @POST("user/address")
    Observable<BaseBean<EmptyBean>> addressSubmit(@Field("name") String name, @Field("mobile") String mobile,
                                                  @Field("detail") String detail, @Field("address") String address,
                                                  @Field("lat") String lat, @Field("lon") String lon,
                                                  @Field("is_default") String isDefault);


    /**
     * 地址列表
     */
    @GET("user/address")
    Observable<BaseBean<AddressListBean>> getAddressList();

    /**
     * 地址详情
     *
     * @param id
     */
    @GET("user/address/{id}")
    Observable<BaseBean<AddressDetailBean>> getAddressDetail(@Path("id") String id);

    /**
     * 地址删除
     *
     * @param id
     */
    @DELETE("user/address/{id}")
    Observable<BaseBean<EmptyBean>> getAddressDelete(@Path("id") String id);

    /**
     * 地址更新
     *
     * @param id
     */
    @FormUrlEncoded
    @PUT("user/address/{id}")
    Observable<BaseBean<EmptyBean>> upDateAddress(@Path("id") String id, @Field("name") String name,
                                                  @Field("mobile") String mobile, @Field("detail") String detail,
                                                  @Field("address") String address, @Field("lat") String lat,
                                                  @Field("lon") String lon, @Field("is_default") String isDefault);

    /**
     * 获得分类
     */
    @POST("common/product_categories")
    Observable<BaseBean<CategoriesBean>> getProductCategories();

    /**
     * 上传头像
     *
     * @param file
     */
    @Multipart
    @POST("user/change/avatar")
    Observable<BaseBean<EmptyBean>> uploadImage(@Part MultipartBody.Part file);

    /**
     * 上传文件
     *
     * @param file
     */
    @Multipart
    @POST("common/file/upload")
    Observable<BaseBean<UpLoadFileBean>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 获取七牛token
     */
    @POST("common/get_kodo_token")
    Observable<BaseBean<QNTokenBean>> getQNToken();

    /**
     * 设置名字
     *
     * @param name
     */
    @FormUrlEncoded
    @POST("user/change/name")
    Observable<BaseBean<EmptyBean>> setName(@Field("name") String name);


    /**
     * 设置手机号
     *
     * @param mobile
     * @param code
     */
    @FormUrlEncoded
    @POST("user/change/mobile")
    Observable<BaseBean<EmptyBean>> setMobile(@Field("mobile") String mobile, @Field("code") String code);


    /**
     * 修改密码
     *
     * @param former
     * @param now
     */
    @FormUrlEncoded
    @POST("user/change/password")
    Observable<BaseBean<EmptyBean>> changePs(@Field("old_password") String former, @Field("new_password") String now);

    /**
     * 申请代理
     *
     * @param type
     * @param realName
     * @param mobile
     * @param cardFront
     * @param cardReverse
     * @param shareImg
     */
    @FormUrlEncoded
    @POST("agent/apply")
    Observable<BaseBean<EmptyBean>> agentApply(@Field("type") String type,
                                               @Field("realname") String realName,
                                               @Field("mobile") String mobile,
                                               @Field("id_positive") String cardFront,
                                               @Field("id_back") String cardReverse,
                                               @Field("images") String shareImg);

    /**
     * 团队
     *
     * @param currentPage
     */
    @FormUrlEncoded
    @POST("user/team")
    Observable<BaseBean<TeamListBean>> getPersonTeamList(@Field("page") String currentPage);

    /**
     * 代理业绩
     *
     * @param currentPage
     */
    @FormUrlEncoded
    @POST("agent/team")
    Observable<BaseBean<TeamListBean>> getAgentTeamList(@Field("page") String currentPage);

    /**
     * 评论列表
     *
     * @param currentPage
     * @param perPage
     * @param goodId
     */
    @FormUrlEncoded
    @POST("goods/comments")
    Observable<BaseBean<CommentBean>> getComments(@Field("page") String currentPage, @Field("limit") String perPage,
                                                  @Field("id") String goodId);

    /**
     * 评论
     *
     * @param orderId      订单id
     * @param goodId
     * @param goodStatu    商品评分
     * @param logisticStar 物流评分
     * @param serviceStar  服务态度评分
     * @param comment      评论内容
     * @param picsArr      图片链接
     */
    @FormUrlEncoded
    @POST("goods/comment")
    Observable<BaseBean<EmptyBean>> comment(@Field("order_id") String orderId,
                                            @Field("goods_id") String goodId,
                                            @Field("goods_star") String goodStatu,
                                            @Field("logistic_star") String logisticStar,
                                            @Field("service_star") String serviceStar,
                                            @Field("content") String comment,
                                            @Field("slides") String picsArr);

    /**
     * 账单 开发票
     */
    @FormUrlEncoded
    @POST("user/bill/submit")
    Observable<BaseBean<EmptyBean>> invoiceSubmit(@Field("order_id") String orderId,
                                                  @Field("org_name") String name,
                                                  @Field("code") String code,
                                                  @Field("address") String address,
                                                  @Field("mobile") String mobile,
                                                  @Field("opening_bank") String bank_name,
                                                  @Field("bank_account") String bank_num,
                                                  @Field("realname") String name_invoice,
                                                  @Field("remark") String remark,
                                                  @Field("type") String type);

    /**
     * 账单 列表
     */
    @FormUrlEncoded
    @POST("user/bills")
    Observable<BaseBean<InvoiceListBean>> getInvoiceList(@Field("page") String page);

    /**
     * 账单selectlist
     */
    @FormUrlEncoded
    @POST("user/bill/orders")
    Observable<BaseBean<InvoiceSelectBean>> getInvoiceSelectList(@Field("page") String page);

    /**
     * vip介绍
     */
    @POST("common/vip_explain")
    Observable<BaseBean<VipExplainBean>> getVipExplain();


    /**
     * vip充值
     *
     * @param grade
     * @param pay_way
     */
    @FormUrlEncoded
    @POST("user/buy_vip")
    Observable<BaseBean<PayOrderBean>> payVip(@Field("grade") String grade, @Field("gateway") String pay_way);


    /**
     * 支付宝授权信息
     */
    @POST("oauth/alipay/get_auth_info_str")
    Observable<BaseBean<AuthBean>> getAuthInfo();

    /**
     * 卡包 添加
     *
     * @param type
     * @param name
     * @param realname
     * @param number
     * @param urls
     */
    @FormUrlEncoded
    @POST("user/card_bag")
    Observable<BaseBean<EmptyBean>> addCard(@Field("type") String type,
                                            @Field("name") String name,
                                            @Field("realname") String realname,
                                            @Field("number") String number, @Field("images") String urls);


    /**
     * 卡包 列表
     */
    @GET("user/card_bag")
    Observable<BaseBean<CardListBean>> getCardList(@Query("page") String page, @Query("type") String type);

    /**
     * 卡包 删除
     */
    @DELETE("user/card_bag/{id}")
    Observable<BaseBean<EmptyBean>> deleteCard(@Path("id") String id);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("user/money/cash")
    Observable<BaseBean<WithdrawSuccessBean>> applyWithdraw(@Field("money") String money, @Field("name") String name,
                                                            @Field("bank") String bank, @Field("number") String number);

    /**
     * 提现记录
     */
    @FormUrlEncoded
    @POST("user/money/cashes")
    Observable<BaseBean<WithdrawDetailBean>> getWithdrawRecord(@Field("page") String page);

    /**
     * 提现 配置
     */
    @POST("user/money/get_cash")
    Observable<BaseBean<WithdrawBean>> getWithdraw();

    /**
     * 系统消息
     *
     * @param currentPage
     */
    @FormUrlEncoded
    @POST("user/messages")
    Observable<BaseBean<MsgListBean>> getMessages(@Field("page") String currentPage);


    /**
     * 消息详情
     *
     * @param message_id
     */
    @FormUrlEncoded
    @POST("user/message")
    Observable<BaseBean<SysMsgBean>> getMessageDetail(@Field("id") String message_id);

    /**
     * 发布的帖子
     *
     * @param currentPage
     */
    @FormUrlEncoded
    @POST("user/topics")
    Observable<BaseBean<ShowNewsBean>> getMyTopics(@Field("page") String currentPage);

    /**
     * 我赞过的
     */
    @FormUrlEncoded
    @POST("user/topic/praises")
    Observable<BaseBean<ShowNewsBean>> getPraises(@Field("page") String currentPage);

    /**
     * 删除帖子
     */
    @FormUrlEncoded
    @POST("user/topic/delete")

    Observable<BaseBean<EmptyBean>> deleteTopics(@Field("id") String id);


    /**
     * 帖子详情
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("topic")
    Observable<BaseBean<PublishDetailBean>> getTopic(@Field("id") String id);

    /**
     * 帖子详情评论
     *
     * @param id
     * @param currentPage
     */
    @FormUrlEncoded
    @POST("topic/comments")
    Observable<BaseBean<PublishCommentBean>> getTopicComments(@Field("id") String id, @Field("page") String currentPage);

    /**
     * 帖子点赞
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("topic/praise")
    Observable<BaseBean<EmptyBean>> praise(@Field("id") String id);

    /**
     * 帖子取消点赞
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("topic/unpraise")
    Observable<BaseBean<EmptyBean>> unpraise(@Field("id") String id);


    /**
     * 帖子修改
     */
    @FormUrlEncoded
    @POST("user/topic/update")
    Observable<BaseBean<PublishDetailBean>> publishEdit(@Field("id") String id,
                                                        @Field("title") String title,
                                                        @Field("content") String content,
                                                        @Field("slides") String slides);


    /**
     * 帖子发布
     */
    @FormUrlEncoded
    @POST("topic/new")
    Observable<BaseBean<EmptyBean>> publish(@Field("title") String title,
                                            @Field("content") String content,
                                            @Field("slides") String slides);

    /**
     * 下载文件
     */
    @GET
    Call<ResponseBody> downLoadFile(@Url String fileUrl);
    /**
     * 微信获取用户信息
     */
    @GET
    Observable<ResponseBody> getWXInfo(@Url String url, @Query("appid") String appId,
                                       @Query("secret") String appsecret, @Query("code") String code,
                                       @Query("grant_type") String grantType);

    @Streaming
    @GET
    Observable<Response<ResponseBody>> download(@Url String url);

    /**
     * Fetches one page of recommended goods using a single page field, sent as a string such as
     * page=2. HomeRecommendBean is also the reply type of getHotGoodsList, so both lists are
     * parsed into the same bean, and changing its fields affects both screens' data.
     */
    @FormUrlEncoded
    @POST("recommend")
    Observable<BaseBean<HomeRecommendBean>> getHomeRecommend(@Field("page") String currentPage);

    /**
     * Pages the purchase home by a page field. The reply is CompanyHomeBean, a different type from
     * the HomeListBean that getHomeList returns. getCompanyClassify reads categories under the
     * same purchase/ prefix, and getSearch and orderSubmit carry their own is_purchase field, so
     * each request marks purchase mode itself rather than using a separate base URL.
     */
    @FormUrlEncoded
    @POST("purchase")
    Observable<BaseBean<CompanyHomeBean>> getCompanyHome(@Field("page") String page);

    @FormUrlEncoded
    @POST("plate/{id}")
    Observable<BaseBean<HomeRecommendBean>> getHotGoodsList(@Path("id") String id,@Field("page") String page);

    /**
     * Requests the banner list for a type and position pair, sent as two separate form fields. A
     * null argument drops that field rather than sending an empty one. Both are strings, so a
     * position of 1 is sent as position=1. getSearch also has a position field, which is sent the
     * same way.
     */
    @FormUrlEncoded
    @POST("common/banners")
    Observable<BaseBean<CommonBannerBean>> getBanners(@Field("type") String type,@Field("position") String position);

    /**
     * The leading slash makes this path host-absolute. Retrofit resolves it against the base URL's
     * scheme and host but discards the base URL's own path, so with a base path of /foo/ the
     * request still goes to /api/v1/client/init, not /foo/api/v1/client/init. Every other relative
     * path in this interface is appended to the base path instead. It is a parameterless GET
     * returning a PositionBean.
     */
    @GET("/api/v1/client/init")
    Observable<BaseBean<PositionBean>> getPosition();

    @POST("purchase/categories")
    Observable<BaseBean<ClassifyBean>> getCompanyClassify();

}
