/*
 * Connects a fragment's views to its fields and click handlers using Butter Knife's Unbinder
 * contract. The constructor looks up each required view in the source hierarchy, casts it to the
 * declared type and assigns it to the target. It gives nine of those views a debouncing click
 * listener that forwards to target.back. The private view fields exist only so unbind can later
 * detach those listeners. unbind clears everything once; a second call throws
 * IllegalStateException.
 */
package info.jalnoria.taurus.ui.fragment.organizationstructure;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class OrganizationStructureListFrament_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private OrganizationStructureListFrament target;

    /**
     * Each of these nine fields keeps a view that received a click listener. Only unbind reads
     * them, to remove the listener again.
     */
    private View view7f0904c3;
    private View view7f090a07;
    private View view7f090a0a;
    private View view7f090a09;
    private View view7f090a08;
    private View view7f0909ec;
    private View view7f090a04;
    private View view7f090a01;
    private View view7f0909f8;

    public OrganizationStructureListFrament_ViewBinding(final OrganizationStructureListFrament target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type. The quoted text names the field in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'tvTitle'", TextView.class);
        target.mImg_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow_click, "field 'mImg_arrow'", ImageView.class);
        target.mLLScreen = Utils.findRequiredViewAsType(source, R.id.include_screen, "field 'mLLScreen'", LinearLayout.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompanyName'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProjectName'", TextView.class);
        target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOfficeName'", TextView.class);
        target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJobName'", TextView.class);
        // The four rl_ rows are both fields and click targets. findRequiredView and castView run
        // as separate steps so the same View instance can also be stored for unbind.
        view = Utils.findRequiredView(source, R.id.rl_company, "field 'rlCompany' and method 'back'");
        target.rlCompany = Utils.castView(view, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
        view7f0909ec = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound click ends in target.back with the clicked View, so back receives p0
                // and is the one place that can tell the nine views apart.
                target.back(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'back'");
        target.rlProject = Utils.castView(view, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
        view7f090a04 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_office, "field 'rlOffice' and method 'back'");
        target.rlOffice = Utils.castView(view, R.id.rl_office, "field 'rlOffice'", RelativeLayout.class);
        view7f090a01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_job, "field 'rlJob' and method 'back'");
        target.rlJob = Utils.castView(view, R.id.rl_job, "field 'rlJob'", RelativeLayout.class);
        view7f0909f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        target.imgFavorite = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgFavorite'", ImageView.class);
        // From here on, views are bound only for their click handler and get no field on the
        // target.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'back'");
        view7f0904c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_company, "method 'back'");
        view7f090a07 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_project, "method 'back'");
        view7f090a0a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_office, "method 'back'");
        view7f090a09 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_job, "method 'back'");
        view7f090a08 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local before nulling this.target makes any later unbind hit the null check
        // and throw.
        OrganizationStructureListFrament target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment stop holding views after its view hierarchy is
        // torn down.
        target.tvTitle = null;
        target.mImg_arrow = null;
        target.mLLScreen = null;
        target.tvCompanyName = null;
        target.tvProjectName = null;
        target.tvOfficeName = null;
        target.tvJobName = null;
        target.rlCompany = null;
        target.rlProject = null;
        target.rlOffice = null;
        target.rlJob = null;
        target.imgFavorite = null;

        // Each listener is removed before its reference is dropped, since the anonymous listener
        // captures target.
        view7f0909ec.setOnClickListener(null);
        view7f0909ec = null;
        view7f090a04.setOnClickListener(null);
        view7f090a04 = null;
        view7f090a01.setOnClickListener(null);
        view7f090a01 = null;
        view7f0909f8.setOnClickListener(null);
        view7f0909f8 = null;
        view7f0904c3.setOnClickListener(null);
        view7f0904c3 = null;
        view7f090a07.setOnClickListener(null);
        view7f090a07 = null;
        view7f090a0a.setOnClickListener(null);
        view7f090a0a = null;
        view7f090a09.setOnClickListener(null);
        view7f090a09 = null;
        view7f090a08.setOnClickListener(null);
        view7f090a08 = null;
    }
}
