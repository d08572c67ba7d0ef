/*
 * Connects ComplainRetryActivity to its layout. The constructor fills the activity's view fields
 * from required lookups under a root and hooks two views, the back arrow and the submit button, to
 * the activity's click method. Both listeners call that same method, so it must branch on the view
 * id. unbind nulls the fields, detaches both listeners, and throws if called again.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

/** Binds the views of ComplainRetryActivity by id and routes its clicks (written like ButterKnife's generated bindings). */
public class ComplainRetryActivity_ViewBinding implements Unbinder {
    private ComplainRetryActivity target;
    /**
     * Held only so unbind can remove the listeners set on these two views.
     */
    private View view_include_head_goback;
    private View view_btn_submit_complain;

    public ComplainRetryActivity_ViewBinding(ComplainRetryActivity target) {
        // Searches the whole window content, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ComplainRetryActivity_ViewBinding(final ComplainRetryActivity target, View source) {
        this.target = target;
        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_compl, "field 'mRecyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_compl_date, "field 'tvDate'", TextView.class);
        target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_compl_property, "field 'tvProperty'", TextView.class);
        target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_compl_way, "field 'tvWay'", TextView.class);
        // etPerson, etPhoneNum and etRoomNum are looked up as TextView, so any TextView subclass,
        // an EditText included, passes the type check.
        target.etPerson = Utils.findRequiredViewAsType(source, R.id.et_compl_person, "field 'etPerson'", TextView.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_compl_phoneNum, "field 'etPhoneNum'", TextView.class);
        target.etRoomNum = Utils.findRequiredViewAsType(source, R.id.et_compl_roomNum, "field 'etRoomNum'", TextView.class);
        target.mEt_input_content = Utils.findRequiredViewAsType(source, R.id.include_et_content, "field 'mEt_input_content'", EditText.class);
        target.mTv_input_title = Utils.findRequiredViewAsType(source, R.id.include_tv_title, "field 'mTv_input_title'", TextView.class);
        // btn_submit_complain is found twice, once for the mBtnSubmit field and once below as a
        // click source; both refer to the same view.
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit_complain, "field 'mBtnSubmit'", Button.class);
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'click'");
        view_include_head_goback = view;
        // The debouncing listener lets a click through only when no earlier click is still being
        // handled, which keeps a double tap from reaching click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit_complain, "method 'click'");
        view_btn_submit_complain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ComplainRetryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.tvProperty = null;
        target.tvWay = null;
        target.etPerson = null;
        target.etPhoneNum = null;
        target.etRoomNum = null;
        target.mEt_input_content = null;
        target.mTv_input_title = null;
        target.mBtnSubmit = null;
        // Removing the listeners ends the references to the activity that the anonymous listener
        // classes captured.
        view_include_head_goback.setOnClickListener(null);
        view_include_head_goback = null;
        view_btn_submit_complain.setOnClickListener(null);
        view_btn_submit_complain = null;
    }
}
