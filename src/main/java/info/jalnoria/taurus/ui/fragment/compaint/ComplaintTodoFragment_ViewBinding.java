/*
 * Looks up the two views by id in the source view and assigns them to the fragment's fields,
 * failing if either is missing or of the wrong type. unbind nulls those fields and drops the
 * target.
 */
package info.jalnoria.taurus.ui.fragment.compaint;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class ComplaintTodoFragment_ViewBinding implements Unbinder {
  private ComplaintTodoFragment target;

  public ComplaintTodoFragment_ViewBinding(ComplaintTodoFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_todo, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_todo, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComplaintTodoFragment target = this.target;
    // target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mRecyclerView = null;
  }
}
