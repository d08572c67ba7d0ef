/*
 * Shows repair details in three four-column image grids, one each for before, during and after the
 * repair. initView reads the serialized "bean" entity from the intent and builds each grid over
 * its own list. initData then fills the lists and refreshes the adapters, and initListen attaches
 * item-click handlers that open the tapped picture full size. The lists and adapters are shared
 * fields, so initView has to run before the other two steps.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.todo.RepairImgsAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.repair.RepairEnity;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;

import java.util.ArrayList;

/**
 * 维修详情界面
 */
public class RepairDetilActivity extends SwipeBackBaseActivity {

    /**
     * These fields are set by the matching binding class, while the init methods look the three
     * grids up again by id.
     */
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.recyclerView_repair_before)
    RecyclerView mRecyclerViewBefore;
    @BindView(R.id.recyclerView_repair_ing)
    RecyclerView mRecyclerViewIng;
    @BindView(R.id.recyclerView_repair_after)
    RecyclerView mRecyclerViewAfter;

    /**
     * Each adapter shows the list of the same stage. Both are created in initView, and the adapter
     * must be notified after its list changes for the grid to redraw.
     */
    private RepairImgsAdapter adapter_before, adapter_ing, adapter_after;
    private ArrayList<String> imgsListBefore, imgsListIng, imgsListAfter;
    private RepairEnity entity;

    @Override
    protected void initView() {
        mTitle.setText("维修详情");
        // Throws NullPointerException if the intent carries no extras. A missing "bean" key yields
        // null, and a value of another type fails the cast with ClassCastException.
        entity = (RepairEnity) getIntent().getExtras().getSerializable("bean");

        initRecyclerView_before();
        initRecyclerView_ing();
        initRecyclerView_after();
    }

    /**
     * 维修前
     */
    private void initRecyclerView_before() {
        // Looks the grid up by id rather than through the bound field; under the same root, both
        // lookups find the same view.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView_repair_before);
        // initData adds to this same list object and then notifies the adapter built over it.
        imgsListBefore = new ArrayList<>();
        adapter_before = new RepairImgsAdapter(R.layout.item_img_repairdetil, imgsListBefore);
        // Four cells per row, so the three images that initData adds fill one row with one cell
        // left over.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter_before.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter_before);
    }

    /**
     * 维修中
     */
    private void initRecyclerView_ing() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView_repair_ing);
        imgsListIng = new ArrayList<>();
        adapter_ing = new RepairImgsAdapter(R.layout.item_img_repairdetil, imgsListIng);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter_ing.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter_ing);
    }

    /**
     * 维修后
     */
    private void initRecyclerView_after() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView_repair_after);
        imgsListAfter = new ArrayList<>();
        adapter_after = new RepairImgsAdapter(R.layout.item_img_repairdetil, imgsListAfter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter_after.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter_after);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_repair_detil);
    }

    /**
     * Adds the same image address three times to the before list only, then notifies all three
     * adapters. The during and after grids are notified with empty lists and stay empty.
     */
    @Override
    protected void initData() {
        for(int i = 0; i < 3; i++) {
            imgsListBefore.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1504005086694&di=a1fdb8acd03dc076001704dd76a36527&imgtype=0&src=http%3A%2F%2Fpic.qiantucdn.com%2F58pic%2F26%2F13%2F99%2F58c3003937308_1024.jpg");
        }
        adapter_before.notifyDataSetChanged();
        adapter_ing.notifyDataSetChanged();
        adapter_after.notifyDataSetChanged();
    }

    @Override
    protected void initListen() {
        // 维修前
        adapter_before.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int itemId = view.getId();
                // If the shared anti-shake check returns true for this view id, the tap is
                // dropped, so quick repeat taps do not open the viewer twice.
                if (Constants.antiShakeUtil.check(itemId)) {
                    return;
                }
                // position indexes the same list this adapter shows, so the viewer opens on the
                // tapped image.
                showTransferee(imgsListBefore, position);
            }
        });
        // 维修中
        adapter_ing.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int itemId = view.getId();
                if (Constants.antiShakeUtil.check(itemId)) {
                    return;
                }
                showTransferee(imgsListIng, position);
            }
        });
        // 维修后
        adapter_after.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int itemId = view.getId();
                if (Constants.antiShakeUtil.check(itemId)) {
                    return;
                }
                showTransferee(imgsListAfter, position);
            }
        });
    }

    /**
     * Only the back button is handled; the binding class attaches this method to it.
     */
    @OnClick({ R.id.include_head_goback })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:  // 返回
                  finish();
                break;
        }
    }

    /**
     * 查看大图
     */
    private void showTransferee(ArrayList<String> imgsList, int position) {
        // Any exception from reading the list size or starting the viewer is caught and logged, so
        // a null list leaves the screen as it is.
        try{
            LogUtils.i("查看的大小：" + imgsList.size());
            // An empty list opens nothing, because there is no image for position to point at.
            if(imgsList.size() > 0) {
                ShowOriginPicActivity.navigateTo(mContext, imgsList, position);
            }
        }catch(Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }
    }

}
