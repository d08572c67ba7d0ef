/*
 * Connects ChargeQrCodeActivity to its layout. The constructor looks up each required view under a
 * root and stores it in the activity's fields, then attaches click listeners to five views that
 * all forward to the activity's single onClick. Because every click reaches that one method,
 * onClick has to tell the views apart by id. The fields and listeners stay in place until unbind,
 * which nulls every field, detaches every listener, and may be called only once.
 */
package info.jalnoria.taurus.ui.activity.chargecode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import info.jalnoria.taurus.R;

/** Binds the views of ChargeQrCodeActivity by id and routes its clicks (written like ButterKnife's generated bindings). */
public class ChargeQrCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ChargeQrCodeActivity target;
    /**
     * Kept only so unbind can take the listener off this view; the same holds for the next four
     * fields.
     */
    private View view_charge_chose_position_tv;
    private View view_charge_reset;
    private View view_charge_confirm;
    private View view_charge_filter;
    private View view_include_head_goback;

    /**
     * Uses the window's decor view as the root, so every id below is searched in the whole
     * activity content. The layout must already be set, or the required lookups fail.
     */
    public ChargeQrCodeActivity_ViewBinding(ChargeQrCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChargeQrCodeActivity_ViewBinding(final ChargeQrCodeActivity target, View source) {
        this.target = target;
        View view;
        // Each required lookup throws if the id is missing from the tree or the view has another
        // type; the quoted text names the field in that error.
        target.myChosePositiontv = Utils.findRequiredViewAsType(source, R.id.charge_chose_position_tv, "field 'myChosePositiontv'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
        target.myCodell = Utils.findRequiredViewAsType(source, R.id.charge_code_ll, "field 'myCodell'", LinearLayout.class);
        target.myPositiontv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'myPositiontv'", TextView.class);
        target.myInitrl = Utils.findRequiredViewAsType(source, R.id.charge_init_rl, "field 'myInitrl'", RelativeLayout.class);
        target.myListrl = Utils.findRequiredViewAsType(source, R.id.charge_list_rl, "field 'myListrl'", RelativeLayout.class);
        target.projectRv = Utils.findRequiredViewAsType(source, R.id.charge_position_list1, "field 'projectRv'", RecyclerView.class);
        target.buildingRv = Utils.findRequiredViewAsType(source, R.id.charge_position_list2, "field 'buildingRv'", RecyclerView.class);
        target.roomRv = Utils.findRequiredViewAsType(source, R.id.charge_position_list3, "field 'roomRv'", RecyclerView.class);
        target.mSearchRv = Utils.findRequiredViewAsType(source, R.id.charge_code_search_list, "field 'mSearchRv'", RecyclerView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mLinearLayout'", LinearLayout.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.charge_search, "field 'mSearchView'", SearchView.class);
        // charge_chose_position_tv is looked up a second time because it is both a field and a
        // click source; both lookups return the same view.
        view = Utils.findRequiredView(source, R.id.charge_chose_position_tv, "method 'onClick'");
        view_charge_chose_position_tv = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.charge_reset, "method 'onClick'");
        view_charge_reset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.charge_confirm, "method 'onClick'");
        view_charge_confirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.charge_filter, "method 'onClick'");
        view_charge_filter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
        view_include_head_goback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChargeQrCodeActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.myChosePositiontv = null;
        target.mTitle = null;
        target.myCodell = null;
        target.myPositiontv = null;
        target.myInitrl = null;
        target.myListrl = null;
        target.projectRv = null;
        target.buildingRv = null;
        target.roomRv = null;
        target.mSearchRv = null;
        target.mLinearLayout = null;
        target.mSearchView = null;
        // Clearing the listener drops the anonymous listener's captured reference to target, so
        // the view no longer holds the activity through it.
        view_charge_chose_position_tv.setOnClickListener(null);
        view_charge_chose_position_tv = null;
        view_charge_reset.setOnClickListener(null);
        view_charge_reset = null;
        view_charge_confirm.setOnClickListener(null);
        view_charge_confirm = null;
        view_charge_filter.setOnClickListener(null);
        view_charge_filter = null;
        view_include_head_goback.setOnClickListener(null);
        view_include_head_goback = null;
    }
}
