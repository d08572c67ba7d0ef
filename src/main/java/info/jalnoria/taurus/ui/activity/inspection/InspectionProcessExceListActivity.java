/*
 * Shows a list of inspection-process exceptions fetched from the server and opens a tapped one in
 * InspectionExceDetilActivity. initView reads the intent extras, sets up the RecyclerView over
 * mProcessExcelist and registers with EventBus. findExceListByItemId, called from initData and on
 * refresh events, posts the stored credentials and refills that same list in place before
 * notifying the adapter. The response handler uses mAdapter, which only initView creates. The
 * header right action opens InspectionAddExceActivity with the stored indices, but initView hides
 * it.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.customservice.ProcessExcelistAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessExce;
import info.jalnoria.taurus.event.Event_Refresh_ExecExHanded;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InspectionProcessExceListActivity extends BaseActivity {

	@Override
	protected void setRootView() {
		setContentView(R.layout.activity_inspection_exce_list);
		
	}
	
	@BindView(R.id.ll_select_group)
	LinearLayout llSelectGroup;
	@BindView(R.id.include_head_title)
	TextView includeHeadTitle;
	@BindView(R.id.include_head_progress)
	TextView includeHeadProgress;
	@BindView(R.id.include_head_right)
	TextView includeHeadRight;
	@BindView(R.id.include_head_goback)
	LinearLayout includeHeadGoback;
	@BindView(R.id.recyclerView_exce)
	RecyclerView mRecyclerViewExce;
	
	private int mEntryIndex = 0; //进入该页面的入口类型

	private ArrayList<InspectionProcessExce> mProcessExcelist= new ArrayList<>();
	private ProcessExcelistAdapter mAdapter;
	private String mId;
	private final int MODIFY_EXCE = 1001;
	private final int CONFIRM_EXCE = 1002;
	private int mTaskParentIndex;  //主任务
	private int mProcessParentIndex; //工序 父类位置
	private int mProcessAreaIndex; //工序 区域 位置
	private boolean mFirtEntry = false; //判断上个页面是否为工单列表
	private boolean mIsFromReport = false; //区分 报表和 巡检
	private int inspectionType = 0; //0--->巡检   6---->维修
	
	/**
	 * Static, so the value is shared by all instances; each initView overwrites it from the
	 * "inroom" extra, and onClick forwards it.
	 */
	private static boolean mIsInRoom = false;//巡检时判断是否在房间列表
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ButterKnife fills the @BindView fields and wires the @OnClick methods through
		// InspectionProcessExceListActivity_ViewBinding.
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		findExceListByItemId();
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventRefresh(Event_Refresh_ExecExHanded exechanded) {
		// Events whose isRefresh is false are ignored. Delivery on the main thread keeps list and
		// adapter updates on the UI thread.
		if(exechanded.isRefresh()) { //处理完毕得刷新一遍
			findExceListByItemId();
		}
	}
	
	@Override
	public void onDestroy() {
		//反注册
		EventBus.getDefault().unregister(this);
		// Pairs with the register call in initView; without it EventBus would keep the destroyed
		// activity and still deliver refresh events to it.
		super.onDestroy();
	}
	/**
	 * 查询表单数据
	 */
	private void findExceListByItemId() {
		// Missing credentials fall back to empty strings and are still sent as form parameters.
		String username = SPUtils.getString("username", "");
		String accessKey = SPUtils.getString("accessKey", "");
		String url = Constants.customerService_inspection_process_getExceList;
		// Type 6 selects the maintenance endpoint; every other type, including the default 0, uses
		// the customer-service one.
		if(inspectionType==6) {
			url = Constants.maintenance_inspection_process_getExceList;
		}
		// Without a network nothing is requested, no dialog appears, and the list keeps its
		// current contents.
		if (RxNetUtils.isAvailable(this)) {
			showPDialog();
			OkHttpUtils.post()
					.url(url)
					.addParams("username", username)
					.addParams("accessKey", accessKey)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e, int id) {
							// On failure the progress dialog is hidden and the exception message
							// is both logged and shown as a toast.
							LogUtils.e(e.getMessage());
							hidePDialog();
							showToast(e.getMessage());
						}

						@Override
						public void onResponse(String response, int id) {
							LogUtils.w(response);
							hidePDialog();
							// A response that is empty or rejected by isGoodJson is dropped
							// silently after the dialog closes.
							if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
								JSONObject jsonObject = JSON.parseObject(response);
								String rescode = jsonObject.getString("resCode");
								String resmsg = jsonObject.getString("resMsg");
								if ("0".equals(rescode)) {
									if(mProcessExcelist!=null || mProcessExcelist.size()>0) {
										mProcessExcelist.clear();
									}
									// With resCode "0" the list has already been cleared, so an
									// absent or empty obj leaves an empty list on screen after the
									// notify below.
									String obj_response = jsonObject.getString("obj");
									if (!TextUtils.isEmpty(obj_response)) {
										List<InspectionProcessExce> processtemps = JSON.parseArray(obj_response, InspectionProcessExce.class);
										mProcessExcelist.addAll(processtemps);
									}
									mAdapter.notifyDataSetChanged();
								} else if ("1".equals(rescode)) {
									// resCode "1" opens the login dialog, "2" shows resMsg, and
									// any other code leaves the list untouched.
									showLoginDialog(InspectionProcessExceListActivity.this);
								} else if ("2".equals(rescode)) {
									showToast(resmsg);
								}
							}
						}
					});
		}
	}
	@Override
	protected void initView() {

		//注册Evntbus
		EventBus.getDefault().register(this);
		// Absent extras default to 0 or false, so a plain start behaves as an inspection entry
		// (type 0) that does not come from a report.
		inspectionType = getIntent().getIntExtra("type",0);
		mId = getIntent().getStringExtra("id");
		mIsFromReport = getIntent().getBooleanExtra("isFromReport",false);
		mFirtEntry = getIntent().getBooleanExtra("firtfromParent",false);
		mTaskParentIndex = getIntent().getIntExtra("parentindex",0);
		mProcessParentIndex = getIntent().getIntExtra("processparentindex",0);
		mProcessAreaIndex = getIntent().getIntExtra("areaindex",0);
		mIsInRoom = getIntent().getBooleanExtra("inroom",false);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setSmoothScrollbarEnabled(true);
		layoutManager.setAutoMeasureEnabled(true);
		mRecyclerViewExce.setLayoutManager(layoutManager);
		mRecyclerViewExce.addItemDecoration(new DividerItemDecoration(this));
		// Declares that adapter changes never alter the RecyclerView's own size.
		mRecyclerViewExce.setHasFixedSize(true);

		// mProcessExcelist is handed to the adapter here and is later refilled with clear and
		// addAll rather than replaced; notifyDataSetChanged then redraws it.
		mAdapter = new ProcessExcelistAdapter(R.layout.item_inspect_processexce,mProcessExcelist,mIsFromReport);
		mRecyclerViewExce.setAdapter(mAdapter);
		
		// Hidden, so the add-exception branch in onClick cannot be reached by tapping the header.
		includeHeadRight.setVisibility(View.GONE);
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (mProcessExcelist != null) {
					Intent intent = new Intent();
					// position indexes mProcessExcelist directly, the same list given to the
					// adapter.
					InspectionProcessExce processExce = mProcessExcelist.get(position);
					intent.setClass(InspectionProcessExceListActivity.this, InspectionExceDetilActivity.class);
					intent.putExtra("id", processExce.getId());
					startActivity(intent);
				}
			}
		});
	}
	
	/**
	 * Listeners are attached in initView instead.
	 */
	@Override
	protected void initListen() {
		
	}
	
	
	@OnClick({R.id.include_head_right})
	void onClick(View view) {
		switch (view.getId()) {
		case R.id.include_head_right:
			// Opens the add screen and finishes this one, so going back from it does not return to
			// this list.
			Intent intent = new Intent();
			intent.setClass(this, InspectionAddExceActivity.class);
			intent.putExtra("id", mId); //巡检明细项的id
			intent.putExtra("execcode","0"); //0---》新增异常  1--》暂不处理
			intent.putExtra("parentindex", mTaskParentIndex);
			intent.putExtra("processparentindex", mProcessParentIndex);
			intent.putExtra("inroom", mIsInRoom);
			startActivity(intent);
			finish();
			break;
		}
	}

	/**
	 * 返回事件的处理
	 */
	@OnClick(R.id.include_head_goback)
	public void backGo() {
		// finish comes first, then backOutAnimation applies the exit transition.
		finish();
		backOutAnimation();
	}
}
