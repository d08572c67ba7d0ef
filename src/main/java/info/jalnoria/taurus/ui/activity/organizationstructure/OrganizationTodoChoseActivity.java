package info.jalnoria.taurus.ui.activity.organizationstructure;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.organizationstructure.OrganizationTodoChoseAdapter;
import info.jalnoria.taurus.entity.todo.TodoAreaBean;
import info.jalnoria.taurus.event.EventTodoAreaBack;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.antiShake.AntiShake;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrganizationTodoChoseActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.todo_chose_orga_rv)
    RecyclerView rvChoseList;
    private OrganizationTodoChoseAdapter organizationTodoChoseAdapter;

    /**
     * Starts as an empty list so the adapter always gets a list, even when the extra is missing or
     * empty.
     */
    private List<TodoAreaBean> todoAreaBeanList = new ArrayList<>();

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_todo_chose_orga);
    }

    @Override
    protected void initData() {
        String orga = getIntent().getStringExtra("orga");
        if (!TextUtils.isEmpty(orga)) {
            // fastjson throws on malformed JSON.
            todoAreaBeanList = JSONObject.parseArray(orga, TodoAreaBean.class);
        }
        initRv();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mTitle.setText("部门/区域列表");
    }

    private void initRv() {
        rvChoseList.setLayoutManager(new LinearLayoutManager(this));
        rvChoseList.setHasFixedSize(true);
        rvChoseList.addItemDecoration(new DividerItemDecoration(mContext));
        organizationTodoChoseAdapter = new OrganizationTodoChoseAdapter(R.layout.adapter_orga_todo_chose, todoAreaBeanList);
        rvChoseList.setAdapter(organizationTodoChoseAdapter);
        // The empty view replaces the list when it has no items; its message and image views are
        // then filled in.
        organizationTodoChoseAdapter.setEmptyView(R.layout.item_empty_white_view, rvChoseList);
        TextView tv = organizationTodoChoseAdapter.getEmptyView().findViewById(R.id.empty_view_msg);
        tv.setText("暂无数据");
        ImageView img = organizationTodoChoseAdapter.getEmptyView().findViewById(R.id.empty_view_img);
        img.setImageResource(R.mipmap.empty_loading);
    }

    @Override
    protected void initListen() {
        organizationTodoChoseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps less than 500 ms apart are ignored, so one selection cannot post twice.
                if (AntiShake.isFastClick(500)) return;
                // Guards a position outside the list, which then does nothing instead of throwing.
                if (todoAreaBeanList == null || todoAreaBeanList.size() <= position) return;
                TodoAreaBean todoAreaBean = todoAreaBeanList.get(position);
                // The event is posted before finish, so subscribers on the main thread receive the
                // chosen item while this screen closes.
                EventBus.getDefault().post(new EventTodoAreaBack(todoAreaBean));
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backContent(EventTodoAreaBack eventBack) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding this destroyed activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.include_head_goback})
    public void onViewClicked(View view) {
        if (AntiShake.isFastClick(500)) return;
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
        }
    }
}
