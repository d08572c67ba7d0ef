/*
 * Shows the organization's people as a letter-sectioned list with a side index, searchable by name
 * and filterable by company, office, project and position. The full list comes from one of three
 * places: the in-memory MyApp.orgaData, the cache entry "org_data", or a network request. In
 * "dimission" mode it comes from a separate endpoint. Each loader adds people to contactsList as
 * NORMAL rows, then addA2Zdata appends one PINNED header per first letter, sorts the list and
 * rebuilds positionMap for the sidebar. Any change to the keyword or filters goes through
 * selectAndSearchResult, which either restores the full list or asks the server and fills
 * searchList. Filter values are picked on other screens and come back as EventBus events.
 */
package info.jalnoria.taurus.ui.activity.organizationstructure;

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
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.organizationstructure.PinnedOrganizationStructurePersonListAdapter;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.db.MyFavoriteDAO;
import info.jalnoria.taurus.db.MyOrgDataDao;
import info.jalnoria.taurus.entity.organizationstructure.OrgaData;
import info.jalnoria.taurus.entity.organizationstructure.OrganizeEvent;
import info.jalnoria.taurus.event.EventOrgScreenBack;
import info.jalnoria.taurus.event.EventOrgSubmit;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.job_log.NewOrganiJobLogTabActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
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
 * 人员搜索列表
 */
public class OrganizationStructureListActivity extends SwipeBackBaseActivity implements SearchView.OnQueryTextListener {

    /**
     * Bound by ButterKnife. A tap opens the favorites screen through the RxView subscription in
     * initListen.
     */
    @BindView(R.id.img_right)
    ImageView imgFavorite;

	/**
	 * Shows the letter just picked on the sidebar. It is handed to sideBar.setView on every
	 * selection.
	 */
	TextView dialogText;
	/**
	 * Its index letters are set by addA2Zdata once they are sorted. It stays hidden while the
	 * filter panel is open and appears on a fling or when the panel closes.
	 */
	WaveSideBar sideBar;// A-Z拼音
	/**
	 * Its adapter is rebound between contactsList and searchList. Clicks index into whichever of
	 * the two currently has rows.
	 */
	PinnedSectionListView mPListView;

	// loading view
	LoadingLayout mLoadingLayout;

	/**
	 * Used only by hideInputManager to close the keyboard against the search view's window token.
	 */
	private InputMethodManager mImm;
	private SearchView mSearchView;
	/**
	 * True while the filter panel mLLScreen is shown. It starts true in dimission mode. It gates
	 * chip clearing in back() and stops a fling from showing the sidebar.
	 */
	private boolean isDownArrow = false;
	/**
	 * Set once the four option strings are filled. Until then, taps on the select rows do nothing,
	 * so no picker opens with missing contents.
	 */
	private boolean isAllDataLoaded = false;
	/**
	 * Holds the last parsed response. It is written on background threads and read by
	 * parsePersonDatas() after a post to the main thread.
	 */
	private OrgaData orgaData;
	private PinnedOrganizationStructurePersonListAdapter mContactAdapter;
	/**
	 * Backs the adapter in normal browsing: person rows typed NORMAL plus one PINNED header row
	 * per first letter, sorted together.
	 */
	private List<OrgaData.ObjBean.RetListBean> contactsList = new ArrayList<OrgaData.ObjBean.RetListBean>(30);
	/**
	 * Search results plus their headers. While it holds any row, item clicks and long clicks read
	 * from it instead of contactsList.
	 */
	private List<OrgaData.ObjBean.RetListBean> searchList = new ArrayList<>();

	/**
	 * Maps each row's pinyin to the first index holding it after sorting. Header rows carry just
	 * the letter, so a sidebar letter such as "B" finds the first row whose pinyin is exactly "B".
	 */
	private HashMap<String, Integer> positionMap = new HashMap<>();
	/**
	 * Same mapping as positionMap, built over searchList. The sidebar uses it whenever
	 * checkIsShowSearch is true.
	 */
	private HashMap<String, Integer> positionMap_searchResult = new HashMap<>();
	/**
	 * Set true when a fling starts and false when scrolling goes idle.
	 */
	boolean scrollFlag = false;
	// 保存当前查询条件
	private String mCompanyName = "";
	/**
	 * Any non-empty query field makes checkIsShowSearch true. For project and position only the
	 * codes are sent to the server; mProjectName and mPositionName are only cleared here and shown
	 * on the chips.
	 */
	private String mDepartmentName = "";
	private String mProjectName = "";
	private String mPositionName = "";
	/**
	 * Trimmed text of the search view, refreshed on every keystroke and sent as the "name"
	 * parameter.
	 */
	private String keyword = "";
	private String mPositionCode = "";
	private String mProCode = "";
	/** Counts the searches; an answer to any but the last one is dropped. */
	private int searchCount;

	/**
	 * JSON text of each option list from the last successful load. It is passed as "contents" to
	 * the picker screens and stays empty until a load succeeds.
	 */
	private String officeList = "";
	private String companyList = "";
	private String projectList = "";
	private String positionList = "";

	/**
	 * Text from the server's warningTip. It is shown as a toast when a picker is blocked by a
	 * conflicting chip.
	 */
	private String mWarningTip = "";

    @BindView(R.id.include_screen)
    LinearLayout mLLScreen;

