/*
 * Looks up the three required views by id in the source view and assigns them to the fragment's
 * fields. unbind sets them back to null and forgets the target.
 */
package info.jalnoria.taurus.ui.fragment.contact;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class ContactNoticeFragment_ViewBinding implements Unbinder {
  private ContactNoticeFragment target;

  public ContactNoticeFragment_ViewBinding(ContactNoticeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the field name in its message if the id is missing or has
    // the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_contactNotice, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_contact_notice, "field 'mLoadingLayout'", LoadingLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_contactnotice, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContactNoticeFragment target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingLayout = null;
    target.swipeRefreshLayout = null;
  }
}
