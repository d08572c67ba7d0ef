/*
 * Screen where the user types a reason for stopping an inspection. initView sets the header title
 * and hides the right header view. The back button closes the screen with its exit animation. Save
 * checks the reason field and shows a toast when it is empty.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;

/**
* Describe: 巡检终止界面
**/
public class InspectionReportActivity extends SwipeBackBaseActivity {
    @BindView(R.id.include_head_title) TextView myTitle;
    @BindView(R.id.include_head_right) TextView myRight;
    @BindView(R.id.end_reason) EditText endreason;

    @Override protected void initView() {
        myTitle.setText("巡检终止");
        myRight.setVisibility(View.GONE);
    }

    @Override protected void initListen() {

    }

    @Override protected void initData() {

    }

    @Override protected void setRootView() {
        // Must set the layout that contains include_head_title, include_head_right, end_reason and
        // end_reason_save, because the view binding requires all four.
        setContentView(R.layout.activity_project_inspectiom_report_layout);
    }

    @OnClick ({R.id.include_head_goback,R.id.end_reason_save}) void onClickView(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.end_reason_save:
                // The null check covers calls made after unbind has cleared the field; an empty or
                // blank-free empty text triggers the prompt.
                if (endreason==null||TextUtils.isEmpty(endreason.getText())){
                    showToast("请输入终止理由");
                }
                break;
        }
    }

}
