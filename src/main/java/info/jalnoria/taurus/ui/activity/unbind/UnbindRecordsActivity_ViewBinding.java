/*
 * Looks up UnbindRecordsActivity's views by id into its fields and sends clicks on the back row to
 * its onClick; unbind reverses this. The one-argument constructor searches the window's decor
 * view, so it must run after the content view is set. Each required lookup throws if its id is
 * absent from the layout.
 */
package info.jalnoria.taurus.ui.activity.unbind;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class UnbindRecordsActivity_ViewBinding implements Unbinder {
    private UnbindRecordsActivity target;

    /**
     * Keeps the back row so unbind can remove its click listener.
     */
    private View view7f09061c;

    public UnbindRecordsActivity_ViewBinding(UnbindRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UnbindRecordsActivity_ViewBinding(final UnbindRecordsActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_unbindRecord, "field 'mTitle'", TextView.class);
        target.bgaTvApprove = Utils.findRequiredViewAsType(source, R.id.bgatv_approve_unbindRecord, "field 'bgaTvApprove'", BGABadgeTextView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loadingLayout_unbind, "field 'mLoading'", LoadingLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.records_recyclerView_unbind, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_back_unbindRecord, "method 'onClick'");
        view7f09061c = view;
        // The debouncing listener forwards the click to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        UnbindRecordsActivity target = this.target;
        // unbind works once. target is cleared before the views, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.bgaTvApprove = null;
        target.mLoading = null;
        target.mRecyclerView = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view7f09061c.setOnClickListener(null);
        view7f09061c = null;
    }
}
