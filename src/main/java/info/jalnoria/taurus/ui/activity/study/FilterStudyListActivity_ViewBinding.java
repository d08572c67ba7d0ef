/*
 * Connects FilterStudyListActivity's layout views to its fields and sends clicks from four views
 * to the activity's onClick, then reverses all of it in unbind. The one-argument constructor
 * searches the whole window from its decor view, and the two-argument constructor looks up each id
 * through Butter Knife's Utils, which throws when a required view is missing or has the wrong
 * type. Each clickable view is also kept in a field of its own so that unbind can detach its
 * listener. unbind works once; a second call throws because target is already null.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class FilterStudyListActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null means the bindings were already cleared.
   */
  private FilterStudyListActivity target;

  /**
   * Each view field holds a clicked view only so that unbind can remove its listener.
   */
  private View view2131297475;

  private View view2131298969;

  private View view2131298985;

  private View view2131297304;

  public FilterStudyListActivity_ViewBinding(FilterStudyListActivity target) {
    // The layout must already be set on the window, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public FilterStudyListActivity_ViewBinding(final FilterStudyListActivity target, View source) {
    this.target = target;

    View view;
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    // The view is looked up once and then cast, because the same instance becomes the
    // includeHeadRight field and also receives the listener; the description string names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onClick'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    view2131297475 = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the view to the
    // activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_study_vedio_layout, "field 'allStudy' and method 'onClick'");
    target.allStudy = Utils.castView(view, R.id.all_study_vedio_layout, "field 'allStudy'", FrameLayout.class);
    view2131298969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_study_vedio_layout, "field 'topicStudy' and method 'onClick'");
    target.topicStudy = Utils.castView(view, R.id.topic_study_vedio_layout, "field 'topicStudy'", FrameLayout.class);
    view2131298985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.study_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.rank_loadingLayout, "field 'mLoading'", LoadingLayout.class);
    target.tv_all_study = Utils.findRequiredViewAsType(source, R.id.all_study_vedio, "field 'tv_all_study'", BGABadgeTextView.class);
    target.tv_topic_study = Utils.findRequiredViewAsType(source, R.id.topic_study_vedio, "field 'tv_topic_study'", BGABadgeTextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.filter_search, "field 'mSearchView'", SearchView.class);
    // The back view gets a listener but no activity field, so this binding class is the only place
    // that keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterStudyListActivity target = this.target;
    // Reading target into a local and then nulling the field makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadRight = null;
    target.allStudy = null;
    target.topicStudy = null;
    target.mRecyclerView = null;
    target.mLoading = null;
    target.tv_all_study = null;
    target.tv_topic_study = null;
    target.mSearchView = null;

    // Listeners are removed because each anonymous listener captures target and would otherwise
    // keep the activity reachable from the view.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131298969.setOnClickListener(null);
    view2131298969 = null;
    view2131298985.setOnClickListener(null);
    view2131298985 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
  }
}
