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

    public static void register(Routes routes, ErpServer server) {
        pointRoutes(routes);
        processRoutes(routes);
        exceRoutes(routes);
        reportRoutes(routes);
        trackRoutes(routes);
    }

    /* ---------------- project inspection by points: envelope {code, msg, data} ---------------- */

    static void pointRoutes(Routes routes) {
        routes.add("/inspect/task/list", req -> data(routes.store.find("inspTask", t -> mine(routes, req, t)
                && req.get("type", "").equals(t.getString("type")))));
        routes.add("/inspect/spot/start", req -> {
            JSONObject task = routes.store.get("inspTask", req.get("id"));
            if (task == null || "2".equals(task.getString("taskStatus"))) {
                return fail("该任务已结束");
            }
            task.put("taskStatus", "1");
            return data(null);
        });
        routes.add("/inspect/spot/list", req -> {
            List<JSONObject> spots = routes.store.find("inspSpot", p -> req.get("id", "").equals(p.getString("taskId")));
            String want = req.get("status", "0");
            JSONArray list = new JSONArray();
            int todo = 0, down = 0, exception = 0;
            for (JSONObject spot : spots) {
                String state = spotState(spot);
                if ("2".equals(state)) {
                    down++;
                } else if ("5".equals(state)) {
                    exception++;
                } else {
                    todo++;
                }
                if (want.equals(state)) {
                    list.add(spot);
                }
            }
            JSONObject result = new JSONObject(true);
            result.put("todo", todo);
            result.put("down", down);
            result.put("exception", exception);
            result.put("list", list);
            return data(result);
        });
        routes.add("/inspect/spot/detail", req -> {
            for (JSONObject spot : routes.store.find("inspSpot", p -> req.get("taskId", "").equals(p.getString("taskId")))) {
                if (req.get("spotCode", "").equals(spot.getString("spotCode"))) {
                    return data(spot);
                }
            }
            return fail("该巡检点不在本任务中");
        });
        routes.add("/inspect/result/commit", req -> {
            JSONObject spot = routes.store.get("inspSpot", req.get("spotId"));
            if (spot == null) {
                return fail("巡检点不存在");
            }
            String result = req.get("result", "");
            if (result.isEmpty()) {
                return fail("请选择检查结果");
            }
            JSONObject user = routes.user(req);
            spot.put("result", result);
            spot.put("content", req.get("content", ""));
            spot.put("exImgUrl", req.get("exImgUrl", ""));
            spot.put("exDetail", result);
            spot.put("staff", user == null ? "" : user.getString("name"));
            spot.put("inspectDate", now());
            spot.put("spotInsStatus", "无异常".equals(result) ? "2" : "5");
            JSONObject task = routes.store.get("inspTask", spot.getString("taskId"));
            if (task != null && routes.store.find("inspSpot", x -> task.getString("id").equals(x.getString("taskId"))
                    && "0".equals(spotState(x))).isEmpty()) {
                task.put("taskStatus", "2");
            }
            return data(null);
        });
        routes.add("/inspect/points/commit", req -> {
            JSONObject task = routes.store.get("inspTask", req.get("taskId"));
            if (task == null) {
                return fail("任务不存在");
            }
            task.put("points", req.get("points", ""));
            task.put("step", req.get("step", "0"));
            return data(null);
        });
        routes.add("/inspect/points/query", req -> {
            JSONObject task = routes.store.get("inspTask", req.get("taskId"));
            return task == null ? fail("任务不存在") : data(AccountRoutes.pair("points", task.getString("points"), "step", task.getString("step")));
        });
        routes.add("/inspect/result/exDetail", req -> {
            JSONObject spot = routes.store.get("inspSpot", req.get("spotId"));
            return spot == null ? fail("巡检点不存在") : data(spot);
        });
        routes.add("/inspect/result/solve", req -> {
            JSONObject spot = routes.store.get("inspSpot", req.get("spotId"));
            if (spot == null) {
                return fail("巡检点不存在");
            }
            if (req.get("opinion", "").trim().isEmpty()) {
                return fail("请填写处理意见");
            }
            spot.put("opinion", req.get("opinion"));
            spot.put("fixImg", req.get("fixImg", ""));
            spot.put("ramark", "已处理");
            return data(null);
        });
    }

    /** a point's tab: 2 done, 5 anomaly, else 0 to inspect */
    static String spotState(JSONObject spot) {
        String state = spot.getString("spotInsStatus");
        return "2".equals(state) || "5".equals(state) ? state : "0";
    }

    static JSONObject data(Object data) {
        JSONObject answer = Routes.answer("0", "操作成功", null);
        answer.put("code", 0);
        answer.put("msg", "操作成功");
        answer.put("data", data);
        return answer;
    }

    static JSONObject fail(String msg) {
        JSONObject answer = Routes.answer("2", msg, null);
        answer.put("code", 2);
        answer.put("msg", msg);
        return answer;
    }

    /* ---------------- process inspection ---------------- */

    static void processRoutes(Routes routes) {
        routes.add("/customerService/inspection/process/todotaskList", req -> {
            List<JSONObject> list = routes.store.find("inspProcess", p -> mine(routes, req, p)
                    && req.get("inspectionType", "").equals(p.getString("type"))
                    && (req.get("durationType", "").isEmpty() || req.get("durationType").equals(p.getString("durationType"))));
            JSONArray out = new JSONArray();
            for (JSONObject process : list) {
                out.add(process(routes, process));
            }
            return AccountRoutes.pair("list", out, "count", out.size());
        });
        routes.add("/customerService/inspection/process/todotask", req -> {
            List<JSONObject> list = routes.store.find("inspProcess", p -> mine(routes, req, p)
                    && req.get("inspectionType", "").equals(p.getString("type")));
            if (list.isEmpty()) {
                throw new Routes.Fail("2", "暂无巡检任务");
            }
            return process(routes, list.get(0));
        });
        routes.add("/customerService/inspection/process/btnExecuteTask", req -> {
            JSONObject process = routes.store.get("inspProcess", req.get("id"));
            if (process == null) {
                throw new Routes.Fail("2", "巡检任务不存在");
            }
            String status = req.get("status", "");
            if (!status.equals("5") && !status.equals(process.getString("status"))) {
                throw new Routes.Fail("2", "任务状态已变化，请刷新");
            }
            if ("0".equals(status)) {
                process.put("status", "1");
                process.put("workDurationStart", now());
                return Routes.answer("0", "巡检已开始", null);
            }
            if ("5".equals(status)) {
                if (req.get("remarks", "").trim().isEmpty()) {
                    throw new Routes.Fail("2", "请填写报备说明");
                }
                process.put("status", "5");
                process.put("remarks", req.get("remarks"));
                finish(routes, process);
                return Routes.answer("0", "已报备，等待审批", null);
            }
            if ("1".equals(status)) {
                process.put("status", "2");
                finish(routes, process);
                return Routes.answer("0", "巡检已结束", null);
            }
            throw new Routes.Fail("2", "该任务已不可巡检");
        });
        routes.add("/customerService/inspection/process/findCategoryNewList", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject category : categories(routes, req.get("id", ""))) {
                JSONObject row = category.clone();
                row.put("inspectionProcess", AccountRoutes.pair("id", category.getString("processId"), "status", req.get("state")));
                out.add(row);
            }
            return out;
        });
        routes.add("/customerService/inspection/process/findCategoryItemList", req -> {
            JSONObject category = routes.store.get("inspCategory", req.get("id"));
            if (category == null) {
                throw new Routes.Fail("2", "巡检类别不存在");
            }
            JSONObject answer = category.clone();
            answer.put("processItemList", items(routes, category.getString("id"), null));
            JSONArray areas = new JSONArray();
            for (JSONObject area : routes.store.find("inspArea", a -> category.getString("id").equals(a.getString("categoryId")))) {
                JSONObject areaRow = area.clone();
                areaRow.put("processItemList", items(routes, category.getString("id"), area.getString("id")));
                areas.add(areaRow);
            }
            answer.put("processAreaList", areas);
            return answer;
        });
        routes.add("/customerService/inspection/process/saveNormal", req -> {
            JSONObject item = item(routes, req.get("id"));
            item.put("result", "0");
            item.put("errStatus", "0");
            item.put("explain", req.get("explain", ""));
            item.put("imgUrl", req.get("imgUrl", ""));
            item.put("handleDate", now());
            return Routes.answer("0", "保存成功", null);
        });
        routes.add("/customerService/inspection/process/save", req -> {
            JSONObject process = routes.store.get("inspProcess", req.get("processId"));
            if (process == null) {
                throw new Routes.Fail("2", "巡检任务不存在");
            }
            process.put("inspectionTimeFrom", req.get("inspectionTimeFrom", ""));
            process.put("duration", req.get("duration", ""));
            process.put("saveFlag", req.get("saveFlag", ""));
            return Routes.answer("0", "保存成功", null);
        });
        routes.add("/manager/inspection/upload/trace", req -> {
            JSONObject process = routes.store.get("inspProcess", req.get("id"));
            if (process == null) {
                throw new Routes.Fail("2", "巡检任务不存在");
            }
            process.put("points", req.get("points", ""));
            process.put("stepNum", req.getInt("stepNum", 0));
            return Routes.answer("0", "巡检轨迹已保存", null);
        });
        routes.add("/manager/inspection/get/trace", req -> {
            JSONObject process = routes.store.get("inspProcess", req.get("id"));
            if (process == null) {
                throw new Routes.Fail("2", "巡检任务不存在");
            }
            return process(routes, process);
        });
        routes.add("/inspection/process/getApproveReportList", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject process : routes.store.find("inspProcess", p -> "5".equals(p.getString("status")))) {
                out.add(process(routes, process));
            }
            return out;
        });
        routes.add("/inspection/process/reportApproval/new", req -> {
            JSONObject body = Routes.record(req);
            JSONArray ids = body.getJSONArray("processIds");
            if (ids == null || ids.isEmpty()) {
                throw new Routes.Fail("2", "请选择报备");
            }
            boolean pass = "1".equals(body.getString("result"));
            for (Object id : ids) {
                JSONObject process = routes.store.get("inspProcess", String.valueOf(id));
                if (process != null && "5".equals(process.getString("status"))) {
                    process.put("status", pass ? "8" : "1");
                }
            }
            return Routes.answer("0", pass ? "已通过" : "已驳回", null);
        });
    }

    /** a process task with the status texts, button and counts the screens read */
    static JSONObject process(Routes routes, JSONObject process) {
        JSONObject answer = process.clone();
        for (String[] status : PROCESS_STATUS) {
            if (status[0].equals(process.getString("status"))) {
                answer.put("statusName", status[1]);
                answer.put("btnName", status[2]);
                answer.put("btnShowFlg", status[3]);
            }
        }
        int open = 0;
        int all = 0;
        for (JSONObject anomaly : exces(routes, process.getString("id"))) {
            all++;
            if (!"1".equals(anomaly.getString("status"))) {
                open++;
            }
        }
        answer.put("unHandleNum", open);
        answer.put("exceSum", all);
        return answer;
    }

    static List<JSONObject> categories(Routes routes, String processId) {
        return routes.store.find("inspCategory", c -> processId.equals(c.getString("processId")));
    }

    static List<JSONObject> items(Routes routes, String categoryId, String areaId) {
        return routes.store.find("inspItem", i -> categoryId.equals(i.getString("categoryId"))
                && (areaId == null ? i.getString("areaId") == null : areaId.equals(i.getString("areaId"))));
    }

    static JSONObject item(Routes routes, String id) throws Routes.Fail {
        JSONObject item = routes.store.get("inspItem", id);
        if (item == null) {
            throw new Routes.Fail("2", "巡检项不存在");
        }
        return item;
    }

    static String processOf(Routes routes, JSONObject item) {
        JSONObject category = routes.store.get("inspCategory", item.getString("categoryId"));
        return category == null ? "" : category.getString("processId");
    }

    static List<JSONObject> exces(Routes routes, String processId) {
        return routes.store.find("inspItemExce", e -> processId.equals(e.getString("processId")));
    }

    /** an ended (or reported) process gets its report; a second one lists its anomalies when it had any */
    static void finish(Routes routes, JSONObject process) {
        process.put("workDurationEnd", now());
        int total = 0;
        int abnormal = 0;
        for (JSONObject category : categories(routes, process.getString("id"))) {
            for (JSONObject item : routes.store.find("inspItem", i -> category.getString("id").equals(i.getString("categoryId")))) {
                total++;
                if ("1".equals(item.getString("result"))) {
                    abnormal++;
                }
            }
        }
        List<JSONObject> anomalies = exces(routes, process.getString("id"));
        int handled = 0;
        for (JSONObject anomaly : anomalies) {
            if ("1".equals(anomaly.getString("status"))) {
                handled++;
            }
        }
        JSONObject report = AccountRoutes.pair("processId", process.getString("id"), "processType", process.getString("type"));
        report.put("reportType", "0");
        report.put("userId", process.getString("operatorId"));
        report.put("inspectionTime", now());
        report.put("content", process.getString("inspectionExplain") + "：共" + total + "项，异常" + abnormal + "项");
        report.put("exceptionNum", String.valueOf(anomalies.size()));
        report.put("handleNum", String.valueOf(handled));
        routes.store.insert("inspReport", report);
        if (!anomalies.isEmpty()) {
            JSONObject anomalyReport = report.clone();
            anomalyReport.remove("id");
            anomalyReport.put("reportType", "1");
            routes.store.insert("inspReport", anomalyReport);
        }
    }

    /* ---------------- anomalies of process items and their handling ---------------- */

    static void exceRoutes(Routes routes) {
        routes.add("/customerService/inspection/process/saveExce", req -> {
            JSONObject item = item(routes, req.get("processItemId"));
            if (req.get("exceExplain", "").trim().isEmpty()) {
                throw new Routes.Fail("2", "请填写异常说明");
            }
            JSONObject user = routes.user(req);
            JSONObject anomaly = req.get("id", "").isEmpty() ? null : routes.store.get("inspItemExce", req.get("id"));
            boolean added = anomaly == null;
            if (added) {
                anomaly = new JSONObject(true);
                anomaly.put("processItemId", item.getString("id"));
                anomaly.put("processId", processOf(routes, item));
                anomaly.put("status", "0");
                anomaly.put("rectificationStatus", 0);
                anomaly.put("createName", user == null ? "" : user.getString("name"));
                anomaly.put("createBy", AccountRoutes.pair("id", user == null ? "" : user.getString("userId"), "name", user == null ? "" : user.getString("name")));
            }
            for (String k : new String[]{"imgUrl", "exceExplain", "pdFlg", "targetType", "btnCode", "auditImgUrl", "auditRes"}) {
                anomaly.put(k, req.get(k, ""));
            }
            anomaly.put("rectificationPeriod", parseDate(req.get("rectificationPeriod", "")));
            if (added) {
                routes.store.insert("inspItemExce", anomaly);
                JSONObject handling = AccountRoutes.pair("name", item.getString("name") + "：" + anomaly.getString("exceExplain"), "status", "0");
                handling.put("statusName", "待处理");
                handling.put("itemExceId", anomaly.getString("id"));
                handling.put("sortNo", 1);
                routes.store.insert("inspectionExce", handling);
            }
            item.put("result", "1");
            item.put("errStatus", "1");
            item.put("handleDate", now());
            return Routes.answer("0", "保存成功", anomaly);
        });
        routes.add("/customerService/inspection/process/findExceListByItemId", req ->
                routes.store.find("inspItemExce", e -> req.get("id", "").equals(e.getString("processItemId"))));
        routes.add("/maintenance/inspection/process/getExceList", req ->
                routes.store.find("inspectionExce", x -> "0".equals(x.getString("status"))));
        routes.add("/customerService/inspection/process/getDetails", req -> {
            JSONObject handling = routes.store.get("inspectionExce", req.get("inspectionExceHandleId"));
            if (handling == null) {
                throw new Routes.Fail("2", "异常不存在");
            }
            JSONObject anomaly = handling.getString("itemExceId") == null ? null : routes.store.get("inspItemExce", handling.getString("itemExceId"));
            JSONObject anomalyInfo = new JSONObject(true);
            anomalyInfo.put("exceExplain", anomaly == null ? handling.getString("name") : anomaly.getString("exceExplain"));
            anomalyInfo.put("imgUrl", anomaly == null ? "" : anomaly.getString("imgUrl"));
            anomalyInfo.put("rectificationPeriod", anomaly == null ? 0 : anomaly.getLongValue("rectificationPeriod"));
            anomalyInfo.put("rectificationStatus", anomaly == null ? 0 : anomaly.getIntValue("rectificationStatus"));
            JSONObject handle = AccountRoutes.pair("id", handling.getString("id"), "name", anomaly == null ? "" : anomaly.getString("createName"));
            handle.put("createDate", anomaly == null ? handling.getString("createDate") : anomaly.getString("createDate"));
            handle.put("sortNo", handling.getIntValue("sortNo"));
            JSONObject item = anomaly == null ? null : routes.store.get("inspItem", anomaly.getString("processItemId"));
            handle.put("office", AccountRoutes.pair("id", "", "name", item == null ? "" : item.getString("name")));
            handle.put("inspectionProcessItemExce", anomalyInfo);
            JSONObject answer = AccountRoutes.pair("code", "1".equals(anomaly == null ? null : anomaly.getString("pdFlg")) ? 1090 : 0, "userDisplay", false);
            answer.put("operateUsers", new JSONArray());
            answer.put("inspectionExceHandle", handle);
            return answer;
        });
        routes.add("/customerService/inspection/process/complete", req -> {
            JSONObject handling = routes.store.get("inspectionExce", req.get("inspectionExceHandleId"));
            if (handling == null) {
                throw new Routes.Fail("2", "异常不存在");
            }
            if (req.get("result", "").trim().isEmpty()) {
                throw new Routes.Fail("2", "请填写办理意见");
            }
            JSONObject user = routes.user(req);
            handling.put("status", "1");
            handling.put("statusName", "已处理");
            handling.put("result", req.get("result"));
            JSONObject anomaly = handling.getString("itemExceId") == null ? null : routes.store.get("inspItemExce", handling.getString("itemExceId"));
            if (anomaly != null) {
                anomaly.put("status", "1");
                anomaly.put("rectificationStatus", 2);
                anomaly.put("handleRes", req.get("result"));
                anomaly.put("handleImgUrl", req.get("resultImages", ""));
                anomaly.put("handleUser", user == null ? "" : user.getString("name"));
                anomaly.put("handleDate", now());
            }
            return Routes.answer("0", "办理完成", null);
        });
    }

    /* ---------------- reports ---------------- */

    static void reportRoutes(Routes routes) {
        routes.add("/customerService/inspection/report/findReportList", req -> {
            JSONObject user = routes.user(req);
            List<JSONObject> reports = routes.store.find("inspReport", x -> req.get("reportType", "0").equals(x.getString("reportType"))
                    && (req.get("processType", "").isEmpty() || req.get("processType").equals(x.getString("processType")))
                    && (user == null || user.getString("userId").equals(x.getString("userId"))));
            for (JSONObject report : reports) {
                int handled = 0;
                List<JSONObject> anomalies = exces(routes, report.getString("processId"));
                for (JSONObject anomaly : anomalies) {
                    if ("1".equals(anomaly.getString("status"))) {
                        handled++;
                    }
                }
                report.put("exceptionNum", String.valueOf(anomalies.size()));
                report.put("handleNum", String.valueOf(handled));
            }
            return reports;
        });
        routes.add("/customerService/inspection/report/findExceReportItemList", req -> {
            JSONArray items = new JSONArray();
            for (JSONObject category : categories(routes, req.get("processId", ""))) {
                for (JSONObject item : routes.store.find("inspItem", i -> category.getString("id").equals(i.getString("categoryId")))) {
                    if ("1".equals(item.getString("errStatus"))) {
                        items.add(item);
                    }
                }
            }
            return AccountRoutes.pair("processItemList", items, "processId", req.get("processId"));
        });
        routes.add("/customerService/inspection/report/findNormReportItemList", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject category : categories(routes, req.get("processId", ""))) {
                JSONArray itemList = new JSONArray();
                for (JSONObject item : routes.store.find("inspItem", i -> category.getString("id").equals(i.getString("categoryId")))) {
                    JSONObject row = AccountRoutes.pair("itemName", item.getString("name"), "inRoom", item.getString("areaId") != null);
                    List<JSONObject> anomalies = routes.store.find("inspItemExce", e -> item.getString("id").equals(e.getString("processItemId")));
                    if (!anomalies.isEmpty()) {
                        JSONArray exceList = new JSONArray();
                        for (JSONObject anomaly : anomalies) {
                            JSONObject anomalyRow = AccountRoutes.pair("exceName", anomaly.getString("exceExplain"), "exceId", anomaly.getString("id"));
                            anomalyRow.put("strHandle", "1".equals(anomaly.getString("status")) ? "已解决" : "未解决");
                            exceList.add(anomalyRow);
                        }
                        row.put("exceList", exceList);
                    }
                    itemList.add(row);
                }
                out.add(AccountRoutes.pair("categoryName", category.getString("categoryName"), "itemList", itemList));
            }
            return out;
        });
    }

    /* ---------------- progress tracking of anomalies ---------------- */

    static void trackRoutes(Routes routes) {
        routes.add("/get/inspection/progress/track/typechose", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject problemType : routes.store.find("dict", d -> "inspection_problem_type".equals(d.getString("dictType")))) {
                JSONObject option = AccountRoutes.pair("id", problemType.getString("id"), "label", problemType.getString("label"));
                option.put("value", problemType.getString("value"));
                out.add(option);
            }
            return out;
        });
        routes.add("/get/inspection/progress/track/list", req -> {
            boolean handled = "1".equals(req.get("auditRes"));
            String type = req.get("targetType", "");
            String search = req.get("searchParam", "");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject anomaly : routes.store.all("inspItemExce")) {
                JSONObject row = track(routes, anomaly);
                if (handled == "1".equals(anomaly.getString("status")) && (type.isEmpty() || type.equals(anomaly.getString("targetType")))
                        && (search.isEmpty() || row.toJSONString().contains(search))) {
                    rows.add(row);
                }
            }
            return AccountRoutes.pair("count", rows.size(), "list", Routes.page(rows, req));
        });
        routes.add("/get/inspection/progress/track/detail", req -> {
            JSONObject anomaly = routes.store.get("inspItemExce", req.get("id"));
            if (anomaly == null) {
                throw new Routes.Fail("2", "异常不存在");
            }
            JSONObject answer = track(routes, anomaly);
            answer.put("createBy", anomaly.getString("createName"));
            answer.put("imgUrl", anomaly.getString("imgUrl"));
            answer.put("handleDate", anomaly.getString("handleDate"));
            answer.put("handleUser", anomaly.getString("handleUser"));
            answer.put("handleImgUrl", anomaly.getString("handleImgUrl"));
            return answer;
        });
    }

    /** an anomaly as the progress screens show it: project (the process), department (the category), type name */
    static JSONObject track(Routes routes, JSONObject anomaly) {
        JSONObject process = routes.store.get("inspProcess", anomaly.getString("processId"));
        JSONObject item = routes.store.get("inspItem", anomaly.getString("processItemId"));
        JSONObject category = item == null ? null : routes.store.get("inspCategory", item.getString("categoryId"));
        JSONObject answer = AccountRoutes.pair("id", anomaly.getString("id"), "projectName", process == null ? "" : process.getString("inspectionExplain"));
        answer.put("officeName", category == null ? "" : category.getString("categoryName"));
        answer.put("createDate", anomaly.getString("createDate"));
        answer.put("excExplain", anomaly.getString("exceExplain"));
        answer.put("createBy", anomaly.get("createBy"));
        String type = anomaly.getString("targetType");
        for (JSONObject problemType : routes.store.find("dict", d -> "inspection_problem_type".equals(d.getString("dictType")))) {
            if (problemType.getString("value").equals(type)) {
                type = problemType.getString("label");
            }
        }
        answer.put("targetType", type);
        return answer;
    }

    /* ---------------- helpers ---------------- */

    /** the record belongs to the user the request names (userId or operatorId) */
    static boolean mine(Routes routes, Request req, JSONObject record) {
        JSONObject user = routes.user(req);
        String owner = record.getString("userId") != null ? record.getString("userId") : record.getString("operatorId");
        return user != null && user.getString("userId").equals(owner);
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
