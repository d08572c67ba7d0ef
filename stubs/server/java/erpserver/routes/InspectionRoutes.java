/*
 * Routes of inspections: project inspection by points, process inspection with its categories, items,
 * exceptions and reports, exception progress tracking, and the inspection tracks. Collections:
 *   inspTask     project inspection task {type day/week/month/year/seasons, projectName, detailName, inspectType,
 *                taskStatus 0 to inspect / 1 inspecting / 2 done, ramark, userId, points, step}
 *   inspSpot     a point of a task {taskId, spotCode, spotName, location, inspectStandard, inspectStandardEx (the
 *                anomaly options, ';'-joined), spotInsStatus 0 to inspect / 2 done / 5 anomaly, result, content,
 *                exImgUrl, staff, inspectDate, opinion, fixImg}; answers in the envelope {code, msg, data}
 *   inspProcess  process inspection task {type 1..8 (客服, 工程 ... 经理 5, 维保 6), durationType, operatorId,
 *                inspectionExplain, typeName, status 0 to start / 1 inspecting / 2 done / 5 reported (报备, to approve)
 *                / 8 report approved, remarks, points, stepNum, workDurationStart/End}
 *   inspCategory {processId, categoryName, areaFlg "0" when its items are by area (rooms), "1" when listed directly, sortNo}
 *   inspArea     {categoryId, wyFloor {floorName}, wyTier {tierName}, wyRoom {roomName}}
 *   inspItem     {categoryId, areaId (when by area), name, standard, photoStandard, result 0 normal / 1 anomaly,
 *                errStatus (as result), explain, imgUrl, handleDate}
 *   inspItemExce an anomaly found on an item {processItemId, processId, exceExplain, imgUrl, targetType, pdFlg,
 *                rectificationPeriod, rectificationStatus, status 0 open / 1 handled, handleRes, handleImgUrl,
 *                handleUser, handleDate, createName, createDate}
 *   inspectionExce  the handling task of an anomaly (RepairRoutes lists it as the exception to-dos) {name, status 0 /
 *                1, statusName, itemExceId, sortNo}
 *   inspReport   a report written when a process ends {processId, processType, reportType 0 normal / 1 anomalies,
 *                content, inspectionTime, exceptionNum, handleNum}
 *   dict         (RepairRoutes' getDicList) dictType inspection_problem_type and inspection_progress_type
 */
package erpserver.routes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import erpserver.ErpServer;
import erpserver.Request;
import erpserver.Routes;

public class InspectionRoutes {

    static final String[][] PROCESS_STATUS = {
            {"0", "待巡检", "开始巡检", "0"}, {"1", "巡检中", "巡检结束", "0"}, {"2", "已完成", "", "1"},
            {"5", "已报备", "", "1"}, {"8", "报备通过", "", "1"}};

    public static void register(Routes r, ErpServer s) {
        pointRoutes(r);
        processRoutes(r);
        exceRoutes(r);
        reportRoutes(r);
        trackRoutes(r);
    }

    /* ---------------- project inspection by points: envelope {code, msg, data} ---------------- */

