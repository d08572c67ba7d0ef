/*
 * Shows one distribution task passed in through the intent and lets the user close it out.
 * initView reads the serialized DistributionDetailEntity from the extras and fills the header text
 * views. For type 2 it shows the done section, with the handling list in a RecyclerView, instead
 * of the order section. Tapping the operator field or its arrow opens a single-choice dialog over
 * the entity's operate users and stores the chosen id in repairUserId. The submit button then
 * needs a non-empty result and a chosen operator before both are posted to the stop-complete
 * endpoint, and a resCode of "0" posts a refresh event and closes the screen.
 */
package info.jalnoria.taurus.ui.activity.todo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerViewNormal;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hui.util.log.LogUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.customservice.RankAdapter;
import info.jalnoria.taurus.adapter.todo.DistributionPersonAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.RankPersonEntity;
import info.jalnoria.taurus.entity.repair.DistributionDetailEntity;
import info.jalnoria.taurus.event.Event_Refresh_DistributionTodo;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerAdapter;
import info.jalnoria.taurus.widget.wxphotopick.imgloader.GlideImageLoader2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：配送任务详情页
 */
public class DistributionOrderActivity extends BaseActivity {

    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;

    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;

    @BindView(R.id.include_head_right)
    TextView includeHeadRight;

    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;

    @BindView(R.id.content1_tv_repairer)
    TextView content1TvRepairer;

    @BindView(R.id.content1_tv_repair_time)
    TextView content1TvRepairTime;

    @BindView(R.id.content1_tv_type)
    TextView content1TvType;

    @BindView(R.id.content1_tv_device_num)
    TextView content1TvDeviceNum;
    @BindView(R.id.ll_repairt_part)
    LinearLayout llRepairtPart;

    @BindView(R.id.et_roomname)
    TextView etRoomname;

    @BindView(R.id.content1_tv_operator)
    TextView content1TvOperator;
    /**
     * Free text sent as the result parameter; the submit button refuses it when empty.
     */
    @BindView(R.id.tv_result)
    EditText tvResult;

    @BindView(R.id.img_downImg)
    ImageView imgDownImg;

    @BindView(R.id.receiver_operator_ll)
    LinearLayout receiverOperatorLl;

    private AlertDialog.Builder builder;
    private InputMethodManager mImm;
    private TimePickerViewNormal pvTime1;

    /**
     * Task detail taken from the "entity" extra in initView; both requests read the handle id and
     * sort number from its inspection handle.
     */
    private DistributionDetailEntity entity;

    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    private String mModel;
    private ArrayList<ImageItem> selImageList;//当前选择的所有图片
    private ArrayList<String> imgdatas = new ArrayList<>();
    /**
     * Two labels that initSelectDialog copies into selectLists.
     */
    private String items[] = {"开启", "不开启"};
    private List<String> selectLists = new ArrayList<>();
    private ImagePickerAdapter adapter;
    private int maxImgCount = 4;               //允许选择图片最大数。4
    ArrayList<ImageItem> images = null;
    private List<String> imgUrlList = new ArrayList<>();
    private String resultImgPath = "";
    /**
     * Id of the operator picked in the selection dialog. It starts empty, which btnExecuteTask
     * treats as no selection, while btnExecuteTaskOrder sends it as it stands.
     */
    private String repairUserId = "";

    private int selectPosition = 0;
    /**
     * Read from the "type" extra with a default of 0; only the value 2 switches the screen to the
     * done view with the handling list.
     */
    private int mTodoType;
    //维修人员
    private List<DistributionDetailEntity.OperateUsersBean> repairOperatorUsers;

    @BindView(R.id.ll_done)
    LinearLayout llDone;

    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    @BindView(R.id.person_recyclerView)
    RecyclerView mRecyclerView;
    private DistributionPersonAdapter mAdapter;
    private RankAdapter mAdapterRank;
    /**
     * Backs mAdapter. It starts empty and is replaced by the entity's handling list only when
     * mTodoType is 2, which happens before initRecyclerView builds the adapter, so any other type
     * shows an empty list.
     */
    private List<DistributionDetailEntity.InspectionExceHandleBean.ListBean> datasList = new ArrayList<>();

