/*
 * Wires the views of AllRepairListActivity's layout into that activity's fields. It routes clicks
 * on ten of those views to the activity's single onViewClicked method, and unbind undoes both
 * steps. The two-argument constructor does every lookup against a source view, and the
 * one-argument form supplies the window's decor view. Each view that gets a click listener is also
 * kept in a view7f… field so unbind can detach that listener later. The binding is one-shot: after
 * unbind the target reference is gone, and a second unbind throws.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllRepairListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private AllRepairListActivity target;

  /**
   * Each view7f… field holds a clicked view only so unbind can remove its listener. Four of these
   * views get no activity field at all.
   */
  private View view7f0904c3;

  private View view7f0904cb;

  private View view7f0909ec;

  private View view7f090a04;

  private View view7f090a01;

  private View view7f090a11;

  private View view7f090a07;

  private View view7f090a0a;

  private View view7f090a09;

  private View view7f090a0b;

  /**
   * Searches the whole window, so it only works once the activity's content view is set; before
   * that, every required lookup fails.
   */
  public AllRepairListActivity_ViewBinding(AllRepairListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws an IllegalStateException quoting its description string if
   * the id is not under source. castView throws if the view is not of the requested class. A
   * layout change that drops or retypes one of these views therefore fails here at bind time
   * rather than later. target is final because every anonymous listener below captures it.
   */
  public AllRepairListActivity_ViewBinding(final AllRepairListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled, and otherwise forwards it to doClick. All ten listeners here call the same
    // onViewClicked, so that method must tell the sources apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the class check in one call. Here it is used for
    // views that need a field but no listener.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_todo, "field 'mIndicator'", MagicIndicator.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_complain, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.complainSuggestRecords_lv, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mImg_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow_click, "field 'mImg_arrow'", ImageView.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.mLLScreen = Utils.findRequiredViewAsType(source, R.id.include_screen, "field 'mLLScreen'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompanyName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProjectName'", TextView.class);
    target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOfficeName'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatusName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_company, "field 'rlCompany' and method 'onViewClicked'");
    target.rlCompany = Utils.castView(view, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    view7f0909ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onViewClicked'");
    target.rlProject = Utils.castView(view, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    view7f090a04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_office, "field 'rlOffice' and method 'onViewClicked'");
    target.rlOffice = Utils.castView(view, R.id.rl_office, "field 'rlOffice'", RelativeLayout.class);
    view7f090a01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'onViewClicked'");
    target.rlStatus = Utils.castView(view, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    view7f090a11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four rl_select_ views get a listener but no activity field, so the matching view7f…
    // field is the only reference kept to each of them.
    view = Utils.findRequiredView(source, R.id.rl_select_company, "method 'onViewClicked'");
    view7f090a07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_project, "method 'onViewClicked'");
    view7f090a0a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_office, "method 'onViewClicked'");
    view7f090a09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_status, "method 'onViewClicked'");
    view7f090a0b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local lets this.target be cleared first, so any later call hits the
    // null check and throws.
    AllRepairListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity holding its views after unbind; activity code that
    // reads them afterwards sees null.
    target.mTitle = null;
    target.includeHeadGoback = null;
    target.mRight = null;
    target.mIndicator = null;
    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadingLayout = null;
    target.mImg_arrow = null;
    target.searchLl = null;
    target.mLLScreen = null;
    target.tvCompanyName = null;
    target.tvProjectName = null;
    target.tvOfficeName = null;
    target.tv3 = null;
    target.tvStatusName = null;
    target.rlCompany = null;
    target.rlProject = null;
    target.rlOffice = null;
    target.rlStatus = null;

    // Each listener captures target, so while a view keeps its listener, that view keeps the
    // activity reachable. Removing the listener and then the view reference breaks both links.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f0909ec.setOnClickListener(null);
    view7f0909ec = null;
    view7f090a04.setOnClickListener(null);
    view7f090a04 = null;
    view7f090a01.setOnClickListener(null);
    view7f090a01 = null;
    view7f090a11.setOnClickListener(null);
    view7f090a11 = null;
    view7f090a07.setOnClickListener(null);
    view7f090a07 = null;
    view7f090a0a.setOnClickListener(null);
    view7f090a0a = null;
    view7f090a09.setOnClickListener(null);
    view7f090a09 = null;
    view7f090a0b.setOnClickListener(null);
    view7f090a0b = null;
  }
}
