/*
 * Binds the write-post screen's title, text input, number text, image list and submit button into
 * the activity. Debounced clicks on the submit button and the back arrow both go to the same
 * onClick. The one-argument constructor searches the decor view. unbind clears everything once and
 * throws on a second call.
 */
package info.jalnoria.taurus.ui.activity.bbs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

/** Binds the write-post screen's views; back and submit go to onClick. */
public class BbsWritePostActivity_ViewBinding implements Unbinder {
  private BbsWritePostActivity target;

  private View viewSubmit;

  private View viewBack;

  public BbsWritePostActivity_ViewBinding(BbsWritePostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BbsWritePostActivity_ViewBinding(final BbsWritePostActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.writepost_et_input, "field 'mEditText'", EditText.class);
    target.input_tv = Utils.findRequiredViewAsType(source, R.id.writepost_tv_showNum, "field 'input_tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The submit view is found once and used twice: it is cast into mSubmit, which throws if it is
    // not a Button, and it is given the click listener.
    view = Utils.findRequiredView(source, R.id.writepost_btn_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.writepost_btn_submit, "field 'mSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BbsWritePostActivity target = this.target;
    // Reading the target into a local and nulling the field first makes repeat calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEditText = null;
    target.input_tv = null;
    target.mRecyclerView = null;
    target.mSubmit = null;

    // The listeners hold the activity, so they are removed along with the stored views.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
