/*
 * Exposes one static method per service call. Each method takes a request object, or none, plus a
 * BaseObserver. It gets an Observable from the inherited service and hands both to setSubscribe.
 * setSubscribe subscribes off the main thread and delivers the callbacks on the Android main
 * thread, so observers may touch views, Toasts and dialogs. Every method returns at once, and the
 * reply or any failure reaches the caller only through the observer's callbacks. The class keeps
 * no state of its own besides the inherited service, and each call makes a new subscription.
 */
package com.evberex.karrydriver.base.network;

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
import com.evberex.karrydriver.shop.bean.OrderProductInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The unqualified service used by every method is inherited from RetrofitHelper; every method
 * declared here is static, so the class is used without an instance.
 */
public class ApiClient extends RetrofitHelper {

    /**
     * 86400 seconds, that is 24 hours; it becomes the max-stale limit inside CACHE_CONTROL_CACHE.
     */
    protected static final long CACHE_STALE_SEC = 86400L;
    /**
     * The concatenation yields "only-if-cached, max-stale=86400". Under HTTP caching rules this
     * answers from the cache alone and accepts an entry up to a day past its freshness.
     */
    protected static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC; // 无网络时的缓存配置
    /**
     * max-age=0 makes any cached copy count as stale at once, so a request carrying this header
     * needs a fresh answer from the network.
     */
    protected static final String CACHE_CONTROL_NETWORK = "max-age=0"; // 有网络时的缓存配置

    /**
     * T ties the Observable and Observer to the same item type. Subscription happens here at the
     * end of the chain. RxJava calls onSubscribe on the calling thread before the work is
     * scheduled, so BaseObserver's progress dialog is shown from whichever thread calls this;
     * callers should use the main thread. observeOn moves onNext, onError and onComplete to the UI
     * thread.
     */
    public static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 发送验证码
     * @param request
     * @param baseObserver
     */
    public static void sendOauthCode(SendOauthCodeRequest request,BaseObserver<BaseResponse<SendOauthCodeResponse>> baseObserver) {
        // The reply arrives as a BaseResponse wrapping SendOauthCodeResponse in onBaseNext; a
        // failure arrives in onBaseError, or ends the session for the two codes BaseObserver
        // handles itself.
        setSubscribe(service.sendOauthCode(request), baseObserver);
    }

    /**
     * 登录
     * @param request
     * @param baseObserver
     */
    public static void login(LoginRequest request,BaseObserver<BaseResponse<TokenInfo>> baseObserver) {
        // login and the two dirverLogin methods below all send a LoginRequest and yield a
        // TokenInfo; they differ only in the service method they call.
        setSubscribe(service.login(request), baseObserver);
    }

    /**
     * 司机端登陆 验证码
     * @param request
     * @param baseObserver
     */
    public static void dirverLoginByVerification(LoginRequest request,BaseObserver<BaseResponse<TokenInfo>> baseObserver){
        // Same request and reply types as login, through a separate service method.
        setSubscribe(service.dirverLoginByVerification(request), baseObserver);
    }

    /**
     * 司机端登陆 密码
     * @param request
     * @param baseObserver
     */
    public static void dirverLoginByPassword(LoginRequest request,BaseObserver<BaseResponse<TokenInfo>> baseObserver){
        setSubscribe(service.dirverLoginByPassword(request), baseObserver);
    }

    /**
     *司机注册
     * @param request
     * @param baseObserver
     */
    public static void dirverRegister(DriverRegisterRequest request,BaseObserver<BaseResponse<TokenInfo>> baseObserver){
        // Registration answers with the same TokenInfo type the login methods return, so one
        // observer type can serve both flows.
        setSubscribe(service.dirverRegister(request), baseObserver);
    }

    /**
     * 退出登录
     * @param baseObserver
     */
    public static void logout(BaseObserver<BaseResponse> baseObserver){
        // No request object is sent, and the raw BaseResponse type means onBaseNext receives the
        // envelope with no typed payload.
        setSubscribe(service.logout(), baseObserver);
    }

