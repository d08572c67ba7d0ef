/*
 * Top level of the organization picker used for leave requests. It requests the office tree with
 * an empty officeTreeId, lists the entries of type "0" and, on a tap, opens LeaveCompanyActivity
 * with that company's id and name under "officeTreeId" and "up_name". It registers on EventBus in
 * setRootView and unregisters in onDestroy, closing itself when an Event_finishParentCompany with
 * isFinish true arrives, which LeaveContactActivity posts once a department is picked. The
 * LoadingLayout starts at Loading; the request path can move it to No_Network, Success, Empty or
 * Error.
 */
package info.jalnoria.taurus.ui.activity.leave;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.leave.LeaveCompanyAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.leave.LeaveContact;
import info.jalnoria.taurus.event.Event_finishParentCompany;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 请假选择公司
 */
public class LeaveParentCompanyActivity extends BaseActivity {


    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.listview__parent_company)
    ListView mListView;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoading;

    /**
     * Same list instance the company adapter renders; filled with type "0" entries from the
     * response.
     */
    private List<LeaveContact> dataCom = new ArrayList<>();
    private LeaveCompanyAdapter mCompanyAdapter;

    @Override
    protected void initView() {
        mTitle.setText("请假");

        mRight.setText("取消");

        initListView();
    }

    private void initListView() {
        // Stays at Loading until getParentCompany sets another status.
        mLoading.setStatus(LoadingLayout.Loading);
        // The adapter holds dataCom itself, so notifyDataSetChanged after appending is enough to
        // show new rows.
        mCompanyAdapter = new LeaveCompanyAdapter(mContext, dataCom, R.layout.item_leave_company);
        mListView.setAdapter(mCompanyAdapter);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_leave_parent_company);
        // Registration here is paired with unregister in onDestroy; without it the finish event
        // from the department screen would not close this one.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so finish is called there whatever
     * thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubFinish(Event_finishParentCompany event_company) {
        // An event whose isFinish is false is ignored and the screen stays open.
        if (event_company.isFinish()) {
            finish();
        }
    }

    @Override
    protected void initData() {
        // An empty officeTreeId asks the server for the top level of the tree.
        getParentCompany("");
    }

    @OnClick({R.id.include_head_goback, R.id.include_head_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                break;
            case R.id.include_head_right:
                finish();
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListen() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String up_name;
                String officeTreeId;
                // position indexes dataCom directly, since the adapter was built on that list.
                LeaveContact contact = dataCom.get(position);
                up_name = contact.getName();
                officeTreeId = contact.getId();
                Bundle bundle = new Bundle();
                bundle.putString("officeTreeId", officeTreeId);
                bundle.putString("up_name", up_name);
                // The bundle keys "officeTreeId" and "up_name" carry the tapped company to the
                // next screen.
                enterNextActivity(LeaveCompanyActivity.class, bundle);
            }
        });
    }

    /**
     * 获取顶级
     */
    private void getParentCompany(String officeTreeId) {
        // When offline the request is skipped and No_Network is shown; no progress dialog appears.
        if (!RxNetUtils.isAvailable(mContext)) {
            mLoading.setStatus(LoadingLayout.No_Network);
            return;
        }
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils
                .post()
                .url(Constants.leave_officeTree)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("officeTreeId", officeTreeId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        // A network failure sets Error and still hides the dialog.
                        mLoading.setStatus(LoadingLayout.Error);
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);

                        hidePDialog();
                        // If the body is empty or fails isGoodJson, no status is set here, so the
                        // layout keeps showing Loading.
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            // Any resCode other than "0" shows Error; resMsg is read but not
                            // displayed.
                            if ("0".equals(resCode)) {
                                String obj = jsonObject.getString("obj");
                                // An empty "obj" gives Empty, but a non-empty array such as "[]"
                                // or one with no type "0" entries gives Success with no rows.
                                if (!TextUtils.isEmpty(obj)) {
                                    List<LeaveContact> contacts = JSON.parseArray(obj, LeaveContact.class);
                                    for (int i = 0; i < contacts.size(); i++) {
                                        String type = contacts.get(i).getType();
                                        // Only type "0" entries are kept; type "1" and any other
                                        // value are dropped.
                                        if ("0".equals(type)) {
                                            //公司
                                            dataCom.add(contacts.get(i));
                                        } else if ("1".equals(type)) {
                                            //部门
                                        }
                                    }
                                    mLoading.setStatus(LoadingLayout.Success);
                                    mCompanyAdapter.notifyDataSetChanged();
                                } else {
                                    mLoading.setStatus(LoadingLayout.Empty);
                                }
                            } else {
                                mLoading.setStatus(LoadingLayout.Error);
                            }

                        }
                    }
                });
    }
}
