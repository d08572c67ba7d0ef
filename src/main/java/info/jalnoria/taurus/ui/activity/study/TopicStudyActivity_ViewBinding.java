/*
 * Connects TopicStudyActivity to its layout. The constructor looks up each view the activity needs
 * by id, stores it in the matching field, and sends taps on the header back arrow to the
 * activity's onClick. unbind reverses this by clearing every field and the click listener, and it
 * may be called only once.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class TopicStudyActivity_ViewBinding implements Unbinder {
  private TopicStudyActivity target;

  private View view2131297475;

  public TopicStudyActivity_ViewBinding(TopicStudyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TopicStudyActivity_ViewBinding(final TopicStudyActivity target, View source) {
    this.target = target;

    View view;
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'myTitle'", TextView.class);
    // findRequiredView throws with the given description if the id is not in the layout, so every
    // listed view must exist.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'myGoback' and method 'onClick'");
    target.myGoback = Utils.castView(view, R.id.include_head_goback, "field 'myGoback'", LinearLayout.class);
    // Kept so that unbind can later remove the click listener from this same view.
    view2131297475 = view;
    // DebouncingOnClickListener filters rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myTopicBanner = Utils.findRequiredViewAsType(source, R.id.topic_study_banner, "field 'myTopicBanner'", ImageView.class);
    target.myTopicTitle = Utils.findRequiredViewAsType(source, R.id.topic_study_title, "field 'myTopicTitle'", TextView.class);
    target.myTopiccontent = Utils.findRequiredViewAsType(source, R.id.topic_study_content, "field 'myTopiccontent'", TextView.class);
    target.myTopicAcount = Utils.findRequiredViewAsType(source, R.id.topic_study_acount, "field 'myTopicAcount'", TextView.class);
    target.myTvTopicName = Utils.findRequiredViewAsType(source, R.id.topic_study_name_tv, "field 'myTvTopicName'", TextView.class);
    target.myTopicList = Utils.findRequiredViewAsType(source, R.id.topic_study_list, "field 'myTopicList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicStudyActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.myGoback = null;
    target.myTopicBanner = null;
    target.myTopicTitle = null;
    target.myTopiccontent = null;
    target.myTopicAcount = null;
    target.myTvTopicName = null;
    target.myTopicList = null;

    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
