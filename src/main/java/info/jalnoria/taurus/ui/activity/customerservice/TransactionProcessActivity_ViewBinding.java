/*
 * Looks up TransactionProcessActivity's title, loading layout and list by id and stores them in
 * its fields. It also wires three views (back, charge, statistical analysis) to the activity's
 * single onBack through debounced listeners. The one-argument constructor uses the window's decor
 * view as the lookup root, so the content view must already be set. unbind clears the fields and
 * listeners, and a second call throws.
 */
package info.jalnoria.taurus.ui.activity.customerservice;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.weavey.loading.lib.LoadingLayout;
import info.jalnoria.taurus.R;

/** Binds the views of TransactionProcessActivity by id and routes its clicks (written like ButterKnife's generated bindings). */
public class TransactionProcessActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to detect a repeated call.
     */
    private TransactionProcessActivity target;
    /**
     * Kept only so that unbind can remove the listener it set.
     */
    private View view_include_head_goback;
    private View view_tv_customerservice_charge;
    private View view_tv_statiscial_analysis;

    public TransactionProcessActivity_ViewBinding(TransactionProcessActivity target) {
        // The decor view contains the whole window, so every id in the content view can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    public TransactionProcessActivity_ViewBinding(final TransactionProcessActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'tvTitle'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_tranprocess, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_tranprocess, "field 'mRecyclerView'", RecyclerView.class);
        // All three views call the same onBack, so onBack has to tell them apart by the id of the
        // view it receives.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onBack'");
        view_include_head_goback = view;
        // The debouncing listener drops rapid repeat taps, so onBack does not run twice for a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_customerservice_charge, "method 'onBack'");
        view_tv_customerservice_charge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_statiscial_analysis, "method 'onBack'");
        view_tv_statiscial_analysis = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransactionProcessActivity target = this.target;
        // A second unbind fails here instead of dereferencing the already-nulled view fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means that any later unbind call hits the check above.
        this.target = null;
        target.tvTitle = null;
        target.mLoadingLayout = null;
        target.mRecyclerView = null;
        // Removing the listeners drops the anonymous classes that capture target, so these views
        // no longer hold the activity.
        view_include_head_goback.setOnClickListener(null);
        view_include_head_goback = null;
        view_tv_customerservice_charge.setOnClickListener(null);
        view_tv_customerservice_charge = null;
        view_tv_statiscial_analysis.setOnClickListener(null);
        view_tv_statiscial_analysis = null;
    }
}
