/*
 * Connects the activity's annotated fields and its back() handler to views in a layout, and undoes
 * that on unbind. The constructor looks up each required view by id and assigns it to the matching
 * target field. It then attaches a debouncing click listener on the go-back view that calls
 * back(). unbind clears those fields and the listener, and it may run only once.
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

public class OrgaScreenPositionListActivity_ViewBinding implements Unbinder {
  private OrgaScreenPositionListActivity target;

  /**
   * Holds the go-back view so unbind can detach its click listener.
   */
  private View view2131297475;

  public OrgaScreenPositionListActivity_ViewBinding(OrgaScreenPositionListActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OrgaScreenPositionListActivity_ViewBinding(final OrgaScreenPositionListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is absent or has the
    // wrong type.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.id_searchview_org, "field 'mSearchView'", SearchView.class);
    target.mPListView = Utils.findRequiredViewAsType(source, R.id.pListview_org, "field 'mPListView'", PinnedSectionListView.class);
    target.dialogText = Utils.findRequiredViewAsType(source, R.id.dialog_text_org, "field 'dialogText'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar_org, "field 'sideBar'", WaveSideBar.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_org, "field 'mLoadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'back'");
    view2131297475 = view;
    // The debouncing listener ignores further clicks that come quickly after one, on top of the
    // activity's own handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    OrgaScreenPositionListActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mPListView = null;
    target.dialogText = null;
    target.sideBar = null;
    target.mLoadingLayout = null;

    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
