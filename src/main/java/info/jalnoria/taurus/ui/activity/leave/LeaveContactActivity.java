/*
 * Shows the departments under one chosen organization so the user can pick one for a leave
 * request. initView reads the LeaveContact passed in under "contact", keeps its id as
 * officeTreeId, shows its name and builds the list. initData then posts that id, with the stored
 * username and accessKey, to the office-tree endpoint; of the returned entries only those of type
 * "1" are appended to the list the adapter displays. Tapping a row posts the chosen contact on the
 * default EventBus, then three finish events, and closes this screen. officeTreeId and
 * mContactAdapter are set in initView, so initData and initListen depend on it having run first.
 */
package info.jalnoria.taurus.ui.activity.leave;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import info.jalnoria.taurus.adapter.leave.LeaveContactAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.leave.LeaveContact;
import info.jalnoria.taurus.event.Event_finishCompany;
import info.jalnoria.taurus.event.Event_finishCompanyDepartment;
import info.jalnoria.taurus.event.Event_finishParentCompany;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 请假选择部门
 */
public class LeaveContactActivity extends BaseActivity {


    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    /**
     * Shows the name of the organization whose departments are listed.
     */
    @BindView(R.id.contact_tv_fen_group)//上一级公司名称
            TextView mTv_up_name;
    @BindView(R.id.contact_listview)
            RecyclerView mListViewPeople;

    /**
     * Same list instance the adapter renders; each successful response appends to it and nothing
     * here clears it.
     */
    private List<LeaveContact> dataPeo = new ArrayList<>();
    private LeaveContactAdapter mContactAdapter;
    /**
     * Id of the organization passed in, sent as the officeTreeId request parameter.
     */
    private String officeTreeId;//上一级组织id

    @Override
    protected void initView() {
        mTitle.setText("请假");
        mRight.setText("取消");

        Bundle bundle = getIntent().getExtras();
        // Requires the starting intent to carry a serializable LeaveContact under "contact";
        // without extras or that entry, the next lines dereference null.
        LeaveContact contact = (LeaveContact) bundle.getSerializable("contact");
        officeTreeId = contact.getId();

        mTv_up_name.setText(contact.getName());

        initListView();
    }

    private void initListView() {
        mListViewPeople.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mListViewPeople.addItemDecoration(new DividerItemDecoration(mContext));
        // The adapter holds dataPeo itself, so appending to dataPeo and calling
        // notifyDataSetChanged is enough to refresh the rows.
        mContactAdapter = new LeaveContactAdapter(R.layout.item_leave_contact, dataPeo);
        mListViewPeople.setAdapter(mContactAdapter);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_leave_contact);
    }

    @Override
    protected void initData() {
        // Loads the departments of the organization received in initView.
        getParentCompany(officeTreeId);
    }

    @Override
    protected void initListen() {
        mContactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LeaveContact contact = dataPeo.get(position);
                // The picked LeaveContact is posted first so subscribers get the selection before
                // the finish events arrive.
                EventBus.getDefault().post(contact);
                // All three finish events carry true; LeaveParentCompanyActivity, for one, closes
                // itself on an Event_finishParentCompany whose isFinish is true.
                EventBus.getDefault().post(new Event_finishCompanyDepartment(true));
                EventBus.getDefault().post(new Event_finishCompany(true));
                EventBus.getDefault().post(new Event_finishParentCompany(true));
                finish();
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The back and cancel header buttons behave the same: close this screen with a fade.
     */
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

    /**
     * 获取组织下的部门
     */
    private void getParentCompany(String officeTreeId) {
        // With no network it returns silently: no dialog is shown and the list stays empty.
        if (!RxNetUtils.isAvailable(mContext)) {

            return;
        }
        // The progress dialog is hidden again in both onError and onResponse.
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
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);

                        hidePDialog();
                        // An empty body or one failing isGoodJson is ignored and the list is left
                        // unchanged.
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            // Only resCode "0" is handled; any other code, and resMsg, is not
                            // shown to the user.
                            if ("0".equals(resCode)) {
                                String obj = jsonObject.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    // "obj" holds a JSON array of LeaveContact; e.g. entries of
                                    // types "0", "1", "1" add two rows.
                                    List<LeaveContact> contacts = JSON.parseArray(obj, LeaveContact.class);
                                    for (int i = 0; i < contacts.size(); i++) {
                                        String type = contacts.get(i).getType();
                                        // Only entries whose type is "1" are kept; "0" and any
                                        // other value are dropped.
                                        if ("0".equals(type)) {
                                            //公司

                                        } else if ("1".equals(type)) {
                                            //部门
                                            dataPeo.add(contacts.get(i));
                                        }
                                    }
                                    // One refresh after the whole loop rather than per added item.
                                    mContactAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }
}
