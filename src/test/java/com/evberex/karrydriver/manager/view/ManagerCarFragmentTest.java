/*
 * Exercises the map tab of the home screen: markers placed for the server's open orders, the
 * dialog a marker tap opens, grabbing an order from the dialog and from the grab list, dropping an
 * answer that arrives after the screen is destroyed, the heading sensor over pause and resume, and
 * centring on the user's location. Orders come from a second user who registers and publishes them
 * through plain HTTP posts, so the demo driver sees an order it does not own. Markers are matched
 * to orders through the order info kept in each marker's object map.
 */
package com.evberex.karrydriver.manager.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;
import com.evberex.karrydriver.AppTestBase;
import com.evberex.karrydriver.MainActivity;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.order.bean.OrderInfo;
import com.evberex.karrydriver.order.view.GrabOrderListActivity;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The AMap 3D map runs for real but draws nothing here: its GL thread never runs, so it neither
 * hit-tests taps nor applies camera moves. A tap is handed to the map's own marker-click
 * listeners, as its hit test would, and camera moves are read from the engine's pending queue.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerCarFragmentTest extends AppTestBase {

    /**
     * This start address is checked in both the dialog and the first row of the grab list.
     */
    private static final String START = "南山科技园";

    /** Another user registers and publishes an order; returns its id. */
    private long orderByAnotherUser() throws Exception {
        // Registration needs an SMS code, so the test requests one and reads it back from the
        // server instead of a phone. The same JSON object is reused, gaining the password and code
        // after the code request.
        JsonObject body = new JsonObject();
        body.addProperty("user_mobile", "13911112222");
        post("sms/sendOauthCode", body, null);
        body.addProperty("password", "654321");
        body.addProperty("sv_code", server.lastSmsCode("13911112222"));
        String token = post("user/dirverRegister", body, null).getAsJsonObject("result").get("token").getAsString();
        JsonObject order = new JsonObject();
        order.addProperty("orderType", 3);
        order.addProperty("orderGoodsType", "钢材");
        order.addProperty("orderGoodsNumber", "5吨");
        order.addProperty("orderDeliveryTime", "2030-01-01 10:00");
        order.addProperty("orderStartAddress", START);
        // The marker's position is checked against these start coordinates.
        order.addProperty("orderStartLatitude", 22.5405);
        order.addProperty("orderStartLongitude", 113.9345);
        order.addProperty("orderEndAddress", "广州天河");
        order.addProperty("orderEndLatitude", 23.1353);
        order.addProperty("orderEndLongitude", 113.3293);
        // The new order's id is read from result.orderInfo.orderId, and markers are matched on
        // that id.
        return post("order/createOrder", order, token).getAsJsonObject("result")
                .getAsJsonObject("orderInfo").get("orderId").getAsLong();
    }

    private ManagerCarFragment openMapTab() throws Exception {
        loginDemo();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is looked up by the tag the home screen gives it.
        return (ManagerCarFragment) activity.getSupportFragmentManager().findFragmentByTag("ManagerCarFragment");
    }

    private static Marker markerOf(ManagerCarFragment fragment, long orderId) {
        // Returns null until the marker list holds the order, which is what the waits poll for.
        // Each marker's object must be a map with an "orderInfo" entry, or the cast throws.
        for (Marker marker : fragment.mOrderMarkerList) {
            OrderInfo info = (OrderInfo) ((Map<?, ?>) marker.getObject()).get("orderInfo");
            if (info.orderMashter.getOrderId() == orderId) {
                return marker;
            }
        }
        return null;
    }

    /** The last camera position moved to and not yet drawn. */
    private static CameraPosition pendingCamera(ManagerCarFragment fragment) {
        IAMapDelegate delegate = ReflectionHelpers.getField(fragment.map.getMap(), "mapDelegate");
        CameraPosition last = null;
        AbstractCameraUpdateMessage message;
        // Each getStateMessage call removes one pending camera message, so the loop drains the
        // queue and keeps the last one. A later call sees only moves made since then, and null if
        // there were none.
        while ((message = delegate.getGLMapEngine().getStateMessage()) != null) {
            last = message.cameraPosition;
        }
        return last;
    }

    @Test
    public void ordersOfAnotherUserAppearAsMarkers() throws Exception {
        long orderId = orderByAnotherUser();
        ManagerCarFragment fragment = openMapTab();
        waitFor(() -> markerOf(fragment, orderId) != null);
        // The marker must sit at the published start coordinates within 1e-6 degrees.
        assertEquals(22.5405, markerOf(fragment, orderId).getPosition().latitude, 1e-6);
        assertEquals(113.9345, markerOf(fragment, orderId).getPosition().longitude, 1e-6);
    }

    @Test
    public void tappingMarkerOpensOrderDialogAndGrabs() throws Exception {
        long orderId = orderByAnotherUser();
        ManagerCarFragment fragment = openMapTab();
        waitFor(() -> markerOf(fragment, orderId) != null);
        Marker marker = markerOf(fragment, orderId);
        tapMarker(fragment.map.getMap(), marker);
        // The selected order's marker is hidden while its dialog is up.
        assertFalse(marker.isVisible());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(START, ((TextView) dialog.findViewById(R.id.tv_start_addr)).getText().toString());
        assertEquals("运单车型：大货车", ((TextView) dialog.findViewById(R.id.tv_order_type)).getText().toString());
        click(dialog.findViewById(R.id.tv_order));
        waitFor(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a grab the markers are reloaded. Requiring a non-empty list without this order
        // keeps the wait from passing on a list that has merely been cleared during the reload.
        waitFor(() -> !fragment.mOrderMarkerList.isEmpty() && markerOf(fragment, orderId) == null);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void grabTakenMeanwhileKeepsDialogWithServerMessage() throws Exception {
        long orderId = orderByAnotherUser();
        ManagerCarFragment fragment = openMapTab();
        waitFor(() -> markerOf(fragment, orderId) != null);
        // The last marker in the list is tapped first, so a second tap can show that changing the
        // selection brings it back.
        Marker first = fragment.mOrderMarkerList.get(fragment.mOrderMarkerList.size() - 1);
        tapMarker(fragment.map.getMap(), first);
        // Selecting another order brings the first one's marker back.
        tapMarker(fragment.map.getMap(), markerOf(fragment, orderId));
        assertTrue(first.isVisible());
        Dialog dialog = ShadowDialog.getLatestDialog();
        JsonObject grab = new JsonObject();
        grab.addProperty("orderId", orderId);
        // The demo driver grabs the order by a direct post first, so the dialog's own request
        // meets an order that is already taken. loginDemo also saves a fresh token for the app.
        post("order/grabOrder", grab, loginDemo().token);
        click(dialog.findViewById(R.id.tv_order));
        waitFor(() -> "该订单已被抢".equals(ShadowToast.getTextOfLatestToast()));
        // On that failure the dialog stays open while the server's message is toasted.
        assertTrue(dialog.isShowing());
    }

    /**
     * The refresh's request runs at once, so its answer waits on the main looper while the user
     * leaves. RxAndroid hands a callback's crash to RxJavaPlugins, which here only prints it.
     */
    @Test
    public void orderListAnsweredAfterLeavingIsDropped() throws Exception {
        orderByAnotherUser();
        loginDemo();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ManagerCarFragment fragment = (ManagerCarFragment) home.get().getSupportFragmentManager().findFragmentByTag("ManagerCarFragment");
        // At least one marker must exist before the refresh, so that the refresh has a list to
        // answer with.
        waitFor(() -> !fragment.mOrderMarkerList.isEmpty());
        // The drawer's profile answer is awaited too, so only the refresh's answer comes late.
        waitFor(() -> ((TextView) home.get().findViewById(R.id.tv_user_name)).length() > 0);
        List<Throwable> crashes = new ArrayList<>();
        // Crashes reported to RxJavaPlugins are collected, and io and new-thread work runs in
        // place on the calling thread. The refresh request therefore completes during the click,
        // and only its delivery on the main looper is left pending.
        RxJavaPlugins.setErrorHandler(crashes::add);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            fragment.getView().findViewById(R.id.img_refresh_order).performClick();
            // The activity is destroyed before the main looper runs, so the answer reaches a
            // fragment whose view is gone.
            home.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // reset restores the default handler and schedulers for later tests, even if a step
            // throws.
            RxJavaPlugins.reset();
        }
        // An empty list means the late answer raised no error in any callback.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void headingSensorStopsWhileTheMapIsPaused() throws Exception {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // Without an orientation sensor registered here, there would be nothing for the fragment
        // to attach its heading listener to.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        loginDemo();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The listener is read from the fragment's mSensorHelper field, so registration is checked
        // against that exact object.
        SensorEventListener heading = ReflectionHelpers.getField(
                home.get().getSupportFragmentManager().findFragmentByTag("ManagerCarFragment"), "mSensorHelper");
        assertTrue(shadowOf(sensors).hasListener(heading));
        // Pausing must unregister the listener, and resuming must register it again.
        home.pause();
        assertFalse(shadowOf(sensors).hasListener(heading));
        home.resume();
        assertTrue(shadowOf(sensors).hasListener(heading));
    }

    @Test
    public void myLocationCentresMapOnceLocated() throws Exception {
        ManagerCarFragment fragment = openMapTab();
        waitFor(() -> !fragment.mOrderMarkerList.isEmpty());
        click(fragment.getView().findViewById(R.id.img_location));
        // Before any fix has been reported, the location button only shows a toast.
        assertEquals("未定位成功", ShadowToast.getTextOfLatestToast());

        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(22.6273);
        location.setLongitude(114.0686);
        location.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // The location client reports every 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Drains the camera moves queued so far, so the next read sees only the move this tap
        // makes.
        pendingCamera(fragment);
        click(fragment.getView().findViewById(R.id.img_location));
        CameraPosition camera = pendingCamera(fragment);
        assertEquals(22.6273, camera.target.latitude, 1e-6);
        assertEquals(114.0686, camera.target.longitude, 1e-6);
        // The tap moves the camera to the fix at zoom 18.
        assertEquals(18f, camera.zoom, 0f);
    }

    @Test
    public void grabListShowsSameOrdersAndGrabsOne() throws Exception {
        long orderId = orderByAnotherUser();
        ManagerCarFragment fragment = openMapTab();
        waitFor(() -> markerOf(fragment, orderId) != null);
        click(fragment.getView().findViewById(R.id.img_car_list));
        // The car-list button starts the grab list, which is built here from the same intent.
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(GrabOrderListActivity.class.getName(), next.getComponent().getClassName());

        GrabOrderListActivity list = Robolectric.buildActivity(GrabOrderListActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        int markers = fragment.mOrderMarkerList.size();
        // Waits until the rows match the marker count and at least one row is laid out, since
        // getChildAt reads only attached views.
        waitFor(() -> rows.getAdapter().getItemCount() == markers && rows.getChildCount() > 0);
        // The newest order comes first.
        assertEquals(START, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_start_addr)).getText().toString());
        click(rows.getChildAt(0).findViewById(R.id.tv_grab_order));
        waitFor(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the grab one fewer row remains, and the first row must no longer show this order's
        // start address.
        waitFor(() -> rows.getAdapter().getItemCount() == markers - 1 && rows.getChildCount() > 0);
        assertNotEquals(START, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_start_addr)).getText().toString());
    }
}
