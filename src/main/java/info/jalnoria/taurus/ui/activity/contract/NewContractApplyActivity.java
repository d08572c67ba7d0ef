/*
 * Fills a contract application form, either blank or prefilled from intent extras when edit_type
 * is "edit", and keeps two attachment lists shown in RecyclerViews. Picking a document copies it
 * into the cache dir and adds a local entry, while prefilled entries hold the paths the server
 * returned earlier. On submit, three required fields are checked; then upload walks both lists in
 * turn, posting each local file and replacing its path with the returned server path. apply then
 * posts the form with each list's paths joined by ";". The progress dialog stays up over the whole
 * chain and is hidden at whichever step fails or when the last request answers.
 */
package info.jalnoria.taurus.ui.activity.contract;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.contract.PsFileChooseAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.contract.PsFileProperty;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import okhttp3.Call;

/**
 * 合同申请：新建（edit_type为new）或按合同详情带来的内容（连同已传的附件、说明）修改后重新提交；
 * 附件和说明用系统的文件选择器选取，提交时先逐个上传，再把服务器给的路径用“;”连起来随申请发送
 */
public class NewContractApplyActivity extends SwipeBackBaseActivity {

    /**
     * These view fields are read and written by the methods below; they must be assigned before
     * initView runs, since it uses them directly.
     */
    TextView mTitle;
    BGABadgeTextView mRight;
    BGABadgeTextView mRightApprove;
    EditText etPapersNum;
    EditText etContractName;
    TextView etContractNum;
    EditText etCustormName;
    EditText etOppositeLinkman;
    EditText etOppositeLinktel;
    EditText etProjectLinkman;
    EditText etEtProjectLinktel;
    TextView tvDraftDate;
    TextView tvBeginDate;
    TextView tvEndDate;
    EditText etContractMoney;
    LinearLayout mLL_button;
    Button mBtn_submit;
    TextView mTv_input_title;
    EditText mEt_input_content;
    RecyclerView rvPsfile;
    RecyclerView rvPsReadme;
    RelativeLayout rlCompanyName;
    TextView tvCompanyName;

