/*
 * Shows a searchable, letter-sectioned list of offices or projects passed in as a JSON string, and
 * reports the picked entry back over EventBus. initData reads the flag and the JSON from the
 * intent extras. A parse method turns each record into an OrgaBase row and collects the distinct
 * first letters. parsePinyinList then adds a pinned header row per letter, sorts the rows and
 * fills positionMap for the side bar. Typing filters basesList into searchResultList, which the
 * adapter shows instead, so click positions are resolved against whichever list is on screen; back
 * or a row click posts EventOrgScreenBack and finishes.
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

/*
    组织结构、分公司、项目、部门列表筛选
 */
public class OrgaScreenListActivity  extends BaseActivity implements
        SearchView.OnQueryTextListener {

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
     * Full list behind the adapter: NORMAL rows from the JSON plus one PINNED header row per first
     * letter, sorted together by parsePinyinList.
     */
    private List<OrgaBase> basesList = new ArrayList<>();

    /**
     * Rows matching the current query; it is emptied on every query change, and onItemClick treats
     * an empty list as meaning basesList is on screen.
     */
    private List<OrgaBase> searchResultList = new ArrayList<>();

    /**
     * Maps a pinyin value to the index of its first row in the sorted basesList; the side bar
     * looks up the chosen letter here to scroll the list.
     */
    private HashMap<String, Integer> positionMap = new HashMap<>();

    private OrgScreenAdapter mAdapter;
    /**
     * Screen type from the "orgflag" extra; it chooses the parser and is echoed in every
     * EventOrgScreenBack so the receiver knows which kind of entry came back.
     */
    private int mIntFlag;

    private InputMethodManager mImm;

    @Override
    protected void initView() {
        mLoadingLayout.setEmptyText("\u65e0\u76f8\u5173\u6570\u636e");
        mImm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        initSearchView();
        hideInputManager();
        if (null != mLoadingLayout) {
            // Starts in the Loading state, and it stays there if initData gets a flag that none of
            // its cases handle, since nothing else then changes the status.
            mLoadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    /**
     * The bundle should hold "orgflag" (2 for projects, 3 or 5 for offices) and "contents" with a
     * JSON array of matching records; initData reads both.
     */
    public static void enterBdl(Context context, Bundle bdl) {
        Intent intent = new Intent(context, OrgaScreenListActivity.class);
        intent.putExtras(bdl);
        context.startActivity(intent);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_orga_screen_list);
    }

    @Override
    protected void initData() {
        // The adapter must exist before the parse methods run, because each of them pushes its
        // rows into it.
        mAdapter = new OrgScreenAdapter(basesList, mContext);
        mPListView.setAdapter(mAdapter);
        // getExtras() is used without a null check, so the activity has to be started with extras,
        // as enterBdl does.
        Bundle bdl = getIntent().getExtras();
        mIntFlag = bdl.getInt("orgflag", 0);
        String contentStr = bdl.getString("contents", "");

        // Any other flag, including the default 0, parses nothing and leaves the list empty.
        switch (mIntFlag) {
            case 2:
                parseProjectData(contentStr);
                break;
            case 5:
                parseOfficeData(contentStr);
                break;
            case 3:
                parseOfficeData(contentStr);
                break;
        }
        // Repeats the keyboard hiding 600 ms after start-up, on top of the calls already made in
        // initView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideInputManager();
            }
        }, 600);
    }

    /**
     * Builds one NORMAL row per office and records each distinct first letter; an empty string or
     * an empty array shows the Empty state instead. For example, pinyin "beijing" gives letter
     * "B", and an empty pinyin gives "#".
     */
    private void parseOfficeData(String contents) {
        if (TextUtils.isEmpty(contents)) {
            if (null != mLoadingLayout) {
                mLoadingLayout.setStatus(LoadingLayout.Empty);
            }
            return;
        }
        List<OrgaOffice> officeList = JSON.parseArray(contents, OrgaOffice.class);
        if (null != officeList && officeList.size() > 0) {
            List<String> pinyin_list = new ArrayList<>(50);
            for (OrgaOffice office : officeList) {
                OrgaBase base = new OrgaBase();
                String strName = office.getoName();
                String strPinyin = office.getoPinyin();
                base.setName(strName);
                base.setPinyin(strPinyin);
                base.setItem_type(OrgaBase.NORMAL);
                String letter;
                if (strPinyin.length() >= 1)
                    letter = strPinyin.substring(0, 1).toUpperCase();
                else
                    letter = "#";
                // Keeps the letter list free of duplicates so each letter gets exactly one header
                // row later.
                if (!pinyin_list.contains(letter))
                    pinyin_list.add(letter);
                basesList.add(base);
            }
            parsePinyinList(pinyin_list);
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
     * Same conversion as parseOfficeData, but it also copies the project code into positionCode,
     * which a row click passes back in the event.
     */
    private void parseProjectData(String contentStr) {
        if (TextUtils.isEmpty(contentStr)) {
            if (null != mLoadingLayout) {
                mLoadingLayout.setStatus(LoadingLayout.Empty);
            }
            return;
        }
        List<OrgaProject> contentList = JSON.parseArray(contentStr, OrgaProject.class);
        if (null != contentList && contentList.size() > 0) {
            List<String> pinyin_list = new ArrayList<>(50);
            for (OrgaProject info : contentList) {
                OrgaBase base = new OrgaBase();
                String strName = info.getPrName();
                String strPinyin = info.getPrPinyin();
                String strPosiCode = info.getPrCode();
                base.setName(strName);
                base.setPinyin(strPinyin);
                base.setPositionCode(strPosiCode);
                base.setItem_type(OrgaBase.NORMAL);
                String letter;
                if (strPinyin.length() >= 1)
                    letter = strPinyin.substring(0, 1).toUpperCase();
                else
                    letter = "#";
                if (!pinyin_list.contains(letter))
                    pinyin_list.add(letter);
                basesList.add(base);
            }
            parsePinyinList(pinyin_list);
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
     * Same conversion for company records, with no position code set.
     */
    private void parseCompanyData(String contentStr) {
        if (TextUtils.isEmpty(contentStr)) {
            if (null != mLoadingLayout) {
                mLoadingLayout.setStatus(LoadingLayout.Empty);
            }
            return;
        }
        List<OrgaCompany> companyList = JSON.parseArray(contentStr, OrgaCompany.class);
        if (null != companyList && companyList.size() > 0) {
            List<String> pinyin_list = new ArrayList<>(50);
            for (OrgaCompany company : companyList) {
                OrgaBase base = new OrgaBase();
                String strName = company.getcName();
                String strPinyin = company.getcPinyin();
                base.setName(strName);
                base.setPinyin(strPinyin);
                base.setItem_type(OrgaBase.NORMAL);
                String letter;
                if (strPinyin.length() >= 1)
                    letter = strPinyin.substring(0, 1).toUpperCase();
                else
                    letter = "#";
                if (!pinyin_list.contains(letter))
                    pinyin_list.add(letter);
                basesList.add(base);
            }
            parsePinyinList(pinyin_list);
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
     * Adds a PINNED header row for each letter, with the letter as both its name and pinyin. It
     * then sorts basesList with OrgaScreenComparator and records the first index of each pinyin
     * value.
     */
    private void parsePinyinList(List<String> pinyinList) {
        for (int i = 0; i < pinyinList.size(); i++) {
            OrgaBase base = new OrgaBase();
            if (null != pinyinList.get(i)) {
                if (0 == pinyinList.get(i).length() || pinyinList.get(i).length() <= 1) {
                    base.setPinyin(pinyinList.get(i));
                    base.setName(pinyinList.get(i));
                } else {
                    base.setPinyin(pinyinList.get(i).substring(0, 1));
                    base.setName(pinyinList.get(i).substring(1));
                    LogUtils.w(pinyinList.get(i).substring(0, 1));
                }
            } else {
                base.setPinyin("#");
                base.setName("#");
            }
            base.setItem_type(OrgaBase.PINNED);
            basesList.add(base);
        }

        // The side bar receives the letters sorted by MyStringComparator; with no letters it is
        // left unchanged.
        Collections.sort(pinyinList, new MyStringComparator());
        if (0 < pinyinList.size()) {
            sideBar.setIndexItems(pinyinList.toArray(new String[pinyinList.size()]));
        }
        Collections.sort(basesList, new OrgaScreenComparator());
        int position;
        // Only the first index for each pinyin is kept, so later rows never overwrite an earlier
        // one. For example, if header "B" sorts to index 4, selecting B on the side bar scrolls to
        // row 4.
        for (int i = 0; i < basesList.size(); i++) {
            position = i;
            if (null == positionMap.get(basesList.get(i).getPinyin())) {
                positionMap.put(basesList.get(i).getPinyin(), position);
            }
        }
        mAdapter.updateDataSet(basesList);
        mAdapter.notifyDataSetChanged();

        if (null != mLoadingLayout) {
            mLoadingLayout.setStatus(LoadingLayout.Success);
        }
    }

    /**
     * Toolbar back: reports that nothing was chosen for this screen type, then closes with the
     * exit animation.
     */
    @OnClick(R.id.include_head_goback)
    void back(){
        EventOrgScreenBack event = new EventOrgScreenBack();
        event.setHasContent(false);
        event.setORG_TYPE(mIntFlag);
        EventBus.getDefault().post(event);
        finish();
        backOutAnimation();
    }

    /**
     * System back sends the same no-selection event as back() before the default handling closes
     * the activity.
     */
    @Override
    public void onBackPressed() {
        EventOrgScreenBack event = new EventOrgScreenBack();
        event.setORG_TYPE(mIntFlag);
        event.setHasContent(false);
        EventBus.getDefault().post(event);
        super.onBackPressed();
    }

    @Override
    protected void initListen() {
        // Shows the touched letter in dialogText and scrolls to its first row; a letter missing
        // from positionMap leaves the list where it is.
        sideBar.setOnSelectIndexItemListener(new WaveSideBar
                .OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                dialogText.setText(index);
                sideBar.setView(dialogText);
                // The literal index "组" jumps to the top of the list instead of using a mapped
                // position.
                if (index.equals("组")) {
                    mPListView.setSelection(0);
                } else {
                    if (null != positionMap.get(index)) {
                        int position = positionMap.get(index);
                        mPListView.setSelection(position);
                    }
                }
            }
        });

        mPListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position,long id) {
                //避免重复点击
                if(Constants.antiShakeUtil.check(view.getId()))
                    return;
                OrgaBase o = null;
                // The adapter shows searchResultList while a query has matches and basesList
                // otherwise, so position must index that same list.
                if(searchResultList.size()<=0){
                    o = basesList.get(position);
                }else{
                    o = searchResultList.get(position);
                }
                int itemType = o.getItem_type();
                // Header rows cannot be chosen. For a normal row, the name and position code (set
                // only for projects) are posted with hasContent true, and then the activity
                // finishes.
                if (null != o && OrgaBase.PINNED != itemType) {
                    String strName = o.getName();
                    String strPositionCode = o.getPositionCode();
                    EventOrgScreenBack event = new EventOrgScreenBack();
                    event.setORG_TYPE(mIntFlag);
                    event.setHasContent(true);
                    event.setContent(strName);
                    event.setPositionCode(strPositionCode);
                    EventBus.getDefault().post(event);
                    finish();
                    backOutAnimation();
                }
            }
        });
    }

    private void initSearchView() {
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setQueryHint(getResources().getString(R.string.search));
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setIconified(false);
        mSearchView.clearFocus();

        // Makes the search plate background transparent by reading the private mSearchPlate field;
        // if that field cannot be read, the exception is printed and the default background stays.
        if (mSearchView != null) {
            Class<?> argClass = mSearchView.getClass();
            // mSearchPlate是SearchView父布局的名字
            Field ownField = null;
            try {
                ownField = argClass.getDeclaredField("mSearchPlate");
                ownField.setAccessible(true);  // 由于属性是私有的，必须这样才能访问到
                View mView = (View) ownField.get(mSearchView);  // 获取对象的属性值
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

    /**
     * 搜索输入时显示
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        searchNewTextShow(newText.trim());
        return true;
    }

    /**
     * Rebuilds searchResultList on each keystroke. A blank query restores basesList and shows the
     * side bar; otherwise the side bar is hidden and only NORMAL rows whose name or pinyin
     * contains the text are shown. The match is case-sensitive: "bei" matches pinyin "beijing" but
     * "Bei" does not.
     */
    private void searchNewTextShow(String newText) {
        if (null != searchResultList && searchResultList.size() > 0) {
            searchResultList.clear();
        }
        if (TextUtils.isEmpty(newText)) {
            sideBar.setVisibility(View.VISIBLE);
            mAdapter.updateDataSet(basesList);
            mAdapter.notifyDataSetChanged();
            if (null != mLoadingLayout) {
                mLoadingLayout.setStatus(LoadingLayout.Success);
            }
        } else {
            sideBar.setVisibility(View.INVISIBLE);
            for (OrgaBase item : basesList) {
                String strName = item.getName();
                String strPinyin = item.getPinyin();
                if (item.getItem_type() == OrgaBase.NORMAL && (strName.contains(newText) || strPinyin.contains(newText))) {
                    searchResultList.add(item);
                }
            }
            mAdapter.updateDataSet(searchResultList);
            mAdapter.notifyDataSetChanged();
            if (null != mLoadingLayout) {
                mLoadingLayout.setStatus(LoadingLayout.Success);
            }
        }
    }

    /**
     * Closes the soft keyboard for the search view's window and removes its focus; it does nothing
     * while the search view is still unbound.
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
