/*
 * Routes of the new inspection by spaces and devices, and the manager inspection. Collections:
 *   ins2022Cycle   the cycles the task list offers {name, value}
 *   ins2022Task    a space to inspect in a cycle {taskId (= id), projectId, projectName, insCycleType, userId,
 *                  taskStatus 0 to inspect / 2 done, spaceId, spaceNo, spaceName, spaceAddress, spaceType,
 *                  spaceStandard (';'-joined), equipments [{id, eqName, eqNo, eqType}], and once submitted:
 *                  spaceStatus 0 good / 1 anomaly, spaceImgAddress, spaceDescription, insTrack, insSteps, equipment
 *                  eqStatus 0 good / 1 bad / 2 missing with eqDescription and eqImgAddress}
 *   ins2022Exc     an anomaly from a submitted task (the exception pool) {taskId, projectId, projectName, spaceName,
 *                  spaceAddress, excType 1 space / 2 device, excName, excImg, spaceDescription, eq..., status 1 / 2
 *                  (the device's eqStatus), reportUser, reportTime (millis), excOrderStatus 0 open / 1 handled,
 *                  excAdvice, excHandleImg}
 *   ins2022Notice  a cycle's result notice {taskName, taskDate, projectId, insCycleType}, counted from the tasks
 *   inspManagerCycle  the duration tabs of the manager inspection {type, label, value}
 * The manager inspection's tasks, categories and items are InspectionRoutes' inspProcess, inspCategory and inspItem.
 */
package erpserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import erpserver.ErpServer;
import erpserver.Request;
import erpserver.Routes;

public class NewInspectionRoutes {

