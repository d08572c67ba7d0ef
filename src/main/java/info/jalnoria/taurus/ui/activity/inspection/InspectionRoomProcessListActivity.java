/*
 * Lists the inspection items of one area, parsed from the "abnormallist" extra. Each item's
 * buttons open the exception list or the add-exception screen, passing the item id and indexes. An
 * Event_Refresh_Inspection_detail_List delivered on the main thread updates the matching items.
 * The screen registers with EventBus in initView and unregisters in onDestroy, so events reach it
 * only while it exists.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.customservice.InspectDetailAdapter;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectProcessEnity;
import info.jalnoria.taurus.event.Event_Refresh_Inspection_detail_List;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.TimeUtil;

/**
 * 流程巡检：一个区域（楼层/房间）里的巡检项。由巡检项页的区域行打开，extra：id 区域id，parentindex 巡检类别序号，
 * processparentindex 区域序号，abnormallist 区域巡检项的JSON，floorName 区域名称。每项可判正常/异常、补充或查看异常。
 */
public class InspectionRoomProcessListActivity extends SwipeBackBaseActivity {

    private final List<InspectProcessEnity.ProcessItemListBean> items = new ArrayList<>();
    private InspectDetailAdapter adapter;
    private int mTaskParentIndex;
    private int mAreaIndex;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_inspection_room_process_list);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // Both indexes default to 0 when the extra is missing.
        mTaskParentIndex = intent.getIntExtra("parentindex", 0);
        mAreaIndex = intent.getIntExtra("processparentindex", 0);
        String floorName = intent.getStringExtra("floorName");
        ((TextView) findViewById(R.id.include_head_title)).setText(TextUtils.isEmpty(floorName) ? "区域巡检" : floorName);
        String list = intent.getStringExtra("abnormallist");
        if (!TextUtils.isEmpty(list)) {
            // A missing or empty extra leaves items empty, so the empty view below shows "暂无巡检项".
            items.addAll(JSON.parseArray(list, InspectProcessEnity.ProcessItemListBean.class));
        }
        RecyclerView rv = findViewById(R.id.room_process_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads this same items list, so the in-place edits in onEventRefresh show
        // after a notify.
        adapter = new InspectDetailAdapter(R.layout.item_inspect_detail, items, mTaskParentIndex);
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.item_empty_white_view, rv);
        ((TextView) adapter.getEmptyView().findViewById(R.id.empty_view_msg)).setText("暂无巡检项");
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
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Ignores positions past the end of items, so the get below cannot throw.
                if (position >= items.size()) {
                    return;
                }
                InspectProcessEnity.ProcessItemListBean item = items.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                intent.putExtra("parentindex", mTaskParentIndex);
                // The tapped item's position is sent as processparentindex, and this screen's own
                // processparentindex moves to areaindex. For example, opened with 2 and tapping
                // item 0 sends processparentindex 0 and areaindex 2.
                intent.putExtra("processparentindex", position);
                intent.putExtra("areaindex", mAreaIndex);
                // inroom marks the request as coming from this area screen.
                intent.putExtra("inroom", true);
                switch (view.getId()) {
                    // lookup opens the exception list, and firtfromParent is set only on this
                    // path.
                    case R.id.lookup:
                        intent.setClass(mContext, InspectionExceListActivity.class);
                        intent.putExtra("firtfromParent", true);
                        break;
                    // The normal button sends resulttype "1" along with the item's current explain
                    // text, image and the current time.
                    case R.id.normal:
                        intent.setClass(mContext, InspectionAddExceActivity.class);
                        intent.putExtra("resulttype", "1");
                        intent.putExtra("explain", item.getExplain());
                        intent.putExtra("img", item.getImgUrl());
                        intent.putExtra("handledate", TimeUtil.getCurrentTime());
                        break;
                    // The abnormal button sends resulttype "0" and the time, but no explain text
                    // or image.
                    case R.id.abnormal:
                        intent.setClass(mContext, InspectionAddExceActivity.class);
                        intent.putExtra("resulttype", "0");
                        intent.putExtra("handledate", TimeUtil.getCurrentTime());
                        break;
                    // add_abnormal passes only the shared extras: no resulttype and no time.
                    case R.id.add_abnormal:
                        intent.setClass(mContext, InspectionAddExceActivity.class);
                        break;
                    default:
                        // Taps on any other child view start nothing.
                        return;
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
    }

    /** 巡检项保存后（result "0" 正常、"1" 异常）刷新该项的选择 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_Inspection_detail_List event) {
        // Every item with a matching id is updated, and the event's result is written into both
        // result and errStatus.
        for (InspectProcessEnity.ProcessItemListBean item : items) {
            if (TextUtils.equals(event.getId(), item.getId())) {
                item.setResult(event.getResult());
                item.setErrStatus(event.getResult());
            }
        }
        // Full refresh, since the matched item's position is not tracked.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
