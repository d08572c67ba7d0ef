/*
 * Looks up each view that ComplainDetilActivity shows for one complaint, by resource ID inside a
 * source view, and stores it in the activity's fields. A missing view or a view of the wrong type
 * fails at once. Three views (the header's right action, the header back area and the record
 * playback frame) also get a debouncing click listener that forwards to the activity's
 * click(View). That one handler tells them apart by the view it receives. unbind() reverses all of
 * this: it nulls every field set here, removes the three listeners and may run only once per
 * binding.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.scrollview.MyScrollView;

public class ComplainDetilActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); null afterwards marks the binding as cleared.
   */
  private ComplainDetilActivity target;

  /**
   * The clickable views are kept here so that unbind() can remove their listeners after it has
   * nulled the activity's fields.
   */
  private View includeHeadRightView;

  private View includeHeadGobackView;

  private View recordPlayDetailView;

  /**
   * Binds against the window's decor view, so every ID is searched in the whole activity layout;
   * the content view must already be set.
   */
  public ComplainDetilActivity_ViewBinding(ComplainDetilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplainDetilActivity_ViewBinding(final ComplainDetilActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view is not a TextView; the quoted
    // string names the field in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    // Looked up once as a plain View so the same object serves both the cast into the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'click'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    includeHeadRightView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
    // pending, so rapid taps reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'click'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    includeHeadGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.complainOfficeName = Utils.findRequiredViewAsType(source, R.id.complain_office_name, "field 'complainOfficeName'", TextView.class);
    target.complainRecordType = Utils.findRequiredViewAsType(source, R.id.complain_record_type, "field 'complainRecordType'", TextView.class);
    target.itemCreateDate = Utils.findRequiredViewAsType(source, R.id.item_create_date, "field 'itemCreateDate'", TextView.class);
    target.complainCompanyName = Utils.findRequiredViewAsType(source, R.id.complain_company_name, "field 'complainCompanyName'", TextView.class);
    target.complainRecordContent = Utils.findRequiredViewAsType(source, R.id.complain_record_content, "field 'complainRecordContent'", TextView.class);
    target.complainUserName = Utils.findRequiredViewAsType(source, R.id.complain_user_name, "field 'complainUserName'", TextView.class);
    target.complainUserPhone = Utils.findRequiredViewAsType(source, R.id.complain_user_phone, "field 'complainUserPhone'", TextView.class);
    target.receptionName = Utils.findRequiredViewAsType(source, R.id.receptionName, "field 'receptionName'", TextView.class);
    target.receptionDate = Utils.findRequiredViewAsType(source, R.id.complain_recep_date, "field 'receptionDate'", TextView.class);
    target.complainRecordClass = Utils.findRequiredViewAsType(source, R.id.complain_record_class, "field 'complainRecordClass'", TextView.class);
    target.itemRepairLinearLayout = Utils.findRequiredViewAsType(source, R.id.item_repair_linearLayout, "field 'itemRepairLinearLayout'", LinearLayout.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
    target.complainRecordStatus = Utils.findRequiredViewAsType(source, R.id.complain_record_status, "field 'complainRecordStatus'", TextView.class);
    target.complainRecordRemarks = Utils.findRequiredViewAsType(source, R.id.complain_record_remarks, "field 'complainRecordRemarks'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_status_complaint, "field 'mRecyclerView'", RecyclerView.class);
    // The playback frame is bound like the header views: it fills field myRecord and also routes
    // its clicks to target.click.
    view = Utils.findRequiredView(source, R.id.record_play_detail, "field 'myRecord' and method 'click'");
    target.myRecord = Utils.castView(view, R.id.record_play_detail, "field 'myRecord'", FrameLayout.class);
    recordPlayDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this ID is accepted.
    target.myRecordUnread = Utils.findRequiredView(source, R.id.record_unread_detail, "field 'myRecordUnread'");
    target.myRecordTime = Utils.findRequiredViewAsType(source, R.id.record_time_detail, "field 'myRecordTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplainDetilActivity target = this.target;
    // A second unbind() call throws instead of doing nothing, so callers must call it exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call, even if a step
    // below throws.
    this.target = null;

    target.mTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.complainOfficeName = null;
    target.complainRecordType = null;
    target.itemCreateDate = null;
    target.complainCompanyName = null;
    target.complainRecordContent = null;
    target.complainUserName = null;
    target.complainUserPhone = null;
    target.receptionName = null;
    target.receptionDate = null;
    target.complainRecordClass = null;
    target.itemRepairLinearLayout = null;
    target.itemStatus = null;
    target.complainRecordStatus = null;
    target.complainRecordRemarks = null;
    target.myScrollView = null;
    target.mRecyclerView = null;
    target.myRecord = null;
    target.myRecordUnread = null;
    target.myRecordTime = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    includeHeadRightView.setOnClickListener(null);
    includeHeadRightView = null;
    includeHeadGobackView.setOnClickListener(null);
    includeHeadGobackView = null;
    recordPlayDetailView.setOnClickListener(null);
    recordPlayDetailView = null;
  }
}
