/*
 * Robolectric tests of creating an order, assigning a driver, moving an order through the status
 * tabs and adding a driver. OrderSentActivity's form is filled in a fixed sequence: two addresses
 * picked from suggestions, three text fields, then the date and time dialogs. Rows are found by
 * start address across the child fragments of OrderFragment; each child holds one status list,
 * named by its param1 argument. Several tests first change the backend with post (grab, assign,
 * follow), so the screens load that state. Results are read back from the result objects that post
 * returns.
 */
package com.evberex.karrydriver.order.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evberex.karrydriver.AppTestBase;
import com.evberex.karrydriver.MainActivity;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.manager.view.DriverAddNewActivity;
import com.evberex.karrydriver.manager.view.OrderDriverActivity;
import com.evberex.karrydriver.message.view.ChatActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough that every row of a list is laid out
public class OrderTest extends AppTestBase {

    /**
     * Sets text directly on the view. In an address field this does not count as a chosen address,
     * as formNamesEachMissingFieldInTurn shows, so address fields use pickAddress instead.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Types into an address field and taps the first suggestion. */
    private static void pickAddress(Activity a, int id, String text) {
        AutoCompleteTextView field = a.findViewById(id);
        field.requestFocus();
        field.setText(text);
        // The wait lasts until the adapter holds at least one suggestion, so tapping item 0 has
        // something to select.
        waitFor(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        // Robolectric's window reports GONE, so the list is dropped down as the platform would.
        field.showDropDown();
        // Idling lets the popup finish showing before the click. performItemClick returns true
        // only if an item took the click, and the second idle runs the work the selection posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps tv_time and confirms 2030-05-06 in the date dialog, then 09:30 in the time dialog. */
    private static void pickTime(Activity a) {
        click(a.findViewById(R.id.tv_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 4 is May because DatePicker months are zero-based, which gives the 2030-05-06
        // later read from orderDeliveryTime.
        date.updateDate(2030, 4, 6);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * intent may be null for a form started without extras. All six inputs are filled, so sending
     * passes every check that formNamesEachMissingFieldInTurn walks through.
     */
    private static OrderSentActivity filledForm(Intent intent) {
        OrderSentActivity a = Robolectric.buildActivity(OrderSentActivity.class, intent).setup().get();
        pickAddress(a, R.id.et_start_addr, "深圳北");
        pickAddress(a, R.id.et_end_addr, "广州南");
        type(a, R.id.et_type, "家电");
        type(a, R.id.et_qty, "2吨");
        type(a, R.id.et_desc, "易碎");
        pickTime(a);
        return a;
    }

    private static OrderFragment openOrderTab(MainActivity main) {
        click(main.findViewById(R.id.radio_btn_order));
        return (OrderFragment) main.getSupportFragmentManager().findFragmentByTag("OrderFragment");
    }

    /** Taps the status tab, as a user taps its title. */
    private static void showTab(OrderFragment tab, int status) {
        // The first child of stl_main holds one title view per status, and status is used as the
        // index of that title.
        click(((ViewGroup) ((ViewGroup) tab.getView().findViewById(R.id.stl_main)).getChildAt(0)).getChildAt(status));
    }

    /** The row of the order from startAddr in the list of the given status, or null. */
    private static View row(OrderFragment tab, int status, String startAddr) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f.getView() != null && String.valueOf(status).equals(f.getArguments().getString("param1"))) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerview);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View v = list.getChildAt(i);
                    if (startAddr.contentEquals(((TextView) v.findViewById(R.id.tv_start_addr)).getText())) {
                        return v;
                    }
                }
            }
        }
        return null;
    }

    /**
     * waitFor gives back no value, so the row is looked up again once it exists.
     */
    private static View waitRow(OrderFragment tab, int status, String startAddr) {
        waitFor(() -> row(tab, status, startAddr) != null);
        return row(tab, status, startAddr);
    }

    /**
     * The first entry of orderInfos is taken as the newest order; its fields sit under
     * orderMashter.
     */
    private JsonObject newestOrder(String path, int status, String token) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("orderStatus", status);
        return post(path, body, token).getAsJsonObject("result").getAsJsonArray("orderInfos")
                .get(0).getAsJsonObject().getAsJsonObject("orderMashter");
    }

    @Test
    public void createsOrderFromOrderTab() throws Exception {
        String token = loginDemo().token;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The img_right button of the order tab opens OrderSentActivity.
        click(openOrderTab(main).getView().findViewById(R.id.img_right));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderSentActivity.class.getName(), next.getComponent().getClassName());

        OrderSentActivity form = filledForm(next);
        click(form.findViewById(R.id.view_sent));
        waitFor(form::isFinishing);
        assertEquals("订单创建成功", ShadowToast.getTextOfLatestToast());

        JsonObject order = newestOrder("order/queryGrabOrderListOfDriver", 0, token);
        // "深圳北" was typed but "深圳北站" is saved, so the stored address is the text of the tapped
        // suggestion, not the typed text.
        assertEquals("深圳北站", order.get("orderStartAddress").getAsString());
        assertEquals("广州南站", order.get("orderEndAddress").getAsString());
        assertEquals("2030-05-06 09:30:00", order.get("orderDeliveryTime").getAsString());
        // The three free-text fields are saved exactly as typed.
        assertEquals("家电 2吨 易碎", order.get("orderGoodsType").getAsString() + " "
                + order.get("orderGoodsNumber").getAsString() + " " + order.get("orderDesc").getAsString());
    }

    @Test
    public void formNamesEachMissingFieldInTurn() throws Exception {
        loginDemo();
        OrderSentActivity a = Robolectric.buildActivity(OrderSentActivity.class).setup().get();
        View send = a.findViewById(R.id.view_sent);
        // Typed text is not an address until a suggestion is tapped.
        type(a, R.id.et_start_addr, "深圳北");
        // Each click below fixes only the field just reported, so the sequence of messages proves
        // the order of checks: start address, end address, note, quantity, time, goods type.
        click(send);
        assertEquals("请输入发货地址", ShadowToast.getTextOfLatestToast());
        pickAddress(a, R.id.et_start_addr, "深圳北");
        click(send);
        assertEquals("请输入收货地址", ShadowToast.getTextOfLatestToast());
        pickAddress(a, R.id.et_end_addr, "广州南");
        click(send);
        assertEquals("请输入任务备注", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_desc, "易碎");
        click(send);
        assertEquals("请输入物品数量", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_qty, "2吨");
        click(send);
        assertEquals("请选择接货时间", ShadowToast.getTextOfLatestToast());
        pickTime(a);
        click(send);
        assertEquals("请输入货物类型", ShadowToast.getTextOfLatestToast());
        // The goods type is still empty, so the form never sent and stays open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void createsOrderAndAssignsDriver() throws Exception {
        String token = loginDemo().token;
        OrderSentActivity form = filledForm(null);
        // This button creates the order and then finishes the form, starting OrderDriverActivity
        // with the new order's id as the orderId extra.
        click(form.findViewById(R.id.tv_order_driver));
        waitFor(form::isFinishing);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(OrderDriverActivity.class.getName(), next.getComponent().getClassName());

        OrderDriverActivity drivers = Robolectric.buildActivity(OrderDriverActivity.class, next).setup().get();
        RecyclerView list = drivers.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() > 0);
        click(list.getChildAt(0).findViewById(R.id.tv_order_driver));
        waitFor(drivers::isFinishing);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = newestOrder("order/queryDriverOrderListByStatus", 1, token);
        // The assigned order now heads the status-1 list and has the id that was passed on.
        assertEquals(next.getIntExtra("orderId", 0), order.get("orderId").getAsInt());
    }

    @Test
    public void assignFailureKeepsDriverScreenOpen() throws Exception {
        String token = loginDemo().token;
        JsonObject assign = new JsonObject();
        assign.addProperty("orderId", 4);
        assign.addProperty("vehicleId", 2);
        // Order 4 is assigned to vehicle 2 beforehand, so the screen's own assignment is refused.
        post("order/distributeOrder2Driver", assign, token);
        OrderDriverActivity drivers = Robolectric.buildActivity(OrderDriverActivity.class,
                new Intent().putExtra("orderId", 4)).setup().get();
        RecyclerView list = drivers.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() > 0);
        click(list.getChildAt(0).findViewById(R.id.tv_order_driver));
        // The refusal arrives as a toast after the reply, so it is awaited; the driver screen must
        // stay open.
        waitFor(() -> "该订单已指派".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(drivers.isFinishing());
    }

    @Test
    public void grabbedOrderMovesThroughStatusTabs() throws Exception {
        String token = loginDemo().token;
        JsonObject grab = new JsonObject();
        grab.addProperty("orderId", 1);
        // Grabbing order 1 directly makes it appear under status 1 with this start address.
        post("order/grabOrder", grab, token);
        String start = "宝安国际机场物流园";
        OrderFragment tab = openOrderTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        showTab(tab, 1);
        View assigned = waitRow(tab, 1, start);
        // Waiting for a known status-2 row means that list has loaded, so the later presence check
        // there compares against loaded data.
        waitRow(tab, 2, "江南果菜市场");
        assertEquals(View.VISIBLE, assigned.findViewById(R.id.tv_take_confirm).getVisibility());

        // Event 18 reloads the open lists: the order leaves 已派单 and shows under 运送中.
        click(assigned.findViewById(R.id.tv_take_confirm));
        // The wait is on the status-2 row; the old status-1 view is not reused.
        View inTransit = waitRow(tab, 2, start);
        assertEquals("确认接货", ShadowToast.getTextOfLatestToast());
        assertNull(row(tab, 1, start));

        showTab(tab, 2);
        // Waits until the status-3 list has loaded before delivery is confirmed, for the same
        // reason as the status-2 wait.
        waitRow(tab, 3, "华强北");
        click(inTransit.findViewById(R.id.tv_delivery_confirm));
        waitRow(tab, 3, start);
        assertEquals("确认送达，订单已完成", ShadowToast.getTextOfLatestToast());
        assertNull(row(tab, 2, start));
    }

    @Test
    public void contactOpensChatWithOrderUser() throws Exception {
        loginDemo();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        OrderFragment tab = openOrderTab(main);
        showTab(tab, 1);
        // The contact button of the order's row opens ChatActivity with that order user's id.
        click(waitRow(tab, 1, "南山科技园").findViewById(R.id.tv_contact));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kd13900000002", chat.getStringExtra("userId"));

        // Leaving home ends every status list's subscription to the reload event.
        List<Fragment> lists = tab.getChildFragmentManager().getFragments();
        // The child fragments are captured before destroy, and the non-empty check stops the loop
        // below from passing with nothing to check.
        assertFalse(lists.isEmpty());
        home.pause().stop().destroy();
        for (Fragment list : lists) assertFalse(EventBus.getDefault().isRegistered(list));
    }

    @Test
    public void addsDriverFromDriverList() throws Exception {
        loginDemo();
        OrderDriverActivity drivers = Robolectric.buildActivity(OrderDriverActivity.class).setup().get();
        click(drivers.findViewById(R.id.img_right));
        Intent next = shadowOf(drivers).getNextStartedActivity();
        DriverAddNewActivity form = Robolectric.buildActivity(DriverAddNewActivity.class, next).setup().get();
        type(form, R.id.et_mobile, "13700000009");
        type(form, R.id.et_name, "赵师傅");
        type(form, R.id.et_driver_license_type, "1");
        type(form, R.id.et_license_type, "B2");
        type(form, R.id.et_license_code, "440301199001011111");
        // The form finishes once the driver is added, and the toast confirms it.
        click(form.findViewById(R.id.btn_confirm));
        waitFor(form::isFinishing);
        assertEquals("添加司机成功", ShadowToast.getTextOfLatestToast());

        JsonObject login = new JsonObject();
        login.addProperty("user_mobile", "13700000009");
        // The password is the last six digits of the mobile (13700000009 gives 000009). A true
        // responseState from a login without a token shows the driver account exists.
        login.addProperty("password", "000009");
        assertTrue(post("user/dirverLoginByPassword", login, null).get("responseState").getAsBoolean());
    }
}
