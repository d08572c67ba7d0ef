/*
 * Fills NewContractApplyActivity's form fields from a source root: the header title and badge
 * views, the contract inputs, three date views, the submit button, the input block, two
 * RecyclerViews and the company-name row. Ten views get debounced listeners, and all ten call the
 * single target.onClick(View), so they are told apart only by the view passed in. unbind() nulls
 * all 23 fields, detaches the ten listeners and clears target; a second call throws. The binding
 * keeps its own reference to each clicked view because five of them have no field on the activity.
 */
package info.jalnoria.taurus.ui.activity.contract;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import info.jalnoria.taurus.R;

public class NewContractApplyActivity_ViewBinding implements Unbinder {
  private NewContractApplyActivity target;

  /**
   * One field per clicked view, each kept only for listener removal in unbind(). Five of them have
   * no activity field: the approve back button, the two image views, agree and reject.
   */
  private View rightClickView;

  private View draftDateClickView;

  private View beginTimeClickView;

  private View endTimeClickView;

  private View submitClickView;

  private View gobackApproveClickView;

  private View psImgClickView;

  private View readmeImgClickView;

  private View agreeClickView;

  private View rejectClickView;

  public NewContractApplyActivity_ViewBinding(NewContractApplyActivity target) {
    // Binds against the window's decor view, so the activity's layout must be in that tree or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public NewContractApplyActivity_ViewBinding(final NewContractApplyActivity target, View source) {
    this.target = target;

    View view;
    // The header ids here end in _approve, unlike the plain include_head ids used by the other
    // contract bindings.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title_approve, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_right_approve, "field 'mRight' and method 'onClick'");
    // mRight is cast to BGABadgeTextView, so a plain TextView under this id fails the type check
    // and throws.
    target.mRight = Utils.castView(view, R.id.include_head_right_approve, "field 'mRight'", BGABadgeTextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mRightApprove is a field only, with no click listener.
    target.mRightApprove = Utils.findRequiredViewAsType(source, R.id.include_head_approve_approve, "field 'mRightApprove'", BGABadgeTextView.class);
    // Most contract inputs bind as EditText here, while the status screen binds the same ids as
    // TextView; etContractNum stays a TextView. If this screen's layout puts a different view type
    // under one of these ids, the lookup throws.
    target.etPapersNum = Utils.findRequiredViewAsType(source, R.id.tv_papers_num, "field 'etPapersNum'", EditText.class);
    target.etContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'etContractName'", EditText.class);
    target.etContractNum = Utils.findRequiredViewAsType(source, R.id.tv_contract_num, "field 'etContractNum'", TextView.class);
    target.etCustormName = Utils.findRequiredViewAsType(source, R.id.tv_custorm_name, "field 'etCustormName'", EditText.class);
    target.etOppositeLinkman = Utils.findRequiredViewAsType(source, R.id.et_opposite_linkman, "field 'etOppositeLinkman'", EditText.class);
    target.etOppositeLinktel = Utils.findRequiredViewAsType(source, R.id.et_opposite_linkman_tel, "field 'etOppositeLinktel'", EditText.class);
    target.etProjectLinkman = Utils.findRequiredViewAsType(source, R.id.et_project_linkman, "field 'etProjectLinkman'", EditText.class);
    target.etEtProjectLinktel = Utils.findRequiredViewAsType(source, R.id.et_approve_company_linkstyle, "field 'etEtProjectLinktel'", EditText.class);
    // Each date view is both a field and a click target. It is found once, cast for the field, and
    // stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_contract_draftDate, "field 'tvDraftDate' and method 'onClick'");
    target.tvDraftDate = Utils.castView(view, R.id.tv_contract_draftDate, "field 'tvDraftDate'", TextView.class);
    draftDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_beginTime, "field 'tvBeginDate' and method 'onClick'");
    target.tvBeginDate = Utils.castView(view, R.id.tv_contract_beginTime, "field 'tvBeginDate'", TextView.class);
    beginTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_endTime, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_contract_endTime, "field 'tvEndDate'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContractMoney = Utils.findRequiredViewAsType(source, R.id.et_contract_money, "field 'etContractMoney'", EditText.class);
    // The button container and submit button come next; only the submit button gets a listener.
    target.mLL_button = Utils.findRequiredViewAsType(source, R.id.contract_ll_btn, "field 'mLL_button'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.contract_btn_submit, "field 'mBtn_submit' and method 'onClick'");
    target.mBtn_submit = Utils.castView(view, R.id.contract_btn_submit, "field 'mBtn_submit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input title and content views bind by the include_tv_title and include_et_content ids.
    target.mTv_input_title = Utils.findRequiredViewAsType(source, R.id.include_tv_title, "field 'mTv_input_title'", TextView.class);
    target.mEt_input_content = Utils.findRequiredViewAsType(source, R.id.include_et_content, "field 'mEt_input_content'", EditText.class);
    // The two RecyclerViews and the company-name row and text are fields only, with no listeners.
    target.rvPsfile = Utils.findRequiredViewAsType(source, R.id.recyclerView_psfile, "field 'rvPsfile'", RecyclerView.class);
    target.rvPsReadme = Utils.findRequiredViewAsType(source, R.id.recyclerView_psReadme, "field 'rvPsReadme'", RecyclerView.class);
    target.rlCompanyName = Utils.findRequiredViewAsType(source, R.id.rl_contract_companyName, "field 'rlCompanyName'", RelativeLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_contract_companyName, "field 'tvCompanyName'", TextView.class);
    // The back button, both image views, and agree and reject each have a listener but no field.
    view = Utils.findRequiredView(source, R.id.include_head_goback_approve, "method 'onClick'");
    gobackApproveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_contract_ps, "method 'onClick'");
    psImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_contract_readme, "method 'onClick'");
    readmeImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Agree and reject forward to the same onClick(View) as every other clicked view here.
    view = Utils.findRequiredView(source, R.id.contract_agree2, "method 'onClick'");
    agreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_reject2, "method 'onClick'");
    rejectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewContractApplyActivity target = this.target;
    // A null target means unbind() already ran, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.mRightApprove = null;
    target.etPapersNum = null;
    target.etContractName = null;
    target.etContractNum = null;
    target.etCustormName = null;
    target.etOppositeLinkman = null;
    target.etOppositeLinktel = null;
    target.etProjectLinkman = null;
    target.etEtProjectLinktel = null;
    target.tvDraftDate = null;
    target.tvBeginDate = null;
    target.tvEndDate = null;
    target.etContractMoney = null;
    target.mLL_button = null;
    target.mBtn_submit = null;
    target.mTv_input_title = null;
    target.mEt_input_content = null;
    target.rvPsfile = null;
    target.rvPsReadme = null;
    target.rlCompanyName = null;
    target.tvCompanyName = null;

    // Each listener is detached so its anonymous class, which captured the final target, no longer
    // keeps the activity reachable from its view.
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    draftDateClickView.setOnClickListener(null);
    draftDateClickView = null;
    beginTimeClickView.setOnClickListener(null);
    beginTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    gobackApproveClickView.setOnClickListener(null);
    gobackApproveClickView = null;
    psImgClickView.setOnClickListener(null);
    psImgClickView = null;
    readmeImgClickView.setOnClickListener(null);
    readmeImgClickView = null;
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
    rejectClickView.setOnClickListener(null);
    rejectClickView = null;
  }
}
