/*
 * Builds one shared Retrofit instance and the ApiService proxy through which the app makes its
 * JSON POST calls to the backend. getInstance returns a lazily created singleton, and init must
 * run before any call, since it prepares Urls, stores the context and builds Retrofit. Retrofit
 * sits on the shared OkHttp client from OkHttp3Utils, whose interceptors attach the auth header
 * and log calls. The base URL comes from saved host, port and path preferences or falls back to
 * Urls.SERVER_URL, and setBaseUrl can swap it later. Each ApiService method maps to one endpoint
 * path relative to that base and returns an RxJava Observable of BaseResponse.
 */
package com.evberex.karrydriver.base.network;

import android.content.Context;
import android.text.TextUtils;

import com.evberex.karrydriver.base.network.request.AddMapMarkerPointRequest;
import com.evberex.karrydriver.base.network.request.AddVehicleRequest;
import com.evberex.karrydriver.base.network.request.CheckAndAddLikeRequest;
import com.evberex.karrydriver.base.network.request.CheckUserRegisterStatusRequest;
import com.evberex.karrydriver.base.network.request.ConfirmReceiptRequest;
import com.evberex.karrydriver.base.network.request.CreateDriverRequest;
import com.evberex.karrydriver.base.network.request.CreateEssayRequest;
import com.evberex.karrydriver.base.network.request.CreateOrderRequest;
import com.evberex.karrydriver.base.network.request.CreateProductOrderRequest;
import com.evberex.karrydriver.base.network.request.DeleteMapMarkerPointRequest;
import com.evberex.karrydriver.base.network.request.DistributeOrder2DriverRequest;
import com.evberex.karrydriver.base.network.request.DriverRegisterRequest;
import com.evberex.karrydriver.base.network.request.FenceSetRequest;
import com.evberex.karrydriver.base.network.request.FollowUserRequest;
import com.evberex.karrydriver.base.network.request.GetHistoryVehicleInfoRequest;
import com.evberex.karrydriver.base.network.request.GetProductInfoRequest;
import com.evberex.karrydriver.base.network.request.GrabOrderRequest;
import com.evberex.karrydriver.base.network.request.LoginRequest;
import com.evberex.karrydriver.base.network.request.QueryAdRequest;
import com.evberex.karrydriver.base.network.request.QueryDriverOrderListByStatusRequest;
import com.evberex.karrydriver.base.network.request.QueryEssaysRequest;
import com.evberex.karrydriver.base.network.request.QueryFenceListRequest;
import com.evberex.karrydriver.base.network.request.QueryIndexProductsRequest;
import com.evberex.karrydriver.base.network.request.QueryOrderListByStatusRequest;
import com.evberex.karrydriver.base.network.request.RefreshTokenRequest;
import com.evberex.karrydriver.base.network.request.SendOauthCodeRequest;
import com.evberex.karrydriver.base.network.request.SetGrabOrderVehicleRequest;
import com.evberex.karrydriver.base.network.request.StartWaybillRequest;
import com.evberex.karrydriver.base.network.request.UpdateDriverUserInfoRequest;
import com.evberex.karrydriver.base.network.request.UpdateUserWorkStatusRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.CheckAndAddLikeResponse;
import com.evberex.karrydriver.base.network.response.CreateOrderResponse;
import com.evberex.karrydriver.base.network.response.DeriverUserInfoResponse;
import com.evberex.karrydriver.base.network.response.GetProductInfoResponse;
import com.evberex.karrydriver.base.network.response.HistoryVehicleInfoResponse;
import com.evberex.karrydriver.base.network.response.QueryAdResponse;
import com.evberex.karrydriver.base.network.response.QueryAddressBookResponse;
import com.evberex.karrydriver.base.network.response.QueryAllRegionResponse;
import com.evberex.karrydriver.base.network.response.QueryEssaysResponse;
import com.evberex.karrydriver.base.network.response.QueryFenceListResponse;
import com.evberex.karrydriver.base.network.response.QueryFollowListResponse;
import com.evberex.karrydriver.base.network.response.QueryHasVehicleDriverListResponse;
import com.evberex.karrydriver.base.network.response.QueryIndexProductsResponse;
import com.evberex.karrydriver.base.network.response.QueryMapMarkerPointsResponse;
import com.evberex.karrydriver.base.network.response.QueryOrderListResponse;
import com.evberex.karrydriver.base.network.response.QueryProductOrdersResponse;
import com.evberex.karrydriver.base.network.response.QueryRealVehicleInfoResponse;
import com.evberex.karrydriver.base.network.response.SendOauthCodeResponse;
import com.evberex.karrydriver.base.network.response.TokenInfo;
import com.evberex.karrydriver.base.network.response.UploadImgResponse;
import com.evberex.karrydriver.base.utils.SharedPreferencesManager;
import com.evberex.karrydriver.shop.bean.OrderProductInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * @Function: 简化Retrofit模板代码，以前创建CacheInterceptor、创建OkHttpClient、创建Retrofit、创建ApiService的方式
 * 相当繁琐,即使你用单例模式对Retrofit和ApiService进行一定程度上的简化，但还是太过于繁琐，而你往往正陷入这种恶性循环中，
 * 看得见却离不开，写代码的时候知道该怎么做，却还是不得不重复在做一件件没有太大意义的工作，
 * 所以创建了RetrofitHelper类，用来为Retrofit建立api接口，调用乞求任务,并是能用单例模式实现.
 * <p>
 */

