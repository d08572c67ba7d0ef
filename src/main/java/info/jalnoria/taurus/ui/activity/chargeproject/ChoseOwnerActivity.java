/*
 * Lets the user pick one room from a server search and passes the pick back over EventBus. The
 * filter values arrive as intent extras (cName, telPhone, rName, carId). initView stores them and
 * builds the list, then getData posts them with the stored username, access key and user id and
 * refills the list shared with the adapter. Tapping a row makes it the only chosen entry. The
 * confirm button posts that WyRoomEntity to the default EventBus and finishes, so any subscriber
 * for that type receives it.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import info.jalnoria.taurus.adapter.chargecode.OwnertListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.chargeproject.WyRoomEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择业主界面
 */

public class ChoseOwnerActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.charge_position_list1)
    RecyclerView projectRv;

    private OwnertListAdapter ownertListAdapter;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled rather than replaced.
     * The chose flags on its entries hold the selection.
     */
    private List<WyRoomEntity> list = new ArrayList<>();
    private String rName;
    private String cName;
    private String telPhone;
    private String carId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mTitle, projectRv and the two click handlers to this activity's views.
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        mTitle.setText("选择筛选结果");
        // Any of these extras may be absent; getData sends an empty string in place of each null.
        cName = getIntent().getStringExtra("cName");
        telPhone = getIntent().getStringExtra("telPhone");
        rName = getIntent().getStringExtra("rName");
        carId = getIntent().getStringExtra("carId");


        initRecyclerview();
        getData();
    }


    private void initRecyclerview() {
        projectRv.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于listview
        projectRv.setHasFixedSize(true);
        ownertListAdapter = new OwnertListAdapter(R.layout.adapter_project_list, list);
        projectRv.setAdapter(ownertListAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_chose_project);
    }

    private void getData() {
        String username = SPUtils.getString("username", "");
        String token = SPUtils.getString("accessKey", "");
        String uid = SPUtils.getString("userId", "");
        // Without a network, only a toast appears and the list stays empty.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.QueryRoom)
                    .addParams("username", username)
                    .addParams("accessKey", token)
                    .addParams("cName", cName == null ? "" : cName)
                    .addParams("telPhone", telPhone == null ? "" : telPhone)
                    .addParams("rName", rName == null ? "" : rName)
                    .addParams("carId", carId == null ? "" : carId)
                    .addParams("uid", uid)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            runOnUiThread(() -> {
                                // Here success is resCode "200", and other codes show resMsg. A
                                // body that fails the JSON check changes nothing except hiding the
                                // dialog.
                                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String code = jsonObject.getString("resCode");
                                    String msg = jsonObject.getString("resMsg");
                                    if ("200".equals(code)) {
                                        List<WyRoomEntity> wyRoomEntities = JSON.parseArray(jsonObject.getString("obj"), WyRoomEntity.class);
                                        list.clear();
                                        // A successful reply with no "obj" leaves the list empty.
                                        if (wyRoomEntities != null) {
                                            list.addAll(wyRoomEntities);
                                        }
                                        ownertListAdapter.notifyDataSetChanged();
                                    } else {
                                        showToast(msg);
                                    }
                                }
                                hidePDialog();
                            });

                        }
                    });

        } else {
            showToast("请检查网络设置");
        }
    }

    @Override
    protected void initListen() {
        ownertListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The anti-shake check, keyed by view id, ignores repeated taps in quick succession.
            if (Constants.antiShakeUtil.check(view.getId())) {
                return;
            }
            // The position is checked against the list size. Every other entry is cleared before
            // this one is set, so exactly one entry is chosen after a tap. For example, with three
            // rows and row 1 tapped, rows 0 and 2 become false and row 1 true.
            if (null != list && list.size() > position) {
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).setChose(false);
                    }
                }
                list.get(position).setChose(true);
                ownertListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.include_head_goback, R.id.charge_confirm})
    public void onClick(View v) {
        if (Constants.antiShakeUtil.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.include_head_goback:
                // Runs the exit animation before the screen closes.
                backOutAnimation();
                finish();
                break;
            case R.id.charge_confirm:

                // Scans for the chosen entry, and if several are marked the last one wins. When
                // none is chosen, or the list is empty, the user is asked to choose.
                if (null != list && list.size() > 0) {
                    WyRoomEntity choseProjectEntity = null;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isChose()) {
                            choseProjectEntity = list.get(i);
                        }
                    }
                    if (null == choseProjectEntity) {
                        showToast("请选择");
                        return;
                    }
                    // The chosen room object itself is the event, and the screen closes right
                    // after posting it.
                    EventBus.getDefault().post(choseProjectEntity);
                    finish();

                } else {
                    showToast("请选择");
                }
                break;
            default:
                break;
        }
    }
}
