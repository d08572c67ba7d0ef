/*
 * Shows the logged-in account's inspection process reports in a list, for the inspection type set
 * through getInstance. initView reads that type and attaches an adapter to the RecyclerView. The
 * adapter is built on mProcessReportlist, the same list that findReportList later fills from the
 * server. The request posts the stored username and accessKey with the type, and a success
 * response is parsed into report entries that refresh the list. Tapping a row opens
 * InspectionReportListActivity with that report's process id, time and content. ButterKnife binds
 * the list view in onCreateView and releases it in onDestroyView.
 */
package info.jalnoria.taurus.ui.fragment.customerservice.inspection;

import android.content.Intent;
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
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.customservice.InspectReportAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReport;
import info.jalnoria.taurus.ui.activity.inspection.InspectionReportListActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InspectionReportFragment extends BaseFragment {

    @BindView(R.id.insp_report_list)
    RecyclerView inspReportList;


    /**
     * Value of the "inspection_type" argument, sent to the server as the processType string.
     */
    private int inspectionType;

    InspectReportAdapter adapter;

    ArrayList<InspectionProcessReport> mAbnormallist;//异常数据集合
    /**
     * The adapter keeps this exact instance, so rows change only by mutating it and notifying the
     * adapter; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<InspectionProcessReport> mProcessReportlist=new ArrayList<>();//流程集合

    Unbinder unbinder;

    @Override
    protected void initView() {
        // Bundle.getInt gives 0 when the key is absent, so a fragment not made through getInstance
        // asks for processType "0".
        inspectionType = getArguments().getInt("inspection_type");// 动态获取参数


        // 设置布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        inspReportList.setLayoutManager(layoutManager);

        //添加分割线
        inspReportList.addItemDecoration(new DividerItemDecoration(context));
        // Marks the RecyclerView's own size as independent of adapter content changes.
        inspReportList.setHasFixedSize(true);

        adapter = new InspectReportAdapter(R.layout.item_inspect_report, mProcessReportlist);
        inspReportList.setAdapter(adapter);
        // The whole report list arrives in one response, so there is no paging.
        adapter.setEnableLoadMore(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent =new Intent();
                intent.setClass(getActivity(), InspectionReportListActivity.class);
                // The position indexes mProcessReportlist directly, which is valid because the
                // adapter renders this same list; the extras go under these keys, so the receiver
                // must read the same names.
                intent.putExtra("processid",mProcessReportlist.get(position).getProcessId());
                intent.putExtra("processdate",mProcessReportlist.get(position).getInspectionTime());
                intent.putExtra("content",mProcessReportlist.get(position).getContent());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        findReportList();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_inspection_report;
    }

    /**
     * The type goes into the arguments Bundle, which Android restores when it recreates the
     * fragment, instead of a constructor parameter.
     */
    public static InspectionReportFragment getInstance(int type) {
        InspectionReportFragment fragment = new InspectionReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("inspection_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * 根据登录账号，获取登录人的巡检流程报告，
     */
    private void findReportList() {

        // Missing preferences give empty strings, and the request is still sent with them.
        String username= SPUtils.getString("username","");
        String accessKey= SPUtils.getString("accessKey","");

        // With no network, nothing is requested and no message is shown, so the list stays as it
        // was.
        if (RxNetUtils.isAvailable(getActivity())) {

            showPDialog();
            // reportType is fixed at "0"; processType is the type as text, so getInstance(2) sends
            // "2".
            OkHttpUtils.post().url(Constants.customerService_inspection_report_findReportList)
                    .addParams("username",username)
                    .addParams("accessKey",accessKey)
                    .addParams("reportType","0")
                    .addParams("processType",String.valueOf(inspectionType))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    // The progress dialog opened above is closed on both the error and the
                    // response path.
                    hidePDialog();
                    showToast(e.getMessage());
                }
                @Override
                public void onResponse(String response, int i) {
                    LogUtils.w(response);
                    hidePDialog();

                    // Empty or malformed responses are dropped without any message.
                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);

                        String code = jsonObject.getString("resCode");
                        String resMsg0 = jsonObject.getString("resMsg");
                        // 若返回0，表示执行成功，则继续解析
                        if ("0".equals(code)) {

                            String obj = jsonObject.getString("obj");

                            if (!TextUtils.isEmpty(obj)) {
                                List<InspectionProcessReport> saftyCheckEntities = JSON.parseArray(obj,InspectionProcessReport.class);
                                // Parsed entries are appended to the current rows, then the whole
                                // list is redrawn.
                                mProcessReportlist.addAll(saftyCheckEntities);
                                adapter.notifyDataSetChanged();
                            }

                        } else if ("1".equals(code)) {
                            showToast(resMsg0);
                        } else if ("2".equals(code)) {
                            showToast(resMsg0);
                        }

                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that the base class inflated, and the returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound inspReportList reference once the fragment's view is gone.
        unbinder.unbind();
    }
}