public class RetrofitHelper {

    /**
     * volatile is required by the double-checked locking in getInstance. Without it, another
     * thread could see a non-null reference before the constructor's writes are visible to it.
     */
    private static volatile RetrofitHelper instance;

    /**
     * Built once by initRetrofit and reused on later calls. Only setBaseUrl replaces it, through
     * newBuilder, which keeps the converter, call adapter and client.
     */
    private Retrofit mRetrofit;
    /**
     * Comes from OkHttp3Utils' static client, so every Retrofit built here shares one client with
     * the same interceptors and timeouts. That includes the ones setBaseUrl derives.
     */
    private OkHttpClient mOkHttpClient;

    /**
     * initRetrofit needs it to open the shared preferences, which is why init assigns it before
     * building Retrofit.
     */
    private Context mContext;
    private String mServerHost;//服务器地址

    /**
     * Static and package-visible, so code in this package reaches the API directly. It stays null
     * until init runs, and both init and setBaseUrl replace it. A caller that kept an older
     * reference keeps sending to the base URL that was current when that proxy was made.
     */
    static ApiService service;

    /**
     * The unsynchronized check skips the lock once the instance exists. The second check inside
     * the lock stops two threads that both saw null from each creating a helper.
     */
    public static RetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Urls.initUrls runs before initRetrofit, which reads Urls.SERVER_URL, and the context is
     * stored before initRetrofit reads preferences through it. Calling init again re-creates
     * service but keeps the earlier Retrofit, because initRetrofit returns the existing one, so
     * changed preference values are not applied by a second init.
     */
    public void init(Context context) {
        Urls.initUrls(context);
        this.mContext = context;
        this.mRetrofit = initRetrofit();
        // Retrofit builds a proxy from the interface annotations. With the RxJava 2 adapter, each
        // call returns an Observable whose HTTP request starts only when it is subscribed.
        service = mRetrofit.create(ApiService.class);
    }

    /**
     * 初始化Retrofit
     */
    private Retrofit initRetrofit() {

        // This early return means Retrofit is built only once; switching servers after the first
        // build has to go through setBaseUrl.
        if (mRetrofit != null)
            return mRetrofit;

        // The client is fetched only when none is held yet, so every rebuild reuses the same
        // client instance.
        if (mOkHttpClient == null)
            mOkHttpClient = OkHttp3Utils.getOkHttpClient();

        String defaultUrl = Urls.SERVER_URL;
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(mContext);
        String server_host = sharedPreferencesManager.getString("KEY_SERVER_HOST");
        String server_port = sharedPreferencesManager.getString("KEY_SERVER_PORT");
        String server_path = (sharedPreferencesManager.getString("KEY_SERVER_PATH"));
        // The saved server is used only when host, port and path are all non-empty; if any one is
        // missing, Urls.SERVER_URL is used instead. The host value must already carry its scheme,
        // because the parts are joined as host:port/path/ with nothing added. For a saved host H,
        // port 8080 and path api, the base becomes H:8080/api/. The trailing slash matters:
        // Retrofit rejects a base URL without it, and relative endpoint paths such as user/logout
        // are appended after it.
        String url = !TextUtils.isEmpty(server_host) &&
                !TextUtils.isEmpty(server_port) && !TextUtils.isEmpty(server_path) ?
                        (server_host + ":" + server_port + "/" + server_path + "/") : defaultUrl;

        // CustomGsonConverterFactory turns request objects into JSON bodies and parses responses
        // into BaseResponse types. The RxJava 2 call adapter is what lets ApiService methods
        // return Observable, and the shared client supplies the auth and logging interceptors.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(CustomGsonConverterFactory.create())//解析方法,使用Gson解析
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//RxJava是否转化为Java接口
                .client(mOkHttpClient)//OKHTTP
                .build();

        return mRetrofit;
    }

