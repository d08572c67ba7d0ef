/*
 * Connects CheckOrderNewActivity to the views of its layout and sends their clicks back to it. The
 * constructor looks up each required view by resource id, casts it to the declared widget type and
 * stores it in a field of the activity. For the clickable views it also keeps a reference here and
 * attaches a listener that forwards to the activity's single onViewClicked(View) handler. unbind()
 * undoes this: it nulls the activity's view fields, detaches each stored listener and drops the
 * stored views, and it may run only once per binding.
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
 * Implements Unbinder so the activity can keep this object and release all views through unbind().
 * Each instance binds one activity to one view tree, and the constructor does all of the work.
 */
public class CheckOrderNewActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind(). A null here is the signal that the
     * bindings are already gone, so a second unbind() call throws instead of repeating the
     * cleanup.
     */
    private CheckOrderNewActivity target;

    /**
     * Each of these fields keeps one view that received a click listener, so unbind() can later
     * set that listener to null. The rl_zerenren and btn_back views are held only here and not in
     * any activity field, because they are bound for their click handler alone.
     */
    private View view7f0904cb;
    private View view7f0904c3;
    private View view7f0904af;
    private View view7f090a0a;
    private View view7f09047d;
    private View view7f090ddc;
    private View view7f090c95;
    private View view7f0909ff;
    private View view7f090480;
    private View view7f090ddb;
    private View view7f0909f4;
    private View view7f090482;
    private View view7f090483;
    private View view7f090dd9;
    private View view7f0909e5;
    private View view7f0903ff;
    private View view7f090af1;
    private View view7f090a07;
    private View view7f09057b;
    private View view7f090a16;
    private View view7f0900ff;

    /**
     * Binds against the window's decor view, which searches the whole window. The activity's
     * content view must already be set before this runs, or the required lookups find nothing and
     * fail.
     */
    public CheckOrderNewActivity_ViewBinding(CheckOrderNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs in a fixed pattern for every view: look up the view, cast it, assign it to the activity
     * and, if it is clickable, remember it and attach a forwarding listener. The quoted strings
     * name the field or method, and they appear only in the error message when a lookup fails. A
     * view missing from source, or of the wrong class, throws at this point, so the layout and the
     * field types must stay in step.
     */
    public CheckOrderNewActivity_ViewBinding(final CheckOrderNewActivity target, View source) {
        this.target = target;

        // Reused for every clickable view, so each listener setup must finish before the next
        // findRequiredView overwrites it.
        View view;
        // Looks up and casts in one call. This suits views that only need a field and no click
        // handling.
        target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
        target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
        // A separate find and cast is used here because the same view object must also be stored
        // and given a listener below.
        view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onViewClicked'");
        target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
        view7f0904cb = view;
        // The debouncing listener base class runs doClick for a click but ignores rapid repeat
        // clicks, which guards against one tap on a button such as submit starting its action
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class calls the same method with the clicked view.
                // onViewClicked must therefore tell the sources apart, for example by v.getId(). A
                // new clickable view has to be added both here and in that method's dispatch.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
        target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
        view7f0904c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The views from img1 through rlProject are plain display fields with no handlers, apart
        // from imgdelete1 and rlSelectProject below.
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.imgnext1 = Utils.findRequiredViewAsType(source, R.id.imgnext1, "field 'imgnext1'", ImageView.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgdelete1, "field 'imgdelete1' and method 'onViewClicked'");
        target.imgdelete1 = Utils.castView(view, R.id.imgdelete1, "field 'imgdelete1'", ImageView.class);
        view7f0904af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_select_project, "field 'rlSelectProject' and method 'onViewClicked'");
        target.rlSelectProject = Utils.castView(view, R.id.rl_select_project, "field 'rlSelectProject'", RelativeLayout.class);
        view7f090a0a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.imgnext2 = Utils.findRequiredViewAsType(source, R.id.imgnext2, "field 'imgnext2'", ImageView.class);
        // imgdelete2 is bound only as a field. Unlike imgdelete1, it gets no click listener, so
        // taps on it never reach onViewClicked.
        target.imgdelete2 = Utils.findRequiredViewAsType(source, R.id.imgdelete2, "field 'imgdelete2'", ImageView.class);
        // Clicks on imgNext18 and on tvUserMobile both go to onViewClicked. That method decides
        // from the id what each one does.
        view = Utils.findRequiredView(source, R.id.img_next18, "field 'imgNext18' and method 'onViewClicked'");
        target.imgNext18 = Utils.castView(view, R.id.img_next18, "field 'imgNext18'", ImageView.class);
        view7f09047d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_mobile, "field 'tvUserMobile' and method 'onViewClicked'");
        // Although the field name starts with tv, the view is cast to EditText. The layout entry
        // for tv_user_mobile must be an EditText or a subclass, or the cast fails here.
        target.tvUserMobile = Utils.castView(view, R.id.tv_user_mobile, "field 'tvUserMobile'", EditText.class);
        view7f090ddc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlMobile and imgNext19 are display only. The clickable pieces of this row are imgNext18
        // and tvUserMobile above.
        target.rlMobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'rlMobile'", RelativeLayout.class);
        target.imgNext19 = Utils.findRequiredViewAsType(source, R.id.img_next19, "field 'imgNext19'", ImageView.class);
        // From here to rlAddress, several rows register both a row view and an arrow or text view.
        // A tap on either one reaches onViewClicked, each with its own id.
        view = Utils.findRequiredView(source, R.id.tv_inspect_class, "field 'tvInspectClass' and method 'onViewClicked'");
        target.tvInspectClass = Utils.castView(view, R.id.tv_inspect_class, "field 'tvInspectClass'", TextView.class);
        view7f090c95 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_nativeplace, "field 'rlNativeplace' and method 'onViewClicked'");
        target.rlNativeplace = Utils.castView(view, R.id.rl_nativeplace, "field 'rlNativeplace'", RelativeLayout.class);
        view7f0909ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_next20, "field 'imgNext20' and method 'onViewClicked'");
        target.imgNext20 = Utils.castView(view, R.id.img_next20, "field 'imgNext20'", ImageView.class);
        view7f090480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvUserNation, rlNation and imgNext21 get no listeners, so this row only displays its
        // value.
        target.tvUserNation = Utils.findRequiredViewAsType(source, R.id.tv_user_nation, "field 'tvUserNation'", TextView.class);
        target.rlNation = Utils.findRequiredViewAsType(source, R.id.rl_nation, "field 'rlNation'", RelativeLayout.class);
        target.imgNext21 = Utils.findRequiredViewAsType(source, R.id.img_next21, "field 'imgNext21'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_user_email, "field 'tvUserEmail' and method 'onViewClicked'");
        target.tvUserEmail = Utils.castView(view, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
        view7f090ddb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_email, "field 'rlEmail' and method 'onViewClicked'");
        target.rlEmail = Utils.castView(view, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
        view7f0909f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_next22, "field 'imgNext22' and method 'onViewClicked'");
        target.imgNext22 = Utils.castView(view, R.id.img_next22, "field 'imgNext22'", ImageView.class);
        view7f090482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvUserDegreeOfEducation and rlDegreeOfEducation are display only. Within this block, the
        // only clickable view is the arrow image imgNext23 below.
        target.tvUserDegreeOfEducation = Utils.findRequiredViewAsType(source, R.id.tv_user_degreeOfEducation, "field 'tvUserDegreeOfEducation'", TextView.class);
        target.rlDegreeOfEducation = Utils.findRequiredViewAsType(source, R.id.rl_degreeOfEducation, "field 'rlDegreeOfEducation'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_next23, "field 'imgNext23' and method 'onViewClicked'");
        target.imgNext23 = Utils.castView(view, R.id.img_next23, "field 'imgNext23'", ImageView.class);
        view7f090483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // In the technical-skill row every view is display only. The address row that follows is
        // clickable through both tvUserAddress and rlAddress.
        target.tvUserTechnicalSkill = Utils.findRequiredViewAsType(source, R.id.tv_user_technicalSkill, "field 'tvUserTechnicalSkill'", TextView.class);
        target.rlTechnicalSkill = Utils.findRequiredViewAsType(source, R.id.rl_technicalSkill, "field 'rlTechnicalSkill'", RelativeLayout.class);
        target.imgNext24 = Utils.findRequiredViewAsType(source, R.id.img_next24, "field 'imgNext24'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress' and method 'onViewClicked'");
        target.tvUserAddress = Utils.castView(view, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
        view7f090dd9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        view7f0909e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These are the question text, the detail input and its container. etQuestionDetail is an
        // EditText the activity can read, but no click handling is attached to it.
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.etQuestionDetail = Utils.findRequiredViewAsType(source, R.id.et_question_detail, "field 'etQuestionDetail'", EditText.class);
        target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", LinearLayout.class);
        // The camera icon and the submit button send their clicks through the same shared handler
        // as every other clickable view.
        view = Utils.findRequiredView(source, R.id.ic_camera, "field 'icCamera' and method 'onViewClicked'");
        target.icCamera = Utils.castView(view, R.id.ic_camera, "field 'icCamera'", ImageView.class);
        view7f0903ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        view7f090af1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These fields are display only, including both RecyclerViews. Their adapters and item
        // clicks are handled outside this binding.
        target.tvBasicInfo = Utils.findRequiredViewAsType(source, R.id.tv_basic_info, "field 'tvBasicInfo'", TextView.class);
        target.iconBasicDown = Utils.findRequiredViewAsType(source, R.id.icon_basic_down, "field 'iconBasicDown'", ImageView.class);
        target.iconDetailDown = Utils.findRequiredViewAsType(source, R.id.icon_detail_down, "field 'iconDetailDown'", ImageView.class);
        target.listChannelRecycler = Utils.findRequiredViewAsType(source, R.id.list_channel_recycler, "field 'listChannelRecycler'", RecyclerView.class);
        target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
        target.repairRecyclerView = Utils.findRequiredViewAsType(source, R.id.repair_recyclerView, "field 'repairRecyclerView'", RecyclerView.class);
        target.tvRecordName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tvRecordName'", TextView.class);
        target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
        // rlSelectCompany and ivAddDetail are the last views that get both a field and a listener.
        view = Utils.findRequiredView(source, R.id.rl_select_company, "field 'rlSelectCompany' and method 'onViewClicked'");
        target.rlSelectCompany = Utils.castView(view, R.id.rl_select_company, "field 'rlSelectCompany'", RelativeLayout.class);
        view7f090a07 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_detail, "field 'ivAddDetail' and method 'onViewClicked'");
        target.ivAddDetail = Utils.castView(view, R.id.iv_add_detail, "field 'ivAddDetail'", ImageView.class);
        view7f09057b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Here the field names do not follow the ids. mManager comes from tv_project_manager,
        // managerlayout from rl_manager_project and mManagerTitle from tvmanager, so a search by
        // id will not find these fields by name.
        target.mManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'mManager'", TextView.class);
        target.managerlayout = Utils.findRequiredViewAsType(source, R.id.rl_manager_project, "field 'managerlayout'", LinearLayout.class);
        target.mManagerTitle = Utils.findRequiredViewAsType(source, R.id.tvmanager, "field 'mManagerTitle'", TextView.class);
        target.llAssessment = Utils.findRequiredViewAsType(source, R.id.ll_assessment_criteria, "field 'llAssessment'", LinearLayout.class);
        // llZerenren, mZeRenRenTv and rlContiue are display fields. The clickable zerenren row is
        // the separate rl_zerenren view below.
        target.llZerenren = Utils.findRequiredViewAsType(source,R.id.ll_zerenren,"field 'llZerenren'",LinearLayout.class);
        target.mZeRenRenTv = Utils.findRequiredViewAsType(source,R.id.tv_user_zerenren,"field 'mZeRenRenTv'",TextView.class);
        target.rlContiue = Utils.findRequiredViewAsType(source,R.id.rlContiue,"field 'rlContiue'",RelativeLayout.class);
        // No activity field receives this view. It is kept only in view7f090a16, so that unbind()
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.rl_zerenren, "method 'onViewClicked'");
        view7f090a16 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_back is bound the same way as rl_zerenren: listener only, with the view kept in
        // view7f0900ff for cleanup.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view7f0900ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up. It must follow a successful construction,
     * because each stored view is dereferenced without a null check, and it may be called once
     * only.
     */
    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the fields can still be nulled
        // through the local after this.target is set to null.
        CheckOrderNewActivity target = this.target;
        // A second unbind() call reaches this point with target already null and fails with
        // IllegalStateException instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every activity view field drops the activity's references to the view tree.
        // After this, any activity code that uses these fields will meet null.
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
        target.rlContiue = null;

        // Each listener is an anonymous class that captures target, so a view that outlived the
        // activity would keep the activity reachable through its listener. Setting the listener to
        // null and then dropping the view reference breaks that link.
        view7f0904cb.setOnClickListener(null);
        view7f0904cb = null;
        view7f0904c3.setOnClickListener(null);
        view7f0904c3 = null;
        view7f0904af.setOnClickListener(null);
        view7f0904af = null;
        view7f090a0a.setOnClickListener(null);
        view7f090a0a = null;
        view7f09047d.setOnClickListener(null);
        view7f09047d = null;
        view7f090ddc.setOnClickListener(null);
        view7f090ddc = null;
        view7f090c95.setOnClickListener(null);
        view7f090c95 = null;
        view7f0909ff.setOnClickListener(null);
        view7f0909ff = null;
        view7f090480.setOnClickListener(null);
        view7f090480 = null;
        view7f090ddb.setOnClickListener(null);
        view7f090ddb = null;
        view7f0909f4.setOnClickListener(null);
        view7f0909f4 = null;
        view7f090482.setOnClickListener(null);
        view7f090482 = null;
        view7f090483.setOnClickListener(null);
        view7f090483 = null;
        view7f090dd9.setOnClickListener(null);
        view7f090dd9 = null;
        view7f0909e5.setOnClickListener(null);
        view7f0909e5 = null;
        view7f0903ff.setOnClickListener(null);
        view7f0903ff = null;
        view7f090af1.setOnClickListener(null);
        view7f090af1 = null;
        view7f090a07.setOnClickListener(null);
        view7f090a07 = null;
        view7f09057b.setOnClickListener(null);
        view7f09057b = null;
        // The last two views, rl_zerenren and btn_back, are cleaned up here like the others, even
        // though the activity had no field for them.
        view7f090a16.setOnClickListener(null);
        view7f090a16 = null;
        view7f0900ff.setOnClickListener(null);
        view7f0900ff = null;
    }
}
