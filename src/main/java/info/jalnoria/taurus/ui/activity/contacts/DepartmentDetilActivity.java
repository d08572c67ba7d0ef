/*
 * Shows one department's name and its members as a six-column grid; tapping any member opens
 * ContactInfoActivity. As in the other contact screens, initView builds mAdapter over dataList,
 * and both initData and initListen depend on that having happened first. initData fills the list
 * with ten identical members, each pointing at the avatar URL stored in preferences.
 */
package info.jalnoria.taurus.ui.activity.contacts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.contacts.DepartmentDetilGridAdapter;
import info.jalnoria.taurus.entity.contacts.DepartmentDetilEntity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 部门详细资料
 */
public class DepartmentDetilActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.tv_department_detil_name)
    TextView mTv_depart_name;
    @BindView(R.id.recyclerView_department_detil)
    RecyclerView mRecyclerView;

    private DepartmentDetilGridAdapter mAdapter;
    private List<DepartmentDetilEntity> dataList = new ArrayList<>();

    @Override
    protected void initData() {
        // Read once and shared by all ten entries; when nothing is stored, the fallback empty
        // string is used.
        String avatarUrl = SPUtils.getString("avatarUrl", "");
        for (int i = 0; i < 10; i++) {
            DepartmentDetilEntity entity = new DepartmentDetilEntity();
            entity.setName("小明");
            entity.setPic(avatarUrl);
            dataList.add(entity);
        }
        // Requires mAdapter from initRecyclerView, so initView must have run first.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        mTv_depart_name.setText("音乐办公室");
        mTitle.setText("部门资料");

        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mAdapter = new DepartmentDetilGridAdapter(R.layout.list_item_image_tv_department, dataList);
        // Six columns: ten entries lay out as one full row of six and a second row of four.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        mRecyclerView.setHasFixedSize(true);//提高UI性能

        mAdapter.openLoadAnimation();//加载动画
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListen() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is not used; every member opens the same detail screen.
                startActivity(ContactInfoActivity.class);
            }
        });
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_department_detil);
    }

    @OnClick({R.id.include_head_goback})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
        }
    }
}
