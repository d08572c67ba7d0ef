/*
 * Binds the views of an approval screen to fields of ApproveLegalAffairsActivity for the
 * ButterKnife library, and sends clicks on six views to that activity's single onClick method. The
 * constructor looks up each view by resource id inside a source view, casts it to the field's type
 * and stores it straight into the activity, so the layout must already be inflated. Views that
 * take clicks are also kept in fields here so that unbind can detach their listeners later. unbind
 * clears the activity's fields and listeners once, and a second call throws.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ApproveLegalAffairsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which also marks this binding as used up, so a
     * second unbind fails its null check.
     */
    private ApproveLegalAffairsActivity target;

    /**
     * Each of these six views is stored only so unbind can remove the listener the constructor
     * set, and only unbind reads them.
     */
    private View btnAddsignatureView;
    private View includeHeadGobackView;
    private View btnReject2View;
    private View btnAgree2View;
    private View btnSubmitView;
    private View btnAdddataView;

    /**
     * Uses the window's decor view as the search root, so every id below is looked up across the
     * whole window. The activity's content must be set before this runs, or the required lookups
     * throw.
     */
    public ApproveLegalAffairsActivity_ViewBinding(ApproveLegalAffairsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if an id is missing from source, or the view is not of the
     * requested class, Utils throws IllegalStateException with the quoted field or method
     * description in its message. Fields assigned before the failing line stay set on the target.
     */
    public ApproveLegalAffairsActivity_ViewBinding(final ApproveLegalAffairsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so one found instance can be cast, stored and given its
        // listener.
        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
        target.mTvTheme = Utils.findRequiredViewAsType(source, R.id.tv_legal_theme, "field 'mTvTheme'", TextView.class);
        target.mTvApplyType = Utils.findRequiredViewAsType(source, R.id.tv_legal_apply_type, "field 'mTvApplyType'", TextView.class);
        target.mTvUseRange = Utils.findRequiredViewAsType(source, R.id.tv_legal_use_range, "field 'mTvUseRange'", TextView.class);
        target.mTvCaseType = Utils.findRequiredViewAsType(source, R.id.tv_legal_case_type, "field 'mTvCaseType'", TextView.class);
        target.mTvApplicant = Utils.findRequiredViewAsType(source, R.id.tv_legal_applicant, "field 'mTvApplicant'", TextView.class);
        target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_legal_applytime, "field 'mTvApplyTime'", TextView.class);
        target.mTvApplicantPosition = Utils.findRequiredViewAsType(source, R.id.tv_legal_applicant_position, "field 'mTvApplicantPosition'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_legal_company, "field 'mTvCompany'", TextView.class);
        target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_legal_project, "field 'mTvProject'", TextView.class);
        target.mTvInvolveSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_legal_involve_subject_ttitle, "field 'mTvInvolveSubjectTitle'", TextView.class);
        target.mTvInvolveSubject = Utils.findRequiredViewAsType(source, R.id.tv_legal_involve_subject, "field 'mTvInvolveSubject'", TextView.class);
        target.mTvOppositonSubject = Utils.findRequiredViewAsType(source, R.id.tv_legal_oppositon_subject, "field 'mTvOppositonSubject'", TextView.class);
        target.mTvEventAmount = Utils.findRequiredViewAsType(source, R.id.tv_legal_event_amount, "field 'mTvEventAmount'", TextView.class);
        target.mTvProcessCorrelation = Utils.findRequiredViewAsType(source, R.id.tv_legal_process_correlation, "field 'mTvProcessCorrelation'", TextView.class);
        target.mTvEventContent = Utils.findRequiredViewAsType(source, R.id.tv_legal_event_content, "field 'mTvEventContent'", TextView.class);
        target.rvPsfileDownload = Utils.findRequiredViewAsType(source, R.id.recyclerView_psfileDownload, "field 'rvPsfileDownload'", RecyclerView.class);
        target.rvPsfileDownload2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_psfileDownload2, "field 'rvPsfileDownload2'", RecyclerView.class);
        target.ll_legal_supplement = Utils.findRequiredViewAsType(source, R.id.ll_legal_supplement, "field 'll_legal_supplement'", LinearLayout.class);
        // Field names and ids differ here: ll_bottom takes ll_bottom2 and ll_bottom_submit takes
        // ll_bottom3, so match by id, not by name, when changing the layout.
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'll_bottom'", LinearLayout.class);
        target.ll_addsign = Utils.findRequiredViewAsType(source, R.id.ll_btn_addsignature, "field 'll_addsign'", LinearLayout.class);
        target.ll_agree = Utils.findRequiredViewAsType(source, R.id.ll_btn_agree2, "field 'll_agree'", LinearLayout.class);
        target.ll_reject = Utils.findRequiredViewAsType(source, R.id.ll_btn_reject2, "field 'll_reject'", LinearLayout.class);
        target.ll_adddata = Utils.findRequiredViewAsType(source, R.id.ll_btn_adddata, "field 'll_adddata'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contractRecords2, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_bottom_submit = Utils.findRequiredViewAsType(source, R.id.ll_bottom3, "field 'll_bottom_submit'", LinearLayout.class);
        // This button is both a field and a click source, so it is found once as a plain View and
        // then cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.btn_addsignature, "field 'BtnAddsignature' and method 'onClick'");
        target.BtnAddsignature = Utils.castView(view, R.id.btn_addsignature, "field 'BtnAddsignature'", Button.class);
        btnAddsignatureView = view;
        // A debounced listener ignores a repeat click that arrives before the main thread turns
        // clicks back on, so a quick double tap reaches onClick once. Every listener in this class
        // forwards to the same target.onClick, which must tell views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvAddSign = Utils.findRequiredViewAsType(source, R.id.tv_legal_content_addsign, "field 'tvAddSign'", TextView.class);
        target.llTodoAddSign = Utils.findRequiredViewAsType(source, R.id.ll_legal_addsign, "field 'llTodoAddSign'", LinearLayout.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview_legal, "field 'myScrollView'", NestedScrollView.class);
        // The back arrow and the four action buttons after it have no field in the activity. They
        // are found only to attach the click listener and to keep the view for unbind.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
        includeHeadGobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reject2, "method 'onClick'");
        btnReject2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_agree2, "method 'onClick'");
        btnAgree2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_adddata, "method 'onClick'");
        btnAdddataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Order matters: the target reference is cleared first so any later call hits the null check,
     * then fields and listeners are released. Each anonymous listener holds the final target, so a
     * view that outlived the activity would keep the activity reachable if its listener were not
     * removed.
     */
    @Override
    public void unbind() {
        ApproveLegalAffairsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to its views. Any activity code
        // that runs after unbind must expect them to be null.
        target.mTitle = null;
        target.mTvTheme = null;
        target.mTvApplyType = null;
        target.mTvUseRange = null;
        target.mTvCaseType = null;
        target.mTvApplicant = null;
        target.mTvApplyTime = null;
        target.mTvApplicantPosition = null;
        target.mTvCompany = null;
        target.mTvProject = null;
        target.mTvInvolveSubjectTitle = null;
        target.mTvInvolveSubject = null;
        target.mTvOppositonSubject = null;
        target.mTvEventAmount = null;
        target.mTvProcessCorrelation = null;
        target.mTvEventContent = null;
        target.rvPsfileDownload = null;
        target.rvPsfileDownload2 = null;
        target.ll_legal_supplement = null;
        target.ll_bottom = null;
        target.ll_addsign = null;
        target.ll_agree = null;
        target.ll_reject = null;
        target.ll_adddata = null;
        target.mRecyclerView = null;
        target.ll_bottom_submit = null;
        target.BtnAddsignature = null;
        target.tvAddSign = null;
        target.llTodoAddSign = null;
        target.myScrollView = null;

        // The constructor set each of these views without a condition, so they are non-null here
        // whenever it finished.
        btnAddsignatureView.setOnClickListener(null);
        btnAddsignatureView = null;
        includeHeadGobackView.setOnClickListener(null);
        includeHeadGobackView = null;
        btnReject2View.setOnClickListener(null);
        btnReject2View = null;
        btnAgree2View.setOnClickListener(null);
        btnAgree2View = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        btnAdddataView.setOnClickListener(null);
        btnAdddataView = null;
    }
}