    /**
     * 刷新Token
     * @param request
     * @param baseObserver
     */
    public static void refreshToken(RefreshTokenRequest request,BaseObserver<BaseResponse<TokenInfo>> baseObserver){
        // If this call fails with an AppException whose errorCode is 500060, BaseObserver logs the
        // user out and opens LoginActivity instead of calling onBaseError.
        setSubscribe(service.refreshToken(request), baseObserver);
    }

    /**
     * 围栏列表查询
     * @param request
     * @param baseObserver
     */
    public static void queryFenceList(QueryFenceListRequest request,BaseObserver<BaseResponse<QueryFenceListResponse>> baseObserver){
        // The request object selects which fences come back; the list arrives wrapped as
        // QueryFenceListResponse.
        setSubscribe(service.queryFenceList(request), baseObserver);
    }

    /**
     * 电子围栏设置
     * @param request
     * @param baseObserver
     */
    public static void fenceSet(FenceSetRequest request,BaseObserver<BaseResponse> baseObserver){
        // Uses a raw BaseResponse, so success carries only the envelope, not a typed result.
        setSubscribe(service.fenceSet(request), baseObserver);
    }

    /**
     * 车辆实时信息查询
     * @param baseObserver
     */
    public static void queryRealVehicleInfos(BaseObserver<BaseResponse<QueryRealVehicleInfoResponse>> baseObserver){
        // The service method takes one argument even for this parameterless call, so a fresh empty
        // Object is passed. The other no-request methods below follow the same pattern.
        setSubscribe(service.queryRealVehicleInfos(new Object()), baseObserver);
    }

    /**
     * 添加车辆
     * @param request
     * @param baseObserver
     */
    public static void addVehicle(AddVehicleRequest request,BaseObserver<BaseResponse> baseObserver){
        // Answers with a raw BaseResponse; callers learn only success or failure.
        setSubscribe(service.addVehicle(request), baseObserver);
    }

    /**
     * 查询状态订单列表
     * @param request
     * @param baseObserver
     */
    public static void queryOrderListByStatus(QueryOrderListByStatusRequest request, BaseObserver<BaseResponse<QueryOrderListResponse>> baseObserver){
        // This method and the two driver order queries below all answer with
        // QueryOrderListResponse, so one list handler can consume any of them.
        setSubscribe(service.queryOrderListByStatus(request), baseObserver);
    }

    /**
     * 货车司机查询自己的抢单列表
     * @param baseObserver
     */
    public static void queryGrabOrderListOfDriver(BaseObserver<BaseResponse<QueryOrderListResponse>> baseObserver){
        // Takes no request; an empty Object is passed in its place.
        setSubscribe(service.queryGrabOrderListOfDriver(new Object()), baseObserver);
    }

    /**
     * 货车司机根据状态查询订单列表
     * @param request
     * @param baseObserver
     */
    public static void queryDriverOrderListByStatus(QueryDriverOrderListByStatusRequest request, BaseObserver<BaseResponse<QueryOrderListResponse>> baseObserver){
        // Same reply type as queryOrderListByStatus, but the request type is
        // QueryDriverOrderListByStatusRequest.
        setSubscribe(service.queryDriverOrderListByStatus(request), baseObserver);
    }

    /**
     * 货车司机创建司机账号
     * @param request
     * @param baseObserver
     */
    public static void createDriver(CreateDriverRequest request,BaseObserver<BaseResponse> baseObserver){
        // Answers with a raw BaseResponse.
        setSubscribe(service.createDriver(request), baseObserver);
    }

    /**
     * 查询有车的司机列表
     * @param baseObserver
     */
    public static void queryHasVehicleDriverList(BaseObserver<BaseResponse<QueryHasVehicleDriverListResponse>> baseObserver){
        // Takes no request, so it is passed a fresh empty Object.
        setSubscribe(service.queryHasVehicleDriverList(new Object()), baseObserver);
    }

