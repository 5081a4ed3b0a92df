/*
 * Robolectric tests for the favourite-places map screen, run with the demo account. Most tests
 * seed a last-known GPS fix near Futian, build the activity, and wait until its charging-pile,
 * restaurant and toilet marker lists are all filled. They then tap markers through the map and
 * read the dialog that opens. Favourites are checked in two places: the count the screen last
 * fetched and the count the server returns to its query endpoint. Every test logs in with
 * loginDemo before the screen is built.
 */
package com.evberex.karrydriver.user.center.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.evberex.karrydriver.AppTestBase;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.order.bean.AmpTipInfo;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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

@RunWith(RobolectricTestRunner.class)
public class AddressFavoriteActivityTest extends AppTestBase {

    /** Starts the screen at Futian, Shenzhen, and waits for the first fix's three searches. */
    private AddressFavoriteActivity openAtFutian() throws Exception {
        // The fix is stored as the GPS provider's last known location before the activity exists,
        // so the first location report already finds it. The current time matters because the
        // location client keeps the newest fix across all providers.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(22.54);
        location.setLongitude(114.06);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        AddressFavoriteActivity activity = Robolectric.buildActivity(AddressFavoriteActivity.class).setup().get();
        // The three category lists fill independently, so the wait needs all three to be non-empty
        // before any test reads them.
        waitFor(() -> !activity.mChargingPileMarkerList.isEmpty() && !activity.mRestaurantMarkerList.isEmpty()
                && !activity.mWCMarkerList.isEmpty());
        return activity;
    }

