/*
 * Looks up the advice form's views in the given root and assigns them to the activity's fields. It
 * gives four views debounced click listeners that all call onBack with the clicked view. The
 * one-argument constructor uses the window's decor view as the root. unbind reverses the binding
 * once: it clears the fields and listeners, and throws if called again.
 */
package info.jalnoria.taurus.ui.activity.advice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

/** Binds the views of NewAdviceActivity by id and routes its clicks (written like ButterKnife's generated bindings). */
public class NewAdviceActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null target marks the bindings as cleared.
     */
    private NewAdviceActivity target;
    private View view_include_head_goback;
    private View view_btn_submit_advice;
    private View view_tv_date;
    private View view_tv_way;

    public NewAdviceActivity_ViewBinding(NewAdviceActivity target) {
        // Views are searched from the decor view, so the layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public NewAdviceActivity_ViewBinding(final NewAdviceActivity target, View source) {
        this.target = target;
        View view;
        // Each required lookup throws an IllegalStateException naming the field if the id is
        // missing or has another type, so a layout change fails here instead of later.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
        target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.etPersonName = Utils.findRequiredViewAsType(source, R.id.et_personName, "field 'etPersonName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
        target.mTv_input_title = Utils.findRequiredViewAsType(source, R.id.include_tv_title, "field 'mTv_input_title'", TextView.class);
        target.mEt_input_content = Utils.findRequiredViewAsType(source, R.id.include_et_content, "field 'mEt_input_content'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit_advice, "field 'btnSubmit'", Button.class);
        // All four listeners call the same onBack and pass the clicked view. That view is the only
        // thing that tells the back arrow, the submit button, the date view and the way view
        // apart.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onBack'");
        view_include_head_goback = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
        // btn_submit_advice is looked up twice: once for the btnSubmit field and once here for its
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_submit_advice, "method 'onBack'");
        view_btn_submit_advice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date, "method 'onBack'");
        view_tv_date = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_way, "method 'onBack'");
        view_tv_way = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared first, so a second unbind
        // throws.
        NewAdviceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitle = null;
        target.mRight = null;
        target.tvDate = null;
        target.etPersonName = null;
        target.etPhone = null;
        target.tvWay = null;
        target.mTv_input_title = null;
        target.mEt_input_content = null;
        target.btnSubmit = null;
        // Listeners are removed because each one holds the activity, which would otherwise stay
        // reachable through the views.
        view_include_head_goback.setOnClickListener(null);
        view_include_head_goback = null;
        view_btn_submit_advice.setOnClickListener(null);
        view_btn_submit_advice = null;
        view_tv_date.setOnClickListener(null);
        view_tv_date = null;
        view_tv_way.setOnClickListener(null);
        view_tv_way = null;
    }
}
