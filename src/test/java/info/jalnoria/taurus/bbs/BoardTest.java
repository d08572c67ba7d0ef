/*
 * Drives the home screen's board tab through Robolectric against the test ERP server. It covers
 * reading the newest posts, liking one, replying, writing a post, the 200-character input limit
 * and rebuilding after rotation. Each test logs in first through LoginSupport. It then reaches the
 * board by clicking its tab or, for the hot posts, by adding BbsHotContentFragment straight into
 * the home frame. Tests that rotate or close the screen build HomeActivity through an
 * ActivityController, and one test swaps a server route and puts it back in a finally block.
 */
package info.jalnoria.taurus.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import erpserver.ErpServer;
import erpserver.Routes;
import info.jalnoria.taurus.Ui;
import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.bbs.NeighborContentBean;
import info.jalnoria.taurus.event.eneighbor.Eneighbor_WritePost_Success_Event;
import info.jalnoria.taurus.ui.activity.bbs.BbsDetilActivity;
import info.jalnoria.taurus.ui.activity.bbs.BbsWritePostActivity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.fragment.bbs.BbsHotContentFragment;
import okhttp3.Dispatcher;

/** Home's board tab: the newest posts, like one, open one with its replies and reply, write a post. */
@RunWith(RobolectricTestRunner.class)
public class BoardTest {

    /**
     * Asks Ui.rows for i + 1 rows so that row i exists before it is read; the cast assumes every
     * row of the list is a NeighborContentBean.
     */
    private static String content(RecyclerView list, int i) {
        return ((NeighborContentBean) Ui.rows(list, i + 1).get(i)).getContent();
    }

    @Test
    public void readLikeReplyAndWrite() {
        HomeActivity home = LoginSupport.login();
        ErpServer s = TestSupport.server();
        home.findViewById(R.id.home_tab_bbs).performClick();
        RecyclerView list = Ui.find(home, R.id.eneighbor_lv);
        // Two posts are needed: the first is checked by its text and the second by its like count,
        // which starts at 2.
        List<?> posts = Ui.rows(list, 2);
        assertEquals("本周六组织园区大扫除，欢迎大家报名参加！", content(list, 0));
        assertEquals(2, ((NeighborContentBean) posts.get(1)).getFavoriteCount());

        // Liking the second post, stored as 1601, raises its count from 2 to 3; the label is
        // polled because the new count arrives after a server round trip.
        Ui.click(Ui.row(list, 1).findViewById(R.id.item_ll_zan));
        TestSupport.waitFor(() -> "3".equals(((TextView) Ui.row(list, 1).findViewById(R.id.item_ll_zan_tv)).getText().toString()));
        assertTrue(s.routes.store.get("bbsPost", "1601").getJSONArray("favoriteBy").contains("u1"));

        // Opening that same post starts its detail screen, whose reply list begins with one reply.
        Ui.click(Ui.row(list, 1));
        BbsDetilActivity detail = (BbsDetilActivity) Ui.following(home);
        ListView replies = detail.findViewById(R.id.eneighbor_detil_lv);
        TestSupport.waitFor(() -> replies.getAdapter() != null && replies.getAdapter().getCount() == 1);
        // Sending with an empty box must store nothing, so the store still holds only the one
        // existing reply.
        Ui.click(detail.findViewById(R.id.eneighbor_detil_send));
        assertEquals(1, s.routes.store.all("bbsReply").size());
        ((EditText) detail.findViewById(R.id.eneighbor_detil_et)).setText("周末我也去帮忙");
        // With text typed the reply is sent, and the list grows from 1 to 2 rows.
        Ui.click(detail.findViewById(R.id.eneighbor_detil_send));
        TestSupport.waitFor(() -> replies.getAdapter().getCount() == 2);
        assertEquals("回帖成功！", TestSupport.lastToast());

        // The edit icon on home opens the write screen; an empty submit is refused with a toast
        // and the screen stays open.
        Ui.click(home.findViewById(R.id.id_home_editImg));
        Activity write = Ui.following(home);
        assertTrue(write instanceof BbsWritePostActivity);
        Ui.click(write.findViewById(R.id.writepost_btn_submit));
        assertEquals("请书写帖子哦", TestSupport.lastToast());
        ((EditText) write.findViewById(R.id.writepost_et_input)).setText("3号楼电梯已恢复运行");
        Ui.click(write.findViewById(R.id.writepost_btn_submit));
        // A successful post finishes the write screen, and the board list on home then shows the
        // new post at row 0, since the newest comes first.
        TestSupport.waitFor(write::isFinishing);
        assertEquals("发帖成功！", TestSupport.lastToast());
        TestSupport.waitFor(() -> "3号楼电梯已恢复运行".equals(content(list, 0)));
    }