    @BindView(R.id.img_arrow_click)
    ImageView mImg_arrow;

    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.tv_company)
    TextView tvCompanyName;

    @BindView(R.id.rl_office)
    RelativeLayout rlOffice;
    @BindView(R.id.tv_office)
    TextView tvOfficeName;

    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.tv_project)
    TextView tvProjectName;

    @BindView(R.id.rl_job)
    RelativeLayout rlJob;
    @BindView(R.id.tv_job)
    TextView tvJobName;

    @BindView(R.id.include_head_title)
    TextView tvTitle;

	/**
	 * When it equals "dimission", the screen uses the resign endpoints, opens with the filter
	 * panel shown and routes person taps to approval flows.
	 */
	private String type = "";
	/**
	 * In dimission mode, picks which operate code goes to OrganizationAddSignatureActivity, or
	 * selects the event-and-close path.
	 */
	private String from = "";
    private String contractcode="";
	/**
	 * Read with a default of 0 when the extra is missing and passed through unchanged to the
	 * signature screen.
	 */
	private int advice_type=0;
    private String executionId="";
    private String approverId="";
    private String approverName="";
    private String ApproveCheckType="";

    /**
	 * 查询条件
	 */
    private boolean isCompanyTextShow;
    /**
     * Each flag is true while its chip is shown. back() uses them to keep project apart from
     * company and office.
     */
    private boolean isOfficeTextShow;
    private boolean isProjectTextShow;
    private boolean isPositionTextShow;

    /**
     * Built once in createFavoriteDialog. Every long press sets a fresh click listener on it and
     * creates a new dialog.
     */
    private DialogPlusBuilder dialogPlusBuilder;

	/**
	 * Reads the launch extras, sets up the dimission layout, registers for EventBus and looks up
	 * the list views. initContentView here finds mPListView and mLoadingLayout, which initData and
	 * initListen use.
	 */
	@Override
	protected void initView() {
        // Keeps the soft keyboard closed when the window first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Runs before hideInputManager so that mSearchView and mImm are set when the keyboard is
		// hidden.
		initSearchView();

		hideInputManager();

		Intent receivedIntent = getIntent();
		// A missing extra yields null, replacing the "" default. Later checks on type and from use
		// TextUtils.isEmpty, a null test or TextUtils.equals, so null is tolerated.
		if(receivedIntent!=null){
			type = receivedIntent.getStringExtra("type");
			from = receivedIntent.getStringExtra("from");
            contractcode = receivedIntent.getStringExtra("contractCode");
            advice_type = receivedIntent.getIntExtra("advice_type", 0);
            executionId = receivedIntent.getStringExtra("executionId");

            approverId = receivedIntent.getStringExtra("approverId");
            approverName = receivedIntent.getStringExtra("approverName");
            ApproveCheckType = receivedIntent.getStringExtra("ApproveCheckType");
		}
		sideBar = (WaveSideBar) findViewById(R.id.sidebar_organizationlist);
		// 离职快速入口类型组织结构
		if(!TextUtils.isEmpty(type)&&type.equals("dimission")){
			// Dimission mode starts with the panel open and hides the arrow, so the panel cannot
			// be collapsed by it. The sidebar is hidden in both branches until a fling or the
			// arrow shows it.
			isDownArrow = true;
            mImg_arrow.setVisibility(View.GONE);
            mLLScreen.setVisibility(View.VISIBLE);
            sideBar.setVisibility(View.INVISIBLE);
		}else{
            mLLScreen.setVisibility(View.GONE);
			sideBar.setVisibility(View.INVISIBLE);
		}
        tvTitle.setText("组织结构");

        // Must stay paired with the unregister in onDestroy. It delivers EventOrgScreenBack and
        // EventOrgSubmit on the main thread.
        EventBus.getDefault().register(this);

		initContentView();

		// Animates the root group's child changes, such as chips appearing. If the view is absent,
		// the exception is caught and only printed.
		try{
			ViewGroup viewGroup = (ViewGroup) findViewById(R.id.rootViewGroup);
			LayoutTransition transitioner = new LayoutTransition();
			viewGroup.setLayoutTransition(transitioner);
		}catch(Exception e){
			e.printStackTrace();
		}

        createFavoriteDialog();
	}

    /**
     * Inflates the favorite menu once and keeps a cancelable, centered builder. The long-click
     * handler attaches the click action on each press.
     */
    private void createFavoriteDialog() {
        View view = getLayoutInflater().inflate(R.layout.menu_favorite, null, false);
        dialogPlusBuilder = DialogPlus.newDialog(mContext)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(true);
    }

    //==========筛选=======
	private void selectAndSearchResult() {
		// The counter is bumped even when only the full list is restored. Any search still in
		// flight becomes stale and cannot overwrite the restored list.
		searchCount++;
		// Any non-empty condition goes to the server. With every condition empty, the local full
		// list is shown again without a request.
		if (checkIsShowSearch()){
            getSearchResultNet();
		}else {
            showSelectResultAll();
		}
	}

    /**
     * Also decides which position map the sidebar uses. For example, a keyword of "" with mProCode
     * "" and the other fields empty returns false.
     */
    private boolean checkIsShowSearch() {
        return !TextUtils.isEmpty(mCompanyName) || !TextUtils.isEmpty(mDepartmentName) || !TextUtils.isEmpty(mProCode)
                || !TextUtils.isEmpty(mPositionCode)|| !TextUtils.isEmpty(keyword);
    }

    /**
	 * 条件搜索
	 */
	private void getSearchResultNet() {
        // Posting through runOnUiThread lets the Loading state be set however this method is
        // reached.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mLoadingLayout != null){
                    mLoadingLayout.setStatus(LoadingLayout.Loading);
                }
            }
        });

        // Credentials come from SPUtils with "" as the default and are sent with every request.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        LogUtils.w("搜索的字段： keyword: "+ keyword + "--mCompanyName--" + mCompanyName + "--mDepartmentName--" + mDepartmentName
				+ "--mPositionCode--" + mPositionCode + "--mProCode--" + mProCode);
        // Dimission mode only changes the endpoint. The parameters are the same for both.
        String netRequestUrl= Constants.organization_searchresult_list;
        if(type!=null&&type.equals("dimission")){
            netRequestUrl= Constants.resign_treeDataBookSearch;
        }
        // Captures this request's number. If this request took 4 and the user types again,
        // searchCount becomes 5 and this answer is dropped on arrival.
        final int asked = searchCount;
        OkHttpUtils.post()
				.url(netRequestUrl)
				.addParams("username", username)
				.addParams("accessKey", accessKey)
				.addParams("name", keyword)
				.addParams("companyName", mCompanyName)
				.addParams("officeName", mDepartmentName)
				.addParams("position", mPositionCode)
				.addParams("projectCode", mProCode)
				.tag(this)
                .build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						LogUtils.e(e.getMessage());
                        if(mLoadingLayout != null){
                            mLoadingLayout.setStatus(LoadingLayout.Error);
                        }
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtils.w(response);
						if (asked != searchCount) {
							return;
						}
						// An empty or non-JSON body shows the Error state. A valid body is parsed
						// on the main thread, one response at a time.
						if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// A resCode of "0" means success. Any other code shows resMsg
									// through alertServerError2Login and sets the Error state.
									JSONObject jsonObject = JSON.parseObject(response);
									String resCode = jsonObject.getString("resCode");
									String resMsg = jsonObject.getString("resMsg");
									if ("0".equals(resCode)) {
										// Old results and their header positions are removed
										// before the new rows go in, so headers from the previous
										// search do not pile up.
										if(searchList!=null&&searchList.size()>0){
											searchList.clear();
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													mContactAdapter.notifyDataSetChanged();
												}
											});
											if(positionMap_searchResult.size()>0){
												positionMap_searchResult.clear();
											}
										}
										// obj carries the result array as JSON text. When it is
										// missing or empty, the Empty state is shown.
										String resultObj = jsonObject.getString("obj");// 检索结果
										if(!TextUtils.isEmpty(resultObj)){
											// Collects each distinct first letter once, in the
											// order first met.
											List<String> data_pinyin = new ArrayList<>(50);
											List<OrgaData.ObjBean.RetListBean> dataList = JSON.parseArray(resultObj, OrgaData.ObjBean.RetListBean.class);
											if(dataList!=null&&dataList.size()>0){
												// People go in first. addA2Zdata_resarchResult then
												// appends the headers, sorts and rebinds the
												// adapter.
												searchList.addAll(dataList);
												for (int index = 0; index < dataList.size(); index++) {
                                                    OrgaData.ObjBean.RetListBean be = dataList.get(index);
													String pinyin = be.getPinyin();

                                                    be.setItem_type(OrgaData.ObjBean.RetListBean.NORMAL);

													// For example, pinyin "zhangsan" gives "Z", and an
													// empty pinyin gives "#".
													String sortString = "";
													if (pinyin.length() >= 1) {
                                                        sortString = (pinyin.substring(0, 1)).toUpperCase();
													}else{
                                                        sortString="#";
                                                    }
													if (!data_pinyin.contains(sortString)) {
														data_pinyin.add(sortString);
													}
												}
												addA2Zdata_resarchResult(data_pinyin);
											}else {
                                                // A valid but empty array shows Empty rather than
                                                // Error.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if(mLoadingLayout != null){
                                                            mLoadingLayout.setStatus(LoadingLayout.Empty);
                                                        }
                                                    }
                                                });
                                            }
										}else{
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if(mLoadingLayout != null){
                                                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                                                    }
                                                }
                                            });
                                        }
									} else {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
                                                VerificateFailedUtil.alertServerError2Login(mContext , resMsg);
												if(mLoadingLayout != null){
                                                    mLoadingLayout.setStatus(LoadingLayout.Error);
                                                }
											}
										});
									}
								}
							});
						}else{
                            if(mLoadingLayout != null){
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }
                        }
					}
				});
	}

	/**
	 * Emptying searchList makes click handlers read contactsList again. The adapter is pointed
	 * back at the full list and the layout set to Success, with no request made.
	 */
	private void showSelectResultAll(){
		if(searchList!=null&&searchList.size()>0){
            searchList.clear();
        }
        mContactAdapter.updateDataSet(contactsList);
        mContactAdapter.notifyDataSetChanged();
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(LoadingLayout.Success);
        }
	}

	/**
	 * Looks up the list, the letter bubble and the loading layout, and starts in the Loading state
	 * with a custom empty-state message.
	 */
	private void initContentView() {

        mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout_organizationlist);
		mPListView = (PinnedSectionListView) findViewById(R.id.pinned_sListView_organizationlist);
		dialogText = (TextView) findViewById(R.id.dialog_text_organizationlist);

        mLoadingLayout.setEmptyText("暂无组织结构数据哦");
        // On the main thread, runOnUiThread runs the action at once, so the status is set before
        // this method returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mLoadingLayout != null){
                    mLoadingLayout.setStatus(LoadingLayout.Loading);
                }
            }
        });
	}

    /**
     * Handles back, the four chip rows that clear a filter, and the four select rows that open
     * pickers. When antiShakeUtil.check returns true for the id, the click is ignored.
     */
    @OnClick({R.id.include_head_goback, R.id.rl_company, R.id.rl_office, R.id.rl_project, R.id.rl_job, R.id.rl_select_company,
    R.id.rl_select_office, R.id.rl_select_project, R.id.rl_select_job})
	public void back(final View view) {
		if (Constants.antiShakeUtil.check(view.getId())) {
			return;
		}
		switch (view.getId()) {
			case R.id.include_head_goback:
				// finish() comes before the exit animation so the transition applies to this
				// closing screen.
				finish();
				backOutAnimation();
				break;
            case R.id.rl_company:
                // Chips are cleared only while the panel is open. Clearing one reruns the query
                // with what remains; for example, clearing the only chip with an empty keyword
                // restores the full list.
                if (isDownArrow){
                    tvCompanyName.setText("");
                    rlCompany.setVisibility(View.GONE);
                    isCompanyTextShow = false;
                    mCompanyName = "";
                    selectAndSearchResult();
                }
                break;
            case R.id.rl_office:
                if (isDownArrow){
                    tvOfficeName.setText("");
                    rlOffice.setVisibility(View.GONE);
                    isOfficeTextShow = false;
                    mDepartmentName = "";
                    selectAndSearchResult();
                }
                break;
            case R.id.rl_project:
                if (isDownArrow){
                    tvProjectName.setText("");
                    rlProject.setVisibility(View.GONE);
                    isProjectTextShow = false;
                    mProjectName = "";
                    // Both name and code are cleared because only the code is sent with the
                    // search.
                    mProCode = "";
                    selectAndSearchResult();
                }
                break;
            case R.id.rl_job:
                if (isDownArrow){
                    tvJobName.setText("");
                    rlJob.setVisibility(View.GONE);
                    isPositionTextShow = false;
                    mPositionName = "";
                    mPositionCode = "";
                    selectAndSearchResult();
                }
                break;

            case R.id.rl_select_company:
                // A chosen project blocks the company and office pickers, and a chosen company or
                // office blocks the project picker. A blocked tap shows mWarningTip instead.
                // Position has no such rule.
                if (isProjectTextShow) {
                    showWarningTip();
                    return;
                }
                // Taps before the option lists arrive do nothing.
                if (isAllDataLoaded){
                    // The flag values 1 company, 3 office, 2 project and 4 position come back as
                    // getORG_TYPE in backContent and pick the field to fill.
                    enter2OrgScreenCompanyActivity(1, companyList);
                }
                break;
            case R.id.rl_select_office:
                if (isProjectTextShow) {
                    showWarningTip();
                    return;
                }
                if (isAllDataLoaded) {
                    enter2OrgScreenActivity(3, officeList);
                }
                break;
            case R.id.rl_select_project:
                if (isCompanyTextShow || isOfficeTextShow) {
                    showWarningTip();
                    return;
                }
                if (isAllDataLoaded){
                    enter2OrgScreenActivity(2, projectList);
                }
                break;
            case R.id.rl_select_job:
                if (isAllDataLoaded){
                    enter2OrgScreenPositionActivity(4, positionList);
                }
                break;

		}
	}

    /**
     * Packs the flag and the option JSON into a bundle. Null or empty content becomes "" so the
     * picker always receives a string.
     */
    private void enter2OrgScreenCompanyActivity(int orgType, String content) {
        Bundle orgScreen = new Bundle();
        orgScreen.putInt("orgflag", orgType);
        orgScreen.putString("contents", TextUtils.isEmpty(content) ? "" : content);
        OrgaScreenCompanyListActivity.enterBdl(mContext, orgScreen);
    }

    /**
     * A null tip is turned into "" so showToast receives a string.
     */
    private void showWarningTip() {
        if (TextUtils.isEmpty(mWarningTip)) {
            mWarningTip = "";
        }
        showToast(mWarningTip);
    }

    private void enter2OrgScreenPositionActivity(int orgType, String content) {
        Bundle orgScreen = new Bundle();
        orgScreen.putInt("orgflag", orgType);
        orgScreen.putString("contents", TextUtils.isEmpty(content) ? "" : content);
        OrgaScreenPositionListActivity.enterBdl(mContext, orgScreen);
    }

    /**
     * Shared by the office (3) and project (2) pickers. Only the flag and contents differ.
     */
    private void enter2OrgScreenActivity(int orgType, String content) {
        Bundle orgScreen = new Bundle();
        orgScreen.putInt("orgflag", orgType);
        orgScreen.putString("contents", TextUtils.isEmpty(content) ? "" : content);
        OrgaScreenListActivity.enterBdl(mContext, orgScreen);
    }

	@Override
	protected void setRootView() {
		setContentView(R.layout.activity_organization_structure_list);
	}

	/**
	 * Leaves the search view expanded with focus cleared, so the keyboard does not open on entry.
	 * Every text change reaches onQueryTextChange.
	 */
	private void initSearchView() {
		mSearchView = findViewById(R.id.id_searchview);
		mImm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		mSearchView.setOnQueryTextListener(this);
		mSearchView.setQueryHint(getResources().getString(R.string.search));
		mSearchView.setIconifiedByDefault(false);
		mSearchView.setIconified(false); //设置初始状态为非缩小状态
		mSearchView.clearFocus();

		// Reads the private field mSearchPlate through reflection to clear its background.
		// getDeclaredField looks only at the exact runtime class, so if the field is not found
		// there, the exception is caught and the default background stays.
		if(mSearchView!=null){
			  Class<?> argClass = mSearchView.getClass();
			  try {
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

	/**
	 * Binds the adapter to contactsList first, then fills it from one source: the dimission
	 * endpoint, the in-memory MyApp.orgaData, or the cache with a network fallback.
	 */
	@Override
	protected void initData() {
		mContactAdapter = new PinnedOrganizationStructurePersonListAdapter(contactsList,mContext);
		mPListView.setAdapter(mContactAdapter);

		//离职快速入口类型组织结构
		if(!TextUtils.isEmpty(type)&&type.equals("dimission")){
			// With no network in dimission mode, nothing is requested and the layout stays in
			// Loading.
			if (RxNetUtils.isAvailable(mContext)) {
                if (mLoadingLayout != null) {
                    mLoadingLayout.setStatus(LoadingLayout.Loading);
                }
                getDimissionOrganizationStruLists();
            }
		}else{
			if(MyApp.orgaData != null){
				// Reading the in-memory copy runs on a new thread. Every view change is posted
				// back with runOnUiThread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						LogUtils.i("start parse acache data");
						orgaData = MyApp.orgaData;
                        if ("0".equals(orgaData.getResCode())) {
                            OrgaData.ObjBean objBean = orgaData.getObj();
                            if (objBean == null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(LoadingLayout.Error);
                                        }
                                    }
                                });
                                return;
                            }
                            // 满足条件页面数据 warningTip
                            mWarningTip = objBean.getWarningTip();
                            LogUtils.i("end parse acache data 01");

                            LogUtils.i("end parse acache data 02");
                            // The person rows are built on the main thread by parsePersonDatas,
                            // which reads the orgaData field set just above.
                            if (objBean.getRetList() != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        parsePersonDatas();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(LoadingLayout.Error);
                                        }
                                    }
                                });
                            }
                            // Option lists are turned into JSON for the pickers. Company and
                            // project lists are also cached under "company_list" and
                            // "project_list"; office and position are kept only in fields.
                            if (objBean.getCompanyList() != null) {
                                companyList = JSON.toJSONString(objBean.getCompanyList());
                                if (TextUtils.isEmpty(companyList)) {
                                    companyList = "";
                                }
                                getAcache().put("company_list", companyList);
                            }
                            if (objBean.getOfficeList() != null) {
                                officeList = JSON.toJSONString(objBean.getOfficeList());
                                if (TextUtils.isEmpty(officeList)) {
                                    officeList = "";
                                }
                            }
                            if (objBean.getProjectList() != null) {
                                projectList = JSON.toJSONString(objBean.getProjectList());
                                if (TextUtils.isEmpty(projectList)) {
                                    projectList = "";
                                }
                                getAcache().put("project_list", projectList);
                            }
                            if (objBean.getPositionList() != null) {
                                positionList = JSON.toJSONString(objBean.getPositionList());
                                if (TextUtils.isEmpty(positionList)) {
                                    positionList = "";
                                }
                            }
                            // Set on this background thread after all four strings are assigned.
                            // It is set even when retList was null.
                            isAllDataLoaded = true;
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    VerificateFailedUtil.alertServerError2Login(mContext, orgaData.getResMsg());
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Error);
                                    }
                                }
                            });
                        }
						LogUtils.i("end parse acache data");
					}
				}).start();
			}else{
				// Reads "org_data" on an io thread and delivers the text on the main thread.
				Observable.create(new ObservableOnSubscribe<String>() {
					@Override
					public void subscribe(ObservableEmitter<String> emitter) throws Exception {
						LogUtils.i("start load acache data");

						String data = getAcache().getAsStringStream("org_data");
						LogUtils.i("end load acache data");
						// Emitting without completing means onComplete, and so the network fetch,
						// runs only when the cache is empty.
						if (!TextUtils.isEmpty(data)) {
                            emitter.onNext(data);
                        } else {
                            emitter.onComplete();
                        }
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {

					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(String s) {
						parseResponseInNewThread(s);
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {
						// With no network, the No_Network state is shown and its reload button
						// goes to refreshData.
						if (RxNetUtils.isAvailable(mContext)) {
                            getOrganizationStruLists();
                        } else {
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.No_Network);
                            }
                        }
					}
				});
			}
		}

		// Hides the keyboard once more 500 ms later, after the setup above has run.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				hideInputManager();
			}

		}, 500);

	}

	/**
	 * Fetches the full list. A success is stored by MyOrgDataDao and in the cache, then parsed off
	 * the main thread. A non-zero resCode only raises the server alert. An empty or invalid body
	 * changes nothing.
	 */
	private void getOrganizationStruLists() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
		OkHttpUtils.post().url(Constants.organizationStructure_personLists)
				.addParams("username", username)
				.addParams("accessKey", accessKey)
				.tag(this)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						LogUtils.e(e.getMessage());
                        if (mLoadingLayout != null) {
                            mLoadingLayout.setStatus(LoadingLayout.Error);
                        }
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtils.w("获取组织结果网络数据====");
						if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
							JSONObject object = JSON.parseObject(response);
							String resMsg = object.getString("resMsg");
							String resCode = object.getString("resCode");
							if (TextUtils.equals(resCode, "0")) {
								// The raw response is saved before parsing, so what is stored is
								// exactly what the server sent.
								new MyOrgDataDao(mContext).addString(response);
								//把数据写入缓存
								getAcache().put("org_data", response, 129600);
								//把数据在子线程中序列化成实体
								parseResponseInNewThread(response);
							} else {
								// The loading status is not changed on this path, so the layout
								// keeps whatever state it had.
								VerificateFailedUtil.alertServerError2Login(mContext , resMsg);
							}
						}
					}
				});
	}

	/**
	 * Fetches the dimission list behind a progress dialog, hidden in both callbacks. Parsing
	 * happens in the callback, and the row rebuild is posted to the main thread.
	 */
	private void getDimissionOrganizationStruLists() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        showPDialog();
		OkHttpUtils.post().url(Constants.resign_treeData)
				.addParams("username", username)
				.addParams("accessKey", accessKey)
				.tag(this)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						LogUtils.e(e.getMessage());
						hidePDialog();
                        if (mLoadingLayout != null) {
                            mLoadingLayout.setStatus(LoadingLayout.Error);
                        }
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtils.w("获取组织结果网络数据===="+response);
						hidePDialog();
						if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
							JSONObject object = JSON.parseObject(response);
							String resMsg = object.getString("resMsg");
							String resCode = object.getString("resCode");
							if (TextUtils.equals(resCode, "0")) {
								// The whole body is parsed again into OrgaData to reach obj and
								// its lists.
								OrgaData bookData = JSON.parseObject(response, OrgaData.class);
		                		   OrgaData.ObjBean objBean = bookData.getObj();
		                		   if(objBean == null){
		                               runOnUiThread(new Runnable() {
		                                   @Override
		                                   public void run() {
		                                       if(mLoadingLayout != null){
		                                           mLoadingLayout.setStatus(LoadingLayout.Error);
		                                       }
		                                   }
		                               });
		                           }else{
		       						//满足条件页面数据  warningTip
		       						mWarningTip = objBean.getWarningTip();
		                               LogUtils.i("end parse acache data 02");
		                               if(objBean.getRetList() != null){
		                                   runOnUiThread(new Runnable() {
		                                       @Override
		                                       public void run() {
		                                    		// Rows from an earlier load are dropped first, so a
		                                    		// repeated request does not duplicate people or
		                                    		// headers.
		                                    		if(contactsList!=null&&contactsList.size()>0){
		                                    			contactsList.clear();
		                                    			runOnUiThread(new Runnable() {
		                                   					@Override
		                                   					public void run() {
		                                   						mContactAdapter.notifyDataSetChanged();
		                                   					}
		                                   				});
		                                    		}
		                                   		List<OrgaData.ObjBean.RetListBean> dataList = objBean.getRetList();
		                                   		// 实体类list数据，转List<pinyin>,便于排序
		                                   		if(dataList!=null&&dataList.size()>0){
		                                   			List<String> data_pinyin = new ArrayList<>(50);
		                                   			// People are added before the header letters are
		                                   			// computed. addA2Zdata then appends the headers and
		                                   			// sorts.
		                                   			contactsList.addAll(dataList);
		                                   			for (int index = 0; index < dataList.size(); index++) {
		                                   				OrgaData.ObjBean.RetListBean be = dataList.get(index);

		                                   				String pinyin = be.getPinyin();//拼音
		                                   				String companyName = be.getCompanyName();
		                                   				String officeName = be.getOfficeName();
		                                   				String positionName = be.getPositionName();
		                                   				String position = be.getPosition();

		                                   				be.setItem_type(OrgaData.ObjBean.RetListBean.NORMAL);
		                                   				String sortString = "";
		                                   				if (pinyin.length() >= 1) {
		                                   					sortString = (pinyin.substring(0, 1)).toUpperCase();
		                                   				}else{
		                                   					sortString = "#";
		                                   				}
		                                   				if (!data_pinyin.contains(sortString)) {
		                                   					data_pinyin.add(sortString);
		                                   				}
		                                   			}
		                                   			runOnUiThread(new Runnable() {
		               										@Override
		               										public void run() {
		               											addA2Zdata(data_pinyin);
		               										}
		               									});
		                                   		}else {
		                                               runOnUiThread(new Runnable() {
		                                                   @Override
		                                                   public void run() {
		                                                       if(mLoadingLayout != null){
		                                                           mLoadingLayout.setStatus(LoadingLayout.Error);
		                                                       }
		                                                   }
		                                               });
		                                           }
		                                       }
		                                   });
		                               }else{
		                                   runOnUiThread(new Runnable() {
		                                       @Override
		                                       public void run() {
		                                           if(mLoadingLayout != null){
		                                               mLoadingLayout.setStatus(LoadingLayout.Error);
		                                           }
		                                       }
		                                   });
		                               }

		                               // Unlike the other loaders, these strings are not cached
		                               // and a null result is not replaced with "".
		                               if(objBean.getCompanyList()!=null){
		                            	   companyList = JSON.toJSONString(objBean.getCompanyList());
		                               }
		                               if(objBean.getOfficeList()!=null){
		                            	   officeList = JSON.toJSONString(objBean.getOfficeList());
		                               }
		                               if(objBean.getProjectList()!=null){
		                            	   projectList =JSON.toJSONString(objBean.getProjectList());
		                               }
		                               if(objBean.getPositionList()!=null){
		                            	   positionList =JSON.toJSONString(objBean.getPositionList());
		                               }
		                               // Set even when retList is empty, so the pickers open with
		                               // whatever lists arrived.
		                               isAllDataLoaded = true;
		                           }
							} else {
									VerificateFailedUtil.alertServerError2Login(mContext ,resMsg);
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Error);
                                    }
							}
						}
					}
				});
	}

	/**
	 * Parses on a new thread so large responses stay off the main thread. It is called with cached
	 * text and with fresh network responses.
	 */
	private void parseResponseInNewThread(final String response){
		new Thread(new Runnable() {
			@Override
			public void run() {
                LogUtils.i("start parse acache data");
                orgaData = JSON.parseObject(response, OrgaData.class);
				// Only the first successful parse with people in the process sorts them and
				// publishes them to MyApp.orgaData. Later parses, such as a reload, leave the
				// in-memory copy as it was and only refresh this screen.
				if(MyApp.orgaData == null && "0".equals(orgaData.getResCode()) && orgaData.getObj() != null && orgaData.getObj().getRetList() != null){ //说明首次开启应用
					// The list is sorted in place before it is published, so later screens reading
					// MyApp.orgaData get it already ordered.
					Collections.sort(orgaData.getObj().getRetList(), new OrganizationStruPersonComparator());
					MyApp.orgaData = orgaData;
				}
                // From here the steps match the in-memory branch of initData: warning tip, person
                // rows, then option lists.
                if ("0".equals(orgaData.getResCode())) {
                    OrgaData.ObjBean objBean = orgaData.getObj();
                    if(objBean == null){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(mLoadingLayout != null){
                                    mLoadingLayout.setStatus(LoadingLayout.Error);
                                }
                            }
                        });
                        return;
                    }
						//满足条件页面数据  warningTip
						mWarningTip = objBean.getWarningTip();
                    LogUtils.i("end parse acache data 01");

                    LogUtils.i("end parse acache data 02");
                    if(objBean.getRetList() != null){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                parsePersonDatas();
                            }
                        });
                    }else{
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(mLoadingLayout != null){
                                    mLoadingLayout.setStatus(LoadingLayout.Error);
                                }
                            }
                        });
                    }
                    // Company and project lists are written to the cache here too; office and
                    // position are not.
                    if(objBean.getCompanyList() != null){
                            companyList = JSON.toJSONString(objBean.getCompanyList());
                            if(TextUtils.isEmpty(companyList)){
                                companyList = "";
                            }
                            getAcache().put("company_list",companyList);
                    }
                    if(objBean.getOfficeList() != null){
                            officeList = JSON.toJSONString(objBean.getOfficeList());
                            if(TextUtils.isEmpty(officeList)){
                                officeList = "";
                            }
                    }
                    if(objBean.getProjectList() != null){
                            projectList = JSON.toJSONString(objBean.getProjectList());
                            if(TextUtils.isEmpty(projectList)){
                                projectList = "";
                            }
                            getAcache().put("project_list",projectList);
                    }

                    if(objBean.getPositionList() != null){
                        positionList = JSON.toJSONString(objBean.getPositionList());
                        if(TextUtils.isEmpty(positionList)){
                            positionList = "";
                        }
                    }

                    // The write happens on this background thread. Picker taps read the flag on
                    // the main thread.
                    isAllDataLoaded = true;
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VerificateFailedUtil.alertServerError2Login(mContext , orgaData.getResMsg());
                            if(mLoadingLayout != null){
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }
                        }
                    });
                }
                LogUtils.i("end parse acache data");
            }
		}).start();
	}


	/**
	 * Rebuilds contactsList from orgaData on the main thread, where both callers post it.
	 */
	private void parsePersonDatas(){
		// Clears the rows of any earlier load before the new people and headers go in.
		if(contactsList!=null&&contactsList.size()>0){
			contactsList.clear();
			// Already on the main thread, so this runs at once rather than later.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mContactAdapter.notifyDataSetChanged();
				}
			});

		}
		// Both callers check that obj and retList are non-null before posting this.
		List<OrgaData.ObjBean.RetListBean> dataList = orgaData.getObj().getRetList();
 		if(dataList!=null&&dataList.size()>0){
 			List<String> data_pinyin = new ArrayList<>(50);
 			// The people are copied into contactsList. The header rows added later go only into
 			// contactsList, not into orgaData's list.
 			contactsList.addAll(dataList);
 			for (int index = 0; index < dataList.size(); index++) {
 				OrgaData.ObjBean.RetListBean be = dataList.get(index);

 				String pinyin = be.getPinyin();//拼音
 				String companyName = be.getCompanyName();
 				String officeName = be.getOfficeName();
 				String positionName = be.getPositionName();
 				String position = be.getPosition();

 				be.setItem_type(OrgaData.ObjBean.RetListBean.NORMAL);
 				String sortString = "";
 				// For example, "lisi" gives "L" and "" gives "#". Letters collect in the order
 				// first met.
 				if (pinyin.length() >= 1) {
 					sortString = (pinyin.substring(0, 1)).toUpperCase();
 				}else{
 					sortString = "#";
 				}
 				if (!data_pinyin.contains(sortString)) {
 					data_pinyin.add(sortString);
 				}
 			}
 			// addA2Zdata sorts, rebuilds positionMap and sets the sidebar letters.
 			runOnUiThread(new Runnable() {
					@Override
					public void run() {
						addA2Zdata(data_pinyin);
					}
				});
 		}else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(mLoadingLayout != null){
                        mLoadingLayout.setStatus(LoadingLayout.Error);
                    }
                }
            });
        }
	}

	/**
	 * For each letter, adds a PINNED row whose pinyin and name both hold that letter. It then
	 * sorts the letters for the sidebar, sorts contactsList, rebuilds positionMap and rebinds the
	 * adapter.
	 */
	private void addA2Zdata(List<String> strings){
		for (int index = 0; index < strings.size(); index++) {
			OrgaData.ObjBean.RetListBean personEntity = new OrgaData.ObjBean.RetListBean();
			if(strings.get(index) != null){
				// A one-character letter such as "Z" becomes both pinyin and name. A longer string
				// splits, so "AB" gives pinyin "A" and name "B". A null entry becomes "#".
				if(strings.get(index).length() == 0 || strings.get(index).length() <=1){
					personEntity.setPinyin(strings.get(index));
					personEntity.setName(strings.get(index));
				}else{
					personEntity.setPinyin(strings.get(index).substring(0,1));
					personEntity.setName(strings.get(index).substring(1));
					LogUtils.w(strings.get(index).substring(0,1));
				}
			}else{
				personEntity.setPinyin("#");
				personEntity.setName("#");
			}

			personEntity.setItem_type(OrgaData.ObjBean.RetListBean.PINNED);
			contactsList.add(personEntity);
		}
		// The letters are sorted only after the headers are built. An empty list leaves the
		// sidebar letters as they were.
		Collections.sort(strings, new MyStringComparator());
		if (strings.size() > 0) {
			sideBar.setIndexItems(strings.toArray(new String[strings.size()]));
		}
		LogUtils.w("sidebar,size: " + strings.toArray(new String[strings.size()]).length);

		// People and headers are ordered together by OrganizationStruPersonComparator, which fixes
		// where each header falls.
		Collections.sort(contactsList, new OrganizationStruPersonComparator());
		// Keeps the first index per pinyin. For example, a sorted list of header "A", "anna",
		// header "B" gives "A"→0, "anna"→1 and "B"→2.
		positionMap.clear();
		for(int i = 0;i<contactsList.size();++i){
			if(positionMap.get(contactsList.get(i).getPinyin()) == null){
				positionMap.put(contactsList.get(i).getPinyin(), i);
			}
		}

		// contactsList is passed to the adapter, and the refresh with Success is posted after it.
		mContactAdapter.updateDataSet(contactsList);
		runOnUiThread(new Runnable() {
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
	 * Same steps as addA2Zdata over searchList, except the sidebar letters are not changed, so
	 * they still come from the full list.
	 */
	private void addA2Zdata_resarchResult(List<String> strings){
		for (int index = 0; index < strings.size(); index++) {
			OrgaData.ObjBean.RetListBean personEntity = new OrgaData.ObjBean.RetListBean();
			if(strings.get(index) != null){
				if(strings.get(index).length() == 0 || strings.get(index).length() <=1){
					personEntity.setPinyin(strings.get(index));
					personEntity.setName(strings.get(index));
				}else{
					personEntity.setPinyin(strings.get(index).substring(0,1));
					personEntity.setName(strings.get(index).substring(1));
					LogUtils.w(strings.get(index).substring(0,1));
				}
			}else{
				personEntity.setPinyin("#");
				personEntity.setName("#");
			}

			personEntity.setItem_type(OrgaData.ObjBean.RetListBean.PINNED);
			searchList.add(personEntity);
		}

		Collections.sort(searchList, new OrganizationStruPersonComparator());
		positionMap_searchResult.clear();
		for(int i = 0;i<searchList.size();++i){
			if(positionMap_searchResult.get(searchList.get(i).getPinyin()) == null){
				positionMap_searchResult.put(searchList.get(i).getPinyin(), i);
			}
		}

		// The adapter switches to the results. Clearing searchList later lets showSelectResultAll
		// switch it back.
		mContactAdapter.updateDataSet(searchList);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mContactAdapter.notifyDataSetChanged();
                if (mLoadingLayout != null) {
                    mLoadingLayout.setStatus(LoadingLayout.Success);
                }
			}
		});
	}

	@Override
	protected void initListen() {

		// A-Z右侧sidebar方法
		sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
				@Override
				public void onSelectIndexItem(String index) {
					dialogText.setText(index);
					sideBar.setView(dialogText);

					// The "组" entry jumps to the top of the list.
					if(index.equals("组")){
						mPListView.setSelection(0);
					} else {
						// The map is picked by search state. A letter with no entry in the map
						// leaves the list where it is.
						if (!checkIsShowSearch()){// 非检索状态
							if (positionMap.get(index) != null) {
								int position = positionMap.get(index);
								mPListView.setSelection(position);
							}
						}else{//检索状态
							if(positionMap_searchResult.get(index) != null){
								int position = positionMap_searchResult.get(index);
								mPListView.setSelection(position);
							}
						}

					}
				}
			});

		mPListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// When antiShakeUtil.check returns true for this view id, the tap is ignored.
				if(Constants.antiShakeUtil.check(view.getId())){
					return;
				}
				OrgaData.ObjBean.RetListBean person;
				// The row index is read from searchList while it has rows, otherwise from
				// contactsList.
				if(searchList!=null&&searchList.size()>0){
					person = searchList.get(position);
				} else {
					person = contactsList.get(position);
				}
				// This local shadows the field type. The field is reached through
				// OrganizationStructureListActivity.this.type.
				int type = person.getItem_type();

				// Only person rows in dimission mode get here. The six approval sources open the
				// signature screen with the person as JSON and the launch extras passed on, each
				// with its own operateCode.
				if(type == OrgaData.ObjBean.RetListBean.NORMAL && !TextUtils.isEmpty(OrganizationStructureListActivity.this.type)&&OrganizationStructureListActivity.this.type.equals("dimission")){
					//离职快速入口类型组织结构
					if(TextUtils.equals("approvecontract",from)){
						String content= JSON.toJSONString(person);
						Intent intent = new Intent(OrganizationStructureListActivity.this, OrganizationAddSignatureActivity.class);
						intent.putExtra("personEntity", content);
						intent.putExtra("contractCode", contractcode);
                        intent.putExtra("advice_type", advice_type);
                        intent.putExtra("operateCode", "PD002");
                        intent.putExtra("executionId", executionId);
                        intent.putExtra("approverId", approverId);
                        intent.putExtra("approverName", approverName);
                        intent.putExtra("from", from);
                        intent.putExtra("ApproveCheckType", ApproveCheckType);
						startActivity(intent);
					}else if(TextUtils.equals("approvesupplier",from)){
						String content= JSON.toJSONString(person);
						Intent intent = new Intent(OrganizationStructureListActivity.this, OrganizationAddSignatureActivity.class);
						intent.putExtra("personEntity", content);
						intent.putExtra("contractCode", contractcode);
                        intent.putExtra("advice_type", advice_type);
                        intent.putExtra("operateCode", "PD0024");
                        intent.putExtra("executionId", executionId);
                        intent.putExtra("approverId", approverId);
                        intent.putExtra("approverName", approverName);
                        intent.putExtra("from", from);
                        intent.putExtra("ApproveCheckType", ApproveCheckType);
						startActivity(intent);
					}else if(TextUtils.equals("approvetodo",from)){
						String content= JSON.toJSONString(person);
						Intent intent = new Intent(OrganizationStructureListActivity.this, OrganizationAddSignatureActivity.class);
						intent.putExtra("personEntity", content);
						intent.putExtra("contractCode", contractcode);
                        intent.putExtra("advice_type", advice_type);
                        intent.putExtra("operateCode", "PD0027");
                        intent.putExtra("executionId", executionId);
                        intent.putExtra("approverId", approverId);
                        intent.putExtra("approverName", approverName);
                        intent.putExtra("from", from);
                        intent.putExtra("ApproveCheckType", ApproveCheckType);
						startActivity(intent);
					}else if(TextUtils.equals("approvepurchase",from)){
						String content= JSON.toJSONString(person);
						Intent intent = new Intent(OrganizationStructureListActivity.this, OrganizationAddSignatureActivity.class);
						intent.putExtra("personEntity", content);
						intent.putExtra("contractCode", contractcode);
                        intent.putExtra("advice_type", advice_type);
                        intent.putExtra("operateCode", "PD100");
                        intent.putExtra("executionId", executionId);
                        intent.putExtra("approverId", approverId);
                        intent.putExtra("approverName", approverName);
                        intent.putExtra("from", from);
                        intent.putExtra("ApproveCheckType", ApproveCheckType);
						startActivity(intent);
					}else if(TextUtils.equals("approvelegal",from)){
						String content= JSON.toJSONString(person);
						Intent intent = new Intent(OrganizationStructureListActivity.this, OrganizationAddSignatureActivity.class);
						intent.putExtra("personEntity", content);
						intent.putExtra("contractCode", contractcode);
                        intent.putExtra("advice_type", advice_type);
                        intent.putExtra("operateCode", "PD020");
                        intent.putExtra("executionId", executionId);
                        intent.putExtra("approverId", approverId);
                        intent.putExtra("approverName", approverName);
                        intent.putExtra("from", from);
                        intent.putExtra("ApproveCheckType", ApproveCheckType);
						startActivity(intent);
					}else if(TextUtils.equals("approvenotice",from)){
						String content= JSON.toJSONString(person);
						Intent intent = new Intent(OrganizationStructureListActivity.this, OrganizationAddSignatureActivity.class);
						intent.putExtra("personEntity", content);
						intent.putExtra("contractCode", contractcode);
                        intent.putExtra("advice_type", advice_type);
                        intent.putExtra("operateCode", "PD023");
                        intent.putExtra("executionId", executionId);
                        intent.putExtra("approverId", approverId);
                        intent.putExtra("approverName", approverName);
                        intent.putExtra("from", from);
                        intent.putExtra("ApproveCheckType", ApproveCheckType);
						startActivity(intent);
					} else {
						// Any other source posts the person as a "filling_approver" event and
						// closes this screen.
						OrganizeEvent event = new OrganizeEvent();
						event.setEvent("filling_approver");
						event.setData(person);
						EventBus.getDefault().post(event);
						finish();
					}
				}else{
					// In normal mode, a person row opens that person's job log tabs. Header rows
					// do nothing.
					if(type == OrgaData.ObjBean.RetListBean.NORMAL){
						Intent intent = new Intent();
						intent.setClass(mContext, NewOrganiJobLogTabActivity.class);
						intent.putExtra("name", person.getName());
						intent.putExtra("officeName", person.getOfficeName());
						intent.putExtra("portraitPath", person.getPortraitPath());
						intent.putExtra("companyName", person.getCompanyName());
						intent.putExtra("positionName", person.getPositionName());
						intent.putExtra("targetUserId", person.getId());
						intent.putExtra("log_type", "all");
						startActivity(intent);
					}
				}
			}
		});

		mPListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			boolean isFirst = true;
			int lastVisibleItemPosition;

			@Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// A fling shows the sidebar only while the panel is closed and pauses Glide loads
				// until scrolling stops. SCROLL_STATE_TOUCH_SCROLL changes nothing.
				if (scrollState == SCROLL_STATE_FLING) {
					if(!isDownArrow){
                        sideBar.setVisibility(View.VISIBLE);
					}
					try {
						Glide.with(mContext).pauseRequests();
					} catch (Exception e) {
						e.printStackTrace();
					}
					scrollFlag = true;
				} else if (scrollState == SCROLL_STATE_IDLE) {
					try {
						Glide.with(mContext).resumeRequests();
					} catch (Exception e) {
						e.printStackTrace();
					}
					scrollFlag = false;
				}
			}
		});

		// Reload always goes to the network and skips the cache.
		mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
			@Override
			public void onReload(View v) {
				refreshData();
			}
		});

        //=========筛选======
        mImg_arrow.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Flips the panel and sidebar together and swaps the arrow icon, then flips
                // isDownArrow.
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

        //收藏
        RxView.clicks(imgFavorite)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // throttleFirst lets one click through per second and drops the rest
                        // within that second.
                        OrgaFavoriteActivity.enterInto(mContext);
                    }
                });

        mPListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                OrgaData.ObjBean.RetListBean person;
                if (searchList != null && searchList.size() > 0) {
                    person = searchList.get(position);
                } else {
                    person = contactsList.get(position);
                }
                int type = person.getItem_type();
                // Only person rows open the favorite dialog. Returning true for every row consumes
                // long presses on headers too.
                if (type == OrgaData.ObjBean.RetListBean.NORMAL) {
                    // The listener is replaced on each press, so the dialog always acts on the row
                    // just long-pressed.
                    dialogPlusBuilder.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            // The person is the row that was long-pressed when the dialog opened.
                            // The server call and the local MyFavoriteDAO insert both start here.
                            // The local row is written whatever the server answers.
                            doFavorite(person.getId());
                            new MyFavoriteDAO(mContext).insertItem(person);
                            dialog.dismiss();
                        }
                    }).create().show();
                }
                // Returning true stops a normal item click from also firing after the long press.
                return true;
            }
        });
	}

    /**
     * Sends the favorite to the server behind a progress dialog. The request has no .tag(this), so
     * cancelTag in onDestroy does not reach it. An empty or invalid body only hides the dialog.
     */
    private void doFavorite(String userId) {
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post()
                .url(Constants.organizationStructure_favorite)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showToast(getString(R.string.server_error));
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        hidePDialog();
                        if (!TextUtils.isEmpty(s) && isGoodJson(s)) {
                            JSONObject jsonObject = JSON.parseObject(s);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            // Any other code shows the server's resMsg as a toast.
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
     * Does not call super, so back opens HomeActivity with the exit animation instead of finishing
     * this screen here.
     */
    @Override
	public void onBackPressed() {
		startActivity(HomeActivity.class);
		backOutAnimation();
	}

	/**
	 * Used by the reload button. It fetches from the network directly, bypassing MyApp.orgaData
	 * and the cache.
	 */
	private void refreshData() {
		if (RxNetUtils.isAvailable(mContext)) {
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

	// 按名字检索
	@Override
	public boolean onQueryTextSubmit(String query) {
		// Submitting only hides the keyboard, since each text change has already run a search.
		hideInputManager();
		return true;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Every keystroke runs a new query. Trimming makes "  li " equal to "li". An all-blank
		// field with no chips restores the full list.
		keyword = newText.trim();
		selectAndSearchResult();
		// Typing collapses an open filter panel and shows the sidebar.
		if(isDownArrow){
			hiddeScreen();
		}
		return true;
	}

    /**
     * Matches the collapse branch of the arrow listener, including setting isDownArrow to false.
     */
    private void hiddeScreen() {
        mLLScreen.setVisibility(View.GONE);
        sideBar.setVisibility(View.VISIBLE);
        mImg_arrow.setImageResource(R.mipmap.ic_down_click);
        isDownArrow = false;
    }

	/**
	 * Safe to call before initSearchView or after onDestroy has nulled mSearchView; it then does
	 * nothing.
	 */
	public void hideInputManager() {
		if(mSearchView!=null){
			if (mImm != null) {
				mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
			}
			mSearchView.clearFocus();
		}
	}

	@Override
	public void onDestroy() {
		// Cancels every request tagged with this activity, which covers the list and search
		// requests but not doFavorite.
		OkHttpUtils.getInstance().cancelTag(this);
		EventBus.getDefault().unregister(this);
		keyword = "";
		// Nulling the views makes later callbacks skip their status updates through the
		// mLoadingLayout null checks.
		if(mLoadingLayout != null){
			mLoadingLayout = null;
		}
		if(mSearchView != null){
			mSearchView = null;
		}
		if(mPListView != null){
			mPListView = null;
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		hideInputManager();
		super.onResume();
	}

	/**
	 * The extras of a new intent are not read, so type, from and the approval fields keep their
	 * values from initView.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	/**
	 * Receives a picker's choice on the main thread. It fills the matching query field and chip,
	 * then reruns the search. An event without content is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void backContent(EventOrgScreenBack backContent){
		if(backContent.isHasContent()){
			String content = backContent.getContent();
			String code = backContent.getPositionCode();
			LogUtils.w(content + " --- " + code);
			// Null or empty values become "", so the query fields never hold null.
			if (TextUtils.isEmpty(content)) {
				content = "";
			}
			if (TextUtils.isEmpty(code)) {
				code = "";
			}
			// The flag values match those sent by the enter2OrgScreen methods. Project and
			// position also store the returned code, which is what the search sends.
			switch (backContent.getORG_TYPE()) {
				case 1:
					mCompanyName = content;
                    if (tvCompanyName != null) {
                        tvCompanyName.setText(content);
                    }
                    rlCompany.setVisibility(View.VISIBLE);
                    isCompanyTextShow = true;
					break;
				case 2:
					mProjectName = content;
                    if (tvProjectName != null) {
                        tvProjectName.setText(content);
                    }
                    mProCode = code;
                    rlProject.setVisibility(View.VISIBLE);
                    isProjectTextShow = true;
					break;
				case 3:
					mDepartmentName = content;
                    if (tvOfficeName != null) {
                        tvOfficeName.setText(content);
                    }
                    rlOffice.setVisibility(View.VISIBLE);
                    isOfficeTextShow = true;
					break;
                case 4:
                    mPositionName = content;
                    mPositionCode = code;
                    if (tvJobName != null) {
                        tvJobName.setText(content);
                    }
                    rlJob.setVisibility(View.VISIBLE);
                    isPositionTextShow = true;
                    break;
			}
            // Runs for any ORG_TYPE, so an unknown flag still refreshes the results with the
            // current conditions.
            selectAndSearchResult();
		}
	}

    /**
     * Rebuilds contactsList from a JSON array of people. An empty array shows Empty, while an
     * empty or missing string shows Error.
     */
    private void parsePersonDatas(String array_personlist){
   		if(contactsList!=null&&contactsList.size()>0){
   			contactsList.clear();
   			runOnUiThread(new Runnable() {
   				@Override
   				public void run() {
   					mContactAdapter.notifyDataSetChanged();
   				}
   			});

   		}
        if(!TextUtils.isEmpty(array_personlist)){
            List<String> data_pinyin = new ArrayList<>(50);
            List<OrgaData.ObjBean.RetListBean> dataList = JSON.parseArray(array_personlist, OrgaData.ObjBean.RetListBean.class);
            if(dataList!=null && dataList.size()>0){
                contactsList.addAll(dataList);
                for (int index = 0; index < dataList.size(); index++) {
                    OrgaData.ObjBean.RetListBean be = dataList.get(index);

                    String pinyin = be.getPinyin();//拼音
                    String companyName = be.getCompanyName();
                    String officeName = be.getOfficeName();
                    String positionName = be.getPositionName();
                    String position = be.getPosition();

                    be.setItem_type(OrgaData.ObjBean.RetListBean.NORMAL);
                    String sortString = "";
                    if (pinyin.length() >= 1) {
                        sortString = (pinyin.substring(0, 1)).toUpperCase();
                    }else{
                        sortString = "#";
                    }
                    if (!data_pinyin.contains(sortString)) {
                        data_pinyin.add(sortString);
                    }
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addA2Zdata(data_pinyin);
                    }
                });
            }else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mLoadingLayout != null){
                            mLoadingLayout.setStatus(LoadingLayout.Empty);
                        }
                    }
                });
            }
        }else{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(mLoadingLayout != null){
                        mLoadingLayout.setStatus(LoadingLayout.Error);
                    }
                }
            });
        }
   	}

    /**
     * A submit event with refrash set closes this screen with the exit animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backContent(EventOrgSubmit orgSubmit) {
        if (orgSubmit.refrash) {
            backOutAnimation();
            finish();
        }
    }
}
