/*
 * Binds the form for adding or confirming an inspection exception to the activity. The form has
 * group and area labels, result and radio-group choices, two image lists, an explanation box,
 * rectification-period and attribution sections, a confirm button and the header. The constructor
 * resolves 32 fields under a root view and wires four debounced tap targets. The back container
 * calls backGo, while the confirm button and the two selector rows call onClick with the tapped
 * view, so the activity has to tell them apart by ID. unbind clears all 32 fields and removes the
 * four listeners, and it may run at most once.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class InspectionAddExceActivity_ViewBinding implements Unbinder {

    private InspectionAddExceActivity target;

    /**
     * Four views keep listeners. The last two have no field on the activity, so these references
     * are the only way unbind can detach them.
     */
    private View includeHeadGobackView;
    private View buttonConfirmView;
    private View llSelectAbGroupView;
    private View llRectificationPeriodView;

    public InspectionAddExceActivity_ViewBinding(InspectionAddExceActivity target) {
        // Looks up views in the window's decor view, which exists only once the activity has set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    public InspectionAddExceActivity_ViewBinding(final InspectionAddExceActivity target, View source) {
        this.target = target;

        target.myTvGroup = Utils.findRequiredViewAsType(source, R.id.my_tv_group, "field 'myTvGroup'", TextView.class);
        // The quoted string names the target field for the error message only; the lookup itself
        // uses the ID my_abnormal_group.
        target.myAbTvGroup = Utils.findRequiredViewAsType(source, R.id.my_abnormal_group, "field 'myAbTvGroup'", TextView.class);
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
        target.llSelectGroup = Utils.findRequiredViewAsType(source, R.id.ll_select_group, "field 'llSelectGroup'", LinearLayout.class);
        target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
        target.imgArrowClick = Utils.findRequiredViewAsType(source, R.id.img_arrow_click, "field 'imgArrowClick'", ImageView.class);
        target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
        // Bound as a plain field with no listener, so taps on the header's right text reach no
        // handler through this binding.
        target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
        target.txtResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
        target.ResultLl = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'ResultLl'", LinearLayout.class);
        target.ll_area = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'll_area'", LinearLayout.class);
        target.myAbnormalArea = Utils.findRequiredViewAsType(source, R.id.my_abnormal_area, "field 'myAbnormalArea'", TextView.class);
        View view;
        // Only backGo is attached to the back container, so onClick never receives this view here.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'backGo'");
        target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
        includeHeadGobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backGo();
            }
        });
        // Two separate RecyclerViews with distinct IDs are stored, so each list can get its own
        // adapter without confusing the two.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mConfirmimglist = Utils.findRequiredViewAsType(source, R.id.confirm_imglist, "field 'mConfirmimglist'", RecyclerView.class);
        target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", RadioButton.class);
        target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", RadioButton.class);
        // The yes/no buttons and their RadioGroup are bound separately; reading detailStatus gives
        // the checked ID, while yes and no give direct access to each button.
        target.detailStatus = Utils.findRequiredViewAsType(source, R.id.detail_status, "field 'detailStatus'", RadioGroup.class);
        // The confirm button needs both a typed field and a listener, so the raw view is looked up
        // first and then cast.
        view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onClick'");
        target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
        buttonConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as EditText, so castView throws if the layout gives txt_explain a non-editable
        // view.
        target.mTxtExplain = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'mTxtExplain'", EditText.class);
        target.confirmyes = Utils.findRequiredViewAsType(source, R.id.confirmyes, "field 'confirmyes'", RadioButton.class);
        target.confirmno = Utils.findRequiredViewAsType(source, R.id.confirmno, "field 'confirmno'", RadioButton.class);
        target.confirmStatus = Utils.findRequiredViewAsType(source, R.id.confirm_status, "field 'confirmStatus'", RadioGroup.class);
        target.confirmLl = Utils.findRequiredViewAsType(source, R.id.confirm_ll, "field 'confirmLl'", LinearLayout.class);
        target.startOrderLl = Utils.findRequiredViewAsType(source, R.id.ll_start_order, "field 'startOrderLl'", LinearLayout.class);
        target.ll_button_confirm = Utils.findRequiredViewAsType(source, R.id.ll_button_confirm, "field 'll_button_confirm'", LinearLayout.class);
        target.myArea = Utils.findRequiredViewAsType(source, R.id.area_tip_title, "field 'myArea'", TextView.class);
        target.myExplain = Utils.findRequiredViewAsType(source, R.id.explain_title, "field 'myExplain'", TextView.class);
        target.myPicture = Utils.findRequiredViewAsType(source, R.id.picture_title, "field 'myPicture'", TextView.class);
        target.myProblemAttribution = Utils.findRequiredViewAsType(source, R.id.problem_attribution_layout, "field 'myProblemAttribution'", LinearLayout.class);
        target.myRectificationPeriod = Utils.findRequiredViewAsType(source, R.id.rectification_period_layout, "field 'myRectificationPeriod'", LinearLayout.class);
        target.myRectificationPeriodTv = Utils.findRequiredViewAsType(source, R.id.my_rectification_period, "field 'myRectificationPeriodTv'", TextView.class);
        // This row only needs a tap handler, so no target field is set; the lookup still throws if
        // the ID is absent.
        view = Utils.findRequiredView(source, R.id.ll_select_ab_group, "method 'onClick'");
        llSelectAbGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Shares onClick with the confirm button and the group row, so onClick must branch on the
        // ID of p0 to tell the three apart.
        view = Utils.findRequiredView(source, R.id.ll_rectification_period, "method 'onClick'");
        llRectificationPeriodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InspectionAddExceActivity target = this.target;
        // A second unbind throws here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTvGroup = null;
        target.myAbTvGroup = null;
        target.imgArrow = null;
        target.llSelectGroup = null;
        target.includeHeadTitle = null;
        target.imgArrowClick = null;
        target.includeHeadProgress = null;
        target.includeHeadRight = null;
        target.txtResult = null;
        target.ResultLl = null;
        target.ll_area = null;
        target.myAbnormalArea = null;
        target.includeHeadGoback = null;
        target.mRecyclerView = null;
        target.mConfirmimglist = null;
        target.yes = null;
        target.no = null;
        target.detailStatus = null;
        target.buttonConfirm = null;
        target.mTxtExplain = null;
        target.confirmyes = null;
        target.confirmno = null;
        target.confirmStatus = null;
        target.confirmLl = null;
        target.startOrderLl = null;
        target.ll_button_confirm = null;
        target.myArea = null;
        target.myExplain = null;
        target.myPicture = null;
        target.myProblemAttribution = null;
        target.myRectificationPeriod = null;
        target.myRectificationPeriodTv = null;

        // Each listener is removed before its reference is nulled, so no click handler that
        // captures the target stays on a live view.
        includeHeadGobackView.setOnClickListener(null);
        includeHeadGobackView = null;
        buttonConfirmView.setOnClickListener(null);
        buttonConfirmView = null;
        llSelectAbGroupView.setOnClickListener(null);
        llSelectAbGroupView = null;
        llRectificationPeriodView.setOnClickListener(null);
        llRectificationPeriodView = null;
    }
}
