/*
 * Binds the approval screen's views into fields of ApproveExternalizationStatusActivity and wires
 * its back, reject and agree controls to that activity's onClick. The constructor looks up every
 * view by id under one root, casts it and stores it directly in the activity's fields. It also
 * keeps its own references to the three clickable views. unbind reverses this by clearing each
 * field and detaching each listener, so a binding can be cleared once only. The activity's fields
 * are usable only between construction and unbind.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ApproveExternalizationStatusActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled; non-null until unbind, which uses null here to detect a
     * second call.
     */
    private ApproveExternalizationStatusActivity target;

    /**
     * The clickable views are held here, not in the activity, so unbind can remove the listeners
     * it installed.
     */
    private View headGobackView;

    private View btnReject2View;

    private View btnAgree2View;

    /**
     * Searches from the window's decor view, so setContentView must already have run, or the first
     * lookup throws IllegalStateException.
     */
    public ApproveExternalizationStatusActivity_ViewBinding(
        ApproveExternalizationStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException if the id is absent under source or the
     * view is not of the requested class. The quoted field name in the message identifies which
     * one failed. A throw stops binding partway, leaving earlier fields assigned and the remaining
     * ones untouched.
     */
    public ApproveExternalizationStatusActivity_ViewBinding(
        final ApproveExternalizationStatusActivity target, View source) {
        this.target = target;

        target.mTitle =
            Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'",
                TextView.class);
        target.tvApplyer = Utils.findRequiredViewAsType(source, R.id.tv_externalization_applyer,
            "field 'tvApplyer'", TextView.class);
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_externalization_region,
            "field 'tvRegion'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_externalization_company,
            "field 'tvCompany'", TextView.class);
        target.tvDepartment =
            Utils.findRequiredViewAsType(source, R.id.tv_externalization_department,
                "field 'tvDepartment'", TextView.class);
        target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_externalization_post,
            "field 'tvPost'", TextView.class);
        target.tvApplytime = Utils.findRequiredViewAsType(source, R.id.tv_externalization_applytime,
            "field 'tvApplytime'", TextView.class);
        target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_externalization_theme,
            "field 'tvTheme'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_externalization_number,
            "field 'tvNumber'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_externalization_type,
            "field 'tvType'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_externalization_name,
            "field 'tvName'", TextView.class);
        target.tvLoacation = Utils.findRequiredViewAsType(source, R.id.tv_externalization_location,
            "field 'tvLoacation'", TextView.class);
        target.tvFormat = Utils.findRequiredViewAsType(source, R.id.tv_externalization_format,
            "field 'tvFormat'", TextView.class);
        target.tvFloorSpace = Utils.findRequiredViewAsType(source,
            R.id.tv_externalization_floor_space, "field 'tvFloorSpace'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_externalization_amount,
            "field 'tvAmount'", TextView.class);
        target.tvReplaceReason = Utils.findRequiredViewAsType(source,
            R.id.tv_externalization_replace_reason, "field 'tvReplaceReason'", TextView.class);
        target.ll_occupied_area = Utils.findRequiredViewAsType(source,
            R.id.ll_externalization_occupied_area, "field 'll_occupied_area'",
            LinearLayout.class);
        target.tvOccupiedArea =
            Utils.findRequiredViewAsType(source, R.id.tv_externalization_occupied_area,
                "field 'tvOccupiedArea'", TextView.class);
        target.ll_partner = Utils.findRequiredViewAsType(source, R.id.ll_externalization_partner,
            "field 'll_partner'", LinearLayout.class);
        target.tvPartner = Utils.findRequiredViewAsType(source, R.id.tv_externalization_partner,
            "field 'tvPartner'", TextView.class);
        target.ll_intermediary_demands =
            Utils.findRequiredViewAsType(source, R.id.ll_externalization_intermediary_demands,
                "field 'll_intermediary_demands'", LinearLayout.class);
        target.tvIntermediaryDemands =
            Utils.findRequiredViewAsType(source, R.id.tv_externalization_intermediary_demands,
                "field 'tvIntermediaryDemands'", TextView.class);
        target.ll_other_info = Utils.findRequiredViewAsType(source,
            R.id.ll_externalization_other_info, "field 'll_other_info'", LinearLayout.class);
        target.tvOtherInfo =
            Utils.findRequiredViewAsType(source, R.id.tv_externalization_other_info,
                "field 'tvOtherInfo'", TextView.class);
        target.ll_notes =
            Utils.findRequiredViewAsType(source, R.id.ll_externalization_notes, "field 'll_notes'",
                LinearLayout.class);
        target.tvNotes =
            Utils.findRequiredViewAsType(source, R.id.tv_externalization_notes, "field 'tvNotes'",
                TextView.class);
        // Cast to NestedScrollView, so the layout must use that class or a subclass for this id.
        target.myScrollView = Utils.findRequiredViewAsType(source,
            R.id.status_scrollview_contract2, "field 'myScrollView'", NestedScrollView.class);
        target.ll_scene_photos = Utils.findRequiredViewAsType(source,
            R.id.ll_externalization_scene_photos, "field 'll_scene_photos'", LinearLayout.class);
        // The two literals concatenate to "field 'rvScenePhotos'", the same message form as the
        // other lookups.
        target.rvScenePhotos =
            Utils.findRequiredViewAsType(source, R.id.recyclerView_scene_photos, "field "
                + "'rvScenePhotos'", RecyclerView.class);
        target.ll_bottom =
            Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'll_bottom'",
                LinearLayout.class);

        target.mRecyclerView =
            Utils.findRequiredViewAsType(source, R.id.rv_contractRecords2, "field "
                + "'mRecyclerView'", RecyclerView.class);

        // These three ids are found without a cast because only their listeners are needed, not
        // activity fields.
        View view;
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
        headGobackView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before forwarding. All three
        // controls call the same target.onClick with the clicked view, so the activity must tell
        // back, reject and agree apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reject2, "method 'onClick'");
        btnReject2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_agree2, "method 'onClick'");
        btnAgree2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Copies target to a local and nulls the field before any clearing, so a repeated unbind
     * throws instead of clearing twice.
     */
    @Override
    public void unbind() {
        ApproveExternalizationStatusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from keeping its views alive; a view
        // accessed after this gives a NullPointerException.
        target.mTitle = null;
        target.tvApplyer = null;
        target.tvRegion = null;
        target.tvCompany = null;
        target.tvDepartment = null;
        target.tvPost = null;
        target.tvApplytime = null;
        target.tvTheme = null;
        target.tvNumber = null;
        target.tvType = null;
        target.tvName = null;
        target.tvLoacation = null;
        target.tvFormat = null;
        target.tvFloorSpace = null;
        target.tvAmount = null;
        target.tvReplaceReason = null;
        target.ll_occupied_area = null;
        target.tvOccupiedArea = null;
        target.ll_partner = null;
        target.tvPartner = null;
        target.ll_intermediary_demands = null;
        target.tvIntermediaryDemands = null;
        target.ll_other_info = null;
        target.tvOtherInfo = null;
        target.ll_notes = null;
        target.tvNotes = null;
        target.myScrollView = null;
        target.ll_scene_photos = null;
        target.rvScenePhotos = null;
        target.ll_bottom = null;
        target.mRecyclerView = null;

        // Each anonymous listener captured target, so detaching it removes the reference from the
        // view back to the activity.
        headGobackView.setOnClickListener(null);
        headGobackView = null;
        btnReject2View.setOnClickListener(null);
        btnReject2View = null;
        btnAgree2View.setOnClickListener(null);
        btnAgree2View = null;
    }
}
