/*
 * Binds the organization people list. The header, the filter panel, an arrow and the
 * company/office/project/job rows and labels become fields of the activity. Nine clickable views
 * forward to back(View): the back control, those four rows and four select rows. Because every
 * click shares one method, back must branch on the view id. The constructor fills clickViews in
 * the order of ids, and unbind() walks the same array to detach listeners.
 */
package info.jalnoria.taurus.ui.activity.organizationstructure;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

/** Binds the people list's header and filter views; back and the eight filter rows go to back(View). */
public class OrganizationStructureListActivity_ViewBinding implements Unbinder {
  private OrganizationStructureListActivity target;

  /**
   * Sized to hold exactly the nine ids below. Adding an id without enlarging this array throws
   * ArrayIndexOutOfBoundsException in the constructor loop.
   */
  private final View[] clickViews = new View[9];

  public OrganizationStructureListActivity_ViewBinding(OrganizationStructureListActivity target) {
    // Searches the activity's whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationStructureListActivity_ViewBinding(final OrganizationStructureListActivity target, View source) {
    this.target = target;

    target.imgFavorite = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgFavorite'", ImageView.class);
    target.mLLScreen = Utils.findRequiredViewAsType(source, R.id.include_screen, "field 'mLLScreen'", LinearLayout.class);
    target.mImg_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow_click, "field 'mImg_arrow'", ImageView.class);
    // The rl_company, rl_office, rl_project and rl_job rows are stored as fields here. They are
    // also in the click ids, so a field and a clickViews entry point to the same view.
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompanyName'", TextView.class);
    target.rlOffice = Utils.findRequiredViewAsType(source, R.id.rl_office, "field 'rlOffice'", RelativeLayout.class);
    target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOfficeName'", TextView.class);
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProjectName'", TextView.class);
    target.rlJob = Utils.findRequiredViewAsType(source, R.id.rl_job, "field 'rlJob'", RelativeLayout.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJobName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'tvTitle'", TextView.class);
    // Order sets each index in clickViews: the back control at 0, the four rows at 1 to 4, and the
    // select rows at 5 to 8.
    int[] ids = {R.id.include_head_goback, R.id.rl_company, R.id.rl_office, R.id.rl_project, R.id.rl_job,
        R.id.rl_select_company, R.id.rl_select_office, R.id.rl_select_project, R.id.rl_select_job};
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'back'");
      // Each view gets its own listener, which passes the tapped view so back(View) can read its
      // id.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    OrganizationStructureListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() fails the null check above.
    this.target = null;

    target.imgFavorite = null;
    target.mLLScreen = null;
    target.mImg_arrow = null;
    target.rlCompany = null;
    target.tvCompanyName = null;
    target.rlOffice = null;
    target.tvOfficeName = null;
    target.rlProject = null;
    target.tvProjectName = null;
    target.rlJob = null;
    target.tvJobName = null;
    target.tvTitle = null;

    // Every slot was filled by the constructor, so the loop calls setOnClickListener on nine real
    // views; an empty slot would throw NullPointerException here.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
