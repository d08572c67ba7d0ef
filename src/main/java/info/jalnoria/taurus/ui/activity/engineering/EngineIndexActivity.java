/*
 * Shows the engineering screen: the header reads "工程" with a right-hand "审批" button, and the
 * loading layout ends on an empty-list message because no data is fetched. Back finishes the
 * screen with an exit animation, and the right button opens ApproveActivity with a fixed type
 * string through a double-click guard.
 */
package info.jalnoria.taurus.ui.activity.engineering;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.activity.approve.ApproveActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;

/**
 * 工程
 */

public class EngineIndexActivity extends SwipeBackBaseActivity {

    @BindView(R.id.loading_engine)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.include_head_title)
    TextView mTitle;

    @Override
    protected void initView() {
        // initData replaces this Loading status with Empty and its message once it runs.
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        mRight.setText("审批");
        mTitle.setText("工程");

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_engine_index);

    }

    @Override
    protected void initData() {
        mLoadingLayout.setEmptyText("暂无工程列表数据~");
        mLoadingLayout.setStatus(LoadingLayout.Empty);

    }

    @OnClick(R.id.include_head_goback)
    void onBack(){
        finish();
        backOutAnimation();
    }
    @Override
    protected void initListen() {
        mRight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ApproveActivity.enterIntoApprove(mContext,"ApproveCTypeEngine");
            }
        });
    }
}
