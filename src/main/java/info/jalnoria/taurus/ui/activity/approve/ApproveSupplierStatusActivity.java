/*
 * Shows one supplier admission approval record loaded from the server and lets the current user
 * act on it. initView reads the launch extras (record code, check type, task status), creates a
 * local attachment folder, and sets up the three lists and the reason dialog. getFollowingList
 * then posts one request. Its JSON reply fills the text fields, both attachment lists and the
 * approval history, and decides which bottom action bars are visible. The buttons pass the record
 * code, approver id and name and the check type on to ApproveAdviceActivity with an advice type,
 * or to OrganizationStructureListActivity to add an approver. An EventOrgSubmit whose refrash flag
 * is set closes the page.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.qiangxi.checkupdatelibrary.views.NumberProgressBar;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.contract.ContractDetilApproversAdapter;
import info.jalnoria.taurus.adapter.contract.SupplierPsFileDownloadAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.SupplierContractDetailBean;
import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import info.jalnoria.taurus.event.EventOrgSubmit;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrganizationStructureListActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供应商入库
 */
public class ApproveSupplierStatusActivity extends SwipeBackBaseActivity {
    /**
     * Views are bound by ButterKnife from the layout set in setRootView, so each id here must
     * exist in that layout or binding fails.
     */
    @BindView(R.id.include_head_title)
    TextView mTitle;
    /**
     * Supplier detail text views, each set once from the server reply in getFollowingList and left
     * blank if the request fails or returns a non-zero resCode.
     */
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_supplier_address)
    TextView tvSupplierAddress;
    @BindView(R.id.tv_supplier_number)
    TextView tvSupplierNumber;
    @BindView(R.id.tv_supplier_range)
    TextView tvSupplierRange;
    @BindView(R.id.tv_legal_representative)
    TextView tvLeagalRepresentative;
    @BindView(R.id.tv_recommender_info)
    TextView tvRecommenderInfo;
    @BindView(R.id.tv_contract_content_describe)
    TextView tvJianshu;
    @BindView(R.id.tv_contract_content_addsign)
    TextView tvAddSign;


    /**
     * Approval history list, backed by dataList through mAdapter.
     */
    @BindView(R.id.rv_contractRecords2)
    RecyclerView mRecyclerView;
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.status_scrollview_contract2)
    NestedScrollView myScrollView;
    /**
     * Agree, reject and add-approver bar. initIntent first sets its visibility from the task
     * status, and getFollowingList then overrides it from the server flags.
     */
    @BindView(R.id.ll_bottom2)
    LinearLayout ll_bottom;
    /**
     * Submit bar, shown by getFollowingList only when the server marks the current user as helper.
     */
    @BindView(R.id.ll_bottom3)
    LinearLayout ll_bottom_submit;

    /**
     * Add-approver button, shown only when the record is editable, the user is not the helper, and
     * the user is the asker.
     */
    @BindView(R.id.btn_addsignature)
    Button BtnAddsignature;

    /**
     * Qualification certificate list backed by downPsfile; the list below uses the same adapter
     * class and row layout but is backed by downXlsx.
     */
    @BindView(R.id.recyclerView_psfileDownload2)
    RecyclerView rvPsfileDownload;
    @BindView(R.id.recyclerView_psfileDownload3)
    RecyclerView xlsxRecyclerview;

    /**
     * Extra keys written by enterIn and read by initIntent; renaming one side alone would leave
     * contractCode null and the status at its default of 0.
     */
    private static final String LEAVE_CODE = "suppliver_code_approve";
    private static final String TASK_STATUS = "task_status";
    private ContractDetilApproversAdapter mAdapter;
    /**
     * Backing list handed to mAdapter by reference, so it is cleared and refilled in place and
     * then notified, never reassigned.
     */
    private List<ContractDetilApproversList> dataList = new ArrayList<>();
    private DialogPlus bottomDialog;
    /**
     * Record id from the launch intent. It is sent as the id parameter of the detail request and
     * forwarded to every action, and each action refuses to proceed while it is empty.
     */
    private String contractCode;
    private String approveCheckType;
    private SupplierPsFileDownloadAdapter psFileDownloadAdapter;
    private SupplierPsFileDownloadAdapter psFileDownloadAdapter2;
    /**
     * Approver id and name come from the info block of the server reply and stay null until a
     * reply has been parsed, yet both navigation paths forward them.
     */
    private String approverId;
    private String approverName;
    /**
     * Download folder for all attachments. Files are named by the last URL path segment, so two
     * URLs ending in the same segment target the same file name.
     */
    private String dir_fujian;
    /**
     * Both lists back their download adapters by reference and are refilled in place by
     * getFollowingList.
     */
    private List<SupplierContractDetailBean.QualificationCertsDTO> downPsfile = new ArrayList<>();
    private List<SupplierContractDetailBean.QualificationCertsDTO> downXlsx = new ArrayList<>();

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_approve_supplier_status);
    }

    @Override
    protected void initView() {
        mTitle.setText("供应商入库申请");
        // The folder is the external storage root, then the Constants download folder, then an
        // attachments subfolder. mkdirs creates any missing parents, and its boolean result is not
        // checked.
        String s = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Constants.YongLvDownload;
        dir_fujian = s + File.separator + "附件";


        File file_fujian = new File(dir_fujian);
        if (!file_fujian.exists()) {
            file_fujian.mkdirs();
        }

        // initIntent must run before getFollowingList because it sets contractCode, which the
        // request sends as id. initRcyclerView creates mAdapter, which initListen needs.
        initIntent();
        initRcyclerView();

        initPsFileChooseRecyclerView();
        initPsFile2ChooseRecyclerView();
        initBottomDialog();
    }

    @Override
    protected void initData() {
        getFollowingList();
    }

    @Override
    protected void initListen() {
        // Tapping a child view in a history row opens the reason dialog only if that row carries a
        // back reason; rows without one ignore the tap.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ContractDetilApproversList bean = dataList.get(position);
                if (!TextUtils.isEmpty(bean.getBackReason())) {
                    showBottomDialog(position, bean);
                }
            }
        });
    }


    /************************** 下载附件文件 ****************************************/
    private void getDownloadPsFile(String Url, NumberProgressBar numberProgressBar, ImageView img_status, ImageView img_open) {
        // The file name is the text after the last slash, e.g. files/a/cert.pdf gives cert.pdf. If
        // the URL has no slash, lastIndexOf returns -1 and the whole URL becomes the name.
        String name = Url.substring(Url.lastIndexOf("/") + 1, Url.length());
        showPDialog();
        // The row views were looked up at click time and are captured by the callbacks, which
        // update them directly as the download runs.
        OkHttpUtils.get().url(Url).build().execute(new FileCallBack(dir_fujian, name) {
            @Override
            public void onError(Call call, Exception e, int id) {
                hidePDialog();
                showToast("下载失败，请重试");
                // On failure the status icon turns into a refresh icon and becomes clickable
                // again, so tapping it re-runs the row's click handler and retries the download.
                img_status.setImageResource(R.mipmap.ic_download_refresh);
                img_status.setClickable(true);
            }

            @Override
            public void onResponse(File response, int id) {
                hidePDialog();
                img_status.setImageResource(R.mipmap.ic_download_success);
                // On success the download icon is disabled and the open icon appears. The open
                // icon is bound to the saved file's absolute path, and PerfectClickListener is
                // used for it.
                img_status.setClickable(false);
                final String absolutePath = response.getAbsolutePath();
                img_open.setVisibility(View.VISIBLE);
                img_open.setOnClickListener(new PerfectClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        openFile(absolutePath);
                    }
                });
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // progress arrives as a fraction and is scaled to percent and truncated, e.g.
                // 0.375 becomes 37. The status icon stays unclickable while bytes arrive, so a
                // second download of the same row cannot start.
                img_status.setClickable(false);
                numberProgressBar.setProgress((int) (100 * progress));
            }
        });
    }


    private void openFile(String tempPath) {
        // The extension is the text after the last dot, lowercased with Locale.US so the lookup
        // does not depend on the device language, e.g. Report.PDF gives pdf.
        String ext = tempPath.substring(tempPath.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        try {
            if (tempPath != null) {
                File file = new File(tempPath);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // For an extension the map does not know, this returns null, and the intent then
                // carries a null type.
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider.FileProvider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(file);
                }
                intent.setDataAndType(uri, mimeType);
                // If no installed app handles the type, startActivity throws
                // ActivityNotFoundException. It is caught below and shown as a toast naming the
                // extension.
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "没有找到打开" + ext + "文件的应用程序！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets up the general attachment list. It mirrors initPsFileChooseRecyclerView but reads URLs
     * and row views from downXlsx and xlsxRecyclerview.
     */
    private void initPsFile2ChooseRecyclerView() {
        xlsxRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        xlsxRecyclerview.addItemDecoration(new DividerItemDecoration(mContext));
        // Fixed size only tells RecyclerView that item changes do not resize the view itself; the
        // rows are still refreshed through notifyDataSetChanged.
        xlsxRecyclerview.setHasFixedSize(true);
        psFileDownloadAdapter2 = new SupplierPsFileDownloadAdapter(R.layout.item_xlsx_download, downXlsx);
        psFileDownloadAdapter2.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        psFileDownloadAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_psfiledownload_click:
                        // The click position indexes downXlsx directly, because this adapter was
                        // built on that same list.
                        String Url = downXlsx.get(position).getFullPath();

                        // The progress bar, status icon and open icon are looked up inside the
                        // clicked row, so each download updates only its own row.
                        NumberProgressBar numberProgressBar = (NumberProgressBar) adapter.getViewByPosition(xlsxRecyclerview, position, R.id.item_psdownload_nprogressbar);
                        ImageView img_state = (ImageView) adapter.getViewByPosition(xlsxRecyclerview, position, R.id.img_psfiledownload_click);
                        ImageView img_open = (ImageView) adapter.getViewByPosition(xlsxRecyclerview, position, R.id.img_psfiledopen_click);
                        getDownloadPsFile(Url, numberProgressBar, img_state, img_open);

                        break;
                }
            }
        });
        xlsxRecyclerview.setAdapter(psFileDownloadAdapter2);
    }

    /**
     * Sets up the qualification certificate list backed by downPsfile. Only the download icon's id
     * is handled; other child clicks fall through the switch.
     */
    private void initPsFileChooseRecyclerView() {
        rvPsfileDownload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPsfileDownload.addItemDecoration(new DividerItemDecoration(mContext));
        rvPsfileDownload.setHasFixedSize(true);
        psFileDownloadAdapter = new SupplierPsFileDownloadAdapter(R.layout.item_xlsx_download, downPsfile);
        psFileDownloadAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        psFileDownloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_psfiledownload_click:
                        // The click position indexes downPsfile directly, because this adapter was
                        // built on that same list.
                        String Url = downPsfile.get(position).getFullPath();

                        NumberProgressBar numberProgressBar = (NumberProgressBar) adapter.getViewByPosition(rvPsfileDownload, position, R.id.item_psdownload_nprogressbar);
                        ImageView img_state = (ImageView) adapter.getViewByPosition(rvPsfileDownload, position, R.id.img_psfiledownload_click);
                        ImageView img_open = (ImageView) adapter.getViewByPosition(rvPsfileDownload, position, R.id.img_psfiledopen_click);
                        getDownloadPsFile(Url, numberProgressBar, img_state, img_open);

                        break;
                }
            }
        });
        rvPsfileDownload.setAdapter(psFileDownloadAdapter);
    }

    private void initRcyclerView() {
        // The adapter keeps a reference to dataList, so later clear and add calls on that list
        // show up after notifyDataSetChanged.
        mAdapter = new ContractDetilApproversAdapter(dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
        // Nested scrolling is turned off so the outer NestedScrollView scrolls the whole page and
        // the history list is laid out at full height inside it.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * The dialog is built once here and reused. showBottomDialog only swaps its title and content
     * text. The close view in the footer dismisses it, and being cancelable lets back or an
     * outside tap dismiss it too.
     */
    private void initBottomDialog() {
        bottomDialog = DialogPlus.newDialog(this)
                .setHeader(R.layout.holder_headview_leave)
                .setContentHolder(new ViewHolder(R.layout.holder_view_leave_advice_ps))
                .setFooter(R.layout.bottom_qrcode_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.qrcodedialog_close:
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .create();
    }

    /**
     * Credentials come from SPUtils with empty defaults. Without a network connection, only the
     * network error toast is shown and no request is sent.
     */
    private void getFollowingList() {
        String vacateusername = SPUtils.getString("username", "");
        String vacateaccessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.supplier_look)
                    .addParams("username", vacateusername)
                    .addParams("accessKey", vacateaccessKey)
                    .addParams("id", contractCode)
                    .build()
                    .execute(
                            new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e,
                                                    int id) {
                                    // On transport failure the exception message is logged and
                                    // shown as a toast, and the page keeps whatever it displayed
                                    // before.
                                    LogUtils.e(e.getMessage());
                                    hidePDialog();
                                    showToast(e.getMessage());
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    LogUtils.w(response);
                                    hidePDialog();
                                    // An empty or malformed reply just hides the progress dialog
                                    // and returns, leaving the fields unchanged.
                                    if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {
                                        return;
                                    }

                                    JSONObject jobj = JSON.parseObject(response);
                                    // fastjson reads the outer envelope; any resCode other than
                                    // "0" is handed with its message to VerificateFailedUtil, and
                                    // parsing stops.
                                    String resCode = jobj.getString("resCode");
                                    String resMsg = jobj.getString("resMsg");
                                    if (!"0".equals(resCode)) {
                                        VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                        return;
                                    }
                                    // obj is read as a JSON string and converted by Gson into the
                                    // detail bean, so its field names must match that bean.
                                    String obj = jobj.getString("obj");
                                    Gson gson = new Gson();
                                    SupplierContractDetailBean supplierContractDetailBean = gson.fromJson(obj, SupplierContractDetailBean.class);

                                    String supplier_name = supplierContractDetailBean.getName();
                                    String supplier_number = supplierContractDetailBean.getCode();
                                    String supplier_address = supplierContractDetailBean.getOfficeAddress();
                                    String supplier_range = supplierContractDetailBean.getScope();
                                    String leagalrepresentative = supplierContractDetailBean.getLegalPerson();
                                    String recommenderinfo = supplierContractDetailBean.getRecommendInfo();
                                    String desc = supplierContractDetailBean.getDesc();
                                    String editType = supplierContractDetailBean.getEditType();
                                    String addSignDesc = supplierContractDetailBean.getAddSignDesc();
                                    // An empty or null add-sign text is normalized to an empty
                                    // string before it is shown.
                                    if (TextUtils.isEmpty(addSignDesc)) {
                                        addSignDesc = "";
                                    }
                                    boolean askr = supplierContractDetailBean.isAsker();
                                    boolean helper = supplierContractDetailBean.isHelper();
                                    // getInfo() is dereferenced without a check, so the reply must
                                    // always contain an info object.
                                    approverId = supplierContractDetailBean.getInfo().getApproverId();
                                    approverName = supplierContractDetailBean.getInfo().getApproverName();
                                    // Each attachment list is rebuilt only when the reply has
                                    // entries. It is cleared first so a reload does not duplicate
                                    // rows, and visibility and notify run once, on the last
                                    // iteration.
                                    if (supplierContractDetailBean.getQualificationCerts() != null && supplierContractDetailBean.getQualificationCerts().size() > 0) {
                                        if (downPsfile != null) {
                                            downPsfile.clear();
                                        }
                                        for (int i = 0; i < supplierContractDetailBean.getQualificationCerts().size(); i++) {
                                            SupplierContractDetailBean.QualificationCertsDTO pfsile = supplierContractDetailBean.getQualificationCerts().get(i);
                                            downPsfile.add(pfsile);
                                            if (i == supplierContractDetailBean.getQualificationCerts().size() - 1) {
                                                if (downPsfile.size() > 0) {
                                                    rvPsfileDownload.setVisibility(View.VISIBLE);
                                                } else {
                                                    rvPsfileDownload.setVisibility(View.GONE);
                                                }
                                                psFileDownloadAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }

                                    // Same rebuild as above for general attachments, which use the
                                    // same DTO type as the certificates.
                                    if (supplierContractDetailBean.getAttachements() != null && supplierContractDetailBean.getAttachements().size() > 0) {
                                        if (downXlsx != null) {
                                            downXlsx.clear();
                                        }
                                        for (int i = 0; i < supplierContractDetailBean.getAttachements().size(); i++) {
                                            SupplierContractDetailBean.QualificationCertsDTO pfsile = supplierContractDetailBean.getAttachements().get(i);
                                            downXlsx.add(pfsile);
                                            if (i == supplierContractDetailBean.getAttachements().size() - 1) {
                                                if (downXlsx.size() > 0) {
                                                    xlsxRecyclerview.setVisibility(View.VISIBLE);
                                                } else {
                                                    xlsxRecyclerview.setVisibility(View.GONE);
                                                }
                                                psFileDownloadAdapter2.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                    // Bar selection, which overrides initIntent. If editType is
                                    // "1" and the user is not helper, the approval bar shows, the
                                    // add-approver button shows only for the asker, and the submit
                                    // bar is left untouched. Otherwise the approval bar hides and
                                    // the submit bar shows only for the helper. For example,
                                    // editType "1" with helper true gives only the submit bar, and
                                    // editType null with helper false hides both bars.
                                    if (editType != null && TextUtils.equals("1", editType) && !helper) {
                                        ll_bottom.setVisibility(View.VISIBLE);
                                        if (askr) {
                                            BtnAddsignature.setVisibility(View.VISIBLE);
                                        } else {
                                            BtnAddsignature.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ll_bottom.setVisibility(View.GONE);
                                        if (helper) {
                                            ll_bottom_submit.setVisibility(View.VISIBLE);
                                        } else {
                                            ll_bottom_submit.setVisibility(View.GONE);
                                        }
                                    }
                                    tvSupplierName.setText(supplier_name);
                                    tvSupplierNumber.setText(supplier_number);
                                    tvSupplierAddress.setText(supplier_address);
                                    tvSupplierRange.setText(supplier_range);
                                    tvLeagalRepresentative.setText(leagalrepresentative);
                                    tvRecommenderInfo.setText(recommenderinfo);
                                    tvJianshu.setText(desc);
                                    tvAddSign.setText(addSignDesc);

                                    // History is rebuilt only when records is non-null. An empty
                                    // records list still clears the rows and notifies, which
                                    // leaves the list empty.
                                    if (supplierContractDetailBean.getRecords() != null) {
                                        if (dataList != null) {
                                            dataList.clear();
                                        }
                                        List<ContractDetilApproversList> newList = supplierContractDetailBean.getRecords();
                                        if (newList != null && newList.size() > 0) {

                                            if (dataList != null) {
                                                dataList.clear();
                                            }
                                            for (int i = 0; i < newList.size(); i++) {
                                                ContractDetilApproversList bean = newList.get(i);
                                                // Each record is copied into a fresh object carrying
                                                // only name, time, type, back reason and reason
                                                // title, plus the item type computed here.
                                                ContractDetilApproversList approversList = new ContractDetilApproversList();
                                                // Item type mapping, checked in order. A type
                                                // containing 驳回 gives 0. A type containing 审批中, 待审批,
                                                // 待签收 or 重新调整中 gives 5. Anything else, including a
                                                // null type, gives 1. For example, 已驳回 gives 0, 待审批
                                                // gives 5, and 已同意 gives 1.
                                                if ((bean.getType() != null) && (bean.getType().contains("驳回"))) {
                                                    approversList.setItemType(0);
                                                } else if ((bean.getType() != null) && (bean.getType().contains("审批中")) || (bean.getType() != null) && (bean.getType().contains("待审批")) || (bean.getType() != null) && (bean.getType().contains("待签收")) || (bean.getType() != null) && (bean.getType().contains("重新调整中"))) {
                                                    approversList.setItemType(5);
                                                } else {
                                                    approversList.setItemType(1);
                                                }
                                                approversList.setName(bean.getName());
                                                approversList.setTime(bean.getTime());
                                                approversList.setType(bean.getType());
                                                approversList.setBackReason(bean.getBackReason());
                                                approversList.setReasonTitle(bean.getReasonTitle());

                                                dataList.add(approversList);
                                            }
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        // After the lists refresh, the page scrolls back to the
                                        // top, since newly laid out rows can shift the scroll
                                        // position.
                                        myScrollView.smoothScrollTo(0, 0);
                                    }
                                }
                            }
                    );
        } else {
            showNetErrorToast();
        }
    }

    /**
     * One ButterKnife handler for all action buttons and the back arrow, dispatched by view id.
     */
    @OnClick({R.id.btn_addsignature, R.id.btn_reject2, R.id.btn_agree2, R.id.btn_submit, R.id.include_head_goback})
        // 涉及业务 同意，驳回
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback: // 后退
                // The exit animation is applied right after finish so it plays for this page's
                // exit.
                finish();
                backOutAnimation();
                break;
            case R.id.btn_agree2://同意
                // Agree sends advice type 1, reject sends 0 and submit sends 6. All three are
                // blocked with a server error toast while contractCode is empty.
                if (!TextUtils.isEmpty(contractCode)) {
                    goToApproveAdvice(1);
                } else {
                    showToast("服务器错误！");
                }
                break;
            case R.id.btn_reject2://驳回
                if (!TextUtils.isEmpty(contractCode)) {
                    goToApproveAdvice(0);
                } else {
                    showToast("服务器错误！");
                }
                break;
            case R.id.btn_addsignature: // 追加审批人
                // Adding an approver opens the organization picker with fixed type, from and
                // operateCode extras, advice type 5, and the current record and approver values.
                Intent intent = new Intent(ApproveSupplierStatusActivity.this, OrganizationStructureListActivity.class);
                intent.putExtra("type", "dimission");
                intent.putExtra("from", "approvesupplier");
                intent.putExtra("contractCode", contractCode);
                intent.putExtra("advice_type", 5);
                intent.putExtra("operateCode", "PD0024");
                intent.putExtra("approverId", approverId);
                intent.putExtra("approverName", approverName);
                intent.putExtra("ApproveCheckType", approveCheckType);
                startActivity(intent);
                break;
            case R.id.btn_submit: // 提交
                if (!TextUtils.isEmpty(contractCode)) {
                    goToApproveAdvice(6);
                } else {
                    showToast("服务器错误！");
                }
                break;
        }
    }

    /**
     * Packs the record and approver values into a Bundle and opens ApproveAdviceActivity with the
     * given advice type. The keys here must match what that activity reads.
     */
    private void goToApproveAdvice(int advice_type) {
        Bundle b = new Bundle();
        b.putString("operateCode", "PD0024");
        b.putString("contractCode", contractCode);
        b.putInt("advice_type", advice_type);
        b.putString("approverId", approverId);
        b.putString("approverName", approverName);
        b.putString("ApproveCheckType", approveCheckType);
        ApproveAdviceActivity.enterInto(mContext, advice_type, b);
        enterBeginAnimation();
    }

    /**
     * The dialog title comes from reasonTitle and its body from backReason, both taken from the
     * tapped history row.
     */
    private void showBottomDialog(int position, ContractDetilApproversList bean) {
        String name = bean.getBackReason();
        String title = bean.getReasonTitle();
        ((TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title)).setText(title);
        ((TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content)).setText(name);
        bottomDialog.show();
    }

    private void initIntent() {
        contractCode = getIntent().getStringExtra(LEAVE_CODE);
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");
        // A missing status extra reads as 0. Only status 1 shows the approval bar at first, and
        // the server reply in getFollowingList may change that later.
        int status = getIntent().getIntExtra(TASK_STATUS, 0);
        if (1 == status) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * 进入该页面的入口
     *
     * @param status 待办状态：代办的话显示下边---审批--追加审批人
     */
    public static void enterIn(Context context, String code, int status, String approveCheckType) {
        // Writes the extras that initIntent reads: task status, record code and check type.
        Intent intent = new Intent(context, ApproveSupplierStatusActivity.class);
        intent.putExtra(TASK_STATUS, status);
        intent.putExtra(LEAVE_CODE, code);
        intent.putExtra("ApproveCheckType", approveCheckType);
        context.startActivity(intent);
    }

    /**
     * 返回内容回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backContent(EventOrgSubmit event) {
        // Runs on the main thread, as the annotation requests. Only an event with refrash set
        // closes the page; other events are ignored.
        if (event.refrash) {
            enterBeginAnimation();
            finish();
        }
    }

}
