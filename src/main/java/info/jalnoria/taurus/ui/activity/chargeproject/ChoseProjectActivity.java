/*
 * Shows a list of projects fetched from the server, lets the user pick one, and posts the picked
 * CodeListEntity on the default EventBus before closing. initView reads an optional projectId
 * extra, builds the RecyclerView around projectList, and starts getProject. The getProject
 * callback refills that same list and marks the entry matching projectId as chosen. The item click
 * listener and the confirm handler then read and change the chose flags on the entries in
 * projectList, which is the one list handed to both the activity and its adapter.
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
import info.jalnoria.taurus.adapter.chargecode.ProjectListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.chargecode.CodeListEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ChoseProjectActivity extends SwipeBackBaseActivity {
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.charge_position_list1)
    RecyclerView projectRv;
    private ProjectListAdapter projectListAdapter;
    /**
     * Passed to the ProjectListAdapter constructor in initRecyclerview. getProject refills this
     * same instance with clear and addAll, then tells the adapter to redraw with
     * notifyDataSetChanged.
     */
    private List<CodeListEntity> projectList = new ArrayList<>();
    /**
     * Id of the project to preselect, read from the projectId intent extra. It is null when the
     * caller sent none, and then nothing is preselected.
     */
    private String projectId;

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mTitle, projectRv and the two onClick targets on this activity after the
        // superclass has run its own onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mTitle.setText("选择项目");
        projectId = getIntent().getStringExtra("projectId");
        // initRecyclerview must run before getProject so projectListAdapter exists when the
        // response callback calls notifyDataSetChanged on it.
        initRecyclerview();
        getProject();
    }

    private void initRecyclerview() {
        projectRv.setLayoutManager(new LinearLayoutManager(this));
        projectRv.setHasFixedSize(true);
        projectListAdapter = new ProjectListAdapter(R.layout.adapter_project_list, projectList);
        projectRv.setAdapter(projectListAdapter);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_chose_project);
    }

    private void getProject() {
        // Both values fall back to an empty string when nothing is stored, and the request is made
        // with them either way.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Without a network the request is skipped and only a toast is shown; the list stays as it
        // was.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.get().url(Constants.get_project_charge)
                    .addParams("username", username)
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
                    // The progress dialog is hidden before any validation, so every return path
                    // below leaves it closed.
                    hidePDialog();
                    // Empty or malformed bodies are dropped with no toast and no change to the
                    // list.
                    if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {
                        return;
                    }
                    JSONObject object = JSON.parseObject(response);
                    String resCode = object.getString("resCode");
                    String resMsg = object.getString("resMsg");
                    // Only a resCode of "200" counts as success; any other code shows resMsg. A
                    // success with an empty obj field changes nothing and shows nothing.
                    if ("200".equals(resCode)) {
                        String obj = object.getString("obj");
                        if (!TextUtils.isEmpty(obj)) {
                            List<CodeListEntity> codeList = JSON.parseArray(obj, CodeListEntity.class);
                            // An obj that parses to null or to an empty array shows resMsg and
                            // leaves the current list untouched.
                            if (codeList == null || codeList.size() <= 0) {
                                showToast(resMsg);
                                return;
                            }
                            // Preselect the project passed in by the caller
                            if (projectId != null) {
                                // Only the first entity whose getId equals projectId is marked.
                                // For example, projectId "7" against ids 3, 7, 9 marks the second
                                // entry and stops the loop.
                                for (CodeListEntity codeListEntity : codeList) {
                                    if (projectId.equals(codeListEntity.getId())) {
                                        codeListEntity.setChose(true);
                                        break;
                                    }
                                }
                            }
                            if (projectList != null) {
                                // Replacing the contents rather than the reference keeps in use
                                // the list the adapter was constructed with.
                                projectList.clear();
                                projectList.addAll(codeList);
                            } else {
                                projectList = codeList;
                            }
                            projectListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showToast(resMsg);
                    }
                }
            });
        } else {
            showToast("请检查网络设置");
        }
    }

    @Override
    protected void initListen() {
        // Reads projectListAdapter, so this must run after initView has created it.
        projectListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When Constants.antiShakeUtil.check returns true for this view id, the click is
            // ignored.
            if (Constants.antiShakeUtil.check(view.getId())) {
                return;
            }
            // Single selection: only the clicked item stays chosen
            if (projectList != null && projectList.size() > position) {
                // Clears every other entry, then sets the clicked one. For position 2 in a list of
                // four, entries 0, 1 and 3 become false and entry 2 becomes true. The size check
                // above ignores positions beyond the current list.
                for (int k = 0; k < projectList.size(); k++) {
                    if (k != position) {
                        projectList.get(k).setChose(false);
                    }
                }
                projectList.get(position).setChose(true);
                projectListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.charge_confirm,
            R.id.include_head_goback})
    public void onClick(View view) {
        // Same antiShakeUtil guard as the list clicks, keyed by the clicked view's id.
        if (Constants.antiShakeUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.include_head_goback:
                // backOutAnimation runs before finish, and nothing is posted when going back.
                backOutAnimation();
                finish();
                break;
            case R.id.charge_confirm:
                if (projectList != null && projectList.size() > 0) {
                    CodeListEntity entity = null;
                    // The loop does not stop at the first match, so if more than one entry were
                    // chosen, the last one would be posted.
                    for (int k = 0; k < projectList.size(); k++) {
                        if (projectList.get(k).isChose()) {
                            entity = projectList.get(k);
                        }
                    }
                    if (entity == null) {
                        showToast("请选择项目");
                        return;
                    }
                    // Subscribers receive the chosen CodeListEntity object itself, and the
                    // activity then closes.
                    EventBus.getDefault().post(entity);
                    finish();
                } else {
                    // An empty list shows the same prompt as a list with no selection.
                    showToast("请选择项目");
                }
                break;
            default:
                break;
        }
    }
}
