/*
 * Shows the finished record of one inspection exception. The spot id arrives as the intent extra
 * "id" and is posted, with the stored username and accessKey, to the exception-detail endpoint;
 * the parsed reply fills the text views and two four-column photo grids. Both grids and their
 * adapters start out empty. The network callback later turns the semicolon-separated image names
 * into full URLs, appends them to the lists the adapters already hold, and re-attaches each
 * adapter. Tapping a photo opens ShowOriginPicActivity on the whole list at the tapped position,
 * and the header's go-back view closes the screen.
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
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessExceDetailNew;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.util.ArrayList;

import okhttp3.Call;

public class InspectionExceDoneNewActivity extends SwipeBackBaseActivity {

    public static final int REQUEST_CODE_SELECT = 100;

    public static final int REQUEST_CODE_PREVIEW = 101;

    public static final int REQUEST_CODE_AUDIT_SELECT = 102;

    public static final int REQUEST_CODE_AUDIT_PREVIEW = 103;

    public static final int IMAGE_ITEM_ADD = -1;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;

    @BindView(R.id.tv_repairer_detil_new)
    TextView tvRepairerDetil;
    @BindView(R.id.tv_repairer_detail_point_code)
    TextView tvRepairerCode;
    @BindView(R.id.tv_repairer_detail_type_new)
    TextView tvRepairerType;
    @BindView(R.id.tv_repairer_detail_point_name)
    TextView tvRepairerName;
    @BindView(R.id.tv_repairer_detail_point_location)
    TextView tvRepairerLocation;
    @BindView(R.id.tv_repairer_detail_time_new)
    TextView tvRepairerDetailTime;
    @BindView(R.id.tv_repairer_detil_project)
    TextView tvRepairerDetilProject;
    @BindView(R.id.tv_repairer_detail_name_new)
    TextView tvRepairerDetailName;
    @BindView(R.id.tv_repairer_detail_exce_context)
    TextView tvRepairerDetailExceAdd;
    @BindView(R.id.tv_repairer_detil_option)
    TextView tvRepairerDetailOption;
    @BindView(R.id.recyclerView_repair_before)
    RecyclerView mRecyclerViewBefore;
    @BindView(R.id.recyclerView_repair_after)
    RecyclerView mRecyclerViewAfter;

    private RepairImgsAdapter adapter_before;
    private RepairImgsAdapter adapter_after;

    /**
     * Backing list of adapter_before, shared by reference, so URLs appended here appear in the
     * grid once it is re-laid out; also handed whole to the picture viewer on a tap.
     */
    private ArrayList<String> imgsListBefore;
    /**
     * Backing list of adapter_after, filled from the fix images in the same way as imgsListBefore.
     */
    private ArrayList<String> imgsListAfter;

    /**
     * Taken from the intent extra "id" and sent to the server as the "spotId" parameter.
     */
    private String mExecId;
    /**
     * Last successfully parsed reply; set only when the server answers with code 0 and a non-empty
     * data field.
     */
    private InspectionProcessExceDetailNew detail;

    @Override
    protected void initView() {
        initRecyclerView_before();
        initRecyclerView_after();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_exec_detil_done_new);
    }

    @Override
    protected void initData() {
        // When the extra is absent this is null, and the request is still sent with that value.
        mExecId =getIntent().getStringExtra("id");
        getDetails();
    }

    /**
     * 维修前的照片
     */
    private void initRecyclerView_before() {
        // Looked up directly rather than through mRecyclerViewBefore; both refer to the same view
        // id.
        RecyclerView repairer = findViewById(R.id.recyclerView_repair_before);
        imgsListBefore = new ArrayList<>();
        // The adapter keeps this list instance, so later additions to imgsListBefore are what it
        // shows.
        adapter_before = new RepairImgsAdapter(R.layout.item_img_repairdetil, imgsListBefore);
        repairer.setLayoutManager(new GridLayoutManager(this, 4));
        adapter_before.openLoadAnimation(2);
        repairer.setHasFixedSize(true);
        repairer.setAdapter(adapter_before);
    }

    /**
     * 维修后的照片
     */
    private void initRecyclerView_after() {
        // Same setup as the before grid, bound to the after-repair list and view.
        RecyclerView repairer = findViewById(R.id.recyclerView_repair_after);
        imgsListAfter = new ArrayList<>();
        adapter_after = new RepairImgsAdapter(R.layout.item_img_repairdetil,imgsListAfter);
        repairer.setLayoutManager(new GridLayoutManager(this, 4));
        adapter_after.openLoadAnimation(2);
        repairer.setHasFixedSize(true);
        repairer.setAdapter(adapter_after);
    }

    private void getDetails() {
        // Empty strings are sent when nothing is stored under these keys.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        boolean networkAva = RxNetUtils.isAvailable(this);
        // With no network the request is skipped: no dialog, no message, and the screen keeps its
        // empty views.
        if (networkAva) {
            // The progress dialog is hidden on both the error and the response path.
            showPDialog();
            OkHttpUtils.post().url(Constants.inspect_result_exDetail)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("spotId", mExecId)
                    .build().execute(new StringCallback() {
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
                    // A null, empty or malformed body ends in the generic error toast.
                    if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // code 0 carries the detail in data, code 1 sends the user to the login
                        // alert, code 2 shows the server message; any other code is ignored.
                        int code = jsonObject.getInteger("code");
                        String msg = jsonObject.getString("msg");
                        switch (code) {
                            case 0:
                                String data = jsonObject.getString("data");
                                // An empty data field leaves the screen untouched and shows no
                                // message.
                                if (!TextUtils.isEmpty(data)) {
                                    detail = JSON.parseObject(data, InspectionProcessExceDetailNew.class);
                                    tvRepairerDetil.setText(detail.getExDetail());
                                    tvRepairerCode.setText(detail.getSpotCode());
                                    tvRepairerLocation.setText(detail.getLocation());
                                    // The type label is filled from the reply's remark field.
                                    tvRepairerType.setText(detail.getRamark());
                                    tvRepairerName.setText(detail.getSpotName());
                                    tvRepairerDetailTime.setText(detail.getInspectDate());
                                    tvRepairerDetilProject.setText(detail.getProjectName());
                                    tvRepairerDetailName.setText(detail.getStaff());
                                    tvRepairerDetailExceAdd.setText(detail.getField());
                                    tvRepairerDetailOption.setText(detail.getOpinion());

                                    // Exception photos feed the before grid and fix photos feed
                                    // the after grid.
                                    showRecyclerView(detail.getExImgUrl());
                                    showRecyclerViewAfter(detail.getFixImg());
                                }
                                break;
                            case 1:
                                VerificateFailedUtil.alertServerError2Login(mContext, msg);
                                break;
                            case 2:
                                showToast(msg);
                                break;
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
        // For both grids, showRecyclerView and showRecyclerViewAfter later install their own click
        // listener on the same adapter, replacing this one once images arrive.
        adapter_before.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A true result from the check drops the click, which stops repeated taps from
                // opening the viewer twice.
                if (Constants.antiShakeUtil.check(view.getId()))
                    return;
                showTransferee(imgsListBefore, position);
            }
        });
        adapter_after.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Constants.antiShakeUtil.check(view.getId()))
                    return;
                showTransferee(imgsListAfter, position);
            }
        });
    }

    /**
     * Opens the viewer only when the list has entries; any exception thrown while opening it is
     * logged and swallowed.
     */
    private void showTransferee(ArrayList<String> imgsList, int position) {
        try {
            LogUtils.i("查看的大小：" + imgsList.size());
            if (imgsList.size() > 0) {
                ShowOriginPicActivity.navigateTo(mContext, imgsList, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }
    }


    /**
     * 获取图片显示
     */
    private void showRecyclerView(String exImgUrl) {

        // A null or empty string leaves the grid unchanged and adds no click listener.
        if (!TextUtils.isEmpty(exImgUrl)) {
            // Each segment becomes one URL, for example "a.jpg;b.jpg" gives imgbase +
            // "/upload/images/a.jpg" and imgbase + "/upload/images/b.jpg"; an empty segment, as in
            // "a.jpg;;b.jpg", still adds a URL that ends in the folder path.
            String[] split = exImgUrl.split(";");
            for (int i = 0; i < split.length; i++) {
                String imgUrl = Constants.imgbase+"/upload/images/"+split[i];
                // Entries are appended without clearing the list, so a second successful load adds
                // its images after the earlier ones.
                imgsListBefore.add(imgUrl);
                LogUtils.w(imgUrl);
            }
            mRecyclerViewBefore.setVisibility(View.VISIBLE);
            mRecyclerViewBefore.setLayoutManager(new GridLayoutManager(mContext, 4));
            mRecyclerViewBefore.setNestedScrollingEnabled(false);
            mRecyclerViewBefore.setHasFixedSize(true);
            // Re-attaching the adapter makes the grid read the list again, because the additions
            // above are not reported through a notify call.
            mRecyclerViewBefore.setAdapter(adapter_before);
            adapter_before.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (Constants.antiShakeUtil.check(view.getId()))
                        return;
                    // The drawing cache supplies a bitmap of the tapped cell, which the scale-up
                    // animation starts from at offset 0,0 inside the cell.
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS options =
                            ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(
                                    view,
                                    view.getDrawingCache(),
                                    0, 0);
                    // The viewer gets the whole list with the tapped index; the empty last
                    // argument is passed as given.
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgsListBefore, position, "");
                    ActivityCompatICS.startActivity(mContext,
                            intent,
                            options.toBundle());
                }
            });
        }
    }

    /**
     * 获取图片显示
     */
    private void showRecyclerViewAfter(String url) {

        // Same steps as showRecyclerView, applied to the fix images, imgsListAfter and the after
        // grid.
        if (!TextUtils.isEmpty(url)) {
            String[] split = url.split(";");
            for (int i = 0; i < split.length; i++) {
                String imgUrl = Constants.imgbase+"/upload/images/"+split[i];
                imgsListAfter.add(imgUrl);
                LogUtils.w(imgUrl);
            }
            mRecyclerViewAfter.setVisibility(View.VISIBLE);
            mRecyclerViewAfter.setLayoutManager(new GridLayoutManager(mContext, 4));
            mRecyclerViewAfter.setNestedScrollingEnabled(false);
            mRecyclerViewAfter.setHasFixedSize(true);
            mRecyclerViewAfter.setAdapter(adapter_after);
            adapter_after.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (Constants.antiShakeUtil.check(view.getId()))
                        return;
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS options =
                            ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(
                                    view,
                                    view.getDrawingCache(),
                                    0, 0);
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgsListAfter, position, "");
                    ActivityCompatICS.startActivity(mContext,
                            intent,
                            options.toBundle());
                }
            });
        }
    }

    @OnClick({R.id.include_head_goback})
    public void backGo() {
        // The screen finishes first, then the base class's exit animation runs.
        finish();
        backOutAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the window, so it has to run after the superclass has finished
        // creating the activity.
        ButterKnife.bind(this);
    }
}
