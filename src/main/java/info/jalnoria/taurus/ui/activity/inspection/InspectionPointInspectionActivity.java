/*
 * Displays one inspection point that arrives as a JSON extra. Points marked finished or abnormal
 * are shown read-only; for any other point the user picks a result, writes a supplement and
 * attaches up to four photos before submitting. initData splits semicolon-separated strings from
 * the point entity into the lists behind three grids. The click listener keeps the "无异常" choice
 * and the abnormal choices mutually exclusive. On save, the chosen descriptions are joined with
 * ";" and local photos are uploaded one request each. Once every photo has a server path,
 * savePointDetail posts the result; imgUrlList and resultImgPath keep upload state between presses
 * of the save button.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.vondear.rxtools.RxNetUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.inspection.InspectionAbnormalChoseAdapter;
import info.jalnoria.taurus.adapter.inspection.InspectionAbnormalShowAdapter;
import info.jalnoria.taurus.adapter.inspection.InspectionStandardAdapter;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.inspection.InspectionAbnormalEntity;
import info.jalnoria.taurus.entity.inspection.InspectionPointDetailEntity;
import info.jalnoria.taurus.event.Event_Change_TraceServer_Inspection_List;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for inspecting a single point. initData and initListen use the adapters created in
 * initView, so initView has to run before both of them.
 */
