/*
 * Describes the backend HTTP endpoints for Retrofit, which builds the working client from this
 * interface at runtime. Each suspend function is one call: most POST a request object as the body,
 * a few use GET or DELETE with path or query values, and every reply is decoded into BaseResponse
 * wrapping the payload type. Callers run these from a coroutine, and for a non-2xx status Retrofit
 * throws HttpException instead of returning. Relative paths are resolved against the base URL, but
 * paths that begin with a slash, such as the two article list ones, replace the base URL's path
 * and keep only its host.
 */
package top.brarinia.jishi.network.api

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import top.brarinia.jishi.entry.request.AddLogisticsParam
import top.brarinia.jishi.entry.request.CollectPageParam
import top.brarinia.jishi.entry.request.HXFriendPageParam
import top.brarinia.jishi.entry.request.HXUserParam
import top.brarinia.jishi.entry.request.HomeDecorationParam
import top.brarinia.jishi.entry.request.LogisticsParam
import top.brarinia.jishi.entry.request.ModifyUserParam
import top.brarinia.jishi.entry.request.OpenIdParam
import top.brarinia.jishi.entry.request.OrderConfirmParam
import top.brarinia.jishi.entry.request.OrderDetailParam
import top.brarinia.jishi.entry.request.OrderPageParam
import top.brarinia.jishi.entry.request.OrderParam
import top.brarinia.jishi.entry.request.PageParam
import top.brarinia.jishi.entry.request.ProductCancelCollectParam
import top.brarinia.jishi.entry.request.ProductCollectParam
import top.brarinia.jishi.entry.request.ProductCommentPageParam
import top.brarinia.jishi.entry.request.ProductCommentParam
import top.brarinia.jishi.entry.request.ProductDetailParam
import top.brarinia.jishi.entry.request.ProductPageParam
import top.brarinia.jishi.entry.request.ProductParam
import top.brarinia.jishi.entry.request.RefundDetailParam
import top.brarinia.jishi.entry.request.RefundEditParam
import top.brarinia.jishi.entry.request.RefundParam
import top.brarinia.jishi.entry.request.ReportParam
import top.brarinia.jishi.entry.request.SmsParam
import top.brarinia.jishi.entry.request.SysLoginParam
import top.brarinia.jishi.entry.request.UpOrDownProductParam
import top.brarinia.jishi.entry.request.UsersParam
import top.brarinia.jishi.entry.request.WithdrawParam
import top.brarinia.jishi.entry.result.AccountInfo
import top.brarinia.jishi.entry.result.AddressInfo
import top.brarinia.jishi.entry.result.AppVersionInfo
import top.brarinia.jishi.entry.result.ArticleBean
import top.brarinia.jishi.entry.result.ClassInfo
import top.brarinia.jishi.entry.result.CollectInfo
import top.brarinia.jishi.entry.result.GoodsList
import top.brarinia.jishi.entry.result.HXSearchUserResult
import top.brarinia.jishi.entry.result.HomeDecoration
import top.brarinia.jishi.entry.result.LoginResult
import top.brarinia.jishi.entry.result.MessageInfo
import top.brarinia.jishi.entry.result.Order
import top.brarinia.jishi.entry.result.OrderPayInfo
import top.brarinia.jishi.entry.result.PageBean
import top.brarinia.jishi.entry.result.PayResultInfo
import top.brarinia.jishi.entry.result.Product
import top.brarinia.jishi.entry.result.RefundInfo
import top.brarinia.jishi.entry.result.RegisterResult
import top.brarinia.jishi.entry.result.UserInfo
import top.brarinia.jishi.entry.result.WithdrawInfo
import top.brarinia.jishi.network.response.BaseResponse

/**
 * The query arguments of getSuperService have Kotlin defaults, so callers may omit them and both
 * values are still sent. A null id in deleteProduct leaves the id query parameter out of the URL
 * instead of sending the word null. Because uploadFile is Multipart, the biz part is named by its
 * annotation, while the unnamed file part takes its name and filename from the MultipartBody.Part
 * itself. unRegister and getAccountInfo send an empty POST body. editAddress uses the same path as
 * addAddress, so only the body tells the two apart. createOrder allows a null payload.
 */
