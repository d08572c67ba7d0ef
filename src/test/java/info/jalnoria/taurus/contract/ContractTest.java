/*
 * Exercises a contract application from the form through approval, and the rejected-application
 * path, against the test server's store. Each test starts the form after a login, uses the form's
 * result handling to attach files, and then checks both the screens and the records the server
 * saved. Approver screens are reached by logging in again as another staff number on another phone
 * and opening the application from the approval centre (fromCentre). Because screen ids recur
 * inside list rows, own and data search only the screen's own view tree and stop at RecyclerViews.
 */
package info.jalnoria.taurus.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import erpserver.ErpServer;
import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.hr.Screens;
import info.jalnoria.taurus.Ui;
import info.jalnoria.taurus.entity.approve.ApproveListEntity;
import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import info.jalnoria.taurus.entity.contract.ContractRecordsEntity;
import info.jalnoria.taurus.ui.activity.approve.ApproveActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveContractStatusActivity;
import info.jalnoria.taurus.ui.activity.contract.ContractDetilStatusActivity;
import info.jalnoria.taurus.ui.activity.contract.ContractRecordsActivity;
import info.jalnoria.taurus.ui.activity.contract.NewContractApplyActivity;
import info.jalnoria.taurus.ui.activity.contract.PreViewContractActivity;

