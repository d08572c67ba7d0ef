/*
 * Stand-in for the company's ERP server: routes of complaints, advice, return visits and public sentiment.
 * "complaint": one complaint {complaintType "0" complaint / "1" advice, complainant, room, office, company/project
 * codes, contents, attachFile, receptionUser (its handler), status, flow [steps], createBy, taskState}. Its states:
 * 0 to take, 1030 taken (being handled), 3 turned into a repair (a "repairOrder" of RepairRoutes), 5 handled, to be
 * confirmed, 6 to be appraised, 99 done. Turning it into a repair files a repair order through RepairRoutes' report.
 * "advice" and "visit" keep what their forms post (their way labels from "adviceWay"/"visitWay"); "sentiment" one
 * record a day {date yyyy-MM-dd, content, deal, imageUrl}. Complaint classes and states are "dict" records.
 */
package erpserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import erpserver.ErpServer;
import erpserver.Request;
import erpserver.Routes;

public class ComplaintRoutes {

    static final Set<Integer> HANDLED = Set.of(3, 5, 6, 99);

    public static void register(Routes routes, ErpServer server) {
        // complaints: the overview list, the handler's lists, one complaint and its flow
        routes.add("/complain/suggest", req -> suggest(routes, req));
        routes.add("/complain/getAllTodoList", req -> mine(routes, req, c -> !HANDLED.contains(c.getIntValue("status"))));
        routes.add("/complain/getAllCompleteList", req -> mine(routes, req, c -> HANDLED.contains(c.getIntValue("status"))));
        routes.add("/complain/get", req -> complaint(routes, req.get("complaintId")));
        routes.add("/complain/getFlowItems", req -> complaint(routes, req.get("complaintId")).getJSONArray("flow"));
        routes.add("/complain/getTemplate", req -> new JSONArray(List.of("已联系业主，问题已处理", "已安排人员上门核实")));

        // handling: take, delay, audit, finish, turn into a repair
        routes.add("/complain/sign", req -> step(routes, req, req.get("complaintId"), 1030, "接单"));
        routes.add("/complain/overtime", req -> {
            JSONObject complaint = step(routes, req, req.get("complaintId"), -1, "申请延时");
            complaint.put("overNum", 2);
            return complaint;
        });
        routes.add("/complain/audit", req -> step(routes, req, req.get("complaintId"), "0".equals(req.get("type")) ? 99 : 1030,
                "0".equals(req.get("type")) ? "审核通过" : "审核不通过"));
        routes.add("/complain/complete", req -> {
            JSONObject complaint = complaint(routes, req.get("id"));
            if (req.get("remarks", "").isEmpty() || req.get("complaintClassChild", "").isEmpty()) {
                throw new Routes.Fail("2", "请填写处理意见并选择投诉分类");
            }
            for (String k : new String[]{"complaintClass", "complaintClassName", "complaintClassChild",
                    "complaintClassChildName", "successImages", "remarks"}) {
                complaint.put(k, req.get(k, ""));
            }
            complaint.put("updateDate", now("yyyy-MM-dd HH:mm:ss"));
            return step(routes, req, complaint.getString("id"), 5, "处理完成");
        });
        routes.add("/complain/circulation", req -> {
            JSONObject complaint = complaint(routes, req.get("complaintId"));
            JSONObject info = new JSONObject(true);
            info.put("repairUserId", complaint.getJSONObject("receptionUser").getString("id"));
            info.put("repairUserName", complaint.getJSONObject("receptionUser").getString("name"));
            info.put("telphone", complaint.getString("telphone"));
            info.put("room", complaint.getJSONObject("room"));
            info.put("office", complaint.getJSONObject("office"));
            return info;
        });
        routes.add("/complain/toRepair", req -> {
            JSONObject complaint = complaint(routes, req.get("complaintId"));
            if (complaint.getIntValue("status") == 3) {
                throw new Routes.Fail("2", "该投诉已转报修");
            }
            JSONObject repair = RepairRoutes.report(routes, req);
            repair.put("room", complaint.getJSONObject("room"));
            repair.put("roomName", complaint.getString("roomName"));
            repair.put("repairUserName", complaint.getString("complaintName"));
            repair.put("complaintId", complaint.getString("id"));
            repair.put("transferReason", req.get("transferReason", ""));
            complaint.put("repairId", repair.getString("id"));
            return step(routes, req, complaint.getString("id"), 3, "转报修");
        });

        // the complainant's own reports, their appeal and its approvers
        routes.add("/complain/record/list", req -> {
            String me = AccountRoutes.me(routes, req).getString("userId");
            JSONArray rows = new JSONArray();
            for (JSONObject complaint : routes.store.find("complaint", c -> me.equals(c.getString("createBy")))) {
                JSONObject row = new JSONObject(true);
                row.put("complaintCode", complaint.getString("id"));
                row.put("complaintNature", "0".equals(complaint.getString("complaintType")) ? "投诉" : "建议");
                row.put("createDate", complaint.getString("complaintDate"));
                row.put("taskState", complaint.getString("taskState"));
                rows.add(row);
            }
            return rows;
        });
        routes.add("/complain/getApprovers", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject approver : routes.store.find("user", u -> "1".equals(u.getString("unbindApprover")))) {
                JSONObject row = new JSONObject(true);
                row.put("approverId", approver.getString("userId"));
                row.put("approverName", approver.getString("name"));
                out.add(row);
            }
            return out;
        });
        routes.add("/complain/retry", req -> {
            if (ApprovalRoutes.isApproval(routes, req.get("complaintCode"))) {
                return ApprovalRoutes.decide(routes, "complaintCode", null).handle(req);
            }
            JSONObject user = AccountRoutes.me(routes, req);
            if (req.get("contents", "").trim().isEmpty()) {
                throw new Routes.Fail("2", "请填写投诉内容");
            }
            JSONObject complaint = routes.store.get("complaint", req.get("complaintCode"));
            if (complaint == null) {
                complaint = routes.store.insert("complaint", newComplaint(user, req.get("contents")));
            }
            complaint.put("contents", req.get("contents"));
            complaint.put("approverId", req.get("approverId", ""));
            complaint.put("taskState", "1");
            return step(routes, req, complaint.getString("id"), -1, "投诉上诉");
        });

        // yearly counts for the chart screens
        routes.add("/complain/allyearCount", req -> yearCount(routes.store.all("complaint"), "complaintDate"));
        routes.add("/repair/allyearCount", req -> yearCount(routes.store.all("repairOrder"), "createDate"));

        // advice
        routes.add("/advice/ways", req -> routes.store.all("adviceWay"));
        routes.add("/advice/save", req -> saveWithCode(routes, req, "advice", "adviceCode", "adviceName", "adviceTel", "adviceDate",
                "adviceType", "adviceInfo"));
        routes.add("/advice/list", req -> mineLabelled(routes, req, "advice", "adviceType", "adviceWay"));
        routes.add("/advice/getDetils", req -> labelled(routes, code(routes, "advice", "adviceCode", req.get("adviceCode")), "adviceType", "adviceWay"));

        // return visits
        routes.add("/visit/ways", req -> routes.store.all("visitWay"));
        routes.add("/visit/save", req -> saveWithCode(routes, req, "visit", "visitCode", "visitName", "visitDate", "visitType",
                "answer", "remarks", "roomcode"));
        routes.add("/visit/recordlists", req -> mineLabelled(routes, req, "visit", "visitType", "visitWay"));
        routes.add("/visit/detail", req -> labelled(routes, code(routes, "visit", "visitCode", req.get("visitCode")), "visitType", "visitWay"));

        // public sentiment: a month of days, one day's record, saving today's
        routes.add("/customerService/inspection/consensusInfo/monthAllDayList", req -> month(routes, req));
        routes.add("/customerService/inspection/consensusInfo/detail", req -> sentiment(routes.store.get("sentiment", req.get("id"))));
        routes.add("/customerService/inspection/consensusInfo/save", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            if (req.get("content", "").isEmpty() || req.get("deal", "").isEmpty()) {
                throw new Routes.Fail("2", "信息填写不完整");
            }
            JSONObject rec = routes.store.get("sentiment", req.get("id"));
            if (rec == null) {
                rec = new JSONObject(true);
                rec.put("date", now("yyyy-MM-dd"));
                rec.put("createBy", user.getString("userId"));
                routes.store.insert("sentiment", rec);
            }
            rec.put("content", req.get("content"));
            rec.put("deal", req.get("deal"));
            rec.put("imageUrl", req.get("imageUrl", ""));
            return sentiment(rec);
        });
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static JSONObject complaint(Routes routes, String id) throws Routes.Fail {
        JSONObject complaint = routes.store.get("complaint", id);
        if (complaint == null) {
            throw new Routes.Fail("2", "投诉不存在");
        }
        return complaint;
    }

    /** a new complaint of the given user's project, as the appeal of one not on record files it */
    static JSONObject newComplaint(JSONObject user, String contents) {
        JSONObject complaint = new JSONObject(true);
        complaint.put("complaintType", "0");
        complaint.put("complaintName", user.getString("name"));
        complaint.put("telphone", user.getString("mobile"));
        complaint.put("complaintWay", "APP");
        complaint.put("complaintDate", now("yyyy-MM-dd HH:mm:ss"));
        complaint.put("contents", contents);
        complaint.put("status", 0);
        complaint.put("companyCode", user.getString("companyId"));
        complaint.put("companyName", user.getString("companyName"));
        complaint.put("projectCode", user.getString("projectId"));
        complaint.put("projectName", user.getString("projectName"));
        complaint.put("receptionUser", new JSONObject());
        complaint.put("createBy", user.getString("userId"));
        complaint.put("flow", new JSONArray());
        return complaint;
    }

    /** sets the complaint's status (unless negative) and adds the user's step to its flow */
    static JSONObject step(Routes routes, Request req, String id, int status, String node) throws Routes.Fail {
        JSONObject user = AccountRoutes.me(routes, req);
        JSONObject complaint = complaint(routes, id);
        if (status >= 0) {
            complaint.put("status", status);
        }
        JSONObject step = new JSONObject(true);
        step.put("nodeName", node);
        step.put("nodeType", 0);
        step.put("isGrey", 0);
        step.put("operationName", user.getString("name"));
        step.put("positionName", user.getString("positionName"));
        step.put("operatingDate", now("yyyy-MM-dd HH:mm:ss"));
        complaint.getJSONArray("flow").add(step);
        return complaint;
    }

    /** the complaints whose handler is the user, in the given states */
    static List<JSONObject> mine(Routes routes, Request req, Predicate<JSONObject> state) throws Routes.Fail {
        String me = AccountRoutes.me(routes, req).getString("userId");
        return routes.store.find("complaint", c -> c.getJSONObject("receptionUser") != null
                && me.equals(c.getJSONObject("receptionUser").getString("id")) && state.test(c));
    }

    /** the overview: one page of the tab's state ("0" is every state not yet handled) and the tabs' counts */
    static JSONObject suggest(Routes routes, Request req) {
        String tab = req.get("status", "0");
        String words = req.get("contents", "");
        List<JSONObject> all = routes.store.find("complaint", c -> match(c, req, "companyCode") && match(c, req, "projectCode")
                && match(c, req, "complaintClass") && String.valueOf(c.getString("contents")).contains(words));
        List<JSONObject> rows = routes.store.find("complaint", c -> all.contains(c) && ("0".equals(tab)
                ? !Set.of(5, 6, 99).contains(c.getIntValue("status")) : tab.equals(c.getString("status"))));
        JSONObject page = new JSONObject(true);
        page.put("pageNo", req.getInt("pageNo", 1));
        page.put("count", rows.size());
        JSONArray list = new JSONArray();
        for (JSONObject complaint : Routes.page(rows, req)) {
            JSONObject row = new JSONObject(true);
            row.put("complaintType", "0");
            row.putAll(complaint);
            list.add(row);
        }
        page.put("list", list);
        JSONObject counts = new JSONObject(true);
        counts.put("pendingCount", all.stream().filter(c -> !Set.of(5, 6, 99).contains(c.getIntValue("status"))).count());
        counts.put("confirmedCount", all.stream().filter(c -> c.getIntValue("status") == 5).count());
        counts.put("commentCount", all.stream().filter(c -> c.getIntValue("status") == 6).count());
        JSONObject answer = new JSONObject(true);
        answer.put("page", page);
        answer.put("object", counts);
        return answer;
    }

    static boolean match(JSONObject complaint, Request req, String field) {
        String want = req.get(field, "");
        return want.isEmpty() || want.equals(complaint.getString(field));
    }

    /** saves a form (new when its code is empty, else the record of that code) with the user as its author */
    static JSONObject saveWithCode(Routes routes, Request req, String coll, String codeField, String... required)
            throws Routes.Fail {
        JSONObject user = AccountRoutes.me(routes, req);
        for (String k : required) {
            if (req.get(k, "").trim().isEmpty()) {
                throw new Routes.Fail("2", "请填写完整数据");
            }
        }
        JSONObject rec = routes.store.get(coll, req.get(codeField));
        if (rec == null) {
            rec = new JSONObject(true);
            rec.put("createBy", user.getString("userId"));
            rec.put("receptionist", user.getString("name"));
            routes.store.insert(coll, rec);
            rec.put(codeField, rec.getString("id"));
        }
        for (String k : required) {
            rec.put(k, req.get(k));
        }
        return rec;
    }

    static JSONObject code(Routes routes, String coll, String field, String code) throws Routes.Fail {
        List<JSONObject> rows = routes.store.find(coll, x -> code != null && code.equals(x.getString(field)));
        if (rows.isEmpty()) {
            throw new Routes.Fail("2", "记录不存在");
        }
        return rows.get(0);
    }

    /** a copy of the record whose way value is shown as its label */
    static JSONObject labelled(Routes routes, JSONObject rec, String field, String ways) {
        JSONObject out = new JSONObject(true);
        out.putAll(rec);
        for (JSONObject way : routes.store.all(ways)) {
            if (way.getString("value").equals(rec.getString(field))) {
                out.put(field, way.getString("label"));
            }
        }
        return out;
    }

    static JSONArray mineLabelled(Routes routes, Request req, String coll, String field, String ways) throws Routes.Fail {
        String me = AccountRoutes.me(routes, req).getString("userId");
        JSONArray out = new JSONArray();
        for (JSONObject rec : routes.store.find(coll, x -> me.equals(x.getString("createBy")))) {
            out.add(0, labelled(routes, rec, field, ways));
        }
        return out;
    }

    /** the month's days: each with its record's id and content, or "暂无舆情"; today's record decides add or edit */
    static JSONObject month(Routes routes, Request req) throws Routes.Fail {
        AccountRoutes.me(routes, req);
        Calendar cal = Calendar.getInstance();
        String today = now("yyyy-MM-dd");
        cal.set(req.getInt("year", cal.get(Calendar.YEAR)), req.getInt("month", cal.get(Calendar.MONTH) + 1) - 1, 1);
        JSONArray days = new JSONArray();
        JSONObject answer = new JSONObject(true);
        answer.put("id", "");
        answer.put("date", System.currentTimeMillis());
        answer.put("content", "暂无舆情");
        answer.put("viewStatus", "0");
        for (int d = 1; d <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            cal.set(Calendar.DAY_OF_MONTH, d);
            String date = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
            List<JSONObject> recs = routes.store.find("sentiment", x -> date.equals(x.getString("date")));
            JSONObject day = new JSONObject(true);
            day.put("id", recs.isEmpty() ? "" : recs.get(0).getString("id"));
            day.put("date", date);
            day.put("key", recs.isEmpty() ? "无" : "");
            day.put("content", recs.isEmpty() ? "暂无舆情" : recs.get(0).getString("content"));
            days.add(day);
            if (date.equals(today) && !recs.isEmpty()) {
                answer.put("id", day.getString("id"));
                answer.put("content", day.getString("content"));
                answer.put("viewStatus", "1");
            }
        }
        answer.put("dayInfoList", days);
        return answer;
    }

    static JSONObject sentiment(JSONObject rec) throws Exception {
        if (rec == null) {
            throw new Routes.Fail("2", "记录不存在");
        }
        JSONObject answer = new JSONObject(true);
        answer.putAll(rec);
        answer.put("date", new SimpleDateFormat("yyyy-MM-dd").parse(rec.getString("date")).getTime());
        answer.put("viewStatus", "1");
        return answer;
    }

    /** counts per month of the year (line), per state (pie) and per handler (bar) */
    static JSONObject yearCount(List<JSONObject> rows, String dateField) {
        int[] months = new int[12];
        JSONObject byState = new JSONObject(true);
        JSONObject byUser = new JSONObject(true);
        for (JSONObject record : rows) {
            String date = record.getString(dateField);
            if (date != null && date.length() >= 7) {
                months[Integer.parseInt(date.substring(5, 7)) - 1]++;
            }
            byState.merge(String.valueOf(record.get("status")), 1, (a, b) -> (Integer) a + (Integer) b);
            JSONObject handler = record.getJSONObject("receptionUser");
            String name = handler == null || handler.getString("name") == null ? "未分配" : handler.getString("name");
            byUser.merge(name, 1, (a, b) -> (Integer) a + (Integer) b);
        }
        JSONObject line = chart(List.of("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"), months);
        line.put("datas", line.remove("data1"));
        JSONObject pie = new JSONObject(true);
        pie.put("names", byState.keySet());
        JSONArray values = new JSONArray();
        byState.forEach((k, v) -> {
            JSONObject slice = new JSONObject(true);
            slice.put("name", k);
            slice.put("value", v);
            values.add(slice);
        });
        pie.put("values", values);
        JSONObject answer = new JSONObject(true);
        answer.put("lineBean", line);
        answer.put("pieBean", pie);
        answer.put("barBean", chart(byUser.keySet(), byUser.values().stream().mapToInt(v -> (Integer) v).toArray()));
        answer.put("userBarBean", answer.get("barBean"));
        return answer;
    }

    static JSONObject chart(java.util.Collection<String> names, int[] values) {
        JSONObject chart = new JSONObject(true);
        chart.put("times", new JSONArray(List.copyOf(names)));
        chart.put("data1", values);
        return chart;
    }
}
