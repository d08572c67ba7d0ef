/*
 * Stand-in for the company's ERP server: routes of the leave, overtime, travel and resignation applications.
 * Records live in "leave", "overtime", "travel" and "resign", in the shape the approval centre (ApprovalRoutes) reads and
 * decides (see ApprovalRoutes): approverId/approverName the approver whose turn it is, nextApproverId/nextApproverName
 * who follows, histories the steps taken, flowStatus "2" once ended with result "1" agreed, "0" rejected or
 * "-1" withdrawn; createBy (userId), createName, createDate the applicant. The record's id is the code the app
 * passes (leaveCode, dimissionCode, id). The records lists give taskState 1 pending, 2 agreed, 9 rejected,
 * 3 withdrawn. The detail and decision endpoints are the approval centre's, widened here for the applicant: the detail
 * offers editType "0" (resubmit or withdraw) on a rejected application of one's own, and a decision sent by the
 * applicant resubmits (type 1) or withdraws (type 0) it.
 */
package erpserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import erpserver.ErpServer;
import erpserver.Request;
import erpserver.Routes;

public class ApplicationRoutes {

    public static void register(Routes routes, ErpServer server) {
        // approvers, choices and counts
        routes.add("/leave/getApprover", req -> approvers(routes, me(routes, req)));
        routes.add("/leave/getApprover1", req -> approvers(routes, me(routes, req)));
        routes.add("/leave/getNewLeaveApprover", req -> one("list", approvers(routes, me(routes, req))));
        routes.add("/travel/getApprover", req -> approvers(routes, me(routes, req)));
        routes.add("/resign/getApprover", req -> leader(routes, me(routes, req)));
        routes.add("/leave/gettype", req -> routes.store.all("leaveType"));
        routes.add("/leave/gettypeV2", req -> {
            JSONObject answer = one("leaveTypeList", routes.store.all("leaveType"));
            answer.put("buttonList", buttons("提交"));
            return answer;
        });
        routes.add("/overtime/getButtons", req -> one("buttonList", buttons("提交")));
        routes.add("/leave/officeTree", req -> routes.store.find("officeTree",
                o -> req.get("officeTreeId", "").equals(o.getString("parentId"))));
        for (String[] route : new String[][]{{"leave", "/leave/unReadCount"}, {"leave", "/leave/unReadCount1"},
                {"overtime", "/overtime/unReadCount"}, {"travel", "/travel/unReadCount"}, {"resign", "/resign/unReadCount"}}) {
            routes.add(route[1], req -> unread(routes, route[0], me(routes, req)));
        }

        // saving
        routes.add("/leave/save", req -> save(routes, "leave", req));
        routes.add("/leave/newLeaveStart", req -> save(routes, "leave", req));
        routes.add("/overtime/save", req -> save(routes, "overtime", req));
        routes.add("/travel/save", req -> save(routes, "travel", req));
        routes.add("/resign/save", req -> save(routes, "resign", req));

        // my records
        routes.add("/leave/list", req -> rows(routes, "leave", req, "leaveCode", "leaveType:leaveTypeName", "createTime:createDate"));
        routes.add("/leave/list1", req -> rows(routes, "leave", req, "code", "type:leaveTypeName", "createTime:createDate"));
        routes.add("/overtime/list", req -> rows(routes, "overtime", req, "leaveCode", "createTime:createDate"));
        routes.add("/travel/list", req -> rows(routes, "travel", req, "id", "tripType:tripType", "createDate:createDate"));
        routes.add("/resign/myList", req -> rows(routes, "resign", req, "dimissionCode", "createTime:createDate"));

        // one record with its flow; the applicant's resubmit / withdraw beside the approver's decision
        for (String[] route : new String[][]{{"/leave/following", "leaveCode"}, {"/leave/following1", "leaveCode"},
                {"/overtime/look", "leaveCode"}, {"/travel/following", "id"}, {"/resign/look", "dimissionCode"}}) {
            routes.add(route[0], look(routes, route[1]));
        }
        for (String[] route : new String[][]{{"/leave/revise", "leaveCode"}, {"/leave/revise1", "leaveCode"},
                {"/overtime/complete", "leaveCode"}, {"/travel/revise", "id"}, {"/resign/complete", "dimissionCode"}}) {
            routes.add(route[0], decide(routes, route[0].split("/")[1], route[1]));
        }
    }

    static final Map<String, String> STATE_NAMES = Map.of("1", "审批中", "2", "已通过", "9", "已驳回", "3", "已撤销");

