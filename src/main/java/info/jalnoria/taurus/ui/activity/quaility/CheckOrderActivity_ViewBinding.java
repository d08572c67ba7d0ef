/*
 * Connects a CheckOrderActivity to the views of its inflated layout. The constructors look up each
 * required view by resource id, cast it to the declared widget type and store it in the activity's
 * fields. They also attach a debounced click listener to 20 of those views, and each listener
 * forwards the click to the activity's single onViewClicked(View) method. Those 20 views are kept
 * in this object's own fields so that unbind() can later detach their listeners. The expected
 * order is to construct once after the layout is in place, then call unbind() once when the views
 * are torn down; a second unbind() throws.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

/**
 * Implements Unbinder so the owner can release every binding through one unbind() call without
 * knowing the individual fields.
 */
public class CheckOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() sets it to null and uses that null as the marker that the
     * bindings were already cleared.
     */
    private CheckOrderActivity target;

    /**
     * Each of these holds one view that received a click listener, kept so unbind() can remove the
     * listener. The activity fields alone would not do, because rl_zerenren has no activity field
     * and unbind() clears the activity fields first.
     */
    private View includeHeadRightView;
    private View includeHeadGobackView;
    private View imgdelete1View;
    private View rlSelectProjectView;
    private View imgNext18View;
    private View tvUserMobileView;
    private View tvInspectClassView;
    private View rlNativeplaceView;
    private View imgNext20View;
    private View tvUserEmailView;
    private View rlEmailView;
    private View imgNext22View;
    private View imgNext23View;
    private View tvUserAddressView;
    private View rlAddressView;
    private View icCameraView;
    private View submitView;
    private View rlSelectCompanyView;
    private View ivAddDetailView;
    private View rlZerenrenView;

    /**
     * Binds against the activity's own window, using its decor view as the search root so the
     * whole window hierarchy is searched. The content layout must already be set; otherwise the
     * first required lookup fails.
     */
    public CheckOrderActivity_ViewBinding(CheckOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All lookups happen eagerly and every id is required. If the layout lacks any of them,
     * construction fails partway, leaving the earlier target fields already assigned and the
     * earlier listeners already attached.
     */
    public CheckOrderActivity_ViewBinding(final CheckOrderActivity target, View source) {
        this.target = target;

        // Scratch reference for the views that need both a field and a listener. Each such lookup
        // overwrites it, so its value only matters within one block.
        View view;
        // findRequiredViewAsType throws an IllegalStateException when the id is absent under
        // source. castView throws the same when the view is not of the requested class, and the
        // quoted text goes into the message to name the field.
        target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
        target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
        // Views that also get a click handler are first found untyped. The same View reference can
        // then be cast for the field, stored for unbind() and given the listener, and the
        // description names both field and handler for any error.
        view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onViewClicked'");
        target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
        includeHeadRightView = view;
        // DebouncingOnClickListener drops a click that arrives before its re-enable step has run
        // on the main thread. Its flag is shared by all such listeners, so two quick taps, even on
        // different controls here, deliver only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself. All 20 listeners call the same method, so this
                // argument is the only thing that tells the handler which control fired.
                target.onViewClicked(v);
            }
        });
        // Same find-cast-store-listen pattern as above, here with a LinearLayout. castView throws
        // if the view under this id is a different widget type.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
        target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
        includeHeadGobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These are plain field bindings with no handler. A missing id still fails construction,
        // even though these views send no clicks through this class.
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.imgnext1 = Utils.findRequiredViewAsType(source, R.id.imgnext1, "field 'imgnext1'", ImageView.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
        // imgdelete1 is clickable, but its counterpart imgdelete2 further down is bound as a field
        // only. Clicks on the second delete icon therefore never reach onViewClicked through this
        // class.
        view = Utils.findRequiredView(source, R.id.imgdelete1, "field 'imgdelete1' and method 'onViewClicked'");
        target.imgdelete1 = Utils.castView(view, R.id.imgdelete1, "field 'imgdelete1'", ImageView.class);
        imgdelete1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_select_project, "field 'rlSelectProject' and method 'onViewClicked'");
        target.rlSelectProject = Utils.castView(view, R.id.rl_select_project, "field 'rlSelectProject'", RelativeLayout.class);
        rlSelectProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.imgnext2 = Utils.findRequiredViewAsType(source, R.id.imgnext2, "field 'imgnext2'", ImageView.class);
        target.imgdelete2 = Utils.findRequiredViewAsType(source, R.id.imgdelete2, "field 'imgdelete2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_next18, "field 'imgNext18' and method 'onViewClicked'");
        target.imgNext18 = Utils.castView(view, R.id.img_next18, "field 'imgNext18'", ImageView.class);
        imgNext18View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_user_mobile is cast to EditText yet also gets a click listener, so the handler
        // receives it in addition to the widget's normal text entry.
        view = Utils.findRequiredView(source, R.id.tv_user_mobile, "field 'tvUserMobile' and method 'onViewClicked'");
        target.tvUserMobile = Utils.castView(view, R.id.tv_user_mobile, "field 'tvUserMobile'", EditText.class);
        tvUserMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlMobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'rlMobile'", RelativeLayout.class);
        target.imgNext19 = Utils.findRequiredViewAsType(source, R.id.img_next19, "field 'imgNext19'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_inspect_class, "field 'tvInspectClass' and method 'onViewClicked'");
        target.tvInspectClass = Utils.castView(view, R.id.tv_inspect_class, "field 'tvInspectClass'", TextView.class);
        tvInspectClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_nativeplace, "field 'rlNativeplace' and method 'onViewClicked'");
        target.rlNativeplace = Utils.castView(view, R.id.rl_nativeplace, "field 'rlNativeplace'", RelativeLayout.class);
        rlNativeplaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_next20, "field 'imgNext20' and method 'onViewClicked'");
        target.imgNext20 = Utils.castView(view, R.id.img_next20, "field 'imgNext20'", ImageView.class);
        imgNext20View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Of the numbered arrows, only img_next18, img_next20, img_next22 and img_next23 get
        // listeners. img_next19, img_next21 and img_next24 are fields only, like the nation text
        // here.
        target.tvUserNation = Utils.findRequiredViewAsType(source, R.id.tv_user_nation, "field 'tvUserNation'", TextView.class);
        target.rlNation = Utils.findRequiredViewAsType(source, R.id.rl_nation, "field 'rlNation'", RelativeLayout.class);
        target.imgNext21 = Utils.findRequiredViewAsType(source, R.id.img_next21, "field 'imgNext21'", ImageView.class);
        // tv_user_email and rl_email each get their own listener, so onViewClicked can be called
        // with either of these two views.
        view = Utils.findRequiredView(source, R.id.tv_user_email, "field 'tvUserEmail' and method 'onViewClicked'");
        target.tvUserEmail = Utils.castView(view, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
        tvUserEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_email, "field 'rlEmail' and method 'onViewClicked'");
        target.rlEmail = Utils.castView(view, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
        rlEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_next22, "field 'imgNext22' and method 'onViewClicked'");
        target.imgNext22 = Utils.castView(view, R.id.img_next22, "field 'imgNext22'", ImageView.class);
        imgNext22View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserDegreeOfEducation = Utils.findRequiredViewAsType(source, R.id.tv_user_degreeOfEducation, "field 'tvUserDegreeOfEducation'", TextView.class);
        target.rlDegreeOfEducation = Utils.findRequiredViewAsType(source, R.id.rl_degreeOfEducation, "field 'rlDegreeOfEducation'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_next23, "field 'imgNext23' and method 'onViewClicked'");
        target.imgNext23 = Utils.castView(view, R.id.img_next23, "field 'imgNext23'", ImageView.class);
        imgNext23View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserTechnicalSkill = Utils.findRequiredViewAsType(source, R.id.tv_user_technicalSkill, "field 'tvUserTechnicalSkill'", TextView.class);
        target.rlTechnicalSkill = Utils.findRequiredViewAsType(source, R.id.rl_technicalSkill, "field 'rlTechnicalSkill'", RelativeLayout.class);
        target.imgNext24 = Utils.findRequiredViewAsType(source, R.id.img_next24, "field 'imgNext24'", ImageView.class);
        // As with the email pair, the address text and rl_address are bound as two separate click
        // sources feeding the same handler.
        view = Utils.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress' and method 'onViewClicked'");
        target.tvUserAddress = Utils.castView(view, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
        tvUserAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        rlAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // etQuestionDetail is requested as EditText, so the layout must declare an EditText or a
        // subclass at et_question_detail. A plain TextView there makes construction fail.
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.etQuestionDetail = Utils.findRequiredViewAsType(source, R.id.et_question_detail, "field 'etQuestionDetail'", EditText.class);
        target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", LinearLayout.class);
        // The camera icon and, next, the submit button go through the shared handler like every
        // other clickable view. The shared debounce means rapid repeated submit taps arrive once.
        view = Utils.findRequiredView(source, R.id.ic_camera, "field 'icCamera' and method 'onViewClicked'");
        target.icCamera = Utils.castView(view, R.id.ic_camera, "field 'icCamera'", ImageView.class);
        icCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBasicInfo = Utils.findRequiredViewAsType(source, R.id.tv_basic_info, "field 'tvBasicInfo'", TextView.class);
        target.iconBasicDown = Utils.findRequiredViewAsType(source, R.id.icon_basic_down, "field 'iconBasicDown'", ImageView.class);
        target.iconDetailDown = Utils.findRequiredViewAsType(source, R.id.icon_detail_down, "field 'iconDetailDown'", ImageView.class);
        // Both recycler views are only looked up here. No adapter or layout manager is set in this
        // class, so anything shown in them is configured elsewhere after binding.
        target.listChannelRecycler = Utils.findRequiredViewAsType(source, R.id.list_channel_recycler, "field 'listChannelRecycler'", RecyclerView.class);
        target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
        target.repairRecyclerView = Utils.findRequiredViewAsType(source, R.id.repair_recyclerView, "field 'repairRecyclerView'", RecyclerView.class);
        target.tvRecordName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tvRecordName'", TextView.class);
        target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
        // Company selection follows the same pattern as project selection: only the
        // rl_select_company row is clickable, while rl_company and tv_company_name are fields.
        view = Utils.findRequiredView(source, R.id.rl_select_company, "field 'rlSelectCompany' and method 'onViewClicked'");
        target.rlSelectCompany = Utils.castView(view, R.id.rl_select_company, "field 'rlSelectCompany'", RelativeLayout.class);
        rlSelectCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_detail, "field 'ivAddDetail' and method 'onViewClicked'");
        target.ivAddDetail = Utils.castView(view, R.id.iv_add_detail, "field 'ivAddDetail'", ImageView.class);
        ivAddDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Here the field names do not follow the ids: tv_project_manager goes into mManager,
        // rl_manager_project into managerlayout, and tvmanager into mManagerTitle. Search by id
        // when tracing these views in the layout.
        target.mManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'mManager'", TextView.class);
        target.managerlayout = Utils.findRequiredViewAsType(source, R.id.rl_manager_project, "field 'managerlayout'", LinearLayout.class);
        target.mManagerTitle = Utils.findRequiredViewAsType(source, R.id.tvmanager, "field 'mManagerTitle'", TextView.class);
        target.llAssessment = Utils.findRequiredViewAsType(source, R.id.ll_assessment_criteria, "field 'llAssessment'", LinearLayout.class);
        target.llZerenren = Utils.findRequiredViewAsType(source, R.id.ll_zerenren, "field 'llZerenren'", LinearLayout.class);
        target.mZeRenRenTv = Utils.findRequiredViewAsType(source, R.id.tv_user_zerenren, "field 'mZeRenRenTv'", TextView.class);
        // rl_zerenren is bound for its click only. The description names just the method, no
        // activity field is assigned, and unbind() therefore clears only its listener.
        view = Utils.findRequiredView(source, R.id.rl_zerenren, "method 'onViewClicked'");
        rlZerenrenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up. It may run at most once, because a second call
     * finds target null and throws.
     */
    @Override
    public void unbind() {
        // Copied into a local before the field is cleared, so the rest of the method can still
        // reach the activity.
        CheckOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even a call that fails partway leaves this binder
        // marked as unbound and a retry throws.
        this.target = null;

        // Nulls every activity field the constructor assigned, so the torn-down views are no
        // longer reachable through the activity. Activity code that reads these fields after
        // unbind() gets null.
        target.includeHeadTitle = null;
        target.includeHeadProgress = null;
        target.includeHeadRight = null;
        target.includeHeadGoback = null;
        target.img1 = null;
        target.tv1 = null;
        target.imgnext1 = null;
        target.tvProject = null;
        target.imgdelete1 = null;
        target.rlProject = null;
        target.rlSelectProject = null;
        target.img2 = null;
        target.tv2 = null;
        target.imgnext2 = null;
        target.imgdelete2 = null;
        target.imgNext18 = null;
        target.tvUserMobile = null;
        target.rlMobile = null;
        target.imgNext19 = null;
        target.tvInspectClass = null;
        target.rlNativeplace = null;
        target.imgNext20 = null;
        target.tvUserNation = null;
        target.rlNation = null;
        target.imgNext21 = null;
        target.tvUserEmail = null;
        target.rlEmail = null;
        target.imgNext22 = null;
        target.tvUserDegreeOfEducation = null;
        target.rlDegreeOfEducation = null;
        target.imgNext23 = null;
        target.tvUserTechnicalSkill = null;
        target.rlTechnicalSkill = null;
        target.imgNext24 = null;
        target.tvUserAddress = null;
        target.rlAddress = null;
        target.tvQuestion = null;
        target.etQuestionDetail = null;
        target.rlDetail = null;
        target.icCamera = null;
        target.submit = null;
        target.tvBasicInfo = null;
        target.iconBasicDown = null;
        target.iconDetailDown = null;
        target.listChannelRecycler = null;
        target.tvTypeTitle = null;
        target.repairRecyclerView = null;
        target.tvRecordName = null;
        target.tvRecordTime = null;
        target.tvCompanyName = null;
        target.rlCompany = null;
        target.rlSelectCompany = null;
        target.ivAddDetail = null;
        target.mManager = null;
        target.managerlayout = null;
        target.mManagerTitle = null;
        target.llAssessment = null;
        target.llZerenren = null;
        target.mZeRenRenTv = null;

        // Each listener captured the constructor's final target, so removing it from the view
        // drops that view's reference to the activity. The stored View is then cleared as well.
        includeHeadRightView.setOnClickListener(null);
        includeHeadRightView = null;
        includeHeadGobackView.setOnClickListener(null);
        includeHeadGobackView = null;
        imgdelete1View.setOnClickListener(null);
        imgdelete1View = null;
        rlSelectProjectView.setOnClickListener(null);
        rlSelectProjectView = null;
        imgNext18View.setOnClickListener(null);
        imgNext18View = null;
        tvUserMobileView.setOnClickListener(null);
        tvUserMobileView = null;
        tvInspectClassView.setOnClickListener(null);
        tvInspectClassView = null;
        rlNativeplaceView.setOnClickListener(null);
        rlNativeplaceView = null;
        imgNext20View.setOnClickListener(null);
        imgNext20View = null;
        tvUserEmailView.setOnClickListener(null);
        tvUserEmailView = null;
        rlEmailView.setOnClickListener(null);
        rlEmailView = null;
        imgNext22View.setOnClickListener(null);
        imgNext22View = null;
        imgNext23View.setOnClickListener(null);
        imgNext23View = null;
        tvUserAddressView.setOnClickListener(null);
        tvUserAddressView = null;
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        icCameraView.setOnClickListener(null);
        icCameraView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        rlSelectCompanyView.setOnClickListener(null);
        rlSelectCompanyView = null;
        ivAddDetailView.setOnClickListener(null);
        ivAddDetailView = null;
        // rl_zerenren is handled only here, since it never had an activity field to clear above.
        rlZerenrenView.setOnClickListener(null);
        rlZerenrenView = null;
    }
}
