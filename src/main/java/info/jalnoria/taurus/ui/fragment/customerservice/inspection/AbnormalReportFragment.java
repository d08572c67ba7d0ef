/*
 * Shows the abnormal inspection reports for the inspection type given in the arguments as a
 * two-level expandable list, and loads each report's items from the server only on the first tap.
 * initView registers with EventBus and attaches the adapter over mAbnormallist. initData calls
 * findReportList, whose response fills mProcessReportlist, and generateData copies those reports
 * into mAbnormallist. A tap either toggles a report whose items were already fetched, or calls
 * findExceReportItemList, which hands the items to addSubItem to mark the report and expand it. A
 * refresh event, or a resume after onPause unregistered the bus, clears all lists and reloads.
 */
package info.jalnoria.taurus.ui.fragment.customerservice.inspection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.customservice.AbExpandReportItemAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReport;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReportItem;
import info.jalnoria.taurus.event.Event_Refresh_InspectProcess;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AbnormalReportFragment extends BaseFragment {

    @BindView(R.id.abnor_report_list)
    RecyclerView abnorReportList;
    Unbinder unbinder;
    /**
     * Data list given to the adapter; generateData fills it with the level-one reports only, and
     * each change to it is followed by a notifyDataSetChanged call.
     */
    ArrayList<MultiItemEntity> mAbnormallist = new ArrayList<>();
    AbExpandReportItemAdapter adapter;
    /**
     * Read from the "inspection_type" argument and sent to the server as processType.
     */
    private int inspectionType;//过程检查报告类型
    private String mProcessid;
    private String mIndex;
    /**
     * Reports from the last successful findReportList; indexes here, not adapter positions, are
     * passed to findExceReportItemList and addSubItem.
     */
    private ArrayList<InspectionProcessReport> mProcessReportlist = new ArrayList<InspectionProcessReport>();
    private ArrayList<InspectionProcessReportItem> inspectionProcessItemExces = new ArrayList<InspectionProcessReportItem>();

    @Override
    protected void initListener() {
        // The listener is set only if initView has already created the adapter.
        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // The tapped row is mapped to its report in mProcessReportlist; taps on
                    // sub-item rows are ignored.
                    Object item = adapter.getItem(i);
                    // indexOf gives -1 for sub-item rows and for objects no longer in the report
                    // list, and the check below rejects both.
                    int index = mProcessReportlist.indexOf(item);
                    if (item instanceof InspectionProcessReport && index >= 0) {
                        // A fetched report only toggles at adapter position i; an unfetched one is
                        // requested, and addSubItem expands it when the response arrives.
                        if (mProcessReportlist.get(index).isClicked()) {//已经点击的就不再获取数据
                            if (mProcessReportlist.get(index).isExpanded()) {
                                adapter.collapse(i);
                            } else {
                                adapter.expand(i);
                            }
                        } else {
                            findExceReportItemList(index, mProcessReportlist.get(index).getId(), mProcessReportlist.get(index).getProcessId());
                        }
                    }

                }
            });
        }
    }

    @Override
    protected void initView() {
        // getInstance sets these arguments; a fragment built without them has null arguments and
        // fails here.
        inspectionType = getArguments().getInt("inspection_type");

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setSmoothScrollbarEnabled(true);
        abnorReportList.setLayoutManager(manager);
        abnorReportList.addItemDecoration(new DividerItemDecoration(context));
        abnorReportList.setHasFixedSize(true);
        // Registered once views exist; onResume only registers and refreshes when onPause has
        // unregistered, so the first resume does not load twice.
        EventBus.getDefault().register(this);

        adapter = new AbExpandReportItemAdapter(mAbnormallist, R.layout.item_expandable_lv0, R.layout.item_expandable_lv1);
        abnorReportList.setAdapter(adapter);
        adapter.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        findReportList();
    }

    /**
     * Runs on the main thread, so the lists and adapter can be changed directly; events whose
     * isRefresh is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_InspectProcess event) {
        if (event.isRefresh()) {
            refreshData();
        }
    }

    /**
     * The lists are emptied and the adapter notified before the request, so the list shows empty
     * until the reply arrives; the new report objects have lost their clicked state, so items are
     * fetched again on the next tap.
     */
    private void refreshData() {
        mProcessReportlist.clear();
        mAbnormallist.clear();
        inspectionProcessItemExces.clear();//全部清空
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        findReportList();
    }

    //生成数据
    private void generateData() {
        // Only level-one reports are added; their sub-items appear only when a report is expanded.
        for (int h = 0; h < mProcessReportlist.size(); h++) {//添加一级
            InspectionProcessReport itemReport = mProcessReportlist.get(h);
            mAbnormallist.add(itemReport);
        }
    }

    //生成数据(动态)
    private void addSubItem(int position, ArrayList<InspectionProcessReportItem> subitem) {
        // position was taken at tap time; if a refresh has since shortened the list, the reply is
        // dropped.
        if (mProcessReportlist == null || mProcessReportlist.size() <= position) {
            return;
        }
        // Marked before the items are added so later taps only toggle; with an empty subitem list
        // the report is still marked, but nothing is added or expanded.
        mProcessReportlist.get(position).setClicked(true);//关闭点击之后，在打开直接数据再也不在获取
        InspectionProcessReport itemReport = mProcessReportlist.get(position);
        for (int u = 0; u < subitem.size(); u++) {
            itemReport.addSubItem(subitem.get(u));
            // The toggle runs once, after the last item. The report's adapter position is looked
            // up because it can differ from position: with report 0 expanded to three items,
            // report 2 sits at adapter position 5.
            if (u == subitem.size() - 1) {
                if (adapter != null) {
                    int adapterPos = adapter.getData().indexOf(itemReport);
                    if (adapterPos < 0) {
                        return;
                    }
                    if (mProcessReportlist.get(position).isExpanded()) {
                        adapter.collapse(adapterPos);
                    } else {
                        adapter.expand(adapterPos);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isRegistered is false only after onPause, so a return from the background re-registers
        // and reloads the whole list.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            refreshData();
        }
    }

    /**
     * Factory that stores the inspection type in the arguments that initView reads.
     */
    public static AbnormalReportFragment getInstance(int inspectionType) {
        AbnormalReportFragment inspectionReport = new AbnormalReportFragment();
        Bundle args = new Bundle();
        args.putInt("inspection_type", inspectionType);
        inspectionReport.setArguments(args);
        return inspectionReport;
    }

    /**
     * 查询报告:正常，不正常报告查询
     */
    private void findReportList() {
        // Credentials come from shared preferences and default to empty strings when none are
        // stored.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // With no network nothing is sent and the list keeps its current rows without any message.
        if (RxNetUtils.isAvailable(getActivity())) {
            // reportType is fixed at "1", and processType is inspectionType as text.
            OkHttpUtils.post().url(Constants.customerService_inspection_report_findReportList)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("reportType", "1")
                    .addParams("processType", String.valueOf(inspectionType))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int i) {
                    LogUtils.w(response);
                    // An empty reply, or one that fails isGoodJson, is dropped with no message.
                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        if ("0".equals(resCode)) {//获取成功
                            String object = jsonObject.getString("obj");
                            // An empty "obj" leaves the current list as it is; otherwise the three
                            // lists are replaced, not appended, so repeated loads do not duplicate
                            // rows.
                            if (!TextUtils.isEmpty(object)) {
                                List<InspectionProcessReport> processlist = JSON.parseArray(object, InspectionProcessReport.class);
                                mProcessReportlist.clear();
                                mAbnormallist.clear();
                                inspectionProcessItemExces.clear();
                                mProcessReportlist.addAll(processlist);
                                generateData();//生成数据
                                adapter.notifyDataSetChanged();
                            }
                        } else if ("1".equals(resCode)) {
                            // Here resCode "1" shows a fixed failure toast, while in
                            // findExceReportItemList it opens the login dialog; any other code is
                            // ignored.
                            showToast("获取失败");
                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    }
                }
            });

        }
    }

    /**
     * 查询异常项列表
     */
    private void findExceReportItemList(int position, String id, String processId) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Returns before the progress dialog is shown if the fragment has no activity or that
        // activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (RxNetUtils.isAvailable(getActivity())) {
            // Both callbacks hide this dialog.
            showPDialog();
            OkHttpUtils.post().url(Constants.customerService_inspection_report_findExceReportItemList)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", id)
                    .addParams("processId", processId)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int i) {
                    LogUtils.w(response);
                    hidePDialog();
                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        if ("0".equals(resCode)) {//获取成功
                            // Here "obj" is an object, and its "processItemList" field holds the
                            // rows as a JSON array string.
                            JSONObject object = jsonObject.getJSONObject("obj");
                            String processItemList = object.getString("processItemList");
                            // When the item list is empty, addSubItem is not called and the report
                            // stays unmarked, so the next tap asks the server again.
                            if (!TextUtils.isEmpty(processItemList)) {
                                List<InspectionProcessReportItem> processReportItemlist = JSON.parseArray(processItemList, InspectionProcessReportItem.class);
                                addSubItem(position, (ArrayList<InspectionProcessReportItem>) processReportItemlist);
                                adapter.notifyDataSetChanged();
                            }
                        } else if ("1".equals(resCode)) {
                            // The activity is checked again because the reply can arrive after it
                            // has gone.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                showLoginDialog(getActivity());
                            }
                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    }
                }
            });

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds abnorReportList into the inflated view; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field so the destroyed view is not held.
        unbinder.unbind();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_abnormal_report;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // While paused, refresh events are not received; onResume re-registers and reloads to
        // catch up.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }
}
