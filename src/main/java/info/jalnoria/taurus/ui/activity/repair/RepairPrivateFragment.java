/*
 * Lets the user fill in and submit a private repair request. On start it loads the user's
 * projects, then drives a cascade of pickers: choosing a project loads its floors and repair
 * parts, choosing a floor fills the room list, and a time picker sets an optional appointment. The
 * selected ids (project, office, floor, room, part) and the parallel name/id lists are shared
 * fields; each picker callback writes them and clears whatever depends on an earlier choice. The
 * submit button checks the form in a fixed order and POSTs a JSON body, finishing the host
 * activity when the server returns resCode "0". The floor and room pickers cannot open before a
 * project, and then a floor, has been chosen.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.chargecode.CodeFloorEntity;
import info.jalnoria.taurus.entity.chargecode.CodeListEntity;
import info.jalnoria.taurus.entity.chargecode.repairPartBean;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class RepairPrivateFragment extends BaseFragment {


    @BindView(R.id.private_tel)
    TextView       mTel;
    @BindView(R.id.private_name)
    TextView       mName;
    @BindView(R.id.private_address)
    TextView       mAddress;
    @BindView(R.id.private_input)
    TextView       mInput;
    @BindView(R.id.private_et)
    EditText       mEditText;
    @BindView(R.id.private_date)
    TextView       mDate;
    /**
     * Set by the project picker, or automatically when the server returns exactly one project. The
     * floor picker, the part picker and submit all require it.
     */
    private String     mProjectId;
    /**
     * Organisation id of the selected project, sent as the nested office.id in the submit body.
     */
    private String     mOfficeId;
    /**
     * Null until a floor is picked and reset to null on every project change; the room picker
     * opens only when it is non-empty.
     */
    private String     mFloorId;
    /**
     * Required for submit. It is reset to null whenever the project or floor changes, so a room
     * from a previous floor is never sent.
     */
    private String     mRoomId;
    @BindView(R.id.private_selectPlace_tv)
    TextView           mSelectPlace;
    /**
     * Last text reported by onTextChanged; afterTextChanged reads its length to detect input
     * beyond maxNum.
     */
    private CharSequence temp; // 输入的文本
    private int          nowNum;   // 输入字数
    /**
     * Both the hard limit on the description length and the denominator shown in the counter text.
     */
    int                  maxNum    = 200;  // 最大字数
    /**
     * These name lists are parallel by index to projectList, floorList and roomList, because the
     * pickers only return a selected position.
     */
    ArrayList<String>    projectNames = new ArrayList<>();
    ArrayList<String>    floorNames   = new ArrayList<>();
    ArrayList<String>    roomNames    = new ArrayList<>();
    /**
     * Rebuilt each time the floor picker is opened.
     */
    OptionsPickerView    pvOptions2   = null;
    private List<CodeListEntity>    projectList = new ArrayList<>();
    private List<CodeFloorEntity>   floorList   = new ArrayList<>();
    /**
     * Replaced by the selected floor's own room list in showFloor, so its contents always belong
     * to the floor named in public_floor_tv.
     */
    private List<CodeFloorEntity.RoomListDTO> roomList    = new ArrayList<>();
    @BindView(R.id.public_floor_tv)
    TextView                  public_floor_tv;
    @BindView(R.id.public_room_tv)
    TextView                  public_room_tv;
    @BindView(R.id.ll_floor)
    RelativeLayout            ll_floor;
    @BindView(R.id.ll_room)
    RelativeLayout            ll_room;
    @BindView(R.id.et_repair_name)
    EditText                  et_repair_name; // 保修人
    @BindView(R.id.et_repair_tel)
    EditText                  et_repair_tel; // 保修人电话

    /**
     * Labels and ids of repair parts at matching indexes, filled by getRepairPart and read
     * together in showCommunityPopWindow.
     */
    private ArrayList<String> communityOPptions1Items = new ArrayList<String>();  // 获取到的数据
    private ArrayList<String> communityOPptionsIds    = new ArrayList<String>();  // 获取到的id
    /**
     * Empty string means no part is chosen; submit compares against "" and refuses to send in that
     * case.
     */
    private String            iParts                  = ""; // 选择的类型
    /**
     * Held as "yyyy-MM-dd HH:mm" and null until a time is accepted; submit appends seconds before
     * sending.
     */
    private String            strAppointment;
    private String            phone;

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_repair_private;
    }

    @Override
    protected void initView() {

    }

    /**
     * Keeps the description counter current and cuts input back to maxNum characters, removing the
     * excess just before the cursor so typed or pasted overflow is dropped where it was entered.
     */
    @Override
    protected void initListener() {
        // 监听私有字数
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the length before any trimming below, so it can briefly read
                // above the limit.
                nowNum = s.length();
                //设置提示文字，左边是数量，边右是总共字数
                mInput.setText("已输入" + nowNum + "/" + maxNum + "个字");
                // The cursor position after the edit marks the end of the newly entered text that
                // may need removing.
                int selectionStart = mEditText.getSelectionStart();
                int selectionEnd = mEditText.getSelectionEnd();
                if (temp.length() > maxNum) {
                    // Example: 195 characters, then 10 pasted at position 50, gives 205 with the
                    // cursor at 60; the excess is 5, so deleteStart is 55 and delete(55, 60)
                    // removes the last 5 pasted characters. Math.max keeps the start from going
                    // below zero.
                    int deleteStart = Math.max(0, selectionStart - (temp.length() - maxNum));
                    s.delete(deleteStart, selectionEnd);
                    // Setting the text fires this watcher again; on that pass the length is at
                    // most maxNum, so no second deletion happens.
                    mEditText.setText(s.toString());
                    // Restores the cursor to where the removed characters began, since setText
                    // would otherwise move it.
                    mEditText.setSelection(deleteStart);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Only projects load here; floors and parts wait until a project id exists.
        getProject();
    }

    /**
     * Shows the project picker over projectNames. Picking an entry switches the form to that
     * project and reloads its floors and parts.
     */
    private void showProjectId() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= projectList.size()) {
                    return;
                }
                mProjectId = projectList.get(options1).getId();
                mOfficeId = projectList.get(options1).getOrgId();
                // Floors, rooms and parts belong to one project, so every earlier downstream
                // choice and list is cleared before the new project's data arrives.
                mFloorId = null;
                mRoomId = null;
                iParts = "";
                mSelectPlace.setText("");
                communityOPptions1Items.clear();
                communityOPptionsIds.clear();
                floorList.clear();
                floorNames.clear();
                mAddress.setText(projectList.get(options1).getName());
                public_floor_tv.setText("");
                public_room_tv.setText("");
                // The floor and part requests run independently, and their responses may arrive in
                // either order.
                getFloor(mProjectId);
                getRepairPart();
            }
        }).build();
        pvOptions.setPicker(projectNames);
        // The picker always opens on its first entry rather than on the current choice.
        pvOptions.setSelectOptions(0, 0);
        pvOptions.show();
    }

    /**
     * Shows the floor picker over floorNames. Picking a floor copies its room list into roomList
     * and roomNames, then clears any chosen room.
     */
    private void showFloor() {
        pvOptions2 = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= floorList.size()) {
                    return;
                }
                mFloorId = floorList.get(options1).getId();
                public_floor_tv.setText(floorList.get(options1).getFloorName());
                // Rooms come embedded in the floor entity, so no separate request is needed.
                roomList = floorList.get(options1).getRoomList();
                roomNames.clear();
                for (int i = 0; i < roomList.size(); i++) {
                    roomNames.add(roomList.get(i).getRoomName());
                }
                mRoomId = null;
                public_room_tv.setText("");
            }
        }).build();
        pvOptions2.setPicker(floorNames);
        pvOptions2.setSelectOptions(0, 0);
        pvOptions2.show();
    }

    /**
     * Shows the room picker over roomNames. The returned position indexes roomList for the id and
     * roomNames for the label, which stay aligned because showFloor builds both from the same
     * list.
     */
    private void showRoom() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mRoomId = roomList.get(options1).getId();
                public_room_tv.setText(roomNames.get(options1));
            }
        }).build();
        pvOptions.setPicker(roomNames);
        pvOptions.setSelectOptions(0, 0);
        pvOptions.show();
    }


    /**
     * Opens a date-time picker for the appointment. A time sufficiently in the past is rejected
     * with a dialog and leaves the earlier value unchanged.
     */
    private void appointment() {
        TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A choice is refused only when it plus 58 seconds is still earlier than now.
                // Example: picked 10:00:00 at 10:00:59 gives 10:00:58, which is earlier, so it is
                // refused; at 10:00:30 it is accepted.
                if (date.getTime() + 58 * 1000 < System.currentTimeMillis()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("提示：");
                    builder.setMessage("您选择的时间小于当前时间，请重新选择！");
                    builder.setPositiveButton("好", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    return;
                }
                mDate.setText(getTimeString(date));
                // The stored value has minute precision, matching the text shown to the user.
                strAppointment = getTimeString(date);
            }
        }).build();
        pvTime.show();
    }

    /**
     * Formats a date as "yyyy-MM-dd HH:mm" using the default locale and time zone, and returns
     * null for a null date. HH is the 24-hour clock, so 2:05 in the afternoon becomes "14:05".
     */
    public static String getTimeString(Date date) {
        SimpleDateFormat df = null;
        String returnValue = null;
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            if (date != null) {
                returnValue = df.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }


    /**
     * 部位
     */
    private void showCommunityPopWindow() {
        // Lists the repair parts loaded for the current project; the chosen position selects both
        // the label for display and the id stored in iParts.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = communityOPptions1Items.get(options1);
                String id = communityOPptionsIds.get(options1);
                mSelectPlace.setText(tx);
                iParts = id;
            }
        }).build();
        pvOptions.setPicker(communityOPptions1Items);
        pvOptions.setSelectOptions(0, 0);
        pvOptions.show();
    }


    /**
     * Handles every clickable row and the submit button. The pickers enforce the
     * project→floor→room order, and the submit branch validates before sending.
     */
    @OnClick({R.id.private_address_rl, R.id.private_next, R.id.private_spinner, R.id.private_selectPlace, R.id.ll_floor, R.id.ll_room})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_floor:
                // Floors are loaded per project, so the floor picker would be empty without one.
                if (TextUtils.isEmpty(mProjectId)) {
                    showToast("请先选择项目");
                    return;
                }
                showFloor();
                break;
            case R.id.ll_room:
                // Rooms come from the chosen floor, so a floor id must exist first.
                if (TextUtils.isEmpty(mFloorId)) {
                    showToast("请先选择楼栋");
                    return;
                }
                showRoom();
                break;
            case R.id.private_selectPlace:
                if (TextUtils.isEmpty(mProjectId)) {
                    showToast("请先选择项目");
                    return;
                }
                // When parts have not loaded yet, or the project has none, the tap does nothing.
                if (communityOPptions1Items.size() > 0) {
                    showCommunityPopWindow();
                }
                break;
            case R.id.private_spinner:
                // 预约时间
                appointment();
                break;
            case R.id.private_address_rl:
                // 地址
                showProjectId();
                break;
            case R.id.private_next:
                // Checks run in this order and only the first failure is reported: content,
                // reporter name, phone, project, then room.
                String strContent = mEditText.getText().toString();
                if (TextUtils.isEmpty(strContent)) {
                    showIncompleteAlertDialog(getContext(), "报修内容不能为空");
                    return;
                } else if (TextUtils.isEmpty(et_repair_name.getText().toString())) {
                    showIncompleteAlertDialog(getContext(), "报修人不能为空");
                    return;
                } else if (TextUtils.isEmpty(et_repair_tel.getText().toString())) {
                    showIncompleteAlertDialog(getContext(), "手机号码不能为空");
                    return;
                } else if (TextUtils.isEmpty(mProjectId)) {
                    showIncompleteAlertDialog(getContext(), "项目不能为空");
                    return;
                } else if (TextUtils.isEmpty(mRoomId)) {
                    showIncompleteAlertDialog(getContext(), "房间不能为空");
                    return;
                }
                String finalContent = mEditText.getText().toString();
                String finalStrAppointment;
                // Example: "…14:05" is sent as "…14:05:00". No appointment sends null for
                // bespeakDate.
                if (TextUtils.isEmpty(strAppointment)) {
                    finalStrAppointment = null;
                } else {
                    finalStrAppointment = strAppointment + ":00";
                }
                // mAddress holds the project name written whenever a project is chosen, so an
                // empty label means no project.
                if (TextUtils.isEmpty(mAddress.getText().toString().trim())) {
                    hidePDialog();
                    showIncompleteAlertDialog(getContext(), "请选择项目");
                } else {
                    if (TextUtils.equals(iParts, "")) {
                        showIncompleteAlertDialog(getContext(), "请选择部位");
                        return;
                    }
                    if (!TextUtils.isEmpty(strContent)) {
                        // Credentials saved in SPUtils go in the URL query, while the form fields
                        // go in the JSON body.
                        String name = SPUtils.getString("username", "");
                        String ak = SPUtils.getString("accessKey", "");
                        showPDialog();
                        // office and room are sent as nested objects carrying only an id.
                        // repairType is always "1" here.
                        Map<String, Object> params = new HashMap<>();
                        params.put("repairType", "1");
                        params.put("repairUserName", et_repair_name.getText().toString());
                        params.put("telphone", et_repair_tel.getText().toString());
                        JSONObject officeObj = new JSONObject();
                        officeObj.put("id", mOfficeId);
                        JSONObject roomObj = new JSONObject();
                        roomObj.put("id", mRoomId);
                        params.put("repairPart", String.valueOf(iParts));
                        params.put("office", officeObj);
                        params.put("room", roomObj);
                        params.put("bespeakDate", finalStrAppointment);
                        params.put("contents", finalContent);
                        params.put("remarks", "");
                        OkHttpUtils.postString().url(Constants.onLineRepair + "?username=" + name + "&accessKey=" + ak)
                                .content(new Gson().toJson(params))
                                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                                .build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogUtils.w(e.getMessage());
                                showToast(e.getMessage());
                                hidePDialog();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtils.w(response);
                                hidePDialog();
                                // An empty or non-JSON response becomes null and is reported as a
                                // failed request.
                                JSONObject obj = (!TextUtils.isEmpty(response) && isGoodJson(response)) ? JSON.parseObject(response) : null;
                                if (obj == null) {
                                    showToast("报修失败");
                                    return;
                                }
                                String resCode = obj.getString("resCode");
                                String resMsg = obj.getString("resMsg");
                                // This endpoint signals success with resCode "0", unlike the
                                // project and floor lists, which use "200". On success the host
                                // activity is closed.
                                if ("0".equals(resCode)) {
                                    getActivity().finish();
                                    showToast("报修成功");
                                } else {
                                    showToast(resMsg);
                                }
                            }
                        });
                    } else {
                        showIncompleteAlertDialog(getContext(), "请输入报修描述");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads the repair parts for mProjectId into the parallel label and id lists. It checks no
     * network state and shows no progress dialog, but hides the dialog on error.
     */
    private void getRepairPart() {
        String UserId = "536";
        // The project id is read when the request is built, so a response belongs to the project
        // chosen at that time.
        String pId = mProjectId;
        OkHttpUtils
                .post()
                .url(Constants.BASE_URL + "/service/app/repair/getRepairPart")
                .addParams("userId", UserId)
                .addParams("projectId", pId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hidePDialog();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);
                        if (response != null) {
                            if (isGoodJson(response)) {
                                JSONObject obj = JSON.parseObject(response);
                                // This endpoint uses "code" and "msg" keys, with "0" as success,
                                // and carries the list under "object".
                                String code = obj.getString("code");
                                String msg = obj.getString("msg");
                                if (TextUtils.equals(code, "0")) {
                                    String object = obj.getString("object");
                                    List<repairPartBean.ObjBean> objBeans = JSON.parseArray(object, repairPartBean.ObjBean.class);
                                    // The old entries are cleared before refilling, so repeated
                                    // loads do not stack duplicates. A failure code leaves the
                                    // lists as they were.
                                    if (communityOPptions1Items.size() != 0) {
                                        communityOPptions1Items.clear();
                                        communityOPptionsIds.clear();
                                    }
                                    for (int i = 0; i < objBeans.size(); i++) {
                                        communityOPptions1Items.add(objBeans.get(i).getLabel());
                                        communityOPptionsIds.add(objBeans.get(i).getValue());
                                    }
                                } else {
                                    showToast(msg);
                                }
                            }
                        }

                    }
                });

    }

    /**
     * Loads the user's projects once the network is available. A single project is selected
     * automatically; otherwise the names are filled for the picker.
     */
    private void getProject() {
        String name = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(getContext())) {
            showPDialog();
            OkHttpUtils.get().url(Constants.get_project_charge)
                    .addParams("username", name)
                    .addParams("accessKey", accessKey)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    showToast(e.getMessage());
                    hidePDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    hidePDialog();
                    if (!TextUtils.isEmpty(response)) {
                        if (isGoodJson(response)) {
                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");
                            // The list endpoints report success as resCode "200" and carry the
                            // array as a JSON string under "obj".
                            if ("200".equals(resCode)) {
                                String obj = object.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    List<CodeListEntity> list = JSON.parseArray(obj, CodeListEntity.class);
                                    if (list != null && list.size() > 0) {
                                        // Updates the existing list in place when it exists, so
                                        // other references to projectList see the new contents.
                                        if (projectList != null) {
                                            projectList.clear();
                                            projectList.addAll(list);
                                        } else {
                                            projectList = list;
                                        }
                                        // With exactly one project, the picker step is skipped and
                                        // its floors and parts load immediately.
                                        if (projectList.size() == 1) {
                                            mProjectId = projectList.get(0).getId();
                                            mOfficeId = projectList.get(0).getOrgId();
                                            mAddress.setText(projectList.get(0).getName());
                                            getFloor(mProjectId);
                                            getRepairPart();
                                        }
                                        // Names are rebuilt after projectList is updated so
                                        // positions stay aligned.
                                        projectNames.clear();
                                        for (int i = 0; i < projectList.size(); i++) {
                                            projectNames.add(projectList.get(i).getName());
                                        }
                                    } else {
                                        showToast(resMsg);
                                    }
                                }
                            } else {
                                showToast(resMsg);
                            }
                        }
                    }
                }
            });
        } else {
            showToast("请检查网络设置");
        }
    }

    /**
     * Loads the floors of the given project and rebuilds floorNames in step with floorList. An
     * empty result shows the server message and leaves the cleared lists empty.
     */
    private void getFloor(String projectId) {
        String name = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(getContext())) {
            showPDialog();
            OkHttpUtils.get().url(Constants.get_floor_charge)
                    .addParams("username", name)
                    .addParams("accessKey", accessKey)
                    .addParams("projectId", projectId)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    showToast(e.getMessage());
                    hidePDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    hidePDialog();
                    if (!TextUtils.isEmpty(response)) {
                        if (isGoodJson(response)) {
                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");
                            if ("200".equals(resCode)) {
                                String obj = object.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    List<CodeFloorEntity> list = JSON.parseArray(obj, CodeFloorEntity.class);
                                    if (list != null && list.size() > 0) {
                                        // Fills the existing list in place rather than replacing
                                        // it, as in getProject.
                                        if (floorList != null) {
                                            floorList.clear();
                                            floorList.addAll(list);
                                        } else {
                                            floorList = list;
                                        }
                                        floorNames.clear();
                                        for (int i = 0; i < floorList.size(); i++) {
                                            floorNames.add(floorList.get(i).getFloorName());
                                        }
                                    } else {
                                        showToast(resMsg);
                                    }
                                }
                            } else {
                                showToast(resMsg);
                            }
                        }
                    }
                }
            });
        } else {
            showToast("请检查网络设置");
        }
    }

}
