/*
 * Lists the contacts of one office in a RecyclerView under a search box, and opens the department
 * detail screen from the header. initView must run before initData and initListen, because it
 * builds mAdapter over dataList and both later steps use mAdapter. initData then fills that same
 * list with ten entries and tells the adapter to refresh. The search box is expanded from the
 * start, while the window setting and hideInputManager keep the soft keyboard hidden until the
 * user taps the box.
 */
package info.jalnoria.taurus.ui.activity.contacts;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.contacts.ContactsListAdapter;
import info.jalnoria.taurus.entity.contacts.ContactListEntity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 联系人列表
 */
public class ContactsListActivity extends SwipeBackBaseActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.include_head_right_title)
    TextView mTitle;
    @BindView(R.id.include_head_right_img)
    ImageView mImg_right;
    @BindView(R.id.id_searchview)
    SearchView mSearchView;
    @BindView(R.id.recyclerView_contacts_list)
    RecyclerView mRecyclerView;

    private ContactsListAdapter mAdapter;
    /**
     * Shared with mAdapter by reference, so entries added here appear once the adapter is
     * notified.
     */
    private List<ContactListEntity> dataList = new ArrayList<>();

    /**
     * Set by initSearchView; while it is still null, hideInputManager can only clear focus.
     */
    private InputMethodManager mImm;//显示/隐藏键盘管理器

    @Override
    protected void initData() {
        // Entries where i % 4 == 0 get the first set of values. With i running from 0 to 9 that is
        // i = 0, 4 and 8, giving three entries of the first kind and seven of the second.
        for (int i = 0; i < 10; i++) {
            ContactListEntity entity = new ContactListEntity();
            if (i % 4 == 0) {
                entity.setName("小云云");
                entity.setOfficeName("教师");
                entity.setRank("超级");
            } else {
                entity.setName("张三");
                entity.setOfficeName("研究生");
                entity.setRank("次级管理员");
            }
            dataList.add(entity);
        }
        // mAdapter exists only after initView has called initRecyclerView; without that order this
        // line throws a NullPointerException.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        mTitle.setText("招生办");
        mImg_right.setImageResource(R.mipmap.ic_group_info);

        // The search box is set up before hideInputManager so mImm is already fetched and the
        // keyboard can actually be hidden.
        initSearchView();

        // Expanding the search box gives it focus, which would otherwise raise the keyboard as the
        // screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        hideInputManager();
        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The adapter wraps dataList itself, which is why initData can fill the list afterwards.
        mAdapter = new ContactsListAdapter(R.layout.item_contact_rank_list, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));//分割线
        // Lets RecyclerView skip re-measuring itself when items change, since its size does not
        // depend on the adapter contents.
        mRecyclerView.setHasFixedSize(true);//提高UI性能

        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);//加载动画
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListen() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_contacts_list);
    }

    @OnClick({R.id.include_head_right_goback, R.id.include_head_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_right_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right:
                // The right-hand header area opens the department detail screen.
                startActivity(DepartmentDetilActivity.class);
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
        // Keeps the search box expanded instead of collapsed to an icon, and setIconified(false)
        // expands it right away.
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setIconified(false);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        hideInputManager();
        // Returning true marks the submit as handled, so SearchView runs no default search action.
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
        // Both checks let this run before binding or before initSearchView without failing.
        if (null != mSearchView) {
            if (null != mImm) {
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            }
            mSearchView.clearFocus();
        }
    }
}
