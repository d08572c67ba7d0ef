/*
 * Looks up EleFragment's single RecyclerView under the supplied root and clears that field on
 * unbind; no clicks are routed.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import info.jalnoria.taurus.R;

/** Binds the views of EleFragment by id and routes its clicks (written like ButterKnife's generated bindings). */
public class EleFragment_ViewBinding implements Unbinder {
    private EleFragment target;

    /**
     * The root is passed in, since a fragment has no window to search; a missing recyclerView id
     * makes the lookup throw.
     */
    public EleFragment_ViewBinding(final EleFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EleFragment target = this.target;
        // A repeated unbind throws rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
    }
}
