/*
 * Shows the details of one inspection exception record, fetched from the server by the id passed
 * in the starting intent. initView reads the "type" and "excId" extras, shows or hides the
 * correction section, sets up two four-column image grids and then calls getDetails. getDetails
 * sends a GET request with the stored username and accessKey, checks the JSON reply's resCode, and
 * fills the text views from the parsed bean. Image names arrive as ";"-separated strings and are
 * turned into full URLs in two lists that the grid adapters share. Tapping a grid cell opens the
 * full-size viewer on that list at the tapped position.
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
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.todo.RepairImgsAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessExceDetail;
import info.jalnoria.taurus.entity.inspection.InspectionProgressTrackDetailBean;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;

import java.util.ArrayList;

import okhttp3.Call;

/*
 * @describe 巡检进度追踪详请
 */
public class InspectionProgressTrackDetailActivity extends SwipeBackBaseActivity {
    @BindView(R.id.tv_inspection_progress_track_detail_title)       //巡检项目
    TextView mProgrameName;
    @BindView(R.id.tv_inspection_progress_track_detail_department)  //所属部门
    TextView mDepartment;
    @BindView(R.id.tv_inspection_progress_track_detail_name)        //上报人员
    TextView mReporter;
    @BindView(R.id.tv_inspection_progress_track_detail_report_time) //上报时间
    TextView mReportTime;
    @BindView(R.id.tv_inspection_progress_track_detail_error_desc)  //上报描述
    TextView mErrorDesc;
    @BindView(R.id.ll_inspection_progress_track_detail_correction_detail)   //整改详情
    LinearLayout mLlCorrection;
    @BindView(R.id.tv_inspection_progress_track_detail_correction_time)     //整改时间
    TextView mCorrectionTime;
    @BindView(R.id.tv_inspection_progress_track_detail_rectifier)           //执行人员
    TextView mRectifier;
    @BindView(R.id.recyclerView_inspection_progress_track_detail)           //故障图片
    RecyclerView mRvError;
    @BindView(R.id.recyclerView_inspection_progress_track_detail_correction)//整改图片
    RecyclerView mRvCorrection;
    @BindView(R.id.include_head_title)                                      //标题
    TextView mTitle;
    private RepairImgsAdapter adapter_before, adapter_correction;           //故障图片adapter、整改图片adapter
    private int mType;                                                      //类型（1 时显示整改详情）
    private InspectionProcessExceDetail detail;                             //详情
    private ArrayList<String> imgsListBefore = new ArrayList<>(), imgsListExec = new ArrayList<>(); //故障图片集合、整改图片集合
    /**
     * Record id taken from the "excId" extra and sent as the "id" query parameter; getStringExtra
     * replaces the "" default with null when the extra is absent.
     */
    private String mExecId = "";
    @Override
    protected void initView() {
        Intent intent = getIntent();
        mType = intent.getIntExtra("type",0);
        if (mType == 1) {
            mLlCorrection.setVisibility(View.VISIBLE);
        } else {
            mLlCorrection.setVisibility(View.GONE);
        }
        mExecId = intent.getStringExtra("excId");
        ImgPickerInitUtil.init(4, false);
        mTitle.setText("详情");
        initRecyclerView_before();
        initRecyclerView_correction();
        // Runs after both adapters exist, because the response handler re-attaches them to their
        // grids.
        getDetails();
    }

    private void initRecyclerView_before() {
        // The adapter holds this same list object, so URLs added later by showRecyclerViewError
        // appear once the grid rebinds.
        adapter_before = new RepairImgsAdapter(R.layout.item_img_repairdetil, imgsListBefore);
        mRvError.setLayoutManager(new GridLayoutManager(this, 4));
        adapter_before.openLoadAnimation(2);
        mRvError.setHasFixedSize(true);
        mRvError.setAdapter(adapter_before);
    }

