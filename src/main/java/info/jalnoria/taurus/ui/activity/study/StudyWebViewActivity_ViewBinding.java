/*
 * Generated ButterKnife binding for StudyWebViewActivity. The constructor fills the activity's
 * header, progress bar, WebView and layout fields, and routes clicks on the right and back header
 * views to onViewClicked through debouncing listeners. unbind nulls those fields and detaches both
 * listeners, and the two saved views are kept so that detaching is possible. A second unbind
 * throws because target is cleared on the first.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import info.jalnoria.taurus.R;

public class StudyWebViewActivity_ViewBinding implements Unbinder {
    private StudyWebViewActivity target;

    private View view2131297483;
    private View view2131297475;

    public StudyWebViewActivity_ViewBinding(StudyWebViewActivity target) {
        // Looks views up from the window's decor view, so setContentView must have run, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public StudyWebViewActivity_ViewBinding(final StudyWebViewActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field when its ID is absent from
        // the layout, and the typed lookups also check the view class.
        target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
        target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onViewClicked'");
        target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
        view2131297483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both header views share onViewClicked, which tells them apart by ID.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
        target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
        view2131297475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pbWebBase = Utils.findRequiredViewAsType(source, R.id.pb_web_base, "field 'pbWebBase'", ProgressBar.class);
        target.webBase = Utils.findRequiredViewAsType(source, R.id.web_base, "field 'webBase'", WebView.class);
        target.LinearLayout2 = Utils.findRequiredViewAsType(source, R.id.LinearLayout2, "field 'LinearLayout2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy is kept because this.target is cleared before the fields are nulled.
        StudyWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.includeHeadTitle = null;
        target.includeHeadProgress = null;
        target.includeHeadRight = null;
        target.includeHeadGoback = null;
        target.pbWebBase = null;
        target.webBase = null;
        target.LinearLayout2 = null;

        view2131297483.setOnClickListener(null);
        view2131297483 = null;
        view2131297475.setOnClickListener(null);
        view2131297475 = null;
    }
}
