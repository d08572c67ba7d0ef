/*
 * Lets the user choose up to seven common functions from a full grid of functions, reorder them,
 * and save the choice to a server. Both lists arrive as JSON arrays in the intent extras and back
 * two four-column grids. Adding an item from the full grid appends that same object to commonList
 * and marks it not addable. Deleting from the common grid marks every full-list entry with the
 * same code addable again. Saving posts commonList as JSON with the stored username and access
 * key; a resCode of "0" broadcasts EventApproveRefreshWork and closes the screen.
 */
package info.jalnoria.taurus.ui.activity.work;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.work.AllWorkGridAdapter;
import info.jalnoria.taurus.adapter.work.CommonWorkGridAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.event.EventApproveRefreshWork;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddCommonFuctionActivity extends SwipeBackBaseActivity {
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.add_function_common_list)
    RecyclerView commonRv;
    @BindView(R.id.add_function_all_list)
    RecyclerView allRv;

    private CommonWorkGridAdapter commonWorkGridAdapter;
    private AllWorkGridAdapter allWorkGridAdapter;
    /**
     * Both start empty and are replaced in initView only when the matching extra is non-empty. The
     * adapters are created from whatever these fields hold at that point.
     */
    private List<WorkIndexEntity> commonList = new ArrayList<>();
    private List<WorkIndexEntity> allList = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy so the bus keeps no reference to a finished
        // activity.
        EventBus.getDefault().register(this);
        mTitle.setText("添加常用");
        mRight.setText("保存");
        // Each extra is expected to be a JSON array of WorkIndexEntity; a missing or empty extra
        // leaves the corresponding list empty.
        String strCommon = getIntent().getStringExtra("listcommon");
        String strAll = getIntent().getStringExtra("listall");
        if (!TextUtils.isEmpty(strCommon)) {
            commonList = JSON.parseArray(strCommon, WorkIndexEntity.class);
        }
        if (!TextUtils.isEmpty(strAll)) {
            allList = JSON.parseArray(strAll, WorkIndexEntity.class);
        }
        // Both adapters are created here, and initListen dereferences them, so these calls must
        // come before listeners are attached.
        initCommonRv();
        initAllRv();
    }

    private void initCommonRv() {
        commonWorkGridAdapter = new CommonWorkGridAdapter(R.layout.work_pinned_griditem_common, commonList);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        commonRv.setLayoutManager(manager);
        commonRv.setHasFixedSize(true);
        commonRv.setAdapter(commonWorkGridAdapter);

        // Dragging is handled by an ItemTouchHelper bound to the common adapter, with R.id.grid_rl
        // as the handle view that starts a drag.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(commonWorkGridAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(commonRv);
        commonWorkGridAdapter.enableDragItem(itemTouchHelper, R.id.grid_rl, true);
        commonWorkGridAdapter.setOnItemDragListener(onItemDragListener);
    }

    private void initAllRv() {
        allWorkGridAdapter = new AllWorkGridAdapter(allList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        allRv.setLayoutManager(gridLayoutManager);
        allRv.setHasFixedSize(true);
        // Header items (type 1) span the full row, function items (type 2) take one cell
        allWorkGridAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Header rows fill all 4 spans, so a row holds either one header or up to four
                // function cells. An empty adapter or an unknown view type also falls back to the
                // full width of 4.
                if (allWorkGridAdapter != null && allWorkGridAdapter.getData() != null && allWorkGridAdapter.getData().size() > 0) {
                    if (allWorkGridAdapter.getItemViewType(position) == 1) {
                        return 4;
                    } else if (allWorkGridAdapter.getItemViewType(position) == 2) {
                        return 1;
                    }
                }
                return 4;
            }
        });
        allRv.setAdapter(allWorkGridAdapter);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_add_common_function);
    }

    @Override
    protected void initListen() {
        commonWorkGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.grid_delete) {
                    // The size check ignores a position that no longer exists in the list.
                    if (commonList != null && commonList.size() > position) {
                        // The code is read before removal because the entry is gone afterwards and
                        // is needed to find its counterpart in allList.
                        String code = commonList.get(position).getCode();
                        commonList.remove(position);
                        commonWorkGridAdapter.notifyDataSetChanged();
                        if (allList != null && allList.size() > 0) {
                            // Every entry with a matching code is re-enabled, not just the first,
                            // so a function listed under several headers becomes addable again in
                            // each place.
                            for (int i = 0; i < allList.size(); i++) {
                                if (TextUtils.equals(code, allList.get(i).getCode())) {
                                    allList.get(i).setAddable(true);
                                }
                            }
                            allWorkGridAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        allWorkGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add button inside a cell reacts; taps elsewhere in the cell are
                // ignored.
                if (view.getId() == R.id.grid_add) {
                    if (allList != null && allList.size() > position) {
                        if (commonList == null) {
                            commonList = new ArrayList<>();
                        } else {
                            // The limit is a strict less-than, so the list tops out at 7. With 6
                            // entries one more is accepted; with 7 the toast is shown.
                            if (commonList.size() < 7) {
                                // The same instance is shared by both lists, so setting addable to
                                // false below also marks the common entry that way.
                                commonList.add(allList.get(position));
                                allList.get(position).setAddable(false);
                                allWorkGridAdapter.notifyDataSetChanged();
                                commonWorkGridAdapter.notifyDataSetChanged();
                            } else {
                                showToast("最多添加7个常用功能");
                            }
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.include_head_goback, R.id.include_head_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right:
                // An empty selection is never sent; the user is asked to add at least one function
                // first.
                if (commonList != null && commonList.size() > 0) {
                    saveList();
                } else {
                    showToast("请先添加常用功能");
                }
                break;
        }
    }

    private void saveList() {
        // Serialised at click time, so the request carries the list in its current order and with
        // its current contents.
        String details = JSON.toJSONString(commonList);
        String user = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Without a network connection no request is made and no progress dialog appears; only the
        // network error string is shown.
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.save_common_use).addParams("username", user).addParams("accessKey", accessKey).
                    addParams("details", details)
                    .tag(this).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // The exception message is shown as is, and the dialog is hidden on this path
                    // too so it never stays open after a failure.
                    showToast(e.getMessage());
                    hidePDialog();
                }

                @Override
                public void onResponse(String response, int i) {
                    hidePDialog();
                    LogUtils.w(response);
                    // An empty or non-JSON body shows nothing further; the dialog was already
                    // hidden above.
                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        String obj = jsonObject.getString("obj");
                        // Only the string "0" counts as success; any other code, including a
                        // missing one, keeps the screen open and shows resMsg.
                        if ("0".equals(resCode)) {
                            showToast(resMsg);
                            // Subscribers to this event can reload their view of the common
                            // functions after a successful save.
                            EventBus.getDefault().post(new EventApproveRefreshWork(true));
                            finish();
                            backOutAnimation();
                        } else {
                            showToast(resMsg);
                        }
                    }
                }
            });
        } else {
            showToast(getResources().getString(R.string.net_error));
        }
    }

    /**
     * Assigned as a field initializer, so it already exists when initCommonRv passes it to the
     * adapter.
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void approveRefresh(EventApproveRefreshWork event) {
    }
}
