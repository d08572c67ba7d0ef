/*
 * Routes of the approvals centre: the to-approve / approved lists, each approval type's detail and its
 * decision. The lists are computed from the collections that hold the applications (leave, travel, contract ...),
 * so what another screen saves there shows here. Fields of an application record that the centre reads or writes:
 *   approverId / approverName        who must approve now (userIds may be joined by ';')
 *   nextApproverId / nextApproverName who follows (offered as the next approver on agreeing)
 *   flowStatus  "2" once the flow has ended (missing: still in approval); result "1" agreed / "0" rejected
 *   histories   the steps taken: [{userId, name, type, time, backReason, reasonTitle}]
 *   signFlag    "0" while the task must be signed for (签收) before it is handled
 *   transfer    true: a purchase's approver may also hand it (转办) to the approver named next
 *   helperId / helperName  who adds material (添加资料) when a legal matter's approver asks for it
 *   allowReject true: a legal matter's approver may reject it (驳回)
 *   handlerId   a to-do's handler (经办人), who on their turn may ask for a delay, terminate, transfer or confirm
 *   currentDelayInfo {endDate, reason} / cancelReason  a to-do's delay request / the reason it was terminated
 *   laterApproverId / laterApproverName  who follows again once an added signer or helper has handed it back
 *   createBy / createName / createDate  the applicant and the date (as Routes.save writes them)
 * When a flow ends, the applicant gets a message (OrganizationRoutes' msg, the work grid's 消息) that opens the record.
 */
package erpserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import erpserver.ErpServer;
import erpserver.Request;
import erpserver.Routes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ApprovalRoutes {

    /** approval types: process code, filter key, name, collection of its records, key of the flow in its detail */
    static final String[][] TYPES = {
            {"PD001", "leave", "请假申请", "leave", "leaveLst"},
            {"PD054", "businessTrip", "出差申请", "travel", "businessTripDetailList"},
            {"PD018", "dimission", "离职申请", "resign", "leaveLst"},
            {"PD008", "overTimeWork", "加班申请", "overtime", "leaveLst"},
            {"PD055", "repairAttendance", "补卡申请", "reissue", "repairAttendanceDetails"},
            {"PD056", "roomCheck", "房产解绑", "unbind", "roomCheckDetailList"},
            {"PD003", "bind", "用户绑定", "bind", "leaveLst"},
            {"PD002", "contract", "合同审批", "contract", "contractDetailList"},
            {"PD0024", "contractSupplier", "供应商合同", "supplier", "records"},
            {"PD0025", "contractBorrow", "合同借阅", "borrow", "records"},
            {"PD020", "legal", "法务事项", "legal", "histories"},
            {"PD100", "process", "采购申请", "purchase", "histories"},
            {"PD110", "newStockIn", "入库申请", "stockin", "histories"},
            {"PD120", "newStockOut", "出库申请", "stockout", "histories"},
            {"PD050", "meterChange", "抄表变更", "meterchange", "detail"},
            {"PD023", "dispatchMessage", "通知发放", "notice", "histories"},
            {"PD004", "complaint", "投诉处理", "complaintaudit", "complaintLst"},
            {"PD0027", "waitMatter", "待办事项", "todo", "records"},
            {"PD022", "outsideInitiation", "外部项目立项", "externalization", "histories"},
            {"PD019", "versionUpdate", "版本发布", "version", "leaveLst"},
            {"CP001", "signReport", "减免签报", "signreport", "chargeProcessLogList"},
    };

    /**
     * the types whose approval screen reads editType "2" as a decision too (purchase: the bar with 转办, legal: the
     * bar with 添加资料), which the approver whose turn it is gets where the record allows that decision (see
     * secondDecision); whoever's turn it isn't gets "0" there. The other screens show the bar on "1" alone and
     * read "0" as the applicant's resubmission, so "2" stands for no decision there (the applicant's status screens
     * get theirs from the parts that serve them).
     */
    static final List<String> TWO_DECIDES = Arrays.asList("PD100", "PD020");

    /** the steps after which the approver's signer (加签) or helper (添加资料) has the turn, to hand it back */
    static final List<String> HANDS_BACK = Arrays.asList("已加签", "补充材料");

    /** the detail field of the add-sign row, by the types whose screen shows what the signers and helpers handed back */
    static final Map<String, String> ADD_SIGN_ROW = Map.of("PD0027", "addSignDesc", "PD0024", "addSignDesc",
            "PD100", "description", "PD020", "description", "PD023", "description");

    public static void register(Routes r, ErpServer s) {
        r.add("/get/processtype", req -> {
            JSONArray a = new JSONArray();
            a.add(pair("type", "", "typeName", "全部"));
            for (String[] t : TYPES) {
                a.add(pair("type", t[1], "typeName", t[2]));
            }
            return a;
        });
        r.add("/get/resulttype", req -> JSONArray.parseArray(
                "[{\"type\":\"\",\"typeName\":\"全部\"},{\"type\":\"1\",\"typeName\":\"已同意\"},{\"type\":\"0\",\"typeName\":\"已驳回\"}]"));
        r.add("/undo/approvelist", req -> rows(r, req, true, false));
        r.add("/do/approvelist", req -> rows(r, req, false, false));
        r.add("/undo/signapprovelist", req -> rows(r, req, true, true));
        r.add("/undo/signapprovegetHistoryList", req -> rows(r, req, false, true));
        r.add("/approve/sign", req -> {
            JSONObject rec = (JSONObject) find(r, req.get("taskCode"))[0];
            rec.put("signFlag", "1");
            return null;
        });
        for (String p : new String[]{"/leave/following", "/leave/following1"}) {
            r.add(p, detail(r, "leaveCode"));
        }
        r.add("/resign/look", detail(r, "dimissionCode"));
        r.add("/reissue/card/repairLook", detail(r, "alterId"));
        r.add("/contract/detil", ContractRoutes.detail(r));
        r.add("/complain/getDetil", detail(r, "complaintCode"));
        for (String p : new String[]{"/travel/following", "/unbind/following", "/supplier/look", "/borrow/look",
                "/legal/look", "/purchase/detil", "/stock/in/look", "/stock/out/look", "/meterfollowing", "/notice/look",
                "/todo/look", "/externalization/look", "/undo/signapprovedetail"}) {
            r.add(p, detail(r, "id"));
        }
        r.add("/contract/detail/more", req -> ((JSONObject) detail(r, "contractCode").handle(req)).get("contractDetailList"));
        r.add("/purchase/detail/more", req -> ((JSONObject) detail(r, "id").handle(req)).get("histories"));
        String[][] decisions = {
                {"/leave/revise", "leaveCode"}, {"/leave/revise1", "leaveCode"}, {"/overtime/complete", "leaveCode"},
                {"/resign/complete", "dimissionCode"}, {"/reissue/card/clock/auditRepair", "alterId"},
                {"/unbind/approve/complete", "bindCode"}, {"/contract/apply/agin", "contractCode"},
                {"/complain/retry", "complaintCode"}, {"/travel/revise", "id"}, {"/unbind/revise", "id"},
                {"/supplier/submit", "id"}, {"/borrow/submit", "id"}, {"/legal/submit", "id"},
                {"/purchase/apply/agin", "id"}, {"/stock/in/submit", "id"}, {"/stock/out/submit", "id"},
                {"/meter/revise", "id"}, {"/notice/submit", "id"}, {"/todo/submit", "id"},
                {"/externalization/submit", "id"}};
        for (String[] d : decisions) {
            r.add(d[0], decide(r, d[1], null));
        }
        r.add("/undo/signapproveagree", decide(r, "id", "1"));
        r.add("/undo/signapprovedisagree", decide(r, "id", "0"));
        r.add("/leave/get/period", req -> JSONArray.parseArray(
                "[{\"label\":\"上午\",\"value\":\"1\"},{\"label\":\"下午\",\"value\":\"2\"},{\"label\":\"全天\",\"value\":\"3\"}]"));
        r.add("/purchase/get/reject", req -> JSONArray.parseArray(
                "[{\"label\":\"价格过高\",\"value\":\"1\"},{\"label\":\"无需采购\",\"value\":\"2\"},{\"label\":\"资料不全\",\"value\":\"3\"}]"));
        r.add("/uploadCommon", req -> {
            String id = req.files.isEmpty() ? ""
                    : s.keepFile(req.fileNames.values().iterator().next(), req.files.values().iterator().next());
            JSONObject a = Routes.answer("0", "上传成功", null);
            a.put("code", "0");
            a.put("data", pair("id", id, "path", id));
            return a;
        });
    }

    /** the user's approvals still to handle (pending) or already handled by them; sign reports apart */
    static List<JSONObject> rows(Routes r, Request req, boolean pending, boolean sign) throws Routes.Fail {
        String me = me(r, req).getString("userId");
        String typeKey = req.get("type", "");
        String creator = req.get("creator", "");
        String result = req.get("auditRes", "");
        List<JSONObject> rows = new ArrayList<>();
        for (String[] t : TYPES) {
            if (sign != t[0].equals("CP001") || !typeKey.isEmpty() && !typeKey.equals(t[1])) {
                continue;
            }
            for (JSONObject rec : r.store.all(t[3])) {
                if (!str(rec.getString("createName")).contains(creator)) {
                    continue;
                }
                JSONObject row = pair("taskCode", rec.getString("id"), "businessId", rec.getString("id"));
                row.put("processCode", t[0]);
                row.put("processName", t[2]);
                row.put("taskName", rec.getString("title") != null ? rec.getString("title") : rec.getString("createName") + "的" + t[2]);
                row.put("taskCreater", rec.getString("createName"));
                row.put("taskCreatDate", rec.getString("createDate"));
                row.put("operateFlg", "0");
                row.put("excelName", rec.getString("excelName"));
                JSONObject step = myStep(rec, me);
                if (pending && isOpen(rec) && ids(rec.getString("approverId")).contains(me)) {
                    // "0": a sign report opens on it; any other task shows the row's 签收 button (ApproveListAdapter) and
                    // opens once the sign answer has made it "1"
                    boolean toSign = sign || "0".equals(rec.getString("signFlag"));
                    row.put("taskStatus", toSign ? "0" : "1");
                    row.put("taskStatusName", "0".equals(rec.getString("signFlag")) ? "待签收" : "待审批");
                    rows.add(row);
                } else if (!pending && step != null && (result.isEmpty() || result.equals(step.getString("result")))) {
                    row.put("taskStatus", sign || isOpen(rec) ? "1" : "2");
                    row.put("taskStatusName", "0".equals(step.getString("result")) ? "已驳回" : "已审批");
                    row.put("taskAuditDate", step.getString("time"));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** the detail of the application that idParam names, in the shape its screen reads */
    static Routes.Handler detail(Routes r, String idParam) {
        return req -> {
            JSONObject u = me(r, req);
            Object[] found = find(r, req.get(idParam));
            JSONObject rec = (JSONObject) found[0];
            String[] t = (String[]) found[1];
            JSONObject a = (JSONObject) rec.clone();
            boolean open = isOpen(rec);
            boolean turn = open && ids(rec.getString("approverId")).contains(u.getString("userId"));
            String editType = turn ? (secondDecision(rec, t[0], u.getString("userId")) ? "2" : "1")
                    : TWO_DECIDES.contains(t[0]) ? "0" : "2";
            a.put("editType", editType);
            // the approver whose turn it is may add a signer (asker); the signer so added, or the one whom an approver
            // asked for material (添加资料), hands it back with 提交 (helper); a to-do's handler gets the handler's bar
            JSONArray done = rec.getJSONArray("histories");
            boolean helper = turn && done != null && !done.isEmpty() && HANDS_BACK.contains(done.getJSONObject(done.size() - 1).getString("type"));
            a.put("helper", helper);
            a.put("asker", turn && !helper);
            a.put("handler", turn && u.getString("userId").equals(rec.getString("handlerId")));
            if (ADD_SIGN_ROW.containsKey(t[0])) {
                a.put(ADD_SIGN_ROW.get(t[0]), opinions(done));
            }
            a.put("approvalType", open ? "审批中" : "0".equals(rec.getString("result")) ? "已驳回" : "已结束");
            if (rec.getString("createName") != null) {
                a.put("createBy", rec.getString("createName"));
            }
            a.put("nextTaskName", open ? "审批" : "");
            if (a.getString("leaveTypeName") == null && rec.getString("leaveType") != null) {
                a.put("leaveTypeName", str(rec.getString("leaveType")));
            }
            JSONObject next = pair("approverId", str(rec.getString("nextApproverId")), "approverName", str(rec.getString("nextApproverName")));
            a.putAll(next);
            a.put("info", next.clone());
            a.put("approverInfo", next.clone());
            a.put("approverInfos", next.getString("approverId").isEmpty() ? new JSONArray() : new JSONArray(Arrays.asList(next.clone())));
            a.put(t[4], flow(r, rec, open, t[0].equals("CP001")));
            if (t[0].equals("PD050")) {
                JSONObject vo = (JSONObject) rec.clone();
                vo.remove("createDate");
                vo.put("editType", editType);
                vo.put("applyStatus", open ? 1 : 2);
                vo.put("createByName", rec.getString("createName"));
                a.put("approveVo", vo);
            }
            return a;
        };
    }

    /**
     * whether the record allows its screen's second decision (editType "2") to the user: a purchase's 转办 to the
     * approver named next, where the record allows transfer; a legal matter's 添加资料 to the helper it names
     */
    static boolean secondDecision(JSONObject rec, String type, String me) {
        String to = type.equals("PD100") && rec.getBooleanValue("transfer") ? rec.getString("nextApproverId")
                : type.equals("PD020") ? rec.getString("helperId") : null;
        return !ids(to).isEmpty() && !ids(to).contains(me);
    }

    /** what the added signers and helpers handed back (the opinion that follows their turn), one line each */
    static String opinions(JSONArray done) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; done != null && i < done.size(); i++) {
            JSONObject st = done.getJSONObject(i);
            if (HANDS_BACK.contains(done.getJSONObject(i - 1).getString("type")) && "已提交意见".equals(st.getString("type"))) {
                sb.append(sb.length() == 0 ? "" : "\n").append(st.getString("name")).append("：").append(st.getString("backReason"));
            }
        }
        return sb.toString();
    }

    /** the applicant's start, the steps taken and, while in approval, the approver awaited */
    static JSONArray flow(Routes r, JSONObject rec, boolean open, boolean sign) {
        JSONArray steps = new JSONArray();
        steps.add(step(rec.getString("createName"), "发起申请", rec.getString("createDate"), "", ""));
        JSONArray done = rec.getJSONArray("histories");
        if (done != null) {
            steps.addAll(done);
        }
        if (open) {
            JSONObject awaited = user(r, ids(rec.getString("approverId")).isEmpty() ? "" : ids(rec.getString("approverId")).get(0));
            String name = rec.getString("approverName") != null ? rec.getString("approverName") : awaited == null ? "" : awaited.getString("name");
            steps.add(step(name, "待审批", "", "", ""));
        }
        if (!sign) {
            return steps;
        }
        JSONArray nodes = new JSONArray();
        for (int i = 1; i < steps.size(); i++) {
            JSONObject st = steps.getJSONObject(i);
            JSONObject n = pair("updateDate", st.getString("time"), "remarks", st.getString("backReason"));
            n.put("state", "待审批".equals(st.getString("type")) ? 0 : "0".equals(st.getString("result")) ? 2 : 1);
            n.put("processItem", pair("type", 2, "userName", st.getString("name")));
            if (n.getIntValue("state") != 0) {
                n.put("actualApprover", pair("name", st.getString("name"), "id", st.getString("userId")));
            }
            nodes.add(n);
        }
        return nodes;
    }

    /**
     * records the user's decision on the application that idParam names: "1" agrees (on to the approver the
     * request or the record names next, else the flow ends agreed), "0" rejects and "-1"/"4" terminate (the flow
     * ends), "2" hands it to the approver the request names, "6" (an added signer's opinion, a helper's material)
     * hands it back to the approver the request or the record names next, "7" on a record that names a helper (a
     * legal matter's 添加资料) has the helper add material before the user, "7" with a delayDate (a to-do handler's
     * delay request) goes on as "1" does, anything else (opinions) is noted only; from the signature screen (a
     * helperId sent), "4" hands it to the helper (a to-do's handler so makes the helper its handler) and "5" has the
     * helper sign before the user
     */
    static Routes.Handler decide(Routes r, String idParam, String fixed) {
        return req -> {
            JSONObject u = me(r, req);
            Object[] found = find(r, req.get(idParam));
            JSONObject rec = (JSONObject) found[0];
            if (!isOpen(rec)) {
                throw new Routes.Fail("1", "该流程已结束");
            }
            String d = fixed != null ? fixed : req.get("type", req.get("submitType", req.get("Type", "1")));
            String reason = req.get("backReason", req.get("reason", req.get("remarks", req.get("delayReason", req.get("cancelReason", "")))));
            List<String> nextIds = ids(req.get("approverId") != null ? req.get("approverId") : rec.getString("nextApproverId"));
            JSONObject nextUser = nextIds.isEmpty() || nextIds.get(0).equals(u.getString("userId")) ? null : user(r, nextIds.get(0));
            JSONObject helper = d.equals("4") || d.equals("5") ? user(r, req.get("helperId", ""))
                    : d.equals("7") ? user(r, str(rec.getString("helperId"))) : null;
            // a to-do's handler asks for a delay (7 with its date): the detail shows it, and it goes on as 确认 (1) does
            boolean delay = req.get("delayDate") != null;
            boolean agree = d.equals("1") || delay;
            String type = helper != null ? (d.equals("4") ? "已转办" : d.equals("5") ? "已加签" : "补充材料")
                    : delay ? "申请延期" : agree ? "已同意" : d.equals("0") ? "已驳回"
                    : d.equals("2") ? "已转办" : d.equals("-1") || d.equals("4") ? "已终止" : "已提交意见";
            JSONObject step = step(u.getString("name"), type, now(), reason, agree ? "同意理由" : "审批意见");
            step.put("userId", u.getString("userId"));
            step.put("result", agree || d.equals("2") || d.equals("6") || helper != null ? "1" : "0");
            JSONArray histories = rec.getJSONArray("histories") == null ? new JSONArray() : rec.getJSONArray("histories");
            histories.add(step);
            rec.put("histories", histories);
            if (delay) {
                rec.put("currentDelayInfo", pair("endDate", req.get("delayDate"), "reason", reason));
            }
            if (req.get("cancelReason") != null) {
                rec.put("cancelReason", reason);
            }
            if (helper != null) {
                if (!d.equals("4")) {
                    // the signer or helper hands it back to the user; whoever followed the user follows again then
                    rec.put("laterApproverId", rec.getString("nextApproverId"));
                    rec.put("laterApproverName", rec.getString("nextApproverName"));
                    rec.put("nextApproverId", u.getString("userId"));
                    rec.put("nextApproverName", u.getString("name"));
                } else if (u.getString("userId").equals(rec.getString("handlerId"))) {
                    rec.put("handlerId", helper.getString("userId"));
                }
                rec.put("approverId", helper.getString("userId"));
                rec.put("approverName", helper.getString("name"));
            } else if ((agree || d.equals("2") || d.equals("6")) && nextUser != null) {
                rec.put("approverId", nextUser.getString("userId"));
                rec.put("approverName", nextUser.getString("name"));
                rec.put("nextApproverId", str((String) rec.remove("laterApproverId")));
                rec.put("nextApproverName", str((String) rec.remove("laterApproverName")));
            } else if (agree || d.equals("0") || d.equals("-1") || d.equals("4")) {
                rec.put("flowStatus", "2");
                rec.put("result", agree ? "1" : "0");
                rec.put("approverId", "");
                rec.put("approverName", "");
                tell(r, rec, (String[]) found[1], agree ? "已通过" : d.equals("0") ? "已驳回" : "已终止");
            }
            return rec;
        };
    }

    /** tells the applicant how the flow ended: a message of the work grid's 消息 that opens the record (finished) */
    static void tell(Routes r, JSONObject rec, String[] t, String how) {
        if (rec.getString("createBy") == null) {
            return;
        }
        JSONObject m = pair("userId", rec.getString("createBy"), "field3", "MT");
        m.put("noticeType", t[0]);
        m.put("noticeContent", "您的" + t[2] + how);
        m.put("noticeParam1", rec.getString("id"));
        m.put("noticeParam2", "2");
        m.put("noticeParam3", rec.getString("id"));
        m.put("status", "0");
        r.store.insert("msg", m);
    }

    /** whether the id names an application of the approval centre (a route that other parts share can hand those on) */
    public static boolean isApproval(Routes r, String id) {
        try {
            find(r, id);
            return true;
        } catch (Routes.Fail e) {
            return false;
        }
    }

    /** how many approvals wait for the user (for the home page's badge) */
    public static int pendingCount(Routes r, String userId) {
        int n = 0;
        for (String[] t : TYPES) {
            for (JSONObject rec : r.store.all(t[3])) {
                n += isOpen(rec) && ids(rec.getString("approverId")).contains(userId) ? 1 : 0;
            }
        }
        return n;
    }

    /** the application with that id in any approval collection, and its type */
    static Object[] find(Routes r, String id) throws Routes.Fail {
        for (String[] t : TYPES) {
            JSONObject rec = r.store.get(t[3], id);
            if (rec != null) {
                return new Object[]{rec, t};
            }
        }
        throw new Routes.Fail("1", "记录不存在");
    }

    static JSONObject user(Routes r, String userId) {
        List<JSONObject> us = r.store.find("user", x -> userId.equals(x.getString("userId")));
        return us.isEmpty() ? null : us.get(0);
    }

    static JSONObject me(Routes r, Request req) throws Routes.Fail {
        JSONObject u = r.user(req);
        if (u == null) {
            throw new Routes.Fail("1", "登录失效，请重新登录");
        }
        return u;
    }

    /** the user's last decision on the record, or null */
    static JSONObject myStep(JSONObject rec, String me) {
        JSONArray h = rec.getJSONArray("histories");
        for (int i = h == null ? -1 : h.size() - 1; i >= 0; i--) {
            if (me.equals(h.getJSONObject(i).getString("userId"))) {
                return h.getJSONObject(i);
            }
        }
        return null;
    }

    static boolean isOpen(JSONObject rec) {
        return !"2".equals(rec.getString("flowStatus"));
    }

    static List<String> ids(String s) {
        List<String> out = new ArrayList<>();
        for (String x : str(s).split("[;,]")) {
            if (!x.trim().isEmpty()) {
                out.add(x.trim());
            }
        }
        return out;
    }

    static JSONObject step(String name, String type, String time, String backReason, String reasonTitle) {
        JSONObject st = pair("name", name, "type", type);
        st.put("time", time);
        st.put("backReason", backReason);
        st.put("reasonTitle", reasonTitle);
        return st;
    }

    static JSONObject pair(String k1, Object v1, String k2, Object v2) {
        JSONObject o = new JSONObject(true);
        o.put(k1, v1);
        o.put(k2, v2);
        return o;
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
