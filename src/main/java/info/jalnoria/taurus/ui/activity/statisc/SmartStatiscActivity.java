/*
 * Shows a two-column grid of statistics cards, each of which opens a detail screen chosen by its
 * title. getData first renders the last stored server result from ACache under "statistics_list".
 * Then, when a network is available, it posts the saved username and accessKey to
 * Constants.statistics_list and re-renders only if the returned obj text differs from the cached
 * one. Both paths reshape the data the same way: the "物业费" entry is split into separate month and
 * year collection cards, and every other entry is kept as it is. datasList is shared by getData
 * and the item-click listener, so a tapped position indexes into the list the adapter was built
 * on.
 */
package info.jalnoria.taurus.ui.activity.statisc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import info.jalnoria.taurus.adapter.customservice.RankAdapter;
import info.jalnoria.taurus.adapter.statics.StatcisChildNewAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.RankPersonEntity;
import info.jalnoria.taurus.entity.statics.StaticsChildEntity;
import info.jalnoria.taurus.entity.statics.StaticsEntity;
import info.jalnoria.taurus.ui.activity.complain.ComplainActivity;
import info.jalnoria.taurus.ui.activity.customerservice.ManageStatisialActivity;
import info.jalnoria.taurus.ui.activity.repair.AllRepairListActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.cache.ACache;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SmartStatiscActivity extends BaseActivity {

    /**
     * Header views from the shared include layout; only the title text is set here, and the right
     * and go-back views get their clicks through onClick.
     */
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;

    @BindView(R.id.recyclerView_finish)
    RecyclerView mRecyclerView;
    /**
     * The adapter is built on datasList. getData edits this list in place and notifies the
     * adapter, and the click listener reads card titles from it by position.
     */
    private StatcisChildNewAdapter mAdapter;
    private ArrayList<StaticsEntity> datasList = new ArrayList<>();

    private RankAdapter mAdapterRank;
    List<RankPersonEntity> mData = new ArrayList<>();

    @Override
    protected void initView() {

        includeHeadTitle.setText("智能报表");
        initRecyclerView();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_smart_statisc);
    }

    /**
     * getData calls mAdapter.notifyDataSetChanged, so mAdapter must already have been created by
     * initRecyclerView before this runs.
     */
    @Override
    protected void initData() {
        getData();
    }

    private void initRecyclerView() {

        // Two columns, so cards are laid out in pairs row by row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Tells RecyclerView that its own size does not depend on the adapter contents, so it can
        // skip re-measuring itself when the list changes.
        mRecyclerView.setHasFixedSize(true);
        // getData never hands the adapter a new list; it clears and refills datasList, then calls
        // notifyDataSetChanged.
        mAdapter = new StatcisChildNewAdapter(R.layout.layout_statisc_child_new, datasList);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Guards against a position that no longer exists, for example a tap that lands
                // just after getData has cleared the list.
                if (datasList != null && datasList.size() > position) {
                    String title = datasList.get(position).getStaticTitle();
                    if (!TextUtils.isEmpty(title)) {

                        // Titles are matched by substring in this order and the first match wins,
                        // so a title containing both "报修" and "投诉" opens the repair list.
                        if (title.contains("待办销项")) {
                            // 待办事项列表

                            Intent intent = new Intent(mContext, AllTodoListActivity.class);
                            // Stored as a String extra, so the receiving screen finds it only with
                            // a string read, not a boolean one.
                            intent.putExtra("onlyself", "false");
                            startActivity(intent);

                        } else if (title.contains("报修")) {
                            // 报修

                            Intent intent = new Intent(mContext, AllRepairListActivity.class);
                            startActivity(intent);

                        } else if (title.contains("投诉")) {
                            // 投诉

                            Intent intent = new Intent(mContext, ComplainActivity.class);
                            startActivity(intent);
                        } else if (title.contains("收缴率")) {
                            // 收缴率
                            Intent intent = new Intent(mContext, ManageStatisialActivity.class);
                            // The cards built in getData are titled "收缴率（年）" and "收缴率（月）", so the
                            // presence of "年" picks year mode. Any other collection title that
                            // lacks "年" opens in month mode.
                            if (title.contains("年")) {

                                intent.putExtra("from", "year");
                            } else {

                                intent.putExtra("from", "month");
                            }
                            startActivity(intent);

                        } else if (title.contains("停车")) {
                            startActivity(new Intent(mContext, CarOrderActivity.class));
                        } else if (title.contains("健康")) {
                            startActivity(new Intent(mContext, SurveyChartActivity.class));
                        } else {

                            // A title that matches none of the keywords shows a placeholder toast
                            // instead of opening a screen.
                            showToast("功能开发中，敬请期待……");
                        }
                    }
                }
            }
        });
    }

    /**
     * Bound to both header views, but the right view's case does nothing, so only go-back has an
     * effect.
     */
    @OnClick({R.id.include_head_right, R.id.include_head_goback})
    void onClick(View v) {

        switch (v.getId()) {
            case R.id.include_head_right:
                break;
            case R.id.include_head_goback:

                finish();
                backOutAnimation();
                break;
        }
    }

    /**
     * Loads in two stages: the cached statistics are shown at once, then a network request may
     * replace them. Each stage turns a JSON array of StaticsEntity into datasList in the same way
     * and then notifies the adapter.
     */
    private void getData() {

        // Both values default to empty strings when nothing is stored, and they are still sent as
        // they are.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        ACache aCache = ACache.get(mContext);
        // This is the last successful obj text. It is rendered immediately and is also captured by
        // the callback below, where it is compared with the fresh response so that an identical
        // result is not redrawn.
        String cacheResult = aCache.getAsString("statistics_list");

        if (!TextUtils.isEmpty(cacheResult)) {

            // The list is cleared and the adapter notified before parsing, so entries from an
            // earlier call never mix with the new ones. The grid is also left empty, and
            // consistent, if the parse yields nothing.
            datasList.clear();
            mAdapter.notifyDataSetChanged();

            List<StaticsEntity> cacheArray = JSON.parseArray(cacheResult, StaticsEntity.class);
            if (cacheArray != null && cacheArray.size() > 0) {

                for (int k = 0; k < cacheArray.size(); k++) {

                    // This is an exact title match, unlike the substring checks in the click
                    // handler.
                    if (TextUtils.equals("物业费", cacheArray.get(k).getStaticTitle())) {


                        if (cacheArray.get(k).getChildEntitys() != null && cacheArray.get(k).getChildEntitys().size() > 0) {

                            for (int j = 0; j < cacheArray.get(k).getChildEntitys().size(); j++) {

                                //子标题
                                String childtitle = cacheArray.get(k).getChildEntitys().get(j).getTitle();

                                // Only children whose titles contain "本月" or "本年" produce a card,
                                // and "本月" is tested first, so a title containing both becomes a
                                // month card. Example: children titled "本月收缴", "本年收缴" and "欠费"
                                // yield two cards, "收缴率（月）" and then "收缴率（年）", each holding one
                                // child, and "欠费" is dropped.
                                if (!TextUtils.isEmpty(childtitle) && childtitle.contains("本月")) {

                                    List<StaticsChildEntity> childdatas = new ArrayList<>();
                                    StaticsChildEntity printInfo = new StaticsChildEntity();
                                    StaticsEntity staticsEntity = new StaticsEntity();
                                    staticsEntity.setStaticTitle("收缴率（月）");
                                    childdatas.add(cacheArray.get(k).getChildEntitys().get(j));
                                    staticsEntity.setChildEntitys(childdatas);

                                    datasList.add(staticsEntity);
                                } else if (!TextUtils.isEmpty(childtitle) && childtitle.contains("本年")) {

                                    List<StaticsChildEntity> childdatas = new ArrayList<>();
                                    StaticsChildEntity printInfo = new StaticsChildEntity();
                                    StaticsEntity staticsEntity = new StaticsEntity();
                                    staticsEntity.setStaticTitle("收缴率（年）");
                                    childdatas.add(cacheArray.get(k).getChildEntitys().get(j));
                                    staticsEntity.setChildEntitys(childdatas);

                                    datasList.add(staticsEntity);
                                }
                            }
                        }
                    } else {

                        // Any other entry is re-wrapped with the same title and child list, so
                        // server order is kept around the split cards. Example: ["报修", "物业费",
                        // "投诉"] becomes 报修, 收缴率（月）, 收缴率（年）, 投诉.
                        StaticsEntity staticsEntity = new StaticsEntity();
                        staticsEntity.setStaticTitle(cacheArray.get(k).getStaticTitle());
                        staticsEntity.setChildEntitys(cacheArray.get(k).getChildEntitys());
                        datasList.add(staticsEntity);
                    }
                }

                // The adapter is notified once after the whole rebuild, and only when the parsed
                // array is non-empty; the earlier notify has already shown the cleared state.
                mAdapter.notifyDataSetChanged();
            }
        }

        // The request is sent only when a network is reported available. Otherwise the cached
        // cards, if any, stay on screen and a network-error toast is shown.
        if (RxNetUtils.isAvailable(this)) {

            // The dialog is hidden in both onError and onResponse, whatever the outcome.
            showPDialog();
            OkHttpUtils.post().url(Constants.statistics_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                    // On failure the cached cards stay in place and the exception message is
                    // shown.
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {

                    LogUtils.w(response);
                    hidePDialog();
                    if (!TextUtils.isEmpty(response)) {

                        if (isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resultCode = jsonObject.getString("resCode");
                            String resultMsg = jsonObject.getString("resMsg");
                            // resCode "0" carries the data in obj, "1" opens the login dialog and
                            // "2" shows resMsg. Any other code is ignored.
                            if ("0".equals(resultCode)) {

                                String result = jsonObject.getString("obj");
                                // The list is rebuilt only when obj is non-empty and differs as
                                // text from the cached string, so an unchanged response causes no
                                // redraw and no cache write.
                                if (!TextUtils.isEmpty(result) && !TextUtils.equals(result, cacheResult)) {

                                    datasList.clear();
                                    mAdapter.notifyDataSetChanged();

                                    // The new text is stored before parsing, so the next getData
                                    // starts from this response.
                                    ACache aCache = ACache.get(mContext);
                                    aCache.put("statistics_list", result);

                                    // Same reshaping as the cache path above; a change to one must
                                    // be mirrored in the other, or the cached and fresh screens
                                    // will differ.
                                    List<StaticsEntity> childArray = JSON.parseArray(result, StaticsEntity.class);
                                    if (childArray != null && childArray.size() > 0) {

                                        for (int i = 0; i < childArray.size(); i++) {

                                            if (TextUtils.equals("物业费", childArray.get(i).getStaticTitle())) {


                                                if (childArray.get(i).getChildEntitys() != null && childArray.get(i).getChildEntitys().size() > 0) {

                                                    for (int j = 0; j < childArray.get(i).getChildEntitys().size(); j++) {

                                                        //子标题
                                                        String childtitle = childArray.get(i).getChildEntitys().get(j).getTitle();

                                                        if (!TextUtils.isEmpty(childtitle) && childtitle.contains("本月")) {

                                                            StaticsChildEntity printInfo = new StaticsChildEntity();
                                                            StaticsEntity staticsEntity = new StaticsEntity();

                                                            staticsEntity.setStaticTitle("收缴率（月）");
                                                            List<StaticsChildEntity> childdatas = new ArrayList<>();

                                                            childdatas.add(childArray.get(i).getChildEntitys().get(j));
                                                            staticsEntity.setChildEntitys(childdatas);

                                                            datasList.add(staticsEntity);
                                                        } else if (!TextUtils.isEmpty(childtitle) && childtitle.contains("本年")) {

                                                            StaticsChildEntity printInfo = new StaticsChildEntity();
                                                            StaticsEntity staticsEntity = new StaticsEntity();

                                                            staticsEntity.setStaticTitle("收缴率（年）");
                                                            List<StaticsChildEntity> childdatas = new ArrayList<>();

                                                            childdatas.add(childArray.get(i).getChildEntitys().get(j));
                                                            staticsEntity.setChildEntitys(childdatas);

                                                            datasList.add(staticsEntity);
                                                        }
                                                    }
                                                }
                                            } else {

                                                StaticsEntity staticsEntity = new StaticsEntity();
                                                staticsEntity.setStaticTitle(childArray.get(i).getStaticTitle());
                                                staticsEntity.setChildEntitys(childArray.get(i).getChildEntitys());
                                                datasList.add(staticsEntity);
                                            }
                                        }

                                        mAdapter.notifyDataSetChanged();
                                    }
                                }

                            } else if ("1".equals(resultCode)) {

                                showLoginDialog(mContext);
                            } else if ("2".equals(resultCode)) {

                                showToast(resultMsg);
                            }
                        }
                    }
                }
            });
        } else {

            showNetErrorToast();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields and attaches the @OnClick handler. initView and initData read
        // these fields, so they depend on this binding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListen() {

    }
}
