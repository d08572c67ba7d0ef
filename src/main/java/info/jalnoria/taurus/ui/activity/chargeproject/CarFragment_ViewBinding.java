/*
 * Binds the fragment's one RecyclerView from the given root view and releases it again in unbind;
 * no click listeners are set.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import info.jalnoria.taurus.R;

/** Binds the views of CarFragment by id and routes its clicks (written like ButterKnife's generated bindings). */
public class CarFragment_ViewBinding implements Unbinder {
    private CarFragment target;

    /**
     * Takes the root explicitly because a fragment has no window of its own to search; the
     * recyclerView id must exist under this root or the lookup throws.
     */
    public CarFragment_ViewBinding(final CarFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CarFragment target = this.target;
        // Unbinding twice throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
    }
}
