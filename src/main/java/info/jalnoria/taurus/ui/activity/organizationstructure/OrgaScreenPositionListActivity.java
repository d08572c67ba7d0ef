/*
 * Shows a searchable list of positions passed in as JSON and reports the user's choice back
 * through EventBus. The launching screen puts an int "orgflag" and a JSON string "contents" into
 * the extras. initData parses them into basesList, and onQueryTextChange filters that list into
 * searchResultList, which is then shown in place of the full list. Tapping a row, the header back
 * button and the system back key each post an EventOrgScreenBack tagged with the same flag. Only a
 * row tap sets hasContent to true and carries the chosen name and code.
 */
package info.jalnoria.taurus.ui.activity.organizationstructure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.organizationstructure.OrgScreenAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.organizationstructure.OrgaBase;
import info.jalnoria.taurus.entity.organizationstructure.OrgaPosition;
import info.jalnoria.taurus.event.EventOrgScreenBack;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.widget.WaveSideBar;
import info.jalnoria.taurus.widget.listview.PinnedSectionListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrgaScreenPositionListActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.id_searchview_org)
    SearchView mSearchView;
    @BindView(R.id.pListview_org)
    PinnedSectionListView mPListView;

    @BindView(R.id.dialog_text_org)
    TextView dialogText;
    @BindView(R.id.sidebar_org)
    WaveSideBar sideBar;
    @BindView(R.id.loadingLayout_org)
    LoadingLayout mLoadingLayout;

    /**
     * Full list built from the extras; it is never cleared, so clearing the search can restore it.
     */
    private List<OrgaBase> basesList = new ArrayList<>();
    /**
     * Current search matches; while it is non-empty, list positions index into it instead of
     * basesList.
     */
    private List<OrgaBase> searchResultList = new ArrayList<>();
    private OrgScreenAdapter mAdapter;
    private InputMethodManager mImm;

    /**
     * Flag read from the "orgflag" extra; it is echoed in every event so the receiver can tell
     * which picker answered.
     */
    private int mIntFlag;

    @Override
    protected void initView() {
        sideBar.setVisibility(View.GONE);
        dialogText.setVisibility(View.GONE);
        mLoadingLayout.setEmptyText("无相关数据");
        // Keeps the keyboard hidden on entry even though the search view is expanded below.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initSearchView();
        hideInputManager();
        if (null != mLoadingLayout) {
            mLoadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    /**
     * The bundle should carry "orgflag" and "contents", which initData reads back.
     */
    public static void enterBdl(Context context, Bundle bdl) {
        Intent intent = new Intent(context, OrgaScreenPositionListActivity.class);
        intent.putExtras(bdl);
        context.startActivity(intent);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_orga_screen_list);
    }

    @Override
    protected void initData() {
        mAdapter = new OrgScreenAdapter(basesList, mContext);
        mPListView.setAdapter(mAdapter);
        Bundle bdl = getIntent().getExtras();
        this.mIntFlag = bdl.getInt("orgflag", 0);
        String contents = bdl.getString("contents", "");
        // Only flags 4 and 5 load any data; for other values the list stays empty and the loading
        // status is not changed here.
        switch (mIntFlag) {
            case 4:
            case 5:
                parsePositionData(contents);
                break;
        }
        // Hides the keyboard a second time after 600 ms, since a single immediate call may run
        // before the search view can take focus.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                hideInputManager();
            }
        }, 600L);
    }

    /**
     * An empty string and an empty or null parse result both end in the Empty state; otherwise
     * each position becomes a NORMAL row holding its name and code, and the state becomes Success.
     */
    private void parsePositionData(String contents) {
        if (TextUtils.isEmpty(contents)) {
            if (null != mLoadingLayout) {
                mLoadingLayout.setStatus(LoadingLayout.Empty);
            }
            return;
        }
        List<OrgaPosition> positionList = JSON.parseArray(contents, OrgaPosition.class);
        if (null != positionList && positionList.size() > 0) {
            for (OrgaPosition position : positionList) {
                String name = position.getpName();
                String pCode = position.getpCode();
                OrgaBase base = new OrgaBase();
                base.setItem_type(OrgaBase.NORMAL);
                base.setPositionCode(pCode);
                base.setName(name);
                basesList.add(base);
            }
            mAdapter.updateDataSet(basesList);
            mAdapter.notifyDataSetChanged();
            if (null != mLoadingLayout) {
                mLoadingLayout.setStatus(LoadingLayout.Success);
            }
        } else {
            if (null != mLoadingLayout) {
                mLoadingLayout.setStatus(LoadingLayout.Empty);
            }
        }
    }

    /**
     * The header back button, wired in the binding class, cancels the picker with hasContent
     * false.
     */
    @OnClick(R.id.include_head_goback)
    void back() {
        EventOrgScreenBack event = new EventOrgScreenBack();
        event.setHasContent(false);
        event.setORG_TYPE(mIntFlag);
        EventBus.getDefault().post(event);
        this.finish();
        backOutAnimation();
    }

    @Override
    public void onBackPressed() {
        EventOrgScreenBack event = new EventOrgScreenBack();
        event.setHasContent(false);
        event.setORG_TYPE(mIntFlag);
        EventBus.getDefault().post(event);
        super.onBackPressed();
    }

    @Override
    protected void initListen() {
        mPListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The anti-shake check drops a repeated tap on the same view instead of posting a
                // second event.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                OrgaBase base;
                // An empty searchResultList means the full list is shown, so position is read from
                // basesList; this relies on searchNewTextShow swapping the adapter data in step
                // with the list.
                if (searchResultList.size() <= 0) {
                    base = basesList.get(position);
                } else {
                    base = searchResultList.get(position);
                }
                int item_type = base.getItem_type();
                // PINNED header rows are skipped, so only NORMAL rows can close the screen.
                if (base != null && OrgaBase.PINNED != item_type) {
                    String content = base.getName();
                    String positionCode = base.getPositionCode();
                    EventOrgScreenBack event = new EventOrgScreenBack();
                    event.setORG_TYPE(mIntFlag);
                    event.setHasContent(true);
                    event.setContent(content);
                    event.setPositionCode(positionCode);
                    EventBus.getDefault().post(event);
                    OrgaScreenPositionListActivity.this.finish();
                    backOutAnimation();
                }
            }
        });
    }

    /**
     * 初始化搜索View
     */
    private void initSearchView() {
        mImm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setQueryHint(getResources().getString(R.string.search));
        mSearchView.setIconifiedByDefault(false);
        // Keeps the field expanded instead of collapsing it to an icon, then drops its focus so
        // the keyboard does not open.
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        if (mSearchView != null) {
            try {
                Class<?> argClass = mSearchView.getClass();
                // Reads the search view's private "mSearchPlate" field by reflection to make its
                // background transparent; if that field cannot be found, the exception is printed
                // and the default look stays.
                Field ownField = argClass.getDeclaredField("mSearchPlate");
                ownField.setAccessible(true);
                View mView = (View) ownField.get(mSearchView);
                mView.setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hideInputManager();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        hideInputManager();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Trims the query, so a query of only spaces counts as empty and restores the full list.
        this.searchNewTextShow(newText.trim());
        return true;
    }

    /**
     * 搜索匹配结果显示
     */
    private void searchNewTextShow(String newText) {
        // Clears the old matches first, so each keystroke filters basesList from scratch rather
        // than narrowing the previous results.
        if (null != searchResultList && searchResultList.size() > 0) {
            searchResultList.clear();
        }
        // 代表清除所有数据
        if (TextUtils.isEmpty(newText)) {
            mAdapter.updateDataSet(basesList);
            mAdapter.notifyDataSetChanged();
            if (null != mLoadingLayout) {
                mLoadingLayout.setStatus(LoadingLayout.Success);
            }
        } else {
            // 进行搜索重置
            for (OrgaBase base : basesList) {
                String name = base.getName();
                String pinyin = base.getPinyin();
                if (base.getItem_type() == OrgaBase.NORMAL) {
                    if (name.contains(newText) || pinyin.contains(newText)) {
                        searchResultList.add(base);
                    }
                }
            }
            // The Success state is set even when nothing matched, so an empty result shows an
            // empty list rather than the Empty view.
            mAdapter.updateDataSet(searchResultList);
            mAdapter.notifyDataSetChanged();
            if (null != mLoadingLayout) {
                mLoadingLayout.setStatus(LoadingLayout.Success);
            }
        }
    }

    /**
     * Does nothing before the search view is bound; the keyboard call is also skipped until
     * initSearchView has fetched mImm.
     */
    public void hideInputManager() {
        if (null != mSearchView) {
            if (null != mImm) {
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            }
            mSearchView.clearFocus();
        }
    }

}
