package info.jalnoria.taurus.charges;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import erpserver.Store;
import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.ui.activity.customerservice.TransactionProcessActivity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;

/** What the customer-service tests do on the screens: open the customer-service grid and its entries, read and tap lists. */
public final class Ui {

    private Ui() {
    }

    static Store store() {
        return TestSupport.server().routes.store;
    }

    /** logs in as 张三 and taps 客户服务 on the work grid */
    static TransactionProcessActivity service() {
        return service(LoginSupport.login());
    }

    /** taps 客户服务 on the home screen's work grid */
    public static TransactionProcessActivity service(HomeActivity home) {
        RecyclerView grid = home.findViewById(R.id.work_recyclerView);
        return (TransactionProcessActivity) entry(home, grid, "客户服务", 10);
    }

    /** taps the customer-service grid's entry of that name and returns the screen it opens */
    public static Activity open(Activity service, String name) {
        return entry(service, service.findViewById(R.id.recyclerView_tranprocess), name, 5);
    }

    private static Activity entry(Activity from, RecyclerView grid, String name, int atLeast) {
        List<?> items = rows(grid, atLeast);
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(((WorkIndexEntity) items.get(i)).getName())) {
                pause();
                tap(grid, i);
                return TestSupport.next(from);
            }
        }
        throw new AssertionError("no " + name + " on the grid");
    }

    /** waits until the list holds at least n rows */
    static List<?> rows(RecyclerView list, int n) {
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** waits until the screen shows the list (a pager's page may come later) with at least n rows */
    static List<?> rows(Activity a, int listId, int n) {
        TestSupport.waitFor(() -> a.findViewById(listId) != null);
        return rows((RecyclerView) a.findViewById(listId), n);
    }

    /** the web view that the screen's web container holds */
    static WebView web(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = web(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /** taps the row as the list's item listener gets it */
    static void tap(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // a pull-to-refresh list's refresh header is row 0, so its listener gets the row's position + 1
        adapter.getOnItemClickListener().onItemClick(adapter, list, position + (list instanceof com.example.xrecyclerview.XRecyclerView ? 1 : 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** lays the list out so its rows are bound, and returns the row's view */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position + (list instanceof com.example.xrecyclerview.XRecyclerView ? 1 : 0)).itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** clicks the view after the app's repeated-tap window */
    static void click(Activity a, int id) {
        pause();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** waits for the toast */
    static void toast(String text) {
        TestSupport.waitFor(() -> text.equals(TestSupport.lastToast()));
    }

    static void showing(Activity a, int id, String text) {
        TestSupport.waitFor(() -> text.equals(TestSupport.text(a, id)));
    }

    /** the app ignores a second tap on the same view within 0.8 s */
    static void pause() {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
