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

    public static void register(Routes routes, ErpServer server) {
        routes.add("/get/processtype", req -> {
            JSONArray types = new JSONArray();
            types.add(AccountRoutes.pair("type", "", "typeName", "全部"));
            for (String[] type : TYPES) {
                types.add(AccountRoutes.pair("type", type[1], "typeName", type[2]));
            }
            return types;
        });
        routes.add("/get/resulttype", req -> JSONArray.parseArray(
                "[{\"type\":\"\",\"typeName\":\"全部\"},{\"type\":\"1\",\"typeName\":\"已同意\"},{\"type\":\"0\",\"typeName\":\"已驳回\"}]"));
        routes.add("/undo/approvelist", req -> rows(routes, req, true, false));
        routes.add("/do/approvelist", req -> rows(routes, req, false, false));
        routes.add("/undo/signapprovelist", req -> rows(routes, req, true, true));
        routes.add("/undo/signapprovegetHistoryList", req -> rows(routes, req, false, true));
        routes.add("/approve/sign", req -> {
            JSONObject rec = (JSONObject) find(routes, req.get("taskCode"))[0];
            rec.put("signFlag", "1");
            return null;
        });
        for (String path : new String[]{"/leave/following", "/leave/following1"}) {
            routes.add(path, detail(routes, "leaveCode"));
        }
        routes.add("/resign/look", detail(routes, "dimissionCode"));
        routes.add("/reissue/card/repairLook", detail(routes, "alterId"));
        routes.add("/contract/detil", ContractRoutes.detail(routes));
        routes.add("/complain/getDetil", detail(routes, "complaintCode"));
        for (String path : new String[]{"/travel/following", "/unbind/following", "/supplier/look", "/borrow/look",
                "/legal/look", "/purchase/detil", "/stock/in/look", "/stock/out/look", "/meterfollowing", "/notice/look",
                "/todo/look", "/externalization/look", "/undo/signapprovedetail"}) {
            routes.add(path, detail(routes, "id"));
        }
        routes.add("/contract/detail/more", req -> ((JSONObject) detail(routes, "contractCode").handle(req)).get("contractDetailList"));
        routes.add("/purchase/detail/more", req -> ((JSONObject) detail(routes, "id").handle(req)).get("histories"));
        String[][] decisions = {
                {"/leave/revise", "leaveCode"}, {"/leave/revise1", "leaveCode"}, {"/overtime/complete", "leaveCode"},
                {"/resign/complete", "dimissionCode"}, {"/reissue/card/clock/auditRepair", "alterId"},
                {"/unbind/approve/complete", "bindCode"}, {"/contract/apply/agin", "contractCode"},
                {"/complain/retry", "complaintCode"}, {"/travel/revise", "id"}, {"/unbind/revise", "id"},
                {"/supplier/submit", "id"}, {"/borrow/submit", "id"}, {"/legal/submit", "id"},
                {"/purchase/apply/agin", "id"}, {"/stock/in/submit", "id"}, {"/stock/out/submit", "id"},
                {"/meter/revise", "id"}, {"/notice/submit", "id"}, {"/todo/submit", "id"},
                {"/externalization/submit", "id"}};
        for (String[] decision : decisions) {
            routes.add(decision[0], decide(routes, decision[1], null));
        }
        routes.add("/undo/signapproveagree", decide(routes, "id", "1"));
        routes.add("/undo/signapprovedisagree", decide(routes, "id", "0"));
        routes.add("/leave/get/period", req -> JSONArray.parseArray(
                "[{\"label\":\"上午\",\"value\":\"1\"},{\"label\":\"下午\",\"value\":\"2\"},{\"label\":\"全天\",\"value\":\"3\"}]"));
        routes.add("/purchase/get/reject", req -> JSONArray.parseArray(
                "[{\"label\":\"价格过高\",\"value\":\"1\"},{\"label\":\"无需采购\",\"value\":\"2\"},{\"label\":\"资料不全\",\"value\":\"3\"}]"));
        routes.add("/uploadCommon", req -> {
            String id = req.files.isEmpty() ? ""
                    : server.keepFile(req.fileNames.values().iterator().next(), req.files.values().iterator().next());
            JSONObject answer = Routes.answer("0", "上传成功", null);
            answer.put("code", "0");
            answer.put("data", AccountRoutes.pair("id", id, "path", id));
            return answer;
        });
    }

    /** the user's approvals still to handle (pending) or already handled by them; sign reports apart */
    static List<JSONObject> rows(Routes routes, Request req, boolean pending, boolean sign) throws Routes.Fail {
        String me = AccountRoutes.me(routes, req).getString("userId");
        String typeKey = req.get("type", "");
        String creator = req.get("creator", "");
        String result = req.get("auditRes", "");
        List<JSONObject> rows = new ArrayList<>();
        for (String[] type : TYPES) {
            if (sign != type[0].equals("CP001") || !typeKey.isEmpty() && !typeKey.equals(type[1])) {
                continue;
            }
            for (JSONObject rec : routes.store.all(type[3])) {
                if (!emptyIfNull(rec.getString("createName")).contains(creator)) {
                    continue;
                }
                JSONObject row = AccountRoutes.pair("taskCode", rec.getString("id"), "businessId", rec.getString("id"));
                row.put("processCode", type[0]);
                row.put("processName", type[2]);
                row.put("taskName", rec.getString("title") != null ? rec.getString("title") : rec.getString("createName") + "的" + type[2]);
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
    static Routes.Handler detail(Routes routes, String idParam) {
        return req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            Object[] found = find(routes, req.get(idParam));
            JSONObject rec = (JSONObject) found[0];
            String[] type = (String[]) found[1];
            JSONObject answer = rec.clone();
            boolean open = isOpen(rec);
            boolean turn = open && ids(rec.getString("approverId")).contains(user.getString("userId"));
            String editType = turn ? (secondDecision(rec, type[0], user.getString("userId")) ? "2" : "1")
                    : TWO_DECIDES.contains(type[0]) ? "0" : "2";
            answer.put("editType", editType);
            // the approver whose turn it is may add a signer (asker); the signer so added, or the one whom an approver
            // asked for material (添加资料), hands it back with 提交 (helper); a to-do's handler gets the handler's bar
            JSONArray done = rec.getJSONArray("histories");
            boolean helper = turn && done != null && !done.isEmpty() && HANDS_BACK.contains(done.getJSONObject(done.size() - 1).getString("type"));
            answer.put("helper", helper);
            answer.put("asker", turn && !helper);
            answer.put("handler", turn && user.getString("userId").equals(rec.getString("handlerId")));
            if (ADD_SIGN_ROW.containsKey(type[0])) {
                answer.put(ADD_SIGN_ROW.get(type[0]), opinions(done));
            }
            answer.put("approvalType", open ? "审批中" : "0".equals(rec.getString("result")) ? "已驳回" : "已结束");
            if (rec.getString("createName") != null) {
                answer.put("createBy", rec.getString("createName"));
            }
            answer.put("nextTaskName", open ? "审批" : "");
            if (answer.getString("leaveTypeName") == null && rec.getString("leaveType") != null) {
                answer.put("leaveTypeName", emptyIfNull(rec.getString("leaveType")));
            }
            JSONObject next = AccountRoutes.pair("approverId", emptyIfNull(rec.getString("nextApproverId")), "approverName", emptyIfNull(rec.getString("nextApproverName")));
            answer.putAll(next);
            answer.put("info", next.clone());
            answer.put("approverInfo", next.clone());
            answer.put("approverInfos", next.getString("approverId").isEmpty() ? new JSONArray() : new JSONArray(Arrays.asList(next.clone())));
            answer.put(type[4], flow(routes, rec, open, type[0].equals("CP001")));
            if (type[0].equals("PD050")) {
                JSONObject vo = rec.clone();
                vo.remove("createDate");
                vo.put("editType", editType);
                vo.put("applyStatus", open ? 1 : 2);
                vo.put("createByName", rec.getString("createName"));
                answer.put("approveVo", vo);
            }
            return answer;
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
            JSONObject step = done.getJSONObject(i);
            if (HANDS_BACK.contains(done.getJSONObject(i - 1).getString("type")) && "已提交意见".equals(step.getString("type"))) {
                sb.append(sb.length() == 0 ? "" : "\n").append(step.getString("name")).append("：").append(step.getString("backReason"));
            }
        }
        return sb.toString();
    }

    /** the applicant's start, the steps taken and, while in approval, the approver awaited */
    static JSONArray flow(Routes routes, JSONObject rec, boolean open, boolean sign) {
        JSONArray steps = new JSONArray();
        steps.add(step(rec.getString("createName"), "发起申请", rec.getString("createDate"), "", ""));
        JSONArray done = rec.getJSONArray("histories");
        if (done != null) {
            steps.addAll(done);
        }
        if (open) {
            JSONObject awaited = user(routes, ids(rec.getString("approverId")).isEmpty() ? "" : ids(rec.getString("approverId")).get(0));
            String name = rec.getString("approverName") != null ? rec.getString("approverName") : awaited == null ? "" : awaited.getString("name");
            steps.add(step(name, "待审批", "", "", ""));
        }
        if (!sign) {
            return steps;
        }
        JSONArray nodes = new JSONArray();
        for (int i = 1; i < steps.size(); i++) {
            JSONObject step = steps.getJSONObject(i);
            JSONObject node = AccountRoutes.pair("updateDate", step.getString("time"), "remarks", step.getString("backReason"));
            node.put("state", "待审批".equals(step.getString("type")) ? 0 : "0".equals(step.getString("result")) ? 2 : 1);
            node.put("processItem", AccountRoutes.pair("type", 2, "userName", step.getString("name")));
            if (node.getIntValue("state") != 0) {
                node.put("actualApprover", AccountRoutes.pair("name", step.getString("name"), "id", step.getString("userId")));
            }
            nodes.add(node);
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
    static Routes.Handler decide(Routes routes, String idParam, String fixed) {
        return req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            Object[] found = find(routes, req.get(idParam));
            JSONObject rec = (JSONObject) found[0];
            if (!isOpen(rec)) {
                throw new Routes.Fail("1", "该流程已结束");
            }
            String decision = fixed != null ? fixed : req.get("type", req.get("submitType", req.get("Type", "1")));
            String reason = req.get("backReason", req.get("reason", req.get("remarks", req.get("delayReason", req.get("cancelReason", "")))));
            List<String> nextIds = ids(req.get("approverId") != null ? req.get("approverId") : rec.getString("nextApproverId"));
            JSONObject nextUser = nextIds.isEmpty() || nextIds.get(0).equals(user.getString("userId")) ? null : user(routes, nextIds.get(0));
            JSONObject helper = decision.equals("4") || decision.equals("5") ? user(routes, req.get("helperId", ""))
                    : decision.equals("7") ? user(routes, emptyIfNull(rec.getString("helperId"))) : null;
            // a to-do's handler asks for a delay (7 with its date): the detail shows it, and it goes on as 确认 (1) does
            boolean delay = req.get("delayDate") != null;
            boolean agree = decision.equals("1") || delay;
            String type = helper != null ? (decision.equals("4") ? "已转办" : decision.equals("5") ? "已加签" : "补充材料")
                    : delay ? "申请延期" : agree ? "已同意" : decision.equals("0") ? "已驳回"
                    : decision.equals("2") ? "已转办" : decision.equals("-1") || decision.equals("4") ? "已终止" : "已提交意见";
            JSONObject step = step(user.getString("name"), type, now(), reason, agree ? "同意理由" : "审批意见");
            step.put("userId", user.getString("userId"));
            step.put("result", agree || decision.equals("2") || decision.equals("6") || helper != null ? "1" : "0");
            JSONArray histories = rec.getJSONArray("histories") == null ? new JSONArray() : rec.getJSONArray("histories");
            histories.add(step);
            rec.put("histories", histories);
            if (delay) {
                rec.put("currentDelayInfo", AccountRoutes.pair("endDate", req.get("delayDate"), "reason", reason));
            }
            if (req.get("cancelReason") != null) {
                rec.put("cancelReason", reason);
            }
            if (helper != null) {
                if (!decision.equals("4")) {
                    // the signer or helper hands it back to the user; whoever followed the user follows again then
                    rec.put("laterApproverId", rec.getString("nextApproverId"));
                    rec.put("laterApproverName", rec.getString("nextApproverName"));
                    rec.put("nextApproverId", user.getString("userId"));
                    rec.put("nextApproverName", user.getString("name"));
                } else if (user.getString("userId").equals(rec.getString("handlerId"))) {
                    rec.put("handlerId", helper.getString("userId"));
                }
                rec.put("approverId", helper.getString("userId"));
                rec.put("approverName", helper.getString("name"));
            } else if ((agree || decision.equals("2") || decision.equals("6")) && nextUser != null) {
                rec.put("approverId", nextUser.getString("userId"));
                rec.put("approverName", nextUser.getString("name"));
                rec.put("nextApproverId", emptyIfNull((String) rec.remove("laterApproverId")));
                rec.put("nextApproverName", emptyIfNull((String) rec.remove("laterApproverName")));
            } else if (agree || decision.equals("0") || decision.equals("-1") || decision.equals("4")) {
                rec.put("flowStatus", "2");
                rec.put("result", agree ? "1" : "0");
                rec.put("approverId", "");
                rec.put("approverName", "");
                tell(routes, rec, (String[]) found[1], agree ? "已通过" : decision.equals("0") ? "已驳回" : "已终止");
            }
            return rec;
        };
    }

    /** tells the applicant how the flow ended: a message of the work grid's 消息 that opens the record (finished) */
    static void tell(Routes routes, JSONObject rec, String[] type, String how) {
        if (rec.getString("createBy") == null) {
            return;
        }
        JSONObject message = AccountRoutes.pair("userId", rec.getString("createBy"), "field3", "MT");
        message.put("noticeType", type[0]);
        message.put("noticeContent", "您的" + type[2] + how);
        message.put("noticeParam1", rec.getString("id"));
        message.put("noticeParam2", "2");
        message.put("noticeParam3", rec.getString("id"));
        message.put("status", "0");
        routes.store.insert("msg", message);
    }

    /** whether the id names an application of the approval centre (a route that other parts share can hand those on) */
    public static boolean isApproval(Routes routes, String id) {
        try {
            find(routes, id);
            return true;
        } catch (Routes.Fail e) {
            return false;
        }
    }

    /** how many approvals wait for the user (for the home page's badge) */
    public static int pendingCount(Routes routes, String userId) {
        int count = 0;
        for (String[] type : TYPES) {
            for (JSONObject rec : routes.store.all(type[3])) {
                count += isOpen(rec) && ids(rec.getString("approverId")).contains(userId) ? 1 : 0;
            }
        }
        return count;
    }

    /** the application with that id in any approval collection, and its type */
    static Object[] find(Routes routes, String id) throws Routes.Fail {
        for (String[] type : TYPES) {
            JSONObject rec = routes.store.get(type[3], id);
            if (rec != null) {
                return new Object[]{rec, type};
            }
        }
        throw new Routes.Fail("1", "记录不存在");
    }

    static JSONObject user(Routes routes, String userId) {
        List<JSONObject> users = routes.store.find("user", x -> userId.equals(x.getString("userId")));
        return users.isEmpty() ? null : users.get(0);
    }

    /** the user's last decision on the record, or null */
    static JSONObject myStep(JSONObject rec, String me) {
        JSONArray histories = rec.getJSONArray("histories");
        for (int i = histories == null ? -1 : histories.size() - 1; i >= 0; i--) {
            if (me.equals(histories.getJSONObject(i).getString("userId"))) {
                return histories.getJSONObject(i);
            }
        }
        return null;
    }

    static boolean isOpen(JSONObject rec) {
        return !"2".equals(rec.getString("flowStatus"));
    }

    static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        for (String id : emptyIfNull(joined).split("[;,]")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    static JSONObject step(String name, String type, String time, String backReason, String reasonTitle) {
        JSONObject step = AccountRoutes.pair("name", name, "type", type);
        step.put("time", time);
        step.put("backReason", backReason);
        step.put("reasonTitle", reasonTitle);
        return step;
    }

    static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