    /**
     * 货车司机分配订单到指定司机
     * @param request
     * @param baseObserver
     */
    public static void distributeOrder2Driver(DistributeOrder2DriverRequest request,BaseObserver<BaseResponse> baseObserver){
        // Answers with a raw BaseResponse; only the outcome is reported.
        setSubscribe(service.distributeOrder2Driver(request), baseObserver);
    }

    /**
     * 创建订单
     * @param request
     * @param baseObserver
     */
    public static void createOrder(CreateOrderRequest request,BaseObserver<BaseResponse<CreateOrderResponse>> baseObserver){
        // Unlike most write calls here, this one has a typed reply, CreateOrderResponse.
        setSubscribe(service.createOrder(request), baseObserver);
    }

    /**
     * 获取用户信息
     * @param baseObserver
     */
    public static void getDriverUserInfo(BaseObserver<BaseResponse<DeriverUserInfoResponse>> baseObserver){
        // updateDriverUserInfo answers with the same DeriverUserInfoResponse type, so one handler
        // can serve both the read and the update.
        setSubscribe(service.getDriverUserInfo(new Object()), baseObserver);
    }

    /**
     * 抢单
     * @param request
     * @param baseObserver
     */
    public static void grabOrder(GrabOrderRequest request,BaseObserver<BaseResponse> baseObserver){
        // Answers with a raw BaseResponse; a refused grab surfaces through onBaseError like any
        // other failure.
        setSubscribe(service.grabOrder(request), baseObserver);
    }

    /**
     * 设置抢单和配合的车辆
     * @param request
     * @param baseObserver
     */
    public static void setGrabOrderVehicle(SetGrabOrderVehicleRequest request,BaseObserver<BaseResponse> baseObserver){
        // Answers with a raw BaseResponse.
        setSubscribe(service.setGrabOrderVehicle(request), baseObserver);
    }

    /**
     * 查询车辆历史实时信息
     * @param request
     * @param baseObserver
     */
    public static void getHistoryVehicleInfo(GetHistoryVehicleInfoRequest request,BaseObserver<BaseResponse<HistoryVehicleInfoResponse>> baseObserver){
        // The request object is passed straight through; the reply type is
        // HistoryVehicleInfoResponse.
        setSubscribe(service.getHistoryVehicleInfo(request), baseObserver);
    }

    /**
     * 发货
     * @param request
     * @param baseObserver
     */
    public static void startWaybill(StartWaybillRequest request,BaseObserver<BaseResponse> baseObserver){
        // This call and confirmReceipt below both answer with a raw BaseResponse.
        setSubscribe(service.startWaybill(request), baseObserver);
    }

    /**
     * 确认收货
     * @param request
     * @param baseObserver
     */
    public static void confirmReceipt(ConfirmReceiptRequest request,BaseObserver<BaseResponse> baseObserver){
        // Answers with a raw BaseResponse.
        setSubscribe(service.confirmReceipt(request), baseObserver);
    }

    /**
     * 图片上传
     * @param imgFile
     * @param baseObserver
     */
    public static void uploadImg(File imgFile,BaseObserver<BaseResponse<UploadImgResponse>> baseObserver){
        // A FORM multipart body is built only so its parts can be taken out and passed to the
        // service as a list.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // OkHttp reads the file's bytes when the request is written, not here, so the file must
        // still exist when the upload runs.
        RequestBody  imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        // The part is named "uploadFiles" and carries the file's own name as its filename.
        builder.addFormDataPart("uploadFiles", imgFile.getName(),imageBody);
        // build() is called only to reach parts(); the built body itself is not sent.
        List<MultipartBody.Part>  parts = builder.build().parts();
        setSubscribe(service.uploadImg(parts), baseObserver);
    }

