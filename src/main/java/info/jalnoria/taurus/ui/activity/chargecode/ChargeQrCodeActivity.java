/*
 * Lets a user pick a room, either by drilling down from project to floor to room or by searching a
 * room name, and then shows that room's charge QR code page in an embedded web view. Three panels
 * share the screen: the initial prompt (myInitrl), the three-list picker (myListrl) and the code
 * panel (myCodell), and each path switches between them. Project, floor and search results come
 * from GET requests that send the stored username and accessKey and parse a resCode/resMsg/obj
 * reply with fastjson; rooms are copied from the chosen floor instead. Selection lives in each
 * entity's chose flag, which the confirm button reads back to build the position text and the room
 * id handed to showQrCode.
 */
package info.jalnoria.taurus.ui.activity.chargecode;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.chargecode.FloorListAdapter;
import info.jalnoria.taurus.adapter.chargecode.ProjectListAdapter;
import info.jalnoria.taurus.adapter.chargecode.RoomListAdapter;
import info.jalnoria.taurus.adapter.chargecode.SearchListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.chargecode.CodeFloorEntity;
import info.jalnoria.taurus.entity.chargecode.CodeListEntity;
import info.jalnoria.taurus.entity.chargecode.CodeSearchListEntity;
import info.jalnoria.taurus.event.Event_Refresh_Charge;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SearchView.OnQueryTextListener so the search box reports submits and text changes
 * straight to this activity.
 */
public class ChargeQrCodeActivity extends SwipeBackBaseActivity implements SearchView.OnQueryTextListener {
    
