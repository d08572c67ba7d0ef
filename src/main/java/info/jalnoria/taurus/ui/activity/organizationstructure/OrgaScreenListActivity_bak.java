/*
 * Shows a pinyin-grouped, searchable list of companies, projects or departments that arrive as a
 * JSON array, and reports the chosen entry back over EventBus. initData reads the type flag and
 * the JSON from the intent extras and hands them to one of three parsers. Each parser turns the
 * records into NORMAL OrgaBase rows and collects their first letters. parsePinyinList then adds a
 * PINNED header for each letter, sorts everything, and fills the side bar and the letter-to-row
 * map. Typing in the search view switches the adapter between basesList and searchResultList, and
 * the click handler reads whichever list is on screen. Picking a row, the header back button and
 * the system back key each post an EventOrgScreenBack and close the screen.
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
import com.hui.util.log.LogUtils;
import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.organizationstructure.OrgScreenAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.organizationstructure.OrgaBase;
import info.jalnoria.taurus.entity.organizationstructure.OrgaCompany;
import info.jalnoria.taurus.entity.organizationstructure.OrgaOffice;
import info.jalnoria.taurus.entity.organizationstructure.OrgaProject;
import info.jalnoria.taurus.event.EventOrgScreenBack;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.comparator.MyStringComparator;
import info.jalnoria.taurus.utils.comparator.OrgaScreenComparator;
import info.jalnoria.taurus.widget.WaveSideBar;
import info.jalnoria.taurus.widget.listview.PinnedSectionListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 通用组织架构筛选列表
 */

public class OrgaScreenListActivity_bak extends BaseActivity implements SearchView.OnQueryTextListener {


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
     * Created in initData over basesList; searchNewTextShow switches its data set between
     * basesList and searchResultList.
     */
    private OrgScreenAdapter mAdapter;
    /**
     * Entity type from the orgflag extra (1 company, 2 project, 3 department), copied into each
     * EventOrgScreenBack so the receiver knows which kind of entry answered.
     */
    private int mIntFlag;
    /**
     * Set in initSearchView; hideInputManager skips the keyboard call while it is still null.
     */
    private InputMethodManager mImm;
    /**
     * After parsePinyinList runs, this holds both the parsed NORMAL rows and the PINNED letter
     * headers in sorted order; the indices in positionMap refer to this list.
     */
    private List<OrgaBase> basesList = new ArrayList<>();
    /**
     * Reused for every query: searchNewTextShow clears and refills it, and the click handler reads
     * it while a query is present.
     */
    private List<OrgaBase> searchResultList = new ArrayList<>();
    /**
     * Maps a pinyin value to the first row index in the sorted basesList that carries it, so the
     * side bar can jump to a letter group.
     */
    private HashMap<String, Integer> positionMap = new HashMap<>();

