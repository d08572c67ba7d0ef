/*
 * Binds the fragment's seven view fields to the inflated layout and clears them again. The
 * constructor looks up each view by id and expected type; unbind nulls the fields and may run only
 * once.
 */
package info.jalnoria.taurus.ui.fragment.contact;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.WaveSideBar;
import info.jalnoria.taurus.widget.listview.PinnedSectionListView;

public class ContactsIndexFragment_ViewBinding implements Unbinder {
  private ContactsIndexFragment target;

  /**
   * Each lookup fails at bind time if the id is missing or the view has another type; the quoted
   * field name is used in that error.
   */
  public ContactsIndexFragment_ViewBinding(ContactsIndexFragment target, View source) {
    this.target = target;

    target.fab = Utils.findRequiredViewAsType(source, R.id.main_fab, "field 'fab'", FloatingActionButton.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_contact_list, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mPListView = Utils.findRequiredViewAsType(source, R.id.pinned_sListView, "field 'mPListView'", PinnedSectionListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.wsidebar, "field 'sideBar'", WaveSideBar.class);
    target.sideBar_result = Utils.findRequiredViewAsType(source, R.id.sidebar_result, "field 'sideBar_result'", WaveSideBar.class);
    target.dialogText = Utils.findRequiredViewAsType(source, R.id.dialog_text, "field 'dialogText'", TextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.id_searchview, "field 'mSearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    ContactsIndexFragment target = this.target;
    // target serves as the bound flag: it is null after the first unbind, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.mLoadingLayout = null;
    target.mPListView = null;
    target.sideBar = null;
    target.sideBar_result = null;
    target.dialogText = null;
    target.mSearchView = null;
  }
}