    /**
     * Reads each title through the AmpTipInfo stored as the marker's object. A marker that carries
     * another object, or none, throws here.
     */
    private static List<String> titles(List<Marker> markers) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : markers) titles.add(((AmpTipInfo) marker.getObject()).poiItem.getTitle());
        return titles;
    }

    /**
     * Returns the latest dialog, which can be an older one if this tap opened nothing. Callers
     * that expect null must reset ShadowDialog first.
     */
    private static Dialog tap(AddressFavoriteActivity activity, Marker marker) {
        tapMarker(activity.mAMap, marker);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The icon is identified by the resource id its drawable was created from, which can be
     * compared directly with R.mipmap ids.
     */
    private static int iconOf(Dialog dialog) {
        return shadowOf(((ImageView) dialog.findViewById(R.id.img_collect)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the server's count for this token, independent of what the screen shows.
     */
    private int favourites(String token) throws Exception {
        return post("mapMarker/queryMapMarkerPoints", new JsonObject(), token).getAsJsonObject("result")
                .getAsJsonArray("userMapMarkers").size();
    }

    /** The favourites the screen last fetched (an empty answer is kept as null). */
    private static int shown(AddressFavoriteActivity activity) {
        // Null counts as zero, so a wait for zero favourites also passes once the screen has
        // received an empty answer.
        return activity.mUserMapMarkerList == null ? 0 : activity.mUserMapMarkerList.size();
    }

    @Test
    public void firstFixShowsCategoriesAroundItAndEachTabItsOwn() throws Exception {
        loginDemo();
        AddressFavoriteActivity activity = openAtFutian();
        // Only the places within 20 km: Shenzhen's, not those of the other cities in the table.
        assertEquals(4, activity.mChargingPileMarkerList.size());
        // Checking the first title also pins the list's order, not only its size.
        assertEquals("福田会展中心充电站", titles(activity.mChargingPileMarkerList).get(0));
        // The restaurant and toilet lists are checked by a keyword that must appear in every
        // title, not by a count.
        for (String title : titles(activity.mRestaurantMarkerList)) assertTrue(title, title.contains("餐厅"));
        for (String title : titles(activity.mWCMarkerList)) assertTrue(title, title.contains("公厕"));

        List<List<Marker>> lists = List.of(activity.mChargingPileMarkerList, activity.mRestaurantMarkerList, activity.mWCMarkerList);
        // Tab n maps to list n−1; for example, tab 2 maps to restaurants. After the click only
        // that list may be non-empty, so switching tabs must clear the other two categories.
        for (int tab = 1; tab <= 3; tab++) {
            click(activity.tablayout.getChildAt(tab));
            List<Marker> own = lists.get(tab - 1);
            waitFor(() -> !own.isEmpty());
            for (List<Marker> other : lists) assertEquals(other == own, !other.isEmpty());
        }
        // Tab 0 brings all three categories back at once.
        click(activity.tablayout.getChildAt(0));
        waitFor(() -> lists.stream().noneMatch(List::isEmpty));

        // The own-position marker carries no place and opens no dialog.
        ShadowDialog.reset();
        // mLocMarker is private, hence the reflection. Null means that no dialog appeared after
        // the reset.
        assertNull(tap(activity, ReflectionHelpers.getField(activity, "mLocMarker")));
    }

    @Test
    public void headingSensorStopsWhileTheScreenIsPaused() throws Exception {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // The orientation sensor must exist before setup, because the listener is registered while
        // the activity is being built.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        loginDemo();
        ActivityController<AddressFavoriteActivity> screen = Robolectric.buildActivity(AddressFavoriteActivity.class).setup();
        SensorEventListener heading = ReflectionHelpers.getField(screen.get(), "mSensorHelper");
        assertTrue(shadowOf(sensors).hasListener(heading));
        // Pause must unregister the listener, and resume must register the same instance again.
        screen.pause();
        assertFalse(shadowOf(sensors).hasListener(heading));
        screen.resume();
        assertTrue(shadowOf(sensors).hasListener(heading));
    }

    @Test
    public void collectIconAddsThePlaceAndTappingAgainRemovesIt() throws Exception {
        String token = loginDemo().token;
        // Taking the count before the screen opens lets the test work with whatever favourites the
        // demo account already holds.
        int before = favourites(token);
        AddressFavoriteActivity activity = openAtFutian();
        // The screen's own favourites fetch must settle at the starting count before the first
        // tap.
        waitFor(() -> shown(activity) == before);
        Marker marker = activity.mRestaurantMarkerList.get(0);
        Dialog dialog = tap(activity, marker);
        assertTrue(dialog.isShowing());
        assertEquals("皇岗村餐厅", ((TextView) dialog.findViewById(R.id.tv_poi_title)).getText().toString());
        // An uncollected place shows ic_uncollect. The click flips it to ic_collect and raises
        // both counts by one; for example, 3 before gives 4 after.
        assertEquals(R.mipmap.ic_uncollect, iconOf(dialog));

        click(dialog.findViewById(R.id.img_collect));
        waitFor(() -> iconOf(dialog) == R.mipmap.ic_collect && shown(activity) == before + 1);
        assertEquals(before + 1, favourites(token));

        // Opened again, the place shows as collected; tapping the icon removes it.
        Dialog again = tap(activity, marker);
        // Reopening the same marker must show the collected icon.
        assertEquals(R.mipmap.ic_collect, iconOf(again));
        click(again.findViewById(R.id.img_collect));
        waitFor(() -> iconOf(again) == R.mipmap.ic_uncollect && shown(activity) == before);
        // Removal brings both counts back to the starting value.
        assertEquals(before, favourites(token));
    }

    @Test
    public void navigationNeedsTheAMapApp() throws Exception {
        loginDemo();
        AddressFavoriteActivity activity = openAtFutian();
        Dialog dialog = tap(activity, activity.mWCMarkerList.get(0));
        // Without the navigation app installed, the nav button only shows a toast and starts no
        // activity.
        click(dialog.findViewById(R.id.tv_nav));
        assertEquals("暂未安装高德地图", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once a package with this name is installed, the same button starts an androidamap navi
        // intent.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(activity.getPackageManager()).installPackage(amap);
        click(dialog.findViewById(R.id.tv_nav));
        Intent navi = shadowOf(activity).getNextStartedActivity();
        // The POI name is encoded with Uri.encode so that non-ASCII text survives inside the URI.
        // The coordinates are those of the tapped toilet.
        assertEquals("androidamap://navi?sourceApplication=appname&poiname=" + android.net.Uri.encode("莲花山公园公厕")
                + "&lat=22.556&lon=114.055&dev=1&style=2", navi.getDataString());
    }

    @Test
    public void locateWithoutFixShowsToastAndNoPlaces() throws Exception {
        loginDemo();
        // No fix is seeded here, so the location client reports an error code instead of a
        // position.
        AddressFavoriteActivity activity = Robolectric.buildActivity(AddressFavoriteActivity.class).setup().get();
        // Idling runs the location report that the client posted to the main thread, before the
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(activity.imgLocation);
        assertEquals("未定位成功", ShadowToast.getTextOfLatestToast());
        // Without a fix, no category list is filled.
        assertTrue(activity.mChargingPileMarkerList.isEmpty());
    }

    @Test
    public void searchFieldOpensPoiListOfMatchingPlaces() throws Exception {
        loginDemo();
        AddressFavoriteActivity activity = Robolectric.buildActivity(AddressFavoriteActivity.class).setup().get();
        // Clicking the search field opens QueryPoiListActivity instead of accepting text in place.
        click(activity.etSearch);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QueryPoiListActivity.class.getName(), next.getComponent().getClassName());

        // Building the list screen from the captured intent passes along any extras the map screen
        // set.
        QueryPoiListActivity list = Robolectric.buildActivity(QueryPoiListActivity.class, next).setup().get();
        ListView listView = list.findViewById(R.id.list_view);
        TextView keyword = list.findViewById(R.id.et_keyword);
        // Setting the text alone must start the search; no button is pressed.
        keyword.setText("公厕");
        waitFor(() -> listView.getAdapter().getCount() > 0);
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // The adapter must build each row as a TextView that contains the keyword.
            TextView row = (TextView) listView.getAdapter().getView(i, null, listView);
            assertTrue(row.getText().toString(), row.getText().toString().contains("公厕"));
        }

        // A keyword with no match must empty the list and show the empty view.
        keyword.setText("无此地点");
        waitFor(() -> listView.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_empty).getVisibility());
    }
}