    @Override
    protected void initView() {
        mLoadingLayout.setEmptyText("无相关数据");
        // Together with the clearFocus calls in initSearchView, keeps the keyboard closed when the
        // screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initSearchView();
        if (mLoadingLayout!=null){
            // Stays in Loading until a parser sets Success or Empty; an orgflag outside 1 to 3
            // leaves it in Loading.
            mLoadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    /**
     * 跳转方法
     *
     * @param context
     * @param bundle
     */
    public static void enterBdl(Context context, Bundle bundle) {
        // The bundle must carry the orgflag int and the contents JSON string that initData reads.
        Intent i = new Intent(context, OrgaScreenListActivity_bak.class);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_orga_screen_list);
    }

    @Override
    protected void initData() {
        // The adapter is bound before parsing, so the parsers only have to refresh it.
        mAdapter = new OrgScreenAdapter(basesList, mContext);
        mPListView.setAdapter(mAdapter);

        Bundle extras = getIntent().getExtras();
        // A missing flag defaults to 0, which matches no case below, so the list stays empty.
        mIntFlag = extras.getInt("orgflag", 0);
        String contents = extras.getString("contents", "");
        // 1: 公司, 2: 项目, 3: 部门
        switch (mIntFlag) {
            case 1:
                parseCompanyData(contents);
                break;
            case 2:
                parseProjectData(contents);
                break;
            case 3:
                parseOfficeData(contents);
                break;
            default:
                break;
        }
        //延时隐藏软键盘
        new Handler().postDelayed(new Runnable() {
            // Runs 600 ms later on the thread that ran initData and closes the keyboard again once
            // the view is laid out.
            public void run() {
                hideInputManager();
            }
        }, 600);
    }

    /**
     * 解析部门列表
     *
     * @param offices
     */
    private void parseOfficeData(String offices) {
        // A null or empty string shows the empty state without touching the list.
        if (TextUtils.isEmpty(offices)) {
            if (mLoadingLayout!=null){
                mLoadingLayout.setStatus(LoadingLayout.Empty);
            }
            return;
        }
        // Each element of the JSON array becomes an OrgaOffice; a null or empty result falls to
        // the Empty branch below.
        List<OrgaOffice> olist = JSON.parseArray(offices, OrgaOffice.class);
        if (olist != null && olist.size() > 0) {
            List<String> pinyins = new ArrayList<>(50);
            for (OrgaOffice o : olist) {
                OrgaBase base = new OrgaBase();
                String o_name = o.getoName();
                String o_pinyin = o.getoPinyin();
                base.setName(o_name);
                base.setPinyin(o_pinyin);
                base.setItem_type(OrgaBase.NORMAL);
                // The group key is the upper-cased first pinyin character, or # when the pinyin is
                // empty; e.g. pinyin caiwubu gives C. pinyins keeps each key once, in first-seen
                // order.
                String str = "#";
                if (o_pinyin.length() >= 1) {
                    str = o_pinyin.substring(0, 1).toUpperCase();
                }
                if (!pinyins.contains(str)) {
                    pinyins.add(str);
                }

                // Rows are appended to basesList here; parsePinyinList adds the headers later.
                basesList.add(base);
            }
            // Must run after all rows are added, because it sorts the whole list and builds
            // positionMap from the final order.
            parsePinyinList(pinyins);
            mAdapter.updateDataSet(basesList);
            mAdapter.notifyDataSetChanged();
            if (mLoadingLayout!=null){
                mLoadingLayout.setStatus(LoadingLayout.Success);
            }
        } else {
            if (mLoadingLayout!=null){
                mLoadingLayout.setStatus(LoadingLayout.Empty);
            }
        }

    }

    /**
     * 解析项目列表
     *
     * @param projects
     */
    private void parseProjectData(String projects) {
        if (TextUtils.isEmpty(projects)) {
            if (mLoadingLayout!=null){
                mLoadingLayout.setStatus(LoadingLayout.Empty);
            }
            return;
        }
        // Follows the same flow as parseOfficeData, but each row also keeps the project code,
        // which the click handler sends back as positionCode.
        List<OrgaProject> olist = JSON.parseArray(projects, OrgaProject.class);
        if (olist != null && olist.size() > 0) {
            List<String> pinyins = new ArrayList<>(50);
            for (OrgaProject p : olist) {
                OrgaBase base = new OrgaBase();
                String pr_name = p.getPrName();
                String pr_pinyin = p.getPrPinyin();
                String pr_code = p.getPrCode();
                base.setName(pr_name);
                base.setPinyin(pr_pinyin);
                base.setPositionCode(pr_code);
                base.setItem_type(OrgaBase.NORMAL);
                String str = "#";
                if (pr_pinyin.length() >= 1) {
                    str = pr_pinyin.substring(0, 1).toUpperCase();
                }
                if (!pinyins.contains(str)) {
                    pinyins.add(str);
                }

                basesList.add(base);
            }
            parsePinyinList(pinyins);
            mAdapter.updateDataSet(basesList);
            mAdapter.notifyDataSetChanged();
            if (mLoadingLayout!=null){
                mLoadingLayout.setStatus(LoadingLayout.Success);
            }
        } else {
            if (mLoadingLayout!=null){
                mLoadingLayout.setStatus(LoadingLayout.Empty);
            }
        }
    }

    /**
     * 解析公司列表
     *
     * @param companys
     */
    private void parseCompanyData(String companys) {
        if (TextUtils.isEmpty(companys)) {
            if (mLoadingLayout!=null){
                mLoadingLayout.setStatus(LoadingLayout.Empty);
            }
            return;
        }
        // Follows the same flow as parseOfficeData with company name and pinyin; no position code
        // is set here.
        List<OrgaCompany> olist = JSON.parseArray(companys, OrgaCompany.class);
        if (olist != null && olist.size() > 0) {
            List<String> pinyins = new ArrayList<>(50);
            for (OrgaCompany p : olist) {
                OrgaBase base = new OrgaBase();
                String c_name = p.getcName();
                String c_pinyin = p.getcPinyin();
                base.setName(c_name);
                base.setPinyin(c_pinyin);
                base.setItem_type(OrgaBase.NORMAL);
                String str = "#";
                if (c_pinyin.length() >= 1) {
                    str = c_pinyin.substring(0, 1).toUpperCase();
                }
                if (!pinyins.contains(str)) {
                    pinyins.add(str);
                }

                basesList.add(base);
            }
            parsePinyinList(pinyins);
            mAdapter.updateDataSet(basesList);
            mAdapter.notifyDataSetChanged();
            if (mLoadingLayout!=null){
                mLoadingLayout.setStatus(LoadingLayout.Success);
            }
        } else {
            if (mLoadingLayout!=null){
                mLoadingLayout.setStatus(LoadingLayout.Empty);
            }
        }
    }

    /**
     * 拼音加入项目后，重新排序
     *
     * @param pinyins
     */
    private void parsePinyinList(List<String> pinyins) {

        // Adds one PINNED header per group key, so basesList holds headers and rows together
        // before sorting.
        for (int i = 0; i < pinyins.size(); i++) {
            //先加入拼音分组标题
            OrgaBase base = new OrgaBase();
            if (pinyins.get(i) != null) {
                // A key longer than one character splits into its first character as pinyin and
                // the rest as name, e.g. ABC gives pinyin A and name BC. The parsers pass only
                // one-character keys, so they take the else branch, where pinyin and name are both
                // the key.
                if (pinyins.get(i).length() != 0 && pinyins.get(i).length() > 1) {
                    base.setPinyin(pinyins.get(i).substring(0, 1));
                    base.setName(pinyins.get(i).substring(1));
                    LogUtils.w(pinyins.get(i).substring(0, 1));
                } else {
                    base.setPinyin(pinyins.get(i));
                    base.setName(pinyins.get(i));
                }
            } else {
                // A null key becomes a # header.
                base.setPinyin("#");
                base.setName("#");
            }
            base.setItem_type(OrgaBase.PINNED);
            basesList.add(base);
        }

        //重新排序拼音
        Collections.sort(pinyins, new MyStringComparator());
        if (pinyins.size() > 0) {
            // When there are no keys, the side bar keeps its existing index items.
            sideBar.setIndexItems(pinyins.toArray(new String[pinyins.size()]));
        }

        //通过pinyin对分组进行排序
        Collections.sort(basesList, new OrgaScreenComparator());
        // Only the first index of each pinyin value is kept. Headers carry the bare letter as
        // pinyin, so a letter key points at the earliest row whose pinyin is exactly that letter.
        for (int i = 0; i < basesList.size(); i++) {
            if (positionMap.get(basesList.get(i).getPinyin()) == null) {
                positionMap.put(basesList.get(i).getPinyin(), i);
            }
        }
        // 更新数据
        mAdapter.updateDataSet(basesList);
        mAdapter.notifyDataSetChanged();
        if (mLoadingLayout!=null){
            mLoadingLayout.setStatus(LoadingLayout.Success);
        }
    }

    /**
     * 返回按钮
     */
    @OnClick(R.id.include_head_goback)
    void back() {
        // Tells the caller that the screen closed without a choice (hasContent false) for this
        // entity type, then finishes.
        EventOrgScreenBack eosb = new EventOrgScreenBack();
        eosb.setHasContent(false);
        eosb.setORG_TYPE(mIntFlag);
        EventBus.getDefault().post(eosb);
        finish();
        backOutAnimation();
    }

    /**
     * 点击物理按键 也处理
     */
    @Override
    public void onBackPressed() {
        // Posts the same cancel event as back(), so the system back key and the header button
        // report the same way.
        EventOrgScreenBack eosb = new EventOrgScreenBack();
        eosb.setORG_TYPE(mIntFlag);
        eosb.setHasContent(false);
        EventBus.getDefault().post(eosb);
        super.onBackPressed();
    }

    /**
     * 监听
     */
    @Override
    protected void initListen() {
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {

            @Override
            public void onSelectIndexItem(String index) {
                // Shows the touched letter in dialogText, which is handed to the side bar as its
                // overlay view.
                dialogText.setText(index);
                sideBar.setView(dialogText);
                // The 组 entry scrolls to the top; any other letter jumps through positionMap, and
                // a letter with no rows does nothing.
                if (index.equals("组")) {
                    mPListView.setSelection(0);
                } else {
                    if (positionMap.get(index) != null) {
                        int position = positionMap.get(index);
                        mPListView.setSelection(position);
                    }
                }
            }
        });
        mPListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops repeated taps on the same view id that Constants.antiShakeUtil reports as
                // too close together.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                // 搜索时列表显示的是搜索结果
                List<OrgaBase> shownList = TextUtils.isEmpty(mSearchView.getQuery().toString().trim())
                        ? basesList : searchResultList;
                // position indexes the list the adapter currently shows. The list must therefore
                // be picked by the same rule searchNewTextShow uses: an empty trimmed query means
                // basesList.
                OrgaBase base = shownList.get(position);
                int item_type = base.getItem_type();
                if (base != null) {
                    // Header rows are ignored. A normal row sends back its name and positionCode
                    // with hasContent true, then closes the screen.
                    if (OrgaBase.PINNED == item_type) {
                    } else {
                        String content = base.getName();
                        String positionCode = base.getPositionCode();
                        EventOrgScreenBack eosb = new EventOrgScreenBack();
                        eosb.setORG_TYPE(mIntFlag);
                        eosb.setHasContent(true);
                        eosb.setContent(content);
                        eosb.setPositionCode(positionCode);
                        EventBus.getDefault().post(eosb);
                        finish();
                        backOutAnimation();
                    }
                }
            }
        });
    }

    /**
     * 初始化搜索栏
     */
    private void initSearchView() {
        // Sets mImm, which hideInputManager needs before it can close the keyboard.
        mImm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        //设置查询监听
        mSearchView.setOnQueryTextListener(this);
        //设置提示
        mSearchView.setQueryHint(getResources().getString(R.string.search));
        //默认不收起为图标
        mSearchView.setIconifiedByDefault(false);
        //展开搜索框
        mSearchView.setIconified(false);
        //失去焦点
        mSearchView.clearFocus();
        //设置背景透明
        if (mSearchView != null) {
            try { //--拿到字节码
                // Reads the SearchView's private mSearchPlate field by reflection to make the
                // input plate transparent. If the field is absent or not accessible, the exception
                // is printed and the default background stays.
                Class<?> argClass = mSearchView.getClass();
                //--指定某个私有属性,mSearchPlate是搜索框父布局的名字
                Field ownField = argClass.getDeclaredField("mSearchPlate");
                //--暴力反射,只有暴力反射才能拿到私有属性
                ownField.setAccessible(true);
                View mView = (View) ownField.get(mSearchView);
                //--设置背景
                mView.setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //隐藏键盘
        hideInputManager();
    }

    /**
     * 点击查询按钮
     *
     * @param query
     * @return
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting only closes the keyboard; filtering already happens as the text changes.
        hideInputManager();
        return true;
    }

    /**
     * 输入框文本变化时
     *
     * @param newText
     * @return
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Trimming makes a query of only spaces act like an empty one, which restores the full
        // list.
        newText = newText.trim();
        searchNewTextShow(newText);
        return true;
    }

    /**
     * 开始搜索
     *
     * @param newText
     */
    private void searchNewTextShow(String newText) {
        // Cleared before each search, so results never carry over from the previous query.
        if (searchResultList != null && searchResultList.size() > 0) {
            searchResultList.clear();
        }
        if (TextUtils.isEmpty(newText)) {
            // With an empty query, the side bar comes back and the full grouped list is shown.
            sideBar.setVisibility(View.VISIBLE);
            mAdapter.updateDataSet(basesList);
            mAdapter.notifyDataSetChanged();
            if (mLoadingLayout!=null){
                mLoadingLayout.setStatus(LoadingLayout.Success);
            }
        } else {
            // The side bar is hidden because the positionMap offsets refer to basesList, not to
            // the filtered list.
            sideBar.setVisibility(View.INVISIBLE);
            for (OrgaBase base : basesList) {
                String content = base.getName();
                String pinyin = base.getPinyin();
                // Only NORMAL rows are matched, so results contain no headers. The match is a
                // case-sensitive substring test on name or pinyin, e.g. zhong matches pinyin
                // zhongxin.
                if (base.getItem_type() == OrgaBase.NORMAL) {
                    if (content.contains(newText) || pinyin.contains(newText)) {
                        searchResultList.add(base);
                    }
                }
            }

            mAdapter.updateDataSet(searchResultList);
            mAdapter.notifyDataSetChanged();
            if (mLoadingLayout!=null){
                mLoadingLayout.setStatus(LoadingLayout.Success);
            }
        }
    }

    /**
     * 收起键盘
     */
    public void hideInputManager() {
        // Before initSearchView sets mImm, this leaves the keyboard alone but still clears focus.
        if (mSearchView != null) {
            if (mImm != null) {
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            }
            mSearchView.clearFocus();
        }
    }
}
