/*
 * Shows a list of Salary entries fetched from the server and lets the user walk them as a
 * directory tree. initData loads the root, and each item click branches on the entry's type: it
 * either starts a recorded viewing, opens a video page directly, or descends into a child
 * directory and reloads. The header go-back button and the system back key both climb one level,
 * or leave the activity at the root. The fields mParentId, mLastParentId, mParentStack and
 * mDeepIndex form the navigation state and must always be changed together; getNetData reads
 * mParentId and refills the shared mData list behind the adapter.
 */
package info.jalnoria.taurus.ui.activity.salary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.xrecyclerview.XRecyclerView;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxBarUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.salary.SalaryListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.salary.Salary;
import info.jalnoria.taurus.entity.study.LookResult;
import info.jalnoria.taurus.ui.activity.study.StudyVideoH5Activity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.fragment.study.StudyListFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

/**
 * 工资条列表
 */
public class SalaryListActivity extends BaseActivity {
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.id_myrank_replace_frameLayout)
    FrameLayout idMyrankReplaceFrameLayout;
    @BindView(R.id.xrv_todolist)
    XRecyclerView mRecyclerView;

    @BindView(R.id.rank_loadingLayout)
    LoadingLayout mLoading;



    /**
     * Adapter that renders mData; created in initRecyclerView and notified after every change to
     * that list.
     */
    private SalaryListAdapter mAdapterRank;
    private StudyListFragment mfragment_month;
    private List<String> mTabTitle;
    private ArrayList<Fragment> mFraList;
    /**
     * Chooses what getDate returns: TYPE_MONTH gives mDate unchanged, any other value gives only
     * its first four characters.
     */
    private int mType = 101;


    private final int TYPE_MONTH=101;
    private final int TYPE_YEAR=102;

    private TimePickerView pvTime;

    /**
     * Expected in the yyyyMM form of format; in year mode getDate needs at least four characters
     * here, and an empty value makes substring throw StringIndexOutOfBoundsException.
     */
    private String mDate = "";
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat format = new SimpleDateFormat("yyyyMM");



    /**
     * Id of the directory now shown, sent as the parent.id request parameter; the empty string
     * requests the root.
     */
    private String mParentId ="";//父级id
    /**
     * Shared with the adapter once initRecyclerView replaces it, so clear and addAll here are what
     * the list displays.
     */
    List<Salary> mData = new ArrayList<>();
    /**
     * Number of levels below the root; zero means back leaves the activity.
     */
    private int mDeepIndex =0;// 目录深度
    /**
     * Id of the directory one level above the current one, restored into mParentId on the next
     * ascent.
     */
    private String mLastParentId ="0";
    /**
     * Holds the older ancestors above mLastParentId; one push per descent and one pop per ascent
     * keep its size equal to mDeepIndex. Trace: root has parent "", last "0", stack empty; opening
     * A gives stack ["0"], last "", parent A, depth 1; opening B gives stack ["0",""], last A,
     * parent B, depth 2; back returns to parent A, last "", stack ["0"].
     */
    private final List<String> mParentStack = new ArrayList<>();


    @Override
    protected void initView() {
        // Views used here are bound by ButterKnife.bind in onCreate, so this relies on the
        // bindings being in place first.
        RxBarUtils.setStatusBarColor(mContext, R.color.theme_color);
        mLoading.setEmptyText("暂无数据");
        mLoading.setErrorText("服务器数据错误");
        SPUtils.getString("username", "");

        includeHeadTitle.setText("工资条列表" );

        initRecyclerView();

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_study_list);
    }

    @Override
    protected void initData() {
        // Starts the first load with mParentId still empty, so the root directory is requested.
        getNetData();
    }

    private void initRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        ((LinearLayoutManager) layoutManager).setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // Each directory arrives in one response, so pull-to-refresh and load-more are both turned
        // off and the listener bodies stay empty.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));
        mRecyclerView.setHasFixedSize(true);

        // mData is replaced with a new ArrayList that the adapter shares; the cast is valid
        // because the list was just created as an ArrayList, and later code changes the list in
        // place and then notifies the adapter.
        mAdapterRank = new SalaryListAdapter(R.layout.item_study_content, (ArrayList<Salary>) (mData = new ArrayList<>()), mContext);
        mRecyclerView.setAdapter(mAdapterRank);
        mRecyclerView.setLoadingMoreEnabled(false);
        mAdapterRank.setEnableLoadMore(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {


            }

            @Override
            public void onLoadMore() {

            }
        });
        /* RecyclerView Item 点击事件 */
        mAdapterRank.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The reported position is shifted down by one, so position 1 maps to mData index
                // 0.
                Salary studyLable = mData.get(position - 1);
                // The entry's type must be non-null; a type other than 0, 1, 2 or 3 makes the
                // click do nothing.
                if(studyLable.getType().equals("1")){//1:记录学习记录，返回recordId后打开
                    // Type 1 opens the video only after the server returns a record id, which
                    // startVideoLook passes on.
                    startVideoLook(studyLable.getId(),studyLable.getHref());
                }else if(studyLable.getType().equals("2")){//2:直接打开视频
                    Intent intentVideo = new Intent(mContext, StudyVideoH5Activity.class);
                    // The entry's href is relative and is prefixed with Constants.imgbase to form
                    // the full video path.
                    intentVideo.putExtra("videoPath", Constants.imgbase + studyLable.getHref());
                    SalaryListActivity.this.startActivity(intentVideo);
                }else if(studyLable.getType().equals("0")|| studyLable.getType().equals("3")){//0、3:进入下一级目录
                    // The old mLastParentId is pushed before it is overwritten, so a later pop can
                    // restore it exactly.
                    mParentStack.add(mLastParentId);
                    mLastParentId = mParentId;
                    mParentId = mData.get(position-1).getId();
                    mDeepIndex++;
                    // Loads the child directory; the old entries stay on screen until the response
                    // arrives and getNetData clears them.
                    getNetData();
                }

            }
        });

    }








    /**
     * 开始观看
     */
    private void startVideoLook(String studyId,String vdoPath) {
        // Posts the current user's credentials with the entry id, and when the reply is a success
        // it opens StudyVideoH5Activity with the returned record id. If the network is
        // unavailable, it shows the no-network state instead and opens nothing.
        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if(RxNetUtils.isAvailable(mContext)){
            OkHttpUtils
                    .post()
                    .url(Constants.study_start_look)
                    .addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .addParams("studyId", studyId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            if (mLoading != null) {
                                // Status codes used in this class: 0 shows content, 1 the empty
                                // page, 2 the error page, 3 the no-network page.
                                mLoading.setStatus(2);//错误页面
                            }
                            hidePDialog();
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response)) {

                                // Only a reply that passes isGoodJson is parsed; any other reply,
                                // a non-zero resCode or an empty obj is ignored and no video
                                // opens.
                                if (isGoodJson(response)) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String resCode = jsonObject.getString("resCode");
                                    jsonObject.getString("resMsg");
                                    if ("0".equals(resCode)) {
                                        // 若状态码为0:请求成功
                                       String    obj= jsonObject.getString("obj");
                                        if(!TextUtils.isEmpty(obj)){//有数据情况
                                            // The obj string is parsed as one LookResult, whose id
                                            // goes out as the recordId extra.
                                            LookResult lookResult=   JSON.parseObject(obj, LookResult.class);
                                            Intent intentVideo = new Intent(mContext, StudyVideoH5Activity.class);
                                            intentVideo.putExtra("videoPath", Constants.imgbase + vdoPath);
                                            intentVideo.putExtra("recordId",lookResult.getId());
                                            SalaryListActivity.this.startActivity(intentVideo);
                                        }

                                    }
                                }
                            }
                        }

                    });

        }else{
            if (mLoading != null) {
                mLoading.setStatus(3);//无网络
            }
        }

    }

    /**
     * 获取目录内容
     */
    private void getNetData() {
        // Requests the children of mParentId with the stored credentials and replaces mData with
        // them. Success with entries shows content; an empty array shows the empty page; a
        // non-zero resCode shows the server message as a toast; a transport error shows the error
        // page.
        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if(RxNetUtils.isAvailable(mContext)){

            OkHttpUtils
                    .get()
                    .url(Constants.study_get_list)
                    .addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .addParams("parent.id",mParentId )
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            if (mLoading != null) {
                                mLoading.setStatus(2);//错误页面
                            }
                            hidePDialog();
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            hidePDialog();
                            // The old entries are cleared before the reply is checked, so the list
                            // empties even when the new directory fails to load.
                            if(mData!=null&&mData.size()>0){
                                mData.clear();
                                mAdapterRank.notifyDataSetChanged();
                            }

                            if (!TextUtils.isEmpty(response)) {

                                if (isGoodJson(response)) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String resCode = jsonObject.getString("resCode");
                                    String resMsg = jsonObject.getString("resMsg");


                                    if ("0".equals(resCode)) {
                                        // 若状态码为0:请求成功
                                        String    obj= jsonObject.getString("obj");
                                        if(!TextUtils.isEmpty(obj)){//有数据情况
                                            List<Salary> listShow=   JSON.parseArray(obj, Salary.class);
                                            // An empty array returns early, so refreshComplete and
                                            // status 0 are skipped.
                                            if (listShow == null || listShow.size()==0) {//暂无内容 显示空页面
                                                if (mLoading != null) {
                                                    mLoading.setStatus(1);
                                                }
                                                return;
                                            }

                                            mData.addAll(listShow);
                                            mAdapterRank.notifyDataSetChanged();
                                            mRecyclerView.refreshComplete();

                                            if (mLoading != null) {
                                                mLoading.setStatus(0);
                                            }
                                        }
                                    } else {
                                        // On failure the list stays cleared and only the server's
                                        // resMsg is shown.
                                        showToast(resMsg);
                                    }
                                }
                            }
                        }

                    });

        }else{
            if (mLoading != null) {
                mLoading.setStatus(3);//无网络
            }
        }
    }

    /**
     * 获取查询日期
     */
    public String getDate() {
        // With mDate "202403", month mode returns "202403" and year mode returns "2024".
        if (mType == TYPE_MONTH) {
            return mDate;
        } else {
            return mDate.substring(0, 4);
        }
    }




    @OnClick({R.id.include_head_goback, R.id.include_head_right})
    public void onClick(View view) {
        switch (view.getId()) {

            // Goes up one level exactly as onBackPressed does, and finishes with the exit
            // animation only at the root.
            case R.id.include_head_goback:
                if(mDeepIndex>0){
                    mDeepIndex--;
                    mParentId =mLastParentId;
                    // Removing the last element pops the stack; it is non-empty here because its
                    // size equals mDeepIndex, which was above zero before the decrement.
                    mLastParentId = mParentStack.remove(mParentStack.size() - 1);
                    getNetData();
                }else{
                    finish();
                    backOutAnimation();
                }

                break;
            case R.id.include_head_right:
                // Hands a fixed web address to whichever app handles ACTION_VIEW, outside this
                // activity.
                Uri uri = Uri.parse("http://portal.example:8080/examxx/user-login-page");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;

        }
    }


    @Override
    public void onBackPressed() {
        // The back key climbs one directory level before it ever closes the activity.
        if(mDeepIndex>0){
            mDeepIndex--;
            mParentId =mLastParentId;
            mLastParentId = mParentStack.remove(mParentStack.size() - 1);
            getNetData();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFraList = null;
        mTabTitle=null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // SalaryListActivity_ViewBinding; the returned Unbinder is not kept, so unbind is not
        // called from this class.
        ButterKnife.bind(this);
    }

}
