/*
 * Shows residents who owe fees in a list, lets a search or a project picker narrow it, and opens a
 * detail dialog with a call button for one entry. On start, initData requests the project list,
 * which fills the picker, and the full arrears list with an empty room-code filter. A submitted
 * search filters the loaded list locally when no project is picked. Otherwise it asks the server
 * for matching room codes in that project and reloads the arrears list for just those codes.
 * mArrearslist and searchResultList take turns backing the adapter, and mShowingSearch records
 * which one is on screen so the dialog indexes the same list.
 */
package info.jalnoria.taurus.ui.activity.customerservice;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.example.xrecyclerview.XRecyclerView;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.customservice.ArrearitemCallback;
import info.jalnoria.taurus.adapter.customservice.ArrearslistAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.ArrearsPersonEntity;
import info.jalnoria.taurus.entity.customerservice.WyFloorResponseEntity;
import info.jalnoria.taurus.entity.customerservice.WyProjectResponseEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @Desc : 欠费用户详情界面
 */
public class ArrearsDetailActivity extends BaseActivity implements ArrearitemCallback, SearchView.OnQueryTextListener {

    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.llroot_bbsdetil)
    LinearLayout llrootBbsdetil;
    @BindView(R.id.id_searchview)
    SearchView mSearchView;
    @BindView(R.id.xrv_arrears_detil)
    XRecyclerView mXrvarrears;
    @BindView(R.id.rank_loadingLayout)
    LoadingLayout mLoading;
    @BindView(R.id.project_next)
    ImageView projectnext;
    @BindView(R.id.project_name)
    TextView mProjectName;

    /**
     * Holds whichever of mArrearslist or searchResultList was last handed to it; this activity is
     * passed in as the callback that receives item taps through onItemSelect.
     */
    private ArrearslistAdapter mAdapter;
    private LayoutInflater mInflater;
    private Dialog mDetaildialog;
    private OptionsPickerView pvOptions;
    private InputMethodManager mImm;
    /**
     * Last arrears list fetched from the server and the source for local search; getArrearPayData
     * clears and refills it in place rather than reassigning it.
     */
    private List<ArrearsPersonEntity> mArrearslist=new ArrayList<>();
    /**
     * Projects from getArrearProject, in the same order as selectTypes: the picker shows the names
     * in selectTypes, and the chosen index is read back from this list.
     */
    private List<WyProjectResponseEntity> mProjectlist=new ArrayList<>();
    private List<ArrearsPersonEntity> basesList = new ArrayList<>();
    /**
     * Local search hits built by searchNewTextShow; emptied at the start of each local search.
     */
    private List<ArrearsPersonEntity> searchResultList = new ArrayList<>();
    private List<String> selectTypes = new ArrayList<>();
    /**
     * Room codes from the last getBaseInfo reply, joined with commas and sent as the srcode
     * filter.
     */
    private String mSrcode;
    /**
     * Code of the picked project. It stays empty until the picker is used, and while it is empty a
     * submitted search runs locally instead of going to the server.
     */
    private String mPrcode="";
    /**
     * Phone number of the entry in the open dialog; set when the dialog is built and read by its
     * dial button.
     */
    private String mTelnumber="";
    /**
     * Latest search text, updated (trimmed) on every keystroke and again on submit, so picking a
     * project searches with whatever is typed even if it was never submitted.
     */
    private String mQueryString="";
    /**
     * True while the local search hits are the list on screen.
     */
    private boolean mShowingSearch=false;



    /**
     * 加载界面布局
     */
    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_arrears_detil);
    }




    /**
     * 初始化界面及数据
     */
    @Override
    protected void initView() {
        includeHeadTitle.setText("欠费用户详情");
        initSearchView();
        // recycleview引用
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        mXrvarrears.setLayoutManager(manager);
        // Pull-to-refresh is off, so the list changes only through the initial load, searches and
        // the picker.
        mXrvarrears.setPullRefreshEnabled(false);
        mXrvarrears.addItemDecoration(new DividerItemDecoration(this));
        mXrvarrears.setHasFixedSize(true);
        // 默认加载
        mArrearslist = new ArrayList<>();
        // The adapter starts on an empty mArrearslist; the first arrears reply fills it.
        mAdapter = new ArrearslistAdapter(R.layout.item_arrears_content, mArrearslist,this);
        mXrvarrears.setAdapter(mAdapter);

    }

    @Override
    protected void initListen() {

    }
    @Override
    protected void initData() {
        // Both requests are sent at once and answer independently. The first fills the picker
        // choices; the second, with an empty room-code filter, fills the list.
        getArrearProject();
        getArrearPayData("");
    }


    /**
     * 初始化布局，利用ButterKnife
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the @BindView fields and the @OnClick handler to this activity's views through the
        // generated ArrearsDetailActivity_ViewBinding.
        ButterKnife.bind(this);

    }


    /**
     * 收起输入法
     */
    public void hideInputManager() {

        // Hides the keyboard using the SearchView's window token, then drops its focus; does
        // nothing when the SearchView is not bound.
        if (null != mSearchView) {

            if (null != mImm) {

                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);

            }

            mSearchView.clearFocus();
        }
    }


    /**
     * 初始化SearchView
     */
    private void initSearchView() {

        //获取输入法管理
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //设置初始状态是不抢占焦点
        mSearchView.setFocusable(false);
        mSearchView.setOnQueryTextListener(this);//设置查询文本监听
        //提示语
        mSearchView.setQueryHint("搜索小区名称,单元号,门牌号等");
        //默认是使用ActionBar中的搜索菜单
        mSearchView.setIconifiedByDefault(false);
        //展开即设置为false就不能收缩起来了
        mSearchView.setIconified(false);
        // Reads the private mSearchPlate view through reflection and clears its background. The
        // field is looked up only on the exact runtime class; if it is absent or inaccessible, the
        // exception is printed and the default look stays.
        if (mSearchView != null) {

            try {//--拿到字节码
                Class<?> argClass = mSearchView.getClass();
                //指定某个私有属性
                Field mSearchPlateField = argClass.getDeclaredField("mSearchPlate");
                //对于每个属性，setAccessible(true)方法可以启用或禁用安全检查
                mSearchPlateField.setAccessible(true);
                View mView = (View) mSearchPlateField.get(mSearchView);
                mView.setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // setIconified(false) can give the field focus, so focus is cleared again at the end.
        mSearchView.clearFocus();

    }

    /**
     * 当输入框输入文本之后，点击提交会调用的方法
     * <p>
     * 我们根据输入文本搜索到响应的信息并返回
     *
     * @param query 输入的文本内容
     */
    @Override
    public boolean onQueryTextSubmit(String query) {

        //收起输入法
        hideInputManager();
        // The raw, untrimmed query is stored so that a later picker choice reuses it.
        mQueryString = query;
        // With no project picked, the search filters the already loaded list. For example, the
        // query "3单元" keeps only loaded entries whose getZj_cny or address contains it. With a
        // project picked, the search goes to the server scoped to mPrcode.
        if (mPrcode.equals("")) {
            //未选择项目，进行本地数据查询
            searchNewTextShow(query);
        } else {

            getBaseInfo(query);
        }

        // Returning true tells SearchView the submit was handled.
        return true;
    }


    /**
     * 当我们输入框中的内容发生变化的时候会调用的方法
     *
     * @param newText 改变后的文本内容
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        // Typing only records the trimmed text; no search runs until a submit or a picker choice.
        newText = newText.trim();
        mQueryString = newText;
        return true;
    }




    /**
     * 显示选择项目类型框
     */
    private void showSelectOptions() {
        // A new picker is built on each tap from the current selectTypes, so projects that arrive
        // later appear the next time it opens.
        pvOptions = new OptionsPickerView
                .Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String tx = selectTypes.get(options1);
                // options1 indexes both selectTypes and mProjectlist, which getArrearProject fills
                // in the same order. The pick then searches at once with the current text, even
                // when that text is empty.
                mPrcode=mProjectlist.get(options1).getProjectcode();
                mProjectName.setText(mProjectlist.get(options1).getProjectName());
                getBaseInfo(mQueryString);

            }
        }).build();


        pvOptions.setPicker(selectTypes);
        pvOptions.show();
    }


    /**
     * 界面显示控制
     *
     * @param newText 显示字
     */
    private void searchNewTextShow(String newText) {


        // The hit list is emptied first so hits from the previous search do not carry over.
        if(searchResultList!=null&&searchResultList.size()>0){
            searchResultList.clear();
        }
        // Empty text restores the full loaded list and marks it as the one on screen.
        if (TextUtils.isEmpty(newText)) {
            mAdapter.updateDataSet(mArrearslist);
            mShowingSearch=false;
            mAdapter.notifyDataSetChanged();
            if (mLoading != null) {
                mLoading.setStatus(0);
            }

        } else {


            // Matches are plain substring tests on getZj_cny and the address. For example,
            // addresses "1栋101" and "2栋101" both match "101", but only the first matches "1栋".
            for (ArrearsPersonEntity entity : mArrearslist) {

                String roomCode=entity.getZj_cny();
                String rootAddress=entity.getAddress();
                if (roomCode.contains(newText)||rootAddress.contains(newText)) {
                    searchResultList.add(entity);

                }

            }

            // When nothing matches, the toast shows and the adapter still switches to the empty
            // hit list.
            if(searchResultList.size()==0){
                showToast("暂无此欠缴用户");
            }
            mAdapter.setNewData(searchResultList);
            // The flag must follow the adapter's data so that showDetilDialog reads the entry the
            // user tapped.
            mShowingSearch=true;
            mAdapter.notifyDataSetChanged();
            if (mLoading != null) {
                mLoading.setStatus(0);
            }
        }
    }


    @OnClick({R.id.include_head_goback,R.id.project_next})
    void onClick(View v) {
        // Handles the two views bound by @OnClick: the arrow opens the project picker, and the
        // back button closes the screen with backOutAnimation.
        switch (v.getId()) {
            case R.id.project_next:
                showSelectOptions();
                break;
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            default:
                break;
        }
    }


    /**
     * 用户详情dialog
     */

    public void showDetilDialog(int position) {
        // Builds a fresh dialog on each call and fills it from the entry at position in the list
        // on screen; mDetaildialog always points at the latest dialog.
        mInflater = LayoutInflater.from(this);
        final View mListview = mInflater.inflate(R.layout.dialog_aarears_detil, null);
        mDetaildialog = new Dialog(this, R.style.custom_dialog);
        TextView address = (TextView) mListview.findViewById(R.id.address);
        TextView todate= (TextView) mListview.findViewById(R.id.todate);
        TextView name= (TextView) mListview.findViewById(R.id.name);
        TextView telphone= (TextView) mListview.findViewById(R.id.telphone);
        TextView dialimme= (TextView) mListview.findViewById(R.id.dial_imme);
        ImageView cancel= (ImageView) mListview.findViewById(R.id.cancel_dialog);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDetaildialog.cancel();

            }
        });

        dialimme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTelnumber));
                // The call starts only if CALL_PHONE is already granted; otherwise the tap returns
                // without asking for the permission.
                if(ActivityCompat.checkSelfPermission(ArrearsDetailActivity.this,Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){

                    return;
                }
                startActivity(intent);

            }
        });

        // The entry is read from the list on screen by position.
        ArrearsPersonEntity entity=(mShowingSearch?searchResultList:mArrearslist).get(position);
        address.setText("地址详情："+entity.getAddress());
        todate.setText("截止年月："+entity.getZj_cny());
        name.setText("业主姓名："+entity.getName());
        // An entry with no phone shows a placeholder and clears mTelnumber, so the dial button
        // cannot reuse the previous entry's number.
        if(TextUtils.isEmpty(entity.getTel())){
            mTelnumber="";
            telphone.setText("联系方式："+"暂无");
        }else{
            mTelnumber=entity.getTel();
            telphone.setText("联系方式："+mTelnumber);
        }
        mDetaildialog.setContentView(mListview);
        mDetaildialog.setTitle("用户详情");
        mDetaildialog.show();

    }

    /**
     * 根据小区获取楼栋信息
     */
    private void getBaseInfo(String name) {
        // staticusername is sent when it is set, otherwise username; the same choice is made
        // before every request here.
        String username = TextUtils.isEmpty(SPUtils.getString("staticusername", ""))
                ? SPUtils.getString("username", "") :
                SPUtils.getString("staticusername", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // With no network the method returns without a request or a message.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.post()
                    .url(Constants.customerService_getArrearBaseInfo)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("name",name)
                    .addParams("procode",mPrcode)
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
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        StringBuilder mStringBuilder=new StringBuilder();
                                        List<WyFloorResponseEntity> entityList = JSON.parseArray(obj, WyFloorResponseEntity.class);
                                            for(int i=0;i<entityList.size();i++){

                                                // Room codes are joined with commas and the trailing
                                                // comma is cut. For example, codes A101 and A102
                                                // give "A101,A102", which then reloads the list
                                                // through getArrearPayData.
                                                String srCode=entityList.get(i).getRoomCode()+",";
                                                mStringBuilder.append(srCode);
                                            }
                                            // An empty reply array leaves the builder empty, so
                                            // the list is kept and only a toast shows.
                                            if(mStringBuilder.length()>0){
                                                mSrcode=mStringBuilder.toString();
                                                mSrcode=mSrcode.substring(0,mSrcode.length()-1);
                                                getArrearPayData(mSrcode);
                                            }else{
                                                showToast("暂无此欠缴用户");
                                            }


                                    }else{
                                        // A success with no obj clears the loaded list and shows
                                        // it empty.
                                        mArrearslist.clear();
                                        mAdapter.setNewData(mArrearslist);
                                        mShowingSearch=false;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                mAdapter.notifyDataSetChanged();

                                            }
                                        });
                                        showToast("暂无此欠缴用户");
                                    }
                                } else if ("1".equals(resCode)) {
                                    // The other result codes only show a message and leave the
                                    // list as it was.
                                    showToast("用户不存在");
                                } else if ("2".equals(resCode)) {
                                    showToast("请输入搜索内容");
                                } else if ("3".equals(resCode)) {
                                    showToast("暂无此欠缴用户");
                                }
                            }
                        }
                    });
        }

    }


    /**
     * 获取欠费项目的集合
     */
    private void getArrearProject(){


        String username = TextUtils.isEmpty(SPUtils.getString("staticusername", ""))
                ? SPUtils.getString("username", "") :
                SPUtils.getString("staticusername", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.post()
                    .url(Constants.customerService_getGydInfo)
                    .addParams("username",username)
                    .addParams("accessKey", accessKey)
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
                            if(!TextUtils.isEmpty(response)&&isGoodJson(response)){
                                JSONObject jsonObject=JSON.parseObject(response);
                                String resCode=jsonObject.getString("resCode");
                                String resMsg=jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj=jsonObject.getString("obj");
                                    if(!TextUtils.isEmpty(obj)){
                                        List<WyProjectResponseEntity>mlists=JSON.parseArray(obj,WyProjectResponseEntity.class);
                                        // mProjectlist is emptied before refilling. Each project's
                                        // code and name are copied into a new entity, and its name
                                        // goes into selectTypes at the same position.
                                        mProjectlist.clear();
                                        for(int i=0;i<mlists.size();i++){

                                            WyProjectResponseEntity entity=mlists.get(i);

                                            WyProjectResponseEntity entity1=new WyProjectResponseEntity();

                                            entity1.setProjectcode(entity.getProjectcode());
                                            entity1.setProjectName(entity.getProjectName());
                                            mProjectlist.add(entity1);
                                            selectTypes.add(mlists.get(i).getProjectName());

                                        }

                                    }
                                } else if ("1".equals(resCode)) {
                                    // Code 1 hands resMsg to
                                    // VerificateFailedUtil.alertServerError2Login instead of
                                    // showing a toast.
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                } else if ("3".equals(resCode)) {
                                    showToast("暂无此欠缴用户");
                                }

                            }

                        }
                    });
        }

    }
    /**
     * 获取欠费用户信息
     */
    private void getArrearPayData(String srcodeid) {
        String username = TextUtils.isEmpty(SPUtils.getString("staticusername", ""))
                ? SPUtils.getString("username", "") :
                SPUtils.getString("staticusername", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.post()
                    .url(Constants.customerService_getArrearPay)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("srcode",srcodeid)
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
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    // Old entries are dropped and the adapter is notified before
                                    // parsing, so the list shows empty if obj turns out empty.
                                    mArrearslist.clear();

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            mAdapter.notifyDataSetChanged();

                                        }
                                    });

                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        // Parsed entries are added to the emptied list in place;
                                        // an empty obj leaves it empty and shows a toast.
                                        List<ArrearsPersonEntity> arrearsPersonEntityList = JSON.parseArray(obj, ArrearsPersonEntity.class);
                                        mArrearslist.addAll(arrearsPersonEntityList);
                                    } else {
                                        showToast("暂无此用户");
                                    }
                                    // The full list goes back into the adapter, and both this
                                    // activity's flag and the adapter's search state are reset, so
                                    // any successful server load ends the local search view.
                                    mAdapter.setNewData(mArrearslist);
                                    mShowingSearch=false;
                                    mAdapter.setSearchResult(false);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            mAdapter.notifyDataSetChanged();

                                        }
                                    });
                                    if (mLoading != null) {
                                        mLoading.setStatus(0);
                                    }
                                } else if ("1".equals(resCode)) {
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                } else if ("3".equals(resCode)) {
                                    showToast("暂无此欠缴用户");
                                }
                            }
                        }
                    });
        }


    }

    @Override
    public void onItemSelect(int position) {

        // The reported position is shifted down by one before indexing the list, so a reported 1
        // reads entry 0.
        showDetilDialog(position-1);
    }
}
