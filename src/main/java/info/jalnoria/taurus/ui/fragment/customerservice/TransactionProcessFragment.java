/*
 * Builds the customer-service task grid. It posts the stored username and accessKey, then turns
 * the returned groups into one flat list of header, note and function-tile entries. These are
 * shown in a four-column grid inside a LoadingLayout. initView creates the adapter over gridList,
 * initData sends the request, and the click listener from initListener reads that same gridList by
 * position. A tapped tile opens a native screen chosen by its code, or opens its htmlUrl in a web
 * view, or shows its memo as a toast when the memo is non-empty.
 */
package info.jalnoria.taurus.ui.fragment.customerservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.TransactionProcessGridAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.entity.WorkIndexGridEntity;
import info.jalnoria.taurus.ui.activity.advice.NewAdviceActivity;
import info.jalnoria.taurus.ui.activity.callpropertyfee.CallPropertyFeesTabActivity;
import info.jalnoria.taurus.ui.activity.complain.ComplaintTodoTabActivity;
import info.jalnoria.taurus.ui.activity.customerservice.others.NewOthersActivity;
import info.jalnoria.taurus.ui.activity.job_log.JobLogTabActivity;
import info.jalnoria.taurus.ui.activity.repair.RepairActivity;
import info.jalnoria.taurus.ui.activity.returnvisit.NewReturnVisitActivity;
import info.jalnoria.taurus.ui.activity.todo.TodoTabActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.ui.base.BaseWebViewActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * description: 事务处理列表
 */
public class TransactionProcessFragment extends BaseFragment {


    @BindView(R.id.recyclerView_tranprocess)
    RecyclerView mRecyclerView;

    /**
     * Created in initRecyclerView over gridList. The response handler and the click listener both
     * work on that same list, so adapter positions match gridList indexes.
     */
    private TransactionProcessGridAdapter workGridAdapter;
    private List<WorkIndexEntity> gridList = new ArrayList<>();
    @BindView(R.id.loading_tranprocess)
    LoadingLayout mLoadingLayout;
    /**
     * Shared by all callers of getInstance: once it is created, every later call returns this same
     * fragment with its current gridList.
     */
    private static TransactionProcessFragment fragment1 = null;

    public static TransactionProcessFragment getInstance() {
        if (fragment1 == null) {
            fragment1 = new TransactionProcessFragment();
        }
        return fragment1;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_transaction_process;
    }


    @Override
    protected void initListener() {
        // workGridAdapter must already exist here; it is created in initRecyclerView, which
        // initView calls.
        workGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //点击之前先判断能否被点击
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }

