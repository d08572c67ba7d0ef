/*
 * Connects a StudyIndexActivity to its layout: the constructor finds the list, loading layout and
 * title views in the given view tree and stores them in the activity's fields. It also sends
 * clicks on the back header to the activity's back method. unbind undoes both, and it may run only
 * once for each binding.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class StudyIndexActivity_ViewBinding implements Unbinder {
  private StudyIndexActivity target;

  private View gobackView;

  /**
   * With no root given, the window's decor view is searched, so any view in the activity's window
   * can be found.
   */
  public StudyIndexActivity_ViewBinding(StudyIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyIndexActivity_ViewBinding(final StudyIndexActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_mainten, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_mainten, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    // The back view is kept in a field so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'back'");
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    StudyIndexActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingLayout = null;
    target.mTitle = null;

    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