    static void pointRoutes(Routes r) {
        r.add("/inspect/task/list", req -> data(r.store.find("inspTask", t -> mine(r, req, t)
                && req.get("type", "").equals(t.getString("type")))));
        r.add("/inspect/spot/start", req -> {
            JSONObject t = r.store.get("inspTask", req.get("id"));
            if (t == null || "2".equals(t.getString("taskStatus"))) {
                return fail("该任务已结束");
            }
            t.put("taskStatus", "1");
            return data(null);
        });
        r.add("/inspect/spot/list", req -> {
            List<JSONObject> spots = r.store.find("inspSpot", p -> req.get("id", "").equals(p.getString("taskId")));
            String want = req.get("status", "0");
            JSONArray list = new JSONArray();
            int todo = 0, down = 0, exception = 0;
            for (JSONObject p : spots) {
                String st = spotState(p);
                if ("2".equals(st)) {
                    down++;
                } else if ("5".equals(st)) {
                    exception++;
                } else {
                    todo++;
                }
                if (want.equals(st)) {
                    list.add(p);
                }
            }
            JSONObject d = new JSONObject(true);
            d.put("todo", todo);
            d.put("down", down);
            d.put("exception", exception);
            d.put("list", list);
            return data(d);
        });
        r.add("/inspect/spot/detail", req -> {
            for (JSONObject p : r.store.find("inspSpot", p -> req.get("taskId", "").equals(p.getString("taskId")))) {
                if (req.get("spotCode", "").equals(p.getString("spotCode"))) {
                    return data(p);
                }
            }
            return fail("该巡检点不在本任务中");
        });
        r.add("/inspect/result/commit", req -> {
            JSONObject p = r.store.get("inspSpot", req.get("spotId"));
            if (p == null) {
                return fail("巡检点不存在");
            }
            String result = req.get("result", "");
            if (result.isEmpty()) {
                return fail("请选择检查结果");
            }
            JSONObject u = r.user(req);
            p.put("result", result);
            p.put("content", req.get("content", ""));
            p.put("exImgUrl", req.get("exImgUrl", ""));
            p.put("exDetail", result);
            p.put("staff", u == null ? "" : u.getString("name"));
            p.put("inspectDate", now());
            p.put("spotInsStatus", "无异常".equals(result) ? "2" : "5");
            JSONObject t = r.store.get("inspTask", p.getString("taskId"));
            if (t != null && r.store.find("inspSpot", x -> t.getString("id").equals(x.getString("taskId"))
                    && "0".equals(spotState(x))).isEmpty()) {
                t.put("taskStatus", "2");
            }
            return data(null);
        });
        r.add("/inspect/points/commit", req -> {
            JSONObject t = r.store.get("inspTask", req.get("taskId"));
            if (t == null) {
                return fail("任务不存在");
            }
            t.put("points", req.get("points", ""));
            t.put("step", req.get("step", "0"));
            return data(null);
        });
        r.add("/inspect/points/query", req -> {
            JSONObject t = r.store.get("inspTask", req.get("taskId"));
            return t == null ? fail("任务不存在") : data(AccountRoutes.pair("points", t.getString("points"), "step", t.getString("step")));
        });
        r.add("/inspect/result/exDetail", req -> {
            JSONObject p = r.store.get("inspSpot", req.get("spotId"));
            return p == null ? fail("巡检点不存在") : data(p);
        });
        r.add("/inspect/result/solve", req -> {
            JSONObject p = r.store.get("inspSpot", req.get("spotId"));
            if (p == null) {
                return fail("巡检点不存在");
            }
            if (req.get("opinion", "").trim().isEmpty()) {
                return fail("请填写处理意见");
            }
            p.put("opinion", req.get("opinion"));
            p.put("fixImg", req.get("fixImg", ""));
            p.put("ramark", "已处理");
            return data(null);
        });
    }

    /** a point's tab: 2 done, 5 anomaly, else 0 to inspect */
    static String spotState(JSONObject p) {
        String st = p.getString("spotInsStatus");
        return "2".equals(st) || "5".equals(st) ? st : "0";
    }

    static JSONObject data(Object d) {
        JSONObject a = Routes.answer("0", "操作成功", null);
        a.put("code", 0);
        a.put("msg", "操作成功");
        a.put("data", d);
        return a;
    }

    static JSONObject fail(String msg) {
        JSONObject a = Routes.answer("2", msg, null);
        a.put("code", 2);
        a.put("msg", msg);
        return a;
    }

    /* ---------------- process inspection ---------------- */

