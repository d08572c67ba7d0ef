/*
 * Lists the monthly-card cars registered to one room and can show one car's payment records in a
 * bottom sheet. getInstance stores the room id in the fragment arguments. initView reads it back,
 * registers with EventBus and builds the RecyclerView with an adapter that shares the fragment's
 * list. requestServiceHook then posts the room id with the stored username and access key, and
 * refills that list in place. payListDetail is public and takes one car model; the records it
 * fetches go to showBottomDialog, whose DialogAdapter inflates rows with the inflater set in
 * initView. Both requests show the progress dialog before sending and hide it in their callbacks.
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
import info.jalnoria.taurus.adapter.chargeproject.MonthCarAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.chargeproject.MonthCardListModel;
import info.jalnoria.taurus.entity.chargeproject.MonthCardPayListEntity;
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

public class CarFragment extends BaseFragment {

    /**
     * The room whose cars are listed. It is read from the "roomId" argument in initView and sent
     * with the list request.
     */
    private String roomId;
    Unbinder unbinder;
    /**
     * Adapter for the car list. It is built in initRecyclerView over list and notified after each
     * successful list reply.
     */
    MonthCarAdapter monthCarFragment;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled rather than replaced.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private List<MonthCardListModel> list = new ArrayList<>();
    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set in initView from the fragment's context. DialogAdapter uses it to inflate record rows,
     * so the records sheet depends on initView having run.
     */
    private LayoutInflater mInflater;
    @Override
    protected int getRootViewId() {
        return  R.layout.fragment_owner_car;
    }

    @Override
    protected void initData() {

    }
    public CarFragment() {
    }

    /**
     * 从服务器获取该月卡车辆的缴费记录
     *
     * @param monthCardListModel 月卡车辆信息
     */
    public void payListDetail(final MonthCardListModel monthCardListModel) {

        // Credentials come from shared preferences with empty defaults, so without a stored login
        // the request still goes out with empty values.
        String username = SPUtils.getString("username", "");
        String token = SPUtils.getString("accessKey", "");

        // If the network check fails, no request is made and only a toast appears.
        if (RxNetUtils.isAvailable(getContext())) {
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.getMonthCarPayList)
                    .addParams("username", username)
                    .addParams("accessKey", token)
                    .addParams("projectId", monthCardListModel.getProjectId())
                    .addParams("parkCarId", monthCardListModel.getId())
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
                            hidePDialog();
                            // An empty body or a literal "{}" counts as no records. Otherwise the
                            // reply is read through its "code", "msg" and "object" keys, and only
                            // code "0" leads to the array being parsed. This differs from the list
                            // request, which reads resCode and obj.
                            if (!TextUtils.isEmpty(response) && !response.equals("{}")) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String code = jsonObject.getString("code");
                                String msg = jsonObject.getString("msg");
                                if ("0".equals(code)) {
                                    List<MonthCardPayListEntity> monthCardPayListEntities = JSON.parseArray(jsonObject.getString("object"), MonthCardPayListEntity.class);
                                    // The sheet opens only when at least one record was parsed. An
                                    // empty or missing array shows the server's msg instead.
                                    if (monthCardPayListEntities != null && monthCardPayListEntities.size() > 0) {
                                        showBottomDialog(monthCardPayListEntities);
                                    } else {
                                        showToast(msg);
                                    }
                                } else {
                                    showToast(msg);
                                }
                            } else {
                                showToast("暂无记录~");
                            }
                        }
                    });
        } else {
            showToast("请检查网络设置");
        }
    }

    /**
     * Stores the given string under the "roomId" argument, which initView reads back as the room
     * id.
     */
    public static CarFragment getInstance(String position) {
        CarFragment sf = new CarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", position);
        sf.setArguments(bundle);
        return sf;
    }


    @Override
    protected void requestServiceHook() {
        String username = SPUtils.getString("username", "");
        String token = SPUtils.getString("accessKey", "");

        // The list request sends the room id together with the same preference credentials used
        // for the records request.
        if (RxNetUtils.isAvailable(getContext())) {
            showPDialog();
            OkHttpUtils.post().url(Constants.getAllMonthCarList)
                    .addParams("username", username)
                    .addParams("accessKey", token)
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
                        public void onResponse(final String response, int id) {
                            // The reply can arrive after the fragment has left its activity; in
                            // that case it is ignored.
                            if (getActivity() == null) {
                                return;
                            }
                            // Parsing and the adapter update run on the activity's UI thread,
                            // because RecyclerView adapters must be notified there.
                            getActivity().runOnUiThread(() -> {
                                // isGoodJson from the base class screens the body before parsing.
                                // A failed check or a resCode other than "0" leaves the current
                                // list unchanged, and the dialog is only hidden.
                                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String code = jsonObject.getString("resCode");
                                    jsonObject.getString("resMsg");
                                    String obj = jsonObject.getString("obj");

                                    if ("0".equals(code)) {
                                        List<MonthCardListModel> monthCardListModels = JSON.parseArray(obj, MonthCardListModel.class);
                                        // Because the list is cleared first, a successful reply
                                        // with a null or missing "obj" empties the list.
                                        list.clear();
                                        if (monthCardListModels != null) {
                                            list.addAll(monthCardListModels);
                                        }
                                        monthCarFragment.notifyDataSetChanged();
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
    protected void initView() {
        // This registration is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // Relies on the arguments set by getInstance; the bare constructor sets none.
        roomId = getArguments().getString("roomId");
        initRecyclerView();
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void initListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_Todo refreshEvent) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the root view. Binding then fills recyclerView from it, and
        // unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unbinding clears the bound view fields once the view is gone.
        unbinder.unbind();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(context));
        // The adapter gets the shared list and this fragment, along with the row layout and
        // context.
        monthCarFragment = new MonthCarAdapter(R.layout.item_month_car, list, getContext(),this);
        recyclerView.setAdapter(monthCarFragment);

    }


    /**
     * 底部弹出对话框
     *
     * @param jsonArray 记录
     *
     */
    private void showBottomDialog(List<MonthCardPayListEntity> jsonArray) {
        // DialogPlus shows DialogAdapter's rows in a list holder under a header layout. A click on
        // the view with id qrcodedialog_close dismisses the sheet, item clicks do nothing, and
        // tapping outside cancels it.
        ListHolder holder = new ListHolder();
        DialogAdapter adapter = new DialogAdapter(jsonArray);
        DialogPlus dialog = DialogPlus
                .newDialog(context)
                .setContentHolder(holder)
                .setHeader((R.layout.head_title_carpaylist_dialog))
                .setGravity(Gravity.BOTTOM)
                .setAdapter(adapter)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.qrcodedialog_close) {
                            dialog.dismiss();
                        }
                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                    }
                }).setExpanded(true)  // This will enable the expand feature, (similar to android L share dialog)
                .setCancelable(true)// 设置点击灰色区域，dialog消失
                .create();
        dialog.show();
    }

    private class DialogAdapter extends BaseAdapter {

        private List<MonthCardPayListEntity> jsonArray;

        private DialogAdapter(List<MonthCardPayListEntity> jsonArray) {
            this.jsonArray = jsonArray;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return jsonArray == null ? 0 : jsonArray.size();
        }

        @Override
        public Object getItem(int position) {
            return jsonArray.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. A new row inflates item_pay_records and caches its views in a
            // ViewHolder stored as the tag; a reused row takes its holder back from the tag, so
            // only the texts are reset.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater
                        .inflate(R.layout.item_pay_records, parent, false);
                holder.paytime = convertView.findViewById(R.id.item_ammeter_records_paytime);
                holder.paystatus = convertView.findViewById(R.id.item_ammeter_records_paystatus);
                holder.payment = convertView.findViewById(R.id.item_ammeter_records_payment);
                holder.invoiceTv = convertView.findViewById(R.id.item_ammeter_records_invoice);
                holder.payvoucher = convertView.findViewById(R.id.item_ammeter_records_tips);
                holder.look = convertView.findViewById(R.id.item_ammeter_records_payvoucher_look);
                holder.order = convertView.findViewById(R.id.item_order_no);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            MonthCardPayListEntity jsonobj = jsonArray.get(position);

            String payTime = jsonobj.getPayTimeStr();
            // The amount is treated as cents: 12345 becomes 123.45 and shows as "123.45元". The
            // pattern keeps at least one integer digit and exactly two decimals, so 5 shows as
            // "0.05元".
            String payRecoded = jsonobj.getPayAmount() + "";
            if (!TextUtils.isEmpty(payRecoded)) {
                String pay = new DecimalFormat("###########0.00").format(Float.parseFloat(payRecoded)  / 100f);
                holder.payment.setText(pay + "元");
            }
            holder.paytime.setText(payTime);
            String payStauts = jsonobj.getPayStatusStr();
            holder.paystatus.setText(payStauts);
            holder.order.setText(jsonobj.getSn());

            return convertView;
        }

        /**
         * Holds a row's views, found once when the row is inflated.
         */
        class ViewHolder {
            TextView payment;
            TextView invoiceTv;
            TextView look;
            TextView paytime;
            TextView paystatus;
            TextView order;
            LinearLayout payvoucher;

        }
    }

}
