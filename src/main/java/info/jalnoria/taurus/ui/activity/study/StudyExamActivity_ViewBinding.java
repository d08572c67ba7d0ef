/*
 * Connects seven TextViews of StudyExamActivity's layout to its fields and routes clicks on three
 * views to its onClick, then undoes this in unbind. Lookups go through Butter Knife's Utils, which
 * throws if an id is missing from the view tree or has the wrong type. Each clicked view is kept
 * in its own field only so its listener can be removed later.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class StudyExamActivity_ViewBinding implements Unbinder {
  private StudyExamActivity target;

  private View view2131297304;

  private View view2131299052;

  private View view2131299039;

  public StudyExamActivity_ViewBinding(StudyExamActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public StudyExamActivity_ViewBinding(final StudyExamActivity target, View source) {
    this.target = target;

    View view;
    target.examName = Utils.findRequiredViewAsType(source, R.id.study_exam_name, "field 'examName'", TextView.class);
    target.examTime = Utils.findRequiredViewAsType(source, R.id.study_exam_time, "field 'examTime'", TextView.class);
    target.examScore = Utils.findRequiredViewAsType(source, R.id.study_exam_score, "field 'examScore'", TextView.class);
    target.examScore60 = Utils.findRequiredViewAsType(source, R.id.study_exam_score_60, "field 'examScore60'", TextView.class);
    target.examDes = Utils.findRequiredViewAsType(source, R.id.study_exam_des, "field 'examDes'", TextView.class);
    target.examType = Utils.findRequiredViewAsType(source, R.id.study_exam_type, "field 'examType'", TextView.class);
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'myTitle'", TextView.class);
    // These three clickable views have no activity field; the binding keeps them itself. All three
    // feed the same onClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_start_exam, "method 'onClick'");
    view2131299052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_back_exam, "method 'onClick'");
    view2131299039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyExamActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examName = null;
    target.examTime = null;
    target.examScore = null;
    target.examScore60 = null;
    target.examDes = null;
    target.examType = null;
    target.myTitle = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131299052.setOnClickListener(null);
    view2131299052 = null;
    view2131299039.setOnClickListener(null);
    view2131299039 = null;
  }
}
