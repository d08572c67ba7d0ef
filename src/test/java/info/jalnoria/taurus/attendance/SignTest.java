/*
 * Robolectric tests of the visit sign-in flow, its footprints list and the list of my sign-ins,
 * run against the same test server store as PunchTest. setUp supplies latitude, longitude and
 * PunchTest.ADDR as the location, without a description, and tearDown drains the main looper
 * before clearing them. Helpers seed copies of the stored sign-in S9001, report a list scrolled to
 * its end to trigger the next page, and write a small JPEG to return as the picker's photo. The
 * paging tests expect a first page of ten rows and the remaining rows after scrolling.
 */
package info.jalnoria.taurus.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import erpserver.Store;
import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.hr.Screens;
import info.jalnoria.taurus.ui.activity.sign.FootprintActivity;
import info.jalnoria.taurus.ui.activity.sign.SignActivity;
import info.jalnoria.taurus.ui.activity.sign.SignMyActivity;
import info.jalnoria.taurus.ui.activity.sign.SignOperateActivity;
import info.jalnoria.taurus.ui.activity.user.LoginActivity;
import info.jalnoria.taurus.widget.wxphotopick.imgloader.GlideImageLoader2;

/** A visit sign-in with its address and a photo, then the footprints and my sign-ins; from 签到. */
@RunWith(RobolectricTestRunner.class)
public class SignTest {

    /**
     * The server's data, seeded and read directly by the tests.
     */
    Store store;

    @Before
    public void setUp() {
        store = TestSupport.server().routes.store;
        System.setProperty("taurus.lat", "30.27");
        System.setProperty("taurus.lng", "120.13");
        System.setProperty("taurus.addr", PunchTest.ADDR);
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        System.clearProperty("taurus.lat");
        System.clearProperty("taurus.lng");
        System.clearProperty("taurus.addr");
    }

    /**
     * Sign-ins created by u1; a null date matches all of them, any other date only those with that
     * signDate.
     */
    List<JSONObject> mine(String date) {
        return store.find("sign", s -> "u1".equals(s.getString("createBy")) && (date == null || date.equals(s.getString("signDate"))));
    }

    /** n more sign-ins of the seeded user on that day */
    void signIns(String date, int n) {
        for (int i = 0; i < n; i++) {
            // A JSON round trip copies S9001, so edits to the copy leave the stored record
            // unchanged, and dropping the id keeps the copy from carrying S9001's.
            JSONObject rec = JSONObject.parseObject(store.get("sign", "S9001").toJSONString());
            rec.remove("id");
            rec.put("signDate", date);
            // Adds i to the base time, so each copy gets its own signInTime.
            rec.put("signInTime", 1793590200000L + i);
            store.insert("sign", rec);
        }
    }

