/*
 * Connects a UserInfoPickActivity to the views of its layout, and later releases them. The
 * constructor finds each required view by resource id, casts it to the declared widget type and
 * stores it in a field of the activity. Thirteen of those views also get a debouncing click
 * listener that forwards to the activity's single onClick(View). This object keeps those thirteen
 * views in its own fields, so unbind can remove their listeners after it has cleared the
 * activity's fields. Bind only after the layout is set, and call unbind no more than once.
 */
package info.jalnoria.taurus.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

/**
 * Holds the activity it filled in and the clickable views, so the binding object, not the
 * activity, removes the listeners it installed.
 */
public class UserInfoPickActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, and that null marks the
     * bindings as already cleared.
     */
    private UserInfoPickActivity target;

    /**
     * Each of these thirteen fields keeps a view that received a click listener. They are kept
     * apart from the activity's fields because unbind nulls those first and still needs these
     * views to remove the listeners.
     */
    private View headRightClick;
    private View rlIdClick;
    private View rlEduClick;
    private View headGobackClick;
    private View rlStudyClick;
    private View rlWorkClick;
    private View rlHomeClick;
    private View img19Click;
    private View img20Click;
    private View img22Click;
    private View img26Click;
    private View img27Click;
    private View img28Click;

    /**
     * Uses the window's decor view as the search root, so the activity must already have set its
     * content view; otherwise the first required lookup finds nothing and throws.
     */
    public UserInfoPickActivity_ViewBinding(UserInfoPickActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any given root view. Lookups run in a fixed order; if one throws because a
     * view is missing or has the wrong type, the fields and listeners set before it stay in place
     * and nothing after it is bound.
     */
    public UserInfoPickActivity_ViewBinding(final UserInfoPickActivity target, View source) {
        // Stored before any lookup so that unbind knows which activity to clear.
        this.target = target;

        // findRequiredViewAsType does the lookup and the type check in one call; the quoted
        // description is used only in the exception message when the id is absent or the view is
        // not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'tvTitle'", TextView.class);
        View view;
        // For views that also take a click, the lookup and the cast are split, so the same View
        // reference can be cast into the activity field and also kept here for the listener.
        view = Utils.findRequiredView(source, R.id.include_head_right, "field 'tvRight' and method 'onClick'");
        // castView throws an IllegalStateException naming the field if the layout holds a
        // different widget class under this id.
        target.tvRight = Utils.castView(view, R.id.include_head_right, "field 'tvRight'", TextView.class);
        headRightClick = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until the current click has been handled and the main thread has reset it, so a rapid
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound click lands in this one onClick method, so the activity must tell
                // the sources apart from p0, the clicked view. A new clickable view added here
                // needs matching handling there.
                target.onClick(p0);
            }
        });
        // Same pattern for the rl_id row: an activity field, a kept reference for unbind, and a
        // forwarded click.
        view = Utils.findRequiredView(source, R.id.rl_id, "field 'rlID' and method 'onClick'");
        target.rlID = Utils.castView(view, R.id.rl_id, "field 'rlID'", RelativeLayout.class);
        rlIdClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The rl_edu row follows the same three steps; its label tvEdu is bound near the end
        // without a listener.
        view = Utils.findRequiredView(source, R.id.rl_edu, "field 'rlEdu' and method 'onClick'");
        target.rlEdu = Utils.castView(view, R.id.rl_edu, "field 'rlEdu'", RelativeLayout.class);
        rlEduClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no listener are only looked up and cast; unbind nulls them and has nothing
        // else to undo.
        target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
        // The back control is a LinearLayout rather than a button, yet it gets the same forwarded
        // click as the header's right-hand TextView.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
        target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
        headGobackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // None of the rows or images in this run gets a listener in this class, so this binding
        // sends no taps on them to onClick.
        target.imgNext9 = Utils.findRequiredViewAsType(source, R.id.img_next9, "field 'imgNext9'", ImageView.class);
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        target.imgNext8 = Utils.findRequiredViewAsType(source, R.id.img_next8, "field 'imgNext8'", ImageView.class);
        target.rlNo = Utils.findRequiredViewAsType(source, R.id.rl_no, "field 'rlNo'", RelativeLayout.class);
        target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
        target.imgNext2 = Utils.findRequiredViewAsType(source, R.id.img_next2, "field 'imgNext2'", ImageView.class);
        target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
        target.imgNext3 = Utils.findRequiredViewAsType(source, R.id.img_next3, "field 'imgNext3'", ImageView.class);
        target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
        target.imgNext4 = Utils.findRequiredViewAsType(source, R.id.img_next4, "field 'imgNext4'", ImageView.class);
        target.imgBank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'imgBank'", ImageView.class);
        target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
        target.imgNext7 = Utils.findRequiredViewAsType(source, R.id.img_next7, "field 'imgNext7'", ImageView.class);
        // Value fields such as the bank number and the emergency contact are cast to EditText,
        // while other labels use TextView. If the layout changes the widget class, the class here
        // must change too, or castView throws.
        target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tvBankNo'", EditText.class);
        target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
        target.imgNext10 = Utils.findRequiredViewAsType(source, R.id.img_next10, "field 'imgNext10'", ImageView.class);
        target.tvEmergencyName = Utils.findRequiredViewAsType(source, R.id.tv_emergency_name, "field 'tvEmergencyName'", EditText.class);
        target.rlEmName = Utils.findRequiredViewAsType(source, R.id.rl_em_name, "field 'rlEmName'", RelativeLayout.class);
        target.imgNext6 = Utils.findRequiredViewAsType(source, R.id.img_next6, "field 'imgNext6'", ImageView.class);
        target.tvEmergencyMobile = Utils.findRequiredViewAsType(source, R.id.tv_emergency_mobile, "field 'tvEmergencyMobile'", EditText.class);
        target.rlEmTel = Utils.findRequiredViewAsType(source, R.id.rl_em_tel, "field 'rlEmTel'", RelativeLayout.class);
        target.imgNext5 = Utils.findRequiredViewAsType(source, R.id.img_next5, "field 'imgNext5'", ImageView.class);
        target.imgNext12 = Utils.findRequiredViewAsType(source, R.id.img_next12, "field 'imgNext12'", ImageView.class);
        target.tvStudyList = Utils.findRequiredViewAsType(source, R.id.tv_study_list, "field 'tvStudyList'", TextView.class);
        // The study, work and home rows are clickable containers, but their list labels just above
        // each row are bound without listeners.
        view = Utils.findRequiredView(source, R.id.rl_study, "field 'rlStudy' and method 'onClick'");
        target.rlStudy = Utils.castView(view, R.id.rl_study, "field 'rlStudy'", RelativeLayout.class);
        rlStudyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgNext13 = Utils.findRequiredViewAsType(source, R.id.img_next13, "field 'imgNext13'", ImageView.class);
        target.tvWorkList = Utils.findRequiredViewAsType(source, R.id.tv_work_list, "field 'tvWorkList'", TextView.class);
        // Work row: a clickable RelativeLayout wired the same way as the study row.
        view = Utils.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onClick'");
        target.rlWork = Utils.castView(view, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
        rlWorkClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgNext14 = Utils.findRequiredViewAsType(source, R.id.img_next14, "field 'imgNext14'", ImageView.class);
        target.tvHomeList = Utils.findRequiredViewAsType(source, R.id.tv_home_list, "field 'tvHomeList'", TextView.class);
        // Home row: same wiring; its kept reference is rlHomeClick.
        view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onClick'");
        target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
        rlHomeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgNext18 = Utils.findRequiredViewAsType(source, R.id.img_next18, "field 'imgNext18'", ImageView.class);
        // The mobile number is an EditText, and its row rl_mobile is bound without a listener.
        target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", EditText.class);
        target.rlMobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'rlMobile'", RelativeLayout.class);
        // The click goes on the arrow image img_next19, not on the row bound just before it, so
        // only a tap on the image reaches onClick. Images 20, 22, 26, 27 and 28 below follow the
        // same pattern.
        view = Utils.findRequiredView(source, R.id.img_next19, "field 'imgNext19' and method 'onClick'");
        target.imgNext19 = Utils.castView(view, R.id.img_next19, "field 'imgNext19'", ImageView.class);
        img19Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvUserNativeplace = Utils.findRequiredViewAsType(source, R.id.tv_user_nativeplace, "field 'tvUserNativeplace'", TextView.class);
        target.rlNativeplace = Utils.findRequiredViewAsType(source, R.id.rl_nativeplace, "field 'rlNativeplace'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_next20, "field 'imgNext20' and method 'onClick'");
        target.imgNext20 = Utils.castView(view, R.id.img_next20, "field 'imgNext20'", ImageView.class);
        img20Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvUserNation = Utils.findRequiredViewAsType(source, R.id.tv_user_nation, "field 'tvUserNation'", TextView.class);
        target.rlNation = Utils.findRequiredViewAsType(source, R.id.rl_nation, "field 'rlNation'", RelativeLayout.class);
        target.imgNext21 = Utils.findRequiredViewAsType(source, R.id.img_next21, "field 'imgNext21'", ImageView.class);
        target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", EditText.class);
        target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
        // Clickable image next to the email row; the email field itself is a plain EditText with
        // no listener.
        view = Utils.findRequiredView(source, R.id.img_next22, "field 'imgNext22' and method 'onClick'");
        target.imgNext22 = Utils.castView(view, R.id.img_next22, "field 'imgNext22'", ImageView.class);
        img22Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here several profile values, such as education degree, skill and addresses, are
        // EditText fields. Only some of them have a clickable image next to them.
        target.tvUserDegreeOfEducation = Utils.findRequiredViewAsType(source, R.id.tv_user_degreeOfEducation, "field 'tvUserDegreeOfEducation'", EditText.class);
        target.rlDegreeOfEducation = Utils.findRequiredViewAsType(source, R.id.rl_degreeOfEducation, "field 'rlDegreeOfEducation'", RelativeLayout.class);
        target.imgNext23 = Utils.findRequiredViewAsType(source, R.id.img_next23, "field 'imgNext23'", ImageView.class);
        target.tvUserTechnicalSkill = Utils.findRequiredViewAsType(source, R.id.tv_user_technicalSkill, "field 'tvUserTechnicalSkill'", EditText.class);
        target.rlTechnicalSkill = Utils.findRequiredViewAsType(source, R.id.rl_technicalSkill, "field 'rlTechnicalSkill'", RelativeLayout.class);
        target.imgNext24 = Utils.findRequiredViewAsType(source, R.id.img_next24, "field 'imgNext24'", ImageView.class);
        target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", EditText.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.imgNext25 = Utils.findRequiredViewAsType(source, R.id.img_next25, "field 'imgNext25'", ImageView.class);
        target.tvUserPermanentAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_permanentAddress, "field 'tvUserPermanentAddress'", EditText.class);
        target.rlPermanentAddress = Utils.findRequiredViewAsType(source, R.id.rl_permanentAddress, "field 'rlPermanentAddress'", RelativeLayout.class);
        // Clickable image next to the permanent address row.
        view = Utils.findRequiredView(source, R.id.img_next26, "field 'imgNext26' and method 'onClick'");
        target.imgNext26 = Utils.castView(view, R.id.img_next26, "field 'imgNext26'", ImageView.class);
        img26Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPoliticalAffiliation = Utils.findRequiredViewAsType(source, R.id.tv_politicalAffiliation, "field 'tvPoliticalAffiliation'", EditText.class);
        target.rlPoliticalAffiliation = Utils.findRequiredViewAsType(source, R.id.rl_politicalAffiliation, "field 'rlPoliticalAffiliation'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_next27, "field 'imgNext27' and method 'onClick'");
        target.imgNext27 = Utils.castView(view, R.id.img_next27, "field 'imgNext27'", ImageView.class);
        img27Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvMaritalStatus and tvProvidentFundNo are both bound before rlMaritalStatus. The order
        // changes nothing except which missing view is reported first.
        target.tvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tv_maritalStatus, "field 'tvMaritalStatus'", EditText.class);
        target.tvProvidentFundNo = Utils.findRequiredViewAsType(source, R.id.tv_providentFundNo, "field 'tvProvidentFundNo'", EditText.class);
        target.rlMaritalStatus = Utils.findRequiredViewAsType(source, R.id.rl_maritalStatus, "field 'rlMaritalStatus'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_next28, "field 'imgNext28' and method 'onClick'");
        target.imgNext28 = Utils.castView(view, R.id.img_next28, "field 'imgNext28'", ImageView.class);
        img28Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Child count and certificate are bound without listeners; imgNext29 between them is not
        // clickable here, unlike imgNext28.
        target.tvChildNum = Utils.findRequiredViewAsType(source, R.id.tv_childNum, "field 'tvChildNum'", EditText.class);
        target.rlChildNum = Utils.findRequiredViewAsType(source, R.id.rl_childNum, "field 'rlChildNum'", RelativeLayout.class);
        target.imgNext29 = Utils.findRequiredViewAsType(source, R.id.img_next29, "field 'imgNext29'", ImageView.class);
        target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tvCertificate'", EditText.class);
        target.rlCertificate = Utils.findRequiredViewAsType(source, R.id.rl_certificate, "field 'rlCertificate'", RelativeLayout.class);
        // banktitle keeps its id and field name identical, unlike the *_num labels that follow.
        target.banktitle = Utils.findRequiredViewAsType(source, R.id.banktitle, "field 'banktitle'", TextView.class);
        // Field name and id differ here. tvName comes from tv_name_num, and tvNo, tvIdCard,
        // tvBirthday, tvSex, etArea and tvEdu likewise come from the matching *_num ids, so a
        // search of the layout by field name will not find them.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_num, "field 'tvName'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no_num, "field 'tvNo'", TextView.class);
        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'tvIdCard'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday_num, "field 'tvBirthday'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex_num, "field 'tvSex'", TextView.class);
        // etArea is an EditText, while its neighbours in this group are TextViews.
        target.etArea = Utils.findRequiredViewAsType(source, R.id.tv_area_num, "field 'etArea'", EditText.class);
        target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu_num, "field 'tvEdu'", TextView.class);
        // Last lookup; this id uses the same camel-case spelling as the field, not the underscore
        // style of the others.
        target.tvWarningTips = Utils.findRequiredViewAsType(source, R.id.tvWarningTips, "field 'tvWarningTips'", TextView.class);
    }

    /**
     * Clears everything the constructor set. Call it at most once per binding object.
     */
    @Override
    public void unbind() {
        UserInfoPickActivity target = this.target;
        // A second call finds target already null and throws here, before it could touch the kept
        // click views, which are null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so the object counts as unbound even if a later step
        // throws.
        this.target = null;

        // Nulling the activity's view fields drops its references into the view tree; code that
        // reads these fields after unbind gets null.
        target.tvTitle = null;
        target.tvRight = null;
        target.rlID = null;
        target.rlEdu = null;
        target.includeHeadProgress = null;
        target.includeHeadGoback = null;
        target.imgNext9 = null;
        target.rlName = null;
        target.imgNext8 = null;
        target.rlNo = null;
        target.imgNext = null;
        target.imgNext2 = null;
        target.rlBirthday = null;
        target.imgNext3 = null;
        target.rlSex = null;
        target.imgNext4 = null;
        target.imgBank = null;
        target.rlArea = null;
        target.imgNext7 = null;
        target.tvBankNo = null;
        target.rlBank = null;
        target.imgNext10 = null;
        target.tvEmergencyName = null;
        target.rlEmName = null;
        target.imgNext6 = null;
        target.tvEmergencyMobile = null;
        target.rlEmTel = null;
        target.imgNext5 = null;
        target.imgNext12 = null;
        target.tvStudyList = null;
        target.rlStudy = null;
        target.imgNext13 = null;
        target.tvWorkList = null;
        target.rlWork = null;
        target.imgNext14 = null;
        target.tvHomeList = null;
        target.rlHome = null;
        target.imgNext18 = null;
        target.tvUserMobile = null;
        target.rlMobile = null;
        target.imgNext19 = null;
        target.tvUserNativeplace = null;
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
        target.imgNext25 = null;
        target.tvUserPermanentAddress = null;
        target.rlPermanentAddress = null;
        target.imgNext26 = null;
        target.tvPoliticalAffiliation = null;
        target.rlPoliticalAffiliation = null;
        target.imgNext27 = null;
        target.tvMaritalStatus = null;
        target.tvProvidentFundNo = null;
        target.rlMaritalStatus = null;
        target.imgNext28 = null;
        target.tvChildNum = null;
        target.rlChildNum = null;
        target.imgNext29 = null;
        target.tvCertificate = null;
        target.rlCertificate = null;
        target.banktitle = null;
        target.tvName = null;
        target.tvNo = null;
        target.tvIdCard = null;
        target.tvBirthday = null;
        target.tvSex = null;
        target.etArea = null;
        target.tvEdu = null;
        target.tvWarningTips = null;

        // Removing each listener drops the view's reference to the anonymous listener, which
        // captures target; then the kept reference is dropped. These thirteen pairs must match the
        // thirteen listeners set in the constructor.
        headRightClick.setOnClickListener(null);
        headRightClick = null;
        rlIdClick.setOnClickListener(null);
        rlIdClick = null;
        rlEduClick.setOnClickListener(null);
        rlEduClick = null;
        headGobackClick.setOnClickListener(null);
        headGobackClick = null;
        rlStudyClick.setOnClickListener(null);
        rlStudyClick = null;
        rlWorkClick.setOnClickListener(null);
        rlWorkClick = null;
        rlHomeClick.setOnClickListener(null);
        rlHomeClick = null;
        img19Click.setOnClickListener(null);
        img19Click = null;
        img20Click.setOnClickListener(null);
        img20Click = null;
        img22Click.setOnClickListener(null);
        img22Click = null;
        img26Click.setOnClickListener(null);
        img26Click = null;
        img27Click.setOnClickListener(null);
        img27Click = null;
        // Last pair; a click view added to the constructor needs its own pair here, or its
        // listener stays attached after unbind.
        img28Click.setOnClickListener(null);
        img28Click = null;
    }
}
