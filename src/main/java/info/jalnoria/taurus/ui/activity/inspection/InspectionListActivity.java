/*
 * Shows two lists of inspection entries, "need to inspect" and "already inspected", each topped by
 * a non-selectable header. initData fills them with fixed MaintenanceListInfo entries. Tapping a
 * row opens InspectionTaskActivity with that entry under "info", and row positions are shifted by
 * one because the header counts as position 0.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.maintenance.MaintenanceListAdapter;
import info.jalnoria.taurus.entity.maintenance.MaintenanceListInfo;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.widget.listview.ScrollListView;

import java.util.ArrayList;
import java.util.List;

public class InspectionListActivity extends SwipeBackBaseActivity {
    /**
     * A second inflated copy of the layout, used only as the parent when inflating headers so
     * their layout params resolve; it is never attached.
     */
    private ViewGroup rootView;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.id_listview_maintenance)
    ScrollListView mListviewMainten;
    @BindView(R.id.id_listview_alreadyMaintenance)
    ScrollListView mListviewAlreadyMainten;


    private List<MaintenanceListInfo> needList, alreadyList;
    private MaintenanceListAdapter needApater, alreadyAdapter;

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.inspection));

        // Each list starts with capacity 2, matching the two entries initData adds.
        needList = new ArrayList<>(2);
        alreadyList = new ArrayList<>(2);

        needApater = new MaintenanceListAdapter(InspectionListActivity.this, needList, R.layout.item_list_2_tv);
        alreadyAdapter = new MaintenanceListAdapter(InspectionListActivity.this, alreadyList, R.layout.item_list_2_tv);

        mListviewAlreadyMainten.setAdapter(alreadyAdapter);
        mListviewMainten.setAdapter(needApater);

        LayoutInflater inflater = getLayoutInflater();
        // attachToRoot is false, so the header is added only to its list and not to rootView.
        View headerView_need = inflater.inflate(R.layout.header_lsitview_maintenance, rootView, false);
        View headerView_already = inflater.inflate(R.layout.header_lsitview_maintenance, rootView, false);
        TextView need_status = ((TextView) headerView_need.findViewById(R.id.id_tv_status));
        TextView need_dowork = ((TextView) headerView_need.findViewById(R.id.id_tv_doWork));

        TextView already_status = ((TextView) headerView_already.findViewById(R.id.id_tv_status));
        TextView already_dowork = ((TextView) headerView_already.findViewById(R.id.id_tv_doWork));

        // isSelectable false keeps the header from being clickable, but it still takes position 0.
        mListviewMainten.addHeaderView(headerView_need, null, false);
        mListviewAlreadyMainten.addHeaderView(headerView_already, null, false);

        need_status.setText(getString(R.string.need_inspect));
        need_dowork.setText(getString(R.string.download_inspect));
        already_status.setText(getString(R.string.already_inspect));
        already_dowork.setText(getString(R.string.upload_inspect));

        already_dowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        need_dowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_inspection_list);
        // This copy is separate from the content view set on the line above.
        rootView= (ViewGroup) getLayoutInflater().inflate(R.layout.activity_inspection_list, null);
    }

    @Override
    public void initData() {

        // status_color is 1 for the first entry of each list and 0 for the second.
        MaintenanceListInfo m1 = new MaintenanceListInfo();
        MaintenanceListInfo m2 = new MaintenanceListInfo();
        m1.setStatus("保养中");
        m1.setDate("<2017-07-04>");
        m1.setDetil("明日新苑电梯保养");
        m1.setStatus_color(1);
        m2.setStatus("待保养");
        m2.setDate("<2017-07-05>");
        m2.setDetil("丰庄一村电梯保养");
        m2.setStatus_color(0);
        needList.add(m1);
        needList.add(m2);
        MaintenanceListInfo m3 = new MaintenanceListInfo();
        MaintenanceListInfo m4 = new MaintenanceListInfo();
        m3.setStatus("已上传");
        m3.setDate("<2017-07-04>");
        m3.setDetil("丰庄二村电梯保养");
        m3.setStatus_color(1);
        m4.setStatus("未上传");
        m4.setDate("<2017-07-05>");
        m4.setDetil("丰庄三村电梯保养");
        m4.setStatus_color(0);
        alreadyList.add(m3);
        alreadyList.add(m4);
        // The adapters already hold these lists, so notifying is enough to show the new rows.
        alreadyAdapter.notifyDataSetChanged();
        needApater.notifyDataSetChanged();
    }

    @Override
    public void initListen() {
        // Both lists open InspectionTaskActivity with a Serializable "info" bundle through
        // enterNextActivityTranAnim.
        mListviewMainten.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gotoNextActivity(position);
            }
        });
        mListviewAlreadyMainten.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtract 1 to skip the header row.
                MaintenanceListInfo info = alreadyList.get(position - 1);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", info);
                enterNextActivityTranAnim(InspectionTaskActivity.class, bundle);
            }
        });
    }

    private void gotoNextActivity(int position) {
        // Position 1 maps to needList index 0, because the header occupies position 0.
        MaintenanceListInfo info = needList.get(position - 1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        enterNextActivityTranAnim(InspectionTaskActivity.class, bundle);
    }


    @OnClick({R.id.include_head_goback})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
        }
    }
}
