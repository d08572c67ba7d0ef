/*
 * Shows the favorited organization-structure contacts in a swipeable list, for the user whose
 * username and accessKey are stored in SPUtils. initView sets up the title, the loading state and
 * the RecyclerView. initData posts those credentials to the favorites-list endpoint and turns each
 * returned record's nested user, office and company JSON into OrganizationFavoriteEntity rows kept
 * in dataList. The inner adapter renders dataList directly, so every change to that list is
 * followed by a notify call. Swiping a row exposes a delete button that removes the record locally
 * and on the server; tapping a row opens a job-log screen for that person unless their status is
 * "1".
 */
package info.jalnoria.taurus.ui.activity.organizationstructure;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.db.MyFavoriteDAO;
import info.jalnoria.taurus.entity.organizationstructure.OrgaFavorite;
import info.jalnoria.taurus.entity.organizationstructure.OrganizationFavoriteEntity;
import info.jalnoria.taurus.ui.activity.job_log.NewOrganiJobLogTabActivity;
import info.jalnoria.taurus.ui.activity.job_log.OrganiJobLogTabActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.glide.GlideCircleTransform;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 组织结构-人-收藏列表
 */
public class OrgaFavoriteActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView tvTitle;
    @BindView(R.id.loading_favorite)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv_favorite)
    SwipeMenuRecyclerView recyclerView;

    /**
     * The one list shared by the adapter, both click listeners and the delete path; RecyclerView
     * positions index straight into it. The capacity of 30 is only an initial sizing hint.
     */
    private List<OrganizationFavoriteEntity> dataList = new ArrayList<>(30);
    private OrgaFavAdapter orgaFavAdapter;

    /**
     * The status is set to Loading before any request, so the layout shows its loading view until
     * getFavoriteData switches it to Success, Empty or Error.
     */
    @Override
    protected void initView() {
        tvTitle.setText("组织结构收藏");
        loadingLayout.setEmptyText("您还没有收藏数据");
        loadingLayout.setStatus(LoadingLayout.Loading);

        initRecyclerView();
    }

    /**
     * The listener and creator fields used here are instance initializers, so they are already
     * assigned when this runs. The adapter is attached last, after the layout, divider and swipe
     * behaviour are configured.
     */
    private void initRecyclerView() {
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        //设置分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext));
        // Tells RecyclerView that item changes do not resize the list view itself, so it can skip
        // relaying out the container.
        recyclerView.setHasFixedSize(true);
        //设置菜单创建器。
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        //设置菜单Item点击监听。
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.setSwipeItemClickListener(swipeItemClickListener);
        orgaFavAdapter = new OrgaFavAdapter();
        recyclerView.setHasFixedSize(true);
        //setAdapter放最后
        recyclerView.setAdapter(orgaFavAdapter);
    }

    /**
     * 调用删除收藏的接口
     *
     * @param id 收藏id
     */
    private void deleteFavorite(String id) {
        // Both callbacks hide this dialog again, whether the request fails or returns.
        showPDialog();
        // Credentials are read from SPUtils on each call rather than held in fields.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Posts username, accessKey and the favorite record id as form parameters. The result only
        // produces a toast, because deleteItem has already removed the row.
        OkHttpUtils.post().url(Constants.organizationStructure_favoritedelete)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showToast(getString(R.string.server_error));
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        hidePDialog();
                        // An empty response, or one that fails isGoodJson, is ignored without any
                        // message.
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            // resCode "0" means success and is compared case-insensitively here.
                            // Any other code shows the server's resMsg.
                            if ("0".equalsIgnoreCase(resCode)) {
                                showToast("删除成功");
                            } else {
                                showToast(resMsg);
                            }
                        }
                    }
                });
    }
    /**
     * Deletes the row at position in three places: the MyFavoriteDAO store by getId, the server by
     * getFavoriteid, and dataList. The two ids differ: getId holds the person's id copied from
     * user.id, and getFavoriteid holds the favorite record's own id. The row is dropped without
     * waiting for the server's reply.
     */
    private void deleteItem(int position){
        OrganizationFavoriteEntity favoriteEntity=dataList.get(position);
        MyFavoriteDAO myFavoriteDAO = new MyFavoriteDAO(mContext);
        myFavoriteDAO.deleteItem(favoriteEntity.getId());
        deleteFavorite(favoriteEntity.getFavoriteid());

        //删除指定position的数据、然后刷新。
        hidePDialog();
        // dataList is removed from before notifyDataSetChanged so the adapter's count matches the
        // list. Once the last row is gone, the layout switches to its Empty view.
        dataList.remove(position);
        orgaFavAdapter.notifyDataSetChanged();
        if (dataList == null || dataList.size() == 0) {
            loadingLayout.setStatus(LoadingLayout.Empty);
        }
    }

    /**
     * Row taps first go through antiShakeUtil.check on the tapped view's id. A row whose status is
     * "1" only shows its statusStr as a toast. Every other row opens a job-log screen with the
     * person's details as extras.
     */
    SwipeItemClickListener swipeItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View item, int position) {
            if (Constants.antiShakeUtil.check(item.getId())) {
                return;//防止快速点击
            }
            OrganizationFavoriteEntity favoriteEntity=dataList.get(position);
            if (TextUtils.equals(favoriteEntity.getStatus(),"1")) {
                showToast(favoriteEntity.getStatusStr());
                return;
            }
            Intent intent = new Intent();
            // type is fixed to "old", so the else branch runs and NewOrganiJobLogTabActivity is
            // the screen started.
            String type = "old";
            if (TextUtils.equals(type, "new")) {
                intent.setClass(mContext, OrganiJobLogTabActivity.class);
            } else {
                intent.setClass(mContext, NewOrganiJobLogTabActivity.class);
            }
            intent.putExtra("name", favoriteEntity.getName());
            intent.putExtra("officeName", favoriteEntity.getOfficeName());
            intent.putExtra("portraitPath", favoriteEntity.getPortraitPath());
            intent.putExtra("companyName", favoriteEntity.getCompanyName());
            intent.putExtra("positionName", favoriteEntity.getPositionName());
            // targetUserId carries the person's id taken from user.id, not the favorite record id.
            intent.putExtra("targetUserId", favoriteEntity.getId());
            intent.putExtra("log_type", "all");//进入筛选页面的时候，默认选中全部。
            startActivity(intent);
        }
    };
    /**
     * Each row gets one right-side red button labelled 删除. Its width is the dp_70 dimension
     * resolved to pixels, and it fills the row's height. viewType is not consulted, so all rows
     * share the same menu.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackground(R.color.text_color_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * Handles taps on the swipe menu. The menu is closed first so the row slides back before it
     * can be removed. Only a right-side menu deletes, and only when RxNetUtils reports a network;
     * otherwise a network-error toast is shown and the list is unchanged.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
            swipeMenuBridge.closeMenu();

            int direction = swipeMenuBridge.getDirection();
            // The adapter position is used as an index into dataList, since the adapter renders
            // that list in the same order.
            int adapterPosition = swipeMenuBridge.getAdapterPosition();

            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {//如果是删除：执行删除操作。
                if (RxNetUtils.isAvailable(mContext)) {
                    showPDialog();
                    deleteItem(adapterPosition);
                } else {
                    showNetErrorToast();
                }
            }
        }
    };

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_orga_favorite);
    }

    /**
     * Loads the list from the favorites-list endpoint defined in Constants.
     */
    @Override
    protected void initData() {
        getFavoriteData(Constants.organizationStructure_favoritelist);
    }

    /**
     * With no network, nothing is sent and the loading status is left as it was.
     */
    private void getFavoriteData(String url_str) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.post()
                    .url(url_str)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        // On failure the exception message is shown as a toast and the layout
                        // moves to Error. The null check covers a loadingLayout already cleared by
                        // unbind.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                            if (loadingLayout != null) {
                                loadingLayout.setStatus(LoadingLayout.Error);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                // Success needs an exact "0" here, while deleteFavorite compares
                                // ignoring case.
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        // obj is a JSON array of OrgaFavorite records. Each
                                        // record's user, office and company fields are themselves
                                        // JSON strings, which the loop parses again.
                                        List<OrgaFavorite> orgaFavoriteList = JSON.parseArray(obj, OrgaFavorite.class);
                                        if (orgaFavoriteList != null && orgaFavoriteList.size() > 0) {
                                            List<OrganizationFavoriteEntity> favoriteList = new ArrayList<>();
                                            for (OrgaFavorite orgaFavorite : orgaFavoriteList) {
                                                OrganizationFavoriteEntity entity = new OrganizationFavoriteEntity();
                                                // For example, a record with id f9 and user
                                                // {"id":"u1","name":"Li"} yields an entity with
                                                // favoriteid f9, id u1 and name Li, plus the office
                                                // and company names.
                                                JSONObject user_json = JSON.parseObject(orgaFavorite.getUser());
                                                String user_name = user_json.getString("name");//用户名称
                                                String user_id = user_json.getString("id");//用户id
                                                JSONObject office_json = JSON.parseObject(orgaFavorite.getOffice());
                                                String office_name = office_json.getString("name");//部门
                                                String office_id = office_json.getString("id");//部门id
                                                JSONObject company_json = JSON.parseObject(orgaFavorite.getCompany());
                                                String company_name = company_json.getString("name");//公司
                                                String company_id = company_json.getString("id");//公司id

                                                entity.setFavoriteid(orgaFavorite.getId());
                                                entity.setId(user_id);
                                                entity.setName(user_name);
                                                entity.setCompanyName(company_name);
                                                entity.setOfficeName(office_name);
                                                entity.setStatus(orgaFavorite.getStatus());
                                                entity.setStatusStr(orgaFavorite.getStatusStr());
                                                favoriteList.add(entity);
                                            }
                                            // New rows are appended to dataList, then the adapter
                                            // is notified and the layout shows Success.
                                            dataList.addAll(favoriteList);
                                            orgaFavAdapter.notifyDataSetChanged();
                                            loadingLayout.setStatus(LoadingLayout.Success);
                                        } else {
                                            // An empty array, or an obj that is missing or empty,
                                            // both lead to the Empty view.
                                            if (loadingLayout != null) {
                                                loadingLayout.setStatus(LoadingLayout.Empty);
                                            }
                                        }
                                    } else {
                                        if (loadingLayout != null) {
                                            loadingLayout.setStatus(LoadingLayout.Empty);
                                        }
                                    }
                                } else {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected void initListen() {

    }

    /**
     * Bound to the header's back button. It closes the screen and plays the exit animation.
     */
    @OnClick({R.id.include_head_goback})
    void back() {
        finish();
        backOutAnimation();
    }

    /**
     * Starts this screen from the given Context. No extras are passed, since the list is fetched
     * with the stored credentials.
     */
    public static void enterInto(Context context) {
        context.startActivity(new Intent(context, OrgaFavoriteActivity.class));
    }

    /**
     * Reads dataList directly, so its positions and count match what the click handlers index.
     */
    private class OrgaFavAdapter extends RecyclerView.Adapter<OrgaFavAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_organizationstruperson_fav_list, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            OrganizationFavoriteEntity favoriteEntity = dataList.get(position);
            holder.tvName.setText(favoriteEntity.getName());
            holder.tvCompany.setText(favoriteEntity.getCompanyName());
            holder.tvOffice.setText(favoriteEntity.getOfficeName());

            // Rows with status "1" are greyed out. Other rows get back the colors captured when
            // their holder was created, since a recycled holder may still carry grey text.
            if (TextUtils.equals(favoriteEntity.getStatus(),"1")) {
                holder.tvName.setTextColor(getResources().getColor(R.color.text_color_grey));
                holder.tvCompany.setTextColor(getResources().getColor(R.color.text_color_grey));
                holder.tvOffice.setTextColor(getResources().getColor(R.color.text_color_grey));
                holder.tvPosition.setTextColor(getResources().getColor(R.color.text_color_grey));
            } else {
                holder.tvName.setTextColor(holder.nameColor);
                holder.tvCompany.setTextColor(holder.companyColor);
                holder.tvOffice.setTextColor(holder.officeColor);
                holder.tvPosition.setTextColor(holder.positionColor);
            }

            // A portrait is loaded only when the path is non-empty and does not end in "images/".
            // Glide fetches Constants.imgbase plus that path, crops it to a circle and shows
            // ic_headimg while loading or on error. Otherwise a circular text drawable is built
            // from StringCutLast2.getResult2 of the name.
            if (!TextUtils.isEmpty(favoriteEntity.getPortraitPath()) && !favoriteEntity.getPortraitPath().endsWith("images/")) {
                Glide.with(mContext)
                        .load(Constants.imgbase + favoriteEntity.getPortraitPath())
                        .transform(new GlideCircleTransform(mContext))
                        .thumbnail(0.2f)
                        .placeholder(R.mipmap.ic_headimg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.ic_headimg)
                        .dontAnimate()
                        .into(holder.headimg);
            } else {
                Drawable drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult2(favoriteEntity.getName()), R.color.theme_color, R.color.white);
                holder.headimg.setImageDrawable(drawable);
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Holds the row's views plus their original text colors, read once from the inflated
         * layout. onBindViewHolder uses those colors to undo the grey status styling.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvCompany, tvPosition, tvOffice, tvName;
            ImageView headimg;
            int nameColor, companyColor, officeColor, positionColor;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvCompany = (TextView) itemView.findViewById(R.id.tvcompany_organization);
                tvPosition = (TextView) itemView.findViewById(R.id.tvrole_organization);
                tvOffice = (TextView) itemView.findViewById(R.id.tvjob_organization);
                tvName = (TextView) itemView.findViewById(R.id.tvname_organization);
                headimg = (ImageView) itemView.findViewById(R.id.headimg_organization);
                nameColor = tvName.getCurrentTextColor();
                companyColor = tvCompany.getCurrentTextColor();
                officeColor = tvOffice.getCurrentTextColor();
                positionColor = tvPosition.getCurrentTextColor();
            }
        }
    }
}
