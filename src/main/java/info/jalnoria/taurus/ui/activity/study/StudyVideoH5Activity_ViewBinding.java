/*
 * Generated ButterKnife binding that routes clicks on the include_head_goback view to
 * StudyVideoH5Activity.backGo through a debouncing listener, and keeps that view so unbind can
 * detach it.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class StudyVideoH5Activity_ViewBinding implements Unbinder {
    private StudyVideoH5Activity target;

    private View view2131297475;

    public StudyVideoH5Activity_ViewBinding(StudyVideoH5Activity target) {
        // Looks views up from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public StudyVideoH5Activity_ViewBinding(final StudyVideoH5Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'backGo'");
        view2131297475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backGo();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131297475.setOnClickListener(null);
        view2131297475 = null;
    }
}
