/*
 * Stand-in for the company's ERP server: routes of quality checks. "quality": one check order {content, address,
 * attachFile, officeId/officeName (the project), receptionOffice (the department to rectify), receptionUserId (its
 * manager), typeIds/inspectionQualityType, rectifyDate, initiateId/initiateName, temporaryFlag, status, reviewState,
 * inspectionQualityFlows [steps]}. Its states: 0 to sign, 1 to rectify, 2 appealed, 7 delay asked, 5 rectified, to
 * audit, 99 done; a done order waits for its second check (reviewState 0, then 1). The engineering endpoints act on
 * the same orders. "qualityOffice" is the company/project/department tree (type 1/2/0), "qualityType" the check
 * types (type 1 class, 2 sub-class, 3 item), "qualityTask" the user's daily quality tasks (state 0/1/2).
 */
package erpserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

import erpserver.ErpServer;
import erpserver.Request;
import erpserver.Routes;

public class QualityRoutes {

    static final Map<String, Set<Integer>> TABS = Map.of("0", Set.of(0), "1", Set.of(1, 2, 6, 7), "5", Set.of(5), "99", Set.of(99));

    public static void register(Routes routes, ErpServer server) {
        for (String prefix : new String[]{"/inspectionQuality/", "/inspectionQuality/engineering/"}) {
            routes.add(prefix + "getAllList", req -> list(routes, req));
            routes.add(prefix + "getDetail", req -> view(routes, req, order(routes, req.get("qualityId"))));
            routes.add(prefix + "info", req -> info(routes, me(routes, req)));
            routes.add(prefix + "receptionuser", req -> manager(routes, req.get("receptionOfficeId")));
            routes.add(prefix + "save", req -> save(routes, req));
            routes.add(prefix + "sign", req -> step(routes, req, req.get("qualityId"), Set.of(0), 1, "签收"));
            routes.add(prefix + "complete", req -> {
                if (req.get("successImages", "").isEmpty()) {
                    throw new Routes.Fail("2", "至少上传一张图片");
                }
                JSONObject order = step(routes, req, req.get("id"), Set.of(1), 5, "整改提交");
                order.put("processingDate", ComplaintRoutes.now("yyyy-MM-dd HH:mm:ss"));
                return keep(order, req, "successImages", "processResult");
            });
            routes.add(prefix + "audit", req -> keep(step(routes, req, req.get("qualityId"), Set.of(5),
                    "0".equals(req.get("type")) ? 99 : 1, "0".equals(req.get("type")) ? "审核通过" : "审核驳回"), req, "rejectResult"));
            routes.add(prefix + "appeal", req -> keep(step(routes, req, req.get("id"), Set.of(1), 2, "申诉"), req, "appealResult"));
            routes.add(prefix + "auditAppeal", req -> keep(step(routes, req, req.get("qualityId"), Set.of(2),
                    "0".equals(req.get("type")) ? 99 : 1, "0".equals(req.get("type")) ? "同意申诉" : "驳回申诉"), req, "appealRejectResult"));
            routes.add(prefix + "overtime", req -> {
                if (req.get("overDate", "").isEmpty() || req.get("overResult", "").isEmpty()) {
                    throw new Routes.Fail("2", "请填写延时截止日期和理由");
                }
                return keep(step(routes, req, req.get("id"), Set.of(0, 1), 7, "申请延时"), req, "overDate", "overResult");
            });
            routes.add(prefix + "auditOverTime", req -> {
                JSONObject order = step(routes, req, req.get("id"), Set.of(4, 7), 1, "0".equals(req.get("type")) ? "同意延时" : "驳回延时");
                if (!"0".equals(req.get("type"))) {
                    order.put("overDate", "");
                }
                return keep(order, req, "overAuditResult");
            });
            routes.add(prefix + "revoke", req -> {
                JSONObject order = order(routes, req.get("qualityId"));
                if (!me(routes, req).getString("userId").equals(order.getString("initiateId")) || order.getIntValue("status") != 0) {
                    throw new Routes.Fail("2", "只能撤销自己提报且未签收的检查");
                }
                routes.store.delete("quality", order.getString("id"));
                return null;
            });
        }
        routes.add("/inspectionQuality/company", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject company : routes.store.find("qualityOffice", o -> "1".equals(o.getString("type")))) {
                JSONObject row = new JSONObject(true);
                row.put("cId", company.getString("id"));
                row.put("cName", company.getString("name"));
                out.add(row);
            }
            return out;
        });
        routes.add("/inspectionQuality/officeTree", req -> routes.store.find("qualityOffice",
                o -> req.get("officeTreeId", "").equals(o.getString("parentId"))));
        for (JSONObject dept : routes.store.find("qualityOffice", o -> "0".equals(o.getString("type")))) {
            routes.add("/inspectionQuality/engineering/getOfficeUser/" + dept.getString("id"), req -> staff(routes, dept.getString("id")));
        }
        routes.add("/inspectionQualityType/getList", req -> types(routes, req.get("officeId", "")));
        routes.add("/inspectionQualityType/getByParentId", req -> routes.store.find("qualityType", t -> req.get("parentId", "").equals(t.getString("parentId"))));
        routes.add("/inspectionQualityType/engineering/getByParentId", req -> routes.store.find("qualityType", t -> req.get("parentId", "").equals(t.getString("parentId"))));

        // second checks of the done orders
        routes.add("/qualityReviewList", req -> {
            JSONArray rows = new JSONArray();
            for (JSONObject order : routes.store.find("quality", q -> q.getIntValue("status") == 99
                    && req.get("reviewState", "0").equals(String.valueOf(q.getIntValue("reviewState"))))) {
                JSONObject row = new JSONObject(true);
                row.put("id", order.getString("id"));
                row.put("content", order.getString("content"));
                row.put("statusName", order.getIntValue("reviewState") == 0 ? "待复查" : "已复查");
                rows.add(row);
            }
            JSONObject answer = new JSONObject(true);
            answer.put("list", rows);
            return answer;
        });
        routes.add("/qualityReview", req -> {
            JSONObject order = order(routes, req.get("id"));
            if (req.get("reviewDescription", "").isEmpty()) {
                throw new Routes.Fail("2", "请填写复查说明");
            }
            order.put("reviewState", 1);
            flow(order, me(routes, req), "复查");
            return keep(order, req, "reviewDescription", "reviewImg");
        });

        // the user's daily quality tasks, their start and track
        routes.add("/getQualityTask", req -> {
            String me = me(routes, req).getString("userId");
            return routes.store.find("qualityTask", t -> me.equals(t.getString("userId")));
        });
        routes.add("/getQualityTaskUpdate", req -> {
            JSONObject body = Routes.record(req);
            JSONObject task = routes.store.get("qualityTask", body.getString("id"));
            if (task == null) {
                throw new Routes.Fail("2", "任务不存在");
            }
            for (String k : new String[]{"state", "startTime", "stepCount", "latLon"}) {
                if (body.get(k) != null) {
                    task.put(k, body.get(k));
                }
            }
            return task;
        });
        routes.add("/getQualityTaskLatLonAndStep", req -> routes.store.get("qualityTask", Routes.record(req).getString("id")));

        // the index screens of quality management and temporary checks
        for (String page : new String[]{"qualeader/index", "temqualeader/index"}) {
            routes.add("/" + page, req -> routes.store.find("workIndex", g -> page.equals(g.getString("page"))));
        }
    }

    /** the user the request names, from its params or its JSON body */
    static JSONObject me(Routes routes, Request req) throws Routes.Fail {
        String name = req.get("username", Routes.record(req).getString("username"));
        List<JSONObject> users = routes.store.find("user", u -> name != null && (name.equals(u.getString("no")) || name.equals(u.getString("userId"))));
        if (users.isEmpty()) {
            throw new Routes.Fail("1", "登录失效，请重新登录");
        }
        return users.get(0);
    }

    static JSONObject order(Routes routes, String id) throws Routes.Fail {
        JSONObject order = routes.store.get("quality", id);
        if (order == null) {
            throw new Routes.Fail("2", "检查不存在");
        }
        return order;
    }

    static JSONObject office(Routes routes, String id) {
        JSONObject office = routes.store.get("qualityOffice", id);
        JSONObject out = new JSONObject(true);
        out.put("id", id);
        out.put("name", office == null ? null : office.getString("name"));
        return out;
    }

    /** the order as the user sees it: may he audit it */
    static JSONObject view(Routes routes, Request req, JSONObject order) throws Routes.Fail {
        JSONObject out = new JSONObject(true);
        out.putAll(order);
        out.put("showAuditButton", order.getIntValue("status") == 5
                && me(routes, req).getString("userId").equals(order.getString("initiateId")) ? "1" : "0");
        return out;
    }

    static JSONObject list(Routes routes, Request req) throws Routes.Fail {
        String flag = req.get("temporaryFlag", "");
        String words = req.get("contents", "");
        List<JSONObject> all = routes.store.find("quality", q -> (flag.isEmpty() || flag.equals(q.getString("temporaryFlag")))
                && (req.get("projectCode", "").isEmpty() || req.get("projectCode").equals(q.getString("officeId")))
                && String.valueOf(q.getString("content")).contains(words));
        String tab = req.get("status", "");
        String over = req.get("overdueFlag", "");
        JSONArray rows = new JSONArray();
        for (JSONObject order : all) {
            if ((tab.isEmpty() || TABS.get(tab).contains(order.getIntValue("status"))) && (over.isEmpty() || over.equals(order.getString("overType")))) {
                rows.add(view(routes, req, order));
            }
        }
        JSONObject counts = new JSONObject(true);
        String[] names = {"signCount", "rectificationCount", "approveCount", "rectifyCount"};
        String[] tabs = {"0", "1", "5", "99"};
        for (int i = 0; i < names.length; i++) {
            Set<Integer> states = TABS.get(tabs[i]);
            counts.put(names[i], all.stream().filter(q -> states.contains(q.getIntValue("status"))).count());
        }
        counts.put("overdueCount", all.stream().filter(q -> "1".equals(q.getString("overType"))).count());
        counts.put("normalCount", all.stream().filter(q -> !"1".equals(q.getString("overType"))).count());
        JSONObject page = new JSONObject(true);
        page.put("pageNo", req.getInt("pageNo", 1));
        page.put("count", rows.size());
        page.put("list", Routes.page(rows, req));
        JSONObject answer = new JSONObject(true);
        answer.put("object", counts);
        answer.put("page", page);
        return answer;
    }

    /** the user's company and project with the project's manager */
    static JSONObject info(Routes routes, JSONObject user) {
        JSONObject answer = new JSONObject(true);
        answer.put("companyId", user.getString("companyId"));
        answer.put("companyName", user.getString("companyName"));
        answer.put("projectId", user.getString("projectId"));
        answer.put("projectName", user.getString("projectName"));
        answer.putAll(manager(routes, user.getString("projectId")));
        return answer;
    }

    static JSONObject manager(Routes routes, String officeId) {
        JSONObject office = routes.store.get("qualityOffice", officeId);
        JSONObject manager = new JSONObject(true);
        manager.put("receptionUserId", office == null ? "" : office.getString("managerId"));
        manager.put("receptionUser", office == null ? "" : office.getString("managerName"));
        return manager;
    }

    static JSONArray staff(Routes routes, String deptId) {
        JSONArray out = new JSONArray();
        for (JSONObject person : routes.store.find("user", u -> deptId.equals(u.getString("departmentId")))) {
            JSONObject row = new JSONObject(true);
            row.put("id", person.getString("userId"));
            row.put("name", person.getString("name"));
            out.add(row);
        }
        return out;
    }

    /** every type (for offline use), or the sub-classes of the class whose title the department's name holds */
    static List<JSONObject> types(Routes routes, String deptId) {
        if (deptId.isEmpty()) {
            return routes.store.all("qualityType");
        }
        String dept = String.valueOf(office(routes, deptId).getString("name"));
        return routes.store.find("qualityType", t -> t.getIntValue("type") == 2 && routes.store.find("qualityType",
                c -> c.getString("id").equals(t.getString("parentId")) && dept.contains(c.getString("title"))).size() > 0);
    }

    static JSONObject save(Routes routes, Request req) throws Routes.Fail {
        JSONObject user = me(routes, req);
        boolean engineering = !req.get("receptionId", "").isEmpty() && "2".equals(req.get("temporaryFlag"));
        for (String k : new String[]{"officeId", "receptionOfficeId", "content", "rectifyDate", engineering ? "receptionId" : "typeIds"}) {
            if (req.get(k, "").trim().isEmpty()) {
                throw new Routes.Fail("2", "信息不全,请检查是否有未填项");
            }
        }
        JSONObject order = Routes.record(req);
        order.remove("username");
        JSONObject type = routes.store.get("qualityType", req.get("typeIds"));
        order.put("inspectionQualityType", type == null ? null : type.getString("contents"));
        order.put("officeName", office(routes, req.get("officeId")).getString("name"));
        order.put("receptionOffice", office(routes, req.get("receptionOfficeId")));
        order.put("receptionUserId", manager(routes, req.get("officeId")).getString("receptionUserId"));
        order.put("initiateId", user.getString("userId"));
        order.put("initiateName", user.getString("name"));
        order.putIfAbsent("initiateDate", ComplaintRoutes.now("yyyy-MM-dd HH:mm:ss"));
        order.put("temporaryFlag", req.get("temporaryFlag", "0"));
        order.put("status", 0);
        order.put("reviewState", 0);
        order.put("overType", "0");
        order.put("inspectionQualityFlows", new JSONArray());
        routes.store.insert("quality", order);
        flow(order, user, "提报");
        return order;
    }

    /** moves the order from one of the given states to the next and adds the user's step */
    static JSONObject step(Routes routes, Request req, String id, Set<Integer> from, int to, String node) throws Routes.Fail {
        JSONObject order = order(routes, id);
        if (!from.contains(order.getIntValue("status"))) {
            throw new Routes.Fail("2", "该检查当前不能" + node);
        }
        order.put("status", to);
        order.put("updateDate", ComplaintRoutes.now("yyyy-MM-dd HH:mm:ss"));
        flow(order, me(routes, req), node);
        return order;
    }

    static void flow(JSONObject order, JSONObject user, String node) {
        JSONObject step = new JSONObject(true);
        step.put("nodeName", node);
        step.put("nodeType", "0");
        step.put("isGrey", 0);
        step.put("operationName", user.getString("name"));
        step.put("operatingDate", ComplaintRoutes.now("yyyy-MM-dd HH:mm:ss"));
        order.getJSONArray("inspectionQualityFlows").add(step);
    }

    static JSONObject keep(JSONObject order, Request req, String... fields) {
        for (String k : fields) {
            if (req.get(k) != null) {
                order.put(k, req.get(k));
            }
        }
        return order;
    }
}
