/*
 * Shows one process inspection report as a flat, tree-shaped list. initView fills the header from
 * the intent extras and binds the adapter to the rows list. initData posts the saved credentials
 * and the process id; on resCode "0", showRows rebuilds rows in display order and notifies the
 * adapter. Other codes either prompt for login ("1") or show the server's resMsg. Nothing retries
 * after a network or parse failure.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.customservice.InspectExpandReportAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReportCategory;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReportContentItem;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReportExce;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReportlv1Item;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import okhttp3.Call;

/**
 * 巡检报告：一次流程巡检的各巡检类别与巡检项（完好/异常及异常的办理情况）。由巡检报告列表的行打开，
 * extra：processid 巡检流程id，processdate 巡检时间，content 报告内容。
 */
public class InspectionReportListActivity extends SwipeBackBaseActivity {

    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    private final List<MultiItemEntity> rows = new ArrayList<>();
    private InspectExpandReportAdapter adapter;
    private String processId;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_inspection_report_list);
    }

    @Override
    protected void initView() {
        // May be null; the request then sends an empty processId.
        processId = getIntent().getStringExtra("processid");
        ((TextView) findViewById(R.id.include_head_title)).setText("巡检报告");
        ((TextView) findViewById(R.id.report_list_date)).setText(getIntent().getStringExtra("processdate"));
        ((TextView) findViewById(R.id.report_list_content)).setText(getIntent().getStringExtra("content"));
        RecyclerView rv = findViewById(R.id.report_list_items);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same row layout for each of its four layout arguments.
        int row = R.layout.item_inspect_report_tree;
        adapter = new InspectExpandReportAdapter(rows, row, row, row, row);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListen() {
        findViewById(R.id.include_head_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                backOutAnimation();
            }
        });
    }

    @Override
    protected void initData() {
        // Without a network nothing is requested and the list stays empty.
        if (!RxNetUtils.isAvailable(mContext)) {
            showNetErrorToast();
            return;
        }
        // Both callbacks hide this dialog, so it closes on success, on a server error code and on
        // failure.
        showPDialog();
        OkHttpUtils.post().url(Constants.customerService_inspection_report_findNormReportItemList)
                .addParams("username", SPUtils.getString("username", ""))
                .addParams("accessKey", SPUtils.getString("accessKey", ""))
                .addParams("processId", processId == null ? "" : processId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        // An empty or malformed response leaves the list as it was, with the
                        // dialog closed and no message.
                        if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                            return;
                        }
                        JSONObject json = JSON.parseObject(response);
                        String resCode = json.getString("resCode");
                        // resCode is compared as a string, so a missing code falls through to the
                        // resMsg toast.
                        if ("0".equals(resCode)) {
                            showRows(json.getJSONArray("obj"));
                        } else if ("1".equals(resCode)) {
                            showLoginDialog(mContext);
                        } else {
                            showToast(json.getString("resMsg"));
                        }
                    }
                });
    }

    /** 每个类别一行，其后是它的巡检项，异常项后跟各条异常及其办理情况 */
    private void showRows(JSONArray categories) {
        // Cleared first, so a second load replaces the rows rather than appending to them.
        rows.clear();
        // A null or empty array still reaches the notify call below, which empties any list
        // already shown.
        if (categories == null || categories.isEmpty()) {
            showToast("暂无巡检项");
        } else {
            for (int i = 0; i < categories.size(); i++) {
                JSONObject c = categories.getJSONObject(i);
                InspectionProcessReportCategory category = new InspectionProcessReportCategory();
                category.setCategoryName(c.getString("categoryName"));
                rows.add(category);
                JSONArray items = c.getJSONArray("itemList");
                // A null itemList leaves the category as a lone header row.
                for (int j = 0; items != null && j < items.size(); j++) {
                    // The whole item object maps onto InspectionProcessReportlv1Item, including
                    // its exception list.
                    InspectionProcessReportlv1Item item = items.getJSONObject(j).toJavaObject(InspectionProcessReportlv1Item.class);
                    rows.add(item);
                    // Items without exceptions get no child rows. For example, category A with
                    // item X (two exceptions) and item Y (none) gives rows A, X, e1, e2, Y.
                    if (item.getExceList() == null) {
                        continue;
                    }
                    for (InspectionProcessReportExce exce : item.getExceList()) {
                        InspectionProcessReportContentItem content = new InspectionProcessReportContentItem();
                        content.setExceId(exce.getExceId());
                        content.setExceName(exce.getExceName());
                        // A missing handling text becomes "", so the row gets empty text instead
                        // of null.
                        content.setStrHandle(exce.getStrHandle() == null ? "" : exce.getStrHandle());
                        rows.add(content);
                    }
                }
            }
        }
        // One full refresh after the rebuild, because rows may have grown, shrunk or been emptied.
        adapter.notifyDataSetChanged();
    }
}
