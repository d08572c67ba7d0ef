/*
 * Shows an alphabetical list of people in an organization, with section headers, a side letter
 * index, a keyword search box and four filter chips (company, office, project, position). On
 * start, initData reads cached JSON from MyOrgDataDao. A valid cache is parsed directly; otherwise
 * the full list is fetched over HTTP, cached and then parsed. parseResponseInNewThread reads the
 * filter option strings off the UI thread, then parsePersonDatas and addA2Zdata build contactsList
 * with one PINNED header per first letter, sort it and record each key's first index in
 * positionMap. Any change to the keyword or a filter runs selectAndSearchResult, which either
 * posts a server search that fills searchList the same way or switches back to contactsList.
 * Filter choices come back from the selection activities as EventOrgScreenBack events on the main
 * thread.
 */
package info.jalnoria.taurus.ui.fragment.organizationstructure;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hui.util.log.LogUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.organizationstructure.PinnedOrganizationStructurePersonListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.db.MyFavoriteDAO;
import info.jalnoria.taurus.db.MyOrgDataDao;
import info.jalnoria.taurus.entity.organizationstructure.OrgaData;
import info.jalnoria.taurus.event.EventOrgScreenBack;
import info.jalnoria.taurus.ui.activity.job_log.NewOrganiJobLogTabActivity;
import info.jalnoria.taurus.ui.activity.job_log.OrganiJobLogTabActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaFavoriteActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenCompanyListActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenListActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenPositionListActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.comparator.MyStringComparator;
import info.jalnoria.taurus.utils.comparator.OrganizationStruPersonComparator;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.WaveSideBar;
import info.jalnoria.taurus.widget.listview.PinnedSectionListView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SearchView.OnQueryTextListener so that every edit in the search box drives
 * selectAndSearchResult through onQueryTextChange.
 */
public class OrganizationStructureListFrament extends BaseFragment implements SearchView.OnQueryTextListener {
    /**
     * A single adapter serves both lists; updateDataSet switches it between contactsList and
     * searchList, so the caller must pick the list that matches checkIsShowSearch.
     */
    private PinnedOrganizationStructurePersonListAdapter mContactAdapter;
    /**
     * These four views are found through context.findViewById in initView and initContentView, not
     * bound by ButterKnife, so they are null until those methods run.
     */
    PinnedSectionListView mPListView;
    LoadingLayout mLoadingLayout;
    WaveSideBar sideBar;
    TextView dialogText;
    private SearchView mSearchView;
    private InputMethodManager mImm;

    @BindView(R.id.include_screen)
    LinearLayout mLLScreen;
    @BindView(R.id.img_arrow_click)
    ImageView mImg_arrow;

    /**
     * True while the filter panel mLLScreen is open. Tapping a chip clears its filter only in this
     * state, and the sidebar is kept hidden while it holds.
     */
    private boolean isDownArrow = false;
    /**
     * Set only by parseResponseInNewThread after the option lists are read. Until then, taps on
     * the rl_select_* rows do nothing, so a selection screen never opens with empty options from a
     * list that has not loaded yet.
     */
    private boolean isAllDataLoaded = false;
    /**
     * The full list: people (NORMAL) and letter headers (PINNED) mixed in one list, in the order
     * given by OrganizationStruPersonComparator.
     */
    private List<OrgaData.ObjBean.RetListBean> contactsList = new ArrayList<>(30);
    /**
     * Search results in the same shape as contactsList. The item click and long click handlers
     * read from searchList whenever it is non-empty and from contactsList otherwise.
     */
    private List<OrgaData.ObjBean.RetListBean> searchList = new ArrayList<>();
    /**
     * Maps a pinyin key to the first index where it appears in contactsList. The sidebar uses it
     * to jump to a letter's header.
     */
    private HashMap<String, Integer> positionMap = new HashMap<>();
    /**
     * The same index map for searchList. It is cleared before each new result set is added.
     */
    private HashMap<String, Integer> positionMap_searchResult = new HashMap<>();
    /**
     * Set to true during a fling and to false when scrolling stops. No code in this class reads
     * it.
     */
    boolean scrollFlag = false;
    /**
     * The company, office, project and position names shown in the chips. The server receives
     * mCompanyName and mDepartmentName as they are, but for position and project it receives
     * mPositionCode and mProCode. An empty string means that filter is off.
     */
    private String mCompanyName = "";
    private String mDepartmentName = "";
    private String mProjectName = "";
    private String mPositionName = "";
    /**
     * The trimmed search text. It is sent as the "name" parameter.
     */
    private String keyword="";
    private String mPositionCode="";
    private String mProCode="";
    /** Counts the searches; an answer to any but the last one is dropped. */
    private int searchCount;

