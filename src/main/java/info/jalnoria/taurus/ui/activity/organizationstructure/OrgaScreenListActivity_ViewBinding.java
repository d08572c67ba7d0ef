/*
 * Connects the five annotated view fields of OrgaScreenListActivity to views under a given root,
 * and routes clicks on the header back button to back(). The single-argument constructor uses the
 * window's decor view as that root. Each lookup fails with an exception if the id is missing or
 * the view has the wrong type. unbind undoes all of this and may be called only once.
 */
package info.jalnoria.taurus.ui.activity.organizationstructure;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.WaveSideBar;
import info.jalnoria.taurus.widget.listview.PinnedSectionListView;

public class OrgaScreenListActivity_ViewBinding implements Unbinder {
  private OrgaScreenListActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View view7f0904c3;

  public OrgaScreenListActivity_ViewBinding(OrgaScreenListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrgaScreenListActivity_ViewBinding(final OrgaScreenListActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.id_searchview_org, "field 'mSearchView'", SearchView.class);
    target.mPListView = Utils.findRequiredViewAsType(source, R.id.pListview_org, "field 'mPListView'", PinnedSectionListView.class);
    target.dialogText = Utils.findRequiredViewAsType(source, R.id.dialog_text_org, "field 'dialogText'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar_org, "field 'sideBar'", WaveSideBar.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_org, "field 'mLoadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'back'");
    view7f0904c3 = view;
    // DebouncingOnClickListener suppresses further clicks until the current one has been handled,
    // so back() is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    OrgaScreenListActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mPListView = null;
    target.dialogText = null;
    target.sideBar = null;
    target.mLoadingLayout = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