    static void processRoutes(Routes r) {
        r.add("/customerService/inspection/process/todotaskList", req -> {
            List<JSONObject> list = r.store.find("inspProcess", p -> mine(r, req, p)
                    && req.get("inspectionType", "").equals(p.getString("type"))
                    && (req.get("durationType", "").isEmpty() || req.get("durationType").equals(p.getString("durationType"))));
            JSONArray out = new JSONArray();
            for (JSONObject p : list) {
                out.add(process(r, p));
            }
            return AccountRoutes.pair("list", out, "count", out.size());
        });
        r.add("/customerService/inspection/process/todotask", req -> {
            List<JSONObject> list = r.store.find("inspProcess", p -> mine(r, req, p)
                    && req.get("inspectionType", "").equals(p.getString("type")));
            if (list.isEmpty()) {
                throw new Routes.Fail("2", "暂无巡检任务");
            }
            return process(r, list.get(0));
        });
        r.add("/customerService/inspection/process/btnExecuteTask", req -> {
            JSONObject p = r.store.get("inspProcess", req.get("id"));
            if (p == null) {
                throw new Routes.Fail("2", "巡检任务不存在");
            }
            String st = req.get("status", "");
            if (!st.equals("5") && !st.equals(p.getString("status"))) {
                throw new Routes.Fail("2", "任务状态已变化，请刷新");
            }
            if ("0".equals(st)) {
                p.put("status", "1");
                p.put("workDurationStart", now());
                return Routes.answer("0", "巡检已开始", null);
            }
            if ("5".equals(st)) {
                if (req.get("remarks", "").trim().isEmpty()) {
                    throw new Routes.Fail("2", "请填写报备说明");
                }
                p.put("status", "5");
                p.put("remarks", req.get("remarks"));
                finish(r, p);
                return Routes.answer("0", "已报备，等待审批", null);
            }
            if ("1".equals(st)) {
                p.put("status", "2");
                finish(r, p);
                return Routes.answer("0", "巡检已结束", null);
            }
            throw new Routes.Fail("2", "该任务已不可巡检");
        });
        r.add("/customerService/inspection/process/findCategoryNewList", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : categories(r, req.get("id", ""))) {
                JSONObject o = (JSONObject) c.clone();
                o.put("inspectionProcess", AccountRoutes.pair("id", c.getString("processId"), "status", req.get("state")));
                out.add(o);
            }
            return out;
        });
        r.add("/customerService/inspection/process/findCategoryItemList", req -> {
            JSONObject c = r.store.get("inspCategory", req.get("id"));
            if (c == null) {
                throw new Routes.Fail("2", "巡检类别不存在");
            }
            JSONObject o = (JSONObject) c.clone();
            o.put("processItemList", items(r, c.getString("id"), null));
            JSONArray areas = new JSONArray();
            for (JSONObject a : r.store.find("inspArea", a -> c.getString("id").equals(a.getString("categoryId")))) {
                JSONObject ao = (JSONObject) a.clone();
                ao.put("processItemList", items(r, c.getString("id"), a.getString("id")));
                areas.add(ao);
            }
            o.put("processAreaList", areas);
            return o;
        });
        r.add("/customerService/inspection/process/saveNormal", req -> {
            JSONObject item = item(r, req.get("id"));
            item.put("result", "0");
            item.put("errStatus", "0");
            item.put("explain", req.get("explain", ""));
            item.put("imgUrl", req.get("imgUrl", ""));
            item.put("handleDate", now());
            return Routes.answer("0", "保存成功", null);
        });
        r.add("/customerService/inspection/process/save", req -> {
            JSONObject p = r.store.get("inspProcess", req.get("processId"));
            if (p == null) {
                throw new Routes.Fail("2", "巡检任务不存在");
            }
            p.put("inspectionTimeFrom", req.get("inspectionTimeFrom", ""));
            p.put("duration", req.get("duration", ""));
            p.put("saveFlag", req.get("saveFlag", ""));
            return Routes.answer("0", "保存成功", null);
        });
        r.add("/manager/inspection/upload/trace", req -> {
            JSONObject p = r.store.get("inspProcess", req.get("id"));
            if (p == null) {
                throw new Routes.Fail("2", "巡检任务不存在");
            }
            p.put("points", req.get("points", ""));
            p.put("stepNum", req.getInt("stepNum", 0));
            return Routes.answer("0", "巡检轨迹已保存", null);
        });
        r.add("/manager/inspection/get/trace", req -> {
            JSONObject p = r.store.get("inspProcess", req.get("id"));
            if (p == null) {
                throw new Routes.Fail("2", "巡检任务不存在");
            }
            return process(r, p);
        });
        r.add("/inspection/process/getApproveReportList", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject p : r.store.find("inspProcess", p -> "5".equals(p.getString("status")))) {
                out.add(process(r, p));
            }
            return out;
        });
        r.add("/inspection/process/reportApproval/new", req -> {
            JSONObject body = Routes.record(req);
            JSONArray ids = body.getJSONArray("processIds");
            if (ids == null || ids.isEmpty()) {
                throw new Routes.Fail("2", "请选择报备");
            }
            boolean pass = "1".equals(body.getString("result"));
            for (Object id : ids) {
                JSONObject p = r.store.get("inspProcess", String.valueOf(id));
                if (p != null && "5".equals(p.getString("status"))) {
                    p.put("status", pass ? "8" : "1");
                }
            }
            return Routes.answer("0", pass ? "已通过" : "已驳回", null);
        });
    }

    /** a process task with the status texts, button and counts the screens read */
    static JSONObject process(Routes r, JSONObject p) {
        JSONObject o = (JSONObject) p.clone();
        for (String[] st : PROCESS_STATUS) {
            if (st[0].equals(p.getString("status"))) {
                o.put("statusName", st[1]);
                o.put("btnName", st[2]);
                o.put("btnShowFlg", st[3]);
            }
        }
        int open = 0;
        int all = 0;
        for (JSONObject e : exces(r, p.getString("id"))) {
            all++;
            if (!"1".equals(e.getString("status"))) {
                open++;
            }
        }
        o.put("unHandleNum", open);
        o.put("exceSum", all);
        return o;
    }

    static List<JSONObject> categories(Routes r, String processId) {
        return r.store.find("inspCategory", c -> processId.equals(c.getString("processId")));
    }

    static List<JSONObject> items(Routes r, String categoryId, String areaId) {
        return r.store.find("inspItem", i -> categoryId.equals(i.getString("categoryId"))
                && (areaId == null ? i.getString("areaId") == null : areaId.equals(i.getString("areaId"))));
    }

    static JSONObject item(Routes r, String id) throws Routes.Fail {
        JSONObject i = r.store.get("inspItem", id);
        if (i == null) {
            throw new Routes.Fail("2", "巡检项不存在");
        }
        return i;
    }

    static String processOf(Routes r, JSONObject item) {
        JSONObject c = r.store.get("inspCategory", item.getString("categoryId"));
        return c == null ? "" : c.getString("processId");
    }

    static List<JSONObject> exces(Routes r, String processId) {
        return r.store.find("inspItemExce", e -> processId.equals(e.getString("processId")));
    }

    /** an ended (or reported) process gets its report; a second one lists its anomalies when it had any */
    static void finish(Routes r, JSONObject p) {
        p.put("workDurationEnd", now());
        int total = 0;
        int abnormal = 0;
        for (JSONObject c : categories(r, p.getString("id"))) {
            for (JSONObject i : r.store.find("inspItem", i -> c.getString("id").equals(i.getString("categoryId")))) {
                total++;
                if ("1".equals(i.getString("result"))) {
                    abnormal++;
                }
            }
        }
        List<JSONObject> ex = exces(r, p.getString("id"));
        int handled = 0;
        for (JSONObject e : ex) {
            if ("1".equals(e.getString("status"))) {
                handled++;
            }
        }
        JSONObject rep = AccountRoutes.pair("processId", p.getString("id"), "processType", p.getString("type"));
        rep.put("reportType", "0");
        rep.put("userId", p.getString("operatorId"));
        rep.put("inspectionTime", now());
        rep.put("content", p.getString("inspectionExplain") + "：共" + total + "项，异常" + abnormal + "项");
        rep.put("exceptionNum", String.valueOf(ex.size()));
        rep.put("handleNum", String.valueOf(handled));
        r.store.insert("inspReport", rep);
        if (!ex.isEmpty()) {
            JSONObject rep1 = (JSONObject) rep.clone();
            rep1.remove("id");
            rep1.put("reportType", "1");
            r.store.insert("inspReport", rep1);
        }
    }

    /* ---------------- anomalies of process items and their handling ---------------- */

    static void exceRoutes(Routes r) {
        r.add("/customerService/inspection/process/saveExce", req -> {
            JSONObject item = item(r, req.get("processItemId"));
            if (req.get("exceExplain", "").trim().isEmpty()) {
                throw new Routes.Fail("2", "请填写异常说明");
            }
            JSONObject u = r.user(req);
            JSONObject e = req.get("id", "").isEmpty() ? null : r.store.get("inspItemExce", req.get("id"));
            boolean added = e == null;
            if (added) {
                e = new JSONObject(true);
                e.put("processItemId", item.getString("id"));
                e.put("processId", processOf(r, item));
                e.put("status", "0");
                e.put("rectificationStatus", 0);
                e.put("createName", u == null ? "" : u.getString("name"));
                e.put("createBy", AccountRoutes.pair("id", u == null ? "" : u.getString("userId"), "name", u == null ? "" : u.getString("name")));
            }
            for (String k : new String[]{"imgUrl", "exceExplain", "pdFlg", "targetType", "btnCode", "auditImgUrl", "auditRes"}) {
                e.put(k, req.get(k, ""));
            }
            e.put("rectificationPeriod", parseDate(req.get("rectificationPeriod", "")));
            if (added) {
                r.store.insert("inspItemExce", e);
                JSONObject h = AccountRoutes.pair("name", item.getString("name") + "：" + e.getString("exceExplain"), "status", "0");
                h.put("statusName", "待处理");
                h.put("itemExceId", e.getString("id"));
                h.put("sortNo", 1);
                r.store.insert("inspectionExce", h);
            }
            item.put("result", "1");
            item.put("errStatus", "1");
            item.put("handleDate", now());
            return Routes.answer("0", "保存成功", e);
        });
        r.add("/customerService/inspection/process/findExceListByItemId", req ->
                r.store.find("inspItemExce", e -> req.get("id", "").equals(e.getString("processItemId"))));
        r.add("/maintenance/inspection/process/getExceList", req ->
                r.store.find("inspectionExce", x -> "0".equals(x.getString("status"))));
        r.add("/customerService/inspection/process/getDetails", req -> {
            JSONObject h = r.store.get("inspectionExce", req.get("inspectionExceHandleId"));
            if (h == null) {
                throw new Routes.Fail("2", "异常不存在");
            }
            JSONObject e = h.getString("itemExceId") == null ? null : r.store.get("inspItemExce", h.getString("itemExceId"));
            JSONObject ex = new JSONObject(true);
            ex.put("exceExplain", e == null ? h.getString("name") : e.getString("exceExplain"));
            ex.put("imgUrl", e == null ? "" : e.getString("imgUrl"));
            ex.put("rectificationPeriod", e == null ? 0 : e.getLongValue("rectificationPeriod"));
            ex.put("rectificationStatus", e == null ? 0 : e.getIntValue("rectificationStatus"));
            JSONObject handle = AccountRoutes.pair("id", h.getString("id"), "name", e == null ? "" : e.getString("createName"));
            handle.put("createDate", e == null ? h.getString("createDate") : e.getString("createDate"));
            handle.put("sortNo", h.getIntValue("sortNo"));
            JSONObject item = e == null ? null : r.store.get("inspItem", e.getString("processItemId"));
            handle.put("office", AccountRoutes.pair("id", "", "name", item == null ? "" : item.getString("name")));
            handle.put("inspectionProcessItemExce", ex);
            JSONObject o = AccountRoutes.pair("code", "1".equals(e == null ? null : e.getString("pdFlg")) ? 1090 : 0, "userDisplay", false);
            o.put("operateUsers", new JSONArray());
            o.put("inspectionExceHandle", handle);
            return o;
        });
        r.add("/customerService/inspection/process/complete", req -> {
            JSONObject h = r.store.get("inspectionExce", req.get("inspectionExceHandleId"));
            if (h == null) {
                throw new Routes.Fail("2", "异常不存在");
            }
            if (req.get("result", "").trim().isEmpty()) {
                throw new Routes.Fail("2", "请填写办理意见");
            }
            JSONObject u = r.user(req);
            h.put("status", "1");
            h.put("statusName", "已处理");
            h.put("result", req.get("result"));
            JSONObject e = h.getString("itemExceId") == null ? null : r.store.get("inspItemExce", h.getString("itemExceId"));
            if (e != null) {
                e.put("status", "1");
                e.put("rectificationStatus", 2);
                e.put("handleRes", req.get("result"));
                e.put("handleImgUrl", req.get("resultImages", ""));
                e.put("handleUser", u == null ? "" : u.getString("name"));
                e.put("handleDate", now());
            }
            return Routes.answer("0", "办理完成", null);
        });
    }

    /* ---------------- reports ---------------- */

    static void reportRoutes(Routes r) {
        r.add("/customerService/inspection/report/findReportList", req -> {
            JSONObject u = r.user(req);
            List<JSONObject> reps = r.store.find("inspReport", x -> req.get("reportType", "0").equals(x.getString("reportType"))
                    && (req.get("processType", "").isEmpty() || req.get("processType").equals(x.getString("processType")))
                    && (u == null || u.getString("userId").equals(x.getString("userId"))));
            for (JSONObject rep : reps) {
                int handled = 0;
                List<JSONObject> ex = exces(r, rep.getString("processId"));
                for (JSONObject e : ex) {
                    if ("1".equals(e.getString("status"))) {
                        handled++;
                    }
                }
                rep.put("exceptionNum", String.valueOf(ex.size()));
                rep.put("handleNum", String.valueOf(handled));
            }
            return reps;
        });
        r.add("/customerService/inspection/report/findExceReportItemList", req -> {
            JSONArray items = new JSONArray();
            for (JSONObject c : categories(r, req.get("processId", ""))) {
                for (JSONObject i : r.store.find("inspItem", i -> c.getString("id").equals(i.getString("categoryId")))) {
                    if ("1".equals(i.getString("errStatus"))) {
                        items.add(i);
                    }
                }
            }
            return AccountRoutes.pair("processItemList", items, "processId", req.get("processId"));
        });
        r.add("/customerService/inspection/report/findNormReportItemList", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : categories(r, req.get("processId", ""))) {
                JSONArray itemList = new JSONArray();
                for (JSONObject i : r.store.find("inspItem", i -> c.getString("id").equals(i.getString("categoryId")))) {
                    JSONObject row = AccountRoutes.pair("itemName", i.getString("name"), "inRoom", i.getString("areaId") != null);
                    List<JSONObject> ex = r.store.find("inspItemExce", e -> i.getString("id").equals(e.getString("processItemId")));
                    if (!ex.isEmpty()) {
                        JSONArray exceList = new JSONArray();
                        for (JSONObject e : ex) {
                            JSONObject x = AccountRoutes.pair("exceName", e.getString("exceExplain"), "exceId", e.getString("id"));
                            x.put("strHandle", "1".equals(e.getString("status")) ? "已解决" : "未解决");
                            exceList.add(x);
                        }
                        row.put("exceList", exceList);
                    }
                    itemList.add(row);
                }
                out.add(AccountRoutes.pair("categoryName", c.getString("categoryName"), "itemList", itemList));
            }
            return out;
        });
    }

    /* ---------------- progress tracking of anomalies ---------------- */

    static void trackRoutes(Routes r) {
        r.add("/get/inspection/progress/track/typechose", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject d : r.store.find("dict", d -> "inspection_problem_type".equals(d.getString("dictType")))) {
                JSONObject o = AccountRoutes.pair("id", d.getString("id"), "label", d.getString("label"));
                o.put("value", d.getString("value"));
                out.add(o);
            }
            return out;
        });
        r.add("/get/inspection/progress/track/list", req -> {
            boolean handled = "1".equals(req.get("auditRes"));
            String type = req.get("targetType", "");
            String q = req.get("searchParam", "");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject e : r.store.all("inspItemExce")) {
                JSONObject row = track(r, e);
                if (handled == "1".equals(e.getString("status")) && (type.isEmpty() || type.equals(e.getString("targetType")))
                        && (q.isEmpty() || row.toJSONString().contains(q))) {
                    rows.add(row);
                }
            }
            return AccountRoutes.pair("count", rows.size(), "list", Routes.page(rows, req));
        });
        r.add("/get/inspection/progress/track/detail", req -> {
            JSONObject e = r.store.get("inspItemExce", req.get("id"));
            if (e == null) {
                throw new Routes.Fail("2", "异常不存在");
            }
            JSONObject o = track(r, e);
            o.put("createBy", e.getString("createName"));
            o.put("imgUrl", e.getString("imgUrl"));
            o.put("handleDate", e.getString("handleDate"));
            o.put("handleUser", e.getString("handleUser"));
            o.put("handleImgUrl", e.getString("handleImgUrl"));
            return o;
        });
    }

    /** an anomaly as the progress screens show it: project (the process), department (the category), type name */
    static JSONObject track(Routes r, JSONObject e) {
        JSONObject p = r.store.get("inspProcess", e.getString("processId"));
        JSONObject i = r.store.get("inspItem", e.getString("processItemId"));
        JSONObject c = i == null ? null : r.store.get("inspCategory", i.getString("categoryId"));
        JSONObject o = AccountRoutes.pair("id", e.getString("id"), "projectName", p == null ? "" : p.getString("inspectionExplain"));
        o.put("officeName", c == null ? "" : c.getString("categoryName"));
        o.put("createDate", e.getString("createDate"));
        o.put("excExplain", e.getString("exceExplain"));
        o.put("createBy", e.get("createBy"));
        String type = e.getString("targetType");
        for (JSONObject d : r.store.find("dict", d -> "inspection_problem_type".equals(d.getString("dictType")))) {
            if (d.getString("value").equals(type)) {
                type = d.getString("label");
            }
        }
        o.put("targetType", type);
        return o;
    }

    /* ---------------- helpers ---------------- */

    /** the record belongs to the user the request names (userId or operatorId) */
    static boolean mine(Routes r, Request req, JSONObject x) {
        JSONObject u = r.user(req);
        String owner = x.getString("userId") != null ? x.getString("userId") : x.getString("operatorId");
        return u != null && u.getString("userId").equals(owner);
    }

    static long parseDate(String s) {
        try {
            return s.isEmpty() ? 0 : new SimpleDateFormat("yyyy-MM-dd").parse(s).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
