/*
 * Shows a four-column grid of grouped function entries fetched from the server, and opens a native
 * screen or a web page when an entry is tapped. initView reads the "temFlag" extra, which sets the
 * title text and, in initData, picks which of two endpoints is posted to; both requests send the
 * stored username and accessKey. Each response callback rebuilds the shared gridList as flat rows
 * (a group header, an optional memo row, then the group's entries) and updates the adapter and the
 * loading layout status. initListen reads the same gridList by position to route taps. The
 * activity registers with EventBus in initView and unregisters in onDestroy.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxBarUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.EngineIndexGridAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.entity.WorkIndexGridEntity;
import info.jalnoria.taurus.event.Event_Refresh_DistributionTodo;
import info.jalnoria.taurus.ui.activity.managerinspection.ManagerInspectionActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.BaseWebViewActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QualityLeaderIndexActivity extends BaseActivity {
    @BindView(R.id.loading_mainten)
    LoadingLayout mLoadingLayout;
	@BindView(R.id.include_head_title)
	TextView mTitle;

    @BindView(R.id.recyclerView_mainten)
    RecyclerView mRecyclerView;

    /**
     * The adapter is built on this same list instance, so the callbacks change it in place and
     * then call notifyDataSetChanged rather than handing over a new list.
     */
    private List<WorkIndexEntity> gridList = new ArrayList<>();
    private EngineIndexGridAdapter workGridAdapter;
    /**
     * Null or empty selects the regular list and title; any non-empty "temFlag" value selects the
     * temporary ones.
     */
    private String isTemporary;
	@OnClick(R.id.include_head_goback) void back(){
		finish();
		backOutAnimation();
	}
    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_environment_mainten_index);
    }

    @Override
    protected void initView() {
        // isTemporary must be read here before initData runs, because initData uses it to choose
        // the endpoint.
        Intent intent = getIntent();
        if (intent != null) {
            isTemporary = intent.getStringExtra("temFlag");
        }
        if (TextUtils.isEmpty(isTemporary)) {
            mTitle.setText("品质检查");
        }else {
            mTitle.setText("临时提报");
        }
		RxBarUtils.setStatusBarColor(mContext, R.color.bg_blue_79d2);
        // This creates workGridAdapter, so initView has to run before initListen, which sets the
        // click listener on it.
        initRecyclerView();
        // Balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Either request fills gridList asynchronously; until a callback arrives, the layout shows
        // the Loading status set in initRecyclerView.
        if (TextUtils.isEmpty(isTemporary)) {
            getProLeaderList();
        }else {
            getTemProLeaderList();
        }
    }

    @Override
	protected void initListen() {
		workGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// When the check reports true for this view id, the tap is dropped before anything
				// is read from the list.
				if (Constants.antiShakeUtil.check(view.getId())) {
					return;
				}
				// Positions index every row, headers and memo rows included. Those rows have
				// openModel set to "", so tapping them takes the web branch; with no htmlUrl set,
				// the result is a toast of the memo.
				WorkIndexEntity workIndexEntity = gridList.get(position);
				String code = workIndexEntity.getCode();
				String openModel = workIndexEntity.getOpenModel();
				String memo = workIndexEntity.getMemo();
				String htmlUrl = workIndexEntity.getHtmlUrl();
				// Only openModel "1" dispatches on code. Any other value, null included, goes to
				// the web branch.
				if (TextUtils.equals("1", openModel)) {//native
					// For every native code here except 2Q016, a non-empty memo is shown as a
					// toast instead of opening the screen.
					switch (code) {
						case "2J015":
							if (TextUtils.isEmpty(memo)) {
								Intent intent = new Intent();
								intent.setClass(mContext, AllCheckListActivity.class);
								intent.putExtra("log_type", "day");
								startActivity(intent);
							} else {
								showToast(memo);
							}
							break;
						case "2Q011": //品质检查
							if (TextUtils.isEmpty(memo)) {
								Intent intent = new Intent();
								intent.setClass(mContext, QualityMainNewActivity.class);
								startActivity(intent);
							} else {
								showToast(memo);
							}
							break;
						case "2T016":  //临时检查列表
							if (TextUtils.isEmpty(memo)) {
								Intent intent1 = new Intent();
								intent1.setClass(mContext, AllCheckListActivity.class);
								intent1.putExtra("log_type", "day");
								// AllCheckListActivity is started with log_type "day" for 2J015,
								// 2T016 and 2Q016. 2J015 sends no temporaryFlag, 2T016 sends "1"
								// and 2Q016 sends "0".
								intent1.putExtra("temporaryFlag", "1");
								startActivity(intent1);
							} else {
								showToast(memo);
							}
							break;
                        case "2T011":  //临时指派提报
                            if (TextUtils.isEmpty(memo)) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, CheckOrderActivity.class);
                                // The int extra "type" is 6 here and 8 for 2Q018; each value is
                                // passed through unchanged to its target screen.
                                intent.putExtra("type", 6);
                                intent.putExtra("temporaryFlag", "1");
                                startActivity(intent);
                            } else {
                                showToast(memo);
                            }
                            break;
                        case "2Q016":  //定期检查列表
                            Intent intent1 = new Intent();
                            intent1.setClass(mContext, AllCheckListActivity.class);
                            intent1.putExtra("log_type", "day");
                            intent1.putExtra("temporaryFlag", "0");
                            startActivity(intent1);

                            break;

						case "2Q017"://二次检查
							// gotoNextActivity applies the same memo rule as the inline cases
							// above.
							gotoNextActivity(memo, TwoCheckTodoActivity.class);
							break;

						case "2Q018"://经理检查
							if (TextUtils.isEmpty(memo)) {
								Intent intent2 = new Intent();
								intent2.setClass(mContext, ManagerInspectionActivity.class);
								intent2.putExtra("type", 8);
								startActivity(intent2);
							} else {
								showToast(memo);
							}

							break;
						// A native entry with any other code does nothing when tapped.
						default:
							break;
					}
				} else {
					// h5
					if (TextUtils.isEmpty(htmlUrl)) {
						// With no URL, the entry's memo is shown instead; an entry that has both a
						// URL and a memo opens the page, and the memo is ignored.
						showToast(memo);
					} else {
						Bundle mBundle = new Bundle();
						// BaseWebViewActivity receives the page address under the "url_remote"
						// key.
						mBundle.putString("url_remote", htmlUrl);
						enterNextActivity(BaseWebViewActivity.class, mBundle);
					}
				}
			}
		});
	}

    /**
     * Shows memo as a toast when it is non-empty; otherwise starts cls, or does nothing if cls is
     * null.
     */
    private void gotoNextActivity(String memo, Class<?> cls) {
        if (TextUtils.isEmpty(memo)) {
            if(null== cls){
                return;
            }
            startActivity(cls);

        } else {
            showToast(memo);
        }
    }
    private void initRecyclerView() {
        // Loading stays visible until a response callback sets Success, Error or Empty.
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        final GridLayoutManager mManager = new GridLayoutManager(mContext, 4);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mManager.setSmoothScrollbarEnabled(true);
        mManager.setAutoMeasureEnabled(true);
        
        workGridAdapter = new EngineIndexGridAdapter(gridList);
        // The grid has four columns. Rows of view type 1, 3 or 4 take all four and so sit alone on
        // a line; every other type takes one. Example: header (1), memo (3), then five entries (2)
        // lay out as a header line, a memo line, a line of four entries and a line of one.
        workGridAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                if (workGridAdapter.getItemViewType(position) == 1) {
                    return 4;
                }
                if (workGridAdapter.getItemViewType(position) == 3) {
                    return 4;
                }
                if (workGridAdapter.getItemViewType(position) == 4) {
                    return 4;
                }
                else {
                    return 1;
                }
            }
        });
        workGridAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(workGridAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_DistributionTodo messageEvent) {
        // The event's value is read but not acted on.
        messageEvent.isRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from holding this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fetches the regular function groups and flattens them into gridList. Each group becomes a
     * type-1 header, then a type-3 memo row when the group memo is non-empty, then one type-2 row
     * per function.
     */
    private void getProLeaderList(){
        // Without a network connection no request is sent, no callback runs, and the layout keeps
        // its Loading status.
        if (RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils
                    .post()
                    .url(Constants.qualeader_index)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network or HTTP failure logs the message, shows it as a toast, and
                            // switches the layout to Error.
                            LogUtils.w(e.getMessage());
                            showToast(e.getMessage());
                            alertServerError();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.i("666666666666666");
                            LogUtils.i("6:{}", response);
                            // The old rows are cleared and the adapter notified before parsing, so
                            // an error response leaves an empty grid under the Error status rather
                            // than stale entries.
                            if (gridList != null && gridList.size() > 0) {
                                gridList.clear();
                                workGridAdapter.notifyDataSetChanged();
                            }
                            if (TextUtils.isEmpty(response)) {
                                alertServerError();
                            }else {
                                // isGoodJson screens the text before parseObject, so malformed
                                // bodies end in Error instead of a parse exception.
                                if (isGoodJson(response)) {
                                    JSONObject jobj = JSON.parseObject(response);
                                    String resCode = jobj.getString("resCode");
                                    String resMsg = jobj.getString("resMsg");
                                    // resCode "0" means the payload is usable; any other code,
                                    // null included, goes to the login-failure handling at the
                                    // end.
                                    if ("0".equals(resCode)) {
                                        String obj = jobj.getString("obj");
                                        // An empty "obj" with a success code is still treated as
                                        // an error, and resMsg is shown as a toast.
                                        if (TextUtils.isEmpty(obj)) {
                                            showToast(resMsg);
                                            alertServerError();
                                        }else {
                                            // "obj" holds a JSON array of groups; a null or empty
                                            // parse result goes to the error branch below.
                                            List<WorkIndexGridEntity> result = JSON.parseArray(obj, WorkIndexGridEntity.class);
                                            if (result != null && result.size() > 0) {
                                                for (int i = 0; i < result.size(); i++) {
                                                    WorkIndexGridEntity workGrid = result.get(i);
                                                    String fnCode = workGrid.getFnCode();
                                                    String fnName = workGrid.getFnName();
                                                    String fnMemo = workGrid.getMemo();
                                                    List<WorkIndexGridEntity.fnList> fnList = workGrid.getFnList();

                                                    // The header row carries the group's name, code and
                                                    // memo. Its empty openModel sends a tap on it to the
                                                    // web branch.
                                                    WorkIndexEntity data = new WorkIndexEntity();
                                                    data.setName(fnName);
                                                    data.setCode(fnCode);
                                                    data.setPicUrl("");
                                                    data.setMemo(fnMemo);
                                                    data.setOpenModel("");
                                                    data.setItemType(1);
                                                    gridList.add(data);

                                                    // Example: a group with a memo and two functions
                                                    // adds four rows (header, memo, function, function),
                                                    // so the memo takes a full line and the two
                                                    // functions share one line.
                                                    if (!TextUtils.isEmpty(fnMemo)) {
                                                        WorkIndexEntity entity = new WorkIndexEntity();
                                                        entity.setName(fnName);
                                                        entity.setCode(fnCode);
                                                        entity.setPicUrl("");
                                                        entity.setMemo(fnMemo);
                                                        entity.setOpenModel("");
                                                        entity.setItemType(3);
                                                        gridList.add(entity);
                                                    }
                                                    if (fnList != null && fnList.size() > 0) {
                                                        for (int j = 0; j < fnList.size(); j++) {
                                                            WorkIndexGridEntity.fnList it = fnList.get(j);
                                                            String name = it.getName();
                                                            String code = it.getCode();
                                                            String openModel = it.getOpenModel();
                                                            String memo = it.getMemo();
                                                            String picUrl = it.getPicUrl();
                                                            String unReadCount = it.getUnReadCount();
                                                            String htmlUrl = it.getHtmlUrl();
                                                            String htmlLogin = it.getHtmlLogin();

                                                            WorkIndexEntity entity = new WorkIndexEntity();
                                                            entity.setHtmlLogin(htmlLogin);
                                                            entity.setOpenModel(openModel);
                                                            entity.setHtmlUrl(htmlUrl);
                                                            entity.setName(name);
                                                            entity.setCode(code);
                                                            entity.setMemo(memo);
                                                            // An empty or missing unread count is stored as "0",
                                                            // so the adapter always receives a value.
                                                            if (TextUtils.isEmpty(unReadCount)) {
                                                                entity.setUnReadCount("0");
                                                            }else {
                                                                entity.setUnReadCount(unReadCount);
                                                            }
                                                            entity.setPicUrl(picUrl);
                                                            entity.setItemType(2);
                                                            gridList.add(entity);
                                                        }
                                                    } else {

                                                    	if(mLoadingLayout!=null){
                                                            mLoadingLayout.setStatus(LoadingLayout.Empty);
                                                        }
                                                    }
                                                }
                                                // Success is set after the whole loop, so it
                                                // replaces any Empty status set for a group with no
                                                // functions.
                                                if(mLoadingLayout!=null){
                                                    mLoadingLayout.setStatus(LoadingLayout.Success);
                                                }
                                                // One notify after the loop redraws the grid once
                                                // for all the added rows.
                                                if (workGridAdapter != null) {
                                                    workGridAdapter.notifyDataSetChanged();
                                                }
                                            } else {
                                                showToast(resMsg);
                                                alertServerError();
                                            }
                                        }
                                    }
                                    else {
                                        // resMsg is shown as a toast and also passed to
                                        // VerificateFailedUtil together with the context.
                                        showToast(resMsg);
                                        VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                    }
                                }else {
                                    alertServerError();
                                }
                            }
                        }
                        // Only the loading layout changes here; gridList keeps whatever was
                        // cleared or added before the failure.
                        private void alertServerError() {
                            // The null check lets a late callback run without touching a missing
                            // layout.
                            if(mLoadingLayout!=null) {
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }
                        }
                    });
        }
    }
    /**
     * 临时提报品质
     */
    private void getTemProLeaderList(){
        // Same flow as getProLeaderList, except that the request goes to
        // Constants.temqualeader_index and the raw response is logged as a warning.
        if (RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils
                    .post()
                    .url(Constants.temqualeader_index)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.w(e.getMessage());
                            showToast(e.getMessage());
                            alertServerError();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // Clearing before parsing again prevents a second load from appending
                            // to rows from the first.
                            if (gridList != null && gridList.size() > 0) {
                                gridList.clear();
                                workGridAdapter.notifyDataSetChanged();
                            }
                            if (TextUtils.isEmpty(response)) {
                                alertServerError();
                            }else {
                                // A body that fails isGoodJson shows no toast; only the Error
                                // status appears.
                                if (isGoodJson(response)) {
                                    JSONObject jobj = JSON.parseObject(response);
                                    String resCode = jobj.getString("resCode");
                                    String resMsg = jobj.getString("resMsg");
                                    if ("0".equals(resCode)) {
                                        String obj = jobj.getString("obj");
                                        if (TextUtils.isEmpty(obj)) {
                                            showToast(resMsg);
                                            alertServerError();
                                        }else {
                                            // Groups are flattened in server order, so grid order
                                            // follows the array order of "obj".
                                            List<WorkIndexGridEntity> result = JSON.parseArray(obj, WorkIndexGridEntity.class);
                                            if (result != null && result.size() > 0) {
                                                for (int i = 0; i < result.size(); i++) {
                                                    WorkIndexGridEntity workGrid = result.get(i);
                                                    String fnCode = workGrid.getFnCode();
                                                    String fnName = workGrid.getFnName();
                                                    String fnMemo = workGrid.getMemo();
                                                    List<WorkIndexGridEntity.fnList> fnList = workGrid.getFnList();
                                                    WorkIndexEntity data = new WorkIndexEntity();
                                                    data.setName(fnName);
                                                    data.setCode(fnCode);
                                                    data.setPicUrl("");
                                                    data.setMemo(fnMemo);
                                                    data.setOpenModel("");
                                                    data.setItemType(1);
                                                    gridList.add(data);

                                                    // The memo row is added only when the group memo is
                                                    // non-empty. A group without one goes straight from
                                                    // its header to its functions.
                                                    if (!TextUtils.isEmpty(fnMemo)) {
                                                        WorkIndexEntity entity = new WorkIndexEntity();
                                                        entity.setName(fnName);
                                                        entity.setCode(fnCode);
                                                        entity.setPicUrl("");
                                                        entity.setMemo(fnMemo);
                                                        entity.setOpenModel("");
                                                        entity.setItemType(3);
                                                        gridList.add(entity);
                                                    }
                                                    // A group with a null or empty function list still
                                                    // adds its header and any memo row, and sets the
                                                    // Empty status.
                                                    if (fnList != null && fnList.size() > 0) {
                                                        for (int j = 0; j < fnList.size(); j++) {
                                                            WorkIndexGridEntity.fnList it = fnList.get(j);
                                                            String name = it.getName();
                                                            String code = it.getCode();
                                                            String openModel = it.getOpenModel();
                                                            String memo = it.getMemo();
                                                            String picUrl = it.getPicUrl();
                                                            String unReadCount = it.getUnReadCount();
                                                            String htmlUrl = it.getHtmlUrl();
                                                            String htmlLogin = it.getHtmlLogin();

                                                            WorkIndexEntity entity = new WorkIndexEntity();
                                                            entity.setHtmlLogin(htmlLogin);
                                                            entity.setOpenModel(openModel);
                                                            entity.setHtmlUrl(htmlUrl);
                                                            entity.setName(name);
                                                            entity.setCode(code);
                                                            entity.setMemo(memo);
                                                            // Missing unread counts become "0", as in the
                                                            // regular list.
                                                            if (TextUtils.isEmpty(unReadCount)) {
                                                                entity.setUnReadCount("0");
                                                            }else {
                                                                entity.setUnReadCount(unReadCount);
                                                            }
                                                            entity.setPicUrl(picUrl);
                                                            entity.setItemType(2);
                                                            gridList.add(entity);
                                                        }
                                                    } else {

                                                        if(mLoadingLayout!=null){
                                                            mLoadingLayout.setStatus(LoadingLayout.Empty);
                                                        }
                                                    }
                                                }
                                                // Reached only when the parsed array is non-empty;
                                                // an empty array shows resMsg and Error instead.
                                                if(mLoadingLayout!=null){
                                                    mLoadingLayout.setStatus(LoadingLayout.Success);
                                                }
                                                if (workGridAdapter != null) {
                                                    workGridAdapter.notifyDataSetChanged();
                                                }
                                            } else {
                                                showToast(resMsg);
                                                alertServerError();
                                            }
                                        }
                                    }
                                    else {
                                        // A non-"0" resCode shows resMsg and passes it to
                                        // VerificateFailedUtil, the same handling as the regular
                                        // list.
                                        showToast(resMsg);
                                        VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                    }
                                }else {
                                    alertServerError();
                                }
                            }
                        }
                        // This callback keeps its own copy of the error helper, which again only
                        // sets the Error status when the layout is present.
                        private void alertServerError() {
                            if(mLoadingLayout!=null) {
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }
                        }
                    });
        }
    }



}
