// Stand-in for the app's backend (its real server can't be reached here). A small in-memory HTTP
// server on the JDK's com.sun.net.httpserver that answers every @POST path of
// RetrofitHelper.ApiService under http://127.0.0.1:<port>/karry_api/, always with HTTP 200 and the
// BaseResponse envelope {responseState, statusCode, message, result}. Its state starts from
// server/seed.json on the class path; every answer is computed from that state and the request.
// Run: java -cp <app classes>:<gson jar>:stubs/resources com.evberex.karrydriver.server.StandInServer [port]
package com.evberex.karrydriver.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {
    public static final String PATH = "karry_api";
    /** statusCode of a success, of a broken rule and of an unknown or expired token. */
    public static final String OK = "200", RULE = "500001", BAD_TOKEN = "500060";
    private static final long MINUTE = 60_000L, HOUR = 60 * MINUTE;
    private static final long TOKEN_TTL = 2 * HOUR, REFRESH_TTL = 30 * 24 * HOUR, CODE_TTL = 5 * MINUTE;
    private static final String FILES = "upload/file/";
    /** The keys of common.bean.UserInfo; the stored user also keeps password, ownerId, grabOrderVin. */
    private static final String[] USER_KEYS = {"userId", "userName", "userNickname", "userMobile", "userHeadimg",
            "userGender", "userAddress", "userWorkStatus", "userKey", "userHxPwd"};

    private interface Route {
        JsonElement call(JsonObject me, JsonObject body);
    }

    /** A broken rule: answered with responseState false, this code and this message. */
    private static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class Session {
        long userId, tokenUntil, refreshUntil;
        String token, refresh;
    }

    private static class Code {
        final String code;
        final long until;

        Code(String code, long until) {
            this.code = code;
            this.until = until;
        }
    }

    private final HttpServer http;
    /**
     * All state lives in memory, in the db tree and the maps here. Nothing is written back to
     * seed.json, so every start begins again from the seed, and a stop loses every account, token,
     * order and upload made since.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, Session> byToken = new HashMap<>(), byRefresh = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private JsonObject db;
    private long nextId = 1000;
    private Session current;

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18069);
        System.out.println("StandInServer: http://127.0.0.1:" + server.port() + "/" + PATH + "/  (demo 13800000000 / 123456)");
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/" + PATH + "/", this::handle);
        http.setExecutor(pool);
        seed();
        routes();
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The code that sms/sendOauthCode last "sent" to this mobile and that is not used yet, or null. */
    public synchronized String lastSmsCode(String mobile) {
        Code sent = codes.get(mobile);
        return sent == null ? null : sent.code;
    }

    /** Expires an access token: its calls then get 500060. */
    public synchronized void expireToken(String token) {
        // Only the expiry is zeroed; the session stays in both maps. Calls made with its access
        // token then fail in auth with 500060, while user/refreshToken still accepts its refresh
        // token until refreshUntil passes.
        if (byToken.containsKey(token)) byToken.get(token).tokenUntil = 0;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PATH.length() + 2);
            byte[] out;
            String type = "application/json; charset=UTF-8";
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith(FILES)) {
                synchronized (this) {
                    out = files.get(path.substring(FILES.length()));
                }
                if (out == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            } else {
                out = answer(path, ex.getRequestHeaders(), ex.getRequestBody().readAllBytes()).getBytes(UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    /** The envelope as JSON text, written under the lock, so results may hold the stored objects themselves. */
    private synchronized String answer(String path, Headers headers, byte[] in) {
        JsonObject envelope = new JsonObject();
        try {
            Route route = routes.get(path);
            if (route == null) throw new Fail("404", "接口不存在：" + path);
            JsonObject me = open.contains(path) ? null : auth(headers.getFirst("Authorization"));
            JsonObject body = path.equals("upload/uploadImg") ? multipart(headers.getFirst("Content-Type"), in) : parse(in);
            JsonElement result = route.call(me, body);
            envelope.addProperty("responseState", true);
            envelope.addProperty("statusCode", OK);
            envelope.addProperty("message", "操作成功");
            if (result != null) envelope.add("result", result);
        } catch (Fail f) {
            envelope.addProperty("responseState", false);
            envelope.addProperty("statusCode", f.code);
            envelope.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.addProperty("responseState", false);
            envelope.addProperty("statusCode", "500");
            envelope.addProperty("message", "请求数据有误");
        }
        return gson.toJson(envelope);
    }

    private static JsonObject parse(byte[] in) {
        String text = new String(in, UTF_8).trim();
        JsonElement e = text.isEmpty() ? null : new JsonParser().parse(text);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Keeps each file part of a multipart/form-data body under a new name: {images:[{newName, oldName}]}. */
    private JsonObject multipart(String contentType, byte[] in) {
        JsonArray images = new JsonArray();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (b.find()) {
            for (String part : new String(in, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
                if (!f.find()) continue;
                String old = f.group(1);
                String ext = old.matches(".*\\.[A-Za-z0-9]{1,5}") ? old.substring(old.lastIndexOf('.')) : ".jpg";
                String name = hex(8) + ext;
                // The bytes are kept only in the in-memory files map, under a random hex name.
                // handle serves them back from upload/file/, and they are gone once the process
                // stops.
                files.put(name, part.substring(head + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0)).getBytes(ISO_8859_1));
                images.add(obj("newName", fileUrl(name)));
            }
        }
        return obj("images", images);
    }

    private String fileUrl(String name) {
        return "http://127.0.0.1:" + port() + "/" + PATH + "/" + FILES + name;
    }

    private void on(String path, boolean needsToken, Route route) {
        routes.put(path, route);
        if (!needsToken) open.add(path);
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // Accounts and tokens
        on("user/checkUserStatus", false, (me, b) -> {
            registered(mobile(b, "user_mobile"));
            return null;
        });
        on("sms/sendOauthCode", false, (me, b) -> {
            String mobile = mobile(b, "user_mobile");
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(mobile, new Code(code, now() + CODE_TTL));
            // The code goes no further than this process's standard output and the codes map;
            // nothing is sent to the phone. A tester reads it there or through lastSmsCode, and
            // checkCode removes it after its first correct use.
            System.out.println("[SMS to " + mobile + "] 您的验证码是 " + code + "，5分钟内有效。");
            return null;
        });
        on("user/dirverRegister", false, (me, b) -> {
            String mobile = mobile(b, "user_mobile");
            if (userByMobile(mobile) != null) throw fail("账号已注册");
            if (empty(str(b, "password"))) throw fail("请输入密码");
            checkCode(mobile, str(b, "sv_code"));
            return issue(id(newUser(mobile, str(b, "password"), "司机" + mobile.substring(7))));
        });
        Route byPassword = (me, b) -> {
            JsonObject u = registered(mobile(b, "user_mobile"));
            if (empty(str(b, "password"))) throw fail("请输入密码");
            if (!str(b, "password").equals(str(u, "password"))) throw fail("密码错误");
            return issue(id(u));
        };
        Route byCode = (me, b) -> {
            JsonObject u = registered(mobile(b, "user_mobile"));
            checkCode(str(u, "userMobile"), str(b, "sv_code"));
            return issue(id(u));
        };
        on("user/dirverLoginByPassword", false, byPassword);
        on("user/dirverLoginByVerification", false, byCode);
        on("user/dirverOauth", false, (me, b) -> (empty(str(b, "sv_code")) ? byPassword : byCode).call(me, b));
        on("user/refreshToken", false, (me, b) -> {
            Session s = byRefresh.get(str(b, "refreshToken"));
            if (s == null || s.refreshUntil < now() || user(s.userId) == null) throw new Fail(BAD_TOKEN, "登录已失效，请重新登录");
            end(s);
            return issue(s.userId);
        });
        on("user/logout", true, (me, b) -> {
            end(current);
            return null;
        });

        // Profile
        on("user/getDriverUserInfo", true, (me, b) -> obj("driverUserInfo", userView(me)));
        on("user/updateDriverUserInfo", true, (me, b) -> {
            for (String k : new String[]{"userName", "userNickname", "userAddress", "userHeadimg"}) {
                if (str(b, k) != null) me.addProperty(k, str(b, k).trim());
            }
            if (b.has("userGender")) me.addProperty("userGender", n(b, "userGender"));
            return obj("driverUserInfo", userView(me));
        });
        on("user/updateUserWorkStatus", true, (me, b) -> {
            long status = n(b, "user_work_status");
            if (status != 1 && status != 2) throw fail("工作状态不正确");
            me.addProperty("userWorkStatus", status);
            return null;
        });
        on("upload/uploadImg", true, (me, b) -> {
            if (b.getAsJsonArray("images").size() == 0) throw fail("请选择要上传的图片");
            return b;
        });

        // Vehicles, drivers, journeys and fences
        on("vehicle/queryRealVehicleInfos", true, (me, b) ->
                obj("realVehicleInfos", list(myVehicles(me).stream().map(v -> vehicleInfo(v, me)).toList())));
        on("vehicle/addVehicle", true, (me, b) -> {
            String vin = str(b, "vehicleVinCode") == null ? "" : str(b, "vehicleVinCode").trim().toUpperCase();
            if (!vin.matches("[A-Z0-9]{17}")) throw fail("请填写正确的17位车辆VIN码");
            if (empty(str(b, "vehicleLicenseRegion")) || empty(str(b, "vehicleLicenseCodeHead")) || empty(str(b, "vehicleLicenseCode"))) {
                throw fail("请填写完整的车牌号");
            }
            if (empty(str(b, "drivingLicenseFront")) || empty(str(b, "drivingLicenseBack"))) throw fail("请上传行驶证正反面");
            if (one("vehicles", v -> vin.equals(vinOf(v))) != null) throw fail("该车辆已添加");
            JsonObject m = pick(b, "vehicleLicenseType", "vehicleLicenseRegion", "vehicleLicenseCodeHead", "vehicleLicenseCode",
                    "drivingLicenseFront", "drivingLicenseBack");
            // A car added by its user is that user's private car (vehicleOperationUser 0), driven by the user.
            add(m, "vehicleId", nextId++, "vehicleVinCode", vin, "vehicleStatus", 0, "vehicleOperationUser", 0,
                    "vehicleDriverUser", id(me), "vehicleBrandModel", "", "vehicleTotalMileage", "0", "vehicleCurrentOil", "",
                    "createTimestamp", fmt(now()), "updateTimestamp", fmt(now()));
            arr("vehicles").add(obj("ownerId", id(me), "vehicleMaster", m));
            return null;
        });
        on("vehicle/setGrabOrderVehicle", true, (me, b) -> {
            JsonObject v = myVehicle(me, str(b, "vin"));
            if (n(master(v), "vehicleOperationUser") == 0) throw fail("私人车辆不允许设为抢单车辆");
            me.addProperty("grabOrderVin", vinOf(v));
            return null;
        });
        on("vehicle/getHistoryVehicleInfo", true, (me, b) -> {
            String vin = vinOf(myVehicle(me, str(b, "vin")));
            long from = n(b, "startTime"), to = n(b, "endTime");
            if (to < from) throw fail("结束时间不能早于开始时间");
            List<JsonObject> journeys = all("journeys", j -> vin.equals(str(j, "vin")) && n(j, "startTime") >= from && n(j, "endTime") <= to)
                    .stream().sorted(Comparator.comparingLong(j -> n(j, "startTime")))
                    .map(j -> pick(j, "startTime", "endTime", "locations")).toList();
            return obj("historyVehicleInfo", obj("count", journeys.size(), "journeys", list(journeys)));
        });
        on("electricFence/queryFenceList", true, (me, b) -> {
            String vin = vinOf(myVehicle(me, str(b, "vin")));
            List<JsonObject> fences = all("fences", f -> vin.equals(str(f, "vin")));
            if (fences.isEmpty()) throw fail("该车辆尚未设置电子围栏");
            return obj("fenceInfos", list(fences.stream().map(f -> pick(f, "name", "fenceSwitch", "radius", "startTime", "endTime", "points")).toList()));
        });
        // The app sets only a fence that queryFenceList gave it.
        on("electricFence/fenceSet", true, (me, b) -> {
            String vin = vinOf(myVehicle(me, str(b, "vin")));
            JsonObject fence = one("fences", f -> vin.equals(str(f, "vin")));
            if (fence == null) throw fail("该车辆尚未设置电子围栏");
            long radius = n(b, "radius");
            if (radius <= 0) throw fail("围栏半径必须大于0");
            double lat, lon;
            try {
                lat = Double.parseDouble(str(b, "latitude"));
                lon = Double.parseDouble(str(b, "longitude"));
            } catch (RuntimeException e) {
                throw fail("围栏中心坐标不正确");
            }
            for (String k : new String[]{"name", "startTime", "endTime"}) {
                if (!empty(str(b, k))) fence.addProperty(k, str(b, k));
            }
            // A fence set here keeps one centre point only, replacing whatever points list the
            // seed gave it.
            add(fence, "radius", radius, "points", list(List.of(obj("latitude", lat, "longitude", lon))));
            return null;
        });
        on("driver/createDriver", true, (me, b) -> {
            String mobile = mobile(b, "userMobile");
            if (empty(str(b, "userName"))) throw fail("请输入司机姓名");
            if (userByMobile(mobile) != null) throw fail("该手机号已注册");
            // The driver's account starts with the last six digits of the mobile as its password.
            newUser(mobile, mobile.substring(5), str(b, "userName").trim()).addProperty("ownerId", id(me));
            return null;
        });
        on("driver/queryHasVehicleDriverList", true, (me, b) -> obj("userDrivers", list(myVehicles(me).stream()
                .filter(v -> user(n(master(v), "vehicleDriverUser")) != null).map(v -> vehicleInfo(v, me)).toList())));

        // Orders: 0 waiting, 1 assigned, 2 on the way, 3 done
        on("order/createOrder", true, (me, b) -> {
            if (empty(str(b, "orderStartAddress"))) throw fail("请输入发货地址");
            if (empty(str(b, "orderEndAddress"))) throw fail("请输入收货地址");
            if (empty(str(b, "orderGoodsNumber"))) throw fail("请输入物品数量");
            if (empty(str(b, "orderDeliveryTime"))) throw fail("请选择接货时间");
            if (empty(str(b, "orderGoodsType"))) throw fail("请输入货物类型");
            if (n(b, "orderType") < 1 || n(b, "orderType") > 4) throw fail("请选择订单类型");
            JsonObject m = pick(b, "orderType", "orderGoodsType", "orderGoodsNumber", "orderDesc", "orderDeliveryTime",
                    "orderStartAddress", "orderStartAddressPrecise", "orderStartLatitude", "orderStartLongitude",
                    "orderEndAddress", "orderEndAddressPrecise", "orderEndLatitude", "orderEndLongitude");
            long id = nextId++;
            add(m, "orderId", id, "orderNumber", orderNumber("KD", id, now()), "orderStatus", 0,
                    "createTimestamp", fmt(now()), "updateTimestamp", fmt(now()));
            // Province, city and city code are not looked up from the address text. fillPlaces
            // takes them from the seed's region table, so every order end gets a city, even one
            // far from all the listed cities.
            fillPlaces(m);
            arr("orders").add(obj("creatorId", id(me), "orderSourceType", 2, "orderMashter", m));
            return obj("orderInfo", m);
        });
        on("order/queryGrabOrderListOfDriver", true, (me, b) -> orders(o -> status(o) == 0));
        on("order/queryDriverOrderListByStatus", true, (me, b) ->
                orders(o -> (n(o, "creatorId") == id(me) || n(o, "takerId") == id(me)) && status(o) == n(b, "orderStatus")));
        on("order/queryOrderListByStatus", true, (me, b) ->
                orders(o -> n(o, "creatorId") == id(me) && status(o) == n(b, "orderStatus")));
        on("order/grabOrder", true, (me, b) -> {
            JsonObject o = order(n(b, "orderId"));
            if (status(o) != 0) throw fail("该订单已被抢");
            String vin = empty(str(b, "vin")) ? str(me, "grabOrderVin") : str(b, "vin");
            if (vin == null) throw fail("请先设置抢单车辆");
            JsonObject v = myVehicle(me, vin);
            if (n(master(v), "vehicleOperationUser") == 0) throw fail("私人车辆不允许抢单");
            assign(o, me, v);
            return null;
        });
        on("order/distributeOrder2Driver", true, (me, b) -> {
            JsonObject o = order(n(b, "orderId"));
            if (n(o, "creatorId") != id(me)) throw fail("只能指派自己发布的订单");
            if (status(o) != 0) throw fail("该订单已指派");
            JsonObject v = one("vehicles", x -> n(x, "ownerId") == id(me) && n(master(x), "vehicleId") == n(b, "vehicleId"));
            if (v == null) throw fail("车辆不存在");
            assign(o, me, v);
            return null;
        });
        on("order/startWaybill", true, (me, b) -> advance(me, n(b, "orderId"), 1, "只有已派单的订单才能开始运单"));
        on("order/confirmReceipt", true, (me, b) -> advance(me, n(b, "orderId"), 2, "只有运送中的订单才能确认送达"));

        // Social
        on("sociality/createEssay", true, (me, b) -> {
            if (empty(str(b, "moments_words")) && empty(str(b, "moments_img"))) throw fail("请输入内容或选择图片");
            arr("essays").add(obj("momentsId", nextId++, "authorId", id(me), "authorType", 1,
                    "momentsTitle", orEmpty(str(b, "moments_title")), "momentsWords", orEmpty(str(b, "moments_words")),
                    "momentsImg", orEmpty(str(b, "moments_img")),
                    "createTimestamp", fmt(now()), "momentsViewNumber", 0, "momentsLikeNumber", 0));
            return null;
        });
        on("sociality/queryEssays", true, (me, b) -> essays(me, b, Comparator.comparingLong(e -> -n(e, "momentsId"))));
        on("sociality/queryEssays2Recommend", true, (me, b) -> essays(me, b, Comparator.comparingLong(e -> -n(e, "momentsLikeNumber"))));
        on("sociality/checkAndAddLike", true, (me, b) -> setLike(me, n(b, "moments_id"), true));
        on("sociality/checkAndCancelLike", true, (me, b) -> setLike(me, n(b, "moments_id"), false));
        on("sociality/queryFollowList", true, (me, b) -> follows(me));
        on("sociality/followUser", true, (me, b) -> {
            long target = n(b, "follower_id");
            if (target == id(me)) throw fail("不能关注自己");
            if (user(target) == null) throw fail("用户不存在");
            if (follow(me, target) == null) {
                arr("follows").add(obj("userId", id(me), "followerId", target));
            }
            return follows(me);
        });
        on("sociality/unFollowUser", true, (me, b) -> {
            JsonObject f = follow(me, n(b, "follower_id"));
            if (f != null) arr("follows").remove(f);
            return follows(me);
        });

        // Map markers (favourite places) and address book
        on("mapMarker/addMapMarkerPoint", true, (me, b) -> {
            String uid = str(b, "marker_uid");
            if (empty(uid)) throw fail("地点信息不完整");
            if (marker(me, uid) != null) throw fail("该地点已收藏");
            arr("markers").add(obj("userId", id(me), "markerUid", uid));
            return null;
        });
        on("mapMarker/deleteMapMarkerPoint", true, (me, b) -> {
            JsonObject m = marker(me, str(b, "marker_uid"));
            if (m == null) throw fail("该地点未收藏");
            arr("markers").remove(m);
            return null;
        });
        on("mapMarker/queryMapMarkerPoints", true, (me, b) -> obj("userMapMarkers", list(all("markers", m -> n(m, "userId") == id(me))
                .stream().map(m -> pick(m, "markerUid")).toList())));
        on("addressBook/queryAddressBook", true, (me, b) -> {
            Map<Long, JsonObject> contacts = new LinkedHashMap<>();
            for (JsonObject c : all("addressBook", c -> n(c, "userId") == id(me))) contacts.put(n(c, "contactId"), user(n(c, "contactId")));
            for (JsonObject u : all("users", u -> n(u, "ownerId") == id(me))) contacts.put(id(u), u);
            return obj("addressBooks", list(contacts.values().stream().filter(u -> u != null).map(StandInServer::userView).toList()));
        });

        // Regions, ads and the shop
        on("region/queryAllRegion", true, (me, b) ->
                obj("version", str(db, "regionVersion"), "regions", list(List.of(db.getAsJsonObject("region")))));
        on("ad/queryAdBySlotId", true, (me, b) -> {
            JsonArray ads = db.getAsJsonObject("ads").getAsJsonArray(String.valueOf(n(b, "ad_slot_id")));
            return obj("ads", ads == null ? new JsonArray() : ads);
        });
        on("product/queryIndexProducts", true, (me, b) -> obj("products", list(page(all("products", p -> true), b))));
        on("product/getProductInfo", true, (me, b) -> obj("productInfo", product(n(b, "product_id"))));
        on("product/order/createProductOrder", true, (me, b) -> {
            JsonArray ids = b.has("product_sku_ids") && b.get("product_sku_ids").isJsonArray() ? b.getAsJsonArray("product_sku_ids") : new JsonArray();
            if (ids.size() == 0) throw fail("请选择商品");
            if (empty(str(b, "receipt_name")) || empty(str(b, "receipt_mobile")) || empty(str(b, "receipt_address"))) {
                throw fail("请填写完整的收货信息");
            }
            ids.forEach(sku -> product(sku.getAsLong()));
            long id = nextId++;
            JsonObject order = obj("orderId", id, "orderNumber", orderNumber("SP", id, now()), "orderStatus", 0);
            arr("productOrders").add(obj("userId", id(me), "order", order));
            return order;
        });
        on("product/order/queryProductOrders", true, (me, b) -> obj("productOrders", list(all("productOrders", o -> n(o, "userId") == id(me))
                .stream().map(o -> o.getAsJsonObject("order")).sorted(Comparator.comparingLong(o -> -n(o, "orderId"))).toList())));
    }

    // ---------------------------------------------------------------- rules and views

    private JsonObject auth(String header) {
        Session s = byToken.get(header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "");
        if (s == null || s.tokenUntil < now() || user(s.userId) == null) throw new Fail(BAD_TOKEN, "登录已失效，请重新登录");
        current = s;
        return user(s.userId);
    }

    private JsonObject issue(long userId) {
        Session s = new Session();
        s.userId = userId;
        s.token = hex(16);
        s.refresh = hex(16);
        s.tokenUntil = now() + TOKEN_TTL;
        s.refreshUntil = now() + REFRESH_TTL;
        byToken.put(s.token, s);
        byRefresh.put(s.refresh, s);
        return obj("token", s.token, "refreshToken", s.refresh, "refreshExpire", s.refreshUntil);
    }

    private void end(Session s) {
        byToken.remove(s.token);
        byRefresh.remove(s.refresh);
    }

    private void checkCode(String mobile, String code) {
        if (empty(code)) throw fail("请输入验证码");
        Code sent = codes.get(mobile);
        if (sent == null || sent.until < now()) throw fail("验证码已失效，请重新获取");
        if (!sent.code.equals(code.trim())) throw fail("验证码错误");
        codes.remove(mobile);
    }

    private static String mobile(JsonObject b, String key) {
        String mobile = str(b, key);
        if (empty(mobile)) throw fail("请输入手机号");
        if (!mobile.trim().matches("1\\d{10}")) throw fail("手机号格式不正确");
        return mobile.trim();
    }

    private JsonObject registered(String mobile) {
        JsonObject u = userByMobile(mobile);
        if (u == null) throw fail("账号尚未注册");
        return u;
    }

    private JsonObject newUser(String mobile, String password, String name) {
        JsonObject u = obj("userId", nextId++, "userMobile", mobile, "password", password, "userName", name, "userNickname", name,
                "userHeadimg", "", "userGender", 2, "userAddress", "", "userWorkStatus", 2, "userKey", "kd" + mobile, "userHxPwd", "hx" + hex(4));
        arr("users").add(u);
        return u;
    }

    private JsonObject user(long id) {
        return one("users", u -> id(u) == id);
    }

    private JsonObject userByMobile(String mobile) {
        return one("users", u -> mobile.equals(str(u, "userMobile")));
    }

    private static JsonObject userView(JsonObject u) {
        return u == null ? null : pick(u, USER_KEYS);
    }

    /** UserDriverInfo of a vehicle's driver: the name alone. */
    private JsonObject driverView(JsonObject vehicleMaster) {
        JsonObject u = user(n(vehicleMaster, "vehicleDriverUser"));
        return u == null ? null : pick(u, "userName");
    }

    private List<JsonObject> myVehicles(JsonObject me) {
        return all("vehicles", v -> n(v, "ownerId") == id(me));
    }

    private JsonObject myVehicle(JsonObject me, String vin) {
        JsonObject v = vin == null ? null : one("vehicles", x -> n(x, "ownerId") == id(me) && vin.trim().equalsIgnoreCase(vinOf(x)));
        if (v == null) throw fail("车辆不存在");
        return v;
    }

    /** RealVehicleInfo (also read as DriverInfo): the vehicle, its position, its driver, its running order. */
    private JsonObject vehicleInfo(JsonObject v, JsonObject me) {
        JsonObject m = master(v);
        JsonObject info = obj("vehicleMaster", m, "realLocationDTO", v.get("realLocationDTO"), "userDriver", driverView(m));
        if (vinOf(v).equals(str(me, "grabOrderVin"))) info.addProperty("grabOrderVin", vinOf(v));
        JsonObject running = one("orders", o -> (status(o) == 1 || status(o) == 2) && n(orderMaster(o), "orderVehicleId") == n(m, "vehicleId"));
        if (running != null) info.add("orderMaster", orderMaster(running));
        return info;
    }

    private JsonObject orders(Predicate<JsonObject> which) {
        return obj("orderInfos", list(all("orders", which).stream().sorted(Comparator.comparingLong(o -> -n(orderMaster(o), "orderId")))
                .map(this::orderInfo).toList()));
    }

    /** OrderInfo; its order key is spelled orderMashter, as the app's OrderInfo has it. Its driver is its vehicle's. */
    private JsonObject orderInfo(JsonObject o) {
        JsonObject m = orderMaster(o), creator = user(n(o, "creatorId"));
        JsonObject v = m.has("orderVehicleId") ? one("vehicles", x -> n(master(x), "vehicleId") == n(m, "orderVehicleId")) : null;
        return obj("orderMashter", m, "userOperation", userView(creator),
                "userDriver", v == null ? null : driverView(master(v)), "vehicleMaster", v == null ? null : master(v),
                "orderSourceType", n(o, "orderSourceType"), "orderSourceName", str(creator, "userName"));
    }

    private JsonObject order(long id) {
        JsonObject o = one("orders", x -> n(orderMaster(x), "orderId") == id);
        if (o == null) throw fail("订单不存在");
        return o;
    }

    /** Moves an order that me created or took from status {@code from} to the next one. */
    private JsonObject advance(JsonObject me, long id, int from, String otherwise) {
        JsonObject o = order(id);
        if (n(o, "creatorId") != id(me) && n(o, "takerId") != id(me)) throw fail("订单不存在");
        if (status(o) != from) throw fail(otherwise);
        setStatus(o, from + 1);
        return null;
    }

    private void assign(JsonObject o, JsonObject me, JsonObject vehicle) {
        o.addProperty("takerId", id(me));
        orderMaster(o).addProperty("orderVehicleId", String.valueOf(n(master(vehicle), "vehicleId")));
        setStatus(o, 1);
    }

    private void setStatus(JsonObject o, int status) {
        add(orderMaster(o), "orderStatus", status, "updateTimestamp", fmt(now()));
    }

    /** Province, city and city code of each end of an order: the nearest city of the region table. */
    private void fillPlaces(JsonObject m) {
        for (String side : new String[]{"Start", "End"}) {
            double lat = d(m, "order" + side + "Latitude"), lon = d(m, "order" + side + "Longitude"), best = Double.MAX_VALUE;
            for (JsonElement p : db.getAsJsonObject("region").getAsJsonArray("childRegions")) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("childRegions")) {
                    // The squared difference in degrees is used rather than a distance in metres.
                    // It only picks the closest listed city, and a city is taken only when it is
                    // strictly closer than the best so far, so on a tie the first one listed wins.
                    double dist = Math.pow(d(c.getAsJsonObject(), "lat") - lat, 2) + Math.pow(d(c.getAsJsonObject(), "lon") - lon, 2);
                    if (dist >= best) continue;
                    best = dist;
                    add(m, "order" + side + "Province", str(p.getAsJsonObject(), "regionName"),
                            "order" + side + "City", str(c.getAsJsonObject(), "regionName"),
                            "order" + side + "CityCode", str(c.getAsJsonObject(), "regionCode"));
                }
            }
        }
    }

    private JsonObject essays(JsonObject me, JsonObject b, Comparator<JsonObject> order) {
        return obj("moments", list(page(all("essays", e -> true).stream().sorted(order).toList(), b).stream().map(e -> {
            JsonObject view = e.deepCopy();
            JsonObject author = user(n(e, "authorId"));
            add(view, "userName", str(author, "userName"), "userHeadimg", str(author, "userHeadimg"),
                    "likeStatus", like(me, n(e, "momentsId")) != null ? 1 : 2);
            return view;
        }).toList()));
    }

    private JsonObject like(JsonObject me, long momentsId) {
        return one("likes", l -> n(l, "userId") == id(me) && n(l, "momentsId") == momentsId);
    }

    private JsonObject setLike(JsonObject me, long momentsId, boolean add) {
        JsonObject essay = one("essays", e -> n(e, "momentsId") == momentsId);
        if (essay == null) throw fail("文章不存在");
        JsonObject like = like(me, momentsId);
        if (add && like == null) arr("likes").add(obj("userId", id(me), "momentsId", momentsId));
        if (!add && like != null) arr("likes").remove(like);
        if (add == (like == null)) essay.addProperty("momentsLikeNumber", Math.max(0, n(essay, "momentsLikeNumber") + (add ? 1 : -1)));
        return obj("viewAndLikeCount", obj("likeCount", n(essay, "momentsLikeNumber"), "viewCount", n(essay, "momentsViewNumber")));
    }

    private JsonObject follow(JsonObject me, long target) {
        return one("follows", f -> n(f, "userId") == id(me) && n(f, "followerId") == target);
    }

    private JsonObject follows(JsonObject me) {
        return obj("user_follows", list(all("follows", f -> n(f, "userId") == id(me)).stream().map(f -> {
            JsonObject u = user(n(f, "followerId"));
            return obj("followerId", n(f, "followerId"), "followerType", n(f, "followerType"),
                    "userName", str(u, "userName"), "userHeadimg", str(u, "userHeadimg"));
        }).toList()));
    }

    private JsonObject marker(JsonObject me, String uid) {
        return one("markers", m -> n(m, "userId") == id(me) && String.valueOf(uid).equals(str(m, "markerUid")));
    }

    private JsonObject product(long id) {
        JsonObject p = one("products", x -> n(x, "productId") == id);
        if (p == null) throw fail("商品不存在");
        return p;
    }

    private static List<JsonObject> page(List<JsonObject> items, JsonObject b) {
        long num = Math.max(1, n(b, "page_num")), size = n(b, "page_size") > 0 ? n(b, "page_size") : 20;
        return items.stream().skip((num - 1) * size).limit(size).toList();
    }

    // ---------------------------------------------------------------- seed and JSON helpers

    private void seed() throws IOException {
        String text;
        try (InputStream in = StandInServer.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) throw new IOException("server/seed.json is not on the class path");
            text = new String(in.readAllBytes(), UTF_8);
        }
        db = new JsonParser().parse(text.replace("{files}", fileUrl(""))).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("images").entrySet()) {
            // Each seeded image name is answered with a generated single-colour 64x64 PNG rather
            // than a stored picture.
            files.put(e.getKey(), png(Integer.parseInt(e.getValue().getAsString(), 16)));
        }
        for (JsonObject j : all("journeys", j -> true)) {
            long start = ago(j);
            // The seed gives times as minutes before start-up. Journeys, essays and orders
            // therefore look recent whatever day the server runs, and getHistoryVehicleInfo must
            // be asked for a range near now to find them.
            add(j, "startTime", start, "endTime", start + n(j, "durationMinutes") * MINUTE);
        }
        for (JsonObject e : all("essays", e -> true)) e.addProperty("createTimestamp", fmt(ago(e)));
        for (JsonObject v : all("vehicles", v -> true)) {
            // Seeded positions are stamped with the start-up time and never move afterwards, as no
            // route writes realLocationDTO.
            if (v.has("realLocationDTO")) add(v.getAsJsonObject("realLocationDTO"), "vin", vinOf(v), "lastTime", now());
        }
        for (JsonObject o : all("orders", o -> true)) {
            JsonObject m = orderMaster(o);
            long created = ago(o);
            add(m, "orderNumber", orderNumber("KD", n(m, "orderId"), created), "createTimestamp", fmt(created),
                    "updateTimestamp", fmt(created), "orderDeliveryTime", fmt(now() + n(o, "deliveryInHours") * HOUR));
            fillPlaces(m);
        }
    }

    /** The time that a seed entry's minutesAgo names; the key is dropped, as no answer carries it. */
    private static long ago(JsonObject seeded) {
        return now() - seeded.remove("minutesAgo").getAsLong() * MINUTE;
    }

    private JsonArray arr(String name) {
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> all(String name, Predicate<JsonObject> which) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : arr(name)) {
            if (which.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        }
        return found;
    }

    private JsonObject one(String name, Predicate<JsonObject> which) {
        List<JsonObject> found = all(name, which);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject master(JsonObject vehicle) {
        return vehicle.getAsJsonObject("vehicleMaster");
    }

    private static String vinOf(JsonObject vehicle) {
        return str(master(vehicle), "vehicleVinCode");
    }

    private static JsonObject orderMaster(JsonObject order) {
        return order.getAsJsonObject("orderMashter");
    }

    private static long status(JsonObject order) {
        return n(orderMaster(order), "orderStatus");
    }

    private static long id(JsonObject user) {
        return n(user, "userId");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static long n(JsonObject o, String key) {
        return (long) d(o, key);
    }

    private static double d(JsonObject o, String key) {
        try {
            String v = str(o, key);
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static Fail fail(String message) {
        return new Fail(RULE, message);
    }

    /** Wall-clock time, as the app's Date and Calendar see it (Robolectric fakes System.currentTimeMillis). */
    private static long now() {
        return Instant.now().toEpochMilli();
    }

    private static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private static String orderNumber(String prefix, long id, long millis) {
        return prefix + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(millis)) + String.format("%06d", id);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** Sets key/value pairs on o; null values are left out, as Gson leaves out null fields. */
    private static JsonObject add(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonObject obj(Object... kv) {
        return add(new JsonObject(), kv);
    }

    private static JsonArray list(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k) && !from.get(k).isJsonNull()) o.add(k, from.get(k));
        }
        return o;
    }

    /** A 64x64 PNG of one colour, for the seed's image URLs. */
    private static byte[] png(int rgb) {
        int size = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), zipped = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) raw.writeBytes(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
        }
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            raw.writeTo(z);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(ISO_8859_1));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
