/*
 * Shows a list of abnormal car orders fetched from the server. Tapping a child view in a row opens
 * SimplePlayer with that order's video and captions. initView titles the header and builds the
 * list, whose adapter is given datasList. initData calls getData, which posts the stored username
 * and accessKey, appends the parsed orders to datasList and refreshes the adapter. The adapter and
 * the tap handler share datasList, so an adapter position indexes straight into it.
 */
package info.jalnoria.taurus.ui.activity.statisc;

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
import info.jalnoria.taurus.adapter.customservice.RankAdapter;
import info.jalnoria.taurus.adapter.statics.CarOrderAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.RankPersonEntity;
import info.jalnoria.taurus.entity.statics.CarOrderEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CarOrderActivity extends BaseActivity {

    @BindView(R.id.recyclerView_finish)
    RecyclerView mRecyclerView;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;

    /**
     * The list handed to mAdapter; getData appends into this same list, which is why a notify
     * alone shows the new rows.
     */
    private ArrayList<CarOrderEntity> datasList = new ArrayList<>();
    private CarOrderAdapter mAdapter;
    private RankAdapter mAdapterRank;
    List<RankPersonEntity> mData = new ArrayList<>();
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;

    @Override
    protected void initView() {
        includeHeadTitle.setText("异常订单");
        initRecyclerView();
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_car_order);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void initRecyclerView() {
        // Needs mRecyclerView already bound; a null view here fails at once.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself.
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new CarOrderAdapter(R.layout.layout_carorder_child, datasList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Open the exit-release video of the tapped order
                Intent intent = new Intent(mContext, SimplePlayer.class);
                // position comes from the adapter, which holds datasList, so the same index picks
                // the tapped order here.
                intent.putExtra("videoUrl", datasList.get(position).getVideoSource());
                intent.putExtra("title", "异常放行视频");
                intent.putExtra("plateNumber", datasList.get(position).getPlateNumber());
                // The caption joins the lot name and plate, for example pkName "P1" and plate
                // "A123" give "车场:P1   车牌号:A123".
                intent.putExtra("tag", "车场:" + datasList.get(position).getPkName() + "   车牌号:" + datasList.get(position).getPlateNumber());
                intent.putExtra("expandable", "出场时间:" + datasList.get(position).getOrdertime());
                startActivity(intent);
            }
        });


    }




    @OnClick({R.id.include_head_goback, R.id.include_head_right})
    void onClick(View v) {
        // Only the back view is handled: the screen finishes, then the back-out animation runs.
        switch (v.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
        }
    }



    /**
     * Posts the user's stored credentials to the order-list endpoint and loads the result into the
     * list.
     */
    private void getData() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // With no network this returns before the progress dialog appears, so the user sees no
        // dialog and no message.
        if (!RxNetUtils.isAvailable(this)) {
            return;
        }
        // The dialog is shown only once a request is sure to go out, and both callbacks hide it.
        showPDialog();
        OkHttpUtils
                .post()
                .url(Constants.carOrder_list)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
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
                        // An empty or non-JSON response is dropped silently after the dialog
                        // closes.
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            // resCode is compared as the string "1"; any other value, or none,
                            // counts as failure.
                            if ("1".equals(resCode)) {
                                String obj = jsonObject.getString("obj");
                                // An empty obj leaves the current list unchanged.
                                if (!TextUtils.isEmpty(obj)) {
                                    List<CarOrderEntity> result = JSON.parseArray(obj, CarOrderEntity.class);
                                    // Appends rather than replaces, so each extra getData call
                                    // would add the same orders again.
                                    datasList.addAll(result);
                                    mAdapter.notifyDataSetChanged();

                                }
                            } else {
                                // On failure the server's resMsg is shown as a toast.
                                showToast(resMsg);
                            }
                        }
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

}