    /**
     * 广告位查询
     * @param request
     * @param baseObserver
     */
    public static void queryAdBySlotId(QueryAdRequest request,BaseObserver<BaseResponse<QueryAdResponse>> baseObserver){
        // The request type is QueryAdRequest and the reply type is QueryAdResponse.
        setSubscribe(service.queryAdBySlotId(request), baseObserver);
    }

    /**
     * 热门商品列表
     * @param request
     * @param baseObserver
     */
    public static void queryIndexProducts(QueryIndexProductsRequest request,BaseObserver<BaseResponse<QueryIndexProductsResponse>> baseObserver){
        // The request type is QueryIndexProductsRequest and the reply type is
        // QueryIndexProductsResponse.
        setSubscribe(service.queryIndexProducts(request), baseObserver);
    }

    /**
     * 查询文章列表
     * @param request
     * @param baseObserver
     */
    public static void queryEssays(QueryEssaysRequest request,BaseObserver<BaseResponse<QueryEssaysResponse>> baseObserver){
        // queryEssays2Recommend below shares this request type and QueryEssaysResponse.
        setSubscribe(service.queryEssays(request), baseObserver);
    }

    /**
     * 查询文章推荐列表
     * @param request
     * @param baseObserver
     */
    public static void queryEssays2Recommend(QueryEssaysRequest request,BaseObserver<BaseResponse<QueryEssaysResponse>> baseObserver){
        // Differs from queryEssays only in the service method it calls.
        setSubscribe(service.queryEssays2Recommend(request), baseObserver);
    }

    /**
     * 文章发布
     * @param request
     * @param baseObserver
     */
    public static void createEssay(CreateEssayRequest request,BaseObserver<BaseResponse> baseObserver){
        // Answers with a raw BaseResponse.
        setSubscribe(service.createEssay(request), baseObserver);
    }

    /**
     * 查询全部Region
     * @param baseObserver
     */
    public static void queryAllRegion(BaseObserver<BaseResponse<QueryAllRegionResponse>> baseObserver){
        // Takes no request; an empty Object stands in for the argument.
        setSubscribe(service.queryAllRegion(new Object()), baseObserver);
    }

    /**
     * 查询关注列表
     * @param baseObserver
     */
    public static void queryFollowList(BaseObserver<BaseResponse<QueryFollowListResponse>> baseObserver){
        // followUser and unFollowUser below answer with the same QueryFollowListResponse type as
        // this query.
        setSubscribe(service.queryFollowList(new Object()), baseObserver);
    }

    /**
     * 关注
     * @param request
     * @param baseObserver
     */
    public static void followUser(FollowUserRequest request,BaseObserver<BaseResponse<QueryFollowListResponse>> baseObserver){
        // Sends FollowUserRequest; unFollowUser takes the same request type.
        setSubscribe(service.followUser(request), baseObserver);
    }

    /**
     * 取消关注
     * @param request
     * @param baseObserver
     */
    public static void unFollowUser(FollowUserRequest request,BaseObserver<BaseResponse<QueryFollowListResponse>> baseObserver){
        // Uses the same request type as followUser; only the service method differs.
        setSubscribe(service.unFollowUser(request), baseObserver);
    }

    /**
     * 点赞
     * @param request
     * @param baseObserver
     */
    public static void checkAndAddLike(CheckAndAddLikeRequest request,BaseObserver<BaseResponse<CheckAndAddLikeResponse>> baseObserver){
        // Sends CheckAndAddLikeRequest and answers with CheckAndAddLikeResponse;
        // checkAndCancelLike below reuses both types.
        setSubscribe(service.checkAndAddLike(request), baseObserver);
    }

    /**
     * 取消点赞
     * @param request
     * @param baseObserver
     */
    public static void checkAndCancelLike(CheckAndAddLikeRequest request,BaseObserver<BaseResponse<CheckAndAddLikeResponse>> baseObserver){
        // Cancelling reuses CheckAndAddLikeRequest and CheckAndAddLikeResponse from
        // checkAndAddLike.
        setSubscribe(service.checkAndCancelLike(request), baseObserver);
    }

