package info.jalnoria.taurus.complaint;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.bean.ImageItem;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.entity.repair.AllTodoEntity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;

/** Reading and tapping the screens (of complaints and of quality) as a finger would, and looking at the server stand-in's records. */
public class Ui {

    protected Ui() {
    }

    /** taps 客户服务 on the home screen's work grid, then each named entry on the customer-service grid that opens */
    public static Activity service(HomeActivity home, String... entries) {
        Activity a = info.jalnoria.taurus.charges.Ui.service(home);
        for (String e : entries) {
            a = info.jalnoria.taurus.charges.Ui.open(a, e);
        }
        return a;
    }

    /** taps the to-do tip on the home screen's work grid, then the row of all to-dos of that task type and business id */
    public static Activity todo(HomeActivity home, String taskType, String id) {
        RecyclerView grid = home.findViewById(R.id.work_recyclerView);
        List<?> items = rows(grid, 10);
        int tip = 0;
        while (!"TODOTip".equals(((WorkIndexEntity) items.get(tip)).getCode())) {
            tip++;
        }
        tap(grid, tip);
        Activity tabs = following(home);
        ViewPager pager = tabs.findViewById(R.id.view_pager_todo);
        TestSupport.waitFor(() -> pager.getChildCount() > 0);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recyclerView_todo);
        List<?> todos = rows(list, 1);
        for (int i = 0; i < todos.size(); i++) {
            if (taskType.equals(((AllTodoEntity) todos.get(i)).getTaskType()) && id.equals(((AllTodoEntity) todos.get(i)).getBussinessId())) {
                tap(list, i);
                return following(tabs);
            }
        }
        throw new AssertionError("no to-do " + taskType + " " + id);
    }

    /** runs the main looper until the activity has started another one, and starts that one */
    public static Activity following(Activity a) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        return TestSupport.next(a);
    }

    /** lays the screen out as a 480x800 phone shows it */
    public static void screen(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** waits until the list shows at least n rows */
    public static List<?> rows(RecyclerView list, int n) {
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** lays the list out as a 480x1600 screen would, with the row at position on it */
    protected static void layout(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    /** taps the row at position */
    public static void tap(RecyclerView list, int position) {
        layout(list, position);
        list.findViewHolderForAdapterPosition(position + (list instanceof com.example.xrecyclerview.XRecyclerView ? 1 : 0)).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String rowText(RecyclerView list, int position, int id) {
        layout(list, position);
        return ((TextView) list.findViewHolderForAdapterPosition(position + (list instanceof com.example.xrecyclerview.XRecyclerView ? 1 : 0)).itemView.findViewById(id)).getText().toString();
    }

    /** clicks the view a second after the last tap (the app drops repeated taps within 0.8 s) */
    public static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** picks the item of the single-choice dialog on screen */
    public static void choose(int item) {
        items(ShadowDialog.getLatestDialog()).performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** taps the view until the choice dialog it opens lists the server's items (they load after the screen opens), then picks the item */
    public static void choose(Activity a, int id, int item) {
        TestSupport.waitFor(() -> {
            click(a, id);
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && items(d) != null && items(d).getCount() > item) {
                return true;
            }
            if (d != null) {
                d.dismiss();
            }
            return false;
        });
        choose(item);
    }

    private static ListView items(Dialog d) {
        return d instanceof AlertDialog ? ((AlertDialog) d).getListView()
                : d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getListView() : null;
    }

    /** presses "确定" on the picker on screen */
    public static void confirmPicker() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** hands the screen a photo as the image picker returns it (result 1004 to the screen's request) */
    public static void pickPhoto(Activity a, int request) throws Exception {
        File f = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = f.getAbsolutePath();
        item.name = f.getName();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(a, request, 1004, new Intent().putExtra("extra_result_items", items));
    }

    public static JSONObject record(String coll, String id) {
        return TestSupport.server().routes.store.get(coll, id);
    }

    public static void waitFinished(Activity a) {
        TestSupport.waitFor(a::isFinishing);
    }
}
