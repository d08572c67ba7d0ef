/*
 * Lets the user pick a room from three linked lists. The project list loads once at start;
 * choosing a project fetches that project's buildings together with their rooms; choosing a
 * building fills the room list from data already loaded, with no further request. The chosen flag
 * on each entity is the only selection state, and choose keeps at most one flag set per list.
 * Confirm reads those flags back to build the address and posts the result on the default
 * EventBus.
 */
package info.jalnoria.taurus.ui.activity.chargecode;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.chargecode.FloorListAdapter;
import info.jalnoria.taurus.adapter.chargecode.ProjectListAdapter;
import info.jalnoria.taurus.adapter.chargecode.RoomListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.chargecode.CodeFloorEntity;
import info.jalnoria.taurus.entity.chargecode.CodeListEntity;
import info.jalnoria.taurus.event.Event_Chose_Room;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择房间：project, then building, then room; confirming posts Event_Chose_Room (address
 * "project-building-room" and the room id) and closes.
 */
public class ChoseRoomActivity extends SwipeBackBaseActivity {
    /**
     * The same list instances live as long as the activity; they are cleared and refilled in place
     * so the adapters built in initView keep showing them.
     */
    private final List<CodeListEntity> projects = new ArrayList<>();
    private final List<CodeFloorEntity> floors = new ArrayList<>();
    private final List<CodeFloorEntity.RoomListDTO> rooms = new ArrayList<>();
    private ProjectListAdapter projectAdapter;
    private FloorListAdapter floorAdapter;
    private RoomListAdapter roomAdapter;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_chose_room);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.include_head_title)).setText("选择房间");
        projectAdapter = new ProjectListAdapter(R.layout.adapter_project_list, projects);
        floorAdapter = new FloorListAdapter(R.layout.adapter_floor_list, floors);
        roomAdapter = new RoomListAdapter(R.layout.adapter_floor_list, rooms);
        list(R.id.charge_position_list1).setAdapter(projectAdapter);
        list(R.id.charge_position_list2).setAdapter(floorAdapter);
        list(R.id.charge_position_list3).setAdapter(roomAdapter);
    }

    /**
     * Gives each list its own vertical LinearLayoutManager; a RecyclerView lays out nothing
     * without one.
     */
    private RecyclerView list(int id) {
        RecyclerView rv = findViewById(id);
        rv.setLayoutManager(new LinearLayoutManager(this));
        return rv;
    }

    @Override
    protected void initListen() {
        findViewById(R.id.include_head_goback).setOnClickListener(v -> finish());
        findViewById(R.id.charge_reset).setOnClickListener(v -> {
            // Reset keeps the loaded projects but clears their chosen flags, and empties buildings
            // and rooms so a project must be picked again.
            choose(projects, -1);
            floors.clear();
            rooms.clear();
            projectAdapter.notifyDataSetChanged();
            floorAdapter.notifyDataSetChanged();
            roomAdapter.notifyDataSetChanged();
        });
        projectAdapter.setOnItemClickListener((adapter, view, position) -> {
            choose(projects, position);
            projectAdapter.notifyDataSetChanged();
            // Rooms are cleared at once because they belong to the old building; the building list
            // is only replaced when the request for the new project answers.
            rooms.clear();
            roomAdapter.notifyDataSetChanged();
            load(Constants.get_floor_charge, projects.get(position).getId());
        });
        floorAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rooms come from the chosen building's own roomList; a null roomList leaves the room
            // list empty.
            choose(floors, position);
            floorAdapter.notifyDataSetChanged();
            rooms.clear();
            if (floors.get(position).getRoomList() != null) {
                rooms.addAll(floors.get(position).getRoomList());
            }
            roomAdapter.notifyDataSetChanged();
        });
        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
            choose(rooms, position);
            roomAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.charge_confirm).setOnClickListener(v -> confirm());
    }

    /** marks only the item at position as chosen (none for -1) */
    private static void choose(List<?> items, int position) {
        // Example: with three items and position 1 the flags become false, true, false; -1 matches
        // no index, so every flag goes false. The last branch casts anything that is not a project
        // or building to RoomListDTO, so only these three types may be passed.
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            boolean chose = i == position;
            if (o instanceof CodeListEntity) {
                ((CodeListEntity) o).setChose(chose);
            } else if (o instanceof CodeFloorEntity) {
                ((CodeFloorEntity) o).setChose(chose);
            } else {
                ((CodeFloorEntity.RoomListDTO) o).setChose(chose);
            }
        }
    }

    private void confirm() {
        String project = "";
        String floor = "";
        for (CodeListEntity p : projects) {
            // Keeps the name of the chosen project, or "" when none is chosen.
            project = p.isChose() ? p.getName() : project;
        }
        for (CodeFloorEntity f : floors) {
            floor = f.isChose() ? f.getFloorName() : floor;
        }
        // Example: project "A", building "3" and room "301" chosen give address "A-3-301" together
        // with the room's id. Only the first chosen room is sent, and the activity closes right
        // after posting.
        for (CodeFloorEntity.RoomListDTO r : rooms) {
            if (r.isChose()) {
                Event_Chose_Room event = new Event_Chose_Room();
                event.setRoomaddress(project + "-" + floor + "-" + r.getRoomName());
                event.setRoomid(r.getId());
                EventBus.getDefault().post(event);
                finish();
                return;
            }
        }
        // Reached when no room is chosen, including when the room list is empty.
        showToast("请先选择房间");
    }

    @Override
    protected void initData() {
        // A null projectId both sends an empty projectId parameter and marks the reply as the
        // project list.
        load(Constants.get_project_charge, null);
    }

    /** loads the projects, or the buildings (with rooms) of projectId */
    private void load(String url, String projectId) {
        // The dialog is shown per request and hidden in both callbacks.
        showPDialog();
        OkHttpUtils.get().url(url)
                .addParams("username", SPUtils.getString("username", ""))
                .addParams("accessKey", SPUtils.getString("accessKey", ""))
                .addParams("projectId", projectId == null ? "" : projectId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hidePDialog();
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hidePDialog();
                // An empty body counts as a failed reply. Any resCode other than "200" shows the
                // server's resMsg and leaves the lists unchanged.
                JSONObject json = TextUtils.isEmpty(response) ? null : JSON.parseObject(response);
                if (json == null || !"200".equals(json.getString("resCode"))) {
                    showToast(json == null ? "加载失败" : json.getString("resMsg"));
                } else if (projectId == null) {
                    // projectId decides which list the obj array fills: null means projects,
                    // otherwise the buildings of that project.
                    projects.clear();
                    projects.addAll(JSON.parseArray(json.getString("obj"), CodeListEntity.class));
                    projectAdapter.notifyDataSetChanged();
                } else {
                    floors.clear();
                    floors.addAll(JSON.parseArray(json.getString("obj"), CodeFloorEntity.class));
                    floorAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
