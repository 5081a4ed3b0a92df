/*
 * Keeps the backend base address and the relative endpoint paths used by the network layer.
 * SERVER_HOST, SERVER_PATH and SERVER_URL start from built-in values and are replaced when
 * initUrls reads two string resources. The endpoint constants are fixed paths meant to be joined
 * onto SERVER_URL. Code that reads SERVER_URL before initUrls runs gets the address built from the
 * field initializers.
 */
package com.evberex.karrydriver.base.network;

import android.content.Context;

import com.evberex.karrydriver.R;

public class Urls {

    /**
     * Host and path are non-final so initUrls can overwrite them; the host should have no trailing
     * slash, because a "/" is inserted between host and path.
     */
    public static String SERVER_HOST = "http://203.0.113.10";
    public static String SERVER_PATH = "karry_api";
    public static final String SERVER_PORT = "18069";
    /**
     * Computed once, when the class is initialized, from the initializers above; later writes to
     * SERVER_HOST or SERVER_PATH do not reach it unless it is rebuilt, which initUrls does.
     */
    public static String SERVER_URL = SERVER_HOST + "/" + SERVER_PATH + "/";

    /**
     * Takes the host from the host resource and the path from the server_name resource, then
     * rebuilds SERVER_URL; for example, host "H" and name "P" give "H/P/". Calling it again
     * recomputes from the same resources.
     */
    public static void initUrls(Context context) {
        SERVER_HOST = context.getResources().getString(R.string.host);
        SERVER_PATH = context.getResources().getString(R.string.server_name);
        // This has to follow both assignments; if it came earlier, SERVER_URL would keep the old
        // host or path.
        SERVER_URL = SERVER_HOST + "/" + SERVER_PATH + "/";
    }

    /**
     * Each endpoint is a relative path with no leading slash, so appending it to SERVER_URL, which
     * ends in "/", yields a single separator: SERVER_URL + LOGOUT gives "H/P/user/logout".
     */
    public static final String LOGIN = "user/dirverOauth";
    public static final String DRIVER_REGISTER = "user/dirverRegister";
    public static final String LOGIN_BY_PASSWORD = "user/dirverLoginByPassword";
    public static final String LOGOUT = "user/logout";
    public static final String LOGIN_BY_VERIFICATION = "user/dirverLoginByVerification";
    public static final String sendOauthCode = "sms/sendOauthCode";
    public static final String refreshToken = "user/refreshToken";
    public static final String checkUserRegisterStatus = "user/checkUserStatus";
    public static final String createDriver = "driver/createDriver";
    public static final String addVehicle = "vehicle/addVehicle";
    public static final String getDriverUserInfo = "user/getDriverUserInfo";
    public static final String getHistoryVehicleInfo = "vehicle/getHistoryVehicleInfo";
    public static final String updateDriverUserInfo = "user/updateDriverUserInfo";
    public static final String uploadImg = "upload/uploadImg";
    public static final String queryAddressBook = "addressBook/queryAddressBook";
    public static final String createOrder = "order/createOrder";
    public static final String queryOrderListByStatus = "order/queryOrderListByStatus";
    public static final String queryRealVehicleInfos = "vehicle/queryRealVehicleInfos";
    public static final String createEssay = "sociality/createEssay";
    public static final String queryEssays = "sociality/queryEssays";
    public static final String queryEssays2Recommend = "sociality/queryEssays2Recommend";
    public static final String checkAndAddLike = "sociality/checkAndAddLike";
    public static final String checkAndCancelLike = "sociality/checkAndCancelLike";
    public static final String followUser = "sociality/followUser";
    public static final String unFollowUser = "sociality/unFollowUser";
    public static final String queryFollowList = "sociality/queryFollowList";
    public static final String getMapMarkerPoint = "mapMarker/getMapMarkerPoint";
    public static final String addMapMarkerPoint = "mapMarker/addMapMarkerPoint";
    public static final String deleteMapMarkerPoint = "mapMarker/deleteMapMarkerPoint";
    public static final String queryMapMarkerPoints = "mapMarker/queryMapMarkerPoints";
    public static final String updateUserWorkStatus = "user/updateUserWorkStatus";
    public static final String queryDriverOrderListByStatus = "order/queryDriverOrderListByStatus";
    public static final String setGrabOrderVehicle = "vehicle/setGrabOrderVehicle";
    public static final String grabOrder = "order/grabOrder";
    public static final String queryGrabOrderListOfDriver = "order/queryGrabOrderListOfDriver";
    public static final String confirmReceipt = "order/confirmReceipt";
    public static final String startWaybill = "order/startWaybill";
    public static final String distributeOrder2Driver = "order/distributeOrder2Driver";
    public static final String queryHasVehicleDriverList = "driver/queryHasVehicleDriverList";
    public static final String queryAdBySlotId = "ad/queryAdBySlotId";
    public static final String queryAllRegion = "region/queryAllRegion";
    public static final String queryFenceList = "electricFence/queryFenceList";
    public static final String fenceSet = "electricFence/fenceSet";
    public static final String createProductOrder = "product/order/createProductOrder";
    public static final String queryProductOrders = "product/order/queryProductOrders";
    public static final String queryIndexProducts = "product/queryIndexProducts";
    public static final String getProductInfo = "product/getProductInfo";

}
