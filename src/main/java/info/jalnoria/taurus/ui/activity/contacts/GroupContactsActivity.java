/*
 * Lists departments under a search box; tapping one hides the keyboard and opens
 * ContactsListActivity. initView sets the title, prepares the search box, keeps the keyboard down
 * and builds mAdapter over dataList. initData and initListen both use mAdapter, so initView has to
 * come first. initData adds ten department rows and refreshes the adapter, which sees them because
 * it holds the same list.
 */
package info.jalnoria.taurus.ui.activity.contacts;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.contacts.GroupContactsAdapter;
import info.jalnoria.taurus.entity.contacts.GroupContactsEntity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 部门列表
 */
public class GroupContactsActivity extends SwipeBackBaseActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.id_searchview)
    SearchView mSearchView;
    @BindView(R.id.recyclerView_group_contact)
    RecyclerView mRecyclerView;

    private GroupContactsAdapter mAdapter;
    /**
     * Held by reference inside mAdapter, so later additions show after a notify call.
     */
    private List<GroupContactsEntity> dataList = new ArrayList<>();

    /**
     * Assigned in initSearchView; until then hideInputManager can only clear focus.
     */
    private InputMethodManager mImm;//显示/隐藏键盘管理器

    @Override
    protected void initData() {
        for (int i = 0; i < 10; i++) {
            GroupContactsEntity entity = new GroupContactsEntity();
            // For i from 0 to 9, i % 4 == 0 holds at 0, 4 and 8. Three rows get the first name
            // with count "2", and the other seven get the second name with count "3".
            if (i % 4 == 0) {
                entity.setName("音乐办公室");
                entity.setNum("2");
            } else {
                entity.setName("传媒办公室");
                entity.setNum("3");
            }
            dataList.add(entity);
        }
        // Throws if initView has not yet created mAdapter.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        mTitle.setText("部门");

        // Must come before hideInputManager so mImm is set when the keyboard is hidden.
        initSearchView();

        // Expanding the search box focuses it; this setting keeps the keyboard from appearing when
        // the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        hideInputManager();
        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mAdapter = new GroupContactsAdapter(R.layout.item_group_contact, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));//分割线
        // The list's size does not change with the adapter contents, so RecyclerView can skip
        // re-measuring on updates.
        mRecyclerView.setHasFixedSize(true);//提高UI性能

        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);//加载动画
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListen() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The keyboard is dismissed before leaving so it does not stay up over the next
                // screen.
                hideInputManager();
                startActivity(ContactsListActivity.class);
            }
        });
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_group_contacts);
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

    /**
     * 初始化搜索框
     */
    private void initSearchView() {
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setQueryHint(getResources().getString(R.string.search));
        mSearchView.setIconifiedByDefault(false);
        // Together with setIconifiedByDefault(false), this shows the box expanded at once rather
        // than as an icon.
        mSearchView.setIconified(false);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        hideInputManager();
        // Returning true marks the submit as handled, so no default search action runs.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        TextUtils.isEmpty(newText);
        return true;
    }

    /**
     * 隐藏键盘
     */
    public void hideInputManager() {
        // The null checks let this be called before binding or before initSearchView.
        if (null != mSearchView) {
            if (null != mImm) {
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            }
            mSearchView.clearFocus();
        }
    }
}