    /**
     * 查询商品详情
     * @param request
     * @param baseObserver
     */
    public static void getProductInfo(GetProductInfoRequest request,BaseObserver<BaseResponse<GetProductInfoResponse>> baseObserver){
        // The request object is passed through unchanged.
        setSubscribe(service.getProductInfo(request), baseObserver);
    }

    /**
     * 创建商城订单
     * @param request
     * @param baseObserver
     */
    public static void createProductOrder(CreateProductOrderRequest request,BaseObserver<BaseResponse<OrderProductInfo>> baseObserver){
        // The reply payload is OrderProductInfo from the shop bean package rather than a response
        // class.
        setSubscribe(service.createProductOrder(request), baseObserver);
    }

    /**
     * 查询通讯录
     * @param baseObserver
     */
    public static void queryAddressBook(BaseObserver<BaseResponse<QueryAddressBookResponse>> baseObserver){
        // Takes no request, so an empty Object is passed.
        setSubscribe(service.queryAddressBook(new Object()), baseObserver);
    }

    /**
     * 用户工作状态设置
     * @param request
     * @param baseObserver
     */
    public static void updateUserWorkStatus(UpdateUserWorkStatusRequest request,BaseObserver<BaseResponse> baseObserver){
        // Answers with a raw BaseResponse.
        setSubscribe(service.updateUserWorkStatus(request), baseObserver);
    }


    /**
     * 查询商城订单列表
     * @param baseObserver
     */
    public static void queryProductOrders(BaseObserver<BaseResponse<QueryProductOrdersResponse>> baseObserver){
        // Takes no request; the service receives an empty Object.
        setSubscribe(service.queryProductOrders(new Object()), baseObserver);
    }

    /**
     * 查询用户是否注册
     * @param request
     * @param baseObserver
     */
    public static void checkUserRegisterStatus(CheckUserRegisterStatusRequest request,BaseObserver<BaseResponse> baseObserver){
        // The raw BaseResponse carries no typed payload, so the outcome must be read from the
        // envelope or from which callback fires.
        setSubscribe(service.checkUserRegisterStatus(request), baseObserver);
    }

    /**
     * 修改当前司机的信息
     * @param request
     * @param baseObserver
     */
    public static void updateDriverUserInfo(UpdateDriverUserInfoRequest request,BaseObserver<BaseResponse<DeriverUserInfoResponse>> baseObserver){
        // Answers with DeriverUserInfoResponse, the type getDriverUserInfo returns.
        setSubscribe(service.updateDriverUserInfo(request), baseObserver);
    }


    /**
     * 查询常跑地图标记点
     * @param baseObserver
     */
    public static void queryMapMarkerPoints(BaseObserver<BaseResponse<QueryMapMarkerPointsResponse>> baseObserver){
        // Takes no request and returns the stored points wrapped as QueryMapMarkerPointsResponse.
        setSubscribe(service.queryMapMarkerPoints(new Object()), baseObserver);
    }

    /**
     * 添加常跑地图标记点
     * @param request
     * @param baseObserver
     */
    public static void addMapMarkerPoint(AddMapMarkerPointRequest request,BaseObserver<BaseResponse> baseObserver){
        // Adding and deleting use separate request types and both answer with a raw BaseResponse.
        setSubscribe(service.addMapMarkerPoint(request), baseObserver);
    }

    /**
     * 删除常跑地图标记点
     * @param request
     * @param baseObserver
     */
    public static void deleteMapMarkerPoint(DeleteMapMarkerPointRequest request,BaseObserver<BaseResponse> baseObserver){
        // Answers with a raw BaseResponse.
        setSubscribe(service.deleteMapMarkerPoint(request), baseObserver);
    }
}