    private void initRecyclerView_correction() {
        adapter_correction = new RepairImgsAdapter(R.layout.item_img_repairdetil, imgsListExec);
        mRvCorrection.setLayoutManager(new GridLayoutManager(this, 4));
        adapter_correction.openLoadAnimation(2);
        mRvCorrection.setHasFixedSize(true);
        mRvCorrection.setAdapter(adapter_correction);
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_inspection_progress_track_detail);
    }

    private void showRecyclerViewError(String imgUrls) {
        if (!TextUtils.isEmpty(imgUrls)) {
            // For "a.jpg;b.jpg" the loop adds Constants.imgbase + "/upload/images/a.jpg" and the
            // same for b.jpg. An empty middle segment, as in "a.jpg;;b.jpg", still adds an entry
            // that ends in "/upload/images/".
            String[] imgs = imgUrls.split(";");
            for (int i = 0; i < imgs.length; i++) {
                String imgUrl = Constants.imgbase + "/upload/images/" + imgs[i];
                // Entries are appended and the list is never cleared, so a second call would keep
                // the earlier URLs and add the new ones after them.
                imgsListBefore.add(imgUrl);
            }
            mRvError.setLayoutManager(new GridLayoutManager(mContext, 4));
            // Stops the grid from taking part in nested scrolling.
            mRvError.setNestedScrollingEnabled(false);
            mRvError.setHasFixedSize(true);
            // Setting the adapter again makes the grid rebind from the now-filled list, because no
            // notify call is made after the adds.
            mRvError.setAdapter(adapter_before);
            mRvError.setVisibility(View.VISIBLE);
        }
    }

    private void showRecyclerViewCorrection(String handleImgUrls) {
        if (!TextUtils.isEmpty(handleImgUrls)) {
            String[] imgs = handleImgUrls.split(";");
            for (int i = 0; i < imgs.length; i++) {
                String imgUrl = Constants.imgbase + "/upload/images/" + imgs[i];
                imgsListExec.add(imgUrl);
            }
            // Same steps as showRecyclerViewError, but on the correction list and grid.
            mRvCorrection.setLayoutManager(new GridLayoutManager(mContext, 4));
            mRvCorrection.setNestedScrollingEnabled(false);
            mRvCorrection.setHasFixedSize(true);
            mRvCorrection.setAdapter(adapter_correction);
            mRvCorrection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取巡检进度表的详情
     */
    private void getDetails() {
        // Both credentials fall back to "" when they are not stored, and they are still sent.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // When no network is available, no request is made and no message is shown.
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.get().url(Constants.get_inspection_progress_track_detail)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", mExecId)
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
                            // An empty body, or one that fails isGoodJson, ends with the "数据错误"
                            // toast.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                // resCode "0" means success, "1" goes to the login-error alert,
                                // and "2" shows resMsg as a toast. Any other code, or a missing
                                // one, leaves the screen unchanged with no message.
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    // An empty "obj" on success leaves the fields blank and shows
                                    // no toast.
                                    if (!TextUtils.isEmpty(obj)) {
                                        InspectionProgressTrackDetailBean bean = JSON.parseObject(obj, InspectionProgressTrackDetailBean.class);
                                        if (bean != null) {
                                            mProgrameName.setText(bean.getProjectName());
                                            mDepartment.setText(bean.getOfficeName());
                                            mReporter.setText(bean.getCreateBy());
                                            mReportTime.setText(TimeUtil.getDateToString(bean.getCreateDate()));
                                            mErrorDesc.setText(bean.getExcExplain());
                                            //故障图片
                                            if (!TextUtils.isEmpty(bean.getImgUrl())) {
                                                // The emptiness check is repeated inside
                                                // showRecyclerViewError, so either check alone would
                                                // skip empty URL strings.
                                                showRecyclerViewError(bean.getImgUrl());
                                            }

                                            if (mType == 1) {
                                                mCorrectionTime.setText(TimeUtil.getDateToString(bean.getHandleDate()));
                                                mRectifier.setText(bean.getHandleUser());
                                                //整改图片
                                                if (!TextUtils.isEmpty(bean.getHandleImgUrl())) {
                                                    showRecyclerViewCorrection(bean.getHandleImgUrl());
                                                }
                                            }
                                        } else {
                                            showToast(resMsg);
                                        }
                                    }
                                } else if ("1".equals(resCode)) {
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            } else {
                                showToast("数据错误");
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
                // When antiShakeUtil.check reports true for this view id, the tap is dropped and
                // no viewer opens.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                // Passes the whole list together with the tapped index, so the viewer starts on
                // the image that was tapped.
                showTransferee(imgsListBefore, position);
            }
        });

        adapter_correction.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                showTransferee(imgsListExec, position);
            }
        });
    }

    @OnClick({R.id.include_head_goback})
    void onClick(View view) {
        // Only the back button is bound to this method, so the id check always passes for clicks
        // routed here.
        if (view.getId() == R.id.include_head_goback){
            finish();
            backOutAnimation();
        }
    }
    //　查看大图。imgsList 必须是url
    private void showTransferee(ArrayList<String> imgsList, int position) {
        try {
            LogUtils.i("查看的大小：" + imgsList.size());
            // An empty list opens nothing. Any exception while opening the viewer is caught and
            // logged instead of ending the activity.
            if (imgsList.size() > 0) {
                ShowOriginPicActivity.navigateTo(mContext, imgsList, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the back-button click through the generated _ViewBinding
        // class, after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