    @BindView(R.id.charge_chose_position_tv)
    TextView myChosePositiontv;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.charge_code_ll)
    LinearLayout myCodell;
    @BindView(R.id.position_tv)
    TextView myPositiontv;
    @BindView(R.id.charge_init_rl)
    RelativeLayout myInitrl;
    @BindView(R.id.charge_list_rl)
    RelativeLayout myListrl;
    @BindView(R.id.charge_position_list1)
    RecyclerView projectRv;
    @BindView(R.id.charge_position_list2)
    RecyclerView buildingRv;
    @BindView(R.id.charge_position_list3)
    RecyclerView roomRv;
    @BindView(R.id.charge_code_search_list)
    RecyclerView mSearchRv;
    @BindView(R.id.container)
    LinearLayout mLinearLayout;
    @BindView(R.id.charge_search)
    SearchView mSearchView;
    
    private ProjectListAdapter projectListAdapter;
    /**
     * Each adapter is built over one of these list objects, so every refresh clears and refills
     * the same instance and then notifies, instead of assigning a new list.
     */
    private List<CodeListEntity> projectList = new ArrayList<>();
    private FloorListAdapter floorListAdapter;
    private List<CodeFloorEntity> floorList = new ArrayList<>();
    private RoomListAdapter roomListAdapter;
    /**
     * Rooms of the currently chosen floor, copied from that floor entity's room list rather than
     * fetched from the server.
     */
    private List<CodeFloorEntity.RoomListDTO> roomList = new ArrayList<>();
    private SearchListAdapter searchListAdapter;
    /**
     * Results of the last room-name search; emptied when the search box is cleared.
     */
    private List<CodeSearchListEntity> searchList = new ArrayList<>();
    private InputMethodManager mImm;
    private AgentWeb mAgentWeb;
    /**
     * Last trimmed query from onQueryTextSubmit, reset to empty when the search text is cleared.
     */
    private String name = "";
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; it comes after super.onCreate, and
        // the bound views come from activity_charge_code, which setRootView sets as the content
        // view.
        ButterKnife.bind(this);
    }
    
    @Override
    protected void initView() {
        
        // Needed for onEventRefresh to receive Event_Refresh_Charge; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        
        mTitle.setText("二维码收费");
        // Starts on the initial prompt; the picker appears only after getProject returns a
        // non-empty list, and the code panel only through showQrCode.
        myInitrl.setVisibility(View.VISIBLE);
        myCodell.setVisibility(View.GONE);
        myListrl.setVisibility(View.GONE);
        
        // The adapters created here are the ones initListen attaches click listeners to, so
        // initListen depends on this having run first.
        initRecyclerview();
        
        initSearchView();
        
        // Creates mAgentWeb, which showQrCode dereferences to load the code page.
        iniWebview();
        
    }
    
    
    private void initSearchView() {
        
        // Cached for hideInputManager, which skips the keyboard call while this is still null.
        mImm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setQueryHint("输入房间号查询");
        mSearchView.setIconifiedByDefault(false);// 设置成false，search默认缩放，填满布局
        // Expands the box at once; the clearFocus after it stops the expanded box from taking
        // focus and raising the keyboard when the screen opens.
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        
        // 去掉搜索框输入区域的背景
        if (mSearchView != null) {
            try {                                   //--拿到字节码
                // getDeclaredField looks only at the runtime class itself, so if that class
                // declares no mSearchPlate field, a NoSuchFieldException is thrown and caught
                // below.
                Class<?> argClass = mSearchView.getClass();
                //--指定某个私有属性
                Field ownField = argClass.getDeclaredField("mSearchPlate");
                //--暴力反射，只有暴力反射才能拿到私有属性
                ownField.setAccessible(true);
                View mView = (View) ownField.get(mSearchView);
                //--设置背景
                mView.setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                // On any reflection failure only the trace is printed; the search box still works
                // with its default input background.
                e.printStackTrace();
            }
        }
        
        // Makes sure the keyboard is down after setup, since setIconified(false) above expands the
        // box.
        hideInputManager();
        
    }
    
    
    /**
     * 隐藏虚拟键盘
     */
    public void hideInputManager() {
        // Does nothing while the search view is unbound; focus is still cleared even when mImm is
        // null.
        if (mSearchView != null) {
            if (mImm != null) {
                //隐藏软键盘
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            }
            mSearchView.clearFocus();
        }
    }
    
    
    private void initRecyclerview() {
        
        // All four lists are vertical; setHasFixedSize tells RecyclerView that changing the items
        // does not change the size of the list view itself.
        projectRv.setLayoutManager(new LinearLayoutManager(this));
        projectRv.setHasFixedSize(true);
        projectListAdapter = new ProjectListAdapter(R.layout.adapter_project_list, projectList);
        projectRv.setAdapter(projectListAdapter);
        
        buildingRv.setLayoutManager(new LinearLayoutManager(this));
        buildingRv.setHasFixedSize(true);
        floorListAdapter = new FloorListAdapter(R.layout.adapter_floor_list, floorList);
        buildingRv.setAdapter(floorListAdapter);
        
        roomRv.setLayoutManager(new LinearLayoutManager(this));
        roomRv.setHasFixedSize(true);
        // The room list reuses the floor item layout.
        roomListAdapter = new RoomListAdapter(R.layout.adapter_floor_list, roomList);
        roomRv.setAdapter(roomListAdapter);
        
        mSearchRv.setLayoutManager(new LinearLayoutManager(this));
        mSearchRv.setHasFixedSize(true);
        searchListAdapter = new SearchListAdapter(R.layout.adapter_search_list, searchList);
        mSearchRv.setAdapter(searchListAdapter);
        
    }
    
    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_charge_code);
    }
    
    
    @Override
    protected void initData() {
        
    }
    
    
    /**
     * Loads all projects the account can charge and, on a non-empty result, swaps the initial
     * prompt for the picker.
     */
    private void getProject() {
        // Credentials default to an empty string when nothing is stored, and they are sent as they
        // are.
        String accountId = SPUtils.getString("username", "");
        String token = SPUtils.getString("accessKey", "");
        
        // With no network only a toast is shown: no dialog and no request.
        if (RxNetUtils.isAvailable(mContext)) {
            // Every path through both callbacks hides this progress dialog before doing anything
            // else.
            showPDialog();
            OkHttpUtils.get()
                       .url(Constants.get_project_charge)
                       .addParams("username", accountId)
                       .addParams("accessKey", token)
                       .build()
                       .execute(new StringCallback() {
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
                               // An empty or malformed body is ignored with no toast, and the
                               // panels stay as they were.
                               if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                   JSONObject json = JSON.parseObject(response);
                                   String resCode = json.getString("resCode"); //200: ok
                                   String resMsg = json.getString("resMsg");
                                   // Comparing from the literal side means a missing resCode
                                   // (null) just falls to the else branch and shows resMsg.
                                   if ("200".equals(resCode)) {
                                       String obj = json.getString("obj");
                                       // A 200 reply with an empty obj changes nothing and shows
                                       // no message.
                                       if (!TextUtils.isEmpty(obj)) {
                                           List<CodeListEntity> itemList = JSON.parseArray(obj, CodeListEntity.class);
                                           // An empty array shows resMsg and keeps whatever
                                           // projects were listed before.
                                           if (itemList != null && itemList.size() > 0) {
                                               
                                               if (projectList != null) {
                                                   projectList.clear();
                                                   projectList.addAll(itemList);
                                               } else {
                                                   projectList = itemList;
                                               }
                                               
                                               projectListAdapter.notifyDataSetChanged();
                                               
                                               // Only a non-empty project list moves the screen
                                               // from the initial prompt to the picker.
                                               myInitrl.setVisibility(View.GONE);
                                               myListrl.setVisibility(View.VISIBLE);
                                               myCodell.setVisibility(View.GONE);
                                               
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
    
    /**
     * Loads the floors of one project, each floor carrying its rooms, and clears the room list.
     * Inside the callbacks the int id parameter shadows this project id.
     */
    private void getFloor(String id) {
        String accountId = SPUtils.getString("username", "");
        String token = SPUtils.getString("accessKey", "");
        
        // Same network guard and dialog handling as getProject.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.get()
                       .url(Constants.get_floor_charge)
                       .addParams("username", accountId)
                       .addParams("accessKey", token)
                       .addParams("projectId", id)
                       .build()
                       .execute(new StringCallback() {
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
                                   JSONObject json = JSON.parseObject(response);
                                   String resCode = json.getString("resCode"); //200: ok
                                   String resMsg = json.getString("resMsg");
                                   if ("200".equals(resCode)) {
                                       String obj = json.getString("obj");
                                       if (!TextUtils.isEmpty(obj)) {
                                           List<CodeFloorEntity> itemList = JSON.parseArray(obj, CodeFloorEntity.class);
                                           // An empty floor array shows resMsg and leaves the
                                           // previous floors and rooms on screen.
                                           if (itemList != null && itemList.size() > 0) {
                                               
                                               if (floorList != null) {
                                                   floorList.clear();
                                                   floorList.addAll(itemList);
                                               } else {
                                                   floorList = itemList;
                                               }
                                               
                                               floorListAdapter.notifyDataSetChanged();
                                               
                                               // Rooms from the previously chosen floor belong to
                                               // the old floor list, so they are cleared until a
                                               // new floor is tapped.
                                               if (roomList != null) {
                                                   roomList.clear();
                                               }
                                               roomListAdapter.notifyDataSetChanged();
                                               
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
    
    
    /**
     * Searches rooms by name and shows the matches in mSearchRv; the parameter shadows the name
     * field.
     */
    private void getSearch(String name) {
        String accountId = SPUtils.getString("username", "");
        String token = SPUtils.getString("accessKey", "");
        
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.get()
                       .url(Constants.get_search_charge)
                       .addParams("username", accountId)
                       .addParams("accessKey", token)
                       .addParams("roomName", name)
                       .build()
                       .execute(new StringCallback() {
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
                                   JSONObject json = JSON.parseObject(response);
                                   String resCode = json.getString("resCode"); //200: ok
                                   String resMsg = json.getString("resMsg");
                                   if ("200".equals(resCode)) {
                                       String obj = json.getString("obj");
                                       // A 200 reply with an empty obj leaves the result list and
                                       // its visibility unchanged.
                                       if (!TextUtils.isEmpty(obj)) {
                                           List<CodeSearchListEntity> itemList = JSON.parseArray(obj, CodeSearchListEntity.class);
                                           if (itemList != null && itemList.size() > 0) {
                                               
                                               if (searchList != null) {
                                                   searchList.clear();
                                                   searchList.addAll(itemList);
                                               } else {
                                                   searchList = itemList;
                                               }
                                               
                                               searchListAdapter.notifyDataSetChanged();
                                               
                                               // The result list is shown only when at least one
                                               // match came back.
                                               mSearchRv.setVisibility(View.VISIBLE);
                                               
                                           } else {
                                               showToast(resMsg);
                                               // No matches: show resMsg and hide the result list,
                                               // while searchList keeps its previous entries.
                                               mSearchRv.setVisibility(View.GONE);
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
    
    
    /**
     * Attaches the click handling to the adapters made in initRecyclerview. The project, floor and
     * room lists are each single-select through their chose flags, and a search result jumps
     * straight to the code.
     */
    @Override
    protected void initListen() {
        
        projectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                
                // When antiShakeUtil.check reports true for this view id, the click is dropped.
                if (Constants.antiShakeUtil.check(view.getId())) return;
                
                // The bounds check stops an out-of-range position from being used if the list was
                // refilled between layout and click.
                if (projectList != null && projectList.size() > position) {
                    // Clears every other flag, then sets the tapped one; with four projects and
                    // position 2, items 0, 1 and 3 become unchosen and item 2 chosen.
                    for (int u = 0; u < projectList.size(); u++) {
                        if (u != position) {
                            projectList.get(u).setChose(false);
                        }
                    }
                    
                    projectList.get(position).setChose(true);
                    projectListAdapter.notifyDataSetChanged();
                    
                    // Floors and rooms change only when this request answers; until then the old
                    // floors stay listed.
                    getFloor(projectList.get(position).getId());
                    
                }
            }
        });
        
        
        floorListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                
                if (Constants.antiShakeUtil.check(view.getId())) return;
                
                if (floorList != null && floorList.size() > position) {
                    for (int u = 0; u < floorList.size(); u++) {
                        if (u != position) {
                            floorList.get(u).setChose(false);
                        }
                    }
                    
                    floorList.get(position).setChose(true);
                    floorListAdapter.notifyDataSetChanged();
                    
                    // getRoomList() must return a non-null list here, because ArrayList.addAll
                    // rejects null.
                    if (roomList != null) {
                        roomList.clear();
                        roomList.addAll(floorList.get(position).getRoomList());
                    } else {
                        roomList = floorList.get(position).getRoomList();
                    }
                    
                    roomListAdapter.notifyDataSetChanged();
                    
                }
            }
        });
        
        
        // A room tap only marks the choice; charge_confirm reads it back and shows the code.
        roomListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                
                if (Constants.antiShakeUtil.check(view.getId())) return;
                
                if (roomList != null && roomList.size() > position) {
                    for (int u = 0; u < roomList.size(); u++) {
                        if (u != position) {
                            roomList.get(u).setChose(false);
                        }
                    }
                    
                    roomList.get(position).setChose(true);
                    roomListAdapter.notifyDataSetChanged();
                    
                }
            }
        });
        
        
        // A search hit carries its own room id, so it shows the code directly without going
        // through the picker.
        searchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                
                if (Constants.antiShakeUtil.check(view.getId())) return;
                
                // 二维码展示
                
                if (searchList != null && searchList.size() > position) {
                    
                    // Blue marks a chosen position; the reset paths in onClick set it back to
                    // black_33 with the "选择位置" text.
                    myChosePositiontv.setTextColor(mContext.getResources().getColor(R.color.text_color_bule));
                    myChosePositiontv.setText(searchList.get(position).getProjectName());
                    myPositiontv.setText(searchList.get(position).getName());
                    
                    // showQrCode hides the initial and picker panels; the result list is hidden
                    // separately below.
                    showQrCode(searchList.get(position).getRoomId());
                    
                    mSearchRv.setVisibility(View.GONE);
                }
                
                
            }
        });
        
        
    }
    
    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered to an activity that is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    
    /**
     * Delivered on the main thread while the activity is registered, from initView until
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_Charge event) {
        if (event.isRefresh()) {
        
        }
    }
    
    /**
     * One handler serves five views; the same anti-repeat check as the list clicks runs first for
     * all of them.
     */
    @OnClick({R.id.charge_chose_position_tv, R.id.charge_reset, R.id.charge_confirm, R.id.charge_filter, R.id.include_head_goback})
    public void onClick(View view) {
        
        if (Constants.antiShakeUtil.check(view.getId())) return;
        
        switch (view.getId()) {
            case R.id.charge_chose_position_tv:
                
                // From the initial prompt only the label is reset; the picker appears once
                // getProject returns a non-empty list.
                if (myInitrl != null && myInitrl.getVisibility() == View.VISIBLE) {
                    myChosePositiontv.setText("选择位置");
                    myChosePositiontv.setTextColor(mContext.getResources().getColor(R.color.black_33));
                    
                    getProject();
                    
                } else {
                    // From the picker or the code panel, the picker is shown at once and every
                    // choice is cleared, and then the projects are fetched again.
                    myCodell.setVisibility(View.GONE);
                    myListrl.setVisibility(View.VISIBLE);
                    
                    if (projectList != null && projectList.size() > 0) {
                        for (int u = 0; u < projectList.size(); u++) {
                            projectList.get(u).setChose(false);
                        }
                    }
                    
                    if (floorList != null) {
                        floorList.clear();
                    }
                    
                    if (roomList != null) {
                        roomList.clear();
                    }
                    
                    projectListAdapter.notifyDataSetChanged();
                    floorListAdapter.notifyDataSetChanged();
                    roomListAdapter.notifyDataSetChanged();
                    
                    myChosePositiontv.setTextColor(mContext.getResources().getColor(R.color.black_33));
                    myChosePositiontv.setText("选择位置");
                    
                    getProject();
                }
                
                
                break;
            case R.id.charge_reset:
                
                // Reset keeps the projects listed but unchosen and empties floors and rooms, with
                // no request.
                if (projectList != null && projectList.size() > 0) {
                    for (int u = 0; u < projectList.size(); u++) {
                        projectList.get(u).setChose(false);
                    }
                }
                
                if (floorList != null) {
                    floorList.clear();
                }
                
                if (roomList != null) {
                    roomList.clear();
                }
                
                projectListAdapter.notifyDataSetChanged();
                floorListAdapter.notifyDataSetChanged();
                roomListAdapter.notifyDataSetChanged();
                
                myChosePositiontv.setTextColor(mContext.getResources().getColor(R.color.black_33));
                myChosePositiontv.setText("选择位置");
                
                break;
            case R.id.charge_confirm:
                //确定
                
                String projectName = "";
                String floorName = "";
                String roomName = "";
                String roomId = "";
                
                if (projectList != null && projectList.size() > 0) {
                    for (int u = 0; u < projectList.size(); u++) {
                        if (projectList.get(u).isChose()) {
                            projectName = projectList.get(u).getName();
                        }
                    }
                } else {
                    showToast("请先选择位置");
                    return;
                }
                
                // The floor list is empty until a project is chosen and its floors arrive, so this
                // also catches confirming before any project tap.
                if (floorList != null && floorList.size() > 0) {
                    for (int u = 0; u < floorList.size(); u++) {
                        if (floorList.get(u).isChose()) {
                            floorName = floorList.get(u).getFloorName();
                        }
                    }
                } else {
                    showToast("请先选择位置");
                    return;
                }
                
                if (roomList != null && roomList.size() > 0) {
                    for (int u = 0; u < roomList.size(); u++) {
                        if (roomList.get(u).isChose()) {
                            roomName = roomList.get(u).getRoomName();
                            roomId = roomList.get(u).getId();
                        }
                    }
                    
                } else {
                    showToast("请先选择位置");
                    return;
                }
                
                // The labels are updated before roomId is checked. Example: project "A" and floor
                // "3F" chosen but no room gives "A-3F-" plus the toast, and no code is shown.
                myChosePositiontv.setTextColor(mContext.getResources().getColor(R.color.text_color_bule));
                myChosePositiontv.setText(projectName);
                myPositiontv.setText(projectName + "-" + floorName + "-" + roomName);
                
                if (!TextUtils.isEmpty(roomId)) {
                    showQrCode(roomId);
                } else {
                    showToast("请先选择位置");
                }
                
                
                break;
            // Filtering only shows a toast and changes no state.
            case R.id.charge_filter:
                //过滤
                showToast("功能正在开发中……");
                
                break;
            
            
            case R.id.include_head_goback:
                // The exit animation is requested before finish().
                backOutAnimation();
                finish();
                break;
            default:
                break;
        }
    }
    
    
    /**
     * Switches to the code panel and loads the code page for one room. Example: username "u1",
     * accessKey "k" and roomId "9" load get_code_charge + "?username=u1&accessKey=k&id=9"; the
     * values are joined as they are, with no URL encoding.
     */
    private void showQrCode(String roomId) {
        myCodell.setVisibility(View.VISIBLE);
        myInitrl.setVisibility(View.GONE);
        myListrl.setVisibility(View.GONE);
        
        // The same AgentWeb web view is reused, so each call replaces the page that was showing.
        WebView mWebView = mAgentWeb.getWebCreator().getWebView();
        
        String accountId = SPUtils.getString("username", "");
        String token = SPUtils.getString("accessKey", "");
        String url = Constants.get_code_charge + "?username=" + accountId + "&accessKey=" + token + "&id=" + roomId;
        mWebView.loadUrl(url);
        
    }
    
    /**
     * Progress is left to the indicator from useDefaultIndicator; the title callback only defers
     * to the default.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        
        }
        
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };
    
    /**
     * Keeps link navigation inside the embedded view.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("Info", "ChargeQrCodeActivity onPageStarted");
        }
        
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // http and https links load in the same view. Returning true for every request means
            // any other scheme is neither loaded here nor handed to WebView's own handling.
            String url = String.valueOf(request.getUrl());
            if (url.startsWith("http:") || url.startsWith("https:")) {
                LogUtils.w(url);
                view.loadUrl(url);
            }
            return true;
        }
    };
    
    private void iniWebview() {
        
        // Attaches the web view to mLinearLayout with -1 (MATCH_PARENT) width and height. go("")
        // starts it with an empty URL, and the real page is loaded later by showQrCode.
        mAgentWeb = AgentWeb.with(this)
                            .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))
                            .useDefaultIndicator()
                            .setWebChromeClient(mWebChromeClient)
                            .setWebViewClient(mWebViewClient)
                            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                            .interceptUnkownUrl()
                            .createAgentWeb()
                            .ready()
                            .go("");
        
        
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);  //打开页面时， 自适应屏幕
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);  //打开页面时， 自适应屏幕
        
        
    }
    
    
    /**
     * Hides the keyboard, trims the query and searches. Example: " 101 " is sent as "101"; a query
     * of only spaces is still sent, as "". Returning true marks the submit as handled by this
     * listener.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        
        hideInputManager();
        
        name = query.trim();
        getSearch(name);
        
        return true;
    }
    
    /**
     * Typing does not search; only an emptied box acts, clearing searchList and hiding the result
     * list without redrawing it. Returning true marks the change as handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        
        if (TextUtils.isEmpty(newText)) {
            name = "";
            if (searchList != null) {
                searchList.clear();
                mSearchRv.setVisibility(View.GONE);
            }
        }
        
        return true;
    }
}
