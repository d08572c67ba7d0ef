/*
 * Looks up the views of an inspection-point detail layout, stores them in fields of
 * InspectionPointInspectionActivity, and forwards clicks on the save view and the header back view
 * to its onClickView. Each lookup throws if the view is missing or has another type, so the layout
 * must contain every listed id. The two clickable views are kept so that unbind can detach their
 * listeners and null every field. unbind may run only once.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class InspectionPointInspectionActivity_ViewBinding implements Unbinder {
  private InspectionPointInspectionActivity target;

  /**
   * Kept only so unbind can remove this view's listener. The listener captures the activity passed
   * to the constructor, not the target field, so clearing the field alone would not stop it.
   */
  private View view7f0904c3;

  private View view7f09026a;

  public InspectionPointInspectionActivity_ViewBinding(InspectionPointInspectionActivity target) {
    // Searches from the window's decor view, so lookups span the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public InspectionPointInspectionActivity_ViewBinding(InspectionPointInspectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'myTitle'", TextView.class);
    target.myRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'myRight'", TextView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.detail_point_name, "field 'myName'", TextView.class);
    target.myStatus = Utils.findRequiredViewAsType(source, R.id.detail_point_status, "field 'myStatus'", TextView.class);
    target.myLocation = Utils.findRequiredViewAsType(source, R.id.detail_point_location, "field 'myLocation'", TextView.class);
    target.myStandrad = Utils.findRequiredViewAsType(source, R.id.detail_point_standard, "field 'myStandrad'", RecyclerView.class);
    target.myAbnormal = Utils.findRequiredViewAsType(source, R.id.detail_point_abnormal, "field 'myAbnormal'", RecyclerView.class);
    target.myAbnormalShow = Utils.findRequiredViewAsType(source, R.id.detail_point_abnormal_show, "field 'myAbnormalShow'", RecyclerView.class);
    target.mySupplement = Utils.findRequiredViewAsType(source, R.id.detail_point_supplement, "field 'mySupplement'", EditText.class);
    target.myImgsList = Utils.findRequiredViewAsType(source, R.id.detail_point_supplement_recyclerView, "field 'myImgsList'", RecyclerView.class);
    // The save view is looked up once and serves both as the mySave field and as a click source.
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled.
    view = Utils.findRequiredView(source, R.id.detail_point_save, "field 'mySave' and method 'onClickView'");
    target.mySave = Utils.castView(view, R.id.detail_point_save, "field 'mySave'", TextView.class);
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The back view gets only a listener, so no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClickView'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionPointInspectionActivity target = this.target;
    // target is nulled right after this check, so a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.myRight = null;
    target.myName = null;
    target.myStatus = null;
    target.myLocation = null;
    target.myStandrad = null;
    target.myAbnormal = null;
    target.myAbnormalShow = null;
    target.mySupplement = null;
    target.myImgsList = null;
    target.mySave = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
