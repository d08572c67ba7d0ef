/*
 * Shows the details of one handled inspection exception, read-only. initView takes the record id
 * from the launching intent's "id" extra and prepares an empty four-column image grid. initData
 * posts that id, together with the stored username and accessKey, to the details endpoint, and the
 * response callback fills the text views, the rectification period and status, and the image list.
 * Image URLs are appended to imgsListBefore, the same list the adapter displays and the click
 * handlers hand to ShowOriginPicActivity, so all three always agree on positions. The back header
 * closes the screen.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.todo.RepairImgsAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessExceDetail;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

public class InspectionExceDoneActivity extends BaseActivity {
	@BindView(R.id.include_head_title)
	TextView includeHeadTitle;//头部-title
	@BindView(R.id.include_head_progress)
	TextView includeHeadProgress;
	@BindView(R.id.include_head_right)
	TextView includeHeadRight;//头部-right
	@BindView(R.id.include_head_goback)
	LinearLayout includeHeadGoback;//头部-back
	@BindView(R.id.tv_repairer_detil)
	TextView tvRepairerDetil;//隐患事项
	@BindView(R.id.tv_repairer_detail_time)
	TextView tvRepairerDetailTime;//下发时间
	@BindView(R.id.tv_repairer_detil_address)
	TextView tvRepairerDetilAddress;//委托单位
	@BindView(R.id.tv_repairer_detil_rectification_period)
	TextView tvRectificationPeriod;//限期整改时间
	@BindView(R.id.ll_repairer_detil_rectification_period)
	LinearLayout llRectificationPeriod;//限期整改时间布局
	@BindView(R.id.tv_repairer_detil_rectification_status)
	TextView tvRectificationStatus;
	@BindView(R.id.ll_repairer_detil_rectification_status)
	LinearLayout llRectificationStatus;
	@BindView(R.id.recyclerView_repair_before)//维修前图片
			RecyclerView mRecyclerViewBefore;
	/**
	 * Id of the record to show; getDetails sends it as inspectionExceHandleId, so it has to be
	 * read before initData runs.
	 */
	private String mExecId;
	private String mType;


	public static final int REQUEST_CODE_SELECT = 100;
	public static final int REQUEST_CODE_PREVIEW = 101;
	public static final int REQUEST_CODE_AUDIT_SELECT = 102;
	public static final int REQUEST_CODE_AUDIT_PREVIEW = 103;

	public static final int IMAGE_ITEM_ADD = -1;

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ButterKnife.bind looks up views in the window, so the layout from setRootView must
		// already be set when this runs.
		ButterKnife.bind(this);
	}

	@Override
	protected void initView() {
		mExecId = getIntent().getStringExtra("id");
		initRecyclerView_before();
	}

	@Override
	protected void setRootView() {
		this.setContentView(R.layout.activity_exec_detil_done);
	}

	@Override
	protected void initData() {
		getDetails();
	}


	/**
	 * 初始化前期图片列表
	 */
	private RepairImgsAdapter adapter_before;
	/**
	 * Backing list of adapter_before. showRecyclerView appends to it and the click handlers pass
	 * it to the picture viewer, so it must remain the instance the adapter was built with.
	 */
	private ArrayList<String> imgsListBefore;

	/**
	 * Creates the list and the adapter and attaches them to the grid. initListen and
	 * showRecyclerView both use adapter_before, so this has to run before either of them.
	 */
	private void initRecyclerView_before() {
		RecyclerView repairerImg_before = findViewById(R.id.recyclerView_repair_before);
		imgsListBefore = new ArrayList<>();
		adapter_before = new RepairImgsAdapter(R.layout.item_img_repairdetil, imgsListBefore);

		repairerImg_before.setLayoutManager(new GridLayoutManager(this, 4));
		adapter_before.openLoadAnimation(2);
		repairerImg_before.setHasFixedSize(true);
		repairerImg_before.setAdapter(adapter_before);
	}

	/**
	 * Parsed response object, set only when resCode is "0" and obj is non-empty.
	 */
	private InspectionProcessExceDetail detail;

	/**
	 * 获取详情数据
	 */
	private void getDetails() {
		String username = SPUtils.getString("username", "");
		String password = SPUtils.getString("accessKey", "");
		// Without a network connection nothing is sent and no message is shown, so the fields keep
		// their layout defaults.
		if (RxNetUtils.isAvailable(this)) {
			showPDialog();
			OkHttpUtils.post().url(Constants.customerService_inspection_process_getDetails)
					.addParams("username", username)
					.addParams("accessKey", password)
					.addParams("inspectionExceHandleId", mExecId)
					.build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					// The progress dialog is hidden on both the error and the response paths; on
					// error the exception message becomes the toast text.
					LogUtils.e(e.getMessage());
					hidePDialog();
					showToast(e.getMessage());
				}

				@Override
				public void onResponse(String response, int id) {
					LogUtils.w(response);
					hidePDialog();


					// An empty body, or one that isGoodJson rejects, shows a generic data-error
					// toast and stops before any parsing.
					if (TextUtils.isEmpty(response)
							|| !isGoodJson(response)) {
						showToast("数据错误");
						return;
					}
					JSONObject jsonResult = JSON.parseObject(response);
					String resCode = jsonResult.getString("resCode");
					String resMsg = jsonResult.getString("resMsg");
					// resCode "0" carries the record in obj. "1" passes resMsg to
					// VerificateFailedUtil.alertServerError2Login, and "2" shows resMsg as a
					// toast. Any other code leaves the screen unchanged.
					if ("0".equals(resCode)) {
						String resObj = jsonResult.getString("obj");
						if (!TextUtils.isEmpty(resObj)) {
							detail = JSON.parseObject(resObj, InspectionProcessExceDetail.class);
							// The description, period, status and images come from the nested
							// item-exception bean; the issue date and office name come from the
							// handle itself.
							InspectionProcessExceDetail.InspectionExceHandleBean.InspectionProcessItemExceBean bean = detail.getInspectionExceHandle().getInspectionProcessItemExce();
							tvRepairerDetil.setText(bean.getExceExplain());
							tvRepairerDetailTime.setText(detail.getInspectionExceHandle().getCreateDate());
							tvRepairerDetilAddress.setText(detail.getInspectionExceHandle().getOffice().getName());

							long date = bean.getRectificationPeriod();
							int status = bean.getRectificationStatus();
							// A period of 0 hides its row. Any other value is read as epoch
							// milliseconds through new Date(long) and formatted by TimeUtil.
							if (date==0) {
								llRectificationPeriod.setVisibility(View.GONE);
							}else {
								llRectificationPeriod.setVisibility(View.VISIBLE);
								tvRectificationPeriod.setText(TimeUtil.getTimeWithData(new Date(date)));
							}
							// Status codes 0 to 3 map to not rectified, rectifying, rectified and
							// overdue. Any other value leaves the status text as it was.
							if (status==0) {
								tvRectificationStatus.setText("未整改");
							}else if (status==1){
								tvRectificationStatus.setText("整改中");
							}else if (status==2){
								tvRectificationStatus.setText("已整改");
							}else if (status==3){
								tvRectificationStatus.setText("已逾期");
							}
							showRecyclerView(bean.getImgUrl());
						}


					} else if ("1".equals(resCode)) {
						VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
					} else if ("2".equals(resCode)) {
						showToast(resMsg);
					}
				}
			});
		}
	}


	@Override
	protected void initListen() {
		adapter_before.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// A tap flagged by Constants.antiShakeUtil.check for this view id is dropped
				// without opening anything.
				if (Constants.antiShakeUtil.check(view.getId())) {
					return;
				}

				showTransferee(imgsListBefore, position);
			}
		});
	}

	/**
	 * 查看原图。
	 */
	private void showTransferee(ArrayList<String> imgs, int pos) {
		// An empty list opens nothing. Any exception raised during navigation is caught and logged
		// instead of crashing the screen.
		try {
			LogUtils.i("查看的大小：" + imgs.size());
			if (imgs.size() > 0) {
				ShowOriginPicActivity.navigateTo(mContext, imgs, pos);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("可能空指针。。。");
		}
	}

	/**
	 * 展示图片
	 */
	private void showRecyclerView(String imgsStr) {
		// A null or empty string returns early, leaving the list and the grid unchanged.
		if (TextUtils.isEmpty(imgsStr)) return;

		// Each part becomes imgbase + "/upload/images/" + part. For example, "a.jpg;b.jpg" appends
		// two URLs ending in /upload/images/a.jpg and /upload/images/b.jpg. String.split drops
		// trailing empty parts, so a trailing semicolon adds nothing.
		String[] imgs = imgsStr.split(";");
		for (int i = 0; i < imgs.length; i++) {
			String tempUrl = Constants.imgbase + "/upload/images/" + imgs[i];
			imgsListBefore.add(tempUrl);
			LogUtils.w(tempUrl);
		}

		mRecyclerViewBefore.setVisibility(View.VISIBLE);

		// mRecyclerViewBefore is the same view that initRecyclerView_before set up, since both use
		// the same id. This re-applies the four-column grid and turns off nested scrolling so the
		// grid scrolls with its parent. No notify call is made, so re-attaching the adapter is
		// what makes the grid show the appended URLs.
		mRecyclerViewBefore.setLayoutManager(new GridLayoutManager(mContext, 4));
		mRecyclerViewBefore.setNestedScrollingEnabled(false);
		mRecyclerViewBefore.setHasFixedSize(true);
		mRecyclerViewBefore.setAdapter(adapter_before);

		adapter_before.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (Constants.antiShakeUtil.check(view.getId())) {
					return;
				}

				// The drawing cache is enabled before getDrawingCache so that a bitmap of the
				// tapped thumbnail exists for the scale-up animation, which starts from the
				// thumbnail's top-left corner (0, 0).
				view.setDrawingCacheEnabled(true);
				ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
				Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgsListBefore, position, "");
				ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
			}
		});
	}


	@OnClick(R.id.include_head_goback)
	public void backGo() {
		// finish is called first, and backOutAnimation then supplies the closing transition.
		this.finish();
		backOutAnimation();
	}
}
