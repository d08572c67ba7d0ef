/*
 * Connects a DialyStatusDetilActivity to its layout. The constructor fills nine view fields by id
 * and routes the go-back view's clicks to target.onClick, and unbind clears the fields and that
 * listener again.
 */
package info.jalnoria.taurus.ui.activity.dialyweekly;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class DialyStatusDetilActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a second unbind detectable.
   */
  private DialyStatusDetilActivity target;

  /**
   * Kept only so unbind can remove the go-back listener.
   */
  private View view7f0904c3;

  public DialyStatusDetilActivity_ViewBinding(DialyStatusDetilActivity target) {
    // Searches the window's decor view, so the content view must already be set or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public DialyStatusDetilActivity_ViewBinding(final DialyStatusDetilActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.dialy_img_head, "field 'mImgHead'", ImageView.class);
    target.mTvUname = Utils.findRequiredViewAsType(source, R.id.dialy_tv_uname, "field 'mTvUname'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.dialy_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.dialy_tv_finish, "field 'mTvFinish'", TextView.class);
    target.mTvUndo = Utils.findRequiredViewAsType(source, R.id.dialy_tv_undo, "field 'mTvUndo'", TextView.class);
    target.mTvNeedhelp = Utils.findRequiredViewAsType(source, R.id.dialy_tv_needhelp, "field 'mTvNeedhelp'", TextView.class);
    target.mTvPs = Utils.findRequiredViewAsType(source, R.id.dialy_tv_ps, "field 'mTvPs'", TextView.class);
    target.mTvPeopleNum = Utils.findRequiredViewAsType(source, R.id.dialy_tv_peopleNum, "field 'mTvPeopleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    // The debouncing listener ignores a repeat tap made before the first is handled, which stops a
    // double finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialyStatusDetilActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImgHead = null;
    target.mTvUname = null;
    target.mTvTime = null;
    target.mTvFinish = null;
    target.mTvUndo = null;
    target.mTvNeedhelp = null;
    target.mTvPs = null;
    target.mTvPeopleNum = null;

    // Removes the listener so the view no longer refers to the activity.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
