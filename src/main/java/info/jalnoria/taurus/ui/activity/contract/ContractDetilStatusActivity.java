/*
 * Shows one contract's details and approval history, fetched by the contract code passed in the
 * launching intent. initView prepares the attachment download folder, reads the code and builds
 * three lists plus a reusable bottom dialog. getFollowingList then posts the stored credentials
 * and the code, fills the text views and appends server data to downPsfile, downPsreadme and
 * dataList, which back the adapters. Tapping a record that has a back reason shows it in the
 * dialog. The header's right button, once it reads "修改", forwards the displayed values to the
 * apply screen for editing. initListen uses mAdapter, so initView must run before it.
 */
package info.jalnoria.taurus.ui.activity.contract;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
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
import info.jalnoria.taurus.adapter.contract.PsFileDownloadAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * The helpers used below but not declared here (mContext, showPDialog, hidePDialog, showToast,
 * showNetErrorToast and the transition animations) come from the base classes.
 */
public class ContractDetilStatusActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.tv_contract_name)
    TextView etContractName;
    @BindView(R.id.tv_contract_num)
    TextView etContractNum;
    @BindView(R.id.tv_custorm_name)
    TextView etCustormName;
    @BindView(R.id.tv_papers_num)
    TextView etPapersNum;
    @BindView(R.id.et_opposite_linkman)
    TextView etOppositeLinkman;
    @BindView(R.id.et_opposite_linkman_tel)
    TextView etOppositeLinktel;
    @BindView(R.id.et_project_linkman)
    TextView etProjectLinkman;
    @BindView(R.id.et_approve_company_linkstyle)
    TextView etEtProjectLinktel;
    @BindView(R.id.tv_contract_draftDate)
    TextView tvDraftDate;
    @BindView(R.id.tv_contract_beginTime)
    TextView tvBeginDate;
    @BindView(R.id.tv_contract_endTime)
    TextView tvEndDate;
    @BindView(R.id.et_contract_money)
    TextView etContractMoney;
    /**
     * Shows a fixed prefix followed by the contract remarks. onClick strips that prefix again, so
     * the prefix text must stay identical in both places.
     */
    @BindView(R.id.tv_jianshu)
    TextView tvJianshu;

    /**
     * Approval records, backed by dataList through mAdapter.
     */
    @BindView(R.id.rv_contractRecords)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerView_psfileDownload)
    RecyclerView rvPsfileDownload;
    @BindView(R.id.recyclerView_psReadmeDownload)
    RecyclerView rvPsReadmeDownload;

    /**
     * Created over dataList in initRcyclerView. initListen indexes dataList with the adapter
     * position, so the two must stay in step.
     */
    private ContractDetilApproversAdapter mAdapter;
    private List<ContractDetilApproversList> dataList = new ArrayList<>();

    /**
     * Both download adapters use the same item layout. This one is bound to downPsfile, the other
     * to downPsreadme.
     */
    private PsFileDownloadAdapter psFileDownloadAdapter;

    private PsFileDownloadAdapter psReadmeDownloadAdapter;


    /**
     * Built once in initBottomDialog and reused for every tapped record. showBottomDialog only
     * swaps its title and content text.
     */
    private DialogPlus bottomDialog;

    /**
     * Read from the "ContractDetilStatusActivity" launch extra "ContractCode" and is null if that
     * extra is absent. It is sent with the detail request and forwarded as "htbh" when editing.
     */
    private String contractCode;
    @BindView(R.id.status_scrollview_contract)
    NestedScrollView myScrollView;
    /**
     * Entries come from splitting the server's "htfj" and "htsm" values on ";". Their order is
     * kept so onClick can join them back the same way.
     */
    private List<String> downPsfile = new ArrayList<>();
    private List<String> downPsreadme = new ArrayList<>();

    /**
     * Absolute path of the "附件" subfolder under the download folder in external storage. Downloads
     * are saved here.
     */
    private String dir_fujian;

    @Override
    protected void initView() {
        mTitle.setText("合同状态");
        tvJianshu.setText("文件内容简述：");


        // mkdir creates only the final folder, so this relies on the parent download folder
        // already existing. Any exception is printed and setup continues.
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Constants.YongLvDownload;
            dir_fujian = path + File.separator + "附件";
            File path1 = new File(dir_fujian);
            if (!path1.exists()) {
                path1.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs before the list setup. It only stores contractCode, which the later request sends.
        initIntent();

        // This creates mAdapter, which initListen later attaches its click listener to.
        initRcyclerView();

        initPsFileChooseRecyclerView();

        initPsReadmeRecyclerView();

        initBottomDialog();
    }

    /**
     * Sets up the attachment list as a vertical list with dividers. The adapter is bound to
     * downPsfile, so entries appended by getFollowingList appear after notifyDataSetChanged.
     */
    private void initPsFileChooseRecyclerView() {
        rvPsfileDownload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPsfileDownload.addItemDecoration(new DividerItemDecoration(mContext));
        rvPsfileDownload.setHasFixedSize(true);

        psFileDownloadAdapter = new PsFileDownloadAdapter(R.layout.item_psfile_download, downPsfile);
        psFileDownloadAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        psFileDownloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                psFileDownloadAdapter.notifyDataSetChanged();
                String fileURLString = downPsfile.get(position);

            }
        });


        rvPsfileDownload.setAdapter(psFileDownloadAdapter);

    }

    /**
     * Builds the file name from the text after the last '/': "up/a/b.pdf" gives "b.pdf", and a
     * path with no '/' gives lastIndexOf -1, so the whole string is kept. The request URL is
     * Constants.imgbase followed by the path, and the file is saved into dir_fujian under that
     * name.
     */
    private void getDownloadPsFile(String fileURLString, NumberProgressBar bar, ImageView imageView, ImageView img_open) {
        String fileNameWithSuffix = fileURLString.substring(fileURLString.lastIndexOf("/") + 1,
                fileURLString.length());
        OkHttpUtils.get()
                .url(Constants.imgbase + fileURLString)
                .build()
                .execute(new FileCallBack(dir_fujian, fileNameWithSuffix) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // The download button is disabled while bytes arrive, so a second download
                        // cannot start mid-transfer.
                        imageView.setClickable(false);
                        // Progress is treated as a fraction and scaled to a percentage. For
                        // example, 0.375 becomes 37, because the int cast truncates.
                        bar.setProgress((int) (progress * 100));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("下载出错！请重试~");
                        // The refresh icon plus re-enabled clicks let the user retry the same
                        // file.
                        imageView.setImageResource(R.mipmap.ic_download_refresh);
                        imageView.setClickable(true);
                    }

                    @Override
                    public void onResponse(final File response, int id) {
                        imageView.setImageResource(R.mipmap.ic_download_success);
                        // After success the button stays disabled. The separate img_open view, now
                        // shown, opens the saved file by its absolute path.
                        imageView.setClickable(false);

                        final String absolutePath = response.getAbsolutePath();

                        img_open.setVisibility(View.VISIBLE);
                        img_open.setOnClickListener(new PerfectClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                openFile(absolutePath);
                            }
                        });
                    }
                });
    }

    private void openFile(String fileName2) {
        // The extension is taken from the last '.' and lower-cased with Locale.US, so case rules
        // of the device locale cannot alter it. For example, "/x/Report.PDF" gives ".pdf", and the
        // lookup below uses "pdf".
        String fileName = fileName2.substring(fileName2.lastIndexOf('.')).toLowerCase(Locale.US);
        try {
            // The MIME lookup gets the extension without its dot. An unknown extension yields a
            // null type.
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(1));
            Intent intent1 = new Intent();
            intent1.setAction(android.content.Intent.ACTION_VIEW);
            File file = new File(fileName2);
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(mContext, "info.jalnoria.taurus", file);
                intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent1.setDataAndType(uri, type);
            startActivity(intent1);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "无法打开后缀名为" + fileName + "的文件！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Mirrors the attachment list setup, but is bound to downPsreadme.
     */
    private void initPsReadmeRecyclerView() {
        rvPsReadmeDownload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPsReadmeDownload.addItemDecoration(new DividerItemDecoration(mContext));
        rvPsReadmeDownload.setHasFixedSize(true);

        psReadmeDownloadAdapter = new PsFileDownloadAdapter(R.layout.item_psfile_download, downPsreadme);
        psReadmeDownloadAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        psReadmeDownloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                psReadmeDownloadAdapter.notifyDataSetChanged();
                String fileURLString = downPsreadme.get(position);

            }
        });

        rvPsReadmeDownload.setAdapter(psReadmeDownloadAdapter);
    }


    private void initIntent() {
        contractCode = getIntent().getStringExtra("ContractCode");
        LogUtils.w(contractCode);

    }

    /**
     * Nested scrolling is turned off because the list sits inside myScrollView. The outer view
     * then scrolls the whole page instead of the list scrolling on its own.
     */
    private void initRcyclerView() {

        mAdapter = new ContractDetilApproversAdapter(dataList);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);

        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * The dialog has a header, a content holder and a footer. Of the dialog clicks, only the close
     * id dismisses it. Because it is cancelable, back or an outside tap also closes it.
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
                        if (view.getId() == R.id.qrcodedialog_close) {
                            dialog.dismiss();
                        }
                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .create();
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_contract_detil_status);

    }

    /**
     * Loading consists only of the detail request. All views are filled from its response.
     */
    @Override
    protected void initData() {
        getFollowingList();
    }

    /**
     * Credentials come from SPUtils and default to "" when absent. If no network is available,
     * only a toast is shown and no request is sent.
     */
    private void getFollowingList() {
        String userName = SPUtils.getString("username", "");
        String userPwd = SPUtils.getString("accessKey", "");


        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();

            OkHttpUtils.post()
                    .url(Constants.contract_detil)
                    .addParams("username", userName)
                    .addParams("accessKey", userPwd)
                    .addParams("contractCode", contractCode)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            // Failures are only logged. The progress dialog is hidden on both
                            // paths so it never stays up.
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);

                            hidePDialog();

                            // An empty or malformed body is ignored after the dialog is hidden.
                            // resCode "0" means success. Any other code passes resMsg to
                            // alertServerError2Login.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject resObject = JSON.parseObject(response);
                                String resCode = resObject.getString("resCode");
                                String resMsg = resObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    // fastjson's getString returns null for missing keys, and
                                    // setText(null) shows an empty view. So absent fields leave
                                    // blank text rather than failing.
                                    JSONObject obj = resObject.getJSONObject("obj");
                                    String account_name = obj.getString("companyName");
                                    String department = obj.getString("department");
                                    String contract_name = obj.getString("name");
                                    String contract_num = obj.getString("hth");
                                    String papers_num = obj.getString("fs");
                                    String custorm_name = obj.getString("khmc");
                                    String opposite_linkman = obj.getString("lxr");
                                    String opposite_linkman_tel = obj.getString("lxfs");
                                    String project_linkman = obj.getString("xmlxr");
                                    String project_linkman_tel = obj.getString("xmlxfs");
                                    String contract_drafttime = obj.getString("sqsj");
                                    String contract_begintime = obj.getString("kssj");
                                    String contract_endtime = obj.getString("jssj");
                                    String contract_money = obj.getString("htje");
                                    String text_simple = obj.getString("remarks");
                                    String contract_chinese_large = obj.getString("approvalType");
                                    String contract_chinese_small = obj.getString("editType");
                                    String last_next_node_approver = obj.getString("nextTaskName");
                                    String next_node_approver_code = obj.getString("approverId");
                                    String next_node_approver_name = obj.getString("approverName");
                                    String loadpspapers_name = obj.getString("htfj");
                                    String loadpsreadme_name = obj.getString("htsm");

                                    // The value must be non-empty and longer than three
                                    // characters. "x;y" (length 3) is skipped, and "a.pdf;b.pdf;"
                                    // splits into two entries because String.split drops trailing
                                    // empty strings.
                                    if (!TextUtils.isEmpty(loadpspapers_name) && loadpspapers_name.length() > 3) {
                                        String[] split = loadpspapers_name.split(";");
                                        downPsfile.addAll(Arrays.asList(split));
                                    }

                                    // Visibility follows the list size after the append, so an
                                    // empty attachment value hides the whole list.
                                    if (downPsfile.size() > 0) {
                                        rvPsfileDownload.setVisibility(View.VISIBLE);
                                    } else {
                                        rvPsfileDownload.setVisibility(View.GONE);
                                    }

                                    psFileDownloadAdapter.notifyDataSetChanged();

                                    if (!TextUtils.isEmpty(loadpsreadme_name) && loadpsreadme_name.length() > 3) {
                                        String[] split = loadpsreadme_name.split(";");
                                        downPsreadme.addAll(Arrays.asList(split));
                                        // Unlike the attachment list, this adapter is notified
                                        // only when entries were added. Visibility below is still
                                        // set either way.
                                        psReadmeDownloadAdapter.notifyDataSetChanged();
                                    }

                                    if (downPsreadme.size() > 0) {
                                        rvPsReadmeDownload.setVisibility(View.VISIBLE);
                                    } else {
                                        rvPsReadmeDownload.setVisibility(View.GONE);
                                    }

                                    //控制“修改”
                                    if (TextUtils.equals("1", contract_chinese_small)) {

                                    } else if (TextUtils.equals("0", contract_chinese_small)) {
                                        // Only editType "0" enables editing. "1" and any other
                                        // value leave the header text as the layout set it.
                                        mRight.setText("修改");
                                    }


                                    //更新Ui
                                    etContractName.setText(contract_name);
                                    // These views are also the source of the edit bundle in
                                    // onClick, so the values forwarded are exactly what is
                                    // displayed here.
                                    etContractNum.setText(contract_num);
                                    etCustormName.setText(custorm_name);
                                    etPapersNum.setText(papers_num);
                                    etOppositeLinkman.setText(opposite_linkman);
                                    etOppositeLinktel.setText(opposite_linkman_tel);
                                    etProjectLinkman.setText(project_linkman);
                                    etEtProjectLinktel.setText(project_linkman_tel);
                                    tvDraftDate.setText(contract_drafttime);
                                    tvBeginDate.setText(contract_begintime);
                                    tvEndDate.setText(contract_endtime);
                                    etContractMoney.setText(contract_money);
                                    // The label keeps its prefix. A null remarks value adds
                                    // nothing after it.
                                    tvJianshu.setText("文件内容简述：" + (text_simple == null ? "" : text_simple));


                                    // contractLst holds a JSON array string of records. An empty
                                    // or absent value leaves the record list unchanged.
                                    String contractLst = obj.getString("contractLst");

                                    if (!TextUtils.isEmpty(contractLst)) {
                                        List<ContractDetilApproversList> list = JSON.parseArray(contractLst, ContractDetilApproversList.class);
                                        for (int i = 0; i < list.size(); i++) {

                                            ContractDetilApproversList applyRecordBeans = list.get(i);

                                            ContractDetilApproversList contractNodeListBean = new ContractDetilApproversList();
                                            // The final record gets item type 2 and every earlier
                                            // one gets 1. Three records become 1, 1, 2, and a
                                            // single record becomes 2.
                                            if (i == list.size() - 1) {
                                                contractNodeListBean.setItemType(2);
                                            } else {
                                                contractNodeListBean.setItemType(1);
                                            }

                                            // Only name, time, type, back reason and reason title
                                            // are copied into the new bean.
                                            contractNodeListBean.setName(applyRecordBeans.getName());
                                            contractNodeListBean.setTime(applyRecordBeans.getTime());
                                            contractNodeListBean.setType(applyRecordBeans.getType());
                                            contractNodeListBean.setBackReason(applyRecordBeans.getBackReason());
                                            contractNodeListBean.setReasonTitle(applyRecordBeans.getReasonTitle());


                                            dataList.add(contractNodeListBean);
                                        }

                                        // The adapter is notified once after all appends. Then the
                                        // page scrolls back to the top, because the list growth
                                        // could otherwise leave the view scrolled down.
                                        mAdapter.notifyDataSetChanged();
                                        myScrollView.smoothScrollTo(0, 0);
                                    }

                                } else {
                                    //服务器返回错误信息
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            }
                        }
                    });
        } else {
            showNetErrorToast();
        }
    }

    /**
     * A child click opens the reason dialog only when that record's backReason is non-empty. Other
     * records ignore the click.
     */
    @Override
    protected void initListen() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                ContractDetilApproversList contractNodeListBean = dataList.get(position);
                String backReason = contractNodeListBean.getBackReason();

                if (!TextUtils.isEmpty(backReason)) {
                    showBottomDialog(position, contractNodeListBean);
                }
            }
        });
    }

    @OnClick({R.id.include_head_goback, R.id.include_head_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                // The activity finishes first, then the base class's exit transition is played.
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right:
                // The edit screen opens only when the header button reads "修改", and
                // getFollowingList sets that text only when editType is "0". Every value is read
                // back from the views (the files from the two lists); jianshu drops the
                // "文件内容简述：" prefix that the summary is shown with.
                if (TextUtils.equals("修改", mRight.getText().toString())) {
                    String contract_name = etContractName.getText().toString();
                    String contract_num = etContractNum.getText().toString();
                    String custorm_name = etCustormName.getText().toString();
                    String papers_num = etPapersNum.getText().toString();
                    String opposite_linkman = etOppositeLinkman.getText().toString();
                    String opposite_linkman_tel = etOppositeLinktel.getText().toString();
                    String project_linkman = etProjectLinkman.getText().toString();
                    String project_linkman_tel = etEtProjectLinktel.getText().toString();
                    String draftDate = tvDraftDate.getText().toString();
                    String contract_money = etContractMoney.getText().toString();
                    String beginTime = tvBeginDate.getText().toString();
                    String endTime = tvEndDate.getText().toString();
                    String jianshu = tvJianshu.getText().toString().replaceFirst("^文件内容简述：", "");

                    Bundle bundle = new Bundle();
                    bundle.putString("edit_type", "edit");
                    bundle.putString("htm", contract_name);
                    bundle.putString("hth", contract_num);
                    bundle.putString("khmc", custorm_name);
                    bundle.putString("fs", papers_num);
                    bundle.putString("lxr", opposite_linkman);
                    bundle.putString("lxfs", opposite_linkman_tel);
                    bundle.putString("xmlxr", project_linkman);
                    bundle.putString("xmlxfs", project_linkman_tel);
                    bundle.putString("draftDate", draftDate);
                    bundle.putString("htje", contract_money);
                    bundle.putString("jianshu", jianshu);
                    bundle.putString("start_time", beginTime);
                    bundle.putString("end_time", endTime);
                    // Joining with ";" reverses the earlier split. ["a.pdf","b.pdf"] gives
                    // "a.pdf;b.pdf", and an empty list gives "".
                    bundle.putString("htfj", TextUtils.join(";", downPsfile));
                    bundle.putString("htsm", TextUtils.join(";", downPsreadme));
                    bundle.putString("htbh", contractCode);

                    Intent intent = new Intent(this, NewContractApplyActivity.class);
                    intent.putExtras(bundle);
                    // CLEAR_TOP: if the apply screen is already in the task, the activities above
                    // it are removed and it is brought forward, rather than a second copy being
                    // stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    enterBeginAnimation();
                }
                break;
        }
    }


    /**
     * Reuses the prebuilt dialog. The title view is looked up in its header and the content view
     * in its holder, then filled from the tapped record.
     */
    private void showBottomDialog(int postion, ContractDetilApproversList contractNodeListBean) {
        String backReason = contractNodeListBean.getBackReason();
        String reasonTitle = contractNodeListBean.getReasonTitle();

        TextView title = (TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);
        TextView content = (TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);
        title.setText(reasonTitle);
        content.setText(backReason);


        bottomDialog.show();
    }
}
