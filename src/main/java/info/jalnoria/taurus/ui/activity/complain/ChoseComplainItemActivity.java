/*
 * Lets the user pick a two-level complaint category and returns the choice to the caller through
 * EventBus. On start it fetches the top-level list for dictType "complaint_class", marks its first
 * entry chosen and fetches that entry's children with dictType "complaint_class_" plus its value.
 * Tapping a top-level row repeats that child fetch. Both lists are fields shared with their
 * adapters, and each row's chose flag marks the selection. Confirm posts an Event_Chose_Complaint
 * with both values and labels and closes the screen. The layout's third list, reset button and
 * position header are hidden.
 */
package info.jalnoria.taurus.ui.activity.complain;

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
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.Inspectiondict;
import info.jalnoria.taurus.event.Event_Chose_Complaint;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择投诉分类
 */
public class ChoseComplainItemActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;

    @BindView(R.id.charge_position_list1)
    RecyclerView complaintClassRv;

    @BindView(R.id.charge_position_list2)
    RecyclerView complaintClassChildRv;

    @BindView(R.id.charge_position_list3)
    RecyclerView roomRv;

    @BindView(R.id.ll_charge_chose_position_tv)
    LinearLayout ll_charge_chose_position_tv;


    @BindView(R.id.charge_reset)
    TextView charge_reset;

    /**
     * The adapters hold these same list instances, so the lists are only cleared and refilled in
     * place, followed by a notify call, and are never reassigned.
     */
    private DictGridAdapter complaintClassAdapter;
    private  List<Inspectiondict> classDataList  = new ArrayList<>();
    private DictGridAdapter complaintChildAdapter;
    private  List<Inspectiondict> childDataList  = new ArrayList<>();
    // dictType of the most recent child request; older responses are dropped.
    private String childDictType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // Matched by the unregister in onDestroy; EventBus rejects registering an object with no
        // @Subscribe method, which onEventRefresh supplies.
        EventBus.getDefault().register(this);
        mTitle.setText("选择投诉分类");

        //初始化选项列表
        initRecyclerview();
        roomRv.setVisibility(View.GONE);
        charge_reset.setVisibility(View.GONE);
        ll_charge_chose_position_tv.setVisibility(View.GONE);
        roomRv.setVisibility(View.GONE);

        // The request is asynchronous, so both lists stay empty until its response arrives.
        getDicList();

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_chose_room);
    }

    @Override
    protected void initListen() {

        //一级分类
        complaintClassAdapter.setOnItemClickListener(  (BaseQuickAdapter adapter, View view, int position)->{
            // When antiShakeUtil.check reports true for this view id, the tap is ignored.
            if (Constants.antiShakeUtil.check(view.getId())) {
                return;
            }

            // A position outside the current list is ignored.
            if(classDataList!=null && classDataList.size()>position){
                // Single selection: every other row's flag is cleared before the tapped row is
                // set, e.g. tapping row 2 of 4 leaves rows 0, 1 and 3 unchosen.
                for (int i=0;i<classDataList.size();i++){
                   if(i!=position){
                       classDataList.get(i).setChose(false);
                   }
                }
                classDataList.get(position).setChose(true);
                complaintClassAdapter.notifyDataSetChanged();
                // The old children are cleared at once, so a child chosen under the previous
                // category cannot be confirmed while the new list loads.
                childDataList.clear();
                complaintChildAdapter.notifyDataSetChanged();
                getChildDictList(classDataList.get(position).getValue());
            }

        });

        //二级分类
        complaintChildAdapter.setOnItemClickListener( (BaseQuickAdapter adapter, View view, int position)->{
            if (Constants.antiShakeUtil.check(view.getId())) {
                return;
            }
            // Applies the same single-selection rule to child rows and leaves the top-level
            // selection untouched.
            if(childDataList!=null && childDataList.size()>position){
                for (int i=0;i<childDataList.size();i++){
                    if(i!=position){
                        childDataList.get(i).setChose(false);
                    }
                }
                childDataList.get(position).setChose(true);
                complaintChildAdapter.notifyDataSetChanged();
            }


        });

    }


    @Override
    protected void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Chose_Complaint event) {

    }


    // 获取投诉分类
    private void getDicList() {
        // With no network nothing is requested and no message is shown, so the lists stay empty.
        if (RxNetUtils.isAvailable(this)) {
            OkHttpUtils.post()
                    .url(Constants.customerService_inspection_process_getDicList)
                    .addParams("dictType", "complaint_class")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failures are logged and shown as a toast, and the list is left as it
                            // was.
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");

                                // resCode "0" means success, with the entries as a JSON array in
                                // "obj". "2" shows resMsg as a toast, and "1" or any other code
                                // changes nothing.
                                if ("0".equals(resCode)) {
                                    String obj = object.getString("obj");
                                    // Cleared even when obj is empty, so an empty result leaves no
                                    // stale categories on screen.
                                    classDataList.clear();
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<Inspectiondict> roomlist = JSON.parseArray(obj, Inspectiondict.class);
                                        classDataList.addAll(roomlist);
                                        if(classDataList.size()>0){
                                            // Preselecting the first category and loading its
                                            // children opens the screen with a category already
                                            // picked; a child must still be tapped before
                                            // confirming.
                                            classDataList.get(0).setChose(true);
                                            getChildDictList(classDataList.get(0).getValue());
                                        }
                                    }
                                    complaintClassAdapter.notifyDataSetChanged();
                                } else if ("1".equals(resCode)) {

                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }

                            }
                        }
                    });
        }
    }


    // 获取投诉分类 type 为上一级的value
    private void getChildDictList(String type ) {
        // Set before the network check, so even a call made while offline becomes the latest type,
        // and replies to earlier requests are then dropped.
        childDictType = type;
        if (RxNetUtils.isAvailable(this)) {

            OkHttpUtils.post()
                    .url(Constants.customerService_inspection_process_getDicList)
                    .addParams("dictType", "complaint_class_"+type)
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
                            // hidePDialog runs before this check, so the dialog also closes for a
                            // dropped reply. E.g. tapping category A and then B makes A's late
                            // reply return here, leaving B's children in place.
                            if (!TextUtils.equals(type, childDictType)) {
                                return;
                            }
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");

                                // Uses the same result codes as the top-level request.
                                if ("0".equals(resCode)) {
                                    String obj = object.getString("obj");
                                    childDataList.clear();
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<Inspectiondict> roomlist = JSON.parseArray(obj, Inspectiondict.class);
                                        childDataList.addAll(roomlist);
                                    }
                                    complaintChildAdapter.notifyDataSetChanged();
                                } else if ("1".equals(resCode)) {

                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }

                            }
                        }
                    });
        }
    }


    /**
     * Both lists use a vertical LinearLayoutManager with the same row layout, and setHasFixedSize
     * tells RecyclerView that content changes don't alter the list's own size.
     */
    private void initRecyclerview(){
        complaintClassRv.setLayoutManager(new LinearLayoutManager(this));
        complaintClassRv.setHasFixedSize(true);
        complaintClassAdapter=new DictGridAdapter(R.layout.adapter_floor_list,classDataList);
        complaintClassRv.setAdapter(complaintClassAdapter);

        complaintClassChildRv.setLayoutManager(new LinearLayoutManager(this));
        complaintClassChildRv.setHasFixedSize(true);
        complaintChildAdapter=new DictGridAdapter(R.layout.adapter_floor_list,childDataList);
        complaintClassChildRv.setAdapter(complaintChildAdapter);


    }



    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.include_head_goback, R.id.charge_confirm})
    public void onClick(View view) {
        // The same antiShakeUtil check guards both the back and confirm buttons.
        if (Constants.antiShakeUtil.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.include_head_goback:
                backOutAnimation();
                finish();
                break;
            case R.id.charge_confirm:

                String complaint_class ="";//一级分类
                String complaint_class_name  ="";
                String complaint_class_child  ="";//二级分类
                String complaint_class_child_name  ="";

                // Takes the flagged row's value and label; if several were flagged the last would
                // win, but the click handlers keep at most one flag set.
                for (int i = 0; i < classDataList.size(); i++) {
                    if (classDataList.get(i).isChose()){
                        complaint_class = classDataList.get(i).getValue();
                        complaint_class_name = classDataList.get(i).getLabel();
                    }
                }

                for (int i = 0; i < childDataList.size(); i++) {
                    if (childDataList.get(i).isChose()){
                        complaint_class_child = childDataList.get(i).getValue();
                        complaint_class_child_name = childDataList.get(i).getLabel();
                    }
                }

                // Both levels are required. An empty value, because nothing was chosen or the
                // children have not loaded yet, stops here with a toast.
                if(TextUtils.isEmpty(complaint_class) || TextUtils.isEmpty(complaint_class_child)){
                    showToast("请先选择位置");
                    return;
                }

                Event_Chose_Complaint  event    =  new Event_Chose_Complaint();
                event.setComplaintClass(complaint_class);
                event.setComplaintClassName(complaint_class_name);
                event.setComplaintClassChild(complaint_class_child);
                event.setComplaintClassChildName(complaint_class_child_name);

                // Delivered to every registered subscriber of this event type, including this
                // activity's own onEventRefresh.
                EventBus.getDefault().post(event);
                // Closes without backOutAnimation, unlike the back button.
                finish();

                break;
        }
    }


}