    /**
     * init must have run first, since mRetrofit is used here without a null check. newBase follows
     * the same rules as the saved URL: it must be a valid http or https address that ends in a
     * slash. The converter, call adapter and client carry over from the previous Retrofit.
     */
    public void setBaseUrl(String newBase) {
        mRetrofit = mRetrofit
                .newBuilder()
                .baseUrl(newBase)
                .build();
        // The proxy is rebuilt so that later calls through service go to the new base.
        service = mRetrofit.create(ApiService.class);
    }

    //--------------------------------------------------------------------------------------
    // 接口列表
    //--------------------------------------------------------------------------------------
    public interface ApiService {

        /**
         * 用户登录服务端
         *
         * @param loginRequest 登录请求
         * @return 登录响应
         */
        @POST("user/dirverOauth")
        Observable<BaseResponse<TokenInfo>> login(@Body LoginRequest loginRequest);

        /**
         * 登出
         *
         * @return 登出响应
         */
        @POST("user/logout")
        Observable<BaseResponse> logout();

        /**
         * 添加车辆
         *
         * @param addVehicleRequest 添加车辆请求
         * @return 添加车辆响应
         */
        @POST("vehicle/addVehicle")
        Observable<BaseResponse> addVehicle(@Body AddVehicleRequest addVehicleRequest);

        /**
         * 获取历史签收车辆信息
         * @param getHistoryVehicleInfoRequest 获取历史签收车辆信息请求
         * @return 获取历史签收车辆信息
         */
        @POST("vehicle/getHistoryVehicleInfo")
        Observable<BaseResponse<HistoryVehicleInfoResponse>> getHistoryVehicleInfo(@Body GetHistoryVehicleInfoRequest getHistoryVehicleInfoRequest);

        /**
         * 司机登录鉴权接口
         *
         * @param loginRequest 登录请求
         * @return 登录响应
         */
        @POST("user/dirverLoginByPassword")
        Observable<BaseResponse<TokenInfo>> dirverLoginByPassword(@Body LoginRequest loginRequest);

        /**
         * Posts the same LoginRequest type as password login, but to its own endpoint, and
         * likewise returns a TokenInfo wrapped in BaseResponse. The request body is serialized by
         * the converter registered in initRetrofit, and the call passes through the shared
         * client's interceptors.
         */
        @POST("user/dirverLoginByVerification")
        Observable<BaseResponse<TokenInfo>> dirverLoginByVerification(@Body LoginRequest request);

        /**
         * 创建账户接口
         */
        @POST("driver/createDriver")
        Observable<BaseResponse> createDriver(@Body CreateDriverRequest request);

        /**
         * 刷新token接口
         *
         * @param refreshTokenRequest 刷新token请求
         * @return 刷新token响应
         */
        @POST("user/refreshToken")
        Observable<BaseResponse<TokenInfo>> refreshToken(@Body RefreshTokenRequest refreshTokenRequest);

        /**
         * 按状态查询司机订单列表
         *
         * @param queryDriverOrderListRequest 查询司机可接订单列表请求
         * @return 订单列表
         */
        @POST("order/queryDriverOrderListByStatus")
        Observable<BaseResponse<QueryOrderListResponse>> queryDriverOrderListByStatus(@Body QueryDriverOrderListByStatusRequest queryDriverOrderListRequest);

        /**
         * 抢单接口
         *
         * @param grabOrderRequest 抢单请求
         * @return 抢单响应
         */
        @POST("order/grabOrder")
        Observable<BaseResponse> grabOrder(@Body GrabOrderRequest grabOrderRequest);

        /**
         * 确认收货
         *
         * @param confirmReceiptRequest 确认收货请求
         * @return 确认收货响应
         */
        @POST("order/confirmReceipt")
        Observable<BaseResponse> confirmReceipt(@Body ConfirmReceiptRequest confirmReceiptRequest);

        /**
         * 设置抢单车辆
         *
         * @param setGrabOrderVehicleRequest 设置抢单车辆请求
         * @return 设置抢单车辆响应
         */
        @POST("vehicle/setGrabOrderVehicle")
        Observable<BaseResponse> setGrabOrderVehicle(@Body SetGrabOrderVehicleRequest setGrabOrderVehicleRequest);

