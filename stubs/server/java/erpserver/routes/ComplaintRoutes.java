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

    public static void register(Routes r, ErpServer s) {
        // complaints: the overview list, the handler's lists, one complaint and its flow
        r.add("/complain/suggest", req -> suggest(r, req));
        r.add("/complain/getAllTodoList", req -> mine(r, req, c -> !HANDLED.contains(c.getIntValue("status"))));
        r.add("/complain/getAllCompleteList", req -> mine(r, req, c -> HANDLED.contains(c.getIntValue("status"))));
        r.add("/complain/get", req -> complaint(r, req.get("complaintId")));
        r.add("/complain/getFlowItems", req -> complaint(r, req.get("complaintId")).getJSONArray("flow"));
        r.add("/complain/getTemplate", req -> new JSONArray(List.of("已联系业主，问题已处理", "已安排人员上门核实")));

        // handling: take, delay, audit, finish, turn into a repair
        r.add("/complain/sign", req -> step(r, req, req.get("complaintId"), 1030, "接单"));
        r.add("/complain/overtime", req -> {
            JSONObject c = step(r, req, req.get("complaintId"), -1, "申请延时");
            c.put("overNum", 2);
            return c;
        });
        r.add("/complain/audit", req -> step(r, req, req.get("complaintId"), "0".equals(req.get("type")) ? 99 : 1030,
                "0".equals(req.get("type")) ? "审核通过" : "审核不通过"));
        r.add("/complain/complete", req -> {
            JSONObject c = complaint(r, req.get("id"));
            if (req.get("remarks", "").isEmpty() || req.get("complaintClassChild", "").isEmpty()) {
                throw new Routes.Fail("2", "请填写处理意见并选择投诉分类");
            }
            for (String k : new String[]{"complaintClass", "complaintClassName", "complaintClassChild",
                    "complaintClassChildName", "successImages", "remarks"}) {
                c.put(k, req.get(k, ""));
            }
            c.put("updateDate", now("yyyy-MM-dd HH:mm:ss"));
            return step(r, req, c.getString("id"), 5, "处理完成");
        });
        r.add("/complain/circulation", req -> {
            JSONObject c = complaint(r, req.get("complaintId"));
            JSONObject info = new JSONObject(true);
            info.put("repairUserId", c.getJSONObject("receptionUser").getString("id"));
            info.put("repairUserName", c.getJSONObject("receptionUser").getString("name"));
            info.put("telphone", c.getString("telphone"));
            info.put("room", c.getJSONObject("room"));
            info.put("office", c.getJSONObject("office"));
            return info;
        });
        r.add("/complain/toRepair", req -> {
            JSONObject c = complaint(r, req.get("complaintId"));
            if (c.getIntValue("status") == 3) {
                throw new Routes.Fail("2", "该投诉已转报修");
            }
            JSONObject rep = RepairRoutes.report(r, req);
            rep.put("room", c.getJSONObject("room"));
            rep.put("roomName", c.getString("roomName"));
            rep.put("repairUserName", c.getString("complaintName"));
            rep.put("complaintId", c.getString("id"));
            rep.put("transferReason", req.get("transferReason", ""));
            c.put("repairId", rep.getString("id"));
            return step(r, req, c.getString("id"), 3, "转报修");
        });

        // the complainant's own reports, their appeal and its approvers
        r.add("/complain/record/list", req -> {
            String me = AccountRoutes.me(r, req).getString("userId");
            JSONArray rows = new JSONArray();
            for (JSONObject c : r.store.find("complaint", c -> me.equals(c.getString("createBy")))) {
                JSONObject row = new JSONObject(true);
                row.put("complaintCode", c.getString("id"));
                row.put("complaintNature", "0".equals(c.getString("complaintType")) ? "投诉" : "建议");
                row.put("createDate", c.getString("complaintDate"));
                row.put("taskState", c.getString("taskState"));
                rows.add(row);
            }
            return rows;
        });
        r.add("/complain/getApprovers", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject u : r.store.find("user", u -> "1".equals(u.getString("unbindApprover")))) {
                JSONObject a = new JSONObject(true);
                a.put("approverId", u.getString("userId"));
                a.put("approverName", u.getString("name"));
                out.add(a);
            }
            return out;
        });
        r.add("/complain/retry", req -> {
            if (ApprovalRoutes.isApproval(r, req.get("complaintCode"))) {
                return ApprovalRoutes.decide(r, "complaintCode", null).handle(req);
            }
            JSONObject u = AccountRoutes.me(r, req);
            if (req.get("contents", "").trim().isEmpty()) {
                throw new Routes.Fail("2", "请填写投诉内容");
            }
            JSONObject c = r.store.get("complaint", req.get("complaintCode"));
            if (c == null) {
                c = r.store.insert("complaint", newComplaint(u, req.get("contents")));
            }
            c.put("contents", req.get("contents"));
            c.put("approverId", req.get("approverId", ""));
            c.put("taskState", "1");
            return step(r, req, c.getString("id"), -1, "投诉上诉");
        });

        // yearly counts for the chart screens
        r.add("/complain/allyearCount", req -> yearCount(r.store.all("complaint"), "complaintDate"));
        r.add("/repair/allyearCount", req -> yearCount(r.store.all("repairOrder"), "createDate"));

        // advice
        r.add("/advice/ways", req -> r.store.all("adviceWay"));
        r.add("/advice/save", req -> saveWithCode(r, req, "advice", "adviceCode", "adviceName", "adviceTel", "adviceDate",
                "adviceType", "adviceInfo"));
        r.add("/advice/list", req -> mineLabelled(r, req, "advice", "adviceType", "adviceWay"));
        r.add("/advice/getDetils", req -> labelled(r, code(r, "advice", "adviceCode", req.get("adviceCode")), "adviceType", "adviceWay"));

        // return visits
        r.add("/visit/ways", req -> r.store.all("visitWay"));
        r.add("/visit/save", req -> saveWithCode(r, req, "visit", "visitCode", "visitName", "visitDate", "visitType",
                "answer", "remarks", "roomcode"));
        r.add("/visit/recordlists", req -> mineLabelled(r, req, "visit", "visitType", "visitWay"));
        r.add("/visit/detail", req -> labelled(r, code(r, "visit", "visitCode", req.get("visitCode")), "visitType", "visitWay"));

        // public sentiment: a month of days, one day's record, saving today's
        r.add("/customerService/inspection/consensusInfo/monthAllDayList", req -> month(r, req));
        r.add("/customerService/inspection/consensusInfo/detail", req -> sentiment(r.store.get("sentiment", req.get("id"))));
        r.add("/customerService/inspection/consensusInfo/save", req -> {
            JSONObject u = AccountRoutes.me(r, req);
            if (req.get("content", "").isEmpty() || req.get("deal", "").isEmpty()) {
                throw new Routes.Fail("2", "信息填写不完整");
            }
            JSONObject rec = r.store.get("sentiment", req.get("id"));
            if (rec == null) {
                rec = new JSONObject(true);
                rec.put("date", now("yyyy-MM-dd"));
                rec.put("createBy", u.getString("userId"));
                r.store.insert("sentiment", rec);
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

    static JSONObject complaint(Routes r, String id) throws Routes.Fail {
        JSONObject c = r.store.get("complaint", id);
        if (c == null) {
            throw new Routes.Fail("2", "投诉不存在");
        }
        return c;
    }

    /** a new complaint of the given user's project, as the appeal of one not on record files it */
    static JSONObject newComplaint(JSONObject u, String contents) {
        JSONObject c = new JSONObject(true);
        c.put("complaintType", "0");
        c.put("complaintName", u.getString("name"));
        c.put("telphone", u.getString("mobile"));
        c.put("complaintWay", "APP");
        c.put("complaintDate", now("yyyy-MM-dd HH:mm:ss"));
        c.put("contents", contents);
        c.put("status", 0);
        c.put("companyCode", u.getString("companyId"));
        c.put("companyName", u.getString("companyName"));
        c.put("projectCode", u.getString("projectId"));
        c.put("projectName", u.getString("projectName"));
        c.put("receptionUser", new JSONObject());
        c.put("createBy", u.getString("userId"));
        c.put("flow", new JSONArray());
        return c;
    }

    /** sets the complaint's status (unless negative) and adds the user's step to its flow */
    static JSONObject step(Routes r, Request req, String id, int status, String node) throws Routes.Fail {
        JSONObject u = AccountRoutes.me(r, req);
        JSONObject c = complaint(r, id);
        if (status >= 0) {
            c.put("status", status);
        }
        JSONObject f = new JSONObject(true);
        f.put("nodeName", node);
        f.put("nodeType", 0);
        f.put("isGrey", 0);
        f.put("operationName", u.getString("name"));
        f.put("positionName", u.getString("positionName"));
        f.put("operatingDate", now("yyyy-MM-dd HH:mm:ss"));
        c.getJSONArray("flow").add(f);
        return c;
    }

    /** the complaints whose handler is the user, in the given states */
    static List<JSONObject> mine(Routes r, Request req, Predicate<JSONObject> state) throws Routes.Fail {
        String me = AccountRoutes.me(r, req).getString("userId");
        return r.store.find("complaint", c -> c.getJSONObject("receptionUser") != null
                && me.equals(c.getJSONObject("receptionUser").getString("id")) && state.test(c));
    }

    /** the overview: one page of the tab's state ("0" is every state not yet handled) and the tabs' counts */
    static JSONObject suggest(Routes r, Request req) {
        String tab = req.get("status", "0");
        String words = req.get("contents", "");
        List<JSONObject> all = r.store.find("complaint", c -> match(c, req, "companyCode") && match(c, req, "projectCode")
                && match(c, req, "complaintClass") && String.valueOf(c.getString("contents")).contains(words));
        List<JSONObject> rows = r.store.find("complaint", c -> all.contains(c) && ("0".equals(tab)
                ? !Set.of(5, 6, 99).contains(c.getIntValue("status")) : tab.equals(c.getString("status"))));
        JSONObject page = new JSONObject(true);
        page.put("pageNo", req.getInt("pageNo", 1));
        page.put("count", rows.size());
        JSONArray list = new JSONArray();
        for (JSONObject c : Routes.page(rows, req)) {
            JSONObject row = new JSONObject(true);
            row.put("complaintType", "0");
            row.putAll(c);
            list.add(row);
        }
        page.put("list", list);
        JSONObject counts = new JSONObject(true);
        counts.put("pendingCount", all.stream().filter(c -> !Set.of(5, 6, 99).contains(c.getIntValue("status"))).count());
        counts.put("confirmedCount", all.stream().filter(c -> c.getIntValue("status") == 5).count());
        counts.put("commentCount", all.stream().filter(c -> c.getIntValue("status") == 6).count());
        JSONObject o = new JSONObject(true);
        o.put("page", page);
        o.put("object", counts);
        return o;
    }

    static boolean match(JSONObject c, Request req, String field) {
        String want = req.get(field, "");
        return want.isEmpty() || want.equals(c.getString(field));
    }

    /** saves a form (new when its code is empty, else the record of that code) with the user as its author */
    static JSONObject saveWithCode(Routes r, Request req, String coll, String codeField, String... required)
            throws Routes.Fail {
        JSONObject u = AccountRoutes.me(r, req);
        for (String k : required) {
            if (req.get(k, "").trim().isEmpty()) {
                throw new Routes.Fail("2", "请填写完整数据");
            }
        }
        JSONObject rec = r.store.get(coll, req.get(codeField));
        if (rec == null) {
            rec = new JSONObject(true);
            rec.put("createBy", u.getString("userId"));
            rec.put("receptionist", u.getString("name"));
            r.store.insert(coll, rec);
            rec.put(codeField, rec.getString("id"));
        }
        for (String k : required) {
            rec.put(k, req.get(k));
        }
        return rec;
    }

    static JSONObject code(Routes r, String coll, String field, String code) throws Routes.Fail {
        List<JSONObject> rows = r.store.find(coll, x -> code != null && code.equals(x.getString(field)));
        if (rows.isEmpty()) {
            throw new Routes.Fail("2", "记录不存在");
        }
        return rows.get(0);
    }

    /** a copy of the record whose way value is shown as its label */
    static JSONObject labelled(Routes r, JSONObject rec, String field, String ways) {
        JSONObject out = new JSONObject(true);
        out.putAll(rec);
        for (JSONObject w : r.store.all(ways)) {
            if (w.getString("value").equals(rec.getString(field))) {
                out.put(field, w.getString("label"));
            }
        }
        return out;
    }

    static JSONArray mineLabelled(Routes r, Request req, String coll, String field, String ways) throws Routes.Fail {
        String me = AccountRoutes.me(r, req).getString("userId");
        JSONArray out = new JSONArray();
        for (JSONObject rec : r.store.find(coll, x -> me.equals(x.getString("createBy")))) {
            out.add(0, labelled(r, rec, field, ways));
        }
        return out;
    }

    /** the month's days: each with its record's id and content, or "暂无舆情"; today's record decides add or edit */
    static JSONObject month(Routes r, Request req) throws Routes.Fail {
        AccountRoutes.me(r, req);
        Calendar cal = Calendar.getInstance();
        String today = now("yyyy-MM-dd");
        cal.set(req.getInt("year", cal.get(Calendar.YEAR)), req.getInt("month", cal.get(Calendar.MONTH) + 1) - 1, 1);
        JSONArray days = new JSONArray();
        JSONObject o = new JSONObject(true);
        o.put("id", "");
        o.put("date", System.currentTimeMillis());
        o.put("content", "暂无舆情");
        o.put("viewStatus", "0");
        for (int d = 1; d <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            cal.set(Calendar.DAY_OF_MONTH, d);
            String date = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
            List<JSONObject> recs = r.store.find("sentiment", x -> date.equals(x.getString("date")));
            JSONObject day = new JSONObject(true);
            day.put("id", recs.isEmpty() ? "" : recs.get(0).getString("id"));
            day.put("date", date);
            day.put("key", recs.isEmpty() ? "无" : "");
            day.put("content", recs.isEmpty() ? "暂无舆情" : recs.get(0).getString("content"));
            days.add(day);
            if (date.equals(today) && !recs.isEmpty()) {
                o.put("id", day.getString("id"));
                o.put("content", day.getString("content"));
                o.put("viewStatus", "1");
            }
        }
        o.put("dayInfoList", days);
        return o;
    }

    static JSONObject sentiment(JSONObject rec) throws Exception {
        if (rec == null) {
            throw new Routes.Fail("2", "记录不存在");
        }
        JSONObject o = new JSONObject(true);
        o.putAll(rec);
        o.put("date", new SimpleDateFormat("yyyy-MM-dd").parse(rec.getString("date")).getTime());
        o.put("viewStatus", "1");
        return o;
    }

    /** counts per month of the year (line), per state (pie) and per handler (bar) */
    static JSONObject yearCount(List<JSONObject> rows, String dateField) {
        int[] months = new int[12];
        JSONObject byState = new JSONObject(true);
        JSONObject byUser = new JSONObject(true);
        for (JSONObject x : rows) {
            String d = x.getString(dateField);
            if (d != null && d.length() >= 7) {
                months[Integer.parseInt(d.substring(5, 7)) - 1]++;
            }
            byState.merge(String.valueOf(x.get("status")), 1, (a, b) -> (Integer) a + (Integer) b);
            JSONObject u = x.getJSONObject("receptionUser");
            String name = u == null || u.getString("name") == null ? "未分配" : u.getString("name");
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
        JSONObject o = new JSONObject(true);
        o.put("lineBean", line);
        o.put("pieBean", pie);
        o.put("barBean", chart(byUser.keySet(), byUser.values().stream().mapToInt(v -> (Integer) v).toArray()));
        o.put("userBarBean", o.get("barBean"));
        return o;
    }

    static JSONObject chart(java.util.Collection<String> names, int[] values) {
        JSONObject c = new JSONObject(true);
        c.put("times", new JSONArray(List.copyOf(names)));
        c.put("data1", values);
        return c;
    }
}
