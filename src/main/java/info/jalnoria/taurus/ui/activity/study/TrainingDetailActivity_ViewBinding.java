/*
 * Connects TrainingDetailActivity's bound fields and its onClickView handler to views under a
 * given root, which defaults to the window's decor view. Each required lookup fails with the
 * quoted field description if the id is missing or the view has a different type. The four
 * clickable views are kept in fields so that unbind can detach their listeners; unbind also nulls
 * the activity's view fields and can run only once.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class TrainingDetailActivity_ViewBinding implements Unbinder {
    private TrainingDetailActivity target;

    /**
     * Kept only so that unbind can clear the click listener on each of these four views.
     */
    private View view7f090b9e;
    private View view7f0904c3;
    private View view7f090ba1;
    private View view7f090b99;

    public TrainingDetailActivity_ViewBinding(TrainingDetailActivity target) {
        // The whole window hierarchy is the search root, so setContentView must have run before
        // this constructor.
        this(target, target.getWindow().getDecorView());
    }

    public TrainingDetailActivity_ViewBinding(final TrainingDetailActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
        target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.training_detail_name, "field 'mName'", TextView.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.training_detail_type, "field 'mType'", TextView.class);
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.training_detail_location, "field 'mLocation'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.training_detail_time, "field 'mTime'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.training_detail_description, "field 'mDescription'", TextView.class);
        // A view that is both a field and a click target is looked up once, cast for the field,
        // and then given a listener that forwards to onClickView.
        view7f090ba1 = Utils.findRequiredView(source, R.id.training_detail_wenjuan, "field 'mWenjuan' and method 'onClickView'");
        target.mWenjuan = Utils.castView(view7f090ba1, R.id.training_detail_wenjuan, "field 'mWenjuan'", ImageView.class);
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap triggers
        // onClickView once.
        view7f090ba1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mySign = Utils.findRequiredViewAsType(source, R.id.training_detail_sign, "field 'mySign'", TextView.class);
        view7f090b9e = Utils.findRequiredView(source, R.id.training_detail_sign_click, "field 'mySignLayout' and method 'onClickView'");
        target.mySignLayout = Utils.castView(view7f090b9e, R.id.training_detail_sign_click, "field 'mySignLayout'", LinearLayout.class);
        view7f090b9e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view7f090b99 = Utils.findRequiredView(source, R.id.train_to_exam, "field 'mToExam' and method 'onClickView'");
        target.mToExam = Utils.castView(view7f090b99, R.id.train_to_exam, "field 'mToExam'", TextView.class);
        view7f090b99.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The back button gets no field, only the click handler.
        view7f0904c3 = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClickView'");
        view7f0904c3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TrainingDetailActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRight = null;
        target.mName = null;
        target.mType = null;
        target.mLocation = null;
        target.mTime = null;
        target.mDescription = null;
        target.mWenjuan = null;
        target.mySign = null;
        target.mySignLayout = null;
        target.mToExam = null;

        // Removing each listener breaks that view's reference back to the activity.
        view7f090ba1.setOnClickListener(null);
        view7f090ba1 = null;
        view7f090b9e.setOnClickListener(null);
        view7f090b9e = null;
        view7f090b99.setOnClickListener(null);
        view7f090b99 = null;
        view7f0904c3.setOnClickListener(null);
        view7f0904c3 = null;

    }
}
