/*
 * Binds the annotated fields and the back-button click of OrgaScreenListActivity_bak in the
 * ButterKnife style. The constructor finds each required view by id under the source view, assigns
 * it to the activity, and wires the header go-back view to back() through a debouncing listener.
 * unbind clears those fields and the listener, and may run only once.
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

public class OrgaScreenListActivity_bak_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already released.
   */
  private OrgaScreenListActivity_bak target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View headGobackView;

  public OrgaScreenListActivity_bak_ViewBinding(OrgaScreenListActivity_bak target) {
    // Uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OrgaScreenListActivity_bak_ViewBinding(final OrgaScreenListActivity_bak target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in the message.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.id_searchview_org, "field 'mSearchView'", SearchView.class);
    target.mPListView = Utils.findRequiredViewAsType(source, R.id.pListview_org, "field 'mPListView'", PinnedSectionListView.class);
    target.dialogText = Utils.findRequiredViewAsType(source, R.id.dialog_text_org, "field 'dialogText'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar_org, "field 'sideBar'", WaveSideBar.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_org, "field 'mLoadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'back'");
    headGobackView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, then
    // calls back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    OrgaScreenListActivity_bak target = this.target;
    // A second unbind throws instead of running the release steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mPListView = null;
    target.dialogText = null;
    target.sideBar = null;
    target.mLoadingLayout = null;

    headGobackView.setOnClickListener(null);
    headGobackView = null;
  }
}
