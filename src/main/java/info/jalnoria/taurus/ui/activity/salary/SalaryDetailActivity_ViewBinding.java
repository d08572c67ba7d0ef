/*
 * Connects SalaryDetailActivity's bound fields to views found in a source view and routes clicks
 * on four of them to onViewClicked. Each lookup goes through ButterKnife's Utils, which throws
 * with the quoted field description when an id is missing or a view has the wrong type. As a
 * result, a mismatch between layout and fields fails at bind time rather than as a null later. The
 * four clickable views are also kept in their own fields so unbind can detach their listeners.
 * unbind undoes all of this once: it nulls each field, clears the listeners and refuses a second
 * call.
 */
package info.jalnoria.taurus.ui.activity.salary;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.CircleImageView;

/**
 * Activity ButterKnife 映射类
 */
public class SalaryDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private SalaryDetailActivity target;

    /**
     * The four views that get click listeners, held only so unbind can remove those listeners
     * again.
     */
    private View view2131297475;
    private View view2131299553;
    private View view2131296536;
    private View view2131296513;

    public SalaryDetailActivity_ViewBinding(SalaryDetailActivity target) {
        // The single-argument form searches the whole window's decor view, so any id in the
        // activity's content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public SalaryDetailActivity_ViewBinding(final SalaryDetailActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is looked up once, cast into the field
        // and then given a listener. The description names both uses, so a missing id reports
        // which binding failed.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
        target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
        view2131297475 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click has been
        // released on the next main-thread pass. It then forwards the view to onViewClicked, which
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain fields use findRequiredViewAsType, which finds and casts in one step and keeps no
        // separate view reference.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.myAvatarImg = Utils.findRequiredViewAsType(source, R.id.my_avatar_img, "field 'myAvatarImg'", CircleImageView.class);
        target.myNameTv = Utils.findRequiredViewAsType(source, R.id.my_name_tv, "field 'myNameTv'", TextView.class);
        target.myCommitTv = Utils.findRequiredViewAsType(source, R.id.my_commit_tv, "field 'myCommitTv'", TextView.class);
        target.loginedLay = Utils.findRequiredViewAsType(source, R.id.logined_lay, "field 'loginedLay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_month_sel, "field 'tvMonthSel' and method 'onViewClicked'");
        target.tvMonthSel = Utils.castView(view, R.id.tv_month_sel, "field 'tvMonthSel'", TextView.class);
        view2131299553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myLl = Utils.findRequiredViewAsType(source, R.id.my_ll, "field 'myLl'", LinearLayout.class);
        target.myHouseTv = Utils.findRequiredViewAsType(source, R.id.my_house_tv, "field 'myHouseTv'", TextView.class);
        target.myHouseTitle = Utils.findRequiredViewAsType(source, R.id.my_house_title, "field 'myHouseTitle'", BGABadgeTextView.class);
        target.myHouse = Utils.findRequiredViewAsType(source, R.id.my_house, "field 'myHouse'", LinearLayout.class);
        target.myMoneybagTv = Utils.findRequiredViewAsType(source, R.id.my_moneybag_tv, "field 'myMoneybagTv'", TextView.class);
        target.myMoneybagTitle = Utils.findRequiredViewAsType(source, R.id.my_moneybag_title, "field 'myMoneybagTitle'", BGABadgeTextView.class);
        target.myMoneybag = Utils.findRequiredViewAsType(source, R.id.my_moneybag, "field 'myMoneybag'", LinearLayout.class);
        target.myBillsTv = Utils.findRequiredViewAsType(source, R.id.my_bills_tv, "field 'myBillsTv'", TextView.class);
        target.myBillsTitle = Utils.findRequiredViewAsType(source, R.id.my_bills_title, "field 'myBillsTitle'", BGABadgeTextView.class);
        target.myBills = Utils.findRequiredViewAsType(source, R.id.my_bills, "field 'myBills'", LinearLayout.class);
        target.myMsgTv = Utils.findRequiredViewAsType(source, R.id.my_msg_tv, "field 'myMsgTv'", TextView.class);
        target.myMsgTitle = Utils.findRequiredViewAsType(source, R.id.my_msg_title, "field 'myMsgTitle'", BGABadgeTextView.class);
        target.myMsg = Utils.findRequiredViewAsType(source, R.id.my_msg, "field 'myMsg'", LinearLayout.class);
        target.salaInfo = Utils.findRequiredViewAsType(source, R.id.sala_info, "field 'salaInfo'", RecyclerView.class);
        // btnQuestion is wired to onViewClicked like the other clickable views, so the activity's
        // switch decides what a tap on it does.
        view = Utils.findRequiredView(source, R.id.btn_question, "field 'btnQuestion' and method 'onViewClicked'");
        target.btnQuestion = Utils.castView(view, R.id.btn_question, "field 'btnQuestion'", Button.class);
        view2131296536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view2131296513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SalaryDetailActivity target = this.target;
        // target is cleared before anything else, so a second unbind fails with this exception
        // instead of working on the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity drop its references to this layout's views.
        target.includeHeadGoback = null;
        target.tvTitle = null;
        target.myAvatarImg = null;
        target.myNameTv = null;
        target.myCommitTv = null;
        target.loginedLay = null;
        target.tvMonthSel = null;
        target.myLl = null;
        target.myHouseTv = null;
        target.myHouseTitle = null;
        target.myHouse = null;
        target.myMoneybagTv = null;
        target.myMoneybagTitle = null;
        target.myMoneybag = null;
        target.myBillsTv = null;
        target.myBillsTitle = null;
        target.myBills = null;
        target.myMsgTv = null;
        target.myMsgTitle = null;
        target.myMsg = null;
        target.salaInfo = null;
        target.btnQuestion = null;
        target.btnConfirm = null;

        // Listeners are removed because each anonymous listener holds the activity. Without this,
        // a view kept elsewhere would keep the activity alive.
        view2131297475.setOnClickListener(null);
        view2131297475 = null;
        view2131299553.setOnClickListener(null);
        view2131299553 = null;
        view2131296536.setOnClickListener(null);
        view2131296536 = null;
        view2131296513.setOnClickListener(null);
        view2131296513 = null;
    }
}
