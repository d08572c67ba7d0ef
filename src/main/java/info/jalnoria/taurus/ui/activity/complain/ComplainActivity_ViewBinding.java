/*
 * Wires the views of a ComplainActivity layout into the activity's fields and routes their clicks
 * to the activity, then undoes all of it on request. The constructor looks up each required view
 * under a root view, casts it to the field's type and stores it on the target. For nine clickable
 * views it installs a debouncing listener that forwards to the single onViewClicked method, and it
 * keeps each such view in a private field. unbind() must run exactly once after construction: it
 * nulls the activity's view fields, detaches every listener and drops the reference to the
 * activity.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ComplainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses null here as the sign that the
     * bindings are already gone.
     */
    private ComplainActivity target;

    /**
     * Held only so unbind() can detach listeners, one field per click binding; three of these
     * views have no matching field on the activity, so these fields are their only reference.
     */
    private View view7f0904c3;
    private View view7f0904cb;
    private View view7f090a0b;
    private View view7f0909ec;
    private View view7f090a04;
    private View view7f090a01;
    private View view7f090a07;
    private View view7f090a0a;
    private View view7f090a09;

    public ComplainActivity_ViewBinding(ComplainActivity target) {
        // Uses the window's decor view as the search root, so the lookup covers the whole window;
        // the content view must already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener captures it and calls back into it on click.
     */
    public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is missing under source or the view has another
        // type; the quoted text names the field in that error message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
        // The view is found first and cast separately, so the same instance both fills the field
        // and receives the listener.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
        target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
        view7f0904c3 = view;
        // The debouncing listener drops a click that arrives while a previous one is still being
        // handled, which blocks double taps from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click binding in this constructor calls the same onViewClicked with the
                // clicked view, so the activity tells the sources apart by view id.
                target.onViewClicked(p0);
            }
        });
        target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
        target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatusName'", TextView.class);
        target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onViewClicked'");
        target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
        view7f0904cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mImg_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow_click, "field 'mImg_arrow'", ImageView.class);
        target.mLLScreen = Utils.findRequiredViewAsType(source, R.id.include_screen, "field 'mLLScreen'", LinearLayout.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompanyName'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProjectName'", TextView.class);
        target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOfficeName'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_todo, "field 'mIndicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.rl_select_status, "field 'rl_select_status' and method 'onViewClicked'");
        target.rl_select_status = Utils.castView(view, R.id.rl_select_status, "field 'rl_select_status'", RelativeLayout.class);
        view7f090a0b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_company, "field 'rlCompany' and method 'onViewClicked'");
        target.rlCompany = Utils.castView(view, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
        view7f0909ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onViewClicked'");
        target.rlProject = Utils.castView(view, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
        view7f090a04 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_office, "field 'rlOffice' and method 'onViewClicked'");
        target.rlOffice = Utils.castView(view, R.id.rl_office, "field 'rlOffice'", RelativeLayout.class);
        view7f090a01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views get fields but no listener here; swiping, list scrolling and loading
        // states are left to the activity itself.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_complain, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.complainSuggestRecords_lv, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
        // Bound for clicks only: no activity field is set, so the view is reachable afterwards
        // only through the private field for unbind().
        view = Utils.findRequiredView(source, R.id.rl_select_company, "method 'onViewClicked'");
        view7f090a07 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_project, "method 'onViewClicked'");
        view7f090a0a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_office, "method 'onViewClicked'");
        view7f090a09 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ComplainActivity target = this.target;
        // A second unbind() fails fast here instead of calling setOnClickListener on the fields
        // that are already null, which would throw a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the instance is marked unbound even though the rest
        // of this method works on the local copy.
        this.target = null;

        // After this, any activity code that reads these fields sees null, so view access must
        // stop once unbinding has happened.
        target.mTitle = null;
        target.includeHeadGoback = null;
        target.searchLl = null;
        target.tvStatusName = null;
        target.rlStatus = null;
        target.mRight = null;
        target.mImg_arrow = null;
        target.mLLScreen = null;
        target.tvCompanyName = null;
        target.tvProjectName = null;
        target.tvOfficeName = null;
        target.tv4 = null;
        target.mIndicator = null;
        target.rl_select_status = null;
        target.rlCompany = null;
        target.rlProject = null;
        target.rlOffice = null;
        target.swipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLoadingLayout = null;

        // Removing each listener breaks the path from the views back to the activity through the
        // captured target, so a view that outlives the activity no longer keeps it reachable or
        // delivers clicks to it.
        view7f0904c3.setOnClickListener(null);
        view7f0904c3 = null;
        view7f0904cb.setOnClickListener(null);
        view7f0904cb = null;
        view7f090a0b.setOnClickListener(null);
        view7f090a0b = null;
        view7f0909ec.setOnClickListener(null);
        view7f0909ec = null;
        view7f090a04.setOnClickListener(null);
        view7f090a04 = null;
        view7f090a01.setOnClickListener(null);
        view7f090a01 = null;
        view7f090a07.setOnClickListener(null);
        view7f090a07 = null;
        view7f090a0a.setOnClickListener(null);
        view7f090a0a = null;
        view7f090a09.setOnClickListener(null);
        view7f090a09 = null;
    }
}