    /**
     * Request codes for the file picker. onActivityResult uses them to choose the list: PSFILE for
     * attachments sent as htfj, PSREADME for notes sent as htsm.
     */
    private static final int REQUEST_PSFILE = 1;
    private static final int REQUEST_PSREADME = 2;
    /**
     * Each entry's filePath is either a server path, from the edit extras or a finished upload, or
     * an absolute cache path still waiting to be uploaded.
     */
    private final List<PsFileProperty> psFiles = new ArrayList<>();
    private final List<PsFileProperty> psReadmes = new ArrayList<>();

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_new_contract_apply);
    }

    @Override
    protected void initView() {
        mTitle.setText("合同申请");
        mRight.setText("记录");
        mTv_input_title.setText("合同简述");
        mLL_button.setVisibility(View.GONE);
        // The company name comes from preferences, not from the extras, in both modes.
        tvCompanyName.setText(SPUtils.getString("companyName", ""));
        Bundle extras = getIntent().getExtras();
        // The extras keys match the parameter names apply sends, so an edited form goes back under
        // the same keys.
        if (extras != null && "edit".equals(extras.getString("edit_type"))) {
            etContractName.setText(extras.getString("htm"));
            etContractNum.setText(extras.getString("hth"));
            etCustormName.setText(extras.getString("khmc"));
            etPapersNum.setText(extras.getString("fs"));
            etOppositeLinkman.setText(extras.getString("lxr"));
            etOppositeLinktel.setText(extras.getString("lxfs"));
            etProjectLinkman.setText(extras.getString("xmlxr"));
            etEtProjectLinktel.setText(extras.getString("xmlxfs"));
            tvDraftDate.setText(extras.getString("draftDate"));
            etContractMoney.setText(extras.getString("htje"));
            mEt_input_content.setText(extras.getString("jianshu"));
            tvBeginDate.setText(extras.getString("start_time"));
            tvEndDate.setText(extras.getString("end_time"));
            // htfj and htsm carry the already uploaded paths joined by ";".
            addUploaded(psFiles, extras.getString("htfj"));
            addUploaded(psReadmes, extras.getString("htsm"));
        }
        initFileList(rvPsfile, psFiles);
        initFileList(rvPsReadme, psReadmes);
    }

    /** the files the application already has on the server (";"-joined paths) */
    private static void addUploaded(List<PsFileProperty> list, String paths) {
        // A null or empty string adds nothing, and "a;b;" gives two entries because split drops
        // trailing empty strings. Example: "docs/plan.PDF" becomes name "plan.PDF" with format
        // "pdf", path unchanged. With no "/" the whole path is the name, and with no "." the whole
        // lowercased name is taken as the format.
        for (String path : TextUtils.isEmpty(paths) ? new String[0] : paths.split(";")) {
            PsFileProperty f = new PsFileProperty();
            f.setFileName(path.substring(path.lastIndexOf('/') + 1));
            f.setFileFormat(f.getFileName().substring(f.getFileName().lastIndexOf('.') + 1).toLowerCase(Locale.US));
            // The size of a server file is not known here, so an empty string is shown.
            f.setFileLength("");
            f.setFilePath(path);
            list.add(f);
        }
    }

    private void initFileList(RecyclerView rv, List<PsFileProperty> files) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        PsFileChooseAdapter adapter = new PsFileChooseAdapter(R.layout.item_psfile_choose, files);
        // Any child click the adapter registers removes that row; the removal goes through the
        // adapter, so the list view updates at once.
        adapter.setOnItemChildClickListener((a, view, position) -> a.remove(position));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListen() {
    }

    /**
     * Dispatches by view id. The three date fields share one branch, as do both attach buttons;
     * the view or id tells which field or list is meant.
     */
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.include_head_goback_approve) {
            finish();
        } else if (id == R.id.include_head_right_approve) {
            startActivity(ContractRecordsActivity.class);
        } else if (id == R.id.img_contract_ps || id == R.id.img_contract_readme) {
            // CATEGORY_OPENABLE asks only for items that can be opened as a stream, which copy
            // relies on.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "选择文件"), id == R.id.img_contract_ps ? REQUEST_PSFILE : REQUEST_PSREADME);
        } else if (id == R.id.tv_contract_draftDate || id == R.id.tv_contract_beginTime || id == R.id.tv_contract_endTime) {
            pickDate((TextView) v);
        } else if (id == R.id.contract_btn_submit) {
            submit();
        }
    }

    private void pickDate(final TextView target) {
        Calendar c = Calendar.getInstance();
        // DatePicker months are zero-based, hence m + 1; year y, m 0 and d 5 are written as
        // y-01-05. The dialog opens on today's date.
        new DatePickerDialog(this, (view, y, m, d) -> target.setText(String.format(Locale.CHINA, "%d-%02d-%02d", y, m + 1, d)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a uri, changes nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The document is copied now, so the later upload reads the cached copy rather than the
        // content uri. The entry then goes to the list matching the request code, and that list's
        // adapter is refreshed.
        PsFileProperty f = copy(data.getData());
        if (f == null) {
            showToast("文件读取失败");
            return;
        }
        (requestCode == REQUEST_PSFILE ? psFiles : psReadmes).add(f);
        (requestCode == REQUEST_PSFILE ? rvPsfile : rvPsReadme).getAdapter().notifyDataSetChanged();
    }

    /** the chosen document, copied into the cache under its own name, to be uploaded on submit */
    private PsFileProperty copy(Uri uri) {
        // Fallback name used when the provider gives no display name.
        String name = uri.getLastPathSegment();
        try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                name = c.getString(0);
            }
        }
        // Keeps only the last path element, so the copy is written directly in the cache dir.
        name = new File(name).getName();
        File file = new File(getCacheDir(), name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // read returns -1 at end of stream, which ends the loop; any exception while opening
            // or copying makes copy return null.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            return null;
        }
        PsFileProperty f = new PsFileProperty();
        f.setFileName(name);
        // The format is the lowercase text after the last dot, or the whole lowercased name when
        // there is no dot.
        f.setFileFormat(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US));
        // A readable size text for the list row.
        f.setFileLength(Formatter.formatFileSize(this, file.length()));
        f.setFilePath(file.getAbsolutePath());
        return f;
    }

    private void submit() {
        String name = etContractName.getText().toString().trim();
        String custorm = etCustormName.getText().toString().trim();
        String money = etContractMoney.getText().toString().trim();
        // Only name, customer and amount are required; the other fields may be sent empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(custorm) || TextUtils.isEmpty(money)) {
            showToast("请填写合同名称、客户名称和合同金额");
            return;
        }
        // Shown here and hidden by whichever upload or apply callback ends the chain.
        showPDialog();
        upload(0);
    }

    /** uploads the chosen files one after another (those already on the server are kept), then sends the application */
    private void upload(final int index) {
        // Rebuilt on every step; index runs over attachments first, then notes. Example: two
        // attachments and one note use indexes 0, 1 and 2, and index 3 equals the size and
        // triggers apply.
        List<PsFileProperty> all = new ArrayList<>(psFiles);
        all.addAll(psReadmes);
        if (index == all.size()) {
            apply();
            return;
        }
        final PsFileProperty f = all.get(index);
        File local = new File(f.getFilePath());
        // An entry whose path is not an existing local file is skipped and sent with its path as
        // is.
        if (!local.isFile()) {
            upload(index + 1);
            return;
        }
        OkHttpUtils.post().url(Constants.uploadCommon)
                .addFile("file", f.getFileName(), local)
                .addParams("username", SPUtils.getString("username", ""))
                .addParams("accessKey", SPUtils.getString("accessKey", ""))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hidePDialog();
                        showToast(getString(R.string.server_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject json = !TextUtils.isEmpty(response) && isGoodJson(response) ? JSON.parseObject(response) : null;
                        // Success means code "0" with data.path. The entry's path is replaced in
                        // place so paths() later sends the server path, and the next index starts
                        // only after this reply.
                        if (json != null && "0".equals(json.getString("code"))) {
                            f.setFilePath(json.getJSONObject("data").getString("path"));
                            upload(index + 1);
                        } else {
                            // A failed or unreadable reply stops the chain without sending the
                            // form.
                            hidePDialog();
                            showToast("文件上传失败：" + f.getFileName());
                        }
                    }
                });
    }

    /**
     * Joins the list's current paths with ";", giving "" for an empty list; this is the same
     * format addUploaded splits.
     */
    private static String paths(List<PsFileProperty> files) {
        List<String> out = new ArrayList<>();
        for (PsFileProperty f : files) {
            out.add(f.getFilePath());
        }
        return TextUtils.join(";", out);
    }

    private void apply() {
        // htbh comes from the launching intent and is sent as "" for a new application.
        OkHttpUtils.post().url(Constants.contract_apply)
                .addParams("username", SPUtils.getString("username", ""))
                .addParams("accessKey", SPUtils.getString("accessKey", ""))
                .addParams("htbh", getIntent().getStringExtra("htbh") == null ? "" : getIntent().getStringExtra("htbh"))
                .addParams("htm", etContractName.getText().toString().trim())
                .addParams("hth", etContractNum.getText().toString())
                .addParams("khmc", etCustormName.getText().toString().trim())
                .addParams("fs", etPapersNum.getText().toString())
                .addParams("lxr", etOppositeLinkman.getText().toString())
                .addParams("lxfs", etOppositeLinktel.getText().toString())
                .addParams("xmlxr", etProjectLinkman.getText().toString())
                .addParams("xmlxfs", etEtProjectLinktel.getText().toString())
                .addParams("draftDate", tvDraftDate.getText().toString())
                .addParams("start_time", tvBeginDate.getText().toString())
                .addParams("end_time", tvEndDate.getText().toString())
                .addParams("htje", etContractMoney.getText().toString().trim())
                .addParams("jianshu", mEt_input_content.getText().toString())
                .addParams("htfj", paths(psFiles))
                .addParams("htsm", paths(psReadmes))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hidePDialog();
                        showToast(getString(R.string.server_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply that is empty or fails isGoodJson only hides the dialog.
                        hidePDialog();
                        if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                            return;
                        }
                        JSONObject json = JSON.parseObject(response);
                        showToast(json.getString("resMsg"));
                        // resMsg is shown for every JSON reply. resCode "0" closes the form, "1"
                        // opens the login dialog, and any other code leaves the form open.
                        if ("0".equals(json.getString("resCode"))) {
                            finish();
                        } else if ("1".equals(json.getString("resCode"))) {
                            showLoginDialog(NewContractApplyActivity.this);
                        }
                    }
                });
    }
}
