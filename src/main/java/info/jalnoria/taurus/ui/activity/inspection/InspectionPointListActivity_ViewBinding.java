/*
 * Looks up the views of the inspection-point list layout, assigns eleven of them to
 * InspectionPointListActivity fields, and routes clicks from eight views to the single onClickView
 * method, which must tell them apart by id. Five views are both fields and click sources, and
 * three more are click-only. The rest are plain fields: a title TextView, an EditText, a
 * RecyclerView and three badge text views. Every lookup throws if the id is missing or the type
 * differs, and unbind clears all fields and detaches all eight listeners, once only.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import info.jalnoria.taurus.R;

public class InspectionPointListActivity_ViewBinding implements Unbinder {
  private InspectionPointListActivity target;

  /**
   * Each view field below keeps a click source only until unbind. The listeners capture the
   * constructor's target parameter, so they must be removed from the views rather than relying on
   * nulling target.
   */
  private View view7f0904c3;

  private View view7f0904cb;

  private View view7f0901da;

  private View view7f090842;

  private View view7f090300;

  private View view7f090386;

  private View view7f090839;

  private View view7f090838;

  public InspectionPointListActivity_ViewBinding(InspectionPointListActivity target) {
    // Searches from the decor view so the whole window's hierarchy is covered.
    this(target, target.getWindow().getDecorView());
  }

  public InspectionPointListActivity_ViewBinding(InspectionPointListActivity target, View source) {
    this.target = target;

    View view;
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'myTitle'", TextView.class);
    // The header right view is found once, cast to TextView for myRight, and given a debounced
    // listener that ignores quick repeat taps.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'myRight' and method 'onClickView'");
    target.myRight = Utils.castView(view, R.id.include_head_right, "field 'myRight'", TextView.class);
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_search_edit, "field 'codeEdit'", EditText.class);
    // The search button shares onClickView with every other click source here, so that handler
    // must switch on the view's id.
    view = Utils.findRequiredView(source, R.id.code_search_button, "field 'btnSearch' and method 'onClickView'");
    target.btnSearch = Utils.castView(view, R.id.code_search_button, "field 'btnSearch'", TextView.class);
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The three status FrameLayouts are bound the same way: each fills a field, gets a listener,
    // and is stored in its own view field for unbind.
    view = Utils.findRequiredView(source, R.id.point_to_be_inspected, "field 'tobeInspect' and method 'onClickView'");
    target.tobeInspect = Utils.castView(view, R.id.point_to_be_inspected, "field 'tobeInspect'", FrameLayout.class);
    view7f090842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_inspected, "field 'finishInspect' and method 'onClickView'");
    target.finishInspect = Utils.castView(view, R.id.finish_inspected, "field 'finishInspect'", FrameLayout.class);
    view7f090386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_inspected, "field 'errorInspect' and method 'onClickView'");
    target.errorInspect = Utils.castView(view, R.id.error_inspected, "field 'errorInspect'", FrameLayout.class);
    view7f090300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.inspectionList = Utils.findRequiredViewAsType(source, R.id.point_list_list, "field 'inspectionList'", RecyclerView.class);
    // These three fields are typed as BGABadgeTextView from the bgabadgeview library, so the
    // layout must declare that class at these ids or the cast check throws.
    target.tobeText = Utils.findRequiredViewAsType(source, R.id.to_be_inspection_text, "field 'tobeText'", BGABadgeTextView.class);
    target.finishText = Utils.findRequiredViewAsType(source, R.id.finish_inspection_text, "field 'finishText'", BGABadgeTextView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_inspection_text, "field 'errorText'", BGABadgeTextView.class);
    // The back view and the two bottom views are bound for clicks only; no activity field points
    // at them.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClickView'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.point_list_bottom_scan, "method 'onClickView'");
    view7f090839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.point_list_bottom_code, "method 'onClickView'");
    view7f090838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionPointListActivity target = this.target;
    // Nulling target straight after this check makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.myRight = null;
    target.codeEdit = null;
    target.btnSearch = null;
    target.tobeInspect = null;
    target.finishInspect = null;
    target.errorInspect = null;
    target.inspectionList = null;
    target.tobeText = null;
    target.finishText = null;
    target.errorText = null;

    // Each stored view is detached from its listener and then dropped. Every pair is independent,
    // so the order of removal does not matter.
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f090842.setOnClickListener(null);
    view7f090842 = null;
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f090839.setOnClickListener(null);
    view7f090839 = null;
    view7f090838.setOnClickListener(null);
    view7f090838 = null;
  }
}
