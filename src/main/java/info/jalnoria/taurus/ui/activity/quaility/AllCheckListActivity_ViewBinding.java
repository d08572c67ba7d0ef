/*
 * Connects an AllCheckListActivity to its inflated layout, which includes a header, a list, a tab
 * indicator, an empty-data text and a filter panel. The constructor looks up each required view
 * under a root and stores it in the activity's fields. It wires ten clickable views to the
 * activity's single onViewClicked method: the two header buttons, four filter rows and four
 * selection rows. unbind clears every field, removes those ten listeners, and may run only once.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllCheckListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls it, and that null is how a repeated unbind is detected.
   */
  private AllCheckListActivity target;

  /**
   * Keeps the include_head_goback view so that unbind can detach its click listener.
   */
  private View view7f0904c3;

  /**
   * Keeps the include_head_right view, also so that its listener can be removed in unbind.
   */
  private View view7f0904cb;

  /**
   * This field and the next seven each keep one clickable row for unbind. In declaration order
   * they are rl_company, rl_project, rl_office, rl_status, then rl_select_company,
   * rl_select_project, rl_select_office and rl_select_status.
   */
  private View view7f0909ec;

  private View view7f090a04;

  private View view7f090a01;

  private View view7f090a11;

  private View view7f090a07;

  private View view7f090a0a;

  private View view7f090a09;

  private View view7f090a0b;

  /**
   * Looks views up under the window's decor view. It only works after the content view has been
   * set; otherwise a required view is missing and binding throws.
   */
  public AllCheckListActivity_ViewBinding(AllCheckListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and type-checked. A missing id or a wrong view type throws, and the
   * message uses the quoted field description, so a layout change surfaces here rather than as a
   * later null field.
   */
  public AllCheckListActivity_ViewBinding(final AllCheckListActivity target, View source) {
    this.target = target;

    View view;
    // Field names need not match ids: include_head_title fills mTitle, include_head_right fills
    // mRight, and allchecklist_lv fills mRecyclerView. Error messages use the field name, not the
    // id.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    // The raw view is looked up first and cast separately, so the same reference can fill the
    // field, be kept for unbind, and get a listener.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is pending, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = Utils.castView(view, R.id.include_head_right, "field 'mRight'", TextView.class);
    view7f0904cb = view;
    // All ten listeners forward to onViewClicked, so that method must branch on the view it is
    // given, such as by its id, to know which control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are stored without listeners, so unbind only nulls them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.allchecklist_lv, "field 'mRecyclerView'", RecyclerView.class);
    target.mImg_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow_click, "field 'mImg_arrow'", ImageView.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.mLLScreen = Utils.findRequiredViewAsType(source, R.id.include_screen, "field 'mLLScreen'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompanyName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProjectName'", TextView.class);
    target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOfficeName'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatusName'", TextView.class);
    // The four rl_ filter rows follow the same pattern as the header: look up, cast, keep the
    // view, then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.rl_company, "field 'rlCompany' and method 'onViewClicked'");
    target.rlCompany = Utils.castView(view, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    view7f0909ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onViewClicked'");
    target.rlProject = Utils.castView(view, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    view7f090a04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_office, "field 'rlOffice' and method 'onViewClicked'");
    target.rlOffice = Utils.castView(view, R.id.rl_office, "field 'rlOffice'", RelativeLayout.class);
    view7f090a01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'onViewClicked'");
    target.rlStatus = Utils.castView(view, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    view7f090a11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    target.idSearchview = Utils.findRequiredViewAsType(source, R.id.id_searchview, "field 'idSearchview'", SearchView.class);
    // The selection rows come in groups of image, text, next icon and delete icon, each followed
    // by its clickable rl_select_ row. The third group binds no text view here; tv3 is bound
    // earlier, next to the filter texts.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.imgnext1 = Utils.findRequiredViewAsType(source, R.id.imgnext1, "field 'imgnext1'", ImageView.class);
    target.imgdelete1 = Utils.findRequiredViewAsType(source, R.id.imgdelete1, "field 'imgdelete1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_company, "field 'rlSelectCompany' and method 'onViewClicked'");
    target.rlSelectCompany = Utils.castView(view, R.id.rl_select_company, "field 'rlSelectCompany'", RelativeLayout.class);
    view7f090a07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.imgnext2 = Utils.findRequiredViewAsType(source, R.id.imgnext2, "field 'imgnext2'", ImageView.class);
    target.imgdelete2 = Utils.findRequiredViewAsType(source, R.id.imgdelete2, "field 'imgdelete2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_project, "field 'rlSelectProject' and method 'onViewClicked'");
    target.rlSelectProject = Utils.castView(view, R.id.rl_select_project, "field 'rlSelectProject'", RelativeLayout.class);
    view7f090a0a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.imgnext3 = Utils.findRequiredViewAsType(source, R.id.imgnext3, "field 'imgnext3'", ImageView.class);
    target.imgdelete3 = Utils.findRequiredViewAsType(source, R.id.imgdelete3, "field 'imgdelete3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_office, "field 'rlSelectOffice' and method 'onViewClicked'");
    target.rlSelectOffice = Utils.castView(view, R.id.rl_select_office, "field 'rlSelectOffice'", RelativeLayout.class);
    view7f090a09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.imgnext4 = Utils.findRequiredViewAsType(source, R.id.imgnext4, "field 'imgnext4'", ImageView.class);
    target.imgdelete4 = Utils.findRequiredViewAsType(source, R.id.imgdelete4, "field 'imgdelete4'", ImageView.class);
    // rl_select_status is the last clickable view and the tenth listener. Its view is stored for
    // unbind like the others.
    view = Utils.findRequiredView(source, R.id.rl_select_status, "field 'rlSelectStatus' and method 'onViewClicked'");
    target.rlSelectStatus = Utils.castView(view, R.id.rl_select_status, "field 'rlSelectStatus'", RelativeLayout.class);
    view7f090a0b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tab indicator and the empty-data text are only stored. How they are shown or hidden is
    // up to the activity.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_todo, "field 'mIndicator'", MagicIndicator.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'mNoDataView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target and clears the field first, so calling unbind a second time throws rather than
    // running again.
    AllCheckListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views. Activity code that runs after unbind
    // and uses them will hit null.
    target.mTitle = null;
    target.includeHeadGoback = null;
    target.mRight = null;
    target.mRecyclerView = null;
    target.mImg_arrow = null;
    target.searchLl = null;
    target.mLLScreen = null;
    target.tvCompanyName = null;
    target.tvProjectName = null;
    target.tvOfficeName = null;
    target.tv3 = null;
    target.tvStatusName = null;
    target.rlCompany = null;
    target.rlProject = null;
    target.rlOffice = null;
    target.rlStatus = null;
    target.includeHeadProgress = null;
    target.idSearchview = null;
    target.img1 = null;
    target.tv1 = null;
    target.imgnext1 = null;
    target.imgdelete1 = null;
    target.rlSelectCompany = null;
    target.img2 = null;
    target.tv2 = null;
    target.imgnext2 = null;
    target.imgdelete2 = null;
    target.rlSelectProject = null;
    target.img3 = null;
    target.imgnext3 = null;
    target.imgdelete3 = null;
    target.rlSelectOffice = null;
    target.img4 = null;
    target.tv4 = null;
    target.imgnext4 = null;
    target.imgdelete4 = null;
    target.rlSelectStatus = null;
    target.mIndicator = null;
    target.mNoDataView = null;

    // Each listener captures target, so every one of the ten is removed to keep the clickable
    // views from holding the activity. The kept views are then released.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f0909ec.setOnClickListener(null);
    view7f0909ec = null;
    view7f090a04.setOnClickListener(null);
    view7f090a04 = null;
    view7f090a01.setOnClickListener(null);
    view7f090a01 = null;
    view7f090a11.setOnClickListener(null);
    view7f090a11 = null;
    view7f090a07.setOnClickListener(null);
    view7f090a07 = null;
    view7f090a0a.setOnClickListener(null);
    view7f090a0a = null;
    view7f090a09.setOnClickListener(null);
    view7f090a09 = null;
    view7f090a0b.setOnClickListener(null);
    view7f090a0b = null;
  }
}
