/*
 * Fills a ContractDetilStatusActivity's view fields from a source root and wires two click
 * targets. The constructor looks up each required view and stores it on the activity. It gives the
 * header right view and the back button debounced listeners that both call target.onClick(View).
 * unbind() reverses this: it nulls every field, detaches both listeners and drops target, so it
 * can run only once per binding. The two click views are kept on this object so unbind can still
 * reach them after the activity's fields are cleared.
 */
package info.jalnoria.taurus.ui.activity.contract;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ContractDetilStatusActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind() sets it to null, and later calls use that null to detect
   * that unbinding already happened.
   */
  private ContractDetilStatusActivity target;

  /**
   * Kept only so unbind() can remove this view's listener.
   */
  private View mRightClickView;

  private View gobackClickView;

  public ContractDetilStatusActivity_ViewBinding(ContractDetilStatusActivity target) {
    // Uses the window's decor view as the search root, so every lookup spans the whole activity
    // content. A view not yet in that tree makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ContractDetilStatusActivity_ViewBinding(final ContractDetilStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class. The quoted text only names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    // mRight needs both a field and a listener, so the view is found once, cast for the field, and
    // kept in mRightClickView for the listener.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
    mRightClickView = view;
    // The debouncing listener drops a repeat click that lands before it re-enables itself, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields bind as plain TextViews with no listeners. Note that etEtProjectLinktel is
    // filled from the et_approve_company_linkstyle id.
    target.etPapersNum = Utils.findRequiredViewAsType(source, R.id.tv_papers_num, "field 'etPapersNum'", TextView.class);
    target.etContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'etContractName'", TextView.class);
    target.etContractNum = Utils.findRequiredViewAsType(source, R.id.tv_contract_num, "field 'etContractNum'", TextView.class);
    target.etCustormName = Utils.findRequiredViewAsType(source, R.id.tv_custorm_name, "field 'etCustormName'", TextView.class);
    target.etOppositeLinkman = Utils.findRequiredViewAsType(source, R.id.et_opposite_linkman, "field 'etOppositeLinkman'", TextView.class);
    target.etOppositeLinktel = Utils.findRequiredViewAsType(source, R.id.et_opposite_linkman_tel, "field 'etOppositeLinktel'", TextView.class);
    target.etProjectLinkman = Utils.findRequiredViewAsType(source, R.id.et_project_linkman, "field 'etProjectLinkman'", TextView.class);
    target.etEtProjectLinktel = Utils.findRequiredViewAsType(source, R.id.et_approve_company_linkstyle, "field 'etEtProjectLinktel'", TextView.class);
    target.tvDraftDate = Utils.findRequiredViewAsType(source, R.id.tv_contract_draftDate, "field 'tvDraftDate'", TextView.class);
    target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_contract_beginTime, "field 'tvBeginDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_contract_endTime, "field 'tvEndDate'", TextView.class);
    target.etContractMoney = Utils.findRequiredViewAsType(source, R.id.et_contract_money, "field 'etContractMoney'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.status_scrollview_contract, "field 'myScrollView'", NestedScrollView.class);
    target.rvPsfileDownload = Utils.findRequiredViewAsType(source, R.id.recyclerView_psfileDownload, "field 'rvPsfileDownload'", RecyclerView.class);
    target.rvPsReadmeDownload = Utils.findRequiredViewAsType(source, R.id.recyclerView_psReadmeDownload, "field 'rvPsReadmeDownload'", RecyclerView.class);
    target.tvJianshu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianshu'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contractRecords, "field 'mRecyclerView'", RecyclerView.class);
    // The back button gets a listener but no field. It passes its clicked view to the same
    // onClick(View) as mRight.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    gobackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractDetilStatusActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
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
    target.myScrollView = null;
    target.rvPsfileDownload = null;
    target.rvPsReadmeDownload = null;
    target.tvJianshu = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes that captured the final target, so these
    // views no longer hold the activity.
    mRightClickView.setOnClickListener(null);
    mRightClickView = null;
    gobackClickView.setOnClickListener(null);
    gobackClickView = null;
  }
}