/**
 * Apply for a contract with its files, the approver's screen lists and previews them and offers 加签
 * (after the added signer's opinion the approver's flow names every step);
 * the records (the form's 记录), a rejected application's status with its flow, and modifying it. Nothing in the code
 * opens the form for a new application (the work grid's 合同申请 opens the contract approvals), so it is started
 * after the login as the start command's activity= starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {

    /**
     * Sets the text directly on the view; no key events are sent.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** logs in as 10001 and opens the contract form */
    private static NewContractApplyActivity form() {
        LoginSupport.login();
        // The null second argument is passed on to TestSupport.start as it stands.
        return TestSupport.start(NewContractApplyActivity.class, null);
    }

    /** taps the file icon and chooses that file in the phone's file chooser */
    private static void choose(Activity a, int icon, String name, String content) throws Exception {
        // The file is written into the app's files directory, so the Uri handed back below points
        // at a real file whose bytes the upload can read.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        Ui.click(a.findViewById(icon));
        // The icon must have started a chooser for a result; that intent is taken from the queue
        // so receiveResult can answer the same request.
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // RESULT_OK with a file Uri reaches the screen's onActivityResult as if that file had been
        // picked in the chooser.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    private static String get(String url) throws Exception {
        // Reads the whole response as UTF-8; it is used both for the preview page and for the file
        // stream that page links.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** the screen's own view with that id (the rows of its lists aside) */
    private static View own(View v, int id) {
        // Recursion stops at a match, at any RecyclerView (so rows holding the same id are never
        // searched) and at leaf views; of these, only a matching view is returned.
        if (v.getId() == id || v instanceof RecyclerView || !(v instanceof ViewGroup)) {
            return v.getId() == id ? v : null;
        }
        // Children are searched depth first in order, so the first match in layout order wins;
        // null comes back when nothing matches.
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = own(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(Activity a, int list) {
        // The cast is unchecked: the caller's T must match the adapter's items, or a
        // ClassCastException appears only where an element is used.
        return (List<T>) Ui.data((RecyclerView) own(a.getWindow().getDecorView(), list));
    }

    @Test
    public void applyWithTwoFilesThenTheApproverListsAndPreviewsThem() throws Exception {
        NewContractApplyActivity apply = form();
        // A new application starts with empty number and draft-date fields; both are filled below.
        assertEquals("", TestSupport.text(apply, R.id.tv_contract_num));
        assertEquals("", TestSupport.text(apply, R.id.tv_contract_draftDate));
        type(apply, R.id.tv_contract_name, "绿化养护合同");
        Ui.click(apply.findViewById(R.id.contract_btn_submit));
        // With only the name set, submit is refused with the toast that asks for name, customer
        // and amount.
        assertEquals("请填写合同名称、客户名称和合同金额", TestSupport.lastToast());
        type(apply, R.id.tv_custorm_name, "青山园林公司");
        type(apply, R.id.et_contract_money, "56000");
        type(apply, R.id.tv_contract_num, "HT-2026-031");
        Ui.click(apply.findViewById(R.id.tv_contract_draftDate));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 0 is January and 5 January 2027 is stored as
        // "2027-01-05".
        date.updateDate(2027, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        choose(apply, R.id.img_contract_ps, "green-contract.pdf", "%PDF-1.4 green contract");
        choose(apply, R.id.img_contract_readme, "quote.xlsx", "quote sheet");
        // Only the first chosen file (the draft) goes into this list; the explanation file chosen
        // from the second icon is kept elsewhere.
        assertEquals(1, Ui.data(apply.findViewById(R.id.recyclerView_psfile)).size());
        Ui.click(apply.findViewById(R.id.contract_btn_submit));
        // A successful submit finishes the form; the store is read only after that.
        TestSupport.waitFor(apply::isFinishing);
        ErpServer s = TestSupport.server();
        List<JSONObject> saved = s.routes.store.find("contract", c -> "绿化养护合同".equals(c.getString("name")));
        assertEquals(1, saved.size());
        JSONObject c = saved.get(0);
        // kssj was never set, so the joined string ends in an empty field:
        // "HT-2026-031|2027-01-05|".
        assertEquals("HT-2026-031|2027-01-05|", c.getString("hth") + "|" + c.getString("sqsj") + "|" + c.getString("kssj"));
        // The server names each saved file with a run of digits, an underscore and the original
        // name, so only the pattern can be checked.
        assertTrue(c.getString("htfj"), c.getString("htfj").matches("/files/\\d+_green-contract\\.pdf"));
        assertTrue(c.getString("htsm"), c.getString("htsm").matches("/files/\\d+_quote\\.xlsx"));
        // The application is routed to approver u9, who opens it next as staff 10009.
        assertEquals("u9", c.getString("approverId"));

        // the approver (王经理, on his own phone) opens it from the approval centre
        ApproveContractStatusActivity screen = fromCentre("10009", "manager-phone-0009", c.getString("id"));
        // Each download list holds exactly the one path the server stored for that file.
        assertEquals(List.of(c.getString("htfj")), data(screen, R.id.recyclerView_psfileDownload2));
        assertEquals(List.of(c.getString("htsm")), data(screen, R.id.recyclerView_psfileDownload3));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_addsignature).getVisibility());

        // 预览: the viewer page names the file and links the stream that sends it
        Ui.click(Ui.row(screen.findViewById(R.id.recyclerView_psfileDownload2), 0).findViewById(R.id.tv_contract_preview));
        PreViewContractActivity preview = (PreViewContractActivity) Ui.following(screen);
        // The preview screen's WebView URL is fetched directly, because the page itself is not
        // rendered in the test.
        String page0 = get(shadowOf((WebView) preview.findViewById(R.id.preview_webview)).getLastLoadedUrl());
        assertTrue(page0, page0.contains("green-contract.pdf</a>"));
        // The first href on the page is taken as the stream link.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page0);
        assertTrue(page0, link.find());
        // The href is HTML-escaped, so "&amp;" becomes "&" before fetching; the body must be the
        // exact bytes written when the file was chosen.
        assertEquals("%PDF-1.4 green contract", get(link.group(1).replace("&amp;", "&")));

        // 加签: 赵主管 gives his opinion, then the flow the approver sees names every step
        Activity sign = Screens.addSigner(screen, "赵主管");
        type(sign, R.id.approve_suggest_et, "请核对养护范围");
        Ui.click(sign.findViewById(R.id.include_head_right));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait needs both the completion toast and a started activity, so the next assertion
        // always has an intent to read.
        TestSupport.waitFor(() -> "加签完成！".equals(TestSupport.lastToast()) && shadowOf(sign).peekNextStartedActivity() != null);
        assertEquals(ApproveActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
        // Staff 10008, the added signer, opens the same application; its submit button appears
        // only once the screen has loaded.
        ApproveContractStatusActivity helper = fromCentre("10008", "manager-phone-0008", c.getString("id"));
        TestSupport.waitFor(() -> helper.findViewById(R.id.btn_submit).isShown());
        Ui.click(helper.findViewById(R.id.btn_submit));
        Activity opinion = Ui.following(helper);
        type(opinion, R.id.approve_suggest_et, "养护范围无误");
        Ui.click(opinion.findViewById(R.id.include_head_right));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> shadowOf(opinion).peekNextStartedActivity() != null);
        assertEquals(ApproveActivity.class.getName(), shadowOf(opinion).getNextStartedActivity().getComponent().getClassName());
        // Back as 10009, the flow now lists the signer's step between the sign-off and the
        // approver's pending step.
        ApproveContractStatusActivity back = fromCentre("10009", "manager-phone-0009", c.getString("id"));
        List<String> steps = List.of("张三:发起申请", "王经理:已加签", "赵主管:已提交意见", "王经理:待审批");
        // The flow rows arrive after the screen opens, so their count is waited for before the
        // list is compared.
        TestSupport.waitFor(() -> flow(back).size() == steps.size());
        assertEquals(steps, flow(back));
    }

    /** the approver's flow: each step's name and state (the row that folds the middle steps left out) */
    private static List<String> flow(Activity approver) {
        List<String> names = new ArrayList<>();
        for (ContractDetilApproversList step : ContractTest.<ContractDetilApproversList>data(approver, R.id.rv_contractRecords2)) {
            // A row with empty name and type joins to ":".
            names.add(step.getName() + ":" + step.getType());
        }
        // remove(Object) drops only the first ":" entry. For example, a flow of four named steps
        // plus one empty row gives four entries.
        names.remove(":");
        return names;
    }

    /** logs in as that staff on their phone and opens the contract application from the approval centre's list */
    private static ApproveContractStatusActivity fromCentre(String no, String phone, String id) {
        // The centre's first fragment is taken to be the list that holds the pending approvals.
        ApproveActivity centre = (ApproveActivity) Screens.openFromWork(no, phone, "审批中心");
        Fragment page = centre.getSupportFragmentManager().getFragments().get(0);
        RecyclerView todo = page.getView().findViewById(R.id.recyclerView_approve);
        TestSupport.waitFor(() -> todo.getAdapter().getItemCount() > 0);
        List<?> rows = Ui.data(todo);
        int row = 0;
        // The scan has no bound, so an id that is not listed ends in an IndexOutOfBoundsException
        // rather than an assertion.
        while (!id.equals(((ApproveListEntity) rows.get(row)).getBusinessId())) {
            row++;
        }
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) todo.getAdapter();
        // The adapter's click listener is called directly with the row index, so the row needs no
        // layout or real tap.
        adapter.getOnItemClickListener().onItemClick(adapter, todo, row);
        ApproveContractStatusActivity screen = (ApproveContractStatusActivity) TestSupport.next(centre);
        // own finds the screen's name field, not one inside a list row; a non-empty name shows the
        // detail has loaded.
        TestSupport.waitFor(() -> ((TextView) own(screen.getWindow().getDecorView(), R.id.tv_contract_name)).getText().length() > 0);
        return screen;
    }

    @Test
    public void aRejectedApplicationShowsItsFlowAndIsModifiedWithItsFiles() {
        ErpServer s = TestSupport.server();
        NewContractApplyActivity apply = form();
        Ui.click(apply.findViewById(R.id.include_head_right_approve));
        // The form's head-right button opens the records.
        ContractRecordsActivity records = (ContractRecordsActivity) Ui.following(apply);
        RecyclerView list = records.findViewById(R.id.recyclerView_contractRecords);
        List<?> rows = Ui.rows(list, 2);
        // Row 0 has task state "2" and row 1, the wall-cleaning contract, has state "9"; row 1 is
        // opened as the rejected application.
        assertEquals("2", ((ContractRecordsEntity) rows.get(0)).getTaskState());
        assertEquals("外墙清洗合同", ((ContractRecordsEntity) rows.get(1)).getName());
        assertEquals("9", ((ContractRecordsEntity) rows.get(1)).getTaskState());
        Ui.click(Ui.row(list, 1));
        ContractDetilStatusActivity status = (ContractDetilStatusActivity) Ui.following(records);
        // The head-right label changes to "修改" once the rejected detail has loaded, so the wait
        // also guards the lists read below.
        TestSupport.waitFor(() -> "修改".equals(TestSupport.text(status, R.id.include_head_right)));
        List<String> flow = new ArrayList<>();
        for (ContractDetilApproversList step : ContractTest.<ContractDetilApproversList>data(status, R.id.rv_contractRecords)) {
            flow.add(step.getName() + ":" + step.getType());
        }
        assertEquals(List.of("张三:发起申请", "王经理:已驳回"), flow);
        assertEquals(List.of("/files/ct1502-draft.pdf"), data(status, R.id.recyclerView_psfileDownload));
        assertEquals(List.of("/files/ct1502-quote.xlsx"), data(status, R.id.recyclerView_psReadmeDownload));

        Ui.click(status.findViewById(R.id.include_head_right));
        // Tapping 修改 reopens the application form, filled from the record, with one explanation
        // file already listed.
        NewContractApplyActivity edit = (NewContractApplyActivity) Ui.following(status);
        assertEquals("外墙清洗合同", TestSupport.text(edit, R.id.tv_contract_name));
        assertEquals(1, Ui.data(edit.findViewById(R.id.recyclerView_psReadme)).size());
        type(edit, R.id.et_contract_money, "30000");
        Ui.click(edit.findViewById(R.id.contract_btn_submit));
        TestSupport.waitFor(edit::isFinishing);
        JSONObject c = s.routes.store.get("contract", "ct1502");
        // Only the amount changes. The summary and approver are kept, and flowStatus is absent in
        // the store, so getString gives null and the join reads "null".
        assertEquals("30000|外墙年度清洗|u9|null", c.getString("htje") + "|" + c.getString("remarks") + "|"
                + c.getString("approverId") + "|" + c.getString("flowStatus"));
        // Both file paths are sent back unchanged, since no new file was chosen.
        assertEquals("/files/ct1502-draft.pdf|/files/ct1502-quote.xlsx", c.getString("htfj") + "|" + c.getString("htsm"));
    }

    /** an application saved without a summary is modified without the word "null" becoming its summary */
    @Test
    public void aRejectedApplicationWithoutSummaryIsModifiedWithoutOne() {
        ErpServer s = TestSupport.server();
        // The summary is removed from the store before the login, so the records and the detail
        // are loaded without one.
        s.routes.store.get("contract", "ct1502").remove("remarks");
        NewContractApplyActivity apply = form();
        Ui.click(apply.findViewById(R.id.include_head_right_approve));
        ContractRecordsActivity records = (ContractRecordsActivity) Ui.following(apply);
        RecyclerView list = records.findViewById(R.id.recyclerView_contractRecords);
        Ui.rows(list, 2);
        Ui.click(Ui.row(list, 1));
        ContractDetilStatusActivity status = (ContractDetilStatusActivity) Ui.following(records);
        TestSupport.waitFor(() -> "修改".equals(TestSupport.text(status, R.id.include_head_right)));
        // With no summary, the label shows only its caption and nothing after it.
        assertEquals("文件内容简述：", TestSupport.text(status, R.id.tv_jianshu));
        Ui.click(status.findViewById(R.id.include_head_right));
        NewContractApplyActivity edit = (NewContractApplyActivity) Ui.following(status);
        // Submitted with no field changed; the stored summary must come back as an empty string.
        Ui.click(edit.findViewById(R.id.contract_btn_submit));
        TestSupport.waitFor(edit::isFinishing);
        assertEquals("", s.routes.store.get("contract", "ct1502").getString("remarks"));
    }
}