    @BindView(R.id.img_right)
    ImageView imgFavorite;
    @BindView(R.id.tv_company)
    TextView tvCompanyName;
    @BindView(R.id.tv_job)
    TextView tvJobName;
    @BindView(R.id.tv_office)
    TextView tvOfficeName;
    @BindView(R.id.tv_project)
    TextView tvProjectName;
    @BindView(R.id.include_head_title)
    TextView tvTitle;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.rl_job)
    RelativeLayout rlJob;
    @BindView(R.id.rl_office)
    RelativeLayout rlOffice;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    /**
     * Each flag is true while its chip is visible. Company and office cannot be combined with
     * project: back() shows mWarningTip instead of opening the other selection screen.
     */
    private boolean isCompanyTextShow;
    private boolean isOfficeTextShow;
    private boolean isProjectTextShow;
    private boolean isPositionTextShow;
    /**
     * Built once in createFavoriteDialog. Each long click sets a new click listener on it and
     * creates a fresh dialog from it.
     */
    private DialogPlusBuilder dialogPlusBuilder;

    /**
     * Raw option strings taken from the loaded obj and passed to the selection activities as
     * "contents". They are "" when the server sends the key with an empty value.
     */
    private String officeList = "";
    private String companyList = "";
    private String projectList = "";
    private String positionList = "";

    /**
     * Text taken from obj.warningTip and shown by showWarningTip when a company/office filter and
     * a project filter would be combined.
     */
    private String mWarningTip = "";

    /**
     * Order matters here. initSearchView must run before hideInputManager so that mSearchView and
     * mImm exist. initContentView must run before initData and initListener, because they use
     * mPListView and mLoadingLayout.
     */
    @Override
    protected void initView() {
        // Keeps the soft keyboard hidden when the window gains focus, since the SearchView is
        // expanded by default.
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initSearchView();
        hideInputManager();
        // The filter panel starts closed, which matches isDownArrow being false.
        mLLScreen.setVisibility(View.GONE);
        sideBar = (WaveSideBar) context.findViewById(R.id.sidebar_organizationlist);
        // The sidebar stays invisible until the arrow toggle, hiddeScreen or a fling shows it.
        sideBar.setVisibility(View.INVISIBLE);
        tvTitle.setText("组织结构");
        // Registration lets backContent receive EventOrgScreenBack from the selection activities.
        EventBus.getDefault().register(this);
        initContentView();
        // Animates the chips appearing and disappearing inside the root group. If the view is
        // missing or is not a ViewGroup, the exception is printed and the list works without
        // animation.
        try {
            ((ViewGroup) context.findViewById(R.id.rootViewGroup)).setLayoutTransition(new LayoutTransition());
        } catch (Exception e) {
            e.printStackTrace();
        }
        createFavoriteDialog();
    }

    /**
     * Inflates menu_favorite once and keeps the builder. The dialog is centred and can be
     * dismissed by the user.
     */
    private void createFavoriteDialog() {
        View view = getLayoutInflater().inflate(R.layout.menu_favorite, null, false);
        dialogPlusBuilder = DialogPlus.newDialog(context).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(view)).setCancelable(true);
    }

    /**
     * searchCount is bumped before the branch. A search still in flight is therefore made stale
     * even when this call falls back to the full list, so its late answer cannot replace the
     * restored contactsList view.
     */
    private void selectAndSearchResult() {
        searchCount++;
        if (checkIsShowSearch()) {
            getSearchResultNet();
        } else {
            showSelectResultAll();
        }
    }

    /**
     * The display names mProjectName and mPositionName are not checked; their codes are, because
     * the codes are what the server receives. The sidebar listener uses the same test to choose
     * between positionMap and positionMap_searchResult.
     */
    private boolean checkIsShowSearch() {
        if (!TextUtils.isEmpty(mCompanyName) || !TextUtils.isEmpty(mDepartmentName) || !TextUtils.isEmpty(mProCode)
                || !TextUtils.isEmpty(mPositionCode) || !TextUtils.isEmpty(keyword)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 多种条件搜索
     */
    private void getSearchResultNet() {
        // Puts the list into the Loading state before the request is posted.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingLayout != null) {
                    mLoadingLayout.setStatus(LoadingLayout.Loading);
                }
            }
        });
        // Credentials are read from SPUtils for each request and sent as form fields. Filters that
        // are off go out as empty strings.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        LogUtils.w("搜索的字段： keyword: " + keyword + "--mCompanyName--" + mCompanyName + "--mDepartmentName--" + mDepartmentName
                + "--mPositionCode--" + mPositionCode + "--mProCode--" + mProCode);
        // tag(this) lets onDestroy cancel this request through OkHttpUtils.cancelTag.
        PostFormBuilder formBuilder = OkHttpUtils.post().url(Constants.organization_searchresult_list)
                .addParams("username", username).addParams("accessKey", accessKey)
                .addParams("name", keyword).addParams("companyName", mCompanyName)
                .addParams("officeName", mDepartmentName).addParams("position", mPositionCode)
                .addParams("projectCode", mProCode).tag(this);
        // Captures the counter at send time. onResponse compares it with the current value, so a
        // newer search makes this answer stale. For example, typing "l" then "li" sends two
        // requests; the answer for "l" carries 1 while searchCount is 2, so it is dropped.
        final int asked = searchCount;
        formBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request shows the Error state, and the reload button then calls
                // refreshData.
                LogUtils.e(e.getMessage());
                if (mLoadingLayout != null) {
                    mLoadingLayout.setStatus(LoadingLayout.Error);
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                LogUtils.w(response);
                if (asked != searchCount) {
                    return;
                }
                // The response is parsed on the UI thread, one response at a time, so overlapping
                // searches never clear and fill searchList together.
                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final JSONObject jsonObject = JSON.parseObject(response);
                            final String resCode = jsonObject.getString("resCode");
                            final String resMsg = jsonObject.getString("resMsg");
                            // A resCode of "0" means success. Any other code goes to
                            // alertServerError2Login with the server's resMsg and shows Error.
                            if ("0".equals(resCode)) {
                                // The old results and their index map are removed before new
                                // results are added, so indexes from two searches never mix in
                                // positionMap_searchResult.
                                if (searchList != null && searchList.size() > 0) {
                                    searchList.clear();
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mContactAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                                if (positionMap_searchResult.size() > 0) {
                                    positionMap_searchResult.clear();
                                }
                                // Here "obj" holds the person array directly. In the full-list
                                // response, obj is an object that holds retList.
                                String personJson = jsonObject.getString("obj");
                                if (!TextUtils.isEmpty(personJson)) {
                                    List<String> headerTextArrayList = new ArrayList<>(50);
                                    List<OrgaData.ObjBean.RetListBean> list = JSON.parseArray(personJson, OrgaData.ObjBean.RetListBean.class);
                                    if (list != null && list.size() > 0) {
                                        searchList.addAll(list);
                                        for (int i = 0; i < list.size(); i++) {
                                            OrgaData.ObjBean.RetListBean personEntity = list.get(i);
                                            String name = personEntity.getPinyin();
                                            personEntity.setItem_type(OrgaData.ObjBean.RetListBean.NORMAL);
                                            // An empty pinyin gives the header "#"; for example,
                                            // "zhang" gives "Z". Letters are kept in the order
                                            // they are first seen, without duplicates.
                                            String firstLetter = "#";
                                            if (name.length() >= 1) {
                                                firstLetter = name.substring(0, 1).toUpperCase();
                                            }
                                            if (!headerTextArrayList.contains(firstLetter)) {
                                                headerTextArrayList.add(firstLetter);
                                            }
                                        }
                                        // Adds one header per letter to searchList, sorts it,
                                        // builds its index map and shows it.
                                        addA2Zdata_resarchResult(headerTextArrayList);
                                    } else {
                                        context.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mLoadingLayout != null) {
                                                    mLoadingLayout.setStatus(LoadingLayout.Empty);
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    //没有数据
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mLoadingLayout != null) {
                                                mLoadingLayout.setStatus(LoadingLayout.Empty);
                                            }
                                        }
                                    });
                                }
                            } else {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        VerificateFailedUtil.alertServerError2Login(context, resMsg);
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(LoadingLayout.Error);
                                        }
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // An empty or non-JSON body from the search shows Error.
                    if (mLoadingLayout != null) {
                        mLoadingLayout.setStatus(LoadingLayout.Error);
                    }
                }
            }
        });
    }

    /**
     * Clearing searchList makes the click handlers fall back to contactsList, which is the list
     * the adapter is switched to here. The sidebar index and positionMap from the last full load
     * are still valid and are left as they are.
     */
    private void showSelectResultAll() {
        List<OrgaData.ObjBean.RetListBean> list = searchList;
        if (list != null && list.size() > 0) {
            searchList.clear();
        }
        mContactAdapter.updateDataSet(contactsList);
        mContactAdapter.notifyDataSetChanged();
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(LoadingLayout.Success);
        }
    }

    /**
     * Finds the loading layout, list and sidebar popup text by id, then starts in the Loading
     * state until the cache or the network answers.
     */
    private void initContentView() {
        mLoadingLayout = (LoadingLayout) context.findViewById(R.id.loadingLayout_organizationlist);
        mPListView = (PinnedSectionListView) context.findViewById(R.id.pinned_sListView_organizationlist);
        dialogText = (TextView) context.findViewById(R.id.dialog_text_organizationlist);
        // This text is shown whenever a load or search sets the Empty state.
        mLoadingLayout.setEmptyText("暂无组织结构数据哦");
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingLayout != null) {
                    mLoadingLayout.setStatus(LoadingLayout.Loading);
                }
            }
        });
    }

    /**
     * The rl_select_* rows open a selection screen with orgflag 1 (company), 2 (project), 3
     * (office) or 4 (position). backContent uses the same numbers when the choice comes back. The
     * rl_* chip rows clear one filter.
     */
    @OnClick({R.id.img_back, R.id.rl_company, R.id.rl_office, R.id.rl_job, R.id.rl_project, R.id.rl_select_company,
            R.id.rl_select_office, R.id.rl_select_job, R.id.rl_select_project})
    public void back(View v) {
        // When check returns true for this view id, the click is dropped as a repeat.
        if (Constants.antiShakeUtil.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            // Company cannot be chosen while a project chip is shown.
            case R.id.rl_select_company://企业
                if (isProjectTextShow) {
                    showWarningTip();
                    return;
                }
                // Before the first load finishes, the tap is ignored, because companyList would
                // still be empty.
                if (isAllDataLoaded) {
                    enter2OrgScreenCompanyActivity(1, companyList);
                }
                break;
            case R.id.rl_select_job:
                if (isAllDataLoaded) {
                    enter2OrgScreenPositionActivity(4, positionList);
                }
                break;
            case R.id.rl_select_office://部门
                if (isProjectTextShow) {
                    showWarningTip();
                    return;
                }
                if (isAllDataLoaded) {
                    enter2OrgScreenActivity(3, officeList);
                }
                break;
            case R.id.rl_select_project://项目
                // Project cannot be chosen while a company or office chip is shown.
                if (isCompanyTextShow || isOfficeTextShow) {
                    showWarningTip();
                    return;
                }
                if (isAllDataLoaded) {
                    enter2OrgScreenActivity(2, projectList);
                }
                break;
            // A chip can be cleared only while the panel is open. Clearing the last remaining
            // filter, with an empty keyword, makes selectAndSearchResult restore the full list.
            case R.id.rl_company:
                if (isDownArrow) {
                    tvCompanyName.setText("");
                    rlCompany.setVisibility(View.GONE);
                    isCompanyTextShow = false;
                    mCompanyName = "";
                    selectAndSearchResult();
                }
                break;
            // Both the position name and the code are cleared, because the code is the value the
            // search sends.
            case R.id.rl_job:
                if (isDownArrow) {
                    tvJobName.setText("");
                    rlJob.setVisibility(View.GONE);
                    isPositionTextShow = false;
                    mPositionName = "";
                    mPositionCode = "";
                    selectAndSearchResult();
                }
                break;
            case R.id.rl_office:
                if (isDownArrow) {
                    tvOfficeName.setText("");
                    rlOffice.setVisibility(View.GONE);
                    isOfficeTextShow = false;
                    mDepartmentName = "";
                    selectAndSearchResult();
                }
                break;
            // Both the project name and mProCode are cleared, because mProCode is what the search
            // sends as projectCode.
            case R.id.rl_project:
                if (isDownArrow) {
                    tvProjectName.setText("");
                    rlProject.setVisibility(View.GONE);
                    isProjectTextShow = false;
                    mProjectName = "";
                    mProCode = "";
                    selectAndSearchResult();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes orgflag and the option string under the keys "orgflag" and "contents"; null contents
     * become "".
     */
    private void enter2OrgScreenCompanyActivity(int orgflag, String contents) {
        Bundle bundle = new Bundle();
        bundle.putInt("orgflag", orgflag);
        bundle.putString("contents", TextUtils.isEmpty(contents) ? "" : contents);
        OrgaScreenCompanyListActivity.enterBdl(context, bundle);
    }

    /**
     * The tip comes from the loaded obj.warningTip and is shown as a toast.
     */
    private void showWarningTip() {
        if (TextUtils.isEmpty(mWarningTip)) {
            mWarningTip = "";
        }
        showToast(mWarningTip);
    }

    /**
     * Same bundle layout as the company screen, sent to the position picker.
     */
    private void enter2OrgScreenPositionActivity(int orgflag, String contents) {
        Bundle bundle = new Bundle();
        bundle.putInt("orgflag", orgflag);
        bundle.putString("contents", TextUtils.isEmpty(contents) ? "" : contents);
        OrgaScreenPositionListActivity.enterBdl(context, bundle);
    }

    /**
     * Shared by the office (3) and project (2) pickers, which both use OrgaScreenListActivity.
     */
    private void enter2OrgScreenActivity(int orgflag, String contents) {
        Bundle bundle = new Bundle();
        bundle.putInt("orgflag", orgflag);
        bundle.putString("contents", TextUtils.isEmpty(contents) ? "" : contents);
        OrgaScreenListActivity.enterBdl(context, bundle);
    }

    /**
     * The search view is expanded and shown without an icon, but focus is cleared so that the
     * keyboard does not open on entry.
     */
    private void initSearchView() {
        mSearchView = (SearchView) context.findViewById(R.id.id_searchview);
        mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setQueryHint(getResources().getString(R.string.search));
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setIconified(false);
        mSearchView.clearFocus();

        // Uses reflection to read SearchView's private mSearchPlate field and make its background
        // transparent. getDeclaredField looks only in the runtime class itself. If the field is
        // not found or cannot be read, the exception is printed and the default background stays.
        if (mSearchView != null) {
            Class<?> argClass = mSearchView.getClass();
            // 指定某个类的字段，返回一个Field对象，
            // 该对象反映此 Class 对象所表示的类或接口的指定已声明字段。
            // 指定字段的名字
            Field ownField = null;
            try {
                ownField = argClass.getDeclaredField("mSearchPlate");
                // 使用反射必须首先使用setAccessible(true)设置可以访问
                ownField.setAccessible(true);
                View mView = (View) ownField.get(mSearchView);
                // 设置背景
                mView.setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        hideInputManager();
    }


    @Override
    protected int getRootViewId() {
        return R.layout.activity_organization_structure_list;
    }

    /**
     * The adapter starts on contactsList, which is empty until a parse fills it. A valid cached
     * JSON emits onNext only, so the network is not called. An empty or non-JSON cache completes
     * instead, which fetches from the network or shows No_Network.
     */
    @Override
    protected void initData() {
        mContactAdapter = new PinnedOrganizationStructurePersonListAdapter(contactsList, context);
        mPListView.setAdapter(mContactAdapter);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // queryListData runs on an io thread. Its result is delivered on the main thread.
                String retries = new MyOrgDataDao(context).queryListData();
                if (!TextUtils.isEmpty(retries) && isGoodJson(retries)) {
                    e.onNext(retries);
                } else {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(String s) {
                        parseResponseInNewThread(s);
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {
                        if (RxNetUtils.isAvailable(context)) {
                            getOrganizationStruLists();
                        } else {
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.No_Network);
                            }
                        }
                    }
                });
        // Hides the keyboard again after 500 ms, in case the search view took focus while the
        // screen was being set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideInputManager();
            }
        }, 500);
    }


    /**
     * A successful response is stored in MyOrgDataDao before it is parsed, so the next start can
     * load from the cache. A non-"0" code goes to alertServerError2Login. An empty or non-JSON
     * body changes nothing on screen.
     */
    private void getOrganizationStruLists() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post().url(Constants.organizationStructure_personLists)
                .addParams("username", username).addParams("accessKey", accessKey)
                .tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        if (mLoadingLayout != null) {
                            mLoadingLayout.setStatus(LoadingLayout.Error);
                        }
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        LogUtils.w("获取组织结果网络数据====");
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            final JSONObject jsonObject = JSON.parseObject(response);
                            final String resMsg = jsonObject.getString("resMsg");
                            String resCode = jsonObject.getString("resCode");
                            if (TextUtils.equals(resCode, "0")) {
                                // addString returns whether the row was stored; the value is only
                                // logged.
                                boolean ritas = new MyOrgDataDao(context).addString(response);
                                LogUtils.w("存储数据库：===== " + ritas);
                                parseResponseInNewThread(response);
                            } else {
                                VerificateFailedUtil.alertServerError2Login(context, resMsg);
                            }
                        }
                    }
                });
    }

    /**
     * Reads the top-level JSON on a new plain thread and hands retList to the UI thread. The
     * option strings and isAllDataLoaded are written from this background thread.
     */
    private void parseResponseInNewThread(final String response) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject jsonObject = JSON.parseObject(response);
                final String resCode = jsonObject.getString("resCode");
                final String resMsg = jsonObject.getString("resMsg");
                if ("0".equals(resCode)) {
                    JSONObject object = jsonObject.getJSONObject("obj");
                    // A success code without an obj object shows Error. The return leaves
                    // isAllDataLoaded unchanged.
                    if (object == null) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadingLayout != null) {
                                    mLoadingLayout.setStatus(LoadingLayout.Error);
                                }
                            }
                        });
                        return;
                    } else {
                        mWarningTip = object.getString("warningTip");
                        // For each option key: if the key is absent, the previous value is kept;
                        // if it is present with a null or empty value, the field becomes "".
                        if (object.containsKey("companyList")) {
                            companyList = object.getString("companyList");
                            if (TextUtils.isEmpty(companyList)) {
                                companyList = "";
                            }
                        }
                        // When the key is absent, no list can be built, so Error is shown.
                        if (object.containsKey("retList")) {
                            String personJson = object.getString("retList");
                            if (TextUtils.isEmpty(personJson)) {
                                personJson = "";
                            }
                            // contactsList is what the adapter shows, so it is rebuilt on the UI thread.
                            final String retList = personJson;
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    parsePersonDatas(retList);
                                }
                            });
                        } else {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Error);
                                    }
                                }
                            });
                        }

                        if (object.containsKey("officeList")) {
                            officeList = object.getString("officeList");
                            if (TextUtils.isEmpty(officeList)) {
                                officeList = "";
                            }
                        }
                        if (object.containsKey("projectList")) {
                            projectList = object.getString("projectList");
                            if (TextUtils.isEmpty(projectList)) {
                                projectList = "";
                            }
                        }
                        if (object.containsKey("positionList")) {
                            positionList = object.getString("positionList");
                            if (TextUtils.isEmpty(positionList)) {
                                positionList = "";
                            }
                        }
                        // Set only on this path, after the four option strings are assigned. From
                        // then on, the rl_select_* taps in back() open their screens.
                        isAllDataLoaded = true;

                    }
                } else {
                    // A non-"0" code, such as a rejected accessKey, goes to alertServerError2Login
                    // and shows Error.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VerificateFailedUtil.alertServerError2Login(context, resMsg);
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Called on the UI thread. It clears contactsList, collects distinct first letters, then
     * hands them to addA2Zdata. An empty retList string shows Error; a list that
     * parses to nothing shows Empty.
     */
    private void parsePersonDatas(String retList) {
        final List<String> headerTextArrayList;
        List<OrgaData.ObjBean.RetListBean> list;
        // Clearing first stops a reload or refresh from appending a second copy of every person
        // and header.
        if (contactsList != null && contactsList.size() > 0) {
            contactsList.clear();
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mContactAdapter.notifyDataSetChanged();
                }
            });
        }
        if (!TextUtils.isEmpty(retList)) {
            headerTextArrayList = new ArrayList<>(50);
            // Each element of retList becomes a RetListBean, and each one is marked NORMAL below.
            list = JSON.parseArray(retList, OrgaData.ObjBean.RetListBean.class);
            if (list != null && list.size() > 0) {
                contactsList.addAll(list);
                for (int i = 0; i < list.size(); i++) {
                    OrgaData.ObjBean.RetListBean personEntity = list.get(i);
                    String name = personEntity.getPinyin();
                    String companyName = personEntity.getCompanyName();
                    String officeName = personEntity.getOfficeName();
                    String positionName = personEntity.getPositionName();
                    String position = personEntity.getPosition();
                    personEntity.setItem_type(OrgaData.ObjBean.RetListBean.NORMAL);
                    // Same first-letter rule as the search path: "" gives "#", "li" gives "L".
                    String firstLetter = "#";
                    if (name.length() >= 1) {
                        firstLetter = name.substring(0, 1).toUpperCase();
                    }
                    if (!headerTextArrayList.contains(firstLetter)) {
                        headerTextArrayList.add(firstLetter);
                    }
                }
                // Adds the headers, sorts, indexes and shows the list.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addA2Zdata(headerTextArrayList);
                    }
                });
            } else {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingLayout != null) {
                            mLoadingLayout.setStatus(LoadingLayout.Empty);
                        }
                    }
                });
            }
        } else {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLoadingLayout != null) {
                        mLoadingLayout.setStatus(LoadingLayout.Error);
                    }
                }
            });
        }
    }

    /**
     * For each letter, adds a PINNED item whose pinyin and name are both that letter, or the first
     * character and the rest for longer entries. A null entry becomes "#". It then sorts the list,
     * rebuilds positionMap and shows the result.
     */
    private void addA2Zdata(List<String> headerTextArrayList) {
        for (int i = 0; i < headerTextArrayList.size(); i++) {
            OrgaData.ObjBean.RetListBean personEntity = new OrgaData.ObjBean.RetListBean();
            if (headerTextArrayList.get(i) != null) {
                if (headerTextArrayList.get(i).length() > 1) {
                    personEntity.setPinyin(headerTextArrayList.get(i).substring(0, 1));
                    personEntity.setName(headerTextArrayList.get(i).substring(1));
                    LogUtils.w(headerTextArrayList.get(i).substring(0, 1));
                } else {
                    personEntity.setPinyin(headerTextArrayList.get(i));
                    personEntity.setName(headerTextArrayList.get(i));
                }
            } else {
                personEntity.setPinyin("#");
                personEntity.setName("#");
            }
            personEntity.setItem_type(OrgaData.ObjBean.RetListBean.PINNED);
            contactsList.add(personEntity);
        }
        // The letters are sorted with MyStringComparator to set the sidebar order. The sidebar
        // keeps its old items when there are no letters.
        Collections.sort(headerTextArrayList, new MyStringComparator());
        if (headerTextArrayList.size() > 0) {
            sideBar.setIndexItems(headerTextArrayList.toArray(new String[headerTextArrayList.size()]));
        }
        LogUtils.w("sidebar,size: " + headerTextArrayList.toArray(new String[headerTextArrayList.size()]).length);
        // OrganizationStruPersonComparator decides where each PINNED header lands relative to the
        // people who share its letter.
        Collections.sort(contactsList, new OrganizationStruPersonComparator());
        // The map is rebuilt from scratch, and the first index for each key wins. People's full
        // pinyin values are added as keys too. For example, with the header "Z" at 7 and "zhang"
        // at 8, the map gets Z→7 and zhang→8, and a sidebar tap on "Z" jumps to 7.
        positionMap.clear();
        for (int i = 0; i < contactsList.size(); i++) {
            if (positionMap.get(contactsList.get(i).getPinyin()) == null) {
                positionMap.put(contactsList.get(i).getPinyin(), i);
            }
        }
        // The adapter is pointed at contactsList again, since a search may have switched it to
        // searchList.
        mContactAdapter.updateDataSet(contactsList);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mContactAdapter.notifyDataSetChanged();
                if (mLoadingLayout != null) {
                    mLoadingLayout.setStatus(LoadingLayout.Success);
                }
            }
        });
    }

    /**
     * Does the same as addA2Zdata, but for searchList. It does not reset the sidebar letters,
     * which keep the full list's index. It also does not clear positionMap_searchResult, which the
     * caller has already cleared. A letter missing from the results has no entry, so the jump does
     * nothing.
     */
    private void addA2Zdata_resarchResult(List<String> headerTextArrayList) {
        for (int i = 0; i < headerTextArrayList.size(); i++) {
            OrgaData.ObjBean.RetListBean personEntity = new OrgaData.ObjBean.RetListBean();
            if (headerTextArrayList.get(i) != null) {
                if (headerTextArrayList.get(i).length() > 1) {
                    personEntity.setPinyin(headerTextArrayList.get(i).substring(0, 1));
                    personEntity.setName(headerTextArrayList.get(i).substring(1));
                    LogUtils.w(headerTextArrayList.get(i).substring(0, 1));
                } else {
                    personEntity.setPinyin(headerTextArrayList.get(i));
                    personEntity.setName(headerTextArrayList.get(i));
                }
            } else {
                personEntity.setPinyin("#");
                personEntity.setName("#");
            }
            personEntity.setItem_type(OrgaData.ObjBean.RetListBean.PINNED);//设置索引状态
            searchList.add(personEntity);
        }
        Collections.sort(searchList, new OrganizationStruPersonComparator());
        for (int i = 0; i < searchList.size(); i++) {
            if (positionMap_searchResult.get(searchList.get(i).getPinyin()) == null) {
                positionMap_searchResult.put(searchList.get(i).getPinyin(), i);
            }
        }
        mContactAdapter.updateDataSet(searchList);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mContactAdapter.notifyDataSetChanged();
                if (mLoadingLayout != null) {
                    mLoadingLayout.setStatus(LoadingLayout.Success);
                }
            }
        });
    }

    /**
     * Submitting only hides the keyboard, because the search already runs on every text change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        hideInputManager();
        return true;
    }

    /**
     * Each change is trimmed and searched. Clearing the box with no filters set restores the full
     * list. An open filter panel is closed so that the results are visible.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        keyword=newText.trim();
        selectAndSearchResult();
        if (isDownArrow) {
            hiddeScreen();

        }
        return true;
    }

    /**
     * Closes the filter panel in the same way as the arrow toggle's closing branch, and sets
     * isDownArrow to false.
     */
    private void hiddeScreen() {
        mLLScreen.setVisibility(View.GONE);
        sideBar.setVisibility(View.VISIBLE);
        mImg_arrow.setImageResource(R.mipmap.ic_down_click);
        isDownArrow = false;
    }

    /**
     * Hides the keyboard for the search view's window and drops its focus. It does nothing before
     * initSearchView or after onDestroy.
     */
    public void hideInputManager() {
        if (mSearchView != null) {
            if (mImm != null) {
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);// 强制隐藏键盘
            }
            mSearchView.clearFocus();// 失去焦点
        }
    }

    /**
     * Cancels the tagged list and search requests so that their callbacks do not run against a
     * destroyed fragment. doFavorite is not tagged and is not cancelled. The view fields are set
     * to null, and the callbacks that use mLoadingLayout check for null.
     */
    @Override
    public void onDestroy() {
        OkHttpUtils.getInstance().cancelTag(this);
        keyword = "";
        if (mLoadingLayout != null) {
            mLoadingLayout = null;
        }
        if (mSearchView != null) {
            mSearchView = null;
        }
        if (mPListView != null) {
            mPListView = null;
        }
        super.onDestroy();
    }

    /**
     * Hides the keyboard whenever the fragment returns, for example after a selection activity
     * closes.
     */
    @Override
    public void onResume() {
        hideInputManager();
        super.onResume();
    }

    /**
     * Wires the sidebar, list clicks, scrolling, reload, panel toggle and favorites. It needs
     * sideBar, mPListView and mLoadingLayout to be set already.
     */
    @Override
    protected void initListener() {
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Shows the chosen letter in the popup text attached to the sidebar.
                dialogText.setText(index);
                sideBar.setView(dialogText);
                // This literal index jumps straight to the top of the list.
                if (index.equals("组")) {
                    mPListView.setSelection(0);
                } else {
                    // The map is chosen with the same test that selectAndSearchResult uses, so the
                    // jump indexes the list the adapter is showing.
                    if (!checkIsShowSearch()) {
                        if (positionMap.get(index) != null) {
                            int position = positionMap.get(index);
                            mPListView.setSelection(position);
                        }
                    } else {
                        if (positionMap_searchResult.get(index) != null) {
                            int position1 = positionMap_searchResult.get(index);
                            mPListView.setSelection(position1);
                        }
                    }
                }
            }
        });
        // The position indexes searchList whenever it has items and contactsList otherwise. Taps
        // on PINNED header rows do nothing.
        mPListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Constants.antiShakeUtil.check(view.getId())) {
                } else {
                    OrgaData.ObjBean.RetListBean entity;
                    if (searchList != null && searchList.size() > 0) {
                        entity = searchList.get(position);
                    } else {
                        entity = contactsList.get(position);
                    }
                    if (entity.getItem_type() == OrgaData.ObjBean.RetListBean.NORMAL) {
                        Intent intent = new Intent();
                        // check holds "old", so the else branch runs and
                        // NewOrganiJobLogTabActivity is opened.
                        String check = "old";
                        if (TextUtils.equals(check, "new")) {
                            intent.setClass(context, OrganiJobLogTabActivity.class);
                        } else {
                            intent.setClass(context, NewOrganiJobLogTabActivity.class);
                        }
                        // Sends the person's display fields and their id as targetUserId, with
                        // log_type set to "all".
                        intent.putExtra("name", entity.getName());
                        intent.putExtra("officeName", entity.getOfficeName());
                        intent.putExtra("portraitPath", entity.getPortraitPath());
                        intent.putExtra("companyName", entity.getCompanyName());
                        intent.putExtra("positionName", entity.getPositionName());
                        intent.putExtra("targetUserId", entity.getId());
                        intent.putExtra("log_type", "all");
                        startActivity(intent);
                    }
                }
            }
        });

        // A fling pauses Glide image loads and shows the sidebar unless the panel is open. Loads
        // resume once scrolling stops. Errors from Glide are printed and ignored.
        mPListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            boolean isFirst = true;
            int lastVisibleItemPosition;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_FLING) {
                    if (!isDownArrow) {
                        sideBar.setVisibility(View.VISIBLE);
                    }
                    try {
                        Glide.with(context).pauseRequests();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    scrollFlag = true;
                } else if (scrollState == SCROLL_STATE_IDLE) {
                    try {
                        Glide.with(context).resumeRequests();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    scrollFlag = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });


        // The reload button in the Error state fetches from the network again; it does not read
        // the cache.
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                refreshData();
            }
        });

        // Opening the panel hides the sidebar and shows the up arrow; closing it does the reverse.
        // The flag is flipped after the views change.
        mImg_arrow.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (isDownArrow) {
                    mLLScreen.setVisibility(View.GONE);
                    sideBar.setVisibility(View.VISIBLE);
                    mImg_arrow.setImageResource(R.mipmap.ic_down_click);
                } else {
                    mLLScreen.setVisibility(View.VISIBLE);
                    sideBar.setVisibility(View.INVISIBLE);
                    mImg_arrow.setImageResource(R.mipmap.ic_up_click);
                }
                isDownArrow = !isDownArrow;
            }
        });

        // throttleFirst passes only the first tap in each one-second window to
        // OrgaFavoriteActivity.
        RxView.clicks(imgFavorite).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                OrgaFavoriteActivity.enterInto(context);
            }
        });

        // Only NORMAL items open the favorite dialog. The dialog's click looks up the entity by
        // position again at click time, posts it to the server with doFavorite and stores it
        // locally with MyFavoriteDAO.
        mPListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                OrgaData.ObjBean.RetListBean entity;
                if (searchList != null && searchList.size() > 0) {
                    entity = searchList.get(position);
                } else {
                    entity = contactsList.get(position);
                }
                if (entity.getItem_type() == OrgaData.ObjBean.RetListBean.NORMAL) {
                    dialogPlusBuilder.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            OrgaData.ObjBean.RetListBean entity;
                            if (searchList != null && searchList.size() > 0) {
                                entity = searchList.get(position);
                            } else {
                                entity = contactsList.get(position);
                            }
                            doFavorite(entity.getId());
                            new MyFavoriteDAO(context).insertItem(entity);
                            dialog.dismiss();
                        }
                    }).create().show();
                }
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }

    /**
     * Shows a progress dialog and hides it in both callbacks. A "0" code, compared without regard
     * to case, shows a success toast; other codes show resMsg. An empty or non-JSON body shows
     * nothing.
     */
    private void doFavorite(String id) {
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post().url(Constants.organizationStructure_favorite)
                .addParams("username", username).addParams("accessKey", accessKey)
                .addParams("userId", id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                hidePDialog();
                showToast(getString(R.string.server_error));
            }

            @Override
            public void onResponse(String response, int id) {
                hidePDialog();
                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");
                    if ("0".equalsIgnoreCase(resCode)) {
                        showToast("收藏成功");
                    } else {
                        showToast(resMsg);
                    }
                }
            }
        });
    }


    /**
     * Used by the reload button. It shows Loading and refetches when the network is up, and shows
     * No_Network otherwise.
     */
    private void refreshData() {
        if (RxNetUtils.isAvailable(context)) {
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.Loading);
            }
            getOrganizationStruLists();
        } else {
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.No_Network);
            }
        }
    }

    /**
     * Delivered on the main thread. Events without content are ignored. orgflag 1, 3, 4 and 2 set
     * the company, office, position and project filters, open the chip and then rerun the search.
     * positionCode becomes the position code for 4 and mProCode for 2, so a project choice sends
     * projectCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backContent(EventOrgScreenBack event) {
        if (event.isHasContent()) {
            String contents = event.getContent();
            String positionCode = event.getPositionCode();
            LogUtils.w(contents + " --- " + positionCode);
            int orgflag = event.getORG_TYPE();
            // Null contents or code become "", so a chip with no code still takes part in
            // checkIsShowSearch only through its name field.
            if (TextUtils.isEmpty(contents)) {
                contents = "";
            }
            if (TextUtils.isEmpty(positionCode)) {
                positionCode = "";
            }
            switch (orgflag) {
                case 1://企业
                    // Only the name is stored for company, and the search sends it as companyName.
                    mCompanyName = contents;

                    if (tvCompanyName != null) {
                        tvCompanyName.setText(contents);
                    }

                    rlCompany.setVisibility(View.VISIBLE);
                    isCompanyTextShow = true;
                    break;
                case 4:
                    mPositionName = contents;
                    mPositionCode = positionCode;
                    if (tvJobName != null) {
                        tvJobName.setText(contents);
                    }
                    rlJob.setVisibility(View.VISIBLE);
                    isPositionTextShow = true;
                    break;
                case 3://部门
                    // The office name is sent as officeName.
                    mDepartmentName = contents;
                    if (tvOfficeName != null) {
                        tvOfficeName.setText(contents);
                    }
                    rlOffice.setVisibility(View.VISIBLE);
                    isOfficeTextShow = true;
                    break;
                case 2://项目
                    mProjectName = contents;
                    if (tvProjectName != null) {
                        tvProjectName.setText(contents);
                    }
                    mProCode = positionCode;
                    rlProject.setVisibility(View.VISIBLE);
                    isProjectTextShow = true;
                    break;

                default:
                    break;
            }
            // Runs once for every event with content, whatever the orgflag. An unknown flag still
            // reruns the current search.
            selectAndSearchResult();
        }
    }
}