interface ApiInterface {

    /**
     * 登录
     */
    @POST("sys/pLogin")
    suspend fun pLogin(@Body param: SysLoginParam): BaseResponse<LoginResult>

    /**
     * 密码登录
     */
    @POST("sys/mLogin")
    suspend fun login(@Body param: SysLoginParam): BaseResponse<LoginResult>

    /**
     * 注册
     */
    @POST("sys/register")
    suspend fun register(@Body param: SysLoginParam): BaseResponse<RegisterResult>

    /**
     * 获取验证码
     */
    @POST("sys/sms")
    suspend fun getSmsCode(@Body param: SmsParam): BaseResponse<Unit>

    /**
     * 获取图片验证码
     */
    @GET("sys/randomImage/{key}")
    suspend fun getImgCode(@Path("key") key: String): BaseResponse<String>

    /**
     * 校验验证码
     */
    @POST("sys/checkCaptcha")
    suspend fun checkCaptcha(@Body param: SysLoginParam): BaseResponse<Boolean>

    /**
     * 获取用户信息
     */
    @POST("sys/getUserInfo")
    suspend fun getUserInfo(@Body param: SysLoginParam): BaseResponse<UserInfo>

    /**
     * 更新用户信息
     */
    @POST("sys/modifyUserInfo")
    suspend fun modifyUserInfo(@Body param: ModifyUserParam): BaseResponse<String>

    /**
     * 忘记密码
     */
    @POST("sys/passwordChange")
    suspend fun passwordChange(@Body param: SysLoginParam): BaseResponse<UserInfo>

    /**
     * 注销
     */
    @POST("sys/deleteUser")
    suspend fun unRegister(): BaseResponse<String>

    /**
     * 获取用户列表
     */
    @POST("sys/getUserList")
    suspend fun getUserList(@Body param: UsersParam): BaseResponse<ArrayList<UserInfo>>


    /**
     * 获取存储的客服账号
     */
    @GET("sys/api//translateDictForClient")
    suspend fun getSuperService(
        @Query("code") code: String = "yxxj_mobile_list",
        @Query("key") key: String="customerService"
    ): BaseResponse<String>

    /**
     * 上传文件
     */
    @Multipart
    @POST("sys/common/upload")
    suspend fun uploadFile(
        @Part("biz") biz: RequestBody, @Part file: MultipartBody.Part,
    ): BaseResponse<String>


    /**
     * 文章列表
     */
    @GET("/article/list/{pageSize}/json")
    suspend fun articleList(@Path("pageSize") pageSize: Int): BaseResponse<PageBean<ArticleBean>>

    /**
     * 商城首页数据
     */
    @GET("/article/list/{page}/json")
    suspend fun getHomeList(
        @Path("page") page: Int,
        @Query("page_size") size: Int
    ): BaseResponse<GoodsList>

    /**
     * 查询商品分类列表
     */
    @POST("product_class/yxxjProductClass/getProductClassList")
    suspend fun getProductClassList(): BaseResponse<List<ClassInfo>>

    /**
     * 查询商品列表
     */
    @POST("product_info/yxxjProductInfo/getProductList")
    suspend fun getProductList(@Body param: ProductPageParam): BaseResponse<PageBean<Product>>


    /**
     * 查询商品相似推荐
     */
    @POST("product_info/yxxjProductInfo/getRecommendProductList")
    suspend fun getRecommendProductList(@Body param: ProductPageParam): BaseResponse<PageBean<Product>>

    /**
     * 商品详情
     */
    @POST("product_info/yxxjProductInfo/productDetail")
    suspend fun productDetail(@Body param: ProductDetailParam): BaseResponse<Product>

    /**
     * 查询用户是否收藏商品
     */
    @POST("product_info/yxxjProductInfo/getProductIsFavorites")
    suspend fun getProductIsFavorites(@Body param: ProductDetailParam): BaseResponse<Boolean>

    /**
     * 商品评价
     */
    @POST("product_comments/yxxjProductComments/productCommentsAdd")
    suspend fun productCommentsAdd(@Body param: ProductCommentParam): BaseResponse<String>