        /**
         * 开始运单
         *
         * @param startWaybillRequest 开始运单请求
         * @return 开始运单响应
         */
        @POST("order/startWaybill")
        Observable<BaseResponse> startWaybill(@Body StartWaybillRequest startWaybillRequest);

        /**
         * 司机分配订单
         *
         * @param distributeOrder2DriverRequest 司机分配订单请求
         * @return 司机分配订单响应
         */
        @POST("order/distributeOrder2Driver")
        Observable<BaseResponse> distributeOrder2Driver(@Body DistributeOrder2DriverRequest distributeOrder2DriverRequest);

        /**
         * 检查用户注册状态
         *
         * @return 用户注册状态
         */
        @POST("user/checkUserStatus")
        Observable<BaseResponse> checkUserRegisterStatus(@Body CheckUserRegisterStatusRequest request);

        /**
         * 车主注册接口
         *
         * @return 车主注册响应
         */
        @POST("user/dirverRegister")
        Observable<BaseResponse<TokenInfo>> dirverRegister(@Body DriverRegisterRequest request);

        /**
         * 获取运单详情
         * @param queryOrderListByStatusRequest 获取运单详情请求
         * @return 获取运单详情返回
         */
        @POST("order/queryOrderListByStatus")
        Observable<BaseResponse<QueryOrderListResponse>> queryOrderListByStatus(@Body QueryOrderListByStatusRequest queryOrderListByStatusRequest);


        /**
         * 获取运输中订单
         */
        @POST("order/queryGrabOrderListOfDriver")
        Observable<BaseResponse<QueryOrderListResponse>> queryGrabOrderListOfDriver(@Body Object object);

        /**
         * 上传图片到后台
         */
        @Multipart
        @POST("upload/uploadImg")
        Observable<BaseResponse<UploadImgResponse>> uploadImg(@Part List<MultipartBody.Part> parts);

        /**
         * 发布新文章
         *
         * @param createEssayRequest 创建文章请求
         * @return 创建文章响应
         */
        @POST("sociality/createEssay")
        Observable<BaseResponse> createEssay(@Body CreateEssayRequest createEssayRequest);

        /**
         * 推荐列表
         *
         * @param request 请求
         * @return 响应
         */
        @POST("sociality/queryEssays2Recommend")
        Observable<BaseResponse<QueryEssaysResponse>> queryEssays2Recommend(@Body QueryEssaysRequest request);

        /**
         * 好友列表
         *
         * @param object 请求
         * @return 响应
         */
        @POST("sociality/queryFollowList")
        Observable<BaseResponse<QueryFollowListResponse>> queryFollowList(@Body Object object);

        /**
         * 朋友圈列表
         *
         * @param queryEssaysRequest 朋友圈列表请求
         * @return 朋友圈列表响应
         */
        @POST("sociality/queryEssays")
        Observable<BaseResponse<QueryEssaysResponse>> queryEssays(@Body QueryEssaysRequest queryEssaysRequest);

        /**
         * 点赞
         *
         * @param request 请求
         * @return 响应
         */
        @POST("sociality/checkAndAddLike")
        Observable<BaseResponse<CheckAndAddLikeResponse>> checkAndAddLike(@Body CheckAndAddLikeRequest request);

        /**
         * 取消点赞
         *
         * @param request 请求
         * @return 响应
         */
        @POST("sociality/checkAndCancelLike")
        Observable<BaseResponse<CheckAndAddLikeResponse>> checkAndCancelLike(@Body CheckAndAddLikeRequest request);

        /**
         * 根据广告位查询广告
         *
         * @param request 查询广告请求
         */
        @POST("ad/queryAdBySlotId")
        Observable<BaseResponse<QueryAdResponse>> queryAdBySlotId(@Body QueryAdRequest request);


        /**
         * 查询对方司机个人信息
         *
         * @param object 获取车主个人中心请求
         */
        @POST("user/getDriverUserInfo")
        Observable<BaseResponse<DeriverUserInfoResponse>> getDriverUserInfo(@Body Object object);

        /**
         * 关注
         *
         * @param request 请求
         * @return 响应
         */
        @POST("sociality/followUser")
        Observable<BaseResponse<QueryFollowListResponse>> followUser(@Body FollowUserRequest request);

        /**
         * 取消关注
         *
         * @param request 请求
         * @return 响应
         */
        @POST("sociality/unFollowUser")
        Observable<BaseResponse<QueryFollowListResponse>> unFollowUser(@Body FollowUserRequest request);