    public static void register(Routes routes, ErpServer server) {
        routes.add("/inspection/2022/get/top/list", req -> routes.store.all("ins2022Cycle"));
        routes.add("/inspection/2022/get/task/list", req -> {
            boolean done = "2".equals(req.get("taskStatus"));
            return routes.store.find("ins2022Task", t -> InspectionRoutes.mine(routes, req, t)
                    && done == "2".equals(t.getString("taskStatus"))
                    && req.get("insCycleType", "").equals(t.getString("insCycleType"))
                    && (req.get("projectId", "").isEmpty() || req.get("projectId").equals(t.getString("projectId"))));
        });
        routes.add("/inspection/2022/get/task/detail", req -> task(routes, req.get("taskId")));
        routes.add("/inspection/2022/get/task/trace", req -> task(routes, req.get("id")));
        routes.add("/inspection/2022/post/task/result", req -> submit(routes, req));
        routes.add("/inspection/2022/get/exc/list", req -> routes.store.find("ins2022Exc", x ->
                req.get("excOrderStatus", "0").equals(x.getString("excOrderStatus"))
                        && (req.get("projectId", "").isEmpty() || req.get("projectId").equals(x.getString("projectId")))));
        routes.add("/inspection/2022/get/exc/detail", req -> {
            JSONObject anomaly = routes.store.get("ins2022Exc", req.get("id"));
            if (anomaly == null) {
                throw new Routes.Fail("2", "异常不存在");
            }
            return anomaly;
        });
        routes.add("/inspection/2022/post/task/exce/result", req -> {
            JSONObject body = Routes.record(req);
            JSONObject anomaly = routes.store.get("ins2022Exc", body.getString("id"));
            if (anomaly == null) {
                throw new Routes.Fail("2", "异常不存在");
            }
            if (body.getString("excAdvice") == null || body.getString("excAdvice").trim().isEmpty()) {
                throw new Routes.Fail("2", "请填写异常处理意见");
            }
            anomaly.put("excAdvice", body.getString("excAdvice"));
            anomaly.put("excHandleImg", body.getString("excImg"));
            anomaly.put("excOrderStatus", "1");
            return Routes.answer("0", "处理完成", null);
        });
        routes.add("/inspection/2022/get/notice/detail", req -> {
            JSONObject notice = routes.store.get("ins2022Notice", req.get("noticeId"));
            if (notice == null) {
                throw new Routes.Fail("2", "通知不存在");
            }
            List<JSONObject> tasks = routes.store.find("ins2022Task", t -> notice.getString("projectId").equals(t.getString("projectId"))
                    && notice.getString("insCycleType").equals(t.getString("insCycleType")));
            int done = 0;
            int exc = 0;
            for (JSONObject task : tasks) {
                if ("2".equals(task.getString("taskStatus"))) {
                    done++;
                    if (!routes.store.find("ins2022Exc", x -> task.getString("id").equals(x.getString("taskId"))).isEmpty()) {
                        exc++;
                    }
                }
            }
            JSONObject answer = AccountRoutes.pair("taskName", notice.getString("taskName"), "taskDate", notice.getString("taskDate"));
            answer.put("shouldInsNum", tasks.size());
            answer.put("finishInsNum", done);
            answer.put("undoneInsNum", tasks.size() - done);
            answer.put("completionRate", rate(done, tasks.size()));
            answer.put("excNum", exc);
            answer.put("excRate", rate(exc, done));
            return answer;
        });
        routes.add("/inspection/manager/get/top/list", req -> routes.store.find("inspManagerCycle",
                c -> req.get("type", "").equals(c.getString("type"))));
        routes.add("/get/inspection/manager/detail/list", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject category : InspectionRoutes.categories(routes, req.get("id", ""))) {
                List<JSONObject> items = routes.store.find("inspItem", i -> category.getString("id").equals(i.getString("categoryId")));
                int checked = 0;
                for (JSONObject item : items) {
                    if (item.getString("result") != null) {
                        checked++;
                    }
                }
                JSONObject row = AccountRoutes.pair("id", category.getString("id"), "inspectionProcessId", category.getString("processId"));
                row.put("ipcName", category.getString("categoryName"));
                row.put("complete", "已巡检 " + checked + "/" + items.size());
                row.put("details", items);
                out.add(row);
            }
            return out;
        });
    }

    static JSONObject task(Routes routes, String id) throws Routes.Fail {
        JSONObject task = routes.store.get("ins2022Task", id);
        if (task == null) {
            throw new Routes.Fail("2", "巡检任务不存在");
        }
        return task;
    }

    /** stores a space's result on its task and puts its anomalies (the space's, each bad or missing device's) in the pool */
    static Object submit(Routes routes, Request req) throws Routes.Fail {
        JSONObject body = Routes.record(req);
        JSONObject task = task(routes, body.getString("taskId"));
        if ("2".equals(task.getString("taskStatus"))) {
            throw new Routes.Fail("2", "该空间已巡检");
        }
        String status = body.getString("spaceStatus");
        if (!"0".equals(status) && !"1".equals(status)) {
            throw new Routes.Fail("2", "请填写空间巡查结果");
        }
        JSONObject user = routes.user(req);
        String who = user == null ? "" : user.getString("name");
        for (String k : new String[]{"spaceStatus", "spaceImgAddress", "spaceDescription", "insTrack", "insSteps"}) {
            task.put(k, body.get(k));
        }
        // a space inspected before the phone had two track points has no track: it is kept as an empty one
        task.put("insTrack", body.getString("insTrack") == null ? "" : body.getString("insTrack"));
        JSONArray eqs = body.getJSONArray("equipments");
        task.put("equipments", eqs == null ? new JSONArray() : eqs);
        task.put("taskStatus", "2");
        if ("1".equals(status)) {
            JSONObject anomaly = newAnomaly(task, who, "1", "空间异常");
            anomaly.put("excImg", task.getString("spaceImgAddress"));
            routes.store.insert("ins2022Exc", anomaly);
        }
        for (int i = 0; eqs != null && i < eqs.size(); i++) {
            JSONObject eq = eqs.getJSONObject(i);
            String eqStatus = eq.getString("eqStatus");
            if ("1".equals(eqStatus) || "2".equals(eqStatus)) {
                JSONObject anomaly = newAnomaly(task, who, "2", eq.getString("eqName") + ("1".equals(eqStatus) ? "不合格" : "不存在"));
                anomaly.put("status", eqStatus);
                for (String k : new String[]{"eqName", "eqNo", "eqType", "eqDescription"}) {
                    anomaly.put(k, eq.getString(k));
                }
                anomaly.put("excImg", eq.getString("eqImgAddress"));
                routes.store.insert("ins2022Exc", anomaly);
            }
        }
        return Routes.answer("0", "提交成功", null);
    }

    static JSONObject newAnomaly(JSONObject task, String who, String type, String name) {
        JSONObject anomaly = AccountRoutes.pair("taskId", task.getString("id"), "excType", type);
        for (String k : new String[]{"projectId", "projectName", "spaceName", "spaceAddress", "spaceDescription"}) {
            anomaly.put(k, task.getString(k));
        }
        anomaly.put("excName", name);
        anomaly.put("reportUser", who);
        anomaly.put("reportTime", String.valueOf(System.currentTimeMillis()));
        anomaly.put("excOrderStatus", "0");
        return anomaly;
    }

    static String rate(int n, int of) {
        return of == 0 ? "0%" : Math.round(n * 100.0 / of) + "%";
    }
}
