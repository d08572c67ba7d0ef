/*
 * Connects StudyUserInfoActivity to the views of its layout with ButterKnife. The constructor
 * looks up each required view by id, casts it to the declared widget type and stores it on the
 * activity. It also wires eight clickable views so that all their clicks arrive in the activity's
 * single onClick. unbind reverses this by nulling every stored view and detaching each listener,
 * and it may run only once per binding. The activity's view fields are usable only between
 * construction and unbind.
 */
package info.jalnoria.taurus.ui.fragment.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class StudyUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private StudyUserInfoActivity target;

  /**
   * This and the seven fields below keep the clickable views only so that unbind can remove their
   * listeners after the activity's own fields are cleared.
   */
  private View btSubmitBoundView;

  private View tvAddBoundView;

  private View goBackBoundView;

  private View startTimeBoundView;

  private View endTimeBoundView;

  private View weStartTimeBoundView;

  private View weEndTimeBoundView;

  private View fmBirTimeBoundView;

  public StudyUserInfoActivity_ViewBinding(StudyUserInfoActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the window can be
    // found; the window's content must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; each required lookup throws IllegalStateException
   * naming the field when the id is missing, and castView also throws when the view is not of the
   * expected type.
   */
  public StudyUserInfoActivity_ViewBinding(final StudyUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvStuDept = Utils.findRequiredViewAsType(source, R.id.tv_stu_dept, "field 'tvStuDept'", EditText.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_stu_profession, "field 'tvProfession'", EditText.class);
    // findRequiredView is followed by castView here, instead of findRequiredViewAsType, because
    // the untyped view is also kept to attach and later remove the listener.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitBoundView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, and that guard is shared by every such listener, so quick
    // taps on two different views count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same onClick, so that method must tell the
        // eight sources apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.include_studyinfo_id_layout, "field 'll_layout1'", LinearLayout.class);
    target.weLayout = Utils.findRequiredViewAsType(source, R.id.include_weinfo_id_layout, "field 'weLayout'", LinearLayout.class);
    target.fmLayout = Utils.findRequiredViewAsType(source, R.id.include_fminfo_id_layout, "field 'fmLayout'", LinearLayout.class);
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    goBackBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStuEducation = Utils.findRequiredViewAsType(source, R.id.tv_stu_education, "field 'tvStuEducation'", EditText.class);
    target.tvStucertitype = Utils.findRequiredViewAsType(source, R.id.tv_stucertitype, "field 'tvStucertitype'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgNext1 = Utils.findRequiredViewAsType(source, R.id.img_next1, "field 'imgNext1'", ImageView.class);
    target.imgNext2 = Utils.findRequiredViewAsType(source, R.id.img_next2, "field 'imgNext2'", ImageView.class);
    target.tvWeDept = Utils.findRequiredViewAsType(source, R.id.tv_we_dept, "field 'tvWeDept'", EditText.class);
    target.tvWeProfession = Utils.findRequiredViewAsType(source, R.id.tv_we_profession, "field 'tvWeProfession'", EditText.class);
    target.tvFmRelation = Utils.findRequiredViewAsType(source, R.id.tv_fm_relation, "field 'tvFmRelation'", EditText.class);
    target.tvFmName = Utils.findRequiredViewAsType(source, R.id.tv_fm_name, "field 'tvFmName'", EditText.class);
    target.tvFmContact = Utils.findRequiredViewAsType(source, R.id.tv_fm_contact, "field 'tvFmContact'", EditText.class);
    target.tvFmDept = Utils.findRequiredViewAsType(source, R.id.tv_fm_dept, "field 'tvFmDept'", EditText.class);
    target.tvFmProfess = Utils.findRequiredViewAsType(source, R.id.tv_fm_profess, "field 'tvFmProfess'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_we_start_time, "field 'tvWeStartTime' and method 'onClick'");
    target.tvWeStartTime = Utils.castView(view, R.id.tv_we_start_time, "field 'tvWeStartTime'", TextView.class);
    weStartTimeBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgWeNext1 = Utils.findRequiredViewAsType(source, R.id.img_we_next1, "field 'imgWeNext1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_we_end_time, "field 'tvWeEndTime' and method 'onClick'");
    target.tvWeEndTime = Utils.castView(view, R.id.tv_we_end_time, "field 'tvWeEndTime'", TextView.class);
    weEndTimeBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgWeNext2 = Utils.findRequiredViewAsType(source, R.id.img_we_next2, "field 'imgWeNext2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_fm_bir_time, "field 'tvFmBirTime' and method 'onClick'");
    target.tvFmBirTime = Utils.castView(view, R.id.tv_fm_bir_time, "field 'tvFmBirTime'", TextView.class);
    fmBirTimeBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgFmNext2 = Utils.findRequiredViewAsType(source, R.id.img_fm_next2, "field 'imgFmNext2'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local first so that this.target can be cleared before the work
    // below; a second call then sees null and throws instead of repeating the cleanup.
    StudyUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field stops the activity from holding its views after unbinding, and
    // reading any of them afterwards gives null.
    target.tvStuDept = null;
    target.tvProfession = null;
    target.btSubmit = null;
    target.tvAdd = null;
    target.rootLl = null;
    target.ll_layout1 = null;
    target.weLayout = null;
    target.fmLayout = null;
    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.tvTitle = null;
    target.tvStuEducation = null;
    target.tvStucertitype = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.imgNext1 = null;
    target.imgNext2 = null;
    target.tvWeDept = null;
    target.tvWeProfession = null;
    target.tvFmRelation = null;
    target.tvFmName = null;
    target.tvFmContact = null;
    target.tvFmDept = null;
    target.tvFmProfess = null;
    target.tvWeStartTime = null;
    target.imgWeNext1 = null;
    target.tvWeEndTime = null;
    target.imgWeNext2 = null;
    target.tvFmBirTime = null;
    target.imgFmNext2 = null;

    // Each listener is an anonymous class that captures the activity, so it is removed from its
    // view, or the view would keep the activity reachable; the bound-view field is then nulled
    // too.
    btSubmitBoundView.setOnClickListener(null);
    btSubmitBoundView = null;
    tvAddBoundView.setOnClickListener(null);
    tvAddBoundView = null;
    goBackBoundView.setOnClickListener(null);
    goBackBoundView = null;
    startTimeBoundView.setOnClickListener(null);
    startTimeBoundView = null;
    endTimeBoundView.setOnClickListener(null);
    endTimeBoundView = null;
    weStartTimeBoundView.setOnClickListener(null);
    weStartTimeBoundView = null;
    weEndTimeBoundView.setOnClickListener(null);
    weEndTimeBoundView = null;
    fmBirTimeBoundView.setOnClickListener(null);
    fmBirTimeBoundView = null;
  }
}
