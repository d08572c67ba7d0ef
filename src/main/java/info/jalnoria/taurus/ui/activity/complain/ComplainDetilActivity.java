/*
 * Shows the details of one complaint or suggestion, taken from the launching Intent's extras and
 * an optional serialized ComplainEnity, and adds a status-flow list fetched from the server.
 * initData reads the extras into fields, fillData copies them into the bound views and image
 * grids, and getFlowItems replaces the flow list when the server answers. A bound MusicPlayService
 * plays an attached voice recording: a delayed Handler message waits for the binding, then
 * prepares playback and shows the duration. Taps on the header and on the recording view go
 * through one click handler, which can also post an SMS reminder request after the user confirms.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.complain.ComplaintStatusAdapter;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.complain.ComplainEnity;
import info.jalnoria.taurus.entity.complain.ComplainFlowItem;
import info.jalnoria.taurus.service.MusicPlayService;
import info.jalnoria.taurus.service.OnNetworkMusicPreparedListener;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.mydialog.MyDialog;
import info.jalnoria.taurus.widget.scrollview.MyScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ComplainDetilActivity extends SwipeBackBaseActivity {

	@BindView(R.id.include_head_goback)
	LinearLayout     includeHeadGoback;
	@BindView(R.id.include_head_title)
	TextView          mTitle;
	@BindView(R.id.include_head_progress)
	TextView          includeHeadProgress;
	@BindView(R.id.include_head_right)
	TextView          includeHeadRight;


	@BindView(R.id.complain_company_name)
	TextView complainCompanyName;
	@BindView(R.id.complain_office_name)
	TextView complainOfficeName;
	@BindView(R.id.complain_record_type)
	TextView complainRecordType;
	@BindView(R.id.complain_record_class)
	TextView complainRecordClass;
	@BindView(R.id.complain_record_status)
	TextView complainRecordStatus;
	@BindView(R.id.complain_record_content)
	TextView complainRecordContent;
	@BindView(R.id.complain_record_remarks)
	TextView complainRecordRemarks;
	@BindView(R.id.complain_user_name)
	TextView complainUserName;
	@BindView(R.id.complain_recep_date)
	TextView receptionDate;
	@BindView(R.id.receptionName)
	TextView receptionName;
	@BindView(R.id.complain_user_phone)
	TextView complainUserPhone;
	@BindView(R.id.item_repair_linearLayout)
	LinearLayout    itemRepairLinearLayout;

	@BindView(R.id.item_create_date)
	TextView    itemCreateDate;
	@BindView(R.id.item_status)
	TextView    itemStatus;
	@BindView(R.id.record_play_detail)
	FrameLayout myRecord;
	@BindView(R.id.record_unread_detail)
	View myRecordUnread;
	@BindView(R.id.record_time_detail)
	TextView myRecordTime;
	@BindView(R.id.lv_status_complaint)
	RecyclerView mRecyclerView;
	@BindView(R.id.myScrollView)
	MyScrollView myScrollView;

	/**
	 * Only 0, 5, 6 and 99 get their own labels in fillData; every other value is shown as in
	 * progress in green. It is also handed to the flow adapter.
	 */
	private int status = 0;//工单的状态
	/**
	 * "0" marks a complaint; any other value, null included, is treated as a suggestion.
	 */
	private String type = "";
	private String companyName = "";
	private String projectName = "";
	private String id  = "";
	private String userName  = "";
	private String receptName  = "";
	private String positionName  = "";
	private String userPhone  = "";
	private String complaintClass = "";
	private String remarks = "";
	private String receptDate = "";
	private String content = "";
	private String complaintWay = "";
	private String createDate = "";
	/**
	 * Never null after initIntent, because an empty ComplainEnity is created when the Intent has
	 * no "bean" extra.
	 */
	private ComplainEnity bean;

	/**
	 * 投诉建议状态adapter
	 */
	private ComplaintStatusAdapter complaintStatusAdapter;
	private ArrayList<ComplainFlowItem> mComplainFlowItems = new ArrayList<>();

	/**
	 * Looked up with findViewById in initView rather than bound, so it is null until initView has
	 * run.
	 */
	private RecyclerView recyclerViewComplain;
	private RecyclerView recyclerViewComplainSuccess;


	/**
	 * Starting the service as well as binding it lets it keep running on its own after this
	 * activity unbinds; BIND_AUTO_CREATE creates it if it is not yet running.
	 */
	private void initService() {
		Intent intent = new Intent(ComplainDetilActivity.this, MusicPlayService.class);
		startService(intent);
		bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);    //启动播放服务
	}

	/**
	 * Stays null until onServiceConnected runs, which is why the Handler and the click handler
	 * both check it first.
	 */
	private MusicPlayService.MyMusicPlayBinder musicController;
	/**
	 * Empty means there is no voice file, and a tap on the recording view then only stops
	 * playback.
	 */
	private String playpath = "";
	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
			musicController = (MusicPlayService.MyMusicPlayBinder) iBinder;
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {

		}
	};


	@Override
	protected void initView() {
		initService();
		mTitle.setText("详细");

		recyclerViewComplain = findViewById(R.id.recyclerView_complain);
		recyclerViewComplainSuccess = findViewById(R.id.recyclerView_complain_success);
	}

	@Override
	protected void setRootView() {
		setContentView(R.layout.activity_complain_detil);
	}


	@Override
	protected void initData() {
		initIntent();
		fillData();
		getFlowItems();
	}

	/**
	 * Any missing string extra leaves its field null, which later shows as the text "null" where
	 * it is concatenated, for example "null/" in the company line.
	 */
	private void initIntent() {
		Intent intent = this.getIntent();
		id = intent.getStringExtra("id");
		type = intent.getStringExtra("type");
		projectName = intent.getStringExtra("projectName");
		companyName = intent.getStringExtra("companyName");
		userName = intent.getStringExtra("userName");
		receptName = intent.getStringExtra("receptName");
		userPhone = intent.getStringExtra("userPhone");
		createDate = intent.getStringExtra("createDate");
		receptDate = intent.getStringExtra("receptionDate");
		positionName = intent.getStringExtra("positionName");
		complaintClass = intent.getStringExtra("complaintClass");
		content = intent.getStringExtra("content");
		remarks = intent.getStringExtra("remarks");
		status = intent.getIntExtra("status", 0);
		this.complaintWay = intent.getStringExtra("complaintWay");

		bean = intent.hasExtra("bean") ? (ComplainEnity) intent.getSerializableExtra("bean") : new ComplainEnity();
		// With a voice file, the path is built from Constants.imgbase plus the file and passed
		// through the app's proxy, and message 1 is queued to start playback once the service is
		// bound.
		if (!TextUtils.isEmpty(bean.getVoiceFile())) {
			playpath = MyApp.getInstance().getProxy(this).getProxyUrl(Constants.imgbase + bean.getVoiceFile());
			mHandler.sendEmptyMessageDelayed(1, 500);

		} else {
			// The null check covers a call before the views have been bound.
			if (myRecord != null) {
				myRecord.setVisibility(View.GONE);
			}
		}
	}


	private void fillData() {
		// Example: status 99 with getOverType() equal to 0 shows the completed label in green,
		// while any other overType shows it in red.
		if (status == 0) {
			complainRecordStatus.setText("待处理");
			complainRecordStatus.setTextColor(getResources().getColor(R.color.text_color_red));
		} else if (status == 5) {
			complainRecordStatus.setText("待确认");
			complainRecordStatus.setTextColor(getResources().getColor(R.color.text_color_red));
		} else if (status == 6) {
			complainRecordStatus.setText("待评价");
			complainRecordStatus.setTextColor(getResources().getColor(R.color.text_color_red));
		} else if (status == 99) {
			complainRecordStatus.setText("已完成");
			if (bean.getOverType() == 0) {
				complainRecordStatus.setTextColor(getResources().getColor(R.color.text_color_green));
			} else {
				complainRecordStatus.setTextColor(getResources().getColor(R.color.text_color_red));
			}
		} else {
			complainRecordStatus.setText("处理中");
			complainRecordStatus.setTextColor(getResources().getColor(R.color.text_color_green));
		}
		// This must run before the user-name line below, because that line reuses the label set
		// here.
		if ("0".equals(type)) {
			complainRecordType.setText("投诉");
		} else {
			complainRecordType.setText("建议");
		}
		complainRecordContent.setText(content);

		itemCreateDate.setText(createDate);
		complainCompanyName.setText(companyName + "/" + projectName);
		complainOfficeName.setText(projectName);
		complainRecordRemarks.setText(remarks);
		// The reply line is only written when remarks is not null; an empty string still writes
		// it.
		if (remarks != null) {
			receptionName.setText("回复人:" + receptName + "(" + positionName + ")");
			receptionDate.setText(receptDate);
		}
		// Example: type "0" and user name Li give the complaint label followed by "人:Li".
		complainUserName.setText(complainRecordType.getText().toString() + "人:" + userName);

		complainUserPhone.setText("电话:" + userPhone);
		complainRecordClass.setText(complaintClass);

		// These URLs are used as given, while the completion images below are built from bare file
		// names.
		List<String> imageUrlList = bean.getImageUrlList();
		if (imageUrlList != null && imageUrlList.size() > 0) {
			MyAdapter myAdapter = new MyAdapter(imageUrlList, mContext);
			recyclerViewComplain.setVisibility(View.VISIBLE);
			GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
			recyclerViewComplain.setLayoutManager(gridLayoutManager);
			recyclerViewComplain.setItemViewCacheSize(3);
			recyclerViewComplain.setHasFixedSize(true);
			recyclerViewComplain.setAdapter(myAdapter);
		} else {
			recyclerViewComplain.setAdapter(null);
			recyclerViewComplain.setVisibility(View.GONE);
		}

		// Completion images arrive as one string separated by semicolons; for example
		// "a.jpg;b.jpg" becomes two URLs, each Constants.imgbase + "/upload/images/" + the name.
		if (bean.getSuccessImages() != null && !bean.getSuccessImages().equals("")) {
			String[] split = bean.getSuccessImages().split(";");
			List<String> uils = new ArrayList<>();
			for (String url : split) {
				uils.add(Constants.imgbase + "/upload/images/" + url);
			}

			if (uils.size() > 0) {
				MyAdapter myAdapter = new MyAdapter(uils, mContext);
				recyclerViewComplainSuccess.setVisibility(View.VISIBLE);
				GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
				recyclerViewComplainSuccess.setLayoutManager(gridLayoutManager);
				recyclerViewComplainSuccess.setItemViewCacheSize(3);
				recyclerViewComplainSuccess.setHasFixedSize(true);
				recyclerViewComplainSuccess.setAdapter(myAdapter);
			} else {
				recyclerViewComplainSuccess.setAdapter(null);
				recyclerViewComplainSuccess.setVisibility(View.GONE);
			}
		} else {
			recyclerViewComplainSuccess.setVisibility(View.GONE);
		}

		// Builds the flow list adapter around the current, usually still empty, mComplainFlowItems
		// so the list exists before the network reply.
		initRcyclerView();
	}
	private void initSuccessRcyclerView() {

	}

	/**
	 * Shared by both image grids; the Context it gets must be an Activity, because a tap casts it
	 * to one.
	 */
	private static class MyAdapter extends RecyclerView.Adapter<MyAdapter.GridViewHolder> {

		private List<String> imgLists;
		private Context      context;

		public MyAdapter(List<String> imgLists, Context context) {
			this.imgLists = imgLists;
			this.context = context;
		}

		@Override
		public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(context).inflate(R.layout.item_image_complain, parent, false);

			return new GridViewHolder(view);
		}

		@Override
		public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
			// Each cell loads its URL as a square image through GlideLoadUtils.
			String url = imgLists.get(position);

			GlideLoadUtils.getInstance().loadImgSquare(context, url, holder.imageview);
			holder.imageview.setOnClickListener(new PerfectClickListener() {
				@Override
				protected void onNoDoubleClick(View v) {
					// The cached drawing of the tapped image becomes the thumbnail for the
					// scale-up animation, which starts from the view's top-left corner.
					holder.imageview.setDrawingCacheEnabled(true);
					Bitmap bitmap = holder.imageview.getDrawingCache();
					ActivityOptionsCompatICS optionsCompatICS = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(holder.imageview, bitmap, 0, 0);
					// getAdapterPosition is read at tap time rather than using the bound position,
					// so the viewer opens at the item's current index within the whole list.
					Intent intent = ShowOriginPicActivity.getPageIntent((Activity) context, (ArrayList<String>) imgLists, holder.getAdapterPosition(), "");
					ActivityCompatICS.startActivity((Activity)context, intent,optionsCompatICS.toBundle());
				}
			});
		}


		@Override
		public int getItemCount() {
			// A null list yields an empty grid instead of an exception.
			if (imgLists == null) return 0;
			return imgLists.size();
		}

		public class GridViewHolder extends RecyclerView.ViewHolder {
			private ImageView imageview;

			public GridViewHolder(@NonNull View itemView) {
				super(itemView);
				imageview = itemView.findViewById(R.id.imageView);
			}
		}
	}

	/**
	 * Called once from fillData and again after every successful flow fetch, each time making a
	 * new adapter around whatever list mComplainFlowItems refers to then.
	 */
	private void initRcyclerView() {
		complaintStatusAdapter = new ComplaintStatusAdapter(R.layout.item_complaint_status, mComplainFlowItems);

		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setHasFixedSize(true);
		//设置加载的动画
		complaintStatusAdapter.openLoadAnimation(3);
		mRecyclerView.setAdapter(complaintStatusAdapter);
		// Scrolling is left to the enclosing MyScrollView, so the list lays out inside the page
		// instead of scrolling on its own.
		mRecyclerView.setNestedScrollingEnabled(false);
		complaintStatusAdapter.setStatus(status);
	}

	/**
	 * 获取投诉建议状态流转信息
	 */
	private void getFlowItems() {
		// Without a network nothing is sent and no progress dialog is shown.
		if (RxNetUtils.isAvailable(this)) {
			showPDialog();
			final String userName = SPUtils.getString("username", "");
			final String accessKey = SPUtils.getString("accessKey", "");

			// The credentials come from SPUtils and default to empty strings; the complaint id and
			// way come from the Intent.
			OkHttpUtils.post()
					.url(Constants.complain_getFlowItems)
					.addParams("username", userName)
					.addParams("accessKey", accessKey)
					.addParams("complaintId", id)
					.addParams("complaintWay", complaintWay)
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
							LogUtils.w(response);
							hidePDialog();
							if (!TextUtils.isEmpty(response)) {
								// An empty reply or one that isGoodJson rejects is dropped with no
								// message to the user.
								if (isGoodJson(response)) {
									JSONObject jsonObject = JSON.parseObject(response);
									final String resCode = jsonObject.getString("resCode");
									final String resMsg = jsonObject.getString("resMsg");

									if ("0".equals(resCode)) {
										//列表数据
										final String obj = jsonObject.getString("obj");
										// The field is pointed at a new list parsed from obj, so
										// the list view is rebuilt around that list before the
										// item count is passed to the adapter.
										if (!TextUtils.isEmpty(obj)) {
											mComplainFlowItems.clear();
											mComplainFlowItems = (ArrayList<ComplainFlowItem>) JSON.parseArray(obj, ComplainFlowItem.class);
											initRcyclerView();
											complaintStatusAdapter.setDataSize(mComplainFlowItems.size());
											complaintStatusAdapter.notifyDataSetChanged();
										}
									} else if ("1".equals(resCode)) {
										//用户未登录
									} else if ("2".equals(resCode)) {
										//其他业务异常
										showToast(resMsg);
									}
								}
							}
						}
					});
		}
	}

	@OnClick({R.id.include_head_goback, R.id.include_head_right, R.id.record_play_detail})
	public void click(View v) {
		switch (v.getId()) {
			case R.id.include_head_goback:
				finish();
				// Runs after finish() so the exit animation applies to this activity's close.
				backOutAnimation();
				break;
			case R.id.include_head_right:
				//短信催办
				MyDialog.getDefault().showDialog(mContext, null, "您确定要短信催办吗？", null, null, true, new MyDialog.ClickListener() {
					@Override
					public void doWork(boolean isOK) {
						if (isOK) {
							notifySms();
						}
					}
				});
				break;
			case R.id.record_play_detail:
				// The unread marker is hidden on the first tap and stays hidden.
				if (myRecordUnread.getVisibility() == View.VISIBLE) {
					myRecordUnread.setVisibility(View.GONE);
				}
				// A tap toggles playback: it plays only when a path exists and nothing is playing,
				// and otherwise it stops. Before the player service is bound it does nothing.
				if (musicController == null) {
					break;
				}
				if (!TextUtils.isEmpty(playpath) && !musicController.isPlaying()) {
					musicController.playMusic();
				} else {
					musicController.stopMusic();
				}

				break;
		}
	}

	/**
	 * 紧急短信催办
	 */
	private void notifySms() {
		// The credentials are read before the network check, but nothing is sent when no network
		// is available.
		final String userName = SPUtils.getString("username", "");
		final String accessKey = SPUtils.getString("accessKey", "");
		if (RxNetUtils.isAvailable(this)) {
			showPDialog();

			OkHttpUtils.post()
					.url(Constants.repair_notifyDoRepair)
					.addParams("username", userName)
					.addParams("accessKey", accessKey)
					.addParams("repairId", id)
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
							LogUtils.w(response);
							hidePDialog();
							if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
								JSONObject jsonObject = JSON.parseObject(response);
								final String resCode = jsonObject.getString("resCode");
								final String resMsg = jsonObject.getString("resMsg");

								// "0" shows the server's message, "1" asks the user to log in, "2"
								// shows the server's message, and any other code does nothing.
								if ("0".equals(resCode)) {
									showToast(resMsg);
								} else if ("1".equals(resCode)) {
									showLoginDialog(mContext);
								} else if ("2".equals(resCode)) {
									//其他业务异常
									showToast(resMsg);
								}
							}
						}
					});
		}
	}

	@Override
	protected void initListen() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fields marked @BindView stay null until this call binds them to the activity's views.
		ButterKnife.bind(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels OkHttpUtils requests tagged with this activity.
		OkHttpUtils.getInstance().cancelTag(this);
		EventBus.getDefault().unregister(this);
		// Pairs with the bindService call in initService.
		unbindService(serviceConnection);
		//移除未处理的消息
		mHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * Built without a Looper argument, so it uses the Looper of the thread that creates the
	 * activity.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if(msg==null){
				return;
			}
			// Message 1 is the only type handled; other values are ignored.
			if (msg.what ==1) {
				if (musicController == null) {
					// While the service is not yet bound, the message requeues itself every 500
					// ms; onDestroy removes it so the loop ends with the activity.
					sendEmptyMessageDelayed(1, 500);
					return;
				}
				musicController.playRandomMusic(playpath, new OnNetworkMusicPreparedListener() {
					@Override
					public void onPrepared() {
						// The recording view and its unread marker only become visible once
						// playback has been prepared.
						myRecord.setVisibility(View.VISIBLE);
						myRecordUnread.setVisibility(View.VISIBLE);
						int duration = musicController.getMusicDuration();

						DecimalFormat decimalFormat = new DecimalFormat("00");

						// The duration is in milliseconds: whole seconds come from division and
						// the remainder from modulo, for example 12345 gives 12 and 345.
						int d = duration / 1000;

						int f = duration % 1000;


						// Example: 12345 ms shows as "12″345", and 5007 ms as "05″7", because only
						// the seconds are zero-padded to two digits.
						myRecordTime.setText(decimalFormat.format(d) + "″" + String.valueOf(f));

					}

					@Override
					public void onError() {
						// A failed prepare hides the recording view so the user is not shown audio
						// that cannot play.
						if (myRecord != null) {
							myRecord.setVisibility(View.GONE);
						}
					}
				});

			}


		}
	};

}