    /**
     * 商品举报
     */
    @POST("product_report/yxxjProductReport/reportAdd")
    suspend fun productReportAdd(@Body param: ReportParam): BaseResponse<String>

    /**
     * 查询商品评论列表
     */
    @POST("product_comments/yxxjProductComments/getProductCommentsList")
    suspend fun getProductCommentsList(@Body param: ProductCommentPageParam): BaseResponse<PageBean<MessageInfo>>

    /**
     * 商品收藏
     */
    @POST("product_favorites/yxxjProductFavorites/productFavoritesAdd")
    suspend fun productFavoritesAdd(@Body param: ProductCollectParam): BaseResponse<String>

    /**
     * 取消商品收藏
     */
    @POST("product_favorites/yxxjProductFavorites/productFavoritesCancle")
    suspend fun productFavoritesCancel(@Body param: ProductCancelCollectParam): BaseResponse<Boolean>

    /**
     * 查询商品收藏列表
     */
    @POST("product_favorites/yxxjProductFavorites/getProductFavoritesList")
    suspend fun getProductFavoritesList(@Body param: CollectPageParam): BaseResponse<PageBean<CollectInfo>>

    /**
     * 商品发布
     */
    @POST("product_info/yxxjProductInfo/productAdd")
    suspend fun addProduct(@Body param: ProductParam): BaseResponse<String>

    /**
     * 商品上下架
     */
    @POST("product_info/yxxjProductInfo/upOrDownProduct")
    suspend fun upOrDownProduct(@Body param: UpOrDownProductParam): BaseResponse<String>

    /**
     * 删除商品
     */
    @DELETE("product_info/yxxjProductInfo/delete")
    suspend fun deleteProduct(@Query("id") id: Long?): BaseResponse<String>

    /**
     * 获取我的商品列表
     */
    @POST("product_info/yxxjProductInfo/getMyProductList")
    suspend fun getMyProductList(@Body param: ProductPageParam): BaseResponse<PageBean<Product>>

    /**
     * 查询我的订单列表
     */
    @POST("order/yxxjOrder/getMyOrderList")
    suspend fun getMyOrderList(@Body param: OrderPageParam): BaseResponse<PageBean<Order>>

    /**
     * 取消订单
     */
    @POST("order/yxxjOrder/cancleOrder")
    suspend fun cancelOrder(@Body param: OrderDetailParam): BaseResponse<String>

    /**
     * 下订单
     */
    @POST("order/yxxjOrder/orderAdd")
    suspend fun createOrder(@Body param: OrderParam): BaseResponse<OrderPayInfo?>

    /**
     * 支付结果查询
     */
    @POST("order/yxxjOrder/payResultQry")
    suspend fun payResultQry(@Body param: OrderDetailParam): BaseResponse<PayResultInfo>

    /**
     * 订单详情
     */
    @POST("order/yxxjOrder/orderDetail")
    suspend fun getOrderDetail(@Body param: OrderDetailParam): BaseResponse<Order>

    /**
     * 去支付
     */
    @POST("order/yxxjOrder/goToPay")
    suspend fun goToPay(@Body param: OrderDetailParam): BaseResponse<OrderPayInfo>

    /**
     * 查询店铺订单列表
     */
    @POST("order/yxxjOrder/getMyStoreOrderList")
    suspend fun getMyStoreOrderList(@Body param: OrderPageParam): BaseResponse<PageBean<Order>>

    /**
     * 确认收货
     */
    @POST("order/yxxjOrder/confirmOrder")
    suspend fun confirmOrder(@Body param: OrderConfirmParam): BaseResponse<String>

    /**
     * 店铺添加物流
     */
    @POST("order/yxxjOrder/addLogistics")
    suspend fun addLogistics(@Body param: AddLogisticsParam): BaseResponse<String>

    /**
     * 店铺修改物流编号
     */
    @POST("order/yxxjOrder/updateLogistics")
    suspend fun updateLogistics(@Body param: AddLogisticsParam): BaseResponse<String>

    /**
     * 查询物流追踪
     */
    @POST("kuaidi100/query")
    suspend fun getLogisticsList(@Body param: LogisticsParam): BaseResponse<String>