public class InspectionPointInspectionActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_right)
    TextView myRight;
    @BindView(R.id.include_head_title)
    TextView myTitle;
    @BindView(R.id.detail_point_name)
    TextView myName;
    @BindView(R.id.detail_point_status)
    TextView myStatus;
    @BindView(R.id.detail_point_location)
    TextView myLocation;
    /**
     * Lists the inspection standard lines taken from the entity's inspectStandard string.
     */
    @BindView(R.id.detail_point_standard)
    RecyclerView myStandrad;
    /**
     * Grid of selectable results, visible only when the point can still be edited.
     */
    @BindView(R.id.detail_point_abnormal)
    RecyclerView myAbnormal;
    /**
     * Grid of stored results, visible only for finished or abnormal points.
     */
    @BindView(R.id.detail_point_abnormal_show)
    RecyclerView myAbnormalShow;
    /**
     * Disabled in read-only mode; when any abnormal result is chosen, saving requires this text to
     * be non-empty.
     */
    @BindView(R.id.detail_point_supplement)
    EditText mySupplement;
    /**
     * Photo grid with four columns, matching the four-photo cap.
     */
    @BindView(R.id.detail_point_supplement_recyclerView)
    RecyclerView myImgsList;
    /**
     * Hidden for finished or abnormal points, so those cannot be submitted again from here.
     */
    @BindView(R.id.detail_point_save)
    TextView mySave;

    private InspectionStandardAdapter standardAdapter;
    private InspectionAbnormalChoseAdapter inspectionAbnormalChoseAdapter;
    private InspectionAbnormalShowAdapter inspectionAbnormalShowAdapter;

    /**
     * Photo grid adapter, created with selImageList and maxImgCount; the code calls setImages or
     * notifyDataSetChanged after each change to selImageList.
     */
    private ImagePickerWithDeleteAdapter adapter;
    /**
     * Photos currently attached, in display order. Entries are local file paths for new picks or
     * built image URLs for stored photos; uploadSinglePic tells the two apart by an "http" prefix.
     * initPhotoPick replaces this list with a new one.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Cap on attached photos. It also sets the picker's remaining limit, e.g. 4 minus 1 attached
     * gives 3.
     */
    private int maxImgCount = 4;//允许选择图片最大数
    /**
     * Position the photo adapter reports for its add tile; any other position is handled as a
     * preview of an existing photo.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for the image picker; onActivityResult only accepts picker results that carry
     * this code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_AUDIT_SELECT = 102;
    public static final int REQUEST_CODE_AUDIT_PREVIEW = 103;

    /**
     * Last batch returned by the picker, appended to selImageList.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    private String mExecBtnCode = "0";
    /**
     * Written into each picked photo's name, followed by a comma.
     */
    private String address = "";

    /**
     * Server paths collected during one upload pass. When its size reaches the number of photos,
     * all uploads are done; it is cleared before each pass.
     */
    private List<String> imgUrlList = new ArrayList<>();//存储转换的url
    /**
     * The paths from imgUrlList, each followed by ";", e.g. "a.jpg;b.jpg;". A later save with an
     * unchanged photo count reuses this value without uploading.
     */
    private String resultImgPath = "";//转换的图片url 加 ";"的字符串

    /**
     * Standard lines split from inspectStandard; backs standardAdapter.
     */
    private List<String> standard = new ArrayList<>();
    /**
     * Abnormal options split from inspectStandardEx. When present it is replaced by a fixed-size
     * Arrays.asList view; otherwise it stays empty.
     */
    private List<String> allabnormal = new ArrayList<>();
    /**
     * Stored results split from the entity's result string and shown read-only.
     */
    private List<String> resultabnormal = new ArrayList<>();

    /**
     * Entries currently shown in the choice grid: "无异常", up to four options, and a "显示全部" expander
     * when there are five or more options.
     */
    private List<InspectionAbnormalEntity> nowabnormal = new ArrayList<>();
    /**
     * Full choice list: "无异常" plus every option, with no expander. The first entries are the same
     * objects held in nowabnormal, so selections made before expanding carry over.
     */
    private List<InspectionAbnormalEntity> longabnormal = new ArrayList<>();
    /**
     * Rebuilt on each save press from the selected entries, in grid order.
     */
    private List<InspectionAbnormalEntity> chosedlist = new ArrayList<>();
    /**
     * Entity parsed from the "pointdetail" extra; stays null when the extra is missing or empty.
     */
    private InspectionPointDetailEntity detailEntity;//传递的点位实体
    /**
     * Stays -1 until initData reads the entity id; sent to the server as spotId.
     */
    private long sportId = -1;    //点位id
    @Override
    protected void initView() {
        myTitle.setText("点位详情");
        myRight.setVisibility(View.GONE);
        // Must run before initData, which calls setImages on the adapter created here.
        initPhotoPick();
        initRecyclerview();
        init2RecyclerView();
        init3RecyclerView();
    }

    /**
     * Each of the three grids gets the same empty view with a message and an image, shown while
     * its list has no rows, e.g. a point with no standard text.
     */
    private void initRecyclerview(){
        standardAdapter = new InspectionStandardAdapter(R.layout.inspection_standard_adapter_layout, standard);
        myStandrad.setLayoutManager(new LinearLayoutManager(mContext));
        myStandrad.setAdapter(standardAdapter);
        //空页面
        standardAdapter.setEmptyView(R.layout.item_empty_white_view, myStandrad);
        TextView emptyText = standardAdapter.getEmptyView().findViewById(R.id.empty_view_msg);
        emptyText.setText("暂无数据");
        ImageView emptyImage = standardAdapter.getEmptyView().findViewById(R.id.empty_view_img);
        emptyImage.setImageResource(R.mipmap.empty_loading);
    }

    private void init2RecyclerView(){
        inspectionAbnormalChoseAdapter = new InspectionAbnormalChoseAdapter(nowabnormal);
        // Two columns, so the collapsed set of at most six entries fills three rows.
        myAbnormal.setLayoutManager(new GridLayoutManager(mContext,2));
        myAbnormal.setAdapter(inspectionAbnormalChoseAdapter);
        //空页面
        inspectionAbnormalChoseAdapter.setEmptyView(R.layout.item_empty_white_view, myAbnormal);
        TextView emptyText = inspectionAbnormalChoseAdapter.getEmptyView().findViewById(R.id.empty_view_msg);
        emptyText.setText("暂无数据");
        ImageView emptyImage = inspectionAbnormalChoseAdapter.getEmptyView().findViewById(R.id.empty_view_img);
        emptyImage.setImageResource(R.mipmap.empty_loading);
    }

    private void init3RecyclerView(){
        inspectionAbnormalShowAdapter = new InspectionAbnormalShowAdapter(R.layout.inspection_detail_show_adapter_layout,resultabnormal);
        myAbnormalShow.setLayoutManager(new GridLayoutManager(mContext,2));
        myAbnormalShow.setAdapter(inspectionAbnormalShowAdapter);
        //空页面
        inspectionAbnormalShowAdapter.setEmptyView(R.layout.item_empty_white_view, myAbnormalShow);
        TextView emptyText = inspectionAbnormalShowAdapter.getEmptyView().findViewById(R.id.empty_view_msg);
        emptyText.setText("暂无数据");
        ImageView emptyImage = inspectionAbnormalShowAdapter.getEmptyView().findViewById(R.id.empty_view_img);
        emptyImage.setImageResource(R.mipmap.empty_loading);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_project_inspection_point_inspection_layout);
    }

    @Override
    protected void initData() {
        // The extra is a JSON string parsed with fastjson. A missing or empty extra leaves every
        // list empty, sportId at -1, and the save button visible.
        String point = getIntent().getStringExtra("pointdetail");
        if(!TextUtils.isEmpty(point)){
            detailEntity = JSON.parseObject(point, InspectionPointDetailEntity.class);
            if(detailEntity != null){
                sportId = detailEntity.getId();//获取id
                myName.setText(detailEntity.getSpotName());
                // Status codes: "5" shows a red abnormal label, "2" a green completed label, and
                // any other non-empty value a yellow pending label. An empty status shows no label
                // and falls into the editable branch below.
                String state =  detailEntity.getSpotInsStatus();
                if(TextUtils.isEmpty(state)){
                    myStatus.setText("");
                }else {
                    if(state.equals("5")){//异常
                        myStatus.setText("有异常");
                        // The colored marker is drawn left of the label with 4 px of padding; the
                        // same pattern repeats for each status.
                        Drawable setDraw = getResources().getDrawable(R.drawable.red_left_drawable);
                        myStatus.setCompoundDrawablesWithIntrinsicBounds(setDraw,null,null,null);
                        myStatus.setCompoundDrawablePadding(4);
                    }else if(state.equals("2")){//完成
                        myStatus.setText("已完成");
                        Drawable setDraw = getResources().getDrawable(R.drawable.green_left_drawable);
                        myStatus.setCompoundDrawablesWithIntrinsicBounds(setDraw,null,null,null);
                        myStatus.setCompoundDrawablePadding(4);
                    }else {//待
                        myStatus.setText("待巡检");
                        Drawable setDraw = getResources().getDrawable(R.drawable.yellow_left_drawable);
                        myStatus.setCompoundDrawablesWithIntrinsicBounds(setDraw,null,null,null);
                        myStatus.setCompoundDrawablePadding(4);
                    }
                }
                myLocation.setText(detailEntity.getLocation());

                // Cleared first so the list holds only this entity's lines.
                if(standard != null){
                    standard.clear();
                    standardAdapter.notifyDataSetChanged();
                }
                String strandad = detailEntity.getInspectStandard();//巡检内容全部
                if(!TextUtils.isEmpty(strandad)){
                    // String.split drops trailing empty strings but keeps inner ones, e.g. "A;B;;"
                    // gives A and B, while "A;;B" gives A, an empty line, and B.
                    String[] stan = strandad.split(";");
                    for (int i = 0; i < stan.length; i++){
                        standard.add(stan[i]);
                    }
                    standardAdapter.notifyDataSetChanged();
                }

                // Finished ("2") or abnormal ("5") points are read-only: the stored supplement,
                // results and photos are shown, and the choice grid and save button are hidden.
                if(!TextUtils.isEmpty(state)&&(state.equals("2")||state.equals("5"))){
                    String detail = detailEntity.getContent();//内容
                    if(!TextUtils.isEmpty(detail)){
                        mySupplement.setText(detail);
                    }else {
                        // Placeholder shown when no supplement was stored.
                        mySupplement.setText("无");
                    }
                    mySupplement.setEnabled(false);

                    if(resultabnormal != null){
                        resultabnormal.clear();
                        inspectionAbnormalShowAdapter.notifyDataSetChanged();
                    }
                    String result = detailEntity.getResult();//点位巡检的结果
                    if(!TextUtils.isEmpty(result)){
                        String[] resarray = result.split(";");
                        List<String> mRes = Arrays.asList(resarray);
                        // The fixed-size Arrays.asList view is copied in with addAll, so
                        // resultabnormal remains a mutable ArrayList.
                        resultabnormal.addAll(mRes);
                        inspectionAbnormalShowAdapter.notifyDataSetChanged();
                    }
                    myAbnormalShow.setVisibility(View.VISIBLE);
                    myAbnormal.setVisibility(View.GONE);
                    mySave.setVisibility(View.GONE);

                    //添加照片
                    String urlImg = detailEntity.getExImgUrl();
                    if(!TextUtils.isEmpty(urlImg)){
                        myImgsList.setVisibility(View.VISIBLE);
                        if(selImageList != null){
                            selImageList.clear();
                        }
                        String[] imgPaths = urlImg.split(";");//url集合
                        for (String photoPath : imgPaths){
                            if(!TextUtils.isEmpty(photoPath)){
                                ImageItem imgItem = new ImageItem();
                                // Stored entries are joined onto Constants.imgbase plus
                                // "/upload/images/" to build the path the grid loads.
                                String viewImgPath = Constants.imgbase+"/upload/images/"+photoPath;
                                imgItem.path = viewImgPath;
                                // Stored photos get this fixed mimeType value.
                                imgItem.mimeType = "mime_type";
                                selImageList.add(imgItem);
                            }
                        }
                        adapter.setImages(selImageList);
                        // Stored photos cannot be deleted in read-only mode.
                        adapter.setShowDelete(false);
                        adapter.notifyDataSetChanged();
                    }else {
                        myImgsList.setVisibility(View.GONE);
                    }
                }else {
                    // Editable mode: the choice grid and save button are shown and the supplement
                    // accepts input.
                    myAbnormalShow.setVisibility(View.GONE);
                    myAbnormal.setVisibility(View.VISIBLE);
                    mySave.setVisibility(View.VISIBLE);
                    mySupplement.setEnabled(true);

                    String abnormal = detailEntity.getInspectStandardEx();//异常结果
                    if(!TextUtils.isEmpty(abnormal)){
                        String[] array = abnormal.split(";");
                        allabnormal = Arrays.asList(array);
                    }
                    //初始实体赋值
                    InspectionAbnormalEntity entityNo= new InspectionAbnormalEntity();//所属无异常
                    entityNo.setDiscreption("无异常");
                    entityNo.setPos(0);
                    entityNo.setItemType(0);

                    longabnormal.add(entityNo);
                    nowabnormal.add(entityNo);
                    // With one to four options, all are shown. The loop runs size+1 times, but the
                    // last pass adds nothing because i < size is false. With options A, B, C, both
                    // lists become 无异常, A, B, C at pos 0 to 3.
                    if (allabnormal != null && allabnormal.size()>0 && allabnormal.size() < 5){
                        for (int i =0; i<allabnormal.size()+1; i++){
                            InspectionAbnormalEntity entity = new InspectionAbnormalEntity();
                            if(i < allabnormal.size()){
                                entity.setDiscreption(allabnormal.get(i));
                                entity.setItemType(1);
                                entity.setPos(i+1);

                                longabnormal.add(entity);
                                nowabnormal.add(entity);
                            }
                        }
                    }else if(allabnormal !=null && allabnormal.size() >= 5){
                        for (int j =0; j<allabnormal.size(); j++){
                            InspectionAbnormalEntity entity = new InspectionAbnormalEntity();
                            if(j<4){
                                entity.setDiscreption(allabnormal.get(j));
                                entity.setItemType(1);
                                entity.setPos(j+1);

                                longabnormal.add(entity);
                                nowabnormal.add(entity);
                            }else if( j == 4){

                                InspectionAbnormalEntity entity1 = new InspectionAbnormalEntity();
                                entity1.setDiscreption(allabnormal.get(j));
                                entity1.setItemType(1);
                                entity1.setPos(j+1);

                                longabnormal.add(entity1);

                                entity.setDiscreption("显示全部");
                                entity.setItemType(2);
                                entity.setPos(6);
                                nowabnormal.add(entity);
                            }else {
                                InspectionAbnormalEntity entity1 = new InspectionAbnormalEntity();
                                entity1.setDiscreption(allabnormal.get(j));
                                entity1.setItemType(1);
                                entity1.setPos(j+1);

                                longabnormal.add(entity1);
                            }
                        }
                    }
                    // The photo grid starts empty with delete buttons enabled, ready for new
                    // picks.
                    myImgsList.setVisibility(View.VISIBLE);
                    if(selImageList != null){
                        selImageList.clear();
                    }
                    adapter.setImages(selImageList);
                    adapter.setShowDelete(true);
                    adapter.notifyDataSetChanged();
                }
                // One refresh covers both branches.
                inspectionAbnormalChoseAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initListen() {
        inspectionAbnormalChoseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions beyond the current list, e.g. a click that arrives after the
                // list was swapped.
                if(nowabnormal != null && nowabnormal.size() > position){
                    // Turning "无异常" on clears every other option except the expander, so it is
                    // never saved together with an abnormal result.
                    if(position == 0){//无异常点击
                        if(nowabnormal.get(position).isIschosed()){
                            nowabnormal.get(position).setIschosed(false);
                        }else {

                            nowabnormal.get(position).setIschosed(true);
                            for(int z = 1; z < nowabnormal.size(); z++){
                                if(nowabnormal.get(z).getItemType() != 2){//非显示全部设为未选中
                                    nowabnormal.get(z).setIschosed(false);
                                }
                            }
                        }

                        inspectionAbnormalChoseAdapter.notifyDataSetChanged();
                    }else{//也有可能显示全部
                        // The expander swaps the shown entries for the full list. Shared objects
                        // keep earlier selections, and since longabnormal has no expander, the
                        // grid stays expanded.
                        if(nowabnormal.get(position).getItemType() == 2){//点击后，需要重新添加全部异常数据
                            nowabnormal.clear();
                            inspectionAbnormalChoseAdapter.notifyDataSetChanged();
                            nowabnormal.addAll(longabnormal);
                        }else {
                            if(nowabnormal.get(position).isIschosed()){
                                nowabnormal.get(position).setIschosed(false);
                            }else {
                                // Choosing an abnormal option deselects "无异常". Several abnormal
                                // options can be chosen together.
                                nowabnormal.get(0).setIschosed(false);
                                nowabnormal.get(position).setIschosed(true);
                            }
                        }
                    }

                    // Final redraw for every branch; the position-0 branch has already refreshed
                    // once above.
                    inspectionAbnormalChoseAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.detail_point_save,R.id.include_head_goback})
    void onClickView(View view){
        switch (view.getId()){
            case R.id.detail_point_save:
                //点击了保存按钮
                if(chosedlist != null){
                    chosedlist.clear();
                }
                // Only nowabnormal is scanned. Options hidden behind an unexpanded expander cannot
                // be clicked, so every selection is in this list.
                if(nowabnormal != null && nowabnormal.size()>0){
                    for (int i =0; i<nowabnormal.size(); i++){
                        if(nowabnormal.get(i).isIschosed()){
                            chosedlist.add(nowabnormal.get(i));
                        }
                    }
                }
                if(chosedlist == null || chosedlist.size() <= 0){
                    showToast("请选择检查结果");
                }else {
                    // Descriptions are joined with ";" and no trailing separator, e.g. choosing A
                    // and C gives "A;C".
                    StringBuilder builder = new StringBuilder();
                    for (int k =0; k < chosedlist.size(); k++){//合成的result
                        if(k == chosedlist.size()-1){
                            builder.append(chosedlist.get(k).getDiscreption());
                        }else {
                            builder.append(chosedlist.get(k).getDiscreption());
                            builder.append(";");
                        }
                    }

                    String content = "";
                    if(mySupplement != null && !TextUtils.isEmpty(mySupplement.getText())){
                        content = mySupplement.getText().toString();
                    }

                    // The joined string equals "无异常" only when that entry alone is chosen, since
                    // the listener keeps it exclusive. Any other value is an abnormal result and
                    // needs a supplement and at least one photo.
                    if(!TextUtils.isEmpty(builder.toString())&&!builder.toString().equals("无异常")){
                        if(mySupplement != null && TextUtils.isEmpty(mySupplement.getText())){
                            showToast("请填写补充说明");
                            return;
                        }
                        if(selImageList == null || selImageList.size() <= 0){
                            showToast("请添加异常照片");
                            return;
                        }

                        // Uploads when no path string is cached or the photo count differs from
                        // the uploaded-path count; otherwise the cached resultImgPath is reused.
                        // Example: two photos uploaded earlier leave imgUrlList at 2; adding a
                        // third gives 3 ≠ 2, so the list is cleared and every photo is processed
                        // again.
                        if((imgUrlList != null && selImageList.size() != imgUrlList.size()) || TextUtils.isEmpty(resultImgPath)){
                            //上传图片接口
                            imgUrlList.clear();
                            uploadSinglePic(selImageList,builder.toString());
                        }else {
                            savePointDetail(sportId, builder.toString(), content, resultImgPath);
                        }
                    }else if(!TextUtils.isEmpty(builder.toString())){//当选择的状态为正常或者其他的，若有图片，就保存图片
                        if(selImageList != null&& selImageList.size() > 0 && (TextUtils.isEmpty(resultImgPath)||(selImageList.size() != imgUrlList.size()))){
                            imgUrlList.clear();
                            uploadSinglePic(selImageList,builder.toString());
                            //保存点位的状态
                        }else {
                            savePointDetail(sportId, builder.toString(), content, resultImgPath);
                        }
                    }
                }
                break;
            case R.id.include_head_goback:
                // Closes the screen, then plays the exit animation.
                finish();
                backOutAnimation();
                break;
        }
    }

    //初始化选择的照片
    private void initPhotoPick(){
        // The adapter receives this new list, replacing the one from the field initializer.
        selImageList = new ArrayList<>();
        adapter = new ImagePickerWithDeleteAdapter(mContext, selImageList, maxImgCount);
        adapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {//照片删除处理
            @Override
            public void onItemChildViewClick(View view, int position) {
                // Removes the tapped photo only when the position is within range, then rebinds
                // the grid.
                if(selImageList != null && selImageList.size() > position){
                    selImageList.remove(position);//集合数据删除
                }
                adapter.setImages(selImageList);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {//照片预览或添加
            @Override
            public void onItemClick(View view, int position) {
                // Preview: asks for camera and storage permission with request code 100 before
                // opening the full-size viewer.
                if (position != IMAGE_ITEM_ADD) {
                    AndPermission.with(mContext)
                            .requestCode(100)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    // Both permissions are checked again here; if either is
                                    // missing, the never-ask dialog is shown instead.
                                    if(AndPermission.hasPermission(mContext,PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext,PermissionsConfig.STORAGE)){
                                        if (requestCode == 100) {
                                            // The viewer gets every attached path plus the tapped
                                            // position, so it opens at that photo.
                                            ArrayList<String> list = new ArrayList<>();
                                            if(selImageList != null && selImageList.size() > 0){
                                                for (int i=0;i<selImageList.size();i++){
                                                    list.add(selImageList.get(i).path);
                                                }
                                            }
                                            //预览
                                            view.setDrawingCacheEnabled(true);
                                            // The tapped cell's drawing cache supplies the bitmap
                                            // that the scale-up animation starts from, at offset
                                            // 0,0.
                                            Bitmap bmp = view.getDrawingCache();
                                            ActivityOptionsCompatICS option = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(
                                                    view, bmp, 0, 0);
                                            Intent intent = ShowOriginPicActivity.getPageIntent(mContext,
                                                    list, position, "");
                                            ActivityCompatICS.startActivity(mContext, intent, option.toBundle());
                                        }
                                    }else {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int i, List<String> list) {
                                    // A permanently denied permission shows the never-ask dialog;
                                    // otherwise, for request code 100, a notice says photo
                                    // selection is unavailable.
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, list)) {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else if (i == 100) {
                                        showIncompleteAlertDialog(mContext,"拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            })
                            .start();
                } else {
                    //添加照片
                    AndPermission.with(mContext)
                            .requestCode(600)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    if(AndPermission.hasPermission(mContext,PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext,PermissionsConfig.STORAGE)){
                                        if (requestCode == 600) {
                                            // Picker limit is the number of free slots, e.g. 4
                                            // minus 3 attached gives 1, which keeps the total
                                            // within maxImgCount.
                                            ImagePicker.getInstance().setSelectLimit(maxImgCount-selImageList.size());
                                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                                            // Passes false under "TAKE" to the picker screen.
                                            intent.putExtra("TAKE", false); // 是否显示拍照图片
                                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                                        }
                                    }else {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int i, List<String> list) {
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, list)) {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else if (i == 600) {
                                        showIncompleteAlertDialog(mContext,"拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            })
                            .start();
                }
            }
        });
        myImgsList.setLayoutManager(new GridLayoutManager(mContext, 4));
        myImgsList.setHasFixedSize(true);
        myImgsList.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results returned for REQUEST_CODE_SELECT are handled.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    myImgsList.setVisibility(View.VISIBLE);
                    // Rejects the batch when four photos are already attached; the per-pick limit
                    // set before launch keeps smaller batches within the cap.
                    if(selImageList != null && selImageList.size() <4){//控制四张照片
                        selImageList.addAll(images);
                        for (int i = 0; i < images.size(); i++) {
                            ImageItem tImageItem = images.get(i);
                            // Stamping after addAll still reaches the items in selImageList,
                            // because both lists hold the same objects.
                            tImageItem.setAddTime(System.currentTimeMillis());
                            tImageItem.setName(address + ",");
                        }
                        adapter.setImages(selImageList);
                    }else {
                        showToast("只能选择4张图片哦~");
                    }
                }
            }
        }
    }

    /**
     * Sends one request per local photo, and requests run asynchronously. Stored photos are turned
     * back into relative paths in the loop itself. Paths are appended in the order they arrive.
     * Whichever step brings imgUrlList up to imageItems.size() joins the paths and calls
     * savePointDetail.
     */
    private void uploadSinglePic(final ArrayList<ImageItem> imageItems, final String result){
        // Every upload response or error hides this dialog, and so does every stored photo met in
        // the loop.
        showPDialog();
        for (int i = 0; i< imageItems.size(); i++){
            final String fPath = imageItems.get(i).path;

            if(!fPath.startsWith("http")){//新图片需要进行上传
                String username = SPUtils.getString("username","");
                String accessKey = SPUtils.getString("accessKey","");

                //照片压缩
                String compressPath = CompressHelper.getDefault(this).compressToFile(new File(fPath)).getAbsolutePath();
                OkHttpUtils.post()
                        .url(Constants.upload_pic)
                        .addFile("signPhoto", compressPath, new File(compressPath))
                        .addParams("username", username)
                        .addParams("accessKey", accessKey)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed upload adds no path, so the count never reaches the total and
                        // nothing is saved in this pass. The next save press sees the mismatch,
                        // clears imgUrlList and processes all photos again.
                        hidePDialog();
                        LogUtils.e(e.getMessage());
                        showToast("图片上传失败！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response)) {
                            if (BaseActivity.isGoodJson(response)) {
                                ResultPicEntity resultEntity = GsonUtil.GsonToBean(response,ResultPicEntity.class);
                                String code = resultEntity.getResCode();
                                String msg = resultEntity.getResMsg();
                                // A resCode of "0" means success; any other code shows the server
                                // message, and no path is added.
                                if("0".equals(code)){//正常
                                    ResultPicEntity.NumBean imgbean = resultEntity.getObj();
                                    if(imgbean != null){
                                        String photoPath = imgbean.getPhotoPath();//地址
                                        String succcesCount = imgbean.getSuccessCount();
                                        if(!TextUtils.isEmpty(photoPath)){
                                            // Drops the final character of the returned photoPath
                                            // before storing it.
                                            photoPath=photoPath.substring(0, photoPath.length()-1);
                                            imgUrlList.add(photoPath);
                                        }
                                        LogUtils.e("上传图片后获得地址：" + photoPath);
                                        // When the last path arrives, the paths are joined with a
                                        // trailing ";" each, cached as resultImgPath, and
                                        // submitted with the current supplement.
                                        if(imgUrlList != null && imgUrlList.size() == imageItems.size()){
                                            StringBuilder sb = new StringBuilder();
                                            for (String s:imgUrlList){
                                                sb.append(s);
                                                sb.append(";");
                                            }
                                            resultImgPath = sb.toString();

                                            String content = "";
                                            if(mySupplement != null && !TextUtils.isEmpty(mySupplement.getText())){
                                                content = mySupplement.getText().toString();
                                            }
                                            savePointDetail(sportId, result, content, resultImgPath);
                                        }

                                        // A successCount of "0" shows a partial-failure toast,
                                        // whether or not a path was added above.
                                        if("0".equals(succcesCount)){

                                            showToast("其中有图片上传失败！");
                                        }
                                    }
                                }else{
                                    showToast(msg);
                                }
                            }
                        }
                    }
                });
            }else {
                //已经上传的图片不能重复上传
                hidePDialog();
                LogUtils.w("截止前： " + fPath);
                // Stored photos are not uploaded again. Adding 6 to the index of "images/" starts
                // the substring at its slash, so ".../upload/images/a.jpg" yields "/a.jpg".
                String url = fPath.substring(fPath.indexOf("images/")+6,fPath.length());
                imgUrlList.add(url);
                // When every photo is already stored, the count reaches the total inside this loop
                // and the save starts immediately.
                if(imgUrlList != null && imgUrlList.size() == imageItems.size()){
                    StringBuilder sb = new StringBuilder();
                    for (String s:imgUrlList){
                        sb.append(s);
                        sb.append(";");
                    }
                    resultImgPath = sb.toString();
                    LogUtils.e("dev=====拼接的地址："+resultImgPath);
                    String content = "";
                    if(mySupplement != null && !TextUtils.isEmpty(mySupplement.getText())){
                        content = mySupplement.getText().toString();
                    }
                    savePointDetail(sportId, result, content, resultImgPath);
                }
            }
        }
    }

    //点击保存，保存点位详情
    private void savePointDetail(final long spotId, final String chosed, final String supplement, final String imgPath) {

        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // Without a network connection, the method returns without sending a request or showing a
        // message.
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            // Posts the credentials, spotId, the joined result, the supplement, and the image path
            // string under exImgUrl.
            OkHttpUtils.post().url(Constants.inspect_result_commit)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("spotId", String.valueOf(spotId))
                    .addParams("result", chosed)
                    .addParams("content", supplement)
                    .addParams("exImgUrl", imgPath)
                    .build().readTimeOut(50000).connTimeOut(50000)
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
                            if(!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)){
                                JSONObject jsonObject = JSON.parseObject(response);
                                // Response "code" 0 means success, 1 opens the login dialog, and
                                // any other value shows the server's msg.
                                int code = jsonObject.getInteger("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 0) {
                                    showToast("提交成功");
                                    // Posts Event_Change_TraceServer_Inspection_List(true) on the
                                    // default EventBus before closing the screen.
                                    EventBus.getDefault().post(new Event_Change_TraceServer_Inspection_List(true));
                                    finish();
                                    backOutAnimation();
                                } else if (code == 1) {
                                    showLoginDialog(InspectionPointInspectionActivity.this);
                                } else if (code == 2) {
                                    showToast(msg);
                                } else {
                                    showToast(msg);
                                }

                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Only delegates to the base class.
        super.onDestroy();
    }
}
