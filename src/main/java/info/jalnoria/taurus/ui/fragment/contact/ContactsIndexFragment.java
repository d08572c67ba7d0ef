/*
 * Shows the company contact list as a pinned-section list with a letter side bar and a search box.
 * initView builds the adapter over contactsList. initData then parses the cached JSON array from
 * mCache or, if there is none and the network is up, posts username and accessKey to the contact
 * endpoint and caches the returned array for a day. Parsing runs on a worker thread. addA2Zdata
 * then runs on the UI thread: it adds letter header rows, sorts the rows and fills positionMap for
 * side-bar jumps. Each search keystroke filters contactsList into searchList and points the
 * adapter at it; an empty query points it back at contactsList.
 */
package info.jalnoria.taurus.ui.fragment.contact;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.contacts.PinnedContactsAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.contacts.ContactListEntity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.FABScrollAnim;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.cache.ACache;
import info.jalnoria.taurus.utils.comparator.ContactComparator;
import info.jalnoria.taurus.utils.comparator.MyStringComparator;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.WaveSideBar;
import info.jalnoria.taurus.widget.listview.PinnedSectionListView;
import info.jalnoria.taurus.widget.mydialog.PunchTipDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * scrollFlag links the scroll listener and the FAB click handler: while a fling is in progress,
 * the FAB refresh is ignored.
 */
public class ContactsIndexFragment extends BaseFragment  implements SearchView.OnQueryTextListener {


    private final int REQUEST_CALL_PHONE = 21;