    /** the logged-in user, or the answer that sends the app back to login */
    static JSONObject me(Routes routes, Request req) throws Routes.Fail {
        JSONObject user = routes.user(req);
        if (user == null) {
            throw new Routes.Fail("1", "登录已失效，请重新登录");
        }
        return user;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JSONObject one(String key, Object value) {
        JSONObject one = new JSONObject(true);
        one.put(key, value);
        return one;
    }

    static List<JSONObject> buttons(String... names) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            out.add(AccountRoutes.pair("id", "btn" + (i + 1), "buttonName", names[i]));
        }
        return out;
    }

    /** the approvers set for the user in the "hrApprover" seed: {userId, approverId, approverName, leader} */
    static List<JSONObject> approvers(Routes routes, JSONObject me) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject approver : routes.store.find("hrApprover", a -> me.getString("userId").equals(a.getString("userId")))) {
            out.add(AccountRoutes.pair("approverId", approver.getString("approverId"), "approverName", approver.getString("approverName")));
        }
        return out;
    }

    /** the department head: the approver marked leader */
    static List<JSONObject> leader(Routes routes, JSONObject me) {
        List<JSONObject> out = approvers(routes, me);
        out.removeIf(a -> routes.store.find("hrApprover", h -> a.getString("approverId").equals(h.getString("approverId"))
                && "1".equals(h.getString("leader"))).isEmpty());
        return out;
    }

    static String nameOf(Routes routes, String userId) {
        JSONObject user = userId == null ? null : ApprovalRoutes.user(routes, userId);
        return user == null ? "" : user.getString("name");
    }

    static JSONObject save(Routes routes, String coll, Request req) throws Routes.Fail {
        JSONObject me = me(routes, req);
        JSONObject rec = Routes.record(req);
        rec.remove("username");
        rec.put("createBy", me.getString("userId"));
        rec.put("createName", me.getString("name"));
        rec.put("companyName", me.getString("companyName"));
        rec.put("department", me.getString("department"));
        rec.put("officeName", rec.getString("department"));
        leaveType(routes, coll, rec);
        start(routes, rec, me);
        return routes.store.insert(coll, rec);
    }

    /** a leave's type name and unit, from its type code */
    static void leaveType(Routes routes, String coll, JSONObject rec) throws Routes.Fail {
        if ("leave".equals(coll)) {
            JSONObject type = routes.store.find("leaveType", t -> t.getString("holidayType").equals(rec.getString("leaveType")))
                    .stream().findFirst().orElseThrow(() -> new Routes.Fail("2", "请假类型不存在"));
            rec.put("leaveTypeName", type.getString("holidayTypeDictLabel"));
            rec.put("holidayUnit", type.getString("holidayUnit"));
        }
    }

    /** (re)starts the flow at the first approver of the request's chain; fills the names each screen reads */
    static void start(Routes routes, JSONObject rec, JSONObject me) throws Routes.Fail {
        List<String> chain = ApprovalRoutes.ids(rec.getString("approverId"));
        if (chain.isEmpty()) {
            throw new Routes.Fail("2", "请选择审批人");
        }
        rec.put("approverId", chain.get(0));
        rec.put("approverName", nameOf(routes, chain.get(0)));
        rec.put("nextApproverId", chain.size() > 1 ? chain.get(1) : "");
        rec.put("nextApproverName", chain.size() > 1 ? nameOf(routes, chain.get(1)) : "");
        rec.remove("flowStatus");
        rec.remove("result");
        rec.put("viewed", false);
        Object images = rec.get("imageList");
        if (!(images instanceof JSONArray)) {
            JSONArray imageList = new JSONArray();
            imageList.addAll(ApprovalRoutes.ids(String.valueOf(images == null ? "" : images)));
            rec.put("imageList", imageList);
        }
        // the names the status screens show the times and lengths under
        alias(rec, "startTime", "realityStartTime");
        alias(rec, "endTime", "realityEndTime");
        alias(rec, "leaveTime", "workTime");
        alias(rec, "dimissionTime", "allowLeaveDate");
        if (rec.getString("departmentLeaderId") != null) {
            rec.put("departmentLeaderName", nameOf(routes, rec.getString("departmentLeaderId")));
        }
        if (rec.getString("workTime") != null) {
            rec.put("leaveType", "加班");
            rec.put("holidayUnit", "小时");
        }
        JSONArray histories = rec.getJSONArray("histories") == null ? new JSONArray() : rec.getJSONArray("histories");
        if (!histories.isEmpty()) {
            histories.add(ApprovalRoutes.step(me.getString("name"), "重新提交", now(), "", ""));
        }
        rec.put("histories", histories);
    }

    static void alias(JSONObject rec, String name, String from) {
        if (rec.getString(from) != null) {
            rec.put(name, rec.getString(from));
        }
    }

    static String taskState(JSONObject rec) {
        if (ApprovalRoutes.isOpen(rec)) {
            return "1";
        }
        String result = rec.getString("result");
        return "1".equals(result) ? "2" : "0".equals(result) ? "9" : "3";
    }

    /** the user's records of coll, newest first, as rows with the given fields ("name" is the id, "name:field" copies) */
    static List<JSONObject> rows(Routes routes, String coll, Request req, String... fields) throws Routes.Fail {
        JSONObject me = me(routes, req);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : routes.store.find(coll, x -> me.getString("userId").equals(x.getString("createBy")))) {
            JSONObject row = new JSONObject(true);
            for (String field : fields) {
                String[] nameField = field.split(":");
                row.put(nameField[0], nameField.length > 1 ? rec.get(nameField[1]) : rec.getString("id"));
            }
            row.put("taskCode", rec.getString("id"));
            row.put("taskState", taskState(rec));
            out.add(row);
        }
        Collections.reverse(out);
        return Routes.page(out, req);
    }

    static JSONObject unread(Routes routes, String coll, JSONObject me) {
        String uid = me.getString("userId");
        JSONObject answer = new JSONObject(true);
        answer.put("approveUnReadCount", String.valueOf(routes.store.find(coll, x -> ApprovalRoutes.isOpen(x)
                && ApprovalRoutes.ids(x.getString("approverId")).contains(uid)).size()));
        answer.put("applyUnReadCount", String.valueOf(routes.store.find(coll, x -> uid.equals(x.getString("createBy"))
                && !ApprovalRoutes.isOpen(x) && !x.getBooleanValue("viewed")).size()));
        return answer;
    }

    static JSONObject find(Routes routes, String id) throws Routes.Fail {
        return (JSONObject) ApprovalRoutes.find(routes, id)[0];
    }

    /** the approval centre's detail; the applicant may resubmit or withdraw (editType "0") an application that was rejected */
    static Routes.Handler look(Routes routes, String idParam) {
        Routes.Handler detail = ApprovalRoutes.detail(routes, idParam);
        return req -> {
            JSONObject me = me(routes, req);
            JSONObject rec = find(routes, req.get(idParam));
            JSONObject answer = (JSONObject) detail.handle(req);
            if (me.getString("userId").equals(rec.getString("createBy"))) {
                rec.put("viewed", true);
                answer.put("editType", "9".equals(taskState(rec)) ? "0" : "1");
                answer.put("buttonList", buttons("重新申请", "取消申请"));
            } else {
                answer.put("buttonList", buttons("同意", "拒绝"));
            }
            answer.put("approvalType", STATE_NAMES.get(taskState(rec)));
            answer.put("btnId", "btn1");
            return answer;
        };
    }

    /** from the applicant: resubmit (type 1, with the request's changes) or withdraw (0); else the approval centre's decision */
    static Routes.Handler decide(Routes routes, String coll, String idParam) {
        Routes.Handler approverDecides = ApprovalRoutes.decide(routes, idParam, null);
        return req -> {
            JSONObject me = me(routes, req);
            JSONObject rec = find(routes, req.get(idParam));
            if (!me.getString("userId").equals(rec.getString("createBy"))) {
                return approverDecides.handle(req);
            }
            if ("1".equals(req.get("type", req.get("Type", "")))) {
                JSONObject changes = Routes.record(req);
                for (String k : new String[]{"username", "type", "Type", "btnId", "taskCode", "backReason", idParam}) {
                    changes.remove(k);
                }
                changes.entrySet().removeIf(e -> e.getValue() == null || String.valueOf(e.getValue()).isEmpty());
                rec.putAll(changes);
                leaveType(routes, coll, rec);
                start(routes, rec, me);
            } else {
                JSONArray histories = rec.getJSONArray("histories") == null ? new JSONArray() : rec.getJSONArray("histories");
                histories.add(ApprovalRoutes.step(me.getString("name"), "已撤销", now(), "", ""));
                rec.put("histories", histories);
                rec.put("flowStatus", "2");
                rec.put("result", "-1");
                rec.put("approverId", "");
                rec.put("approverName", "");
            }
            return rec;
        };
    }
}
