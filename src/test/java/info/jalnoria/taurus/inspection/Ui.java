package info.jalnoria.taurus.inspection;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.step.service.StepService;
import info.jalnoria.taurus.utils.SPUtils;

/** Tapping the lists of inspection and of inspectionnew as a finger would, and answering the screens the app starts for a result. */
public class Ui {

    protected Ui() {
    }

    /** the phone after the seeded staff 10001 (张三) has logged in: the keys the login screen keeps, the
     *  permissions granted, and a location fix (the location stand-in reads these properties) */
    public static void signedIn() {
        TestSupport.server();
        StepService step = Robolectric.setupService(StepService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), StepService.class), step.onBind(null));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SPUtils.putString("username", "10001");
        SPUtils.putString("userId", "u1");
        SPUtils.putString("accessKey", "test-key");
        SPUtils.putString("tName", "张三");
        System.setProperty("taurus.lat", "31.2304");
        System.setProperty("taurus.lng", "121.4737");
        System.setProperty("taurus.addr", "上海市黄浦区");
    }

    /** lays the list out and gives the row at position */
    public static View row(RecyclerView list, int position) {
        return info.jalnoria.taurus.Ui.row(list, position);
    }

    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the rows a list shows (a list's empty view is not a row) */
    public static int count(RecyclerView list) {
        if (list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** runs the looper (moving its clock on) until the activity has started another one, and starts that one */
    public static Activity following(Activity a) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        return TestSupport.next(a);
    }

    /** taps the view until its choice dialog lists the server's items, then picks one (as in the complaint tests) */
    public static void choose(Activity a, int id, int position) {
        info.jalnoria.taurus.complaint.Ui.choose(a, id, position);
    }

    /** answers the screen that the activity started for a result last (a scanner, a picker) */
    public static void answer(Activity a, int resultCode, Intent data) {
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(started, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** taps the add cell of a photo grid (its last cell) and answers the picker with n photos */
    public static void addPhotos(Activity a, RecyclerView grid, int n) throws IOException {
        click(row(grid, count(grid) - 1).findViewById(info.jalnoria.taurus.R.id.iv_img));
        answer(a, 1004, photos(n));
    }

    /** the scanner's answer: the text of the code */
    public static Intent scanned(String code) {
        return new Intent().putExtra("qrCode", code);
    }

    /** the picker's answer: n photos taken (small PNG files) */
    public static Intent photos(int n) throws IOException {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ImageItem item = new ImageItem();
            item.path = f.getAbsolutePath();
            items.add(item);
        }
        return new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
    }
}
