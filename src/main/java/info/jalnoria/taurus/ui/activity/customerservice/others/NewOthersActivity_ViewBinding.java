/*
 * Finds NewOthersActivity's two text inputs, date text, submit button and header title and
 * right-side views by id and assigns them to its fields. The submit button, back view and date
 * view all send their clicks to the activity's onBack through debounced listeners. A binding
 * created from the target alone searches the window's decor view, which needs the layout to be set
 * first. unbind nulls everything once and throws if called again.
 */
package info.jalnoria.taurus.ui.activity.customerservice.others;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import info.jalnoria.taurus.R;

/** Binds the views of NewOthersActivity by id and routes its clicks (written like ButterKnife's generated bindings). */
public class NewOthersActivity_ViewBinding implements Unbinder {
    /**
     * Non-null exactly from construction until the first unbind.
     */
    private NewOthersActivity target;
    /**
     * Stored so that unbind can detach the listener set on this view.
     */
    private View view_btn_submit_other;
    private View view_include_head_goback;
    private View view_tv_date_other;

    public NewOthersActivity_ViewBinding(NewOthersActivity target) {
        // Searches the whole window, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public NewOthersActivity_ViewBinding(final NewOthersActivity target, View source) {
        this.target = target;
        View view;
        // Throws if the id is missing or is not an EditText, and the quoted field name appears in
        // the message.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.include_etContent, "field 'etContent'", EditText.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_other, "field 'tvDate'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit_other, "field 'btnSubmit'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
        target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
        // The same button is bound twice: once as the btnSubmit field above and once here for its
        // click.
        view = Utils.findRequiredView(source, R.id.btn_submit_other, "method 'onBack'");
        view_btn_submit_other = view;
        // Debouncing drops a fast second tap, which keeps a double tap from running onBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onBack'");
        view_include_head_goback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
        // Because three views share onBack, the handler must switch on the clicked view's id to
        // open the date picker, submit or go back.
        view = Utils.findRequiredView(source, R.id.tv_date_other, "method 'onBack'");
        view_tv_date_other = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewOthersActivity target = this.target;
        // Guards against a repeated unbind, whose view fields would already be null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the work below, so the state reads as unbound from this point on.
        this.target = null;
        target.etContent = null;
        target.etTitle = null;
        target.tvDate = null;
        target.btnSubmit = null;
        target.mTitle = null;
        target.mRight = null;
        // Detaching each listener releases the anonymous listener that captures target.
        view_btn_submit_other.setOnClickListener(null);
        view_btn_submit_other = null;
        view_include_head_goback.setOnClickListener(null);
        view_include_head_goback = null;
        view_tv_date_other.setOnClickListener(null);
        view_tv_date_other = null;
    }
}
