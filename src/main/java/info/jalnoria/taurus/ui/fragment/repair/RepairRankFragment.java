/*
 * Shows a ranked list of repair handling rates that the user can browse by area, company or
 * project tab, and drill into by tapping rows down to a fourth, per-person level. Tab requests go
 * to repair_getComplaintCollect with an empty code. Row taps and the back button go to
 * repair_getComplaintCollectById with the code of the chosen or remembered parent. currType holds
 * the level being shown and mLastType the level before the latest request. getData restores
 * currType from that saved level when a coded request fails, so the list and the level stay in
 * step. EventBus registration in initView is paired with unregistration in onDestroy, which also
 * clears the shared instance.
 */
package info.jalnoria.taurus.ui.fragment.repair;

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
import info.jalnoria.taurus.adapter.statics.StatcisRankAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.statics.RankEntity;
import info.jalnoria.taurus.event.EventOrgScreenBack;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenCompanyListActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.cache.ACache;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报修数据排行榜
 */
public class RepairRankFragment extends BaseFragment {


    @BindView(R.id.tv_area_name)
    TextView tvAreaName; //区域
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName; //公司
    @BindView(R.id.tv_project_name)
    TextView tvProjectName; //项目
    @BindView(R.id.tv_first_value)
    TextView tvFirstValue;
    @BindView(R.id.tv_first_area)
    TextView tvFirstArea;
    @BindView(R.id.list_rank)
    RecyclerView mRecyclerView;
    @BindView(R.id.back_to_last_bottom)
    TextView mBackToLast;
    /**
     * The adapter is given this same list object, so responses clear and refill it in place
     * instead of replacing it.
     */
    List<RankEntity> datasList = new ArrayList<>();
    private StatcisRankAdapter mAdapterRank;
    private String companyList = "";
    /**
     * Codes remembered during drill-down so the back button can re-request the parent level; every
     * tab switch clears them through resetCode.
     */
    private String mAreaCode = "", mCompanyCode = "", mProjectCode = "";
    private int currType = 1; //当前类型 1:区域 2:公司 3:项目 4:人员
    private int mLastType = 1; // level before the latest drill-down or back request
    /**
     * Shared instance handed out by getInstance and cleared in onDestroy only when it is this
     * object.
     */
    private static RepairRankFragment instance;

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_complaint_rank;
    }

    /**
     * Lazily creates one shared instance and returns the same object on every later call until it
     * is destroyed.
     */
    public static RepairRankFragment getInstance() {
        if (instance == null) {
            instance = new RepairRankFragment();
        }
        return instance;
    }

    @Override
    protected void initView() {
        // backContent receives EventOrgScreenBack events from this registration on the main
        // thread.
        EventBus.getDefault().register(this);
        initRecyclerView();
        // The first load always shows the area tab at level 1.
        showArea();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mAdapterRank = new StatcisRankAdapter(R.layout.item_rank_list, datasList);
        mAdapterRank.bindToRecyclerView(mRecyclerView);
        // The adapter shows this empty view whenever datasList has no rows, for example after a
        // successful response with an empty "obj".
        mAdapterRank.setEmptyView(R.layout.item_empty_view);
        TextView msg = mAdapterRank.getEmptyView().findViewById(R.id.empty_view_msg);
        msg.setText("本类别暂无数据");
        mRecyclerView.setAdapter(mAdapterRank);
        mAdapterRank.setEnableLoadMore(true);
        // A row tap drills one level down from the current level.
        mAdapterRank.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getDateByType(position);
            }
        });
    }

    /**
     * Reads the tapped row's code for the current level and requests the next level: area (1)
     * sends areaId, company (2) sends companyId, project (3) sends projectId. At level 4 there is
     * no branch, so a tap only copies currType into mLastType.
     */
    private void getDateByType(int position) {
        String code = "";
        mLastType = currType;
        if (currType == 1) {
            mAreaCode = datasList.get(position).getACode();
            code = datasList.get(position).getACode();
            // currType is advanced before the request so that onResponse labels the new rows with
            // the new level; getData undoes this if the request fails.
            currType += 1;
            getData(Constants.repair_getComplaintCollectById, "areaId", code, currType);
        } else if (currType == 2) {
            mCompanyCode = datasList.get(position).getOId();
            code = datasList.get(position).getOId();
            currType += 1;
            getData(Constants.repair_getComplaintCollectById, "companyId", code, currType);
        } else if (currType == 3) {
            mProjectCode = datasList.get(position).getProjectId();
            code = datasList.get(position).getProjectId();
            currType += 1;
            getData(Constants.repair_getComplaintCollectById, "projectId", code, currType);
        }
    }

    @Override
    protected void initData() {
        companyList = ACache.get(context).getAsString("company_list");
    }

    @Override
    protected void initListener() {
    }

    /**
     * Posts the username, the accessKey, one code parameter and the level as "type", with 120 000
     * ms (120 s) timeouts. A non-empty paramValue marks a drill-down or back request whose
     * currType change must be undone on failure.
     */
    private void getData(String url, String paramName, final String paramValue, final int type) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Captured when the call starts, so a later tap that changes mLastType cannot alter what
        // this callback restores.
        final int lastType = mLastType;
        if (RxNetUtils.isAvailable(context)) {
            showPDialog();
            OkHttpUtils.post().url(url)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams(paramName, paramValue)
                    .addParams("type", String.valueOf(type))
                    .build()
                    .readTimeOut(120000L)
                    .connTimeOut(120000L)
                    .writeTimeOut(120000L)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            // The view fields are null once the bindings are cleared, so a
                            // callback that arrives after that touches no view.
                            if (mBackToLast == null) {
                                return;
                            }
                            showToast(e.getMessage());
                            // A non-empty paramValue means a drill-down or back request already
                            // changed currType, so failure restores the level it had before the
                            // request. Tab requests
                            // send an empty value and set currType themselves, so there is nothing
                            // to undo.
                            if (!TextUtils.isEmpty(paramValue)) {
                                currType = lastType;
                            }
                            // The back button shows only above level 1 and only after a coded
                            // request; tab views at levels 2 and 3 hide it.
                            if (currType > 1 && !TextUtils.isEmpty(paramValue)) {
                                mBackToLast.setVisibility(View.VISIBLE);
                            } else {
                                mBackToLast.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            hidePDialog();
                            if (mBackToLast == null) {
                                return;
                            }
                            // An empty or malformed body changes no rows, but a coded request
                            // still falls back to the previous level.
                            if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                                if (!TextUtils.isEmpty(paramValue)) {
                                    currType = lastType;
                                }
                            } else {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) { //成功
                                    String objstr = jsonObject.getString("obj");
                                    // A success response always clears the old rows, even when
                                    // "obj" turns out to be empty.
                                    datasList.clear();
                                    if (!TextUtils.isEmpty(objstr)) {
                                        List<RankEntity> rankList = JSON.parseArray(objstr, RankEntity.class);
                                        if (rankList != null && rankList.size() > 0) {
                                            for (int i = 0; i < rankList.size(); i++) {
                                                // Each entity gets its zero-based position in the
                                                // response as its rank, so the first row gets 0 and
                                                // the third gets 2.
                                                rankList.get(i).setRank(i);
                                            }
                                            datasList.addAll(rankList);
                                            mAdapterRank.setSize(datasList.size());
                                            mAdapterRank.setType(currType);
                                            mAdapterRank.setStatiscType("报修");
                                            mAdapterRank.notifyDataSetChanged();
                                            mRecyclerView.setAdapter(mAdapterRank);
                                            mRecyclerView.invalidate();
                                            if (datasList.size() > 0) {
                                                // The header shows the first row's proportion with a
                                                // percent sign, for example "87.5" becomes "87.5%".
                                                tvFirstValue.setText(datasList.get(0).getProportionString() + "%");
                                                setFirstName();
                                            }
                                        } else {
                                            showToast("本类别无数据");
                                            datasList.clear();
                                            mAdapterRank.notifyDataSetChanged();
                                        }
                                    } else {
                                        showToast("本类别无数据");
                                        datasList.clear();
                                        mAdapterRank.notifyDataSetChanged();
                                    }
                                } else if ("1".equals(resCode)) {
                                    showToast(resMsg);
                                    if (!TextUtils.isEmpty(paramValue)) {
                                        currType = lastType;
                                    }
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                    if (!TextUtils.isEmpty(paramValue)) {
                                        currType = lastType;
                                    }
                                }
                            }
                            if (currType > 1 && !TextUtils.isEmpty(paramValue)) {
                                mBackToLast.setVisibility(View.VISIBLE);
                            } else {
                                mBackToLast.setVisibility(View.GONE);
                            }
                        }
                    });
        } else if (!TextUtils.isEmpty(paramValue)) {
            currType = lastType;
        }
    }

    /**
     * Builds the header caption from the first row's name field that matches the current level:
     * area, company, project or user name.
     */
    private void setFirstName() {
        if (currType == 1) {
            tvFirstArea.setText(datasList.get(0).getAName() + "报修处理率");
        } else if (currType == 2) {
            tvFirstArea.setText(datasList.get(0).getOName() + "报修处理率");
        } else if (currType == 3) {
            tvFirstArea.setText(datasList.get(0).getProjectName() + "报修处理率");
        } else if (currType == 4) {
            tvFirstArea.setText(datasList.get(0).getUserName() + "报修处理率");
        }

    }

    /**
     * 重置code
     */
    private void resetCode() {
        mAreaCode = mCompanyCode = mProjectCode = "";
    }

    /**
     * The tab loads below reset the saved codes, highlight one tab, set the level (1, 2 or 3) and
     * request that level with an empty areaId.
     */
    private void showArea() {
        resetCode();
        tvAreaName.setSelected(true);
        tvCompanyName.setSelected(false);
        tvProjectName.setSelected(false);
        currType = 1;
        getData(Constants.repair_getComplaintCollect, "areaId", "", currType);
    }

    private void showCompany() {
        resetCode();
        tvAreaName.setSelected(false);
        tvCompanyName.setSelected(true);
        tvProjectName.setSelected(false);
        currType = 2;
        getData(Constants.repair_getComplaintCollect, "areaId", "", currType);
    }

    private void showProject() {
        resetCode();
        tvAreaName.setSelected(false);
        tvCompanyName.setSelected(false);
        tvProjectName.setSelected(true);
        currType = 3;
        getData(Constants.repair_getComplaintCollect, "areaId", "", currType);
    }

    /**
     * tv_first_value is bound to this handler, but it has no case in the switch, so it falls
     * through to default.
     */
    @OnClick({R.id.tv_area_name, R.id.tv_first_value, R.id.tv_company_name, R.id.tv_project_name, R.id.back_to_last_bottom})
    public void onViewClicked(View view) {
        String postionCode = "";
        switch (view.getId()) {
            case R.id.tv_area_name:
                showArea();
                break;
            case R.id.tv_company_name:
                showCompany();
                break;
            case R.id.tv_project_name:
                showProject();
                break;
            case R.id.back_to_last_bottom:
                // Saves the level being left, so getData can restore it if the request for the
                // parent level fails.
                mLastType = currType;
                if (currType == 2) {
                    // Level 2 always goes back to the unfiltered area tab.
                    showArea();
                } else if (currType == 3) {
                    // Goes from level 3 to the company list of the remembered area. If level 3
                    // came from the project tab or a company-tab drill, no area code is stored, so
                    // the unfiltered company tab is shown instead.
                    postionCode = mAreaCode;
                    currType -= 1;
                    if (TextUtils.isEmpty(postionCode)) {
                        showCompany();
                    } else {
                        getData(Constants.repair_getComplaintCollectById, "areaId", postionCode, currType);
                    }
                } else if (currType == 4) {
                    // Goes from level 4 to the project list of the remembered company. If there is
                    // no company code, for example after drilling from the project tab, the
                    // unfiltered project tab is shown.
                    postionCode = mCompanyCode;
                    currType -= 1;
                    if (TextUtils.isEmpty(postionCode)) {
                        showProject();
                    } else {
                        getData(Constants.repair_getComplaintCollectById, "companyId", postionCode, currType);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the result of the organisation screen. It is delivered on the main thread, so the
     * label can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backContent(EventOrgScreenBack back) {
        if (back.isHasContent()) {
            String content = back.getContent();
            String positionCode = back.getPositionCode();
            LogUtils.w(content + " --- " + positionCode);
            int ORG_TYPE = back.getORG_TYPE();
            content = TextUtils.isEmpty(content) ? "" : content;
            positionCode = TextUtils.isEmpty(positionCode) ? "" : positionCode;
            // Only ORG_TYPE 1 is handled: it stores the chosen position code as the company code
            // and shows the chosen text on the area label while that view is bound.
            if (ORG_TYPE == 1) {
                mCompanyCode = positionCode;
                if (tvAreaName != null) {
                    tvAreaName.setText(content);
                }
            }
        }
    }

    /**
     * Passes orgflag and posCode (an empty string when null or empty) in a Bundle to
     * OrgaScreenCompanyListActivity.enterBdl.
     */
    private void enter2OrgScreenCompanyActivity(int orgflag, String posCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("orgflag", orgflag);
        bundle.putString("contents", TextUtils.isEmpty(posCode) ? "" : posCode);
        OrgaScreenCompanyListActivity.enterBdl(context, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops backContent from being called on a destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
    }
}
