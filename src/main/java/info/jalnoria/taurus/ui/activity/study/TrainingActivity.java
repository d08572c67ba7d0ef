/*
 * Lists training items. It fetches the list on start and again each time the search button is
 * tapped, using the search box text as the title filter, or an empty string when the box is empty.
 * Tapping a row posts that item's id for its detail and, on success, opens TrainingDetailActivity
 * with the detail JSON string as an extra. Both requests send the username and accessKey from
 * SPUtils and read a resCode/resMsg/obj reply, where "0" means success. Neither call shows a
 * progress dialog, and neither is sent when there is no network.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.study.TrainingListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.study.TrainingListEntity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;


public class TrainingActivity extends SwipeBackBaseActivity {
    @BindView(R.id.training_list)
    RecyclerView myTrainingList;
    @BindView(R.id.include_head_title)
    TextView myTitle;
    @BindView(R.id.include_head_right)
    TextView myRight;
    @BindView(R.id.project_search_edit)
    EditText mySearchText;

    /**
     * Final list the adapter draws from; a refresh clears and refills it in place, so the adapter
     * keeps the same reference.
     */
    private final List<TrainingListEntity> trainingListEntities = new ArrayList<>();
    private TrainingListAdapter trainingListAdapter;

    @OnClick({R.id.include_head_goback, R.id.project_search_button})
    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.project_search_button:
                // An empty search box sends an empty title, which is the same request initData
                // makes on start.
                if (mySearchText != null && !TextUtils.isEmpty(mySearchText.getText())) {
                    getTrainingList(mySearchText.getText().toString());
                } else {
                    getTrainingList("");
                }
                break;
        }
    }

    @Override
    protected void initView() {
        myTitle.setText("培训列表");
        myRight.setVisibility(View.GONE);
        initRecyclerView();
    }

    private void initRecyclerView() {
        trainingListAdapter = new TrainingListAdapter(R.layout.training_list_adapter_layout, trainingListEntities);
        myTrainingList.setLayoutManager(new LinearLayoutManager(this));
        myTrainingList.setAdapter(trainingListAdapter);
        // 设置空页面
        trainingListAdapter.setEmptyView(R.layout.item_empty_white_view, myTrainingList);
        ((TextView) trainingListAdapter.getEmptyView().findViewById(R.id.empty_view_msg)).setText("暂无数据");
        ((ImageView) trainingListAdapter.getEmptyView().findViewById(R.id.empty_view_img)).setImageResource(R.mipmap.empty_loading);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_training_layout);
    }

    @Override
    protected void initData() {
        // First load, with no title filter.
        getTrainingList("");
    }

    @Override
    protected void initListen() {
        // Uses trainingListAdapter, so initRecyclerView must already have run from initView;
        // otherwise this throws NullPointerException.
        trainingListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The size check drops a click whose position is past the end of the current list.
                if (trainingListEntities != null && trainingListEntities.size() > i) {
                    String id = trainingListEntities.get(i).getId();
                    getTrainingDetail(id);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetches the list by GET, filtered by title. On resCode "0" it clears the list and refills it
     * from obj, parsed as a JSON array of TrainingListEntity.
     */
    private void getTrainingList(String title) {
        if (RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            String accesskey = SPUtils.getString("accessKey", "");
            OkHttpUtils
                    .get()
                    .url(Constants.study_training_list)
                    .addParams("username", username)
                    .addParams("accessKey", accesskey)
                    .addParams("title", title)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.w(e.getMessage());
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    // The list is cleared before obj is checked, so a success with
                                    // an empty obj leaves the list empty and the adapter shows its
                                    // empty view.
                                    if (trainingListEntities != null) {
                                        trainingListEntities.clear();
                                        trainingListAdapter.notifyDataSetChanged();
                                    }
                                    String obj = object.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<TrainingListEntity> list = JSON.parseArray(obj, TrainingListEntity.class);
                                        trainingListEntities.addAll(list);
                                        trainingListAdapter.notifyDataSetChanged();
                                    }
                                } else if ("1".equals(resCode)) {
                                    // resCode "1" opens the login dialog instead of showing a
                                    // toast.
                                    showLoginDialog(TrainingActivity.this);
                                } else {
                                    showToast(resMsg);
                                }
                            } else {
                                showToast("获取列表失败");
                            }
                        }
                    });
        }
    }

    /**
     * Uses POST, unlike the list call. It sends the training id and, on success, hands obj to the
     * next screen unparsed.
     */
    private void getTrainingDetail(String trainingId) {
        if (RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            String accesskey = SPUtils.getString("accessKey", "");
            OkHttpUtils
                    .post()
                    .url(Constants.study_training_detail)
                    .addParams("username", username)
                    .addParams("accessKey", accesskey)
                    .addParams("id", trainingId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.w(e.getMessage());
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = object.getString("obj");
                                    Intent intent = new Intent(mContext, TrainingDetailActivity.class);
                                    // obj goes into the "trainingdetail" extra as a raw string
                                    // with no emptiness check, so TrainingDetailActivity does the
                                    // parsing.
                                    intent.putExtra("trainingdetail", obj);
                                    startActivity(intent);
                                } else if ("1".equals(resCode)) {
                                    showToast(resMsg);
                                } else {
                                    showToast(resMsg);
                                }
                            } else {
                                showToast("获取详情失败");
                            }
                        }
                    });
        }
    }
}