    List<RankPersonEntity> mData = new ArrayList<>();
    private int mStatus;


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_distribution_order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView and onClick dereference the bound view fields, which stay null until this bind
        // call has run.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        mModel = getIntent().getStringExtra("model");
        mTodoType = getIntent().getIntExtra("type", 0);
        includeHeadTitle.setText("详情");

        entity = (DistributionDetailEntity) bundle.getSerializable("entity");

        // Type 2 shows the completed view with the person list; every other type shows the order
        // form.
        if (mTodoType == 2) {
            llDone.setVisibility(View.VISIBLE);
            llOrder.setVisibility(View.GONE);

            datasList = entity.getInspectionExceHandle().getList();

        } else {
            llDone.setVisibility(View.GONE);
            llOrder.setVisibility(View.VISIBLE);
        }

        // Fills the five header views from nested objects of the inspection handle and keeps the
        // operate users that onClick offers in its picker dialog.
        if (entity != null) {
            content1TvRepairer.setText(entity.getInspectionExceHandle().getUser().getName());
            content1TvRepairTime.setText(entity.getInspectionExceHandle().getCompany().getName());
            content1TvType.setText(entity.getInspectionExceHandle().getOffice().getName());
            content1TvDeviceNum.setText(entity.getInspectionExceHandle().getRemarks());
            etRoomname.setText(entity.getInspectionExceHandle().getInspectionProcess().getTypeName());

            repairOperatorUsers = entity.getOperateUsers();
        }

        initRecyclerView();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListen() {
    }


