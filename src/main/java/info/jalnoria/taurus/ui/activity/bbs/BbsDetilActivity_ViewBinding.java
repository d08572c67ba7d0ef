/*
 * Copies the views of the post detail layout into BbsDetilActivity's fields and attaches click
 * handlers to the send and back buttons; unbind later reverses both steps. Each lookup names the
 * field or method it serves, and ButterKnife puts that text into the error it throws when a
 * required view is missing from the layout. Both listeners forward to the one target.onClick,
 * which has to tell the two buttons apart by their view ids.
 */
package info.jalnoria.taurus.ui.activity.bbs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.listview.ScrollListView;
import info.jalnoria.taurus.widget.scrollview.MyScrollView;

public class BbsDetilActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private BbsDetilActivity target;

  /**
   * Only kept so unbind can detach the listener; the target's mSend field points to the same view.
   */
  private View mSendView;

  /**
   * The back button has no field in the target, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View mGoBackView;

  /**
   * With no explicit root, the whole window's decor view is searched, so every id must exist
   * somewhere in the activity's content.
   */
  public BbsDetilActivity_ViewBinding(BbsDetilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BbsDetilActivity_ViewBinding(final BbsDetilActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.eneighbor_detil_lv, "field 'mLv'", ScrollListView.class);
    target.mEt = Utils.findRequiredViewAsType(source, R.id.eneighbor_detil_et, "field 'mEt'", EditText.class);
    // Fetched as a plain View first and then cast, because the same view both fills mSend and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.eneighbor_detil_send, "field 'mSend' and method 'onClick'");
    target.mSend = Utils.castView(view, R.id.eneighbor_detil_send, "field 'mSend'", TextView.class);
    mSendView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmptyLL = Utils.findRequiredViewAsType(source, R.id.eneighbor_detil_empty_ll, "field 'mEmptyLL'", LinearLayout.class);
    target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.emptyImg, "field 'mEmptyImg'", ImageView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.item_eneighbor_officeName1, "field 'tvOfficeName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.item_eneighbor_companyName1, "field 'tvCompanyName'", TextView.class);
    // This binding has only a method and no field, so the view is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    mGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BbsDetilActivity target = this.target;
    // Calling unbind a second time fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.myScrollView = null;
    target.mLv = null;
    target.mEt = null;
    target.mSend = null;
    target.mEmptyLL = null;
    target.mEmptyImg = null;
    target.mEmptyTv = null;
    target.tvOfficeName = null;
    target.tvCompanyName = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    mSendView.setOnClickListener(null);
    mSendView = null;
    mGoBackView.setOnClickListener(null);
    mGoBackView = null;
  }
}
