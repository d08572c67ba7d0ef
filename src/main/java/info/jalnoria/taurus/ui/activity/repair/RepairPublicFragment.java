/*
 * Shows a public-area repair form: it loads the user's project list from the server, lets the user
 * pick one, caps the description at maxNum characters with a live counter, and posts the form as
 * JSON. initData fills projectList and the parallel name list projectNames. showProjectId reads
 * both and writes mProjectId, mOfficeId and the address label. The submit branch of onClick reads
 * those ids back, so a project must be picked or auto-picked before submit passes validation. The
 * stored username and accessKey from SPUtils go with both requests.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.chargecode.CodeListEntity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class RepairPublicFragment extends BaseFragment {
	@BindView(R.id.public_name)
	TextView mName;
	@BindView(R.id.public_address)
	TextView mAddress;
	@BindView(R.id.public_tel)
	TextView mTel;
	@BindView(R.id.public_input)
	TextView mInput;
	@BindView(R.id.public_et)
	EditText mEditText;
	@BindView(R.id.public_telImg)
	ImageView mTelImg;
	@BindView(R.id.et_repair_name)
	EditText et_repair_name;
	@BindView(R.id.et_repair_tel)
	EditText et_repair_tel;

	/**
	 * Upper bound for the description length, used both in the counter text and in the trimming
	 * check.
	 */
	int maxNum = 200;
	private int nowNum;
	/**
	 * Text as of the last onTextChanged; afterTextChanged reads its length to decide whether to
	 * trim.
	 */
	private CharSequence temp;
	/**
	 * Kept index-aligned with projectNames: entry i of the picker corresponds to projectList entry
	 * i.
	 */
	private List<CodeListEntity> projectList = new ArrayList<>();
	ArrayList<String> projectNames = new ArrayList<>();

	@Override
	protected void initListener() {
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
				nowNum = s.length();
				mInput.setText("已输入" + nowNum + "/" + maxNum + "个字");
				int selectionStart = mEditText.getSelectionStart();
				int selectionEnd = mEditText.getSelectionEnd();
				// Keeps the text within maxNum by removing the characters over the limit just before
				// the caret, so a long paste is cut in one pass.
				if (temp.length() > maxNum) {
					// Example with maxNum 200: a paste leaves 230 characters and the caret at 230,
					// so deleteStart is 230 minus 30, that is 200, and the range 200 to 230 is
					// removed; Math.max keeps the start at 0 when the caret sits closer to the
					// beginning than the excess.
					int deleteStart = Math.max(0, selectionStart - (temp.length() - maxNum));
					s.delete(deleteStart, selectionEnd);
					mEditText.setText(s.toString());
					// Puts the caret where the removed run began, since setText would otherwise
					// move it.
					mEditText.setSelection(deleteStart);
				}

			}
		});
	}

	@Override
	protected void initView() {

	}

	private String mProjectId;
	private String mOfficeId;

	@Override
	protected void initData() {
		getProject();
	}

	/**
	 * Skips the request and shows a network toast when no connection is available. On resCode
	 * "200" it parses obj into the project lists; a non-200 code or an empty list shows resMsg,
	 * while an empty or non-JSON body is ignored. Both callbacks hide the progress dialog.
	 */
	private void getProject() {
		String userName = SPUtils.getString("username", "");
		String accessKey = SPUtils.getString("accessKey", "");
		if (RxNetUtils.isAvailable(getContext())) {
			showPDialog();
			OkHttpUtils.get().url(Constants.get_project_charge).addParams("username", userName).addParams("accessKey", accessKey).build().execute(new StringCallback() {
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
					if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
						JSONObject jsonObj = JSON.parseObject(response);
						String resCode = jsonObj.getString("resCode");
						String resMsg = jsonObj.getString("resMsg");
						if ("200".equals(resCode)) {
							String obj = jsonObj.getString("obj");
							if (!TextUtils.isEmpty(obj)) {

								List<CodeListEntity> mList = JSON.parseArray(obj, CodeListEntity.class);
								if (mList != null && mList.size() > 0) {
									// projectList starts non-null, so the list is normally
									// refilled in place; the else branch keeps it usable if it
									// were ever null.
									if (projectList != null) {
										projectList.clear();
										projectList.addAll(mList);
									} else {
										projectList = mList;
									}

									// With a single project the form is pre-filled, so the user
									// can submit without opening the picker.
									if (projectList.size() == 1) {
										mProjectId = projectList.get(0).getId();
										mOfficeId = projectList.get(0).getOrgId();
										mAddress.setText(projectList.get(0).getName());
									}

									// Rebuilt from scratch after each load so the names stay
									// aligned with projectList.
									projectNames.clear();
									for (int j = 0; j < projectList.size(); j++) {
										String vill_name = projectList.get(j).getName();
										projectNames.add(vill_name);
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
			});
		} else {
			showToast("请检查网络设置");
		}
	}

	private void showProjectId() {
		OptionsPickerView pvOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				// Guards the index against projectList; for example, if no projects loaded, size
				// is 0 and selecting index 0 returns without changing the form.
				if (options1 >= projectList.size()) {
					return;
				}
				mProjectId = projectList.get(options1).getId();
				mOfficeId = projectList.get(options1).getOrgId();
				mAddress.setText(projectList.get(options1).getName());
			}
		}).build();
		pvOptions.setPicker(projectNames);
		// Opens the picker on its first entry.
		pvOptions.setSelectOptions(0, 0);
		pvOptions.show();
	}

	@Override
	protected int getRootViewId() {
		return R.layout.fragment_repair_public;
	}

	/**
	 * The address row opens the project picker; next validates and submits.
	 */
	@OnClick({R.id.public_address_rl, R.id.public_next})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.public_address_rl:
				showProjectId();
				break;
			case R.id.public_next:
				// Checks run in order, description then project, and the first failure shows its
				// dialog and stops the submit.
				if (TextUtils.isEmpty(mEditText.getText().toString())) {
					showIncompleteAlertDialog(getContext(), "报修内容不能为空");
					break;
				}
				if (TextUtils.isEmpty(mProjectId)) {
					showIncompleteAlertDialog(getContext(), "项目不能为空");
					break;
				}
				String contents = mEditText.getText().toString();
				if (TextUtils.isEmpty(contents)) {
					showIncompleteAlertDialog(getContext(), "请输入报修描述");
					return;
				}
				showPDialog();
				String userName = SPUtils.getString("username", "");
				String accessKey = SPUtils.getString("accessKey", "");
				// The form goes as the JSON body while the credentials go in the query string;
				// room id and repairPart are sent empty, and office carries only the organisation
				// id chosen with the project.
				Map<String, Object> bodyParams = new HashMap<String, Object>();
				bodyParams.put("repairType", "0");
				bodyParams.put("repairUserName", et_repair_name.getText().toString());//报修人
				bodyParams.put("telphone", et_repair_tel.getText().toString());//报修人电话

				JSONObject office = new JSONObject();//office对象
				office.put("id", mOfficeId);

				JSONObject room = new JSONObject();
				room.put("id", "");
				bodyParams.put("repairPart", "");//报修部位
				bodyParams.put("office", office);
				bodyParams.put("room", room);
				bodyParams.put("contents", contents);//报修内容
				bodyParams.put("remarks", "");
				String jsonstr = new Gson().toJson(bodyParams);
				OkHttpUtils.postString().url(Constants.onLineRepair + "?username=" + userName + "&accessKey=" + accessKey)
						.content(jsonstr).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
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
						// An empty or non-JSON reply only hides the dialog, leaving the form open.
						if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
							return;
						}
						JSONObject jsonObject = JSON.parseObject(response);
						String resCode = jsonObject.getString("resCode");
						String resMsg = jsonObject.getString("resMsg");
						// This endpoint reports success as resCode "0", unlike the "200" checked
						// when loading projects; on success the host activity is closed.
						if ("0".equals(resCode)) {
							getActivity().finish();
							showToast("报修成功");
						} else {
							showToast(resMsg);
						}
					}
				});
				break;
		}
	}
}
