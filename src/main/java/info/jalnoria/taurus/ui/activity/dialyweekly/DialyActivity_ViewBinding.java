/*
 * Connects a DialyActivity to the views in its layout. The constructor finds each required view by
 * id under a root view and stores it in the activity's fields. It also gives four views a click
 * listener, and each listener forwards to target.onClick, which tells them apart by the view
 * passed in. unbind undoes this by nulling the fields and removing the listeners, so each binding
 * is built once and unbound once.
 */
package info.jalnoria.taurus.ui.activity.dialyweekly;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import info.jalnoria.taurus.R;

public class DialyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a repeated unbind is detected.
   */
  private DialyActivity target;

  /**
   * This field and the three below each hold one clicked view, only so that unbind can remove its
   * listener later.
   */
  private View view7f0904cb;

  private View view7f0902ba;

  private View view7f0902b9;

  private View view7f0904c3;

  public DialyActivity_ViewBinding(DialyActivity target) {
    // Searches the window's decor view, so the activity's content must already be set; otherwise
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DialyActivity_ViewBinding(final DialyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    // The view is looked up once as a plain View so that the same instance fills mRight and
    // receives the listener; the description string appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
    view7f0904cb = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMetFinish = Utils.findRequiredViewAsType(source, R.id.dialy_met_finish, "field 'mMetFinish'", MaterialEditText.class);
    target.mMetUndo = Utils.findRequiredViewAsType(source, R.id.dialy_met_undo, "field 'mMetUndo'", MaterialEditText.class);
    target.mMetNeedhelp = Utils.findRequiredViewAsType(source, R.id.dialy_met_needhelp, "field 'mMetNeedhelp'", MaterialEditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.dialy_met_ps, "field 'mEtContent'", MaterialEditText.class);
    target.mBtnUpload = Utils.findRequiredViewAsType(source, R.id.dialy_btn_upload, "field 'mBtnUpload'", AppCompatButton.class);
    target.mRecycler_pic = Utils.findRequiredViewAsType(source, R.id.recyclerView_dialy_pic, "field 'mRecycler_pic'", RecyclerView.class);
    // The picture and attachment rows have no field on the activity; they are found only to attach
    // and later remove a listener.
    view = Utils.findRequiredView(source, R.id.dialy_rl_selectpic, "method 'onClick'");
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialy_rl_attachment, "method 'onClick'");
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialyActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.mMetFinish = null;
    target.mMetUndo = null;
    target.mMetNeedhelp = null;
    target.mEtContent = null;
    target.mBtnUpload = null;
    target.mRecycler_pic = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