                // position indexes gridList directly, and that list also holds header (type 1) and
                // note (type 3) entries, which are built with openModel "" and without setHtmlUrl.
                WorkIndexEntity workindexEntity = gridList.get(position);
                String itemCode = workindexEntity.getCode();
                String openModel = workindexEntity.getOpenModel();
                String memo = workindexEntity.getMemo();
                String htmlUrl = workindexEntity.getHtmlUrl();
                // Only openModel "1" takes the native route. Any other value, including the ""
                // given to headers and notes, goes to the web or toast branches below.
                if (TextUtils.equals("1", openModel)) {//原生
                    // A code with no case here does nothing on tap. In every case, a non-empty
                    // memo is shown as a message instead of opening the screen.
                    switch (itemCode) {
                        // K011 and K014 pass no class, so gotoNextActivity only toasts a non-empty
                        // memo and otherwise does nothing.
                        case "K011":
                            gotoNextActivity(memo, null);
                            break;

                        case "K012":
                            gotoNextActivity(memo, CallPropertyFeesTabActivity.class);
                            break;
                        case "K013":
                            gotoNextActivity(memo, NewReturnVisitActivity.class);
                            break;

                        case "K014":
                            gotoNextActivity(memo, null);
                            break;

                        case "K015"://工作日志


                            // Handled inline rather than through gotoNextActivity because this
                            // screen needs the extra log_type set to "day".
                            if (TextUtils.isEmpty(memo)) {
                                Intent mIntent = new Intent();
                                mIntent.setClass(context, JobLogTabActivity.class);
                                mIntent.putExtra("log_type", "day");
                                startActivity(mIntent);

                            } else {
                                showToast(memo);
                            }
                            break;
                        case "K021":
                            gotoNextActivity(memo, ComplaintTodoTabActivity.class);
                            break;
                        case "K022":
                            // RepairOrderActivity shows one order it is handed; the desk's to-do
                            // list (客户之声) hands it the order tapped
                            if (TextUtils.isEmpty(memo)) {
                                // Same memo rule as gotoNextActivity, but the to-do screen is
                                // opened with the extra type set to "customer".
                                Intent intent = new Intent(context, TodoTabActivity.class);
                                intent.putExtra("type", "customer");
                                startActivity(intent);
                            } else {
                                showToast(memo);
                            }
                            break;
                        case "K023":
                            gotoNextActivity(memo, NewAdviceActivity.class);
                            break;
                        case "K024":
                            gotoNextActivity(memo, NewOthersActivity.class);
                            break;
                        case "K018":
                            gotoNextActivity(memo, RepairActivity.class);
                            break;
                    }
                } else if (!TextUtils.isEmpty(htmlUrl)) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url_remote", htmlUrl);
                    enterNextActivity(BaseWebViewActivity.class, mBundle);
                } else {
                    showToast(memo);
                }
            }
        });
    }

    /**
     * Opens mClass only when memo is empty; a non-empty memo is shown as a toast and nothing
     * opens. Example: ("", RepairActivity.class) starts RepairActivity, ("x",
     * RepairActivity.class) toasts x, and ("", null) does nothing.
     */
    private void gotoNextActivity(String memo, Class<?> mClass) {
        if (TextUtils.isEmpty(memo)) {
            if (mClass != null) {
                startActivity(mClass);
            } else return;
        } else {
            showToast(memo);
        }
    }


    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getTransactionProcessList();
    }

    private void initRecyclerView() {
        // Stays in Loading until the request finishes. With no network no request is sent, so it
        // switches to Error.
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        // Four columns; the span lookup below lets full-width rows take all four.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        // The adapter keeps this gridList reference. The response handler fills the list in place
        // and then notifies, so gridList must not be reassigned.
        workGridAdapter = new TransactionProcessGridAdapter(gridList);
        workGridAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // 标题、备注等类型占满一行
                if (workGridAdapter.getItemViewType(position) == 1) {
                    return 4;
                } else if (workGridAdapter.getItemViewType(position) == 3) {
                    return 4;
                } else if (workGridAdapter.getItemViewType(position) == 4) {
                    return 4;
                }
                return 1;
            }
        });

        workGridAdapter.openLoadAnimation(1);
        mRecyclerView.setAdapter(workGridAdapter);
    }


    //事务处理
    private void getTransactionProcessList() {
        // Credentials come from SPUtils; empty strings are sent when none are stored.
        if (RxNetUtils.isAvailable(context)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");

            OkHttpUtils.post().url(Constants.customerService_todo_list).addParams("username", username).addParams("accessKey", accessKey).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A transport failure shows the exception message to the user and puts
                            // the layout in Error.
                            LogUtils.w(e.getMessage());
                            showToast(e.getMessage());
                            alertServerError();
                            mLoadingLayout.setStatus(LoadingLayout.Error);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // Old entries are cleared and the adapter is notified at once, so the
                            // previous load's tiles never mix with the new ones. This runs before
                            // parsing, so a bad reply also leaves the grid empty.
                            if (gridList != null && gridList.size() > 0) {
                                gridList.clear();
                                workGridAdapter.notifyDataSetChanged();
                            }

                            // Each failed check below ends in alertServerError and the Error
                            // status: an empty or malformed body, a resCode other than "0", an
                            // empty obj, or an empty array.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                if ("0".equals(resCode)) {//0请求成功
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        // obj is a JSON array of groups, each with fnCode, fnName,
                                        // memo and a fnList of functions. Each group is flattened
                                        // in order into gridList.
                                        List<WorkIndexGridEntity> workIndexGridEntities = JSON.parseArray(obj, WorkIndexGridEntity.class);
                                        if (workIndexGridEntities != null && workIndexGridEntities.size() > 0) {
                                            for (int i = 0; i < workIndexGridEntities.size(); i++) {
                                                WorkIndexGridEntity workIndexGridEntity = workIndexGridEntities.get(i);
                                                String fnCode = workIndexGridEntity.getFnCode();
                                                String fnName = workIndexGridEntity.getFnName();
                                                String memo = workIndexGridEntity.getMemo();
                                                List<WorkIndexGridEntity.fnList> fnListItem = workIndexGridEntity.getFnList();

                                                //第一组(事务处理等大的标题)------------------------------------------------
                                                WorkIndexEntity workIndexEntity1 = new WorkIndexEntity();
                                                // Each group first adds one header entry of type 1
                                                // with an empty picUrl and an empty openModel.
                                                workIndexEntity1.setName(fnName);
                                                workIndexEntity1.setCode(fnCode);
                                                workIndexEntity1.setPicUrl("");
                                                workIndexEntity1.setMemo(memo);
                                                workIndexEntity1.setOpenModel("");
                                                //分组的类型
                                                workIndexEntity1.setItemType(1);
                                                gridList.add(workIndexEntity1);
                                                //------------------------------------------------------------------------
                                                if (!TextUtils.isEmpty(memo)) {

                                                    // A note row of type 3 is added below the header
                                                    // only when the group memo is non-empty; it copies
                                                    // the header's fields.
                                                    WorkIndexEntity workIndexEntity3 = new WorkIndexEntity();
                                                    workIndexEntity3.setName(fnName);
                                                    workIndexEntity3.setCode(fnCode);
                                                    workIndexEntity3.setPicUrl("");
                                                    workIndexEntity3.setMemo(memo);
                                                    workIndexEntity3.setOpenModel("");
                                                    //分组的类型
                                                    workIndexEntity3.setItemType(3);
                                                    gridList.add(workIndexEntity3);
                                                }


                                                //--------------------------------------------------------------------------
                                                if (fnListItem != null && fnListItem.size() > 0) {
                                                    for (int j = 0; j < fnListItem.size(); j++) {
                                                        WorkIndexGridEntity.fnList fnListItemN = fnListItem.get(j);
                                                        String name = fnListItemN.getName();
                                                        String code = fnListItemN.getCode();
                                                        String openModelN = fnListItemN.getOpenModel();
                                                        String memoN = fnListItemN.getMemo();
                                                        String picUrlN = fnListItemN.getPicUrl();
                                                        String unReadCountN = fnListItemN.getUnReadCount();
                                                        String htmlUrlN = fnListItemN.getHtmlUrl();
                                                        String htmlLoginN = fnListItemN.getHtmlLogin();


                                                        WorkIndexEntity workIndexEntityN = new WorkIndexEntity();
                                                        workIndexEntityN.setHtmlLogin(htmlLoginN);
                                                        workIndexEntityN.setOpenModel(openModelN);
                                                        workIndexEntityN.setHtmlUrl(htmlUrlN);
                                                        workIndexEntityN.setName(name);
                                                        workIndexEntityN.setCode(code);
                                                        workIndexEntityN.setMemo(memoN);
                                                        // An empty or missing unread count is stored as "0",
                                                        // so the entry never holds an empty count.
                                                        if (TextUtils.isEmpty(unReadCountN)) {
                                                            workIndexEntityN.setUnReadCount("0");

                                                        } else {
                                                            workIndexEntityN.setUnReadCount(unReadCountN);
                                                        }
                                                        workIndexEntityN.setPicUrl(picUrlN);
                                                        //分组的类型
                                                        workIndexEntityN.setItemType(2);
                                                        gridList.add(workIndexEntityN);
                                                    }

                                                } else {
                                                    mLoadingLayout.setStatus(LoadingLayout.Empty);
                                                }

                                            }
                                            // Reached once all groups are flattened; it shows the
                                            // grid and redraws it with the new entries.
                                            mLoadingLayout.setStatus(LoadingLayout.Success);
                                            workGridAdapter.notifyDataSetChanged();
                                        } else {
                                            alertServerError();
                                        }
                                    } else {
                                        alertServerError();
                                    }
                                } else {
                                    alertServerError();
                                }
                            } else {
                                alertServerError();
                            }
                        }


                        // Declared on the callback so onError and every failure branch in
                        // onResponse share the same Error state.
                        private void alertServerError() {
                            mLoadingLayout.setStatus(LoadingLayout.Error);
                        }
                    });
        } else {
            mLoadingLayout.setStatus(LoadingLayout.Error);
        }
    }

}