        /**
         * 修改司机信息
         *
         * @param updateDriverUserInfoRequest 修改司机信息请求
         * @return 修改司机信息
         */
        @POST("user/updateDriverUserInfo")
        Observable<BaseResponse<DeriverUserInfoResponse>> updateDriverUserInfo(@Body UpdateDriverUserInfoRequest updateDriverUserInfoRequest);

        /**
         * 更新司机工作状态
         *
         * @param updateUserWorkStatusRequest 更新司机工作状态请求
         * @return 更新司机工作状态响应
         */
        @POST("user/updateUserWorkStatus")
        Observable<BaseResponse> updateUserWorkStatus(@Body UpdateUserWorkStatusRequest updateUserWorkStatusRequest);

        /**
         * 通讯录
         *
         * @param object object
         * @return 响应
         */
        @POST("addressBook/queryAddressBook")
        Observable<BaseResponse<QueryAddressBookResponse>> queryAddressBook(@Body Object object);

        /**
         * 司机所属车辆
         *
         * @param objectRequest object
         * @return 响应
         */
        @POST("driver/queryHasVehicleDriverList")
        Observable<BaseResponse<QueryHasVehicleDriverListResponse>> queryHasVehicleDriverList(@Body Object objectRequest);

        /**
         * 添加地图点
         *
         * @param addMapMarkerPointRequest 添加地图点请求
         * @return 添加地图点响应
         */
        @POST("mapMarker/addMapMarkerPoint")
        Observable<BaseResponse> addMapMarkerPoint(@Body AddMapMarkerPointRequest addMapMarkerPointRequest);

        /**
         * 查询地图点
         *
         * @param request 查询地图点请求
         * @return 查询地图点响应
         */
        @POST("mapMarker/queryMapMarkerPoints")
        Observable<BaseResponse<QueryMapMarkerPointsResponse>> queryMapMarkerPoints(@Body Object request);

        /**
         * 删除地图点
         *
         * @param deleteMapMarkerPointRequest 删除地图点请求
         * @return 删除地图点响应
         */
        @POST("mapMarker/deleteMapMarkerPoint")
        Observable<BaseResponse> deleteMapMarkerPoint(@Body DeleteMapMarkerPointRequest deleteMapMarkerPointRequest);


        /**
         * 订单另一端车辆信息
         */
        @POST("vehicle/queryRealVehicleInfos")
        Observable<BaseResponse<QueryRealVehicleInfoResponse>> queryRealVehicleInfos(@Body Object object);

        /**
         * 设置电子围栏
         */
        @POST("electricFence/fenceSet")
        Observable<BaseResponse> fenceSet(@Body FenceSetRequest object);

        /**
         * 获取电子围栏
         */
        @POST("electricFence/queryFenceList")
        Observable<BaseResponse<QueryFenceListResponse>> queryFenceList(@Body QueryFenceListRequest object);

        /**
         * 获取region列表
         */
        @POST("region/queryAllRegion")
        Observable<BaseResponse<QueryAllRegionResponse>> queryAllRegion(@Body Object object);

        /**
         * 获取verify code
         *
         * @param request 获取验证码请求体
         * @return 获取验证码
         */
        @POST("sms/sendOauthCode")
        Observable<BaseResponse<SendOauthCodeResponse>> sendOauthCode(@Body SendOauthCodeRequest request);


        /**
         * 创建订单
         */
        @POST("order/createOrder")
        Observable<BaseResponse<CreateOrderResponse>> createOrder(@Body CreateOrderRequest object);

        /**
         * 获取商铺里的商品
         */
        @POST("product/queryIndexProducts")
        Observable<BaseResponse<QueryIndexProductsResponse>> queryIndexProducts(@Body QueryIndexProductsRequest object);


        /**
         * 购买商品
         */
        @POST("product/order/createProductOrder")
        Observable<BaseResponse<OrderProductInfo>> createProductOrder(@Body CreateProductOrderRequest request);


        /**
         * 查询QueryProductOrdersResponse订单
         */
        @POST("product/order/queryProductOrders")
        Observable<BaseResponse<QueryProductOrdersResponse>> queryProductOrders(@Body Object request);

        /**
         * 获取商品消息
         */
        @POST("product/getProductInfo")
        Observable<BaseResponse<GetProductInfoResponse>> getProductInfo(@Body GetProductInfoRequest request);
    }
}
