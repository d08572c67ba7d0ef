/*
 * Connects the views of an approval status screen for a contract to the fields of
 * ApproveContractStatusActivity and sends clicks on five of those views to its single onClick
 * method. The constructor looks up every view by id under a root view, casts it to the field's
 * type and stores it on the activity. For the five clickable views it also attaches a debouncing
 * listener and keeps the view in a field of its own. unbind undoes both steps: it clears the
 * activity's fields, detaches those listeners and then forbids a second call.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ApproveContractStatusActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses null here to detect that
   * bindings were already cleared.
   */
  private ApproveContractStatusActivity target;

  /**
   * Each of these five fields keeps a view that got a click listener, so unbind can detach it
   * later; only the one stored here also has a field on the activity (BtnAddsignature).
   */
  private View view7f0900f9;

  private View view7f0904c3;

  private View view7f09011a;

  private View view7f0900fb;

  private View view7f090129;

  public ApproveContractStatusActivity_ViewBinding(ApproveContractStatusActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call finds the id under source and casts the result to the given
   * class; a missing view or a wrong type throws IllegalStateException, and the quoted description
   * names the field in the message.
   */
  public ApproveContractStatusActivity_ViewBinding(final ApproveContractStatusActivity target,
      View source) {
    this.target = target;

    // Temporary reused for each view that needs a click listener, so the view is found once and
    // then both cast and wired.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.etPapersNum = Utils.findRequiredViewAsType(source, R.id.tv_papers_num2, "field 'etPapersNum'", TextView.class);
    target.etContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'etContractName'", TextView.class);
    target.etContractNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'etContractNumber'", TextView.class);
    target.etContractType = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'etContractType'", TextView.class);
    target.etContractChildType = Utils.findRequiredViewAsType(source, R.id.tv_child_type, "field 'etContractChildType'", TextView.class);
    target.etContractFundsSource = Utils.findRequiredViewAsType(source, R.id.tv_funds_source, "field 'etContractFundsSource'", TextView.class);
    target.etContractOppositeName1 = Utils.findRequiredViewAsType(source, R.id.tv_contract_opposite_name1, "field 'etContractOppositeName1'", TextView.class);
    target.etContractOppositeName2 = Utils.findRequiredViewAsType(source, R.id.et_opposite_name2, "field 'etContractOppositeName2'", TextView.class);
    target.etContractOppositeTel = Utils.findRequiredViewAsType(source, R.id.et_opposite_telephone, "field 'etContractOppositeTel'", TextView.class);
    target.etContractOppositeMail = Utils.findRequiredViewAsType(source, R.id.et_opposite_mail, "field 'etContractOppositeMail'", TextView.class);
    target.etEtProjectLinktype = Utils.findRequiredViewAsType(source, R.id.et_approve_company_linktype, "field 'etEtProjectLinktype'", TextView.class);
    target.tvDraftDate = Utils.findRequiredViewAsType(source, R.id.tv_contract_draftDate2, "field 'tvDraftDate'", TextView.class);
    target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_contract_beginTime2, "field 'tvBeginDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_contract_endTime2, "field 'tvEndDate'", TextView.class);
    target.etContractMoney = Utils.findRequiredViewAsType(source, R.id.et_contract_money2, "field 'etContractMoney'", TextView.class);
    target.etContractProject = Utils.findRequiredViewAsType(source, R.id.tv_contract_project, "field 'etContractProject'", TextView.class);
    target.etContractContentDes = Utils.findRequiredViewAsType(source, R.id.tv_contract_content_describe, "field 'etContractContentDes'", TextView.class);
    target.etContractSuuggestDes = Utils.findRequiredViewAsType(source, R.id.tv_contract_suggest_describe, "field 'etContractSuuggestDes'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview_contract2, "field 'myScrollView'", NestedScrollView.class);
    target.rvPsfileDownload = Utils.findRequiredViewAsType(source, R.id.recyclerView_psfileDownload2, "field 'rvPsfileDownload'", RecyclerView.class);
    target.rvPsReadmeDownload = Utils.findRequiredViewAsType(source, R.id.recyclerView_psReadmeDownload2, "field 'rvPsReadmeDownload'", RecyclerView.class);
    target.tvJianshu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu2, "field 'tvJianshu'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'll_bottom'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contractRecords2, "field 'mRecyclerView'", RecyclerView.class);
    target.xlsxRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView_psfileDownload3, "field 'xlsxRecyclerview'", RecyclerView.class);
    target.ll_jf = Utils.findRequiredViewAsType(source, R.id.contract_j, "field 'll_jf'", RelativeLayout.class);
    target.ll_yf = Utils.findRequiredViewAsType(source, R.id.contract_y, "field 'll_yf'", RelativeLayout.class);
    target.ll_bf = Utils.findRequiredViewAsType(source, R.id.contract_b, "field 'll_bf'", RelativeLayout.class);
    target.ll_wxys = Utils.findRequiredViewAsType(source, R.id.ll_wxys, "field 'll_wxys'", LinearLayout.class);
    target.ll_hj = Utils.findRequiredViewAsType(source, R.id.ll_hj, "field 'll_hj'", LinearLayout.class);
    target.tv_year_budget = Utils.findRequiredViewAsType(source, R.id.tv_year_budget, "field 'tv_year_budget'", TextView.class);
    target.tv_in_budget = Utils.findRequiredViewAsType(source, R.id.tv_in_budget, "field 'tv_in_budget'", TextView.class);
    target.tv_contract_settle = Utils.findRequiredViewAsType(source, R.id.tv_contract_settle, "field 'tv_contract_settle'", TextView.class);
    target.tv_cost_bh = Utils.findRequiredViewAsType(source, R.id.tv_cost_bh, "field 'tv_cost_bh'", TextView.class);
    target.tv_cost_name = Utils.findRequiredViewAsType(source, R.id.tv_cost_name, "field 'tv_cost_name'", TextView.class);
    target.tv_budget_type = Utils.findRequiredViewAsType(source, R.id.tv_budget_type, "field 'tv_budget_type'", TextView.class);
    target.tv_budgetTypeChild = Utils.findRequiredViewAsType(source, R.id.tv_budgetTypeChild, "field 'tv_budgetTypeChild'", TextView.class);
    // These four are bound as plain View with no cast, so any widget type at these ids is
    // accepted.
    target.Viewj = Utils.findRequiredView(source, R.id.view_j, "field 'Viewj'");
    target.Viewy = Utils.findRequiredView(source, R.id.view_y, "field 'Viewy'");
    target.Viewb = Utils.findRequiredView(source, R.id.view_b, "field 'Viewb'");
    target.lineview = Utils.findRequiredView(source, R.id.line_funds_source, "field 'lineview'");
    target.rlfundsresource = Utils.findRequiredViewAsType(source, R.id.rl_funds_source, "field 'rlfundsresource'", RelativeLayout.class);
    target.ll_bottom_submit = Utils.findRequiredViewAsType(source, R.id.ll_bottom3, "field 'll_bottom_submit'", LinearLayout.class);
    // The description names both the field and the method, so a missing add-signature button
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_addsignature, "field 'BtnAddsignature' and method 'onClick'");
    // Casts the view just found instead of looking it up again; a view at this id that is not a
    // Button throws here.
    target.BtnAddsignature = Utils.castView(view, R.id.btn_addsignature, "field 'BtnAddsignature'", Button.class);
    view7f0900f9 = view;
    // The debouncing listener drops a click that arrives too soon after an earlier one and passes
    // the accepted click to doClick, which hands the clicked view to target.onClick so one handler
    // can branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view in the included header gets only a listener and no activity field, because the
    // activity reaches it only through onClick.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Reject and agree share the same onClick as every other bound button, so the activity must
    // tell them apart by the id of v.
    view = Utils.findRequiredView(source, R.id.btn_reject2, "method 'onClick'");
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree2, "method 'onClick'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button is wired last; like reject and agree it has no activity field, only the
    // retained reference used by unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything else, so a repeated unbind fails
    // at the null check instead of clearing twice.
    ApproveContractStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field back to null releases the activity's hold on its views, and any
    // later use of them fails with NullPointerException rather than touching a torn-down layout.
    target.mTitle = null;
    target.mRight = null;
    target.etPapersNum = null;
    target.etContractName = null;
    target.etContractNumber = null;
    target.etContractType = null;
    target.etContractChildType = null;
    target.etContractFundsSource = null;
    target.etContractOppositeName1 = null;
    target.etContractOppositeName2 = null;
    target.etContractOppositeTel = null;
    target.etContractOppositeMail = null;
    target.etEtProjectLinktype = null;
    target.tvDraftDate = null;
    target.tvBeginDate = null;
    target.tvEndDate = null;
    target.etContractMoney = null;
    target.etContractProject = null;
    target.etContractContentDes = null;
    target.etContractSuuggestDes = null;
    target.myScrollView = null;
    target.rvPsfileDownload = null;
    target.rvPsReadmeDownload = null;
    target.tvJianshu = null;
    target.ll_bottom = null;
    target.mRecyclerView = null;
    target.xlsxRecyclerview = null;
    target.ll_jf = null;
    target.ll_yf = null;
    target.ll_bf = null;
    target.ll_wxys = null;
    target.ll_hj = null;
    target.tv_year_budget = null;
    target.tv_in_budget = null;
    target.tv_contract_settle = null;
    target.tv_cost_bh = null;
    target.tv_cost_name = null;
    target.tv_budget_type = null;
    target.tv_budgetTypeChild = null;
    target.Viewj = null;
    target.Viewy = null;
    target.Viewb = null;
    target.lineview = null;
    target.rlfundsresource = null;
    target.ll_bottom_submit = null;
    target.BtnAddsignature = null;

    // The listeners are anonymous classes that capture target, so removing them from each retained
    // view cuts the link from the views back to the activity before the references here are
    // dropped.
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
  }
}
