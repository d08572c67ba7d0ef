/*
 * Finds each view that OrganizationAddSignatureActivity needs by resource id inside a source view
 * and assigns it to the activity's fields. Clicks on the header's right view and back view are
 * routed to the activity's onClick through a debouncing listener. The one-argument constructor
 * uses the activity window's decor view as the source. unbind nulls every assigned field, detaches
 * both click listeners, and may run only once; a second call throws.
 */
package info.jalnoria.taurus.ui.activity.organizationstructure;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class OrganizationAddSignatureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OrganizationAddSignatureActivity target;

  /**
   * Held only so unbind can detach the click listener it was given.
   */
  private View rightHeadView;

  private View gobackHeadView;

  @UiThread
  public OrganizationAddSignatureActivity_ViewBinding(OrganizationAddSignatureActivity target) {
    // The decor view is the window's root, so a lookup from it reaches every view in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizationAddSignatureActivity_ViewBinding(final OrganizationAddSignatureActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    // The view is looked up once and then used twice: cast into the mRight field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
    rightHeadView = view;
    // The debouncing listener drops a burst of repeated clicks, so onClick runs once per tap
    // rather than once per queued click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.myHeadImg = Utils.findRequiredViewAsType(source, R.id.headimg_organization, "field 'myHeadImg'", ImageView.class);
    target.myNametv = Utils.findRequiredViewAsType(source, R.id.tvname_organization, "field 'myNametv'", TextView.class);
    target.myRoletv = Utils.findRequiredViewAsType(source, R.id.tvrole_organization, "field 'myRoletv'", TextView.class);
    target.myJobtv = Utils.findRequiredViewAsType(source, R.id.tvjob_organization, "field 'myJobtv'", TextView.class);
    target.myCompanytv = Utils.findRequiredViewAsType(source, R.id.tvcompany_organization, "field 'myCompanytv'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.approve_suggest_et, "field 'mEditText'", EditText.class);
    target.input_tv = Utils.findRequiredViewAsType(source, R.id.approve_suggest_input, "field 'input_tv'", TextView.class);
    target.mTvSuggestTitle = Utils.findRequiredViewAsType(source, R.id.approve_suggest_title, "field 'mTvSuggestTitle'", TextView.class);
    target.ll_mEt_Suggest = Utils.findRequiredViewAsType(source, R.id.ll_approve_suggest, "field 'll_mEt_Suggest'", LinearLayout.class);
    // The back view has no field and only its click is bound, so the local view is kept in
    // gobackHeadView for unbind.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    gobackHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationAddSignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any further unbind call fails at the
    // check above.
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.myHeadImg = null;
    target.myNametv = null;
    target.myRoletv = null;
    target.myJobtv = null;
    target.myCompanytv = null;
    target.mEditText = null;
    target.input_tv = null;
    target.mTvSuggestTitle = null;
    target.ll_mEt_Suggest = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which would
    // otherwise stay reachable through the view.
    rightHeadView.setOnClickListener(null);
    rightHeadView = null;
    gobackHeadView.setOnClickListener(null);
    gobackHeadView = null;
  }
}
