/*
 * Checks what the home screen starts and shows after login, and the original-picture viewer. The
 * reminder service must be among the started services. The notice tab's red point must hide once
 * all notices are marked read. The viewer, opened with two pictures at index 1, must page between
 * them and close on a tap.
 */
package info.jalnoria.taurus.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.service.NotificationService;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;

/** The home screen starts the reminder service and shows the notice tab's red point while a notice is unread; the original-picture viewer pages through pictures. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Test
    public void homeStartsReminderService() {
        HomeActivity home = LoginSupport.login();
        // Started services are queued in order; the loop skips any service started before
        // NotificationService and ends with null if that service was never started.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (started != null && !NotificationService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertTrue(started != null);
        assertTrue(!home.isFinishing());
    }

    @Test
    public void noticeTabShowsItsRedPointUntilAllAreRead() {
        HomeActivity home = LoginSupport.login();
        View redPoint = home.findViewById(R.id.redpoint_tab);
        // The red point shows only once unread notices have loaded from the server.
        TestSupport.waitFor(() -> redPoint.getVisibility() == View.VISIBLE);
        Screens.click(home, R.id.home_tab_notice);
        View allRead = home.findViewById(R.id.notice_all_read);
        Screens.click(allRead);
        TestSupport.waitFor(() -> redPoint.getVisibility() == View.GONE);
    }

    @Test
    public void originalPicturesPageAndClose() {
        // The phone is prepared without a login; the viewer is opened from a HomeActivity started
        // directly.
        LoginSupport.preparePhone();
        String base = TestSupport.server().baseUrl() + "/files/";
        Activity from = TestSupport.start(HomeActivity.class, null);
        // The start index is 1. Two pictures must give two pager pages and two dots.
        ShowOriginPicActivity.navigateTo(from, new ArrayList<>(Arrays.asList(base + "a_room_before.jpg", base + "b_room_after.jpg")), 1);
        Activity pics = TestSupport.next(from);
        ViewPager pager = pics.findViewById(R.id.show_origin_pic_vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, ((LinearLayout) pics.findViewById(R.id.show_origin_pic_dot)).getChildCount());
        pager.setCurrentItem(0);
        TestSupport.waitFor(() -> true);
        assertEquals(0, pager.getCurrentItem());
        // Tapping the shown page finishes the viewer.
        Screens.click(pager.getChildAt(0));
        assertTrue(pics.isFinishing());
    }
}