    /**
     * Attaches DistributionPersonAdapter to whatever list datasList holds at call time, so it has
     * to run after initView has chosen that list; assigning a new list to datasList later would
     * not reach the adapter.
     */
    private void initRecyclerView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));

        mAdapter = new DistributionPersonAdapter(R.layout.list_man_distribution, datasList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setEnableLoadMore(true);
    }


    /**
     * Posts the same stop-complete request as btnExecuteTask but does not check that an operator
     * was chosen, so operateUserId can go out as an empty string.
     */
    private void btnExecuteTaskOrder() {

        String url = Constants.inspection_process_stopComplete;
        // With no network the method returns silently, without a toast or a progress dialog.
        if (!RxNetUtils.isAvailable(mContext)) {
            return;
        }
        // Credentials come from shared preferences and fall back to empty strings when nothing is
        // stored.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // Both callbacks call hidePDialog, so this progress dialog closes on an error and on any
        // response.
        showPDialog();
        OkHttpUtils.post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("inspectionExceHandleId", entity.getInspectionExceHandle().getId())
                .addParams("sortNo", String.valueOf(entity.getInspectionExceHandle().getSortNo()))
                .addParams("result", tvResult.getText().toString())
                .addParams("operateUserId", repairUserId)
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
                        // A response that is empty or fails isGoodJson is only logged; the dialog
                        // closes and the user gets no message.
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            // Code "0" is success: subscribers to Event_Refresh_DistributionTodo
                            // are told to refresh before the screen finishes. "1" opens the login
                            // dialog and "2" shows resMsg. Any other code ends here with no
                            // feedback.
                            if ("0".equals(resCode)) {
                                EventBus.getDefault().post(new Event_Refresh_DistributionTodo(true));
                                mContext.finish();
                            } else if ("1".equals(resCode)) {
                                showLoginDialog(mContext);
                            } else if ("2".equals(resCode)) {
                                showToast(resMsg);
                            }
                        }
                    }
                });
    }

    /**
     * Submits the result and the chosen operator to complete the handle; the submit button calls
     * it only after onClick has checked that the result text is non-empty.
     */
    private void btnExecuteTask() {

        String url = Constants.inspection_process_stopComplete;
        if (!RxNetUtils.isAvailable(mContext)) {
            return;
        }
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // This check comes after the network check, so an offline tap returns silently even when
        // no operator has been chosen.
        if (TextUtils.isEmpty(repairUserId)) {
            showToast("请选择巡检人员");
            return;
        }
        showPDialog();

        // sortNo is sent as its decimal string and result as the raw EditText text, without
        // trimming.
        OkHttpUtils.post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("inspectionExceHandleId", entity.getInspectionExceHandle().getId())
                .addParams("sortNo", String.valueOf(entity.getInspectionExceHandle().getSortNo()))
                .addParams("result", tvResult.getText().toString())
                .addParams("operateUserId", repairUserId)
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
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)) {
                                EventBus.getDefault().post(new Event_Refresh_DistributionTodo(true));
                                mContext.finish();
                            } else if ("1".equals(resCode)) {
                                showLoginDialog(mContext);
                            } else if ("2".equals(resCode)) {
                                showToast(resMsg);
                            }
                        }
                    }
                });
    }

    /**
     * Hides the soft keyboard for the window of editText, and does nothing when editText or mImm
     * is null.
     */
    private void hideInputManager(EditText editText) {
        if (editText != null && mImm != null) {
            mImm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }


    /**
     * Configures the ImagePicker instance returned by getInstance: camera button shown, no
     * cropping, multi-select capped at maxImgCount, which is 4.
     */
    private void initImgPicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader2());   //设置图片加载器
        imagePicker.setShowCamera(true);                        //显示拍照按钮
        imagePicker.setCrop(false);                             //不进行裁剪
        imagePicker.setMultiMode(true); // 设为多选模式，false表示为单选模式
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
    }

    /**
     * Appends both items entries to selectLists on each call, so two calls leave four entries.
     */
    private void initSelectDialog() {
        selectLists.addAll(Arrays.asList(items));
        builder = new AlertDialog.Builder(mContext);
    }

    /**
     * Handles the four clicks wired up by the view binding. Back finishes the screen and plays the
     * exit animation. Submit requires a result before calling btnExecuteTask. The arrow image and
     * the operator text both open the operator picker.
     */
    @OnClick({R.id.include_head_goback, R.id.content1_tv_operator, R.id.img_downImg, R.id.btn_repair_order})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.btn_repair_order:
                // Whitespace-only text passes this check, because TextUtils.isEmpty tests only for
                // null or zero length.
                if (TextUtils.isEmpty(tvResult.getText().toString())) {
                    showToast("请填写审批意见");
                    return;
                }
                btnExecuteTask();
                break;
            case R.id.img_downImg:
            case R.id.content1_tv_operator:
                if (repairOperatorUsers != null && repairOperatorUsers.size() > 0) {
                    // The labels are the users' names in list order, so index i in the click
                    // callback maps straight back to repairOperatorUsers.get(i).
                    final CharSequence[] tipsItems = new CharSequence[repairOperatorUsers.size()];
                    for (int i = 0; i < repairOperatorUsers.size(); i++) {
                        tipsItems[i] = repairOperatorUsers.get(i).getName();
                    }
                    // Item 0 is drawn as checked, but repairUserId changes only when the user taps
                    // an item; dismissing the dialog any other way keeps the earlier choice, or
                    // the empty string.
                    new AlertDialog.Builder(mContext).setTitle("选择巡检人员")
                            .setSingleChoiceItems(tipsItems, 0, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    content1TvOperator.setText(tipsItems[i]);
                                    repairUserId = repairOperatorUsers.get(i).getId();
                                }
                            }).create().show();
                } else {
                    showToast("没有人员分配");
                }
                break;
        }
    }


    /**
     * Binds each string as an image URL into the iv_img3 view of a row, loaded as a square through
     * GlideLoadUtils.
     */
    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String url) {
            ImageView iv_icon = helper.getView(R.id.iv_img3);
            GlideLoadUtils.getInstance().loadImgSquare(mContext, url, iv_icon);
        }
    }
}
