/*
 * Shows one charge project's ledger: summary counts, the yearly receivable amount and rate, and a
 * paged list of per-room reports. requestServiceHook calls initProject, which fetches the user's
 * projects, stores the first in the shared project field, then calls postOWner to load that
 * project's ledger. A CodeListEntity event or a new sort choice from the dialog reloads the ledger
 * through postOWner. The server's report list is kept in listAll and moved into list, the
 * adapter's backing list, thirty entries at a time, after seachType decides its order.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.chargeproject.ProjectOwnerAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.ProcessTypes;
import info.jalnoria.taurus.entity.approve.pupApproveItem;
import info.jalnoria.taurus.entity.chargecode.CodeListEntity;
import info.jalnoria.taurus.entity.chargeproject.NewReport;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.widget.mydialog.ChoseApproveDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectDetailActivity extends SwipeBackBaseActivity implements ChoseApproveDialog.ClickListener{
	@BindView(R.id.include_head_title)
	TextView mTitle;
	@BindView(R.id.include_head_progress)
	TextView includeHeadProgress;
	@BindView(R.id.include_head_right)
	TextView includeHeadRight;
	@BindView(R.id.include_head_right_image)
	ImageView includeHeadRightImage;
	@BindView(R.id.include_head_goback)
	LinearLayout includeHeadGoback;
	@BindView(R.id.owner_detail_top_lefttv)
	TextView ownerDetailTopLefttv;
	@BindView(R.id.owner_project_name)
	TextView ownerProjectName;
	@BindView(R.id.project_detail_top_right_tv)
	TextView projectDetailTopRightTv;
	@BindView(R.id.owner_detail_top)
	RelativeLayout ownerDetailTop;
	@BindView(R.id.owner_detail_empty)
	RelativeLayout ownerDetailEmpty;
	@BindView(R.id.room_count)
	TextView roomCount;
	@BindView(R.id.ownqf_count)
	TextView ownqfCount;
	@BindView(R.id.sum_should_money)
	TextView sumShouldMoney;
	@BindView(R.id.year_rate)
	TextView yearRate;
	@BindView(R.id.ll_sort_view)
	LinearLayout llSortView;
	@BindView(R.id.owner_detail_tousu_rv)
	RecyclerView ownerDetailTousuRv;
	@BindView(R.id.owner_detail_ll)
	LinearLayout ownerDetailLl;
	@BindView(R.id.tv_more)
	TextView tvMore;

	/**
	 * Backing list given to the adapter in initRecyclerview; it is cleared and refilled in place,
	 * so the adapter keeps the same instance and notifyDataSetChanged is enough.
	 */
	private List<NewReport> list = new ArrayList<>();
	private ProjectOwnerAdapter projectOwnerAdapter;
	/**
	 * Reports from the last response not yet shown; each page moved into list is removed from
	 * here, so its size is what remains for the More button.
	 */
	private List<NewReport> listAll = new ArrayList<>();
	/**
	 * Project whose ledger is shown; null until initProject or onEventRefresh sets it, and its id
	 * is sent on every reload.
	 */
	private CodeListEntity project;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void initView() {
		// Registration lets onEventRefresh receive project choices posted on the default bus.
		EventBus.getDefault().register(this);
		mTitle.setText("项目台账");
		initRecyclerview();
	}

	@Override
	protected void setRootView() {
		setContentView(R.layout.activity_project_detail);
	}

	@Override
	protected void requestServiceHook() {
		initProject();
	}

	private void initRecyclerview() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		ownerDetailTousuRv.setLayoutManager(layoutManager);
		ownerDetailTousuRv.setHasFixedSize(true);
		projectOwnerAdapter = new ProjectOwnerAdapter(R.layout.adapter_project_owner_list, list);
		ownerDetailTousuRv.setAdapter(projectOwnerAdapter);
	}

	/**
	 * Posts the stored credentials, uid and projectId to the ledger endpoint. On resCode "200" it
	 * fills the summary views, sorts the reports by seachType and shows the first page; any other
	 * code shows the empty view and the server message. Without a network only a toast appears and
	 * no progress dialog is shown.
	 */
	private void postOWner( String projectId){
		String username = SPUtils.getString("username", "");
		String accessKey = SPUtils.getString("accessKey", "");
		String uid = SPUtils.getString("userId","");
		if (RxNetUtils.isAvailable(mContext)) {
			showPDialog();
			LogUtils.e("username:"+username);
			LogUtils.e("projectId:"+projectId);
			LogUtils.e("uid:"+uid);
			OkHttpUtils.post().url(Constants.get_led_gerList)
					.addParams("username",username)
					.addParams("accessKey",accessKey)
					.addParams("projectId",projectId)
					.addParams("uid", uid)
					.build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					LogUtils.e(e.getMessage());
					showToast(e.getMessage());
					hidePDialog();
				}

				@Override
				public void onResponse(String response, int id) {
					LogUtils.w("====2213>"+response);
					// A blank or malformed body only hides the progress dialog; the views keep
					// their previous content.
					if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
						// View updates are posted to the main thread, and the dialog is hidden
						// inside the runnable so it stays up until the views are filled.
						runOnUiThread(()->{
							if(project != null && project.getName() != null && ownerProjectName != null ){
								ownerProjectName.setText(project.getName());
							}
							JSONObject jsonObject = JSON.parseObject(response);
							String resCode = jsonObject.getString("resCode");
							String msg = jsonObject.getString("resMsg");
							if ("200".equals(resCode)) {
								ownerDetailLl.setVisibility(View.VISIBLE);
								ownerDetailEmpty.setVisibility(View.GONE);
								if(project != null && project.getName() != null ){
									ownerProjectName.setText(project.getName());
								}
								NewReport report = jsonObject.getObject("obj",NewReport.class);
								roomCount.setText(report.getRoomCount() + "户");
								ownqfCount.setText(report.getOwnCount()+"户");
								// Clears a listener left by an earlier load, so an amount at or
								// below the threshold no longer opens the full-value toast.
								sumShouldMoney.setOnClickListener(null);
								if(report.getSumShouldYear() != null){
									Double alNum = report.getSumShouldYear();
									sumShouldMoney.setText( "￥"+String.format("%.2f", alNum));
									// large amounts are shown in units of ten thousand; tap shows the full value
									if(alNum >100000){
										// For example 123456.78 / 10000 = 12.345678, shown as
										// "12.35万元", while a tap shows "123456.78元"; amounts up to
										// 100000 keep the "￥" two-decimal form.
										Double backnum = report.getSumShouldYear() / 10000;
										sumShouldMoney.setText( String.format("%.2f", backnum)+"万元");
										sumShouldMoney.setOnClickListener(v -> {
											showToast("全年应收:" +   String.format("%.2f",report.getSumShouldYear() )   +"元" );
										});
									}
								}else{
									sumShouldMoney.setText( "");
								}
								yearRate.setText( report.getYearRate());
								// listAll now refers to this response's list, replacing the
								// previous one; seachType "1" leaves the server's order unchanged.
								listAll = report.getList();

								if("2".equals(seachType) ){
									// Sorts by owed yearly sum, largest first, treating null as 0;
									// for example 50, null, 120 becomes 120, 50, null.
									Collections.sort(listAll, (o1, o2) -> {
										Double yearA = o1.getSumOwnYear() == null?0:o1.getSumOwnYear();
										Double yearB = o2.getSumOwnYear() == null?0:o2.getSumOwnYear();
										if (yearA.doubleValue() == yearB.doubleValue() ){
											return 0;
										}
										return yearB.compareTo( yearA);
									});
								}else if("3".equals(seachType) ){
									// Sorts by rate, smallest first: null counts as "0%", the
									// percent sign is removed and the rest parsed as a double, so
									// "12.5%" compares as 12.5; text that is not numeric after
									// removal throws NumberFormatException.
									Collections.sort(listAll, (o1, o2) -> {
										String yearA = o1.getYearRate();
										String yearB = o2.getYearRate();
										if(yearB == null) yearB = "0%";
										if(yearA == null)  yearA = "0%";

										String yearAs = yearA.replace("%","");
										String yearBs = yearB.replace("%","");

										Double yearADouble = Double.valueOf(yearAs);
										Double yearBDouble = Double.valueOf(yearBs);
										if (yearADouble.doubleValue() == yearBDouble.doubleValue() ){
											return 0;
										}
										return yearADouble.compareTo( yearBDouble);
									});
								}

								// show the first page of 30 entries, the rest stays in listAll
								list.clear();
								// Entries are moved, not copied, so list and listAll together hold
								// the whole response; with 75 reports, 30 are shown and 45 stay
								// for the More button.
								if (listAll != null) {
									ListIterator<NewReport> iterator = listAll.listIterator();
									int index =0;
									while(iterator.hasNext()){
										list.add(iterator.next());
										iterator.remove();
										index = index+1;
										if (index == 30){
											break;
										}
									}
								}
								projectOwnerAdapter.notifyDataSetChanged();
								// More stays visible only while unshown entries remain.
								if(listAll != null && listAll.size()>0){
									tvMore.setVisibility( View.VISIBLE);
								}else{
									tvMore.setVisibility( View.GONE);
								}
							}else{
								ownerDetailLl.setVisibility(View.GONE);
								ownerDetailEmpty.setVisibility(View.VISIBLE);
								showToast(msg);
							}
							hidePDialog();
						});
					} else {
						hidePDialog();
					}
				}
			});
		}else{
			showToast("请检查网络设置");
		}
	}
	/**
	 * Fetches the user's charge projects with a GET, takes the first as the current project and
	 * calls postOWner with its id. An empty "obj" does nothing, an empty array shows the server
	 * message, and no progress dialog is shown.
	 */
	private void initProject(){
		String username = SPUtils.getString("username","");
		String accessKey = SPUtils.getString("accessKey","");
		if (RxNetUtils.isAvailable(mContext)) {
			OkHttpUtils.get()
					.url(Constants.get_project_charge)
					.addParams("username", username)
					.addParams("accessKey", accessKey)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e, int id) {
							LogUtils.e(e.getMessage());
							showToast(e.getMessage());
						}
						@Override
						public void onResponse(String response, int id) {
							LogUtils.w(response);
							runOnUiThread(() -> {
								// Empty or malformed responses are dropped without any message.
								if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {
									return;
								}
								JSONObject jsonObject = JSON.parseObject(response);
								String resCode = jsonObject.getString("resCode");
								String msg = jsonObject.getString("resMsg");
								if ("200".equals(resCode)) {
									String obj = jsonObject.getString("obj");
									if (!TextUtils.isEmpty(obj)) {
										List<CodeListEntity> listCE = JSON.parseArray(obj, CodeListEntity.class);
										if (null != listCE && listCE.size() > 0) {
											project = listCE.get(0);
											postOWner(project.getId());
										} else {
											showToast(msg);
										}
									}
								} else {
									showToast(msg);
								}
							});
						}
					});
		}else{
			showToast("请检查网络设置");
		}
	}
	@Override
	protected void initData() {
		// Sort options for the dialog; type "1" starts enabled to match seachType's initial "1".
		pupList.add( new pupApproveItem("根据房间号","1",true));
		pupList.add( new pupApproveItem("根据欠费金额","2",false));
		pupList.add( new pupApproveItem("根据收缴率","3",false));


		// Initial selection passed to the dialog together with pupList.
		resultDatas.add(new ProcessTypes("1","根据房间号"));
	}

	@Override
	protected void initListen() {
		// Opens the project chooser, passing the current project's id only when one is loaded.
		projectDetailTopRightTv.setOnClickListener(v -> {
			Intent projectDetailIntent = new Intent(this, ChoseProjectActivity.class);
			if(null != project) {
				projectDetailIntent.putExtra("projectId",project.getId());
			}
			startActivity(projectDetailIntent);
		});
		tvMore.setOnClickListener(v -> {
			// Moves up to 30 more entries from listAll into list, only after a first page is
			// shown; with 45 left, the first tap adds 30 and keeps More visible, the second adds
			// 15 and hides it.
			if (listAll != null && list.size() > 0) {
				ListIterator<NewReport> iterator = listAll.listIterator();
				int index =0;
				while(iterator.hasNext()){
					list.add(iterator.next());
					iterator.remove();
					index = index+1;
					if (index == 30){
						break;
					}
				}
				projectOwnerAdapter.notifyDataSetChanged();
				// Scrolls to the last added row; any exception thrown while scrolling is ignored.
				try{
					ownerDetailTousuRv.smoothScrollToPosition(  list.size()-1);
				}catch(Exception e){

				}
				if(listAll.size()>0){
					tvMore.setVisibility( View.VISIBLE);
				}else{
					tvMore.setVisibility( View.GONE);
				}
			}

		});

		projectOwnerAdapter.setOnItemClickListener((adapter, view, position) -> {
			// position indexes list, the entries shown, which is the adapter's data.
			NewReport report = list.get( position);
			Intent intent = new Intent(this,ProjectOwnerDetailActivity.class);
			intent.putExtra("roomReport",report);
			startActivity(intent);
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventRefresh(CodeListEntity entity){
		if(entity != null){
			project = entity;
			postOWner(project.getId());
		}
	}

	@OnClick({R.id.include_head_goback, R.id.sort_ll})
	public void onClick(View view) {
		// When antiShakeUtil.check returns true for this view id the click is dropped.
		if (Constants.antiShakeUtil.check(view.getId())){
			return;
		}
		switch(view.getId()) {
			case R.id.include_head_goback: //返回
				backOutAnimation();
				finish();
				break;
			case R.id.sort_ll:
				// A dialog still referenced is dismissed before a new one replaces it, so at most
				// one is shown.
				if( choseApproveDialog != null){
					choseApproveDialog.dismiss();
				}
				choseApproveDialog = new ChoseApproveDialog(this);
				choseApproveDialog.setData(pupList,resultDatas,1);
				choseApproveDialog.setClickListener(this);
				choseApproveDialog.show();
				break;
		}
	}
	private ChoseApproveDialog choseApproveDialog;
	private ArrayList<pupApproveItem> pupList = new ArrayList<>();
	private List<ProcessTypes> resultDatas = new ArrayList<>();
	//1 房间号
	//2 欠费金额
	//3 收缴率
	private String seachType = "1";
	@Override
	public void onClick(ArrayList<pupApproveItem> data1, ArrayList<pupApproveItem> data2) {
		String type = "";
		for (int i =0;i<data1.size();i++){
			if( data1.get( i).isEnabled()){
				type = data1.get( i).getType();
			}
		}
		seachType = type;
		if(null != project) {
			postOWner(project.getId());
		}
		if(choseApproveDialog != null) {
			choseApproveDialog.dismiss();
		}

	}
}
