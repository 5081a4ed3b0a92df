package com.evberex.karrydriver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import com.evberex.karrydriver.base.network.RetrofitHelper;
import com.evberex.karrydriver.base.network.response.TokenInfo;
import com.evberex.karrydriver.server.StandInServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Starts the backend stand-in on a free port and points the app at it.
 */
public abstract class AppTestBase {
    protected static final String DEMO_MOBILE = "13800000000";
    protected static final String DEMO_PASSWORD = "123456";

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        RetrofitHelper.getInstance().setBaseUrl(baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected String baseUrl() {
        return "http://127.0.0.1:" + server.port() + "/karry_api/";
    }

    /** Idles the main looper until the condition holds, as network answers arrive on it. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Answers the album picker that the activity started with a small picture, as the album would. */
    protected static void answerAlbumPick(Activity activity, String name) throws IOException {
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(activity.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Clicks, then lets the main looper run, which also re-arms ButterKnife's click debouncing. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The map draws nothing here, so a tap is handed to the click listeners that the map holds, as
     * it does after its hit test: its delegate keeps them in "v" (AMap 8.0.0).
     */
    protected static void tapMarker(AMap map, Marker marker) {
        Object delegate = ReflectionHelpers.getField(map, "mapDelegate");
        List<AMap.OnMarkerClickListener> listeners = ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.getField(delegate, "v"), "a",
                ClassParameter.from(int.class, AMap.OnMarkerClickListener.class.hashCode()));
        for (AMap.OnMarkerClickListener listener : listeners) {
            listener.onMarkerClick(marker);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts to the stand-in directly, as another client would, and returns the answer's result. */
    protected JsonObject post(String path, Object body, String token) throws Exception {
        Request.Builder builder = new Request.Builder().url(baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(body)));
        if (token != null) {
            builder.header("Authorization", "Bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(builder.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** Logs the demo account in through the stand-in and stores its token, as a past login would. */
    protected TokenInfo loginDemo() throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("user_mobile", DEMO_MOBILE);
        login.addProperty("password", DEMO_PASSWORD);
        TokenInfo token = new Gson().fromJson(
                post("user/dirverLoginByPassword", login, null).get("result"), TokenInfo.class);
        MyApplication.getInstance().saveAccessToken(token);
        return token;
    }
}
