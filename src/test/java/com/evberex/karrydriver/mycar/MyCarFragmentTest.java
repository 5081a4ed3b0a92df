/*
 * Robolectric tests of the car tab in MainActivity, the add-car form and the vehicle track screen.
 * openMyCarTab logs in, switches MainActivity to the car tab and stores the tab's RecyclerView in
 * list and the activity controller in home. The row helper and the later checks depend on those
 * two fields, so openMyCarTab must run first. The add-car tests drive CarAddNewActivity through
 * the plate, the VIN and two album picks that answerAlbumPick answers. The track test reads
 * OrderPathActivity's journey list by reflection and moves the 24-hour window with the date and
 * time dialogs.
 */
package com.evberex.karrydriver.mycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.evberex.karrydriver.AppTestBase;
import com.evberex.karrydriver.MainActivity;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.manager.bean.JourneyInfo;
import com.evberex.karrydriver.manager.view.CarAddNewActivity;
import com.evberex.karrydriver.manager.view.OrderPathActivity;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The h2000dp qualifier makes the screen tall enough that every vehicle row is a laid-out child of
 * the RecyclerView, which getChildAt(position) relies on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyCarFragmentTest extends AppTestBase {

    /**
     * Set only by openMyCarTab; it is null before that, so row cannot be used earlier.
     */
    private RecyclerView list;
    /**
     * Kept so a test can drive MainActivity through pause, stop and destroy after checking the
     * tab.
     */
    private ActivityController<MainActivity> home;

    /** Opens the second tab of MainActivity and waits until the vehicles show their addresses. */
    private MainActivity openMyCarTab() throws Exception {
        loginDemo();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        click(main.findViewById(R.id.radio_btn_mycar));
        MyCarFragment fragment = (MyCarFragment) main.getSupportFragmentManager().findFragmentByTag("MyCarFragment");
        list = fragment.getView().findViewById(R.id.recyclerview);
        // Addresses are filled after the rows appear, so the wait also needs the last row's
        // address to be non-empty, not just three rows.
        waitFor(() -> list.getChildCount() == 3 && !row(2, R.id.tv_car_address).isEmpty());
        return main;
    }

    /**
     * position is a child index of the RecyclerView. It matches the adapter position only while
     * every row is laid out from the top, which the tall screen ensures.
     */
    private String row(int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheVehiclesWithGeocodedAddresses() throws Exception {
        MyCarFragment fragment = (MyCarFragment) openMyCarTab().getSupportFragmentManager().findFragmentByTag("MyCarFragment");
        assertEquals("比亚迪 T5", row(0, R.id.tv_car_model));
        assertEquals("粤B-D12345", row(0, R.id.tv_car_code));
        assertEquals("广东省深圳市福田区福中三路", row(0, R.id.tv_car_address));
        assertEquals("广东省广州市越秀区北京路", row(1, R.id.tv_car_address));
        assertEquals("广东省深圳市南山区高新南十道", row(2, R.id.tv_car_address));

        // Leaving home ends the tab's subscription to the reload event.
        home.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(fragment));
    }

    @Test
    public void setsTheGrabVehicleButNotAPrivateOne() throws Exception {
        openMyCarTab();
        assertEquals("抢单车辆", row(0, R.id.tv_set_order_car));
        // After the second car is set, row 1 shows the grab label and row 0 goes back to the
        // set-as text, so only one car holds the role at a time.
        click(list.getChildAt(1).findViewById(R.id.tv_set_order_car));
        waitFor(() -> row(1, R.id.tv_set_order_car).equals("抢单车辆"));
        assertEquals("设为抢单车辆", row(0, R.id.tv_set_order_car));

        // The third car in the list is private and is refused with a toast.
        click(list.getChildAt(2).findViewById(R.id.tv_set_order_car));
        assertEquals("私人车辆不允许设为抢单车辆", ShadowToast.getTextOfLatestToast());
    }

    /** Fills a licence slot from the album, as the picker would answer, and waits for the upload. */
    private static void pickFromAlbum(CarAddNewActivity activity, int slot) throws Exception {
        click(activity.findViewById(slot));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view_album));
        answerAlbumPick(activity, "licence" + slot);
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
    }

    private static CarAddNewActivity openAddCar(Intent intent) {
        // Storage permission is granted before the activity is built, so the album pick can go
        // ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // intent may be null; the validation test starts the form with no extras this way.
        return Robolectric.buildActivity(CarAddNewActivity.class, intent).setup().get();
    }

    /**
     * The plate view's first child is the EditText that holds the plate text.
     */
    private static void typePlate(CarAddNewActivity activity, String plate) {
        ((EditText) ((ViewGroup) activity.findViewById(R.id.activity_lpv)).getChildAt(0)).setText(plate);
    }

    @Test
    public void addsACarWithItsLicencePhotosAndReloadsTheList() throws Exception {
        MainActivity main = openMyCarTab();
        click(main.findViewById(R.id.tv_add_car));
        CarAddNewActivity add = openAddCar(shadowOf(main).getNextStartedActivity());
        // The plate is typed without a dash; row 3 later shows "粤B-66666", so the list puts a dash
        // after the first two characters.
        typePlate(add, "粤B66666");
        ((EditText) add.findViewById(R.id.et_vin)).setText("LZZ1CLVB0JW123456");
        pickFromAlbum(add, R.id.img_drivingLicenseFront);
        pickFromAlbum(add, R.id.img_drivingLicenseBack);
        click(add.findViewById(R.id.btn_confirm));
        waitFor(add::isFinishing);
        assertEquals("新增车辆成功", ShadowToast.getTextOfLatestToast());
        // The tab kept running under the form, so reaching four rows shows that it reloaded after
        // the add without being reopened.
        waitFor(() -> list.getChildCount() == 4);
        // The stand-in adds a car only with both licence photos' names.
        assertEquals("粤B-66666", row(3, R.id.tv_car_code));
    }

    @Test
    public void eachMissingPieceOfANewCarShowsItsMessage() throws Exception {
        loginDemo();
        CarAddNewActivity add = openAddCar(null);
        View confirm = add.findViewById(R.id.btn_confirm);
        // Six characters ("粤B6666") are rejected as an incomplete plate, while seven ("粤B66666")
        // pass. Each following step fixes only the field just reported, which proves the order of
        // the checks: plate, VIN, front photo, back photo.
        typePlate(add, "粤B6666");
        click(confirm);
        assertEquals("请填写完整的车牌号", ShadowToast.getTextOfLatestToast());
        typePlate(add, "粤B66666");
        click(confirm);
        assertEquals("请填写车辆VIN码", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_vin)).setText("LZZ1CLVB0JW123456");
        click(confirm);
        assertEquals("请上传行驶证正面", ShadowToast.getTextOfLatestToast());
        pickFromAlbum(add, R.id.img_drivingLicenseFront);
        click(confirm);
        assertEquals("请上传行驶证反面", ShadowToast.getTextOfLatestToast());
        // Nothing was submitted, so the form stays open.
        assertFalse(add.isFinishing());
    }

    /** Picks the end of the 24-hour window with the date and then the time dialog. */
    private static void pickWindowEnd(OrderPathActivity path, Calendar end) {
        click(path.findViewById(R.id.view_track_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(Dialog.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE));
        click(time.getButton(Dialog.BUTTON_POSITIVE));
    }

    /** The journeys the screen holds, each with the overlays it drew on the map. */
    @SuppressWarnings("unchecked")
    private static List<JourneyInfo> journeys(OrderPathActivity path) throws Exception {
        // The field is looked up on OrderPathActivity.class, not on the instance's runtime class.
        // The returned list is the object the screen holds, so polling its size sees changes only
        // while the screen changes that same list.
        Field field = OrderPathActivity.class.getDeclaredField("mDataList");
        field.setAccessible(true);
        return (List<JourneyInfo>) field.get(path);
    }

    private static void assertDrawn(List<JourneyInfo> journeys) {
        for (JourneyInfo journey : journeys) {
            // A journey counts as drawn only when its polyline has one point for each location.
            assertEquals(journey.locations.size(), journey.mPolyline.getPoints().size());
        }
    }

    @Test
    public void trackDrawsTheJourneysInsideThePickedWindow() throws Exception {
        MainActivity main = openMyCarTab();
        click(list.getChildAt(0).findViewById(R.id.tv_show_track));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The vin and plate of the first row are passed to the track screen as extras.
        assertEquals("LVUDB21B5LF036785", intent.getStringExtra("vin"));
        assertEquals("粤B-D12345", intent.getStringExtra("car_code"));
        OrderPathActivity path = Robolectric.buildActivity(OrderPathActivity.class, intent).setup().get();
        List<JourneyInfo> shown = journeys(path);
        // The last 24 hours hold the journeys of 3 and 20 hours ago, not the one of 30 hours ago.
        waitFor(() -> shown.size() == 2);
        assertDrawn(shown);

        Calendar end = Calendar.getInstance();
        // The end is set 26 hours back, so the window covers 26 to 50 hours ago; of the journeys
        // at 3, 20 and 30 hours ago, only the 30-hour one falls inside.
        end.add(Calendar.HOUR_OF_DAY, -26);
        pickWindowEnd(path, end);
        waitFor(() -> shown.size() == 1);
        assertDrawn(shown);
        // The one remaining journey starts at 22.6393, 113.8107.
        assertEquals(new LatLng(22.6393, 113.8107), shown.get(0).startMarker.getPosition());

        // Moving the end three more days back, to 98 hours ago, gives a window of 98 to 122 hours
        // ago, which holds no journeys, so the no-track toast is expected.
        end.add(Calendar.DAY_OF_MONTH, -3);
        pickWindowEnd(path, end);
        waitFor(() -> shown.isEmpty());
        assertEquals("当前时段无轨迹", ShadowToast.getTextOfLatestToast());
    }
}
