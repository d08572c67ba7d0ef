/*
 * Shows a searchable list of companies that arrive as a JSON string in the launching Intent, and
 * reports the user's choice through an EventOrgScreenBack posted on the default EventBus. initData
 * reads the flags and, only when orgflag is 1, turns the JSON into OrgaBase rows kept in
 * basesList. Typing in the search view fills searchResultList with matching rows and points the
 * adapter at it, so a tap must read from whichever list the adapter currently shows. Picking a row
 * posts an event with content and finishes; leaving by the back button or the header back view
 * posts one without content, and each event carries mIntFlag as its ORG_TYPE.
 */
package info.jalnoria.taurus.ui.activity.organizationstructure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.organizationstructure.OrgScreenCompanyAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.organizationstructure.OrgaBase;
import info.jalnoria.taurus.entity.organizationstructure.OrgaCompany;
import info.jalnoria.taurus.event.EventOrgScreenBack;
import info.jalnoria.taurus.ui.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrgaScreenCompanyListActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.id_searchview_org)
    SearchView mSearchView;
    @BindView(R.id.pListview_org)
    ListView mPListView;
    @BindView(R.id.loadingLayout_org)
    LoadingLayout mLoadingLayout;

    /**
     * Set in initSearchView; while null, hideInputManager only clears focus and does not hide the
     * keyboard.
     */
    private InputMethodManager mImm;
    /**
     * Read from the "orgflag" extra, default 0; only 1 causes the company JSON to be parsed, and
     * the value is copied into every event as ORG_TYPE.
     */
    private int mIntFlag;
    /**
     * Full list of parsed rows; the adapter is built on it and goes back to it whenever the query
     * is empty.
     */
    private List<OrgaBase> basesList = new ArrayList<>();
    /**
     * Rows matching the current query; while it is empty, tap positions index basesList instead.
     */
    private List<OrgaBase> searchResultList = new ArrayList<>();
    private OrgScreenCompanyAdapter mAdapter;
    /**
     * Read from the "areaflg" extra, default 0; when it is 1, rows whose item type is 1 cannot be
     * picked.
     */
    private int mAreaflg;

    @Override
    protected void initView() {
        mLoadingLayout.setEmptyText("无相关数据");
        initSearchView();
        hideInputManager();
        if (mLoadingLayout != null ){
            mLoadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    /**
     * The bundle is expected to carry the "orgflag", "areaflg" and "contents" keys read in
     * initData.
     */
    public static void enterBdl(Context context, Bundle bdl) {
        Intent it = new Intent(context, OrgaScreenCompanyListActivity.class);
        it.putExtras(bdl);
        context.startActivity(it);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_orgascreen_company);
    }

    @Override
    protected void initData() {
        // The adapter exists before any data is parsed, so parseCompanyData only has to update and
        // refresh it.
        mAdapter = new OrgScreenCompanyAdapter(basesList, mContext);
        mPListView.setAdapter(mAdapter);

        Bundle bundle = getIntent().getExtras();
        mIntFlag = bundle.getInt("orgflag", 0);
        mAreaflg = bundle.getInt("areaflg", 0);
        String contents = bundle.getString("contents", "");
        // For any other flag no parsing happens and the list stays empty.
        if (mIntFlag == 1) {
            parseCompanyData(contents);
        }
        //解决进来会默认弹出键盘的问题
        new Handler().postDelayed(new Runnable() {
            public void run() {
                hideInputManager();
            }
        }, 600L);

    }

    //解析公司的数据
    private void parseCompanyData(String contents) {
        // Null or empty contents show the empty state and leave basesList untouched.
        if (TextUtils.isEmpty(contents)) {

            if (mLoadingLayout != null ){
                mLoadingLayout.setStatus(LoadingLayout.Empty);
            }

            return;
        }
        // Each OrgaCompany becomes one OrgaBase row: cId is stored as the position code and cGrade
        // picks the row type.
        List<OrgaCompany> list = JSON.parseArray(contents, OrgaCompany.class);
        if (list != null && list.size() > 0) {
            for (OrgaCompany orgaCompany : list) {
                OrgaBase orgaBase = new OrgaBase();
                String cName = orgaCompany.getcName();
                String cId = orgaCompany.getcId();
                String cGrade = orgaCompany.getcGrade();
                String titleFlg = orgaCompany.getTitleFlg();
                // Null or empty grade and title flag become "", so the stored values are never
                // null.
                if (TextUtils.isEmpty(cGrade)) {
                    cGrade = "";
                }

                if (TextUtils.isEmpty(titleFlg)) {
                    titleFlg = "";
                }
                orgaBase.setPositionCode(cId);
                orgaBase.setName(cName);
                orgaBase.setcGrade(cGrade);
                orgaBase.setTitleFlg(titleFlg);
                // For example, cGrade "2" gives COMPANY_SECOND; any grade other than "1", "2" or
                // "3" leaves the item type at the OrgaBase default.
                if (TextUtils.equals("1", cGrade)) {
                    orgaBase.setItem_type(OrgaBase.COMPANY_FIRST);
                } else if (TextUtils.equals("2", cGrade)) {
                    orgaBase.setItem_type(OrgaBase.COMPANY_SECOND);
                } else if (TextUtils.equals("3", cGrade)) {
                    orgaBase.setItem_type(OrgaBase.COMPANY_THIRD);
                }
                basesList.add(orgaBase);
            }
            mAdapter.updateDataSet(basesList);
            mAdapter.notifyDataSetChanged();

            if (mLoadingLayout != null ){
                mLoadingLayout.setStatus(LoadingLayout.Success);
            }

        } else {

            // Reached when the JSON parses to null or to an empty array.
            if (mLoadingLayout != null ){
                mLoadingLayout.setStatus(LoadingLayout.Empty);
            }

        }
    }

    /**
     * Header back view: tells the listener nothing was chosen, then finishes with the exit
     * animation.
     */
    @OnClick(R.id.include_head_goback)
    void back() {
        EventOrgScreenBack back = new EventOrgScreenBack();
        back.setHasContent(false);
        back.setORG_TYPE(mIntFlag);
        EventBus.getDefault().post(back);
        finish();
        backOutAnimation();
    }

    /**
     * Same no-choice event as back(); the superclass then handles the back press.
     */
    @Override
    public void onBackPressed() {
        EventOrgScreenBack back = new EventOrgScreenBack();
        back.setHasContent(false);
        back.setORG_TYPE(mIntFlag);
        EventBus.getDefault().post(back);
        super.onBackPressed();
    }

    @Override
    protected void initListen() {
        mPListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A true result from the shared anti-shake check drops a repeated tap on the same
                // view id.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }

                OrgaBase orgaBase;
                // The adapter shows searchResultList whenever it holds matches, so position must
                // index that list; with 3 of 10 rows matching, position 1 means
                // searchResultList.get(1).
                if (searchResultList.size() <= 0) {
                    orgaBase = basesList.get(position);
                } else {
                    orgaBase = searchResultList.get(position);
                }

                if (orgaBase.getItem_type() == 1 && mAreaflg == 1) {
                    return;
                }

                if (orgaBase == null) {
                    return;
                }
                String name = orgaBase.getName();
                String positionCode = orgaBase.getPositionCode();
                // The event carries the row name as content and the company cId, stored earlier as
                // position code.
                EventOrgScreenBack back = new EventOrgScreenBack();
                back.setORG_TYPE(mIntFlag);
                back.setHasContent(true);
                back.setContent(name);
                back.setPositionCode(positionCode);
                EventBus.getDefault().post(back);
                finish();
                backOutAnimation();
            }
        });
    }

    //初始化
    private void initSearchView() {
        // Keeps the search view expanded but without focus, so no keyboard is asked for at start.
        mImm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setQueryHint(getResources().getString(R.string.search));
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        if (mSearchView != null) {
            //利用反射设置 SearchView core内部core的mSearchPlate背景
            Class<?> ly = mSearchView.getClass();
            try {
                // Reads SearchView's private mSearchPlate field by reflection; if the field is
                // missing or inaccessible, the exception is printed and the default background
                // stays.
                Field pf = ly.getDeclaredField("mSearchPlate");
                pf.setAccessible(true);
                View searchPlatView = (View) pf.get(mSearchView);
                searchPlatView.setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hideInputManager();
    }

    //提交的时候回调
    @Override
    public boolean onQueryTextSubmit(String query) {
        hideInputManager();
        return true;
    }

    //内容改变的时候回调
    @Override
    public boolean onQueryTextChange(String newText) {
        // Surrounding spaces are trimmed before filtering, so a query of only spaces restores the
        // full list.
        searchNewTextShow(newText.trim());
        return true;
    }

    private void searchNewTextShow(String newText) {
        // Results from the previous query are dropped before refilling, so each keystroke filters
        // basesList afresh.
        if (searchResultList != null && searchResultList.size() > 0) {
            searchResultList.clear();
        }

        if (TextUtils.isEmpty(newText)) {
            //恢复原样式
            mAdapter.updateDataSet(basesList);
            mAdapter.notifyDataSetChanged();

            if (mLoadingLayout != null ){
                mLoadingLayout.setStatus(LoadingLayout.Success);
            }

        } else {
            // Case-sensitive substring match on either the name or the pinyin.
            for (OrgaBase base : basesList) {
                String name = base.getName();
                String pinyin = base.getPinyin();
                if (name.contains(newText) || pinyin.contains(newText)) {
                    searchResultList.add(base);
                }
            }
            //数据改变了，要更新适配器
            mAdapter.updateDataSet(searchResultList);
            mAdapter.notifyDataSetChanged();

            if (mLoadingLayout != null ){
                mLoadingLayout.setStatus(LoadingLayout.Success);
            }


        }
    }

    /**
     * Does nothing while the search view is null; the keyboard is hidden using the search view's
     * window token.
     */
    public void hideInputManager() {
        if (mSearchView != null) {
            if (mImm != null) {
                //从窗口中隐藏软键盘
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            }
            //移除焦点
            mSearchView.clearFocus();
        }
    }


}
