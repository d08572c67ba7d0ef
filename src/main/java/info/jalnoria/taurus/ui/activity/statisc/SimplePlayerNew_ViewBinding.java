/*
 * Binds SimplePlayerNew's views and click handlers; ButterKnife.bind looks up this class for that
 * activity. The constructor resolves each view by id from the given root and throws if a required
 * view is missing or has the wrong type. Both the exam button and the header back button are
 * routed to the activity's single onClick. unbind reverses all of this, so the activity no longer
 * holds the views and the views no longer hold their listeners.
 */
package info.jalnoria.taurus.ui.activity.statisc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import info.jalnoria.taurus.R;

public class SimplePlayerNew_ViewBinding implements Unbinder {
    private SimplePlayerNew target;

    /**
     * These clickable views are kept so that unbind can remove their listeners.
     */
    private View studyToExamView;
    private View includeHeadGobackView;

    @UiThread
    public SimplePlayerNew_ViewBinding(SimplePlayerNew target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimplePlayerNew_ViewBinding(final SimplePlayerNew target, View source) {
        this.target = target;

        target.myTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'myTitle'", TextView.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
        target.activityPlay = Utils.findRequiredViewAsType(source, R.id.activity_play, "field 'activityPlay'", LinearLayout.class);
        target.mRvStudyZiliao = Utils.findRequiredViewAsType(source, R.id.recyclerView_study_ziliao, "field 'mRvStudyZiliao'", RecyclerView.class);
        target.mTitleStudyZiliao = Utils.findRequiredViewAsType(source, R.id.title_study_ziliao, "field 'mTitleStudyZiliao'", TextView.class);
        // One lookup serves both the mToExam field and the click handler, and the description
        // names both for the error message.
        View view = Utils.findRequiredView(source, R.id.study_to_exam, "field 'mToExam' and method 'onClick'");
        target.mToExam = Utils.castView(view, R.id.study_to_exam, "field 'mToExam'", TextView.class);
        studyToExamView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession before
        // passing the view on to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The header back button has no field, only the click handler.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
        includeHeadGobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SimplePlayerNew target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitle = null;
        target.videoPlayer = null;
        target.tvTitle = null;

        target.expandableText = null;
        target.activityPlay = null;
        target.mRvStudyZiliao = null;
        target.mTitleStudyZiliao = null;
        target.mToExam = null;

        // Removing the listeners drops the views' references back to the activity.
        studyToExamView.setOnClickListener(null);
        studyToExamView = null;
        includeHeadGobackView.setOnClickListener(null);
        includeHeadGobackView = null;
    }
}
