/*
 * Robolectric tests of the social feed, the moment detail, the image viewer and publishing. A
 * @Before step logs in with the demo account and keeps the token for direct calls through post.
 * Lists come from MainActivity's social tab. Detail screens are built from an intent carrying a
 * moment that Gson parses from the essay list the backend returns. Three essays exist at the
 * start, so counts, indexes and like numbers in the assertions are relative to those three plus
 * anything a test posts first.
 */
package com.evberex.karrydriver.social.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evberex.karrydriver.AppTestBase;
import com.evberex.karrydriver.MainActivity;
import com.evberex.karrydriver.MyApplication;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.network.request.QueryEssaysRequest;
import com.evberex.karrydriver.common.bean.UserInfo;
import com.evberex.karrydriver.social.bean.ECommunityMoments;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SocialTest extends AppTestBase {
    /**
     * Set again before each test by login.
     */
    private String token;

    @Before
    public void login() throws Exception {
        token = loginDemo().token;
    }

    /**
     * Runs every task queued on the main looper so far, so work posted by a click (a fragment
     * switch, a dialog) is done before the next lookup.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens MainActivity's social tab and waits until its list holds {@code count} rows. */
    private RecyclerView socialList(int count) {
        // The idle after the tab click runs the fragment switch, so findFragmentByTag can find the
        // social fragment. The wait checks the adapter's item count, not the child views, because
        // rows need not be laid out yet.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio_btn_social).performClick();
        idle();
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("SocialFragment")
                .getView().findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    private static String rowTitle(RecyclerView list, int position) {
        // Measuring with 0 (unspecified) and laying out at 1080 by 5000 px gives the list room to
        // bind the rows used here. Without this, findViewHolderForAdapterPosition returns null for
        // a position with no bound row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_moments_title)).getText().toString();
    }

    private JsonArray essays() throws Exception {
        return post("sociality/queryEssays", new QueryEssaysRequest(), token)
                .getAsJsonObject("result").getAsJsonArray("moments");
    }

    /** The detail of the moment at {@code index} of the newest-first list (seed: 0 = essay 3). */
    private SocialDetailActivity detail(int index) throws Exception {
        // Index 0 is the newest essay, because the backend lists essays newest first.
        ECommunityMoments moment = new Gson().fromJson(essays().get(index), ECommunityMoments.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialDetailActivity.class)
                .putExtra("ECommunityMoments", moment);
        return Robolectric.buildActivity(SocialDetailActivity.class, intent).setup().get();
    }

    @Test
    public void listsSeededEssaysInBothTabs() throws Exception {
        JsonObject essay = new JsonObject();
        essay.addProperty("moments_title", "新帖");
        essay.addProperty("moments_words", "刚发的");
        post("sociality/createEssay", essay, token);
        // One new essay on top of the three gives four rows.
        RecyclerView list = socialList(4);
        // Recommended: most liked first, the new unliked one last.
        assertEquals("广深高速今天很顺畅", rowTitle(list, 0));
        assertEquals("新帖", rowTitle(list, 3));
        ViewGroup tabs = ((View) list.getParent()).findViewById(R.id.stl_main);
        // Tab 1 is the newest-first tab, so the new essay moves to the top while the count stays
        // at four.
        tabs.getChildAt(1).performClick();
        waitFor(() -> "新帖".equals(rowTitle(list, 0)));
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void rowOpensDetailWithTitleWordsAndImages() throws Exception {
        RecyclerView list = socialList(3);
        // Called only so that the holder for position 0 exists before it is clicked.
        rowTitle(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SocialDetailActivity detail = Robolectric.buildActivity(SocialDetailActivity.class, intent).setup().get();
        // The moment's title appears both as the activity title and in the title view.
        assertEquals("广深高速今天很顺畅", detail.getTitle().toString());
        assertEquals("广深高速今天很顺畅", detail.tvMomentsTitle.getText().toString());
        assertEquals("早上六点从深圳出发，广深高速一路畅通，两个小时就到了广州。", detail.tvContent.getText().toString());
        assertEquals(2, detail.layoutNine.getChildCount());
    }

    @Test
    public void followTurnsButtonToFollowedAndBack() throws Exception {
        SocialDetailActivity detail = detail(2);
        // The author of essay 2 starts out not followed; each press flips the button text once the
        // reply arrives.
        waitFor(() -> "关注".equals(detail.tvFollowUser.getText().toString()));
        detail.tvFollowUser.performClick();
        waitFor(() -> "已关注".equals(detail.tvFollowUser.getText().toString()));
        detail.tvFollowUser.performClick();
        waitFor(() -> "关注".equals(detail.tvFollowUser.getText().toString()));
    }

    private static int likeIcon(SocialDetailActivity detail) {
        // The resource id the left compound drawable was created from shows which of the two like
        // icons is displayed.
        return shadowOf(detail.tvLikeCount.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void likeTakesCountsAndIconFromServer() throws Exception {
        SocialDetailActivity detail = detail(2);
        assertEquals(R.mipmap.social_icon_likes, likeIcon(detail));
        // The server's count, not the stale one held by the screen, is shown.
        detail.item.setMomentsLikeNumber(0);
        detail.tvLikeCount.performClick();
        // A like shows 2 and the active icon, and an unlike shows 1 and the plain icon, whatever
        // count the screen held locally.
        waitFor(() -> "2".equals(detail.tvLikeCount.getText().toString()));
        assertEquals(R.mipmap.social_icon_likes_active, likeIcon(detail));
        detail.tvLikeCount.performClick();
        waitFor(() -> "1".equals(detail.tvLikeCount.getText().toString()));
        assertEquals(R.mipmap.social_icon_likes, likeIcon(detail));
    }

    @Test
    public void moreDialogReportShowsReported() throws Exception {
        SocialDetailActivity detail = detail(2);
        detail.findViewById(R.id.img_right).performClick();
        // img_right opens the more dialog; idling lets it show before getLatestDialog is called.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.view_report).performClick();
        assertEquals("已举报", ShadowToast.getTextOfLatestToast());
        // Reporting shows a toast and closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void imageOpensViewerAtItsPosition() throws Exception {
        SocialDetailActivity detail = detail(0);
        detail.layoutNine.getChildAt(1).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageWatchActivity.class.getName(), intent.getComponent().getClassName());
        ImageWatchActivity watch = Robolectric.buildActivity(ImageWatchActivity.class, intent).setup().get();
        // Tapping image 1 opens the viewer at item 1 with title "2/2", which is the position plus
        // one over the number of images.
        assertEquals(1, ((ViewPager) watch.findViewById(R.id.vp_image)).getCurrentItem());
        assertEquals("2/2", watch.getTitle().toString());
    }

    @Test
    public void publishedMomentWithTwoPicturesAppearsAfterEvent() throws Exception {
        RecyclerView list = socialList(3);
        ((View) list.getParent()).findViewById(R.id.img_publish).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SocialPublishActivity publish = Robolectric.buildActivity(SocialPublishActivity.class, intent).setup().get();
        ViewGroup grid = publish.findViewById(R.id.layout_nine);
        for (int i = 1; i <= 2; i++) {
            click(publish.findViewById(R.id.tv_add_image));
            answerAlbumPick(publish, "moment" + i);
            // The loop counter is copied into a final variable so the lambda can use it. Each pick
            // must appear in the grid before the next add is tapped.
            int count = i;
            waitFor(() -> grid.getChildCount() == count);
        }
        ((TextView) publish.findViewById(R.id.et_title)).setText("我的动态");
        ((TextView) publish.findViewById(R.id.et_words)).setText("今天跑了三趟");
        publish.findViewById(R.id.btn_publish).performClick();
        // The home list, which stayed open, grows to four after publishing without being reopened.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(ShadowToast.showedToast("发布成功"));
        assertTrue(publish.isFinishing());
        // In the recommended tab the new, unliked moment comes last, at index 3.
        assertEquals("我的动态", rowTitle(list, 3));

        // 最新 lists it first; its detail shows both uploaded pictures and opens them in the viewer.
        ((ViewGroup) ((View) list.getParent()).findViewById(R.id.stl_main)).getChildAt(1).performClick();
        waitFor(() -> "我的动态".equals(rowTitle(list, 0)));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SocialDetailActivity detail = Robolectric.buildActivity(SocialDetailActivity.class, open).setup().get();
        assertEquals(2, detail.layoutNine.getChildCount());
        detail.layoutNine.getChildAt(1).performClick();
        Intent watch = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageWatchActivity.class.getName(), watch.getComponent().getClassName());
        String uploaded = essays().get(0).getAsJsonObject().get("momentsImg").getAsString();
        // The viewer receives exactly the comma-separated momentsImg of the newest essay. The
        // upload path shows these are uploaded addresses, not the picked files.
        assertEquals(Arrays.asList(uploaded.split(",")), watch.getSerializableExtra("urilist"));
        assertTrue(uploaded.contains("/upload/file/"));
    }

    @Test
    public void detailRulesForNoTitleKnownFollowAndOwnMoment() throws Exception {
        JsonObject follow = new JsonObject();
        follow.addProperty("follower_id", 2);
        follow.addProperty("follower_type", 1);
        // The user with id 2 is followed before detail(1) opens, so its button must settle on the
        // followed text.
        post("sociality/followUser", follow, token);
        SocialDetailActivity other = detail(1);
        assertEquals("文章详情", other.getTitle().toString());
        // A moment with no title shows the fallback screen title and hides the title view.
        assertEquals(View.GONE, other.tvMomentsTitle.getVisibility());
        waitFor(() -> "已关注".equals(other.tvFollowUser.getText().toString()));

        // Saving userId 1 as the current user makes the essay posted next with this token the
        // user's own. It becomes index 0, where the follow button is hidden and, with no images,
        // the image grid is gone.
        MyApplication.getInstance().saveUserInfo(new Gson().fromJson("{\"userId\":1}", UserInfo.class));
        JsonObject essay = new JsonObject();
        essay.addProperty("moments_words", "自己的");
        post("sociality/createEssay", essay, token);
        SocialDetailActivity own = detail(0);
        assertEquals(View.GONE, own.tvFollowUser.getVisibility());
        assertEquals(View.GONE, own.layoutNine.getVisibility());
    }

    @Test
    public void publishWithoutWordsIsRefusedBeforeSending() throws Exception {
        SocialPublishActivity publish = Robolectric.buildActivity(SocialPublishActivity.class).setup().get();
        ((TextView) publish.findViewById(R.id.et_title)).setText("只有标题");
        // A title alone is refused before sending: a toast, the screen stays open, and the backend
        // still lists only the three essays.
        publish.findViewById(R.id.btn_publish).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        assertEquals(3, essays().size());
    }
}
