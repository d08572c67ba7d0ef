/*
 * Shows maintenance records in two lists on one screen: one for records still to be maintained and
 * one for records already done. Each list is a ScrollListView with its own header row holding a
 * status label and an action label. initView creates the backing lists and adapters and attaches
 * the headers. initData fills each list with two fixed entries and tells the adapters to redraw,
 * and initListen wires the item clicks. A click maps the list position back to its entry and
 * passes it in a Bundle to MaintenanceDoWorkActivity.
 */
package info.jalnoria.taurus.ui.activity.equipment_maintenance;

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

/**
 * 设备保养列表
 */

public class EquimentMaintenanceListActivity extends SwipeBackBaseActivity {
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.id_listview_maintenance)
    ScrollListView mListviewMainten;
    @BindView(R.id.id_listview_alreadyMaintenance)
    ScrollListView mListviewAlreadyMainten;
    /**
     * Both lists are created in initView and filled in initData, so initData must run after
     * initView or add() is called on null.
     */
    private List<MaintenanceListInfo> needList, alreadyList;
    /**
     * Each adapter keeps the list object it was built with, so entries added later appear only
     * after notifyDataSetChanged.
     */
    private MaintenanceListAdapter needApater, alreadyAdapter;
    /**
     * Set in setRootView and used here only as the parent passed to inflate for the headers, which
     * lets the header layout params resolve without attaching the header to it.
     */
    private ViewGroup rootView;

    @Override
    protected void initView() {
        mTitle.setText("设备保养");
        needList = new ArrayList<>(2);
        alreadyList = new ArrayList<>(2);
        needApater = new MaintenanceListAdapter(this, needList, R.layout.item_list_2_tv);
        alreadyAdapter = new MaintenanceListAdapter(this, alreadyList, R.layout.item_list_2_tv);
        mListviewAlreadyMainten.setAdapter(alreadyAdapter);
        mListviewMainten.setAdapter(needApater);
        LayoutInflater inflater = getLayoutInflater();
        //加载头view
        View maintenanceListHeader = inflater.inflate(R.layout.header_lsitview_maintenance, rootView, false);
        View alreadyMaintenHeader= inflater.inflate(R.layout.header_lsitview_maintenance, rootView, false);
        //获取头view上的控件
        TextView h_maintenance_status_tv = (TextView) maintenanceListHeader.findViewById(R.id.id_tv_status);
        TextView h_maintenance_doWork_tv = (TextView) maintenanceListHeader.findViewById(R.id.id_tv_doWork);
        TextView h_already_status_tv = (TextView) alreadyMaintenHeader.findViewById(R.id.id_tv_status);
        TextView h_already_doWork_tv = (TextView) alreadyMaintenHeader.findViewById(R.id.id_tv_doWork);
        //将头view添加给listview
        mListviewMainten.addHeaderView(maintenanceListHeader,null,false);
        mListviewAlreadyMainten.addHeaderView(alreadyMaintenHeader,null,false);
        //设置头view数据
        h_maintenance_status_tv.setText(getString(R.string.need_maintenance));
        h_maintenance_doWork_tv.setText(getString(R.string.download_maintenance));
        h_already_status_tv.setText(getString(R.string.already_maintenance));
        h_already_doWork_tv.setText(getString(R.string.upload_maintenance));
        //设置头view监听
        h_already_doWork_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上传保养
            }
        });
        h_maintenance_doWork_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下载保养
            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_equiment_maintenance_list);
        rootView = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_equiment_maintenance_list, null);
    }

    @Override
    public void initData() {
        MaintenanceListInfo inf_1 = new MaintenanceListInfo();
        MaintenanceListInfo inf_2 = new MaintenanceListInfo();
        inf_1.setStatus("保养中");
        inf_1.setDate("<2017-07-04>");
        inf_1.setDetil("明日新苑电梯保养");
        inf_1.setStatus_color(1);

        inf_2.setStatus("待保养");
        inf_2.setDate("<2017-07-05>");
        inf_2.setDetil("丰庄一村电梯保养");
        inf_2.setStatus_color(0);

        // The adapter already holds needList, so adding to it here and calling
        // notifyDataSetChanged below is enough to show the rows.
        needList.add(inf_1);
        needList.add(inf_2);

        MaintenanceListInfo already_inf_1 = new MaintenanceListInfo();
        MaintenanceListInfo already_inf_2 = new MaintenanceListInfo();
        already_inf_1.setStatus("已上传");
        already_inf_1.setDate("<2017-07-04>");
        already_inf_1.setDetil("丰庄二村电梯保养");
        already_inf_1.setStatus_color(1);

        already_inf_2.setStatus("未上传");
        already_inf_2.setDate("<2017-07-05>");
        already_inf_2.setDetil("丰庄三村电梯保养");
        already_inf_2.setStatus_color(0);

        alreadyList.add(already_inf_1);
        alreadyList.add(already_inf_2);
        // Both adapters are notified after both lists are filled, so each list redraws once with
        // its two entries.
        alreadyAdapter.notifyDataSetChanged();
        needApater.notifyDataSetChanged();
    }

    @Override
    public void initListen() {
        mListviewMainten.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is passed through unchanged; gotoNextActivity does the
                // header adjustment for both lists alike.
                gotoNextActivity(needList, position);
            }
        });
        mListviewAlreadyMainten.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gotoNextActivity(alreadyList, position);
            }
        });
    }

    // position counts the list header, hence the offset of one
    private void gotoNextActivity(List<MaintenanceListInfo> list, int position) {
        // Example: tapping the second row of the needed list gives position 2 and index 1, which
        // is inf_2 as added in initData.
        MaintenanceListInfo info = list.get(position - 1);
        Bundle bundle = new Bundle();
        // putSerializable takes a Serializable, so MaintenanceListInfo has to stay Serializable
        // for this line to compile.
        bundle.putSerializable("info", info);
        enterNextActivity(MaintenanceDoWorkActivity.class, bundle);
    }


    /**
     * Wired by the view binder to the header back button; this is the only id handled, and it
     * closes this screen.
     */
    @OnClick({R.id.include_head_goback})
    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.include_head_goback:
                finish();
                break;
        }
    }
}