    /**
     * The box keeps at most 200 characters: 100 repeats of a two-character string fill it exactly,
     * so the appended character is dropped and the cursor stays at 200.
     */
    @Test
    public void typingPastThe200CharacterLimitDropsTheExtraCharacter() {
        HomeActivity home = LoginSupport.login();
        home.findViewById(R.id.home_tab_bbs).performClick();
        Ui.click(Ui.find(home, R.id.id_home_editImg));
        Activity write = Ui.following(home);
        EditText input = write.findViewById(R.id.writepost_et_input);
        String full = "电梯".repeat(100);
        input.setText(full);
        input.setSelection(full.length());
        input.getText().append("修");
        assertEquals(full, input.getText().toString());
        assertEquals(full.length(), input.getSelectionStart());
    }

    @Test
    public void doubleTapOnTheTitleAfterTurningThePhoneGoesToTheTop() {
        LoginSupport.login();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.home_tab_bbs).performClick();
        // The posts are loaded before recreate, so the list was filled when the activity was torn
        // down.
        Ui.rows(Ui.find(home.get(), R.id.eneighbor_lv), 2);
        home.recreate();
        // recreate builds a new activity, so the list and title are looked up again through
        // home.get() rather than reused from before.
        RecyclerView list = Ui.find(home.get(), R.id.eneighbor_lv);
        View title = home.get().findViewById(R.id.id_home_title);
        title.performClick();
        title.performClick();
        // Two taps on the title must bring the rebuilt list to its top, where it can no longer
        // scroll upward.
        TestSupport.waitFor(() -> !list.canScrollVertically(-1));
    }

    /** the board turned: the system makes its posts page anew, and the page loads the posts again */
    @Test
    public void theBoardsPostsComeBackAfterRotation() {
        LoginSupport.login();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.home_tab_bbs).performClick();
        Ui.rows(Ui.find(home.get(), R.id.eneighbor_lv), 2);
        home.recreate();
        RecyclerView list = Ui.find(home.get(), R.id.eneighbor_lv);
        assertEquals("本周六组织园区大扫除，欢迎大家报名参加！", content(list, 0));
    }

    /** the hot posts page turned: the system makes it anew, and it loads the hot posts again */
    @Test
    public void theHotPostsComeBackAfterRotation() {
        LoginSupport.login();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The hot posts page is added straight into the home frame with commitNow, so its list
        // exists before its rows are read.
        home.get().getSupportFragmentManager().beginTransaction()
                .add(R.id.home_replace_frameLayout, new BbsHotContentFragment(102)).commitNow();
        Ui.rows(Ui.find(home.get(), R.id.eneighbor_lv2), 2);
        home.recreate();
        RecyclerView list = Ui.find(home.get(), R.id.eneighbor_lv2);
        // the most liked first
        assertEquals("今天给3号楼换了楼道灯，大家晚上回家亮堂多了。", content(list, 0));
    }

    @Test
    public void aRefreshThatFailsAsTheBoardClosesLeavesTheClosedPageAlone() throws Exception {
        LoginSupport.login();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.home_tab_bbs).performClick();
        Ui.rows(Ui.find(home.get(), R.id.eneighbor_lv), 2);
        Routes routes = TestSupport.server().routes;
        // The working /bbs/list handler is kept so the finally block can restore it; the
        // replacement answers with a null plain-text body so the refresh fails.
        Routes.Handler posts = routes.route("/bbs/list");
        routes.add("/bbs/list", req -> new Routes.Raw("text/plain", null));
        try {
            // a new post refreshes the list; its failure waits on the main thread while the board closes
            EventBus.getDefault().post(new Eneighbor_WritePost_Success_Event(true));
            // Polls the OkHttp dispatcher every 20 ms for at most 500 rounds, about 10 seconds,
            // until no call runs, so the failed response is back before the board closes.
            Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
            for (int i = 0; i < 500 && calls.runningCallsCount() > 0; i++) {
                Thread.sleep(20);
            }
            // Closing home and then idling the main looper runs the queued failure callback
            // against the destroyed page; the test passes if that raises nothing.
            home.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restoring the handler here keeps later tests on the working route even if this one
            // throws.
            routes.add("/bbs/list", posts);
        }
    }
}
