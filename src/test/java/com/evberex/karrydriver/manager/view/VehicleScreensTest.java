/*
 * Robolectric tests of the electric-fence screen (CircleActivity) and of the car list's navigation
 * buttons. Each fence test logs in with the demo account, builds CircleActivity and reads its
 * private circle field by reflection to see what was drawn. A radius and time chosen in the
 * draw-fence dialog are then checked against the fence list that post returns. Two tests change
 * the db object held by server before the screen loads, so that edit must come before openFence or
 * buildActivity.
 */
package com.evberex.karrydriver.manager.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.model.Circle;
import com.evberex.karrydriver.AppTestBase;
import com.evberex.karrydriver.MyApplication;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.mycar.CarDetailActivity;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VehicleScreensTest extends AppTestBase {

    /**
     * getDeclaredField looks only at fields declared on the runtime class itself, not inherited
     * ones. An unknown name throws NoSuchFieldException, which fails the test.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Login comes first so the screen's fence request has a token. Callers can read the drawn
     * circle as soon as this returns, because waitFor blocks until mFenceInfo is set.
     */
    private CircleActivity openFence() throws Exception {
        loginDemo();
        CircleActivity activity = Robolectric.buildActivity(CircleActivity.class).setup().get();
        waitFor(() -> activity.mFenceInfo != null);
        return activity;
    }

    @Test
    public void fenceIsDrawnAndANewRadiusAndTimeAreSaved() throws Exception {
        CircleActivity activity = openFence();
        // The first fence in the data is drawn with radius 5000 and centre latitude 22.5431.
        Circle circle = (Circle) field(activity, "circle");
        assertEquals(5000, circle.getRadius(), 0);
        assertEquals(22.5431, circle.getCenter().latitude, 0);

        click(activity.findViewById(R.id.btn_draw_rail));
        DialogDrawFence dialog = (DialogDrawFence) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seekbar)).setProgress(7);
        click(dialog.findViewById(R.id.ll_time));
        // The wheel dialog holds a title, the row of day, start-hour and end-hour wheels, then its
        // buttons; the day stays on "每天".
        ViewGroup wheels = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom);
        // Child 0 of the custom area is the dialog's root. Child 1 of that root is the wheel row,
        // where index 0 is the day wheel, 1 the start hour and 2 the end hour.
        ViewGroup row = (ViewGroup) ((ViewGroup) wheels.getChildAt(0)).getChildAt(1);
        ((NumberPicker) row.getChildAt(1)).setValue(8);
        ((NumberPicker) row.getChildAt(2)).setValue(18);
        // Child 2 of the root is the button row, and its child 1 is the button that writes the
        // chosen time back; the tv_time assertion proves that it did.
        click(((ViewGroup) ((ViewGroup) wheels.getChildAt(0)).getChildAt(2)).getChildAt(1));
        assertEquals("每天 08:00-18:00", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());
        click(dialog.findViewById(R.id.tv_confirm));
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Seekbar progress 7 gives a 12000 circle radius on the map, while the saved fence holds
        // 12. The stored value is the circle radius divided by 1000.
        assertEquals(12000, ((Circle) field(activity, "circle")).getRadius(), 0);

        JsonObject query = new JsonObject();
        query.addProperty("vin", activity.mVin);
        JsonObject fence = post("electricFence/queryFenceList", query, MyApplication.getInstance().getAccessToken().token)
                .getAsJsonObject("result").getAsJsonArray("fenceInfos").get(0).getAsJsonObject();
        assertEquals(12, fence.get("radius").getAsInt());
        // Hours 8 and 18 are saved as twelve-character strings, with the hour as the two digits
        // before the last four: 8 becomes "000000080000".
        assertEquals("000000080000", fence.get("startTime").getAsString());
        assertEquals("000000180000", fence.get("endTime").getAsString());
    }

    /** A fence that is off has no circle for its switch to remove. */
    @Test
    public void switchOfAFenceThatIsOffDrawsNothing() throws Exception {
        ((JsonObject) field(server, "db")).getAsJsonArray("fences").get(0).getAsJsonObject().addProperty("fenceSwitch", "OFF");
        CircleActivity activity = openFence();
        // The switch is pressed twice so the check covers both changes starting from the off
        // state.
        click(activity.onOffView);
        click(activity.onOffView);
        assertNull(field(activity, "circle"));
    }

    @Test
    public void vehicleWithoutFenceHasNothingToDraw() throws Exception {
        ((JsonObject) field(server, "db")).getAsJsonArray("fences").remove(0);
        loginDemo();
        CircleActivity activity = Robolectric.buildActivity(CircleActivity.class).setup().get();
        // With no fence there is nothing for mFenceInfo to hold, so the test waits on the toast
        // instead of calling openFence.
        waitFor(() -> "该车辆尚未设置电子围栏".equals(ShadowToast.getTextOfLatestToast()));
        click(activity.findViewById(R.id.btn_draw_rail));
        // No dialog opens, so the draw button does nothing when there is no fence.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void carListOpensTheVehicleScreens() {
        CarListActivity activity = Robolectric.buildActivity(CarListActivity.class).setup().get();
        // opens and screens are parallel arrays: the view at index i must start the activity at
        // index i, so both need the same order and length. Each started intent is taken off the
        // queue by getNextStartedActivity before the next click.
        int[] opens = {R.id.tv_car_list, R.id.tv_sbhow_detail3, R.id.tv_path2, R.id.tv_rail3};
        Class<?>[] screens = {CarAddNewActivity.class, CarDetailActivity.class, OrderPathActivity.class, CircleActivity.class};
        for (int i = 0; i < screens.length; i++) {
            click(activity.findViewById(opens[i]));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
