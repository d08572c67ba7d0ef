/*
 * Binds the fragment's layout views to its fields and forwards clicks on five of them to
 * onViewClicked through debouncing listeners. The constructor looks up each required view, casts
 * it, and keeps each clickable view in its own field. unbind uses those fields to detach the
 * listeners and nulls both the fragment's fields and its own. The fragment's null checks on
 * mBackToLast and tvAreaName depend on this nulling.
 */
package info.jalnoria.taurus.ui.fragment.repair;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class RepairRankFragment_ViewBinding implements Unbinder {
  private RepairRankFragment target;

  private View tvAreaNameView;

  private View tvCompanyNameView;

  private View tvProjectNameView;

  private View tvFirstValueView;

  private View backToLastView;

  /**
   * Utils.findRequiredView throws when an id is missing from the layout; its description string
   * names the field and method in that error.
   */
  public RepairRankFragment_ViewBinding(final RepairRankFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_area_name, "field 'tvAreaName' and method 'onViewClicked'");
    target.tvAreaName = Utils.castView(view, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
    tvAreaNameView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession before the
    // call reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName' and method 'onViewClicked'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    tvCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName' and method 'onViewClicked'");
    target.tvProjectName = Utils.castView(view, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    tvProjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_value, "field 'tvFirstValue' and method 'onViewClicked'");
    target.tvFirstValue = Utils.castView(view, R.id.tv_first_value, "field 'tvFirstValue'", TextView.class);
    tvFirstValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_first_area and list_rank get no click handler, so they are bound by type without being
    // kept for unbind.
    target.tvFirstArea = Utils.findRequiredViewAsType(source, R.id.tv_first_area, "field 'tvFirstArea'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_rank, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_to_last_bottom, "field 'mBackToLast' and method 'onViewClicked'");
    target.mBackToLast = Utils.castView(view, R.id.back_to_last_bottom, "field 'mBackToLast'", TextView.class);
    backToLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairRankFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAreaName = null;
    target.tvCompanyName = null;
    target.tvProjectName = null;
    target.tvFirstValue = null;
    target.tvFirstArea = null;
    target.mRecyclerView = null;
    target.mBackToLast = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    tvAreaNameView.setOnClickListener(null);
    tvAreaNameView = null;
    tvCompanyNameView.setOnClickListener(null);
    tvCompanyNameView = null;
    tvProjectNameView.setOnClickListener(null);
    tvProjectNameView = null;
    tvFirstValueView.setOnClickListener(null);
    tvFirstValueView = null;
    backToLastView.setOnClickListener(null);
    backToLastView = null;
  }
}
