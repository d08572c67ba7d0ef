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

    public static void register(Routes r, ErpServer s) {
        r.add("/inspection/2022/get/top/list", req -> r.store.all("ins2022Cycle"));
        r.add("/inspection/2022/get/task/list", req -> {
            boolean done = "2".equals(req.get("taskStatus"));
            return r.store.find("ins2022Task", t -> InspectionRoutes.mine(r, req, t)
                    && done == "2".equals(t.getString("taskStatus"))
                    && req.get("insCycleType", "").equals(t.getString("insCycleType"))
                    && (req.get("projectId", "").isEmpty() || req.get("projectId").equals(t.getString("projectId"))));
        });
        r.add("/inspection/2022/get/task/detail", req -> task(r, req.get("taskId")));
        r.add("/inspection/2022/get/task/trace", req -> task(r, req.get("id")));
        r.add("/inspection/2022/post/task/result", req -> submit(r, req));
        r.add("/inspection/2022/get/exc/list", req -> r.store.find("ins2022Exc", x ->
                req.get("excOrderStatus", "0").equals(x.getString("excOrderStatus"))
                        && (req.get("projectId", "").isEmpty() || req.get("projectId").equals(x.getString("projectId")))));
        r.add("/inspection/2022/get/exc/detail", req -> {
            JSONObject x = r.store.get("ins2022Exc", req.get("id"));
            if (x == null) {
                throw new Routes.Fail("2", "异常不存在");
            }
            return x;
        });
        r.add("/inspection/2022/post/task/exce/result", req -> {
            JSONObject body = Routes.record(req);
            JSONObject x = r.store.get("ins2022Exc", body.getString("id"));
            if (x == null) {
                throw new Routes.Fail("2", "异常不存在");
            }
            if (body.getString("excAdvice") == null || body.getString("excAdvice").trim().isEmpty()) {
                throw new Routes.Fail("2", "请填写异常处理意见");
            }
            x.put("excAdvice", body.getString("excAdvice"));
            x.put("excHandleImg", body.getString("excImg"));
            x.put("excOrderStatus", "1");
            return Routes.answer("0", "处理完成", null);
        });
        r.add("/inspection/2022/get/notice/detail", req -> {
            JSONObject n = r.store.get("ins2022Notice", req.get("noticeId"));
            if (n == null) {
                throw new Routes.Fail("2", "通知不存在");
            }
            List<JSONObject> tasks = r.store.find("ins2022Task", t -> n.getString("projectId").equals(t.getString("projectId"))
                    && n.getString("insCycleType").equals(t.getString("insCycleType")));
            int done = 0;
            int exc = 0;
            for (JSONObject t : tasks) {
                if ("2".equals(t.getString("taskStatus"))) {
                    done++;
                    if (!r.store.find("ins2022Exc", x -> t.getString("id").equals(x.getString("taskId"))).isEmpty()) {
                        exc++;
                    }
                }
            }
            JSONObject o = AccountRoutes.pair("taskName", n.getString("taskName"), "taskDate", n.getString("taskDate"));
            o.put("shouldInsNum", tasks.size());
            o.put("finishInsNum", done);
            o.put("undoneInsNum", tasks.size() - done);
            o.put("completionRate", rate(done, tasks.size()));
            o.put("excNum", exc);
            o.put("excRate", rate(exc, done));
            return o;
        });
        r.add("/inspection/manager/get/top/list", req -> r.store.find("inspManagerCycle",
                c -> req.get("type", "").equals(c.getString("type"))));
        r.add("/get/inspection/manager/detail/list", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : InspectionRoutes.categories(r, req.get("id", ""))) {
                List<JSONObject> items = r.store.find("inspItem", i -> c.getString("id").equals(i.getString("categoryId")));
                int checked = 0;
                for (JSONObject i : items) {
                    if (i.getString("result") != null) {
                        checked++;
                    }
                }
                JSONObject o = AccountRoutes.pair("id", c.getString("id"), "inspectionProcessId", c.getString("processId"));
                o.put("ipcName", c.getString("categoryName"));
                o.put("complete", "已巡检 " + checked + "/" + items.size());
                o.put("details", items);
                out.add(o);
            }
            return out;
        });
    }

    static JSONObject task(Routes r, String id) throws Routes.Fail {
        JSONObject t = r.store.get("ins2022Task", id);
        if (t == null) {
            throw new Routes.Fail("2", "巡检任务不存在");
        }
        return t;
    }

    /** stores a space's result on its task and puts its anomalies (the space's, each bad or missing device's) in the pool */
    static Object submit(Routes r, Request req) throws Routes.Fail {
        JSONObject body = Routes.record(req);
        JSONObject t = task(r, body.getString("taskId"));
        if ("2".equals(t.getString("taskStatus"))) {
            throw new Routes.Fail("2", "该空间已巡检");
        }
        String status = body.getString("spaceStatus");
        if (!"0".equals(status) && !"1".equals(status)) {
            throw new Routes.Fail("2", "请填写空间巡查结果");
        }
        JSONObject u = r.user(req);
        String who = u == null ? "" : u.getString("name");
        for (String k : new String[]{"spaceStatus", "spaceImgAddress", "spaceDescription", "insTrack", "insSteps"}) {
            t.put(k, body.get(k));
        }
        // a space inspected before the phone had two track points has no track: it is kept as an empty one
        t.put("insTrack", body.getString("insTrack") == null ? "" : body.getString("insTrack"));
        JSONArray eqs = body.getJSONArray("equipments");
        t.put("equipments", eqs == null ? new JSONArray() : eqs);
        t.put("taskStatus", "2");
        if ("1".equals(status)) {
            JSONObject x = exc(t, who, "1", "空间异常");
            x.put("excImg", t.getString("spaceImgAddress"));
            r.store.insert("ins2022Exc", x);
        }
        for (int i = 0; eqs != null && i < eqs.size(); i++) {
            JSONObject eq = eqs.getJSONObject(i);
            String st = eq.getString("eqStatus");
            if ("1".equals(st) || "2".equals(st)) {
                JSONObject x = exc(t, who, "2", eq.getString("eqName") + ("1".equals(st) ? "不合格" : "不存在"));
                x.put("status", st);
                for (String k : new String[]{"eqName", "eqNo", "eqType", "eqDescription"}) {
                    x.put(k, eq.getString(k));
                }
                x.put("excImg", eq.getString("eqImgAddress"));
                r.store.insert("ins2022Exc", x);
            }
        }
        return Routes.answer("0", "提交成功", null);
    }

    static JSONObject exc(JSONObject t, String who, String type, String name) {
        JSONObject x = AccountRoutes.pair("taskId", t.getString("id"), "excType", type);
        for (String k : new String[]{"projectId", "projectName", "spaceName", "spaceAddress", "spaceDescription"}) {
            x.put(k, t.getString(k));
        }
        x.put("excName", name);
        x.put("reportUser", who);
        x.put("reportTime", String.valueOf(System.currentTimeMillis()));
        x.put("excOrderStatus", "0");
        return x;
    }

    static String rate(int n, int of) {
        return of == 0 ? "0%" : Math.round(n * 100.0 / of) + "%";
    }
}
