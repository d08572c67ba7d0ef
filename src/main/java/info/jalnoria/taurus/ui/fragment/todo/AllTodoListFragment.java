/*
 * Shows the signed-in user's to-do tasks fetched from a server and opens a matching detail screen
 * when a task is tapped. getInstance stores a type and an entry string in the arguments. initView
 * reads them, registers for refresh events, sets up the calendar icon and builds the list.
 * initData then fetches the list and installs the click and load-more listeners. getTodoList posts
 * the stored credentials and refills dataList in place while switching the LoadingLayout status.
 * getTodoDetail either opens a web page or maps the task type code to a detail endpoint and
 * screen; onDestroyView undoes the event registration and the view binding.
 */
package info.jalnoria.taurus.ui.fragment.todo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.repair.pupTodoDateAdapter;
import info.jalnoria.taurus.adapter.todo.AllTodoAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.check.CheckDetailEnity;
import info.jalnoria.taurus.entity.complain.ComplaintTodoEntity;
import info.jalnoria.taurus.entity.repair.AllTodoEntity;
import info.jalnoria.taurus.entity.repair.RepairCustomerTodoEntity;
import info.jalnoria.taurus.entity.repair.RepairCustomerVisitEntity;
import info.jalnoria.taurus.entity.repair.RepairTestEntity;
import info.jalnoria.taurus.entity.repair.RepairTodoEntity;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.ui.activity.complain.OperateComplaintStartActivity;
import info.jalnoria.taurus.ui.activity.quaility.OperateCheckDetilActivity;
import info.jalnoria.taurus.ui.activity.repair.CustomerRepairVisitActivity;
import info.jalnoria.taurus.ui.activity.repair.OperateRepairDetilActivity;
import info.jalnoria.taurus.ui.activity.repair.RepairOrderActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.ui.base.BaseWebViewActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllTodoListFragment extends BaseFragment {
	 	 /**
	 	  * Bundle key for the int type; the entry string uses the separate literal key "entry".
	 	  */
	 	 private final static String type_todo ="type_todo";
	 	 /**
	 	  * Read from the arguments in initView and defaults to 0; only the value 2 gets the blue
	 	  * calendar icon and its popup click handler.
	 	  */
	 	 private int TYPE;
		 private AllTodoListFragment fragment;
		 Unbinder unbinder;
		 @BindView(R.id.loadingLayout_todo)
		 LoadingLayout mLoadingLayout;
		 
		 private CustomPopWindow mCustomPopWindow;
		 @BindView(R.id.recyclerView_todo)
		 RecyclerView mRecyclerView;

		 private AllTodoAdapter mAdapter;
		 /**
		  * This same list instance is handed to the adapter, so it must be changed in place
		  * (clear, addAll) and followed by notifyDataSetChanged; assigning a new list would leave
		  * the adapter showing the old one.
		  */
		 private List<AllTodoEntity> dataList = new ArrayList<>(25);
		 private View pup_contentView;
		 /**
		  * Feeds the date popup; the calendar click opens the popup only when this holds at least
		  * one date.
		  */
		 private List<String> dateList;
		 private String entryType;

		 /**
		  * Factory that puts the type and entry into the arguments; initView reads them back.
		  */
		 public static AllTodoListFragment getInstance(int info, String entryType) {
			 AllTodoListFragment fragment = new AllTodoListFragment();
			 Bundle bundle = new Bundle(); 
			 bundle.putInt(type_todo, info);
			 bundle.putString("entry",entryType);
			 fragment.setArguments(bundle);
			 return fragment;
		 }

		 @Override
		 protected void initView() {
			 // The arguments must have been set as getInstance does, otherwise the bundle here is
			 // null.
			 Bundle bundle = getArguments();
			 TYPE = bundle.getInt(type_todo,0);
			 entryType = bundle.getString("entry");
			 // Paired with the unregister in onDestroyView so that refresh events reach only a
			 // fragment that still has a view.
			 EventBus.getDefault().register(this);
			 // Looked up in the host activity's layout, not the fragment's, and hidden whatever
			 // the type is.
			 ImageView imageView =  context.findViewById(R.id.done_calendar);
			 imageView.setVisibility(View.GONE);
			if(TYPE == 2) {
				imageView.setImageResource(R.mipmap.icon_calendar);
				 imageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(dateList!=null&&dateList.size()>0) {
								mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
								.setView(pup_contentView)
							    .size(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)// 显示大小
							    .enableBackgroundDark(false)	//弹出popWindow时，背景是否变暗
							    .setBgDarkAlpha(0.8f)// 控制亮度
							    .setAnimationStyle(R.style.CustomPopWindowStyleRight)  //设置动画
							    .create()
								.showAsDropDown(imageView,0,5);
							}
						    
						}
					});
			 }else {
				 imageView.setImageResource(R.mipmap.icon_calendar_grey); 
			 }

			 //主体列表
			 initRecyclerView();
		 }

		 private void initRecyclerView() {
			 mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
			 mRecyclerView.setHasFixedSize(true);
			 mRecyclerView.addItemDecoration(new DividerItemDecoration(context));
			 // The adapter shares dataList, so getTodoList only needs to change the list and
			 // notify.
			 mAdapter = new AllTodoAdapter(R.layout.item_todo_list, dataList);
			 mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
			 mRecyclerView.setAdapter(mAdapter);
		 }

		 @Override
		 protected void initData() {
			 getNetData();
			 // There is no paging; every load-more request simply ends the footer after 800 ms,
			 // because the whole list arrives in one response.
			 mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
				 @Override
				 public void onLoadMoreRequested() {
					 if (mRecyclerView != null) {
						 mRecyclerView.postDelayed(new Runnable() {
							 @Override
							 public void run() {
								 if (null != mAdapter) {
									 mAdapter.loadMoreEnd();
									 mAdapter.notifyDataSetChanged();
								 }
							 }
						 }, 800);
					 }
				 }
			 }, mRecyclerView);
			 mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
						// The position indexes dataList directly, which holds because no header is
						// added ahead of the rows.
						AllTodoEntity entity = dataList.get(position);
						getTodoDetail(entity.getBussinessId(),entity.getTaskType(),entity.getUrl());
				}
			});
		 }
		 
		 
		 private void getNetData() {
			// An empty date asks for the unfiltered list, the same call the refresh event makes.
			getTodoList("");
		}
	 
		 
		 
		 public void getTodoList(String date) {
			 // Every success or failure branch replaces this Loading state.
			 mLoadingLayout.setStatus(LoadingLayout.Loading);
			 // Credentials saved in SPUtils, defaulting to empty strings, go as form parameters on
			 // every request.
			 String username = SPUtils.getString("username","");
			 String accessKey = SPUtils.getString("accessKey","");
			 String url = Constants.all_todoTask;
			 // When offline no request is made and the layout shows No_Network instead.
			 if (RxNetUtils.isAvailable(context)) {
				 OkHttpUtils.post()
				 .url(url)
				 .addParams("username", username)
				 .addParams("accessKey", accessKey)
				 .build()
				 .readTimeOut(120000)
				 .connTimeOut(120000)
				 .writeTimeOut(120000)
				 .execute(new StringCallback() {
					 @Override
					 public void onError(Call call, Exception e, int id) {
						 LogUtils.e(e.getMessage());
						 // The null checks matter because the reply can arrive after unbind has
						 // set the bound views to null.
						 if(mLoadingLayout != null){
							 mLoadingLayout.setStatus(LoadingLayout.Empty);
						 }
						 hidePDialog();
					 }
					 @Override
					 public void onResponse(String response, int id) {
						 LogUtils.e(response);
						 hidePDialog();
						 // Old rows are cleared before parsing, so an error code or an empty reply
						 // leaves an empty list rather than stale rows.
						 if(dataList != null&&dataList.size()>0) {
							 dataList.clear();
							 mAdapter.notifyDataSetChanged();
						 }
						 if(!TextUtils.isEmpty(response) && isGoodJson(response)) {
							 JSONObject json = JSON.parseObject(response);
							 String resCode = json.getString("resCode");
							 String resMsg = json.getString("resMsg");
							 // A resCode of "0" means success; any other code shows resMsg as a
							 // toast and sets the Empty state.
							 if("0".equals(resCode)) {
								 String data = json.getString("obj");
								 // If "obj" is missing or empty, the status becomes Success with
								 // no rows. If it parses to an empty array such as "[]", the
								 // status becomes Empty.
								 if(!TextUtils.isEmpty(data)) {
									  List<AllTodoEntity> mDatas =JSON.parseArray(data, AllTodoEntity.class);
									  if(mDatas==null||mDatas.size()==0){//没有数据
										  if(mLoadingLayout != null){
											  mLoadingLayout.setStatus(LoadingLayout.Empty);
										  }
										  return;
										}
									  dataList.addAll(mDatas);
									  mAdapter.notifyDataSetChanged();
									  if(mLoadingLayout != null){
										  mLoadingLayout.setStatus(LoadingLayout.Success);
									  }
								 }
								else{
									  if(mLoadingLayout != null){
										  mLoadingLayout.setStatus(LoadingLayout.Success);
									  }
									}  
							  }else {
								  showToast(resMsg);
								  if(mLoadingLayout != null){
									  mLoadingLayout.setStatus(LoadingLayout.Empty);
								  }
							  }
						 }else if(mLoadingLayout != null){
							 mLoadingLayout.setStatus(LoadingLayout.Empty);
						 }
					 }
				 });
			} else {
				 if (mLoadingLayout != null) {
					 mLoadingLayout.setStatus(LoadingLayout.No_Network);
				 }
			}
		 }

		 /**
		  * If the entry has a url, it opens in the web view with Constants.imgbase prefixed.
		  * Otherwise taskType picks the detail endpoint and the name of the id parameter, the
		  * detail is posted for, and the reply is parsed into a type-specific entity and passed to
		  * an activity.
		  */
		 private void getTodoDetail(String bussinessId,String taskType,String url) {
			String url1 = "";
			// The default parameter name stays in use for TK003, TE002 and TE005, whose branches
			// set only the endpoint.
			String idType = "bussinessId";
			String username = SPUtils.getString("username","");
			String accessKey = SPUtils.getString("accessKey","");
			 if (!TextUtils.isEmpty(url)) {
				 Bundle bundle = new Bundle();	 
				 bundle.putString("url_remote", Constants.imgbase+url);
				 Intent intent = new Intent(getContext(), BaseWebViewActivity.class);
				 intent.putExtras(bundle);
				 startActivity(intent);
			 } else {
				 // Each code maps to an endpoint and an id name. For example, TK004 posts
				 // qualityId to inspectionQuality_getDetail. TE002 posts bussinessId to
				 // repair_getRepairBillById.
				 if (TextUtils.equals(taskType, "TK001")) {
					 url1 = Constants.customer_repair_getdetails;
					 idType = "repairId";
				 } else if (TextUtils.equals(taskType, "TK004")) {  //监理巡检整改单
					 url1 = Constants.inspectionQuality_getDetail;
					 idType = "qualityId";
				 } else if (TextUtils.equals(taskType, "TK002")) {  //投诉单
					 url1 = Constants.complain_get;
					 idType = "complaintId";
				 } else if (TextUtils.equals(taskType, "TK003")) {  //报修单
					 url1 = Constants.repair_getRepairBillById;
				 } else if (TextUtils.equals(taskType, "TE001")) {  //组长待派工
					 url1 = Constants.repair_leaderGetDetails;
					 idType = "repairId";
				 } else if (TextUtils.equals(taskType, "TE002")) {  //工程师待办
					 url1 = Constants.repair_getRepairBillById;
				 } else if (TextUtils.equals(taskType, "TE005")) {  //组长维修待办
					 url1 = Constants.repair_getRepairBillById;
				 }else if (TextUtils.equals(taskType, "TE003")) {  //维修完成待评价
					 url1 = Constants.customer_repair_getOrderDetails;
					 idType = "repairId";
				 }else if (TextUtils.equals(taskType, "TK005")) {  //监理维修整改单 待接单
					 url1 = Constants.inspectionQuality_engineering_getDetail;
					 idType = "qualityId";
				} 
				 // A task type not listed above leaves url1 empty, so the user gets a toast and no
				 // request is sent.
				 if(TextUtils.isEmpty(url1)||TextUtils.isEmpty(idType)) {
					 showToast("暂未查询到详情");
					 return;
				 }
				 // The progress dialog is hidden again in both callbacks, before any other work.
				 showPDialog();
				 OkHttpUtils.post()
				 .url(url1)
				 .addParams("username", username)
				 .addParams("accessKey", accessKey)
				 .addParams(idType, bussinessId)
				 .build()
				 .execute(new StringCallback() {
					 @Override
					 public void onError(Call call, Exception e, int id) {
						 hidePDialog();
						 LogUtils.e(e.getMessage());
						 showToast(e.getMessage());
					 }
					 @Override
					 public void onResponse(String response, int id) {
						 LogUtils.w(response);
						 hidePDialog();
						 // The reply can arrive after the user has left this screen.
						 if (!isAdded()) {
							 return;
						 }
						 if(!TextUtils.isEmpty(response) && isGoodJson(response)) {
							  JSONObject json = JSON.parseObject(response);
							  String resCode = json.getString("resCode");
							  String resMsg = json.getString("resMsg");
							  String obj = json.getString("obj");
							  if(TextUtils.equals(resCode, "0")) {

								 if(!TextUtils.isEmpty(obj)) {
									 // This branch is chosen by the same taskType captured from
									 // the tapped item. TK001 and TE001 both send the repair part
									 // under "entity" and the whole reply under "operateUsers";
									 // only TK001 adds "model".
									 if (TextUtils.equals(taskType, "TK001")) { 
										 RepairTestEntity entity = JSON.parseObject(obj, RepairTestEntity.class);
										 Bundle bundle = new Bundle();	  
										 bundle.putSerializable("entity", entity.getRepair());
										 bundle.putSerializable("operateUsers", entity);
										 Intent intent = new Intent();
										 intent.setClass(context, RepairOrderActivity.class);
										 intent.putExtra("model", entity.getModel());
										 intent.putExtra("taskType", taskType);
										 intent.putExtras(bundle);
										 startActivity(intent);
									 }else if (TextUtils.equals(taskType, "TK004")||TextUtils.equals(taskType, "TK005")) { 
										 CheckDetailEnity entity = JSON.parseObject(obj, CheckDetailEnity.class);
										 // The context field can be null here, so the hosting
										 // activity stands in. The isFinishing check skips the
										 // launch while that activity is closing.
										 if (context==null) {
											 context = AllTodoListFragment.this.getActivity();	
										 }
										 Bundle bundle = new Bundle();	 
										  bundle.putSerializable("entity", entity);	
										  if(TextUtils.equals("TK005", taskType)) {
											  // TK005 shares the check detail screen with TK004
											  // and differs only by this flag.
											  bundle.putString("temporaryFlag", "2");//暂存标记位
										  }
										 Intent intent = new Intent();
										 intent.setClass(context, OperateCheckDetilActivity.class);
										 intent.putExtras(bundle);
										 if(!context.isFinishing()) {
											 startActivity(intent);
										 }
									 }else if (TextUtils.equals(taskType, "TK002")) {  //投诉单
										 ComplaintTodoEntity mdata = JSON.parseObject(obj, ComplaintTodoEntity.class);
										 startActivity(mdata,OperateComplaintStartActivity.class);
									 }else if (TextUtils.equals(taskType, "TK003")) {  //报修单
										 RepairCustomerVisitEntity mdata = JSON.parseObject(obj, RepairCustomerVisitEntity.class);
										 startActivity(mdata,CustomerRepairVisitActivity.class);
									 }else if (TextUtils.equals(taskType, "TE002")){ //工程师待办
										 RepairTodoEntity mdata = JSON.parseObject(obj, RepairTodoEntity.class);
										 startActivity(mdata, OperateRepairDetilActivity.class);
									 }else if (TextUtils.equals(taskType, "TE005")){ //组长维修待办
										 RepairTodoEntity mdata = JSON.parseObject(obj, RepairTodoEntity.class);
										 // TE005 opens the same screen as TE002; the only
										 // difference is this leader flag set on the entity.
										 mdata.setIsLeader("1");
										 startActivity(mdata, OperateRepairDetilActivity.class);
									 }else if(TextUtils.equals(taskType,"TE001")){ //组长待派工
										 RepairTestEntity entity = JSON.parseObject(obj, RepairTestEntity.class);
										 Bundle bundle = new Bundle();	 
										 bundle.putSerializable("entity", entity.getRepair());	
										 bundle.putSerializable("operateUsers", entity);
										 Intent intent = new Intent();
										 intent.setClass(context, RepairOrderActivity.class);
										 intent.putExtra("taskType", taskType);
										 intent.putExtras(bundle);
										 startActivity(intent);
									 }else if(TextUtils.equals(taskType,"TE003")||TextUtils.equals(taskType,"TE004")){ //维修完成待评价
										 // TE003 and TE004 both carry a customer-facing repair
										 // entity to RepairOrderActivity, with no "operateUsers"
										 // extra.
										 RepairCustomerTodoEntity entity = JSON.parseObject(obj, RepairCustomerTodoEntity.class);
										 Bundle bundle = new Bundle();	 
										 bundle.putSerializable("entity", entity);	
										 Intent intent = new Intent();
										 intent.setClass(context, RepairOrderActivity.class);
										 intent.putExtra("taskType", taskType);
										 intent.putExtras(bundle);
										 startActivity(intent);
									 }
								 }
							  }else {
								  showToast(resMsg);
							  }
						 }
					 }
				 });
			 }
		 }
		 
		 
		 /**
		  * Puts one serializable entity under "entry-independent" key "entity" and starts the
		  * given activity. It falls back to getActivity when context is null and does nothing
		  * while that activity is finishing.
		  */
		 private void startActivity(Serializable entity,Class<?> calzz) {
			 if (context==null) {
				 context = AllTodoListFragment.this.getActivity();	
			 }	
			 Bundle bundle = new Bundle();	 
			  bundle.putSerializable("entity", entity);	
			 Intent intent = new Intent();
			 intent.setClass(context, calzz);
			 intent.putExtras(bundle);
			 if(!context.isFinishing()) {
				 startActivity(intent);
			 }
			 
		 }
		 
		 /**
		  * Delivered on the main thread, so the reload can change views directly; an event whose
		  * isRefresh is false is ignored.
		  */
		 @Subscribe(threadMode = ThreadMode.MAIN)
		 public void onEventRefresh(Event_Refresh_Todo event) {
			if (event.isRefresh()) {
				getTodoList("");
			}
		}
		 
		private void getAlreadydoList() {
		}  
		/**
		 * Inflates the popup content once into pup_contentView, which the calendar click then
		 * reuses for every popup it builds.
		 */
		private void initdropdownPopWindow() {
			 LayoutInflater inflater = context.getLayoutInflater();
			 pup_contentView = inflater.inflate(R.layout.pup_todocal_view, null);
			 handleListView(pup_contentView);
		  }
		
		private void handleListView(View contentView) {
			  // These locals shadow the fields of the same names; the popup list has its own view
			  // and adapter over dateList.
			  RecyclerView mRecyclerView = contentView.findViewById(R.id.recyclerView_pup_tododate);
			  mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
			  pupTodoDateAdapter mAdapter = new pupTodoDateAdapter(R.layout.item_pup_tododate_list, dateList);
			  mRecyclerView.setAdapter(mAdapter);
			  mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
						 // Tapping a date requests the list for that date, then closes the popup
						 // if one is open.
						 getTodoList(dateList.get(position));
						 if(mCustomPopWindow != null) {
							 mCustomPopWindow.dissmiss();
						 }
					}
				});
		  }
		
		 @Override
		 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			 View view = super.onCreateView(inflater, container, savedInstanceState);
			 // Binding fills mLoadingLayout and mRecyclerView from the returned view; the Unbinder
			 // is kept for onDestroyView.
			 unbinder  = ButterKnife.bind(this, view);
			 return view;
		 }

		 @Override
		 protected int getRootViewId() {
			 return  R.layout.fragment_todo_list;
		 }

		 @Override
		 protected void initListener() {

		 }

		@Override
		public void onDestroyView() {
			 super.onDestroyView();
			 // Unregistering must match the register call in initView. unbind nulls the bound
			 // views, which is why the list callbacks check mLoadingLayout for null.
			 EventBus.getDefault().unregister(this);
			 unbinder.unbind();
		}
	}
