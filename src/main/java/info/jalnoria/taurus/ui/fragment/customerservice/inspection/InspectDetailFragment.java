/*
 * Loads one inspection category from the server and shows it as a list in a RecyclerView. The list
 * shows the category's areas when the "inroom" argument is false, and its items when it is true.
 * getInstance packs the category id, process id, name and task index into arguments, and initView
 * reads them back. Loading starts only through requestList, which posts message 0 to mHandler,
 * which in turn runs findCategoryList. A successful response also writes the areas and items into
 * the shared InspectionProcessUtil.mProcessCategorydataList entry at the task index, and row
 * clicks open the area or item activities with that index.
 */
package info.jalnoria.taurus.ui.fragment.customerservice.inspection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import info.jalnoria.taurus.adapter.customservice.InspectDetailAdapter;
import info.jalnoria.taurus.adapter.customservice.InspectRoomDetailAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectProcessEnity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionAddExceActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionExceListActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionRoomProcessListActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InspectDetailFragment extends BaseFragment {

    /**
     * Bound by ButterKnife in onCreateView and cleared by unbind, so it can be null after
     * onDestroyView; the response handler checks for that before setting an adapter.
     */
    @BindView(R.id.abnor_report_list)
    RecyclerView InspectDetailList;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    /**
     * Kept from onCreateView so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    /**
     * Request code used only by the add_abnormal child click; onActivityResult here just forwards
     * to super.
     */
    private final int ADD_EXCE = 1001;
    private InspectDetailAdapter adapter;
    /**
     * False shows the area list with InspectRoomDetailAdapter, and true shows the item list with
     * InspectDetailAdapter.
     */
    private boolean mIsInroom;
    /**
     * Replaced on each successful load, and click handlers index it by adapter position, so it
     * must stay the same list the item adapter was built on.
     */
    private List<InspectProcessEnity.ProcessItemListBean> mAbnormallist = new ArrayList<>();
    private InspectRoomDetailAdapter inRoomadapter;
    /**
     * Same rule as the item list: replaced per load and indexed by position in area clicks.
     */
    private List<InspectProcessEnity.ProcessAreaListBean> mProcessArealist = new ArrayList<>();
    /**
     * Slot in the shared category list that this fragment fills, also passed to launched
     * activities as "parentindex".
     */
    private int mTaskParentIndex = 0;
    private String mId = "";
    private String inspectionProcessid = "";
    private String name = "";
    /**
     * The no-argument Handler is tied to the looper of the thread that builds the fragment. Only
     * message 0 triggers a load, and only while the activity exists and is not finishing; any
     * other message is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                if (msg.what == 0) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        findCategoryList();
                    }
                }
            }
        }
    };

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_abnormal_report;
    }

    @Override
    protected void initView() {
        // Arguments must have been set, as getInstance does; without them getArguments returns
        // null and this line throws.
        Bundle bundle = getArguments();
        mIsInroom = bundle.getBoolean("inroom");
        mTaskParentIndex = bundle.getInt("index");
        mId = bundle.getString("id");
        inspectionProcessid = bundle.getString("inspectionProcessid");
        name = bundle.getString("caname");
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        InspectDetailList.setLayoutManager(linearLayoutManager);
        // Keeps up to 50 off-screen rows built, so scrolling back does not rebind them.
        InspectDetailList.setItemViewCacheSize(50);
        InspectDetailList.setHasFixedSize(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }


    /**
     * Posts the load instead of calling findCategoryList directly, so it runs on the handler's
     * looper after the current work, and onDestroyView can still cancel it while it is pending.
     */
    public void requestList() {
        if (mHandler != null)
            mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The keys written here must match the ones initView reads; "caname" becomes the name written
     * into the shared category entry.
     */
    public static InspectDetailFragment getInstance(boolean inroom, int index, String id, String inspectionProcessid, String caname) {
        InspectDetailFragment f = new InspectDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putBoolean("inroom", inroom);
        bundle.putString("id", id);
        bundle.putString("inspectionProcessid", inspectionProcessid);
        bundle.putString("caname", caname);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view built by the base class; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, and removing all handler messages stops a queued
        // load from running against a destroyed view.
        unbinder.unbind();
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Posts the credentials, category id and process id, then builds the adapter for the current
     * mode from the parsed response. It returns without a request or any message when the activity
     * is gone or finishing, the context is null, or the network is unavailable.
     */
    public void findCategoryList() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getContext() == null || !RxNetUtils.isAvailable(getContext())) return;
        // Every request that gets this far hides the dialog again, in onError or at the start of
        // onResponse.
        showPDialog();

        OkHttpUtils.post().url(Constants.customerService_inspection_process_findCategoryItemList)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id", mId)
                .addParams("inspectionProcess.id", inspectionProcessid)
                .build()
                .readTimeOut(50000)
                .connTimeOut(50000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hidePDialog();
                        LogUtils.e(e.getMessage());
                        // Shows the exception's message as it is, which may be null.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);

                        hidePDialog();
                        // An empty or malformed body is dropped silently, after the dialog is
                        // hidden. Otherwise resCode "0" means success, "1" asks the user to log in
                        // again, "2" shows resMsg, and any other code does nothing.
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");

                            if ("0".equals(resCode)) {
                                String dataObj = jsonObject.getString("obj");
                                // An empty "obj" on a success code means the category has no
                                // items, and the user is told so.
                                if (!TextUtils.isEmpty(dataObj)) {
                                    final InspectProcessEnity processEnity = JSON.parseObject(dataObj, InspectProcessEnity.class);
                                    mProcessArealist = processEnity.getProcessAreaList();
                                    mAbnormallist = processEnity.getProcessItemList();

                                    // 添加区域列表,设备列表
                                    if (InspectionProcessUtil.mProcessCategorydataList != null && InspectionProcessUtil.mProcessCategorydataList.size() > mTaskParentIndex) {
                                        InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).setCategoryName(name);
                                        InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).setId(mId);
                                        InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).setProcessAreaList(mProcessArealist);
                                        InspectionProcessUtil.mProcessCategorydataList.get(mTaskParentIndex).setProcessItemList(mAbnormallist);
                                    }
                                    // A new adapter and listener are built on every load, so
                                    // reloading replaces the old rows completely.
                                    if (!mIsInroom) {
                                        inRoomadapter = new InspectRoomDetailAdapter(R.layout.item_inspect_room_detail, mProcessArealist);
                                        if (InspectDetailList != null)
                                            InspectDetailList.setAdapter(inRoomadapter);
                                        inRoomadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                // Opens the area's room process list with the area
                                                // id, its items serialized to a JSON string, and
                                                // both the task index and the area position.
                                                String id = mProcessArealist.get(position).getId();
                                                String abnormallist = JSON.toJSONString(mProcessArealist.get(position).getProcessItemList());
                                                Intent intent = new Intent();
                                                intent.setClass(getActivity(), InspectionRoomProcessListActivity.class);
                                                intent.putExtra("id", id);

                                                InspectProcessEnity.ProcessAreaListBean.WyFloorBean wyFloor = mProcessArealist.get(position).getWyFloor();
                                                intent.putExtra("parentindex", mTaskParentIndex);
                                                intent.putExtra("processparentindex", position);
                                                intent.putExtra("abnormallist", abnormallist);

                                                InspectProcessEnity.ProcessAreaListBean.WyTierBean wyTier = mProcessArealist.get(position).getWyTier();
                                                // The label joins floor, tier and room names, using
                                                // an empty string for a missing tier or room. For
                                                // example, floor "B1", tier "2F" and no room give
                                                // "B12F".
                                                String floorName = wyTier != null ? mProcessArealist.get(position).getWyTier().getTierName() : "";
                                                String roomName = mProcessArealist.get(position).getWyRoom() != null ? mProcessArealist.get(position).getWyRoom().getRoomName() : "";
                                                if (wyFloor != null) {
                                                    intent.putExtra("floorName", wyFloor.getFloorName() + floorName + roomName);
                                                } else
                                                    intent.putExtra("floorName", floorName + roomName);
                                                startActivity(intent);
                                            }
                                        });
                                    } else {
                                        // This adapter also gets the task index, unlike the area
                                        // adapter.
                                        adapter = new InspectDetailAdapter(R.layout.item_inspect_detail, mAbnormallist, mTaskParentIndex);
                                        if (InspectDetailList != null)
                                            InspectDetailList.setAdapter(adapter);
                                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                // Read before the switch so each branch can pass the
                                                // clicked item's values; all branches send "inroom"
                                                // as false.
                                                String idAd = mAbnormallist.get(position).getId();
                                                String explain = mAbnormallist.get(position).getExplain();
                                                String imgUrl = mAbnormallist.get(position).getImgUrl();

                                                Intent intent = new Intent();
                                                switch (view.getId()) {
                                                    // 异常报告
                                                    case R.id.add_abnormal:
                                                        intent.setClass(getActivity(), InspectionAddExceActivity.class);
                                                        intent.putExtra("id", idAd);
                                                        intent.putExtra("parentindex", mTaskParentIndex);
                                                        intent.putExtra("processparentindex", position);
                                                        intent.putExtra("inroom", false);
                                                       startActivityForResult(intent, ADD_EXCE);
                                                        break;
                                                    // 查看异常报告
                                                    case R.id.lookup:
                                                        intent.setClass(getActivity(), InspectionExceListActivity.class);
                                                        intent.putExtra("id",idAd);
                                                        intent.putExtra("firtfromParent", true);
                                                        intent.putExtra("parentindex", mTaskParentIndex);
                                                        intent.putExtra("processparentindex", position);
                                                        intent.putExtra("inroom", false);
                                                        startActivity(intent);
                                                        break;
                                                    // 正常
                                                    case R.id.normal:
                                                        intent.setClass(getActivity(), InspectionAddExceActivity.class);
                                                        intent.putExtra("id", idAd);
                                                        intent.putExtra("parentindex", mTaskParentIndex);
                                                        intent.putExtra("processparentindex", position);
                                                        intent.putExtra("inroom", false);
                                                        intent.putExtra("resulttype", "1");
                                                        intent.putExtra("explain", explain);
                                                        intent.putExtra("img", imgUrl);
                                                        intent.putExtra("handledate", TimeUtil.getCurrentTime());
                                                        startActivity(intent);
                                                        break;
                                                    // Marks the item abnormal with result type "0" and
                                                    // the current time, without passing an explanation
                                                    // or image.
                                                    case R.id.abnormal:
                                                        intent.setClass(getActivity(), InspectionAddExceActivity.class);
                                                        intent.putExtra("id", idAd);
                                                        intent.putExtra("parentindex", mTaskParentIndex);
                                                        intent.putExtra("processparentindex", position);
                                                        intent.putExtra("inroom", false);
                                                        intent.putExtra("resulttype", "0");
                                                        intent.putExtra("handledate", TimeUtil.getCurrentTime());
                                                        startActivity(intent);
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        });
                                    }

                                } else {
                                    showToast("暂无巡检项");

                                }
                            } else if ("1".equals(resCode)) {
                                // resCode "1" leaves the current list and adapter unchanged and
                                // only prompts for login.
                                showLoginDialog(getActivity());
                            } else if ("2".equals(resCode)) {
                                showToast(resMsg);
                            }
                        }
                    }
                });
    }

}