    @BindView(R.id.main_fab)
    FloatingActionButton fab;
    @BindView(R.id.loadingLayout_contact_list)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.pinned_sListView)
    PinnedSectionListView mPListView;
    @BindView(R.id.wsidebar)
    WaveSideBar sideBar;
    @BindView(R.id.sidebar_result)
    WaveSideBar sideBar_result;
    @BindView(R.id.dialog_text)
    TextView dialogText;
    @BindView(R.id.id_searchview)
    SearchView mSearchView;

    private PinnedContactsAdapter  mContactAdapter;

    private InputMethodManager mImm;
    private ContactsIndexFragment fragment;

    private String phone_num = "";

    /**
     * After addA2Zdata this list holds both CONTACT rows and PINNED letter rows. The searches scan
     * all of them, so a query such as "Z" also matches the "Z" header row.
     */
    private List<ContactListEntity> contactsList = new ArrayList<>(30);
    /**
     * Holds the matches for the current query. It is cleared on every text change, and the adapter
     * shows it instead of contactsList while the query is non-empty.
     */
    private List<ContactListEntity> searchList = new ArrayList<>();

    /**
     * Maps each pinyin value to the first index where it occurs in the sorted contactsList. Letter
     * keys come from the header rows, whose pinyin is a single letter.
     */
    private HashMap<String, Integer> positionMap = new HashMap<>();
    /**
     * Read by the result side bar's listener; a letter with no entry leaves the list position
     * unchanged.
     */
    private HashMap<String, Integer> positionMap_result = new HashMap<>();

    /**
     * True from the start of a fling until the list is idle again.
     */
    boolean scrollFlag = false;

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_contacts_index;
    }

    @Override
    protected void initListener() {
        // The FAB acts as a refresh. It clears any search, hides the keyboard and reloads from the
        // network, bypassing the cached copy that initData would use.
        fab.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!scrollFlag) {
                    if (searchList != null && searchList.size() > 0) {
                        searchList.clear();
                        sideBar_result.setVisibility(View.GONE);
                    }
                    // Setting the text to empty fires onQueryTextChange, which points the adapter
                    // back at contactsList and shows the main side bar.
                    mSearchView.setQuery("", false);
                    hideInputManager();

                    if (RxNetUtils.isAvailable(context)) {
                        if (null != mLoadingLayout) {
                            mLoadingLayout.setStatus(LoadingLayout.Loading);
                        }
                        // getContactsData clears contactsList first, so the list stays empty until
                        // the response has been parsed.
                        getContactsData();
                    } else {
                        if (null != mLoadingLayout) {
                            mLoadingLayout.setStatus(LoadingLayout.No_Network);
                        }
                    }
                }
            }
        });

        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                dialogText.setText(index);
                sideBar.setView(dialogText);
                // The "组" index always jumps to the top row instead of looking up a position.
                if (index.equals("组")) {
                    mPListView.setSelection(0);
                } else {
                    // A letter missing from the map leaves the selection unchanged instead of
                    // unboxing null.
                    if (positionMap.get(index) != null) {
                        int position_contact = positionMap.get(index);
                        mPListView.setSelection(position_contact);
                    }
                }
            }
        });

        sideBar_result.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {

                dialogText.setText(index);
                sideBar_result.setView(dialogText);
                if (index.equals("组")) {
                    mPListView.setSelection(0);
                } else {
                    if (positionMap_result.get(index) != null) {
                        int position_search = positionMap_result.get(index);
                        mPListView.setSelection(position_search);
                    }
                }
            }
        });

        mPListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });

        // While flinging, this listener shows or hides the FAB by scroll direction and pauses
        // Glide image loads until the list is idle.
        mPListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            boolean isFirst = true;
            int lastVisibleItemPosition;

            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The side bar shown during a fling depends on whether a search is active: the
                // main bar when searchList is empty, otherwise the main bar is hidden.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    if (searchList.size() == 0) {
                        sideBar.setVisibility(View.VISIBLE);
                        sideBar_result.setVisibility(View.GONE);
                    } else {
                        sideBar.setVisibility(View.GONE);
                    }
                    try{
                        // Wrapped so that an exception from Glide, for example for a destroyed
                        // activity, cannot stop scrollFlag from being set.
                        Glide.with(context).pauseRequests();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    scrollFlag = true;
                } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    try{
                        Glide.with(context).resumeRequests();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    scrollFlag = false;
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The first callback only arms the listener, and lastVisibleItemPosition starts at
                // 0. After that, direction is judged only while flinging.
                if (!isFirst) {
                    // Direction comes from the first visible row. For example, moving from row 5
                    // to row 3 shows the FAB, and moving from row 5 to row 8 hides it.
                    if (scrollFlag) {
                        //scrollFlag为false时，不执行操作
                        if (firstVisibleItem < lastVisibleItemPosition) {
                            //fab向上动画
                            if (fab.getVisibility() == View.GONE) {
                                FABScrollAnim.animateIn(fab);
                            }
                            fab.setVisibility(View.VISIBLE);
                            LogUtils.w("手指向下滑");
                        }
                        if (firstVisibleItem > lastVisibleItemPosition) {
                            //fab向下动画
                            if (fab.getVisibility() == View.VISIBLE) {
                                FABScrollAnim.animateOut(fab);
                            }
                            fab.setVisibility(View.GONE);
                            LogUtils.w("手指向上滑");
                        }
                        // When the first row has not changed, there is nothing to record.
                        if (firstVisibleItem == lastVisibleItemPosition) {
                            return;
                        }
                        lastVisibleItemPosition = firstVisibleItem;
                    }
                }
                isFirst = false;
            }
        });

        // Reload reruns initData, which uses the cached copy first if one exists.
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initData();
            }
        });
    }

    @Override
    protected void initView() {
        fragment = this;
        // The cache key "contact_data" is shared with getContactsData, which writes it, and
        // initData, which reads it.
        mCache = ACache.get(context);
        mLoadingLayout.setEmptyText("暂无联系人数据哦");
        mLoadingLayout.setStatus(LoadingLayout.Loading);

        // The tips dialog appears only on the first visit, because the SPUtils flag is set to
        // false straight after it is shown.
        if (SPUtils.getBoolean("is_first_contact", true)) {
            PunchTipDialog.showContactsTipsDialog(context);
            SPUtils.putBoolean("is_first_contact", false);
        }

        // The adapter starts on contactsList; later swaps between it and searchList go through
        // updateDataSet.
        mContactAdapter = new PinnedContactsAdapter(contactsList, context);
        mPListView.setAdapter(mContactAdapter);

        initSearchView();
        // Keeps the soft keyboard hidden on entry, even though the search view is expanded with
        // setIconified(false).
        context.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        hideInputManager();
    }

    private void initSearchView() {
        mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mSearchView.setOnQueryTextListener( this);
        mSearchView.setQueryHint(getResources().getString(R.string.super_search));
        // Together with setIconified(false), this keeps the search field expanded instead of
        // collapsing it to an icon.
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setIconified(false);

        if (mSearchView != null) {
            // Clears the background of SearchView's private mSearchPlate field through reflection.
            // If that field does not exist, the exception is printed and the default background
            // stays.
            try {    //--拿到字节码
                Class<?> argClass = mSearchView.getClass();
                //--指定字段名称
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
    }

    @Override
    protected void initData() {
        // A copy saved from an earlier successful response, kept for one day.
        final String obj = mCache.getAsString("contact_data");
        if (!TextUtils.isEmpty(obj)) {
            // Parsing runs off the UI thread; parseContactsData posts its own list and view
            // updates back to the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    parseContactsData(obj);
                }
            }).start();
        } else {
            if(RxNetUtils.isAvailable(context)){
                //存在网络
                getContactsData();
            }else{
                //没有网络
                if(null != mLoadingLayout)
                    mLoadingLayout.setStatus(LoadingLayout.No_Network);
            }
        }
    }

    /**
     * obj must be a JSON array of contact objects. Each becomes a CONTACT row, and on the UI
     * thread these rows replace the contents of contactsList. The distinct upper-cased first
     * letters of pinyin are collected. For example "zhangsan" gives "Z".
     */
    private void parseContactsData(String obj){
        JSONArray rows = JSON.parseArray(obj);
        final List<ContactListEntity> parsed = new ArrayList<>(rows.size());
        //记录出现的首字母
        final List<String> letter_str = new ArrayList<>(50);
        for (int i = 0; i < rows.size(); i++) {
            JSONObject contact = rows.getJSONObject(i);
            // pinyin has length() called on it below, so each row needs a "pinyin" key.
            final String pinyin = contact.getString("pinyin");
            String name = contact.getString("name");
            String mobile = contact.getString("mobile");
            String officeName = contact.getString("officeName");
            String companyName = contact.getString("companyName");
            String showMobile = contact.getString("showMobile");
            String portraitPath = contact.getString("portraitPath");
            String id = contact.getString("id");
            String projectName = contact.getString("projectName");
            ContactListEntity model = new ContactListEntity();
            model.setShowMobile(showMobile);
            model.setMobile(mobile);
            model.setOfficeName(officeName);
            model.setName(name);
            model.setPinyin(pinyin);
            model.setCompanyName(companyName);
            model.setPortraitPath(portraitPath);
            model.setId(id);
            model.setProjectName(projectName);
            model.setItem_type(ContactListEntity.CONTACT);
            parsed.add(model);
            String upperLetter;
            // An empty pinyin is put under "#".
            if (pinyin.length() >= 1) {
                upperLetter = pinyin.substring(0, 1).toUpperCase();
            } else {
                upperLetter = "#";
            }
            // Letters are kept in first-seen order without duplicates; addA2Zdata sorts them for
            // the side bar.
            if (!letter_str.contains(upperLetter)) {
                letter_str.add(upperLetter);
            }
        }
        // contactsList is replaced only on the UI thread, because the adapter reads it there.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                contactsList.clear();
                contactsList.addAll(parsed);
                addA2Zdata(letter_str);
            }
        });
    }

    private void getContactsData() {
        // Clearing here empties the shown list while the request is pending.
        if (contactsList != null && contactsList.size() > 0)
            contactsList.clear();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // tag(this) lets onDestroyView cancel this request by its tag.
        OkHttpUtils.post()
                .url(Constants.contact_list)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure sets the Error status but keeps the cached data.
                        LogUtils.e(e.getMessage());
                        if(null != mLoadingLayout)
                            mLoadingLayout.setStatus(LoadingLayout.Error);
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        LogUtils.w(response);
                        // An empty or non-JSON body counts as an error without parsing.
                        if (!TextUtils.isEmpty(response) && BaseFragment.isGoodJson(response)){
                            // Parsing and caching run on a new thread; each view update from it is
                            // posted back with runOnUiThread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    JSONObject resJson = JSON.parseObject(response);
                                    final String resCode = resJson.getString("resCode");
                                    final String resMsg = resJson.getString("resMsg");
                                    // resCode "0" means success. Any other code shows resMsg
                                    // through alertServerError2Login and sets the Error status.
                                    if ("0".equals(resCode)) {
                                        final String obj = resJson.getString("obj");
                                        if(!TextUtils.isEmpty(obj)){
                                            // The cache is written before parsing, so a reload
                                            // within a day parses this copy instead of making a
                                            // request.
                                            mCache.put("contact_data",obj,ACache.TIME_DAY);
                                            parseContactsData(obj);
                                        }else{
                                            context.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (null != mLoadingLayout)
                                                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                                                }
                                            });
                                        }
                                    } else {
                                        context.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                VerificateFailedUtil.alertServerError2Login(context,resMsg);
                                                if (null != mLoadingLayout)
                                                    mLoadingLayout.setStatus(LoadingLayout.Error);
                                            }
                                        });
                                    }
                                }
                            }).start();
                        }else{
                            if (null != mLoadingLayout)
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                        }
                    }
                });
    }

    /**
     * Adds one PINNED header row per first letter to contactsList, sorts all rows with
     * ContactComparator, indexes them in positionMap, and sets the side bar letters. It runs on
     * the UI thread.
     */
    private void addA2Zdata(List<String> list) {
        // Each entry from parseContactsData is one character, so the else branch makes a header
        // whose pinyin and name are both that letter. A longer entry is split instead, so "AB"
        // would give pinyin "A" and name "B".
        for (int i = 0; i < list.size(); i++) {
            ContactListEntity item = new ContactListEntity();
            if (list.get(i) != null) {
                if(list.get(i).length()!=0 && list.get(i).length() >1){
                    item.setPinyin(list.get(i).substring(0,1));
                    item.setName(list.get(i).substring(1));
                    LogUtils.w(list.get(i).substring(0,1));
                }else{
                    item.setPinyin(list.get(i));
                    item.setName(list.get(i));
                }
            } else {
                item.setPinyin("#");
                item.setName("#");
            }
            item.setItem_type(ContactListEntity.PINNED);
            contactsList.add(item);
        }

        // This sorts only the side-bar letters; row order comes from ContactComparator below.
        Collections.sort(list, new MyStringComparator());
        //设置右方滚动条
        if(list.size() > 0)
            sideBar.setIndexItems(list.toArray(new String[list.size()]));

        // ContactComparator decides where each header falls among the contacts, and positionMap
        // depends on that order.
        Collections.sort(contactsList, new ContactComparator());
        positionMap.clear();
        int j = 0;
        // Keeps only the first index for each pinyin. For example, rows sorted as [A, anna, B, bo]
        // give A→0, anna→1, B→2, bo→3.
        while (j < contactsList.size()) {
            if (positionMap.get(contactsList.get(j).getPinyin()) == null) {
                positionMap.put(contactsList.get(j).getPinyin(), j);
            }
            j++;
        }
        //联系人列表
        mContactAdapter.updateDataSet(contactsList);

        //数据设置完成
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mContactAdapter.notifyDataSetChanged();
                if(null != mLoadingLayout)
                    mLoadingLayout.setStatus(LoadingLayout.Success);
            }
        });
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting only hides the keyboard; filtering already happens on every text change.
        hideInputManager();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (searchList.size() > 0)
            searchList.clear();

        if (!TextUtils.isEmpty(newText)) {
            sideBar.setVisibility(View.GONE);
            // "#acme" searches company names for "acme", and "*x" searches project names. A lone
            // "#" or "*" matches no branch, so searchList stays empty and the Empty status is
            // shown.
            if (newText.startsWith("#") && newText.length()>1) {//通过公司名称搜索
                String substring = newText.substring(1, newText.length());
                LogUtils.w(substring);
                searchAndAdd2List_Company(substring);
            } else if (newText.startsWith("*") && newText.length()>1) {//通过工程名称搜索
                searchAndAdd2List_Project(newText.substring(1, newText.length()));
            } else if (!newText.startsWith("#") && !newText.startsWith("*")) {
                searchAndAdd2List(newText);
            }
            // From here the adapter shows searchList until the query is cleared.
            mContactAdapter.updateDataSet(searchList);
            mContactAdapter.notifyDataSetChanged();

            if(searchList.size()>0){
                if (null != mLoadingLayout)
                    mLoadingLayout.setStatus(LoadingLayout.Success);
            }else{
                if (null != mLoadingLayout)
                    mLoadingLayout.setStatus(LoadingLayout.Empty);
            }
        } else {
            // An empty query brings back the main side bar and the full list.
            sideBar.setVisibility(View.VISIBLE);
            if (null != mLoadingLayout)
                mLoadingLayout.setStatus(LoadingLayout.Success);
            if(searchList != null && searchList.size()>0){
                searchList.clear();
            }
            mContactAdapter.updateDataSet(contactsList);
            mContactAdapter.notifyDataSetChanged();
        }
        return true;
    }

    /**
     * searchList  Limit the search objects to name or pinyin
     *
     * @param newText search key words
     */
    private void searchAndAdd2List(String newText) {
        for (int i = 0; i < contactsList.size(); i++) {
            ContactListEntity modelx = contactsList.get(i);
            final String name = modelx.getName();
            final String pinyin = modelx.getPinyin();
            // The name must contain the text, while the pinyin must start with it, and both checks
            // are case-sensitive. For example, "zh" matches "zhangsan" but "san" matches only a
            // name containing "san".
            if ((!TextUtils.isEmpty(name) && name.contains(newText))
                    || (!TextUtils.isEmpty(pinyin) && pinyin.startsWith(newText))) {
                searchList.add(modelx);
            }
        }
    }

    /**
     * searchList  Limit the search objects to company name
     *
     * @param newText search key words
     */
    private void searchAndAdd2List_Company(String newText) {
        for (int i = 0; i < contactsList.size(); i++) {
            ContactListEntity modelx = contactsList.get(i);
            final String pinyin = modelx.getPinyin();
            final String company = modelx.getCompanyName();
            // Case-sensitive substring match on the company name; rows with no company never
            // match.
            if (!TextUtils.isEmpty(company) && company.contains(newText) ) {
                searchList.add(modelx);
            }
        }
    }

    /**
     * searchList  Limit the search objects to the office
     *
     * @param newText search key words
     */
    private void searchAndAdd2List_Office(String newText) {
        // Same rule as the company search, applied to the office name.
        for (int i = 0; i < contactsList.size(); i++) {
            ContactListEntity modelx = contactsList.get(i);
            final String office = modelx.getOfficeName();
            final String pinyin = modelx.getPinyin();
            if (!TextUtils.isEmpty(office) && office.contains(newText) ) {
                searchList.add(modelx);
            }
        }
    }

    /**
     * searchList  Limit the search objects to the project name
     *
     * @param newText search key words
     */
    private void searchAndAdd2List_Project(String newText) {
        // Same rule as the company search, applied to the project name.
        for (int i = 0; i < contactsList.size(); i++) {
            ContactListEntity modelx = contactsList.get(i);
            final String project = modelx.getProjectName();
            if (!TextUtils.isEmpty(project) && project.contains(newText) ) {
                searchList.add(modelx);
            }
        }
    }

    /**
     * Hides the keyboard using the search view's window token, then clears focus so the keyboard
     * does not return.
     */
    public void hideInputManager() {
        if (mSearchView != null) {
            if (mImm != null) {
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            }
            mSearchView.clearFocus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each status update elsewhere checks for null, so callbacks that arrive after destroy
        // skip the layout.
        if(null != mLoadingLayout)
            mLoadingLayout = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests tagged in getContactsData when the views go away.
        OkHttpUtils.getInstance().cancelTag(this);
    }

}
