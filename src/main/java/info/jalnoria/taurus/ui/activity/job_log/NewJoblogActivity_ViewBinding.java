/*
 * Looks up NewJoblogActivity's eight views by id into its fields, and sends clicks on four views
 * to its single onClick through debounced listeners. A binding built from the target alone
 * searches the window's decor view, so the layout must already be set. unbind must run once: it
 * nulls the fields and detaches every click listener, and a second call throws.
 */
package info.jalnoria.taurus.ui.activity.job_log;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

/**
 * Binds NewJoblogActivity's views into its fields (as its @BindView fields name them) and sends clicks on
 * the four views of its @OnClick to onClick.
 */
public class NewJoblogActivity_ViewBinding implements Unbinder {
  private NewJoblogActivity target;

  /**
   * Holds the four click views in the order of ids, so that unbind can detach each one.
   */
  private View[] clickViews;

  public NewJoblogActivity_ViewBinding(NewJoblogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewJoblogActivity_ViewBinding(final NewJoblogActivity target, View source) {
    this.target = target;

    target.mBtn_upload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'mBtn_upload'", AppCompatButton.class);
    target.mTv_address = Utils.findRequiredViewAsType(source, R.id.tv_location_tips, "field 'mTv_address'", TextView.class);
    target.metContent = Utils.findRequiredViewAsType(source, R.id.met_content, "field 'metContent'", EditText.class);
    target.unfinishedContent = Utils.findRequiredViewAsType(source, R.id.unfinished_content, "field 'unfinishedContent'", EditText.class);
    target.needhelpContent = Utils.findRequiredViewAsType(source, R.id.needhelp_content, "field 'needhelpContent'", EditText.class);
    target.mRecycler_pic = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'mRecycler_pic'", RecyclerView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    // Every view in this array goes to onClick, which must tell them apart by id. A new clickable
    // view needs only its id added here, and unbind covers it as well.
    int[] ids = {R.id.include_head_goback, R.id.rl_selectpic, R.id.tv_tips, R.id.include_head_right};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Throws if any id is missing, naming onClick in the message.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // Each listener captures target and drops quick repeat taps.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    NewJoblogActivity target = this.target;
    // A second unbind would find clickViews already null, so it fails here first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtn_upload = null;
    target.mTv_address = null;
    target.metContent = null;
    target.unfinishedContent = null;
    target.needhelpContent = null;
    target.mRecycler_pic = null;
    target.mRight = null;
    target.mTitle = null;

    // Non-null here, because it is set in the constructor and cleared only below, after the target
    // check.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
  }
}
