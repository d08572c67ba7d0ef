/*
 * Shows one room's bill summary: a list of bill entries, the range they span and three totals.
 * getInstance stores roomId in the arguments, and initView reads it, registers with EventBus and
 * wires projectPayInfoAdapter to the shared list. initData posts username, accessKey, roomId and
 * type "0" to the customer-list endpoint and applies the response on the UI thread. The
 * searchRangeTv null check skips that update once onDestroyView has unbound the views, and
 * onDestroyView also undoes the EventBus registration.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.chargeproject.ProjectPayInfoAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.chargeproject.NewReport;
import info.jalnoria.taurus.entity.chargeproject.UtilityBills;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayInfoFragment extends BaseFragment{
    @BindView(R.id.bill_list_rv)
    RecyclerView billListRv;
    @BindView(R.id.search_range_tv)
    TextView searchRangeTv;
    @BindView(R.id.owner_detail_wuye_amount)
    TextView owner_detail_wuye_amount;
    @BindView(R.id.owner_detail_tingche_amount)
    TextView owner_detail_tingche_amount;
    @BindView(R.id.owner_detail_shuifei_amount)
    TextView owner_detail_shuifei_amount;

    Unbinder unbinder;
    private ProjectPayInfoAdapter projectPayInfoAdapter;
    /**
     * Last report parsed from a successful response; kept on the fragment but read only inside
     * that response handler.
     */
    NewReport newReport;

    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Backing data for projectPayInfoAdapter, cleared and refilled in place rather than replaced.
     */
    List<UtilityBills> list = new ArrayList<>();
    /**
     * Public so that the framework can recreate it; callers should use getInstance, which puts roomId into the arguments.
     */
    public PayInfoFragment(){

    }

    /**
     * Uses the "roomId" key that initView reads back.
     */
    public static PayInfoFragment getInstance(String roomId) {
        PayInfoFragment f = new PayInfoFragment();
        Bundle b = new Bundle();
        b.putString("roomId", roomId);
		f.setArguments(b);
        return f;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_owner_pay;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Throws if the fragment was created without arguments, because getArguments() then
        // returns null.
        roomId = getArguments().getString("roomId");
        initRecyclerView();
    }

    private void initRecyclerView(){
        billListRv.setLayoutManager(new LinearLayoutManager(context));
        billListRv.setHasFixedSize(true);
        billListRv.addItemDecoration(new DividerItemDecoration(context));
        projectPayInfoAdapter = new ProjectPayInfoAdapter(R.layout.adapter_project_pay_detail,list, getContext());
        billListRv.setAdapter(projectPayInfoAdapter);
    }

    /**
     * Loads the summary for roomId; without a network it only shows a toast asking to check the
     * network settings.
     */
    @Override
    protected void initData() {
        String username = SPUtils.getString("username","");
        String accessKey = SPUtils.getString("accessKey","");
        LogUtils.w("username333:"+username);
        LogUtils.w("roomId111:"+roomId);
        if(RxNetUtils.isAvailable(getContext())){
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.get_customer_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("roomId", roomId)
                    .addParams("type","0")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w("===========666>"+response);
                            Activity activity = getActivity();
                            // A detached fragment drops the response without hiding the progress
                            // dialog.
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(() -> {
                                // searchRangeTv is null once PayInfoFragment_ViewBinding.unbind
                                // has run, so a response arriving after onDestroyView updates
                                // nothing and only hides the dialog.
                                if(searchRangeTv != null && !TextUtils.isEmpty(response) && isGoodJson(response)){
                                    JSONObject jsonObject=JSON.parseObject(response);
                                    String resCode=jsonObject.getString("resCode");
                                    String resMsg=jsonObject.getString("resMsg");

                                    // Success here is "200", not the "0" that EleFragment's
                                    // requests check; any other code shows resMsg as a toast.
                                    if ("200".equals(resCode)) {
                                        newReport = jsonObject.getObject("obj", NewReport.class);

                                        if (newReport != null){

                                            // A null bill list clears the range text but, unlike
                                            // an empty one, keeps the previous rows in the
                                            // adapter.
                                            if (newReport.getBillsList() !=null) {
                                                list.clear();
                                                list.addAll(newReport.getBillsList());
                                                // The range runs from the last entry's getZjCny to
                                                // the first entry's: three entries A, B, C show "C
                                                // 至 A", and an empty list shows nothing.
                                                searchRangeTv.setText(list.isEmpty() ? "" : list.get(list.size() - 1).getZjCny() + "  至 "+list.get(0).getZjCny());
                                                projectPayInfoAdapter.notifyDataSetChanged();
                                            }else {
                                                searchRangeTv.setText("");
                                            }
                                            // The totals follow these getters, not the view names:
                                            // the shuifei view shows getBillZjCny, the tingche
                                            // view getReceivedZjCny and the wuye view getOwnMonth.
                                            owner_detail_shuifei_amount.setText(newReport.getBillZjCny());
                                            owner_detail_tingche_amount.setText(newReport.getReceivedZjCny());
                                            owner_detail_wuye_amount.setText(newReport.getOwnMonth());
                                        }

                                    }else {
                                        showToast(resMsg);
                                    }
                                }
                                // Hidden on every path that reaches the UI thread, including bad
                                // JSON and error codes.
                                hidePDialog();
                            });
                        }
                    });

        }
        else {
            showToast("请检查网络设置");
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after the base class creates the view, and its Unbinder is kept for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //在这里绑定ButterKnife。
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView; unbinding afterwards nulls the bound views,
        // which the response handler checks through searchRangeTv.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_Todo event){

    }
}
