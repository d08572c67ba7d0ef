/*
 * Shows the meters of one room in a list and, on request, a bottom sheet of one meter's top-up
 * records. getInstance stores roomId in the arguments; initView reads it back, registers with
 * EventBus, builds the RecyclerView around the shared list field and keeps an inflater for the
 * sheet's rows. requestServiceHook posts username, accessKey and roomId to the meter-list endpoint
 * and refills list on the UI thread. getCzList posts the same fields plus a meterId and hands a
 * non-empty result to showBottomDialog, whose DialogAdapter formats each record. onDestroyView
 * undoes the EventBus registration and the view bindings.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.chargeproject.EleInfoAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.chargeproject.MeterBean;
import info.jalnoria.taurus.entity.chargeproject.MeterPayBillBean;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EleFragment extends BaseFragment{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Backing data for eleInfoAdapter; this same object is handed to the adapter in
     * initRecyclerView, so it is changed in place and never reassigned.
     */
    List<MeterBean> list =new ArrayList<>();
    /**
     * Set in initView and used by DialogAdapter.getView to inflate record rows, so the record
     * sheet needs initView to have run first.
     */
    private LayoutInflater mInflater;
    EleInfoAdapter eleInfoAdapter;
    /**
     * Sent with both requests; initView fills it from the arguments bundle, which overwrites
     * anything passed to setRoomId before then.
     */
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Public so that the framework can recreate it; callers should use getInstance, which puts
     * roomId into the arguments bundle.
     */
    public EleFragment(){

    }

    /**
     * Stores roomId under the key "roomId", the same key initView reads, so the value comes back
     * from the arguments when the framework recreates the fragment.
     */
    public static EleFragment getInstance(String roomId) {
        EleFragment f = new EleFragment();
        Bundle b = new Bundle();
        b.putString("roomId", roomId);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_owner_ammeter;
    }

    @Override
    protected void initListener() {
        // Registers an empty row-click handler; eleInfoAdapter must already exist when this runs,
        // or the call throws.
        eleInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    @Override
    protected void initView() {
        // EventBus rejects a subscriber with no @Subscribe method, so onEventRefresh is what lets
        // this call succeed; onDestroyView pairs it with unregister.
        EventBus.getDefault().register(this);
        // getArguments() returns null when no arguments were set, so a fragment built without
        // getInstance throws here.
        roomId = getArguments().getString("roomId");
        initRecyclerView();
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void requestServiceHook() {
        // Credentials come from SPUtils with an empty-string default, so a missing login still
        // sends the request with empty values.
        String username = SPUtils.getString("username","");
        String accessKey = SPUtils.getString("accessKey","");
        // Without a network the request is skipped and only a toast asking to check the network
        // settings is shown.
        if(RxNetUtils.isAvailable(getContext())){
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.meterList)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("roomId", roomId)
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
                            LogUtils.w("===========meterList>"+response);
                            // The callback can arrive after the fragment has been detached; with
                            // no activity it returns before touching any view, leaving the
                            // progress dialog as it is.
                            if (getActivity() == null) {
                                return;
                            }
                            // Parsing and the adapter update run on the UI thread through the
                            // activity.
                            getActivity().runOnUiThread(() -> {
                                // An empty body or one that the base class's isGoodJson rejects
                                // skips the update, but the dialog is still hidden below.
                                if(!TextUtils.isEmpty(response) && isGoodJson(response)){
                                    JSONObject jsonObject=JSON.parseObject(response);
                                    String resCode=jsonObject.getString("resCode");
                                    String resMsg=jsonObject.getString("resMsg");
                                    String listStr = jsonObject.getString("obj");
                                    // Only resCode "0" refills the list; any other code leaves the
                                    // current rows in place.
                                    if("0".equals(resCode)){
                                        List<MeterBean> beans = JSON.parseArray(listStr, MeterBean.class);
                                        // The list is cleared even when parsing gives null, so a
                                        // null result empties the table; an obj array of two
                                        // meters leaves exactly two rows.
                                        list.clear();
                                        if (beans != null) {
                                            list.addAll(beans);
                                        }
                                        eleInfoAdapter.notifyDataSetChanged();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view; ButterKnife then binds fields to it, and the
        // returned Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //在这里绑定ButterKnife。
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView, so a recreated view can register again without
        // EventBus refusing a second registration.
        EventBus.getDefault().unregister(this);
        // Drops the bound view references once the view is gone.
        unbinder.unbind();
    }

    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A fixed size lets RecyclerView skip re-measuring itself when only item contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(context));
        // The adapter receives the shared list and this fragment as well as the context.
        eleInfoAdapter= new EleInfoAdapter(R.layout.item_ammeter, list, getContext(), this);
        recyclerView.setAdapter(eleInfoAdapter);
    }

    /**
     * Fetches one meter's top-up records for roomId and opens them in the bottom sheet; an empty
     * body, "{}", a resCode other than "0" or an empty list all end in the same no-records toast,
     * while a failed request shows the exception message.
     */
    public void getCzList(String meterId){
        String username = SPUtils.getString("username","");
        String accessKey = SPUtils.getString("accessKey","");
        if (RxNetUtils.isAvailable(getContext())){
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.findOrderList)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("roomId", roomId)
                    .addParams("meterId",meterId)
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
                            // The progress dialog is hidden first, so it goes away on every
                            // response path before the body is examined.
                            hidePDialog();
                            // The literal "{}" is treated as no data before any parsing.
                            if(TextUtils.isEmpty(response) || response.equals("{}")) {
                                showToast("暂无充值记录~");
                            } else {
                                JSONObject jsonObject=JSON.parseObject(response);
                                String resCode=jsonObject.getString("resCode");
                                String resMsg=jsonObject.getString("resMsg");
                                if("0".equals(resCode)){
                                    // This local list shadows the field, so the meter rows shown
                                    // in the RecyclerView are left untouched.
                                    List<MeterPayBillBean> list = JSON.parseArray(jsonObject.getString("obj"), MeterPayBillBean.class);
                                    if(list != null && list.size() > 0) {
                                        showBottomDialog(list);
                                    } else {
                                        showToast("暂无充值记录~");
                                    }
                                } else {
                                    showToast("暂无充值记录~");
                                }
                            }
                        }
                    });

		}
		else {
			showToast("请检查网络设置");
		}
    }

    /**
     * Builds a DialogPlus list sheet at the bottom of the screen with a fixed header layout and
     * DialogAdapter rows; it needs context and mInflater to be set.
     */
    private void showBottomDialog(List<MeterPayBillBean> list) {
        ListHolder listHolder = new ListHolder();
        DialogAdapter dialogAdapter = new DialogAdapter(list);
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(listHolder)
                .setHeader(R.layout.head_title_ammeter_dialog)
                .setGravity(Gravity.BOTTOM)
                .setAdapter(dialogAdapter)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {

                        int viewId = view.getId();
                        // Only the view with id qrcodedialog_close dismisses the sheet; clicks on
                        // other views do nothing.
                        switch (viewId){
                            case R.id.qrcodedialog_close:
                                dialog.dismiss();
                                break;

                        }
                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {

                    }
                })
                .setExpanded(true)  // This will enable the expand feature, (similar to android L share dialog)
                .setCancelable(true)
                .create();
        dialog.show();
    }

    /**
     * Adapts the top-up records to the sheet's list, reusing rows through a ViewHolder kept in
     * each view's tag.
     */
    private class DialogAdapter extends BaseAdapter {

        private List<MeterPayBillBean> jsonArray;

        private DialogAdapter(List<MeterPayBillBean> jsonArray) {
            this.jsonArray = jsonArray;
        }

        @Override
        public int getCount() {
            // A null list reports zero rows, so the list never asks getItem or getView for a
            // position.
            return jsonArray==null?0:jsonArray.size();
        }

        @Override
        public Object getItem(int i) {
            return jsonArray.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Positions double as ids, so an id follows the position, not the record.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A fresh row is inflated and its children looked up once; a recycled row brings its
            // holder back through the tag.
            if (view == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.item_ammater_records, viewGroup, false);
                holder.paytime = (TextView) view.findViewById(R.id.item_ammeter_records_paytime);
                holder.paystatus = (TextView) view.findViewById(R.id.item_ammeter_records_paystatus);
                holder.payment = (TextView) view.findViewById(R.id.item_ammeter_records_payment);
                holder.invoiceTv = (TextView) view.findViewById(R.id.item_ammeter_records_invoice);
                holder.payvoucher = (LinearLayout) view.findViewById(R.id.item_ammeter_records_tips);
                holder.look = (TextView) view.findViewById(R.id.item_ammeter_records_payvoucher_look);
                view.setTag(holder);
            } else
                holder = (ViewHolder) view.getTag();

            final MeterPayBillBean obj = jsonArray.get(i);

            String payTime = obj.getPayTime();
            String payAmount = obj.getPayAmount();

            // payAmount is treated as hundredths: it is parsed as a float, divided by 100 and
            // printed with two decimals, so "12345" gives 123.45元 and "5" gives 0.05元. Without it
            // the description is shown as is, and with neither the text falls back to 0.00元.
            if(!TextUtils.isEmpty(payAmount)) {
                String p = new DecimalFormat("###########0.00").format(Float.valueOf(Float.parseFloat(payAmount))/100);
                holder.payment.setText(p+"元");
            } else if(!TextUtils.isEmpty(obj.getPayAmountDesc())) {
                holder.payment.setText(obj.getPayAmountDesc()+"元");
            } else {
                holder.payment.setText("0.00元");
            }
            holder.paytime.setText(payTime);
            // Every row shows the same success status text whatever the record holds.
            holder.paystatus.setText("充值成功");

            //有发票就显示发票入口，否则有凭证号时显示凭证
            if(obj.getInvoicePdfUrl()!=null) {
                // Each branch sets all three views because a recycled row would otherwise keep the
                // previous record's visibility; in every branch the look view ends up hidden.
                holder.invoiceTv.setVisibility(View.VISIBLE);
                holder.payvoucher.setVisibility(View.GONE);
                holder.look.setVisibility(View.GONE);
            } else {
                holder.invoiceTv.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(obj.getSn())) {
                    holder.payvoucher.setVisibility(View.VISIBLE);
                    holder.look.setVisibility(View.GONE);
                } else {
                    holder.payvoucher.setVisibility(View.GONE);
                    holder.look.setVisibility(View.GONE);
                }
            }

            // Listeners are set again on each bind so they act on this row's record rather than on
            // the one the recycled view showed last; the invoice click does nothing.
            holder.invoiceTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            holder.look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // obj is the final reference captured for this row when it was bound.
                    if(TextUtils.isEmpty(obj.getSn())) {
                        Toast.makeText(context, "查询不到该充值凭证", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            return view;
        }

        /**
         * Holds the six child views found once per inflated row.
         */
        class ViewHolder {
            TextView paytime;
            TextView paystatus;
            TextView payment;
            TextView invoiceTv;
            LinearLayout payvoucher;
            TextView look;
        }
    }
    /**
     * Loading for this fragment happens in requestServiceHook; this hook has no work.
     */
    @Override
    protected void initData() {
    }

    /**
     * Receives refresh events on the main thread but does nothing with them; its presence is what
     * allows the EventBus registration in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_Todo event){

    }
}
