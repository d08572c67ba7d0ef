package info.jalnoria.taurus.hr;

import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.Ui;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.entity.organizationstructure.OrgaData;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;

/** What the leave and application tests do on the screens: open a work-grid entry, answer a picker, read and tap list rows. */
public final class Screens {

    private Screens() {
    }

    /** logs in as that staff on their own phone and taps the work grid's entry of that name */
    public static Activity openFromWork(String no, String phone, String name) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, phone);
        return openFromWork(no, name);
    }

    /** logs in as that staff and taps the work grid's entry of that name */
    public static Activity openFromWork(String no, String name) {
        HomeActivity home = LoginSupport.login(no, "123456");
        RecyclerView grid = home.findViewById(R.id.work_recyclerView);
        TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 10);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        // the grid shows the last login's functions (the app keeps them) until this user's come: wait until it holds still
        TestSupport.waitFor(() -> {
            List<?> before = new ArrayList<>(adapter.getData());
            long still = System.currentTimeMillis() + 1000;
            TestSupport.waitFor(() -> System.currentTimeMillis() >= still);
            return before.equals(new ArrayList<>(adapter.getData()));
        });
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (name.equals(((WorkIndexEntity) adapter.getData().get(i)).getName())) {
                adapter.getOnItemClickListener().onItemClick(adapter, grid, i);
                return TestSupport.next(home);
            }
        }
        throw new AssertionError("no " + name + " on the work grid");
    }

    /** taps the approval screen's 加签, picks that person in the organisation list it opens; returns the signature screen */
    public static Activity addSigner(Activity screen, String name) {
        Ui.click(screen.findViewById(R.id.btn_addsignature));
        Activity org = Ui.following(screen);
        ListView people = org.findViewById(R.id.pinned_sListView_organizationlist);
        TestSupport.waitFor(() -> people.getAdapter() != null && people.getAdapter().getCount() >= 8);
        int p = 0;
        while (!name.equals(((OrgaData.ObjBean.RetListBean) people.getAdapter().getItem(p)).getName())) {
            p++;
        }
        people.performItemClick(people.getAdapter().getView(p, null, people), p, p);
        return Ui.following(org);
    }

    /** taps the view (after the main looper has run: ButterKnife takes no second tap before) */
    static void click(Activity a, int viewId) {
        ShadowLooper.idleMainLooper();
        a.findViewById(viewId).performClick();
    }

    /** taps the view, then sets the shown picker's columns (values below 0 are left) and confirms */
    public static void pick(Activity a, int viewId, int... values) {
        List<NumberPicker> columns = new ArrayList<>();
        Dialog d = picker(a, viewId, columns);
        for (int i = 0; i < values.length; i++) {
            if (values[i] >= 0) {
                columns.get(i).setValue(values[i]);
            }
        }
        d.findViewById(android.R.id.button1).performClick();
    }

    /** taps the view until its picker shows (a picker's items may still be on their way from the server); columns gets its wheels */
    static Dialog picker(Activity a, int viewId, List<NumberPicker> columns) {
        TestSupport.waitFor(() -> {
            click(a, viewId);
            Dialog shown = ShadowDialog.getLatestDialog();
            columns.clear();
            if (shown != null && shown.isShowing()) {
                collect(shown.getWindow().getDecorView(), columns);
            }
            return !columns.isEmpty();
        });
        return ShadowDialog.getLatestDialog();
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** the list's adapter once it holds n items */
    static BaseQuickAdapter<?, ?> rows(Activity a, int listId, int n) {
        RecyclerView list = a.findViewById(listId);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** a view of the list's row, as the list lays it out */
    static String rowText(Activity a, int listId, int position, int id) {
        RecyclerView list = a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return ((TextView) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getViewByPosition(list, position, id)).getText().toString();
    }

    /** taps the list's row */
    static void tap(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, position);
    }

    /** taps the list's row and returns the screen it opens */
    static Activity open(Activity a, int listId, int position) {
        tap(a, listId, position);
        return TestSupport.next(a);
    }

    /** waits until the screen's progress dialog (shown while its choices load) is gone */
    static void loaded() {
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** the screens' buttons ignore a second tap within a second */
    static void pause() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
