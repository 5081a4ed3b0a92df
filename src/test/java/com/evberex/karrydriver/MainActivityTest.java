/*
 * Drives the home screen and the screens it opens against the local test server, after logging in
 * the demo account so that a stored token is present at startup. Helpers read a view's text, click
 * a drawer entry and read the intent it started, collect a list screen's row titles once its
 * adapter is filled, and tell whether a fragment found by tag is visible. The tests cover the
 * drawer profile, tab switching, the work-state dialog, choosing and relocating a city, logout on
 * an expired token, drawer navigation and a chat message reaching the message centre.
 */
package com.evberex.karrydriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evberex.karrydriver.base.network.response.TokenInfo;
import com.evberex.karrydriver.manager.view.ChooseCityActivity;
import com.evberex.karrydriver.message.view.ChatActivity;
import com.evberex.karrydriver.message.view.MessageCenterActivity;
import com.evberex.karrydriver.shop.view.ShopActivity;
import com.evberex.karrydriver.user.login.view.LoginActivity;
import com.evberex.karrydriver.user.view.AddressBookListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    /**
     * Logs in first because the home screen needs a stored token, then waits until the drawer's
     * user name is non-empty. That marks the profile answer as delivered, so callers see server
     * data rather than an empty layout.
     */
    private MainActivity openHome() throws Exception {
        loginDemo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> text(main, R.id.tv_user_name).length() > 0);
        return main;
    }

    private static String text(Activity activity, int id) {
        // Casts the found view to TextView, so an id that belongs to a view of another type throws
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a drawer entry and returns the name of the screen it starts. */
    private static String opened(MainActivity main, int id) {
        click(main.findViewById(id));
        // getNextStartedActivity consumes the recorded intent, so each call sees only the screen
        // that the latest click started. A click that starts nothing yields null here and a
        // NullPointerException.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** The titles a list screen shows, once its answer has arrived. */
    private static List<String> titles(Activity activity) {
        ListView list = activity.findViewById(R.id.list_view);
        // Waits for a non-empty adapter, so a list whose answer is empty ends in the ten-second
        // timeout instead of returning an empty list.
        waitFor(() -> list.getAdapter().getCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter item is expected to be a map with a "title" entry.
            titles.add(((Map<?, ?>) list.getAdapter().getItem(i)).get("title").toString());
        }
        return titles;
    }

    private static boolean shown(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment that exists but is hidden counts as not shown, so hidden tabs are told apart
        // from the visible one.
        return fragment != null && fragment.isVisible();
    }

    @Test
    public void homeShowsProfileFromServerOnManagerTab() throws Exception {
        MainActivity main = openHome();
        // The expected name, phone and work-state label are what the server returns for the demo
        // account.
        assertEquals("张伟", text(main, R.id.tv_user_name));
        assertEquals(DEMO_MOBILE, text(main, R.id.tv_user_phone));
        assertEquals("工作中", text(main, R.id.tv_work_state));
        assertTrue(shown(main, "ManagerCarFragment"));
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        MainActivity main = openHome();
        int[] tabs = {R.id.radio_btn_mycar, R.id.radio_btn_order, R.id.radio_btn_social, R.id.radio_btn_manager};
        String[] tags = {"MyCarFragment", "OrderFragment", "SocialFragment", "ManagerCarFragment"};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            for (String tag : tags) {
                // For each clicked tab, exactly the matching tag must be visible and the other
                // three hidden, and the tag is used as the failure message. For i = 1 the order
                // tab is clicked, so only OrderFragment may be visible.
                assertEquals(tag, tag.equals(tags[i]), shown(main, tag));
            }
        }
    }

    @Test
    public void changingWorkStateToRestingUpdatesLabel() throws Exception {
        MainActivity main = openHome();
        click(main.findViewById(R.id.view_change_work_state));
        // The work-state click opens a dialog, and picking its rest entry sends the change. The
        // dialog closes when that is done, after which the label must show the resting text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.view_rest));
        waitFor(() -> !dialog.isShowing());
        assertEquals("休息中", text(main, R.id.tv_work_state));
    }

    @Test
    public void chosenCityIsReturnedAndShown() throws Exception {
        MainActivity main = openHome();
        click(main.findViewById(R.id.tv_location));
        // The city screen is started for a result, so the test builds it from the same intent and
        // later hands its result intent back to the home screen by hand.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        ChooseCityActivity choose = Robolectric.buildActivity(ChooseCityActivity.class, request).setup().get();
        RecyclerView cities = choose.findViewById(R.id.city_list);
        // The "#" header and the 20 cities of the seeded provinces.
        waitFor(() -> cities.getAdapter().getItemCount() == 21);
        // Position 0 is the header, so position 1 is the first city.
        TextView hefei = cities.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_city);
        assertEquals("合肥市", hefei.getText().toString());
        click(hefei);
        // Tapping a city must finish the chooser with that city as its result.
        assertTrue(choose.isFinishing());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("合肥市", text(main, R.id.tv_location));
        // The choice is kept for the next start, and the city screen offers it as history.
        assertEquals("合肥市", text(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.tv_location));
        RecyclerView again = Robolectric.buildActivity(ChooseCityActivity.class).setup().get().findViewById(R.id.city_list);
        // In a fresh chooser, the header row at position 0 shows the saved city as its first
        // history entry.
        assertEquals("合肥市", ((TextView) again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_his1)).getText().toString());
    }

    @Test
    public void failedRelocationTakesTheLocatedCityAway() throws Exception {
        loginDemo();
        // The fix is supplied as the shadowed LocationManager's last known GPS location, at
        // coordinates the first wait below expects to resolve to its city.
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location futian = new Location(LocationManager.GPS_PROVIDER);
        futian.setLatitude(22.54);
        futian.setLongitude(114.06);
        futian.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, futian);
        ChooseCityActivity choose = Robolectric.buildActivity(ChooseCityActivity.class).setup().get();
        RecyclerView cities = choose.findViewById(R.id.city_list);
        // Both conditions are awaited together, since the located city can arrive after the list
        // has filled.
        waitFor(() -> cities.getAdapter().getItemCount() == 21 && "深圳市".equals(located(cities).getText().toString()));

        // Clearing the last known fix makes the relocation tap fail, so the header then shows the
        // failure text.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        click(cities.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_relocation));
        waitFor(() -> "定位失败".equals(located(cities).getText().toString()));
        click(located(cities));
        // Tapping the failure text must not pick it as a city, so the chooser stays open.
        assertFalse(choose.isFinishing());
    }

    private static TextView located(RecyclerView cities) {
        // The located-city label sits in the header row at position 0.
        return cities.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_location);
    }

    @Test
    public void expiredTokenLogsOutToLogin() throws Exception {
        TokenInfo token = loginDemo();
        // The server marks the token expired before the screen starts, so the screen's first
        // authorized request is rejected.
        server.expireToken(token.token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Logging out must also clear the stored token.
        assertNull(MyApplication.getInstance().getAccessToken());
        // BaseObserver's token branch ends it quietly, before the screen's own error toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        MainActivity main = openHome();
        click(main.findViewById(R.id.view_wallet));
        // The wallet entry starts no screen and only shows a toast.
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        assertEquals(HelpActivity.class.getName(), opened(main, R.id.view_service));
        assertEquals(ShopActivity.class.getName(), opened(main, R.id.view_shop));
        assertEquals(AddressBookListActivity.class.getName(), opened(main, R.id.view_contact));
        assertEquals(MessageCenterActivity.class.getName(), opened(main, R.id.view_message));
        // The shop and contact screens are built fresh here, and their titles are compared in the
        // order the server sends them.
        assertEquals(List.of("车载冰箱 20L", "行车记录仪", "货车防滑链", "车载充气泵"),
                titles(Robolectric.buildActivity(ShopActivity.class).setup().get()));
        // The contacts, then the drivers of the demo account.
        assertEquals(List.of("李娜", "鹏程物流", "王师傅", "刘师傅"),
                titles(Robolectric.buildActivity(AddressBookListActivity.class).setup().get()));
    }

    @Test
    public void chatSendsTextAndMessageCentreListsIt() throws Exception {
        // The extras name the chat peer. The sent line is expected to read as the peer's name, a
        // full-width colon and then the text.
        Intent intent = new Intent().putExtra("userId", "kd13900000001").putExtra("userName", "张伟");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.et_message)).setText("货已装好");
        click(chat.findViewById(R.id.tv_send));
        ListView lines = chat.findViewById(R.id.list_messages);
        // The line just sent is the last adapter item.
        assertEquals("张伟：货已装好", lines.getAdapter().getItem(lines.getAdapter().getCount() - 1));

        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView list = centre.findViewById(R.id.list_view);
        // The message centre lists each conversation with the peer id as its title and the latest
        // text as its subtitle. indexOf gives -1 if the peer is missing, which then fails at
        // getItem.
        int row = titles(centre).indexOf("kd13900000001");
        assertEquals("货已装好", ((Map<?, ?>) list.getAdapter().getItem(row)).get("subtitle"));
        // Clicking the row must start the chat with that peer's id.
        list.performItemClick(list.getChildAt(row), row, row);
        assertEquals("kd13900000001", shadowOf(centre).getNextStartedActivity().getStringExtra("userId"));
    }
}