    /**
     * 添加地址
     */
    @POST("receiver_address/yxxjReceiverAddress/addReceiverAddress")
    suspend fun addAddress(@Body param: AddressInfo): BaseResponse<Boolean>

    /**
     * 编辑地址
     */
    @POST("receiver_address/yxxjReceiverAddress/addReceiverAddress")
    suspend fun editAddress(@Body param: AddressInfo): BaseResponse<Boolean>

    /**
     * 查询收货地址列表
     */
    @POST("receiver_address/yxxjReceiverAddress/getReceiverAddressList")
    suspend fun getAddressList(@Body param: PageParam): BaseResponse<PageBean<AddressInfo>>

    /**
     * 删除收货地址
     */
    @DELETE("receiver_address/yxxjReceiverAddress/delete")
    suspend fun deleteAddress(@Query("id") id: String): BaseResponse<String>

    /**
     * 获取OpenId
     */
    @POST("withdrawals/yxxjWithdrawals/getOpenId")
    suspend fun getOpenId(@Body param: OpenIdParam): BaseResponse<String>

    /**
     * 获取账户信息
     */
    @POST("withdrawals/yxxjWithdrawals/getAccountInfo")
    suspend fun getAccountInfo(): BaseResponse<AccountInfo>


    /**
     * 获取提现列表
     */
    @POST("withdrawals/yxxjWithdrawals/getWithdrawalsList")
    suspend fun getWithdrawalsList(@Body param: OrderPageParam): BaseResponse<PageBean<WithdrawInfo>>

    /**
     * 余额提现
     */
    @POST("withdrawals/yxxjWithdrawals/withdrawals")
    suspend fun withdrawals(@Body param: WithdrawParam): BaseResponse<String>

    /**
     * 申请退款
     */
    @POST("refunds/yxxjRefunds/refundAdd")
    suspend fun refundOrder(@Body param: RefundParam): BaseResponse<String>

    /**
     * 查询退款列表
     */
    @POST("refunds/yxxjRefunds/getMyRefundList")
    suspend fun getMyRefundList(@Body param: OrderPageParam): BaseResponse<PageBean<RefundInfo>>


    /**
     * 查询退款详情
     */
    @POST("refunds/yxxjRefunds/refundDetail")
    suspend fun getRefundDetail(@Body param: RefundDetailParam): BaseResponse<RefundInfo>

    /**
     * 审核退货信息
     */
    @POST("refunds/yxxjRefunds/auditRefund")
    suspend fun auditRefund(@Body param: RefundEditParam): BaseResponse<String>

    /**
     * 取消退货申请
     */
    @POST("refunds/yxxjRefunds/cancleRefund")
    suspend fun cancelRefund(@Body param: RefundEditParam): BaseResponse<String>

    /**
     * 查询店铺退款列表
     */
    @POST("refunds/yxxjRefunds/getStoreRefundList")
    suspend fun getStoreRefundList(@Body param: OrderPageParam): BaseResponse<PageBean<RefundInfo>>

    /**
     * 获取环信用户token
     */
    @POST("easemob/getUserToken")
    suspend fun getHxToken(@Body param: HXUserParam): BaseResponse<String>

    /**
     * 获取环信用户信息
     */
    @POST("easemob/getUserInfo")
    suspend fun getHxUser(@Body param: HXUserParam): BaseResponse<HXSearchUserResult>


    /**
     * 获取环信好友
     */
    @POST("easemob/getFriends")
    suspend fun getHXFriends(@Body param: HXFriendPageParam): BaseResponse<PageBean<String>>


    /**
     * 查询首页装修数据
     */
    @POST("user_home/yxxjUserHome/userHome")
    suspend fun userHome(@Body param: HomeDecorationParam): BaseResponse<HomeDecoration>


    /**
     * 保存首页装修数据
     */
    @POST("user_home/yxxjUserHome/userHomeAdd")
    suspend fun userHomeAdd(@Body param: HomeDecorationParam): BaseResponse<String>

    /**
     * 检查app版本
     */
    @GET("czapi/mobile/app/version/update/detail")
    suspend fun checkAppVersion(@Query("versionCode") vc: String): BaseResponse<AppVersionInfo>
}
