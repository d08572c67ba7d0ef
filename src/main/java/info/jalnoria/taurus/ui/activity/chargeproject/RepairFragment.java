/*
 * Shows two lists for one room, with a count above each. The fragment reads roomId from its
 * arguments, fetches the room's details in initData and fills the two adapters from the response.
 * complainlist and repairlist are the same list objects handed to the adapters, so the code
 * changes them in place and calls notifyDataSetChanged instead of passing new lists. Tapping a row
 * fetches that item's full record by its ID and opens ComplaintOnlyDetailActivity or
 * RepairOnlyDetailActivity with it. Views are bound in onCreateView and released in onDestroyView,
 * together with the EventBus registration made in initView.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.chargecode.CompalinListAdapter;
import info.jalnoria.taurus.adapter.chargecode.RepairListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.chargecode.RoomDetailEntity;
import info.jalnoria.taurus.entity.complain.ComplaintTodoEntity;
import info.jalnoria.taurus.entity.repair.RepairCustomerTodoEntity;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepairFragment extends BaseFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView. onDestroyView calls unbind on it, which sets
     * the four bound views back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.owner_detail_all_tousu)
    TextView mAllTousu;
    @BindView(R.id.owner_detail_all_baoxiu)
    TextView mAllBaoxiu;
    @BindView(R.id.owner_detail_tousu_rv)
    RecyclerView mTousuRv;
    @BindView(R.id.owner_detail_baoxiu_rv)
    RecyclerView mBaoxiuRv;
    private String roomId;

    /**
     * Shared with compalinListAdapter, which keeps this same instance. The click handlers use the
     * row position as an index into this list, so it must always match what the adapter shows.
     */
    private List<RoomDetailEntity.ComplainsDTO.DetailsDTO> complainlist = new ArrayList<>();
    private CompalinListAdapter compalinListAdapter;

    private List<RoomDetailEntity.RepairsDTO.DetailsDTO> repairlist = new ArrayList<>();
    private RepairListAdapter repairListAdapter;

    public String getRoomId() {
        return roomId;
    }

    /**
     * A value set here before initView runs is replaced there by the roomId argument stored by
     * getInstance.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    protected void initListener() {
      // The adapters are created in initRecyclerview, so this needs initView to have run first.
      // The string passed to getTodoDetail chooses which endpoint that method calls.
      compalinListAdapter.setOnItemClickListener((adapter, view, position) -> {
          String complainId = complainlist.get(position).getId();
          getTodoDetail(complainId,"TK002");
      });

      repairListAdapter.setOnItemClickListener((adapter, view, position) -> {
          String repairId = repairlist.get(position).getId();
          getTodoDetail(repairId,"TE003");
      });
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Reads the argument that getInstance stores in the bundle.
        roomId = getArguments().getString("roomId");
        initRecyclerview();
    }

    /**
     * tasktype picks both the endpoint and the name of the ID parameter. "TK002" posts complaintId
     * to Constants.complain_get, and "TE003" posts repairId to
     * Constants.customer_repair_getOrderDetails. Any other value leaves url and the parameter name
     * empty.
     */
    private void getTodoDetail(String taskId,String tasktype) {
        showPDialog();
        String url = "";
        String status = "";
        // The credentials are read from SPUtils on every call and sent with the request.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        if (TextUtils.equals(tasktype,"TK002")){
            url = Constants.complain_get;
            status = "complaintId";
        }

        if (TextUtils.equals(tasktype,"TE003")){
            url = Constants.customer_repair_getOrderDetails;
            status = "repairId";
        }
        OkHttpUtils.post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams(status, taskId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.e(e.getMessage());
                        showToast(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // Success here is resCode "0". An empty body skips all handling, and only
                        // the progress dialog is closed below. A success with an empty obj opens
                        // nothing and shows no message.
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String code = jsonObject.getString("resCode");
                            String msg = jsonObject.getString("resMsg");
                            String objs = jsonObject.getString("obj");
                            if (TextUtils.equals(code, "0")) {
                                if (!TextUtils.isEmpty(objs)) {
                                    LogUtils.w("result11:{}", objs);
                                    // The tasktype captured from the outer call decides which
                                    // entity class obj is parsed into and which screen opens.
                                    if (TextUtils.equals(tasktype,"TK002")){
                                        ComplaintTodoEntity complaintTodoEntity = JSON.parseObject(objs, ComplaintTodoEntity.class);
                                        startActivity(complaintTodoEntity, ComplaintOnlyDetailActivity.class);
                                    }
                                    if (TextUtils.equals(tasktype,"TE003")){
                                        RepairCustomerTodoEntity repairCustomerTodoEntity = JSON.parseObject(objs, RepairCustomerTodoEntity.class);
                                        // Built inline rather than through the private
                                        // startActivity helper so that the taskType extra can be
                                        // added to the intent.
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("entity",repairCustomerTodoEntity);
                                        Intent intent = new Intent();
                                        intent.setClass(context, RepairOnlyDetailActivity.class);
                                        intent.putExtra("taskType",tasktype);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                showToast(msg);
                            }
                        }
                        // Reached on every non-error response, whether the body was empty, failed
                        // or succeeded, so the dialog opened by showPDialog is closed in each of
                        // those cases.
                        hidePDialog();
                    }
                });
    }

    /**
     * Wraps entity under the key "entity", the same key RepairOnlyDetailActivity reads. classz is
     * launched only while context is non-null and not finishing, because the network callback can
     * arrive after the host activity has begun closing. The inner startActivity(intent) resolves
     * to the Fragment's Intent overload, not back to this method.
     */
    private void startActivity(Serializable entity, Class<?> classz) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        if (context != null && !context.isFinishing()){
            intent.setClass(context, classz);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_Todo event) {
    }

    /**
     * When the network is unavailable, this only shows a toast and never opens the dialog, so no
     * dialog is left open in that case.
     */
    private void getRoomInfo(String mRoomId) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(getContext())) {
            showPDialog();
            OkHttpUtils.get()
                    .url(Constants.get_owner_detail_roominfo)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("roomId", mRoomId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            LogUtils.w(response);
                            // The dialog is closed before parsing, so none of the exits below
                            // leaves it showing.
                            hidePDialog();
                            if (!TextUtils.isEmpty(response)) {
                                // isGoodJson, inherited from BaseFragment, gates parsing. A body
                                // that fails it is dropped with no message.
                                if(isGoodJson(response)){
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String resCode = jsonObject.getString("resCode");
                                    String msg = jsonObject.getString("resMsg");
                                    // This endpoint reports success as resCode "200", unlike the
                                    // "0" checked in getTodoDetail.
                                    if ("200".equals(resCode)) {
                                        String objs = jsonObject.getString("obj");
                                        LogUtils.w("ooooooobjs:" + objs);
                                        if (!TextUtils.isEmpty(objs)) {
                                            RoomDetailEntity roomDetailEntity = JSON.parseObject(objs, RoomDetailEntity.class);
                                            // mAllTousu is null once onDestroyView has unbound the
                                            // views, so a response that arrives after that skips
                                            // all view and adapter updates.
                                            if (roomDetailEntity != null && mAllTousu != null) {
                                                // The counts shown come from getTotal, independently
                                                // of how many detail rows arrive.
                                                mAllTousu.setText(String.valueOf(roomDetailEntity.getComplains().getTotal()));
                                                mAllBaoxiu.setText(String.valueOf(roomDetailEntity.getRepairs().getTotal()));

                                                if (complainlist != null) {
                                                    // The list is cleared first and refilled only when
                                                    // details are present and non-empty. For example,
                                                    // three rows shown before and an empty details list
                                                    // now leaves zero rows after the refresh.
                                                    complainlist.clear();
                                                    if (roomDetailEntity != null && roomDetailEntity.getComplains() != null && roomDetailEntity.getComplains().getDetails() != null && roomDetailEntity.getComplains().getDetails().size() > 0) {
                                                        complainlist.addAll(roomDetailEntity.getComplains().getDetails());
                                                    }
                                                    compalinListAdapter.notifyDataSetChanged();
                                                } else {
                                                    if (roomDetailEntity != null && roomDetailEntity.getComplains() != null && roomDetailEntity.getComplains().getDetails() != null && roomDetailEntity.getComplains().getDetails().size() > 0) {
                                                        complainlist = roomDetailEntity.getComplains().getDetails();
                                                    }
                                                    compalinListAdapter.notifyDataSetChanged();
                                                }

                                                if (repairlist != null) {
                                                    // Same in-place refresh for the repair list, keeping
                                                    // the list instance that repairListAdapter holds.
                                                    repairlist.clear();
                                                    if (roomDetailEntity != null && roomDetailEntity.getRepairs() != null && roomDetailEntity.getRepairs().getDetails() != null && roomDetailEntity.getRepairs().getDetails().size() > 0) {
                                                        repairlist.addAll(roomDetailEntity.getRepairs().getDetails());
                                                    }
                                                    repairListAdapter.notifyDataSetChanged();
                                                } else {
                                                    if (roomDetailEntity != null && roomDetailEntity.getRepairs() != null && roomDetailEntity.getRepairs().getDetails() != null && roomDetailEntity.getRepairs().getDetails().size() > 0) {
                                                        repairlist = roomDetailEntity.getRepairs().getDetails();
                                                    }
                                                    repairListAdapter.notifyDataSetChanged();
                                                }


                                            }
                                        } else {
                                            showToast("未获取到房间信息");
                                        }
                                    } else {
                                        showToast(msg);
                                    }
                                }
                            }
                        }
                    });
        } else {
            showToast("请检查网络设置");
        }
    }

    @Override
    protected void initData() {
        // Loads with whatever roomId currently holds, normally the argument read in initView.
        getRoomInfo(roomId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife searches the view returned by super.onCreateView. Binding must happen before
        // any use of the four bound views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder =   ButterKnife.bind(RepairFragment.this,view);
        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initView. unbind then sets the bound views to null, and
        // the null check in getRoomInfo relies on that.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    private void initRecyclerview() {
        // Both lists use the row layout R.layout.adapter_repair_list. Each adapter receives the
        // field list itself, which is why getRoomInfo refreshes by changing those lists.
        mTousuRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mTousuRv.setHasFixedSize(true);
        compalinListAdapter = new CompalinListAdapter(R.layout.adapter_repair_list, complainlist);
        mTousuRv.setAdapter(compalinListAdapter);

        mBaoxiuRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBaoxiuRv.setHasFixedSize(true);
        repairListAdapter = new RepairListAdapter(R.layout.adapter_repair_list, repairlist);
        mBaoxiuRv.setAdapter(repairListAdapter);

    }

    /**
     * Android recreates fragments through a public no-argument constructor, so roomId travels in
     * the bundle rather than as a constructor parameter.
     */
    public RepairFragment() {
    }

    /**
     * This is how the fragment is made. roomId travels in the
     * arguments bundle.
     */
    public static RepairFragment getInstance(String roomid) {
        RepairFragment sf = new RepairFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId",roomid);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected int getRootViewId() {
        // This layout must contain the four IDs that RepairFragment_ViewBinding requires, because
        // binding runs on the view that super.onCreateView returns.
        return R.layout.fragment_owner_repair;
    }
}
