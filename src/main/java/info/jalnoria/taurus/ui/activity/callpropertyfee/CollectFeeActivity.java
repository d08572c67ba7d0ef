/*
 * Loads the list of fee types from the server and shows one row per type in a RecyclerView; on
 * save, it reads an amount from each row and posts them back. Both requests send the username and
 * accessKey read from SPUtils. mList is shared with the adapter, so filling it in place is what
 * updates the screen. saveCollectFee pairs mList entries with the adapter's EditTexts by index, so
 * both must hold the rows in the same order. A successful save opens CollectFeeDetailActivity,
 * which the header buttons also open.
 */
package info.jalnoria.taurus.ui.activity.callpropertyfee;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import info.jalnoria.taurus.adapter.customservice.CollectTypeItemAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.collection.CollectFeeSaveEntity;
import info.jalnoria.taurus.entity.customerservice.collection.CollectFeeTypeEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 收缴费用
 */
public class CollectFeeActivity extends BaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.tv_tips)
    TextView mTvtips;
    @BindView(R.id.recyclerView_fee_list)
    RecyclerView mRecyclerViewFeeList;
    @BindView(R.id.include_head_right_img)
    ImageView includeHeadRightImg;
    @BindView(R.id.button_save)
    Button buttonSave;
    TextView emptyViewMsg;

    private CollectTypeItemAdapter mAdapter;
    /**
     * This is the same instance handed to the adapter, so it is filled in place and the adapter
     * notified, never reassigned.
     */
    private ArrayList<CollectFeeTypeEntity> mList = new ArrayList<>();//收费项
    /**
     * Rebuilt from scratch on every save attempt.
     */
    private ArrayList<CollectFeeSaveEntity> saveList = new ArrayList<>();//保存的收费项

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects onClick through CollectFeeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_collect_fee);
    }

    @Override
    protected void initView() {
        mTitle.setText("客服收缴");
        includeHeadRightImg.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerViewFeeList.setLayoutManager(linearLayoutManager);
        // 设置分割线
        mRecyclerViewFeeList.addItemDecoration(new DividerItemDecoration(this));
        // 固定宽高
        mRecyclerViewFeeList.setHasFixedSize(true);
        // cache 数目
        mRecyclerViewFeeList.setItemViewCacheSize(50);
        mAdapter = new CollectTypeItemAdapter(R.layout.item_collection_type, mList);
        mRecyclerViewFeeList.setAdapter(mAdapter);
        // Binding the adapter to the RecyclerView lets it inflate the empty view on the next line,
        // which is where emptyViewMsg is found.
        mAdapter.bindToRecyclerView(mRecyclerViewFeeList);
        mAdapter.setEmptyView(R.layout.item_empty_view);//装载空数据布局
        emptyViewMsg = (TextView) mAdapter.getEmptyView().findViewById(R.id.empty_view_msg);//提示空返回结果
    }

    @Override
    protected void initListen() {
    }

    @Override
    protected void initData() {
        // The fee-type list is requested as soon as data initialisation runs.
        findExceListByItemId();
    }

    /**
     * Both right-hand header views open the same detail screen; going back finishes first and then
     * plays the exit animation.
     */
    @OnClick({R.id.include_head_goback, R.id.include_head_right, R.id.include_head_right_img, R.id.button_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_save:
                saveCollectFee();
                break;
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right_img:
                startActivity(CollectFeeDetailActivity.class);
                break;
            case R.id.include_head_right:
                startActivity(CollectFeeDetailActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 获取收缴费用列表
     */
    private void findExceListByItemId() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Cleared before each request so a reload does not append duplicates to the old rows.
        mList.clear();
        // Without a network connection no request is made and no message is shown.
        if (RxNetUtils.isAvailable(CollectFeeActivity.this)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.customerService_inspection_getCollectFeeTypeList)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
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
                    // Responses that are empty or fail isGoodJson only hide the progress dialog.
                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                        final JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        // resCode "0" is success, "1" asks the user to log in again, "2" shows the
                        // server's resMsg; any other code is ignored.
                        if ("0".equals(resCode)) {
                            String mString = jsonObject.getString("obj");
                            // An empty "obj" hides the tips and the save button and puts a message
                            // in the adapter's empty view.
                            if (!TextUtils.isEmpty(mString)) {
                                List<CollectFeeTypeEntity> mCollectFeeEntity = JSON.parseArray(mString, CollectFeeTypeEntity.class);
                                // Rows come from parsing "obj" as an array of
                                // CollectFeeTypeEntity, appended to the shared list.
                                mList.addAll(mCollectFeeEntity);
                                mAdapter.notifyDataSetChanged();
                                mTvtips.setVisibility(View.VISIBLE);
                            } else {
                                mTvtips.setVisibility(View.GONE);
                                buttonSave.setVisibility(View.GONE);
                                emptyViewMsg.setText("暂无收缴项目");
                            }
                        } else if ("1".equals(resCode)) {
                            showLoginDialog(CollectFeeActivity.this);
                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    }
                }
            });
        }
    }

    /**
     * 保存收缴费用
     */
    private void saveCollectFee() {

        saveList.clear();
        // Index i selects both the fee type in mList and its EditText, so the adapter's EditText
        // list must be at least as long as mList.
        for (int i = 0; i < mList.size(); i++) {
            EditText mEditText = mAdapter.getEditTexts().get(i);
            CollectFeeSaveEntity mEntity = new CollectFeeSaveEntity();
            mEntity.setFeeName(mList.get(i).getName());
            mEntity.setType(mList.get(i).getType());
            // A single blank field stops the whole save with a toast; nothing is sent.
            if (TextUtils.isEmpty(mEditText.getText().toString())) {
                showToast("请填写所有收缴项目,没有请填0");
                return;
            } else {
                if (TextUtils.isEmpty(mEditText.getText().toString())) {
                    mEntity.setUnlineFee(0.0);
                } else {
                    try {
                        // The text is parsed as a double, so "12.5" is stored as 12.5, while "abc"
                        // throws and aborts the save with the same toast as a blank field.
                        mEntity.setUnlineFee(Double.valueOf(mEditText.getText().toString()));
                    } catch (NumberFormatException e) {
                        showToast("请填写所有收缴项目,没有请填0");
                        return;
                    }
                }
                saveList.add(mEntity);
            }
        }
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Serialised as a JSON array, one object per fee row, in list order.
        String mString = JSON.toJSONString(saveList);

        // As with loading, the save is skipped without a message when the network is unavailable.
        if (RxNetUtils.isAvailable(CollectFeeActivity.this)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.customerService_inspection_saveCollectFee)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("collectFeeList", mString)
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
                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                        final JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        // On success the detail screen is opened and finish is called on mContext.
                        if ("0".equals(resCode)) {
                            showToast("保存成功");
                            startActivity(CollectFeeDetailActivity.class);
                            mContext.finish();
                        } else if ("1".equals(resCode)) {
                            // Here resCode "1" means a collection record was already submitted
                            // today, unlike the list request, where "1" asks the user to log in.
                            showToast("今天已经填写过收缴记录");
                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    }
                }
            });
        }
    }
}
