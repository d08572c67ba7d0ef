/*
 * Shows one level below a company picked in LeaveCompanyActivity. It takes the LeaveContact passed
 * as "contact", uses its id as the officeTreeId for the same office-tree request, and splits the
 * result into companies (type "0") and people (type "1"). Tapping a company opens
 * LeaveContactActivity with that entry. Tapping a person posts the LeaveContact,
 * Event_finishCompany(true) and Event_finishParentCompany(true), then finishes, so the
 * LeaveCompanyActivity that listens for Event_finishCompany closes along with this screen. The
 * screen also closes when an Event_finishCompanyDepartment with isFinish() true arrives.
 */
package info.jalnoria.taurus.ui.activity.leave;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import info.jalnoria.taurus.adapter.leave.LeaveCompanyAdapter;
import info.jalnoria.taurus.adapter.leave.LeaveContactAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.leave.LeaveContact;
import info.jalnoria.taurus.event.Event_finishCompany;
import info.jalnoria.taurus.event.Event_finishCompanyDepartment;
import info.jalnoria.taurus.event.Event_finishParentCompany;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;
import info.jalnoria.taurus.widget.listview.ScrollListView;
import info.jalnoria.taurus.widget.scrollview.MyScrollView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeaveCompanyDepartActivity extends BaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;

    @BindView(R.id.myScrollViewd)
    MyScrollView mScrollView;
    @BindView(R.id.listview_companyd)
    ScrollListView mListViewCompany;
    @BindView(R.id.listview_peopled)
    RecyclerView mListViewPeople;
    @BindView(R.id.contact_tv_fen_group)
    TextView mTv_up_name;



    private LeaveCompanyAdapter mCompanyAdapter;
    private LeaveContactAdapter mContactAdapter;

    /**
     * Taken from the passed contact in initView and sent by getParentCompany from initData.
     */
    private String officeTreeId;
    /**
     * Filled only by the response handler. The adapters and click listeners index these lists by
     * position.
     */
    private List<LeaveContact> dataCom = new ArrayList<>();
    private List<LeaveContact> dataPeo = new ArrayList<>();

    /**
     * Reads the parent entry from the intent before the lists are wired. Neither the bundle nor
     * its "contact" extra is checked, so the screen expects a LeaveContact to be passed, as
     * LeaveCompanyActivity does.
     */
    @Override
    protected void initView() {

        mTitle.setText("请假");
        mRight.setText("取消");

        Bundle bundle = getIntent().getExtras();
        LeaveContact leaveContact = (LeaveContact) bundle.getSerializable("contact");
        // The parent entry's id becomes the tree id for this level's request, and its name becomes
        // the heading.
        officeTreeId = leaveContact.getId();
        mTv_up_name.setText(leaveContact.getName());

        initListView();
    }

    /**
     * Same wiring as the parent screen, but against this layout's own list views.
     */
    private void initListView() {

        mCompanyAdapter = new LeaveCompanyAdapter(mContext, dataCom, R.layout.item_leave_company);
        mListViewCompany.setAdapter(mCompanyAdapter);

        mListViewPeople.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mListViewPeople.addItemDecoration(new DividerItemDecoration(mContext));
        mContactAdapter = new LeaveContactAdapter(R.layout.item_leave_contact, dataPeo);
        mListViewPeople.setAdapter(mContactAdapter);

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_leave_company_depart);
        // This registration pairs with the unregister in onDestroy; without it
        // Event_finishCompanyDepartment would never reach onSubFinish.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the bus stops holding or calling this destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes only when the event carries true. Delivery is on the main thread because finish and
     * the transition touch the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)    //在ui线程执行
    public void onSubFinish(Event_finishCompanyDepartment event_toFeedbackDetail){
        if(event_toFeedbackDetail.isFinish()){
            finish();
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }

    @Override
    protected void initData() {

        getParentCompany(officeTreeId);

    }

    /**
     * Back and cancel both just close with a fade and post nothing, so the screen beneath stays
     * open.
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
        }
    }

    @Override
    protected void initListen() {
        mListViewCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into dataCom, the list the company adapter is built
                // on.
                LeaveContact leaveContact = dataCom.get(position);

                Bundle bundle = new Bundle();
                bundle.putSerializable("contact", leaveContact);
                // Goes one level deeper, passing the entry under the same "contact" key this
                // screen was given.
                enterNextActivity(LeaveContactActivity.class, bundle);
            }
        });

        mContactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a person here ends the whole selection.
                LeaveContact leaveContact = dataPeo.get(position);

                // The picked contact is the payload for any subscriber to LeaveContact, and it is
                // posted before the close events.
                EventBus.getDefault().post(leaveContact);
                // LeaveCompanyActivity finishes on this event, so a pick here also closes the
                // screen that opened this one.
                EventBus.getDefault().post(new Event_finishCompany(true));
                // Posted for whichever screen listens for Event_finishParentCompany, just as
                // LeaveCompanyActivity does when a person is picked there.
                EventBus.getDefault().post(new Event_finishParentCompany(true));
                finish();
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);

            }
        });
    }

    /**
     * Sends the same request as LeaveCompanyActivity: skipped entirely without a network, with
     * credentials defaulting to empty strings. Here officeTreeId is the parent entry's id.
     */
    private void getParentCompany(String officeTreeId) {
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");

            OkHttpUtils.post()
                    .url(Constants.leave_officeTree)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("officeTreeId", officeTreeId)
                    .build()
                    .execute(new StringCallback() {
                        // Failure is only logged and the dialog hidden; the lists are left
                        // untouched.
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            LogUtils.w(s);
                            // Hidden before parsing, so every response closes the dialog.
                            hidePDialog();
                            // Any body that is empty or not accepted by isGoodJson is ignored.
                            if (!TextUtils.isEmpty(s) && isGoodJson(s)) {
                                JSONObject jsonObject = JSON.parseObject(s);
                                String resCode = jsonObject.getString("resCode");
                                // 0 成功
                                String resMsg = jsonObject.getString("resMsg");
                                // Only resCode "0" counts as success; any other value leaves the
                                // lists as they are.
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    // An empty obj skips the refresh and the scroll as well.
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<LeaveContact> leaveContactList = JSON.parseArray(obj, LeaveContact.class);
                                        // For example, entries with types "1", "1" and "0" put two
                                        // people in dataPeo and one company in dataCom. Any other
                                        // type is dropped, and matching entries are appended to
                                        // what the lists already hold.
                                        for (int j = 0; j < leaveContactList.size(); j++) {
                                            String type = leaveContactList.get(j).getType();
                                            // 0 公司
                                            if ("0".equals(type)) {
                                                dataCom.add(leaveContactList.get(j));
                                            } else if ("1".equals(type)) {
                                                dataPeo.add(leaveContactList.get(j));
                                            }
                                        }
                                        // Both adapters are refreshed after the loop so each shows
                                        // the full batch.
                                        mCompanyAdapter.notifyDataSetChanged();
                                        mContactAdapter.notifyDataSetChanged();
                                        // Returns the view to the top once the lists have changed.
                                        mScrollView.smoothScrollTo(0, 0);
                                    }
                                }
                            }
                        }
                    });
        }
    }
}