    /** the list scrolled to its last row and left there */
    static void scrollToEnd(AbsListView.OnScrollListener screen, ListView list) {
        int n = list.getAdapter().getCount();
        // Reports rows 0 to n-1 visible out of n, then the idle state, which is how the screen's
        // own listener sees the last row reached.
        screen.onScroll(list, 0, n, n);
        screen.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** the photo the camera would hand back */
    static ArrayList<ImageItem> photo(SignOperateActivity a) throws IOException {
        File f = new File(a.getCacheDir(), "sign-photo.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 64x48 JPEG in the cache directory, so the image item points at a real, decodable
            // file.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ImageItem item = new ImageItem();
        item.path = f.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        return items;
    }

    @Test
    public void signInWithAddressAndPhotoShowsInTheFootprints() throws IOException {
        SignActivity sign = (SignActivity) PunchTest.openFromWork("签到");
        // Ready once the address shows the seeded street and the tips start with 今日你.
        TestSupport.waitFor(() -> TestSupport.text(sign, R.id.sign_tv_address).contains("文三路90号")
                && TestSupport.text(sign, R.id.fsign_tv_tips).startsWith("今日你"));
        sign.findViewById(R.id.ll_sign_click).performClick();
        SignOperateActivity op = (SignOperateActivity) TestSupport.next(sign);
        assertTrue(TestSupport.text(op, R.id.sign_oper_tv_address).contains("文三路90号"));
        op.findViewById(R.id.signoper_btn_submit).performClick();
        // Submitting with no photo and no content is refused with 请填写完整信息.
        assertEquals("请填写完整信息", TestSupport.lastToast());

        // Tapping the add-image slot starts the picker for a result, which is then answered with
        // RESULT_CODE_ITEMS and the single photo.
        op.onItemClick(null, SignOperateActivity.IMAGE_ITEM_ADD);
        ShadowActivity.IntentForResult camera = shadowOf(op).getNextStartedActivityForResult();
        Intent result = new Intent();
        result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, photo(op));
        shadowOf(op).receiveResult(camera.intent, ImagePicker.RESULT_CODE_ITEMS, result);
        ((EditText) op.findViewById(R.id.sign_oper_et_content)).setText("走访业主，核对报修进度");
        PunchTest.pause();
        // u1's sign-in count on any date before submitting; the footprints list is expected to
        // show one more.
        int before = mine(null).size();
        op.findViewById(R.id.signoper_btn_submit).performClick();
        TestSupport.waitFor(op::isFinishing);
        assertEquals("提交成功！", TestSupport.lastToast());
        JSONObject saved = mine(PunchTest.day()).get(mine(PunchTest.day()).size() - 1);
        assertEquals("走访业主，核对报修进度", saved.getString("remarks"));
        // The saved image URL is a server path under /files/, so the photo was uploaded.
        assertTrue(saved.getString("imageUrl").startsWith("/files/"));

        sign.findViewById(R.id.sign_ll_footprint).performClick();
        FootprintActivity foot = (FootprintActivity) TestSupport.next(sign);
        ListView footprints = foot.findViewById(R.id.listView_footprint);
        TestSupport.waitFor(() -> footprints.getAdapter().getCount() == before + 1);
        assertEquals(String.valueOf(before + 1), TestSupport.text(foot, R.id.tv_footprint_signNum));
        foot.findViewById(R.id.include_head_right).performClick();
        SignMyActivity my = (SignMyActivity) TestSupport.next(foot);
        ListView today = my.findViewById(R.id.signmy_listView);
        TestSupport.waitFor(() -> today.getAdapter().getCount() == mine(PunchTest.day()).size());
    }

    @Test
    public void aPickedDaysFootprintsPageOnThatDay() {
        // Twelve sign-ins on one fixed day, two more than a first page.
        signIns("2026-11-05", 12);
        LoginSupport.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FootprintActivity.class);
        intent.putExtra("latitude", 30.27);
        intent.putExtra("longitude", 120.13);
        // The footprints screen is opened with the same coordinates as the location properties.
        FootprintActivity foot = TestSupport.start(FootprintActivity.class, intent);
        ListView footprints = foot.findViewById(R.id.listView_footprint);
        TestSupport.waitFor(() -> footprints.getAdapter().getCount() == 10);
        // Picks 2026-11-05 in the footprints date dialog; the list reloads with the first ten rows
        // of that day.
        Screens.pick(foot, R.id.ll_sign_footprint, 2026, 11, 5);
        assertEquals("2026-11-05", TestSupport.text(foot, R.id.tv_sign_footprint_time));
        TestSupport.waitFor(() -> footprints.getAdapter().getCount() == 10);
        scrollToEnd(foot, footprints);
        // Scrolling to the end loads the remaining two, and the sign count shows all twelve.
        TestSupport.waitFor(() -> footprints.getAdapter().getCount() == 12);
        assertEquals("12", TestSupport.text(foot, R.id.tv_footprint_signNum));
    }

    @Test
    public void mySignInsGrowPageByPage() {
        signIns(PunchTest.day(), 12);
        LoginSupport.login();
        SignMyActivity my = TestSupport.start(SignMyActivity.class, null);
        ListView today = my.findViewById(R.id.signmy_listView);
        TestSupport.waitFor(() -> today.getAdapter().getCount() == 10);
        scrollToEnd(my, today);
        TestSupport.waitFor(() -> today.getAdapter().getCount() == 12);
    }

    @Test
    public void anAccountTheServerNoLongerKnowsIsSentToTheLogin() {
        LoginSupport.login();
        // The user is removed after login, so the next request for u1 is answered as an unknown
        // account.
        store.delete("user", "u1");
        SignMyActivity my = TestSupport.start(SignMyActivity.class, null);
        // Waits until the screen starts another activity, expected to be the login screen.
        TestSupport.waitFor(() -> shadowOf(my).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
    }

    /** the photo picker clears its loader's caches from the main thread */
    @Test
    public void thePhotoLoadersCachesClearFromTheMainThread() {
        // A bare activity is enough context for the loader; the test passes when displaying an
        // image and clearing the memory cache throw nothing.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        GlideImageLoader2 loader = new GlideImageLoader2();
        loader.displayImage(a, new File(a.getCacheDir(), "sign-photo.jpg").getPath(), new ImageView(a), 64, 48);
        loader.clearMemoryCache();
    }
}
