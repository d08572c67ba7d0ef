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

    public static void register(Routes r, ErpServer s) {
        for (String p : new String[]{"/inspectionQuality/", "/inspectionQuality/engineering/"}) {
            r.add(p + "getAllList", req -> list(r, req));
            r.add(p + "getDetail", req -> view(r, req, order(r, req.get("qualityId"))));
            r.add(p + "info", req -> info(r, me(r, req)));
            r.add(p + "receptionuser", req -> manager(r, req.get("receptionOfficeId")));
            r.add(p + "save", req -> save(r, req));
            r.add(p + "sign", req -> step(r, req, req.get("qualityId"), Set.of(0), 1, "签收"));
            r.add(p + "complete", req -> {
                if (req.get("successImages", "").isEmpty()) {
                    throw new Routes.Fail("2", "至少上传一张图片");
                }
                JSONObject q = step(r, req, req.get("id"), Set.of(1), 5, "整改提交");
                q.put("processingDate", ComplaintRoutes.now("yyyy-MM-dd HH:mm:ss"));
                return keep(q, req, "successImages", "processResult");
            });
            r.add(p + "audit", req -> keep(step(r, req, req.get("qualityId"), Set.of(5),
                    "0".equals(req.get("type")) ? 99 : 1, "0".equals(req.get("type")) ? "审核通过" : "审核驳回"), req, "rejectResult"));
            r.add(p + "appeal", req -> keep(step(r, req, req.get("id"), Set.of(1), 2, "申诉"), req, "appealResult"));
            r.add(p + "auditAppeal", req -> keep(step(r, req, req.get("qualityId"), Set.of(2),
                    "0".equals(req.get("type")) ? 99 : 1, "0".equals(req.get("type")) ? "同意申诉" : "驳回申诉"), req, "appealRejectResult"));
            r.add(p + "overtime", req -> {
                if (req.get("overDate", "").isEmpty() || req.get("overResult", "").isEmpty()) {
                    throw new Routes.Fail("2", "请填写延时截止日期和理由");
                }
                return keep(step(r, req, req.get("id"), Set.of(0, 1), 7, "申请延时"), req, "overDate", "overResult");
            });
            r.add(p + "auditOverTime", req -> {
                JSONObject q = step(r, req, req.get("id"), Set.of(4, 7), 1, "0".equals(req.get("type")) ? "同意延时" : "驳回延时");
                if (!"0".equals(req.get("type"))) {
                    q.put("overDate", "");
                }
                return keep(q, req, "overAuditResult");
            });
            r.add(p + "revoke", req -> {
                JSONObject q = order(r, req.get("qualityId"));
                if (!me(r, req).getString("userId").equals(q.getString("initiateId")) || q.getIntValue("status") != 0) {
                    throw new Routes.Fail("2", "只能撤销自己提报且未签收的检查");
                }
                r.store.delete("quality", q.getString("id"));
                return null;
            });
        }
        r.add("/inspectionQuality/company", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject o : r.store.find("qualityOffice", o -> "1".equals(o.getString("type")))) {
                JSONObject c = new JSONObject(true);
                c.put("cId", o.getString("id"));
                c.put("cName", o.getString("name"));
                out.add(c);
            }
            return out;
        });
        r.add("/inspectionQuality/officeTree", req -> r.store.find("qualityOffice",
                o -> req.get("officeTreeId", "").equals(o.getString("parentId"))));
        for (JSONObject dept : r.store.find("qualityOffice", o -> "0".equals(o.getString("type")))) {
            r.add("/inspectionQuality/engineering/getOfficeUser/" + dept.getString("id"), req -> staff(r, dept.getString("id")));
        }
        r.add("/inspectionQualityType/getList", req -> types(r, req.get("officeId", "")));
        r.add("/inspectionQualityType/getByParentId", req -> r.store.find("qualityType", t -> req.get("parentId", "").equals(t.getString("parentId"))));
        r.add("/inspectionQualityType/engineering/getByParentId", req -> r.store.find("qualityType", t -> req.get("parentId", "").equals(t.getString("parentId"))));

        // second checks of the done orders
        r.add("/qualityReviewList", req -> {
            JSONArray rows = new JSONArray();
            for (JSONObject q : r.store.find("quality", q -> q.getIntValue("status") == 99
                    && req.get("reviewState", "0").equals(String.valueOf(q.getIntValue("reviewState"))))) {
                JSONObject row = new JSONObject(true);
                row.put("id", q.getString("id"));
                row.put("content", q.getString("content"));
                row.put("statusName", q.getIntValue("reviewState") == 0 ? "待复查" : "已复查");
                rows.add(row);
            }
            JSONObject o = new JSONObject(true);
            o.put("list", rows);
            return o;
        });
        r.add("/qualityReview", req -> {
            JSONObject q = order(r, req.get("id"));
            if (req.get("reviewDescription", "").isEmpty()) {
                throw new Routes.Fail("2", "请填写复查说明");
            }
            q.put("reviewState", 1);
            flow(q, me(r, req), "复查");
            return keep(q, req, "reviewDescription", "reviewImg");
        });

        // the user's daily quality tasks, their start and track
        r.add("/getQualityTask", req -> {
            String me = me(r, req).getString("userId");
            return r.store.find("qualityTask", t -> me.equals(t.getString("userId")));
        });
        r.add("/getQualityTaskUpdate", req -> {
            JSONObject body = Routes.record(req);
            JSONObject t = r.store.get("qualityTask", body.getString("id"));
            if (t == null) {
                throw new Routes.Fail("2", "任务不存在");
            }
            for (String k : new String[]{"state", "startTime", "stepCount", "latLon"}) {
                if (body.get(k) != null) {
                    t.put(k, body.get(k));
                }
            }
            return t;
        });
        r.add("/getQualityTaskLatLonAndStep", req -> r.store.get("qualityTask", Routes.record(req).getString("id")));

        // the index screens of quality management and temporary checks
        for (String page : new String[]{"qualeader/index", "temqualeader/index"}) {
            r.add("/" + page, req -> r.store.find("workIndex", g -> page.equals(g.getString("page"))));
        }
    }

    /** the user the request names, from its params or its JSON body */
    static JSONObject me(Routes r, Request req) throws Routes.Fail {
        String name = req.get("username", Routes.record(req).getString("username"));
        List<JSONObject> users = r.store.find("user", u -> name != null && (name.equals(u.getString("no")) || name.equals(u.getString("userId"))));
        if (users.isEmpty()) {
            throw new Routes.Fail("1", "登录失效，请重新登录");
        }
        return users.get(0);
    }

    static JSONObject order(Routes r, String id) throws Routes.Fail {
        JSONObject q = r.store.get("quality", id);
        if (q == null) {
            throw new Routes.Fail("2", "检查不存在");
        }
        return q;
    }

    static JSONObject office(Routes r, String id) {
        JSONObject o = r.store.get("qualityOffice", id);
        JSONObject out = new JSONObject(true);
        out.put("id", id);
        out.put("name", o == null ? null : o.getString("name"));
        return out;
    }

    /** the order as the user sees it: may he audit it */
    static JSONObject view(Routes r, Request req, JSONObject q) throws Routes.Fail {
        JSONObject out = new JSONObject(true);
        out.putAll(q);
        out.put("showAuditButton", q.getIntValue("status") == 5
                && me(r, req).getString("userId").equals(q.getString("initiateId")) ? "1" : "0");
        return out;
    }

    static JSONObject list(Routes r, Request req) throws Routes.Fail {
        String flag = req.get("temporaryFlag", "");
        String words = req.get("contents", "");
        List<JSONObject> all = r.store.find("quality", q -> (flag.isEmpty() || flag.equals(q.getString("temporaryFlag")))
                && (req.get("projectCode", "").isEmpty() || req.get("projectCode").equals(q.getString("officeId")))
                && String.valueOf(q.getString("content")).contains(words));
        String tab = req.get("status", "");
        String over = req.get("overdueFlag", "");
        JSONArray rows = new JSONArray();
        for (JSONObject q : all) {
            if ((tab.isEmpty() || TABS.get(tab).contains(q.getIntValue("status"))) && (over.isEmpty() || over.equals(q.getString("overType")))) {
                rows.add(view(r, req, q));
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
        JSONObject o = new JSONObject(true);
        o.put("object", counts);
        o.put("page", page);
        return o;
    }

    /** the user's company and project with the project's manager */
    static JSONObject info(Routes r, JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("companyId", u.getString("companyId"));
        o.put("companyName", u.getString("companyName"));
        o.put("projectId", u.getString("projectId"));
        o.put("projectName", u.getString("projectName"));
        o.putAll(manager(r, u.getString("projectId")));
        return o;
    }

    static JSONObject manager(Routes r, String officeId) {
        JSONObject o = r.store.get("qualityOffice", officeId);
        JSONObject m = new JSONObject(true);
        m.put("receptionUserId", o == null ? "" : o.getString("managerId"));
        m.put("receptionUser", o == null ? "" : o.getString("managerName"));
        return m;
    }

    static JSONArray staff(Routes r, String deptId) {
        JSONArray out = new JSONArray();
        for (JSONObject u : r.store.find("user", u -> deptId.equals(u.getString("departmentId")))) {
            JSONObject e = new JSONObject(true);
            e.put("id", u.getString("userId"));
            e.put("name", u.getString("name"));
            out.add(e);
        }
        return out;
    }

    /** every type (for offline use), or the sub-classes of the class whose title the department's name holds */
    static List<JSONObject> types(Routes r, String deptId) {
        if (deptId.isEmpty()) {
            return r.store.all("qualityType");
        }
        String dept = String.valueOf(office(r, deptId).getString("name"));
        return r.store.find("qualityType", t -> t.getIntValue("type") == 2 && r.store.find("qualityType",
                c -> c.getString("id").equals(t.getString("parentId")) && dept.contains(c.getString("title"))).size() > 0);
    }

    static JSONObject save(Routes r, Request req) throws Routes.Fail {
        JSONObject u = me(r, req);
        boolean engineering = !req.get("receptionId", "").isEmpty() && "2".equals(req.get("temporaryFlag"));
        for (String k : new String[]{"officeId", "receptionOfficeId", "content", "rectifyDate", engineering ? "receptionId" : "typeIds"}) {
            if (req.get(k, "").trim().isEmpty()) {
                throw new Routes.Fail("2", "信息不全,请检查是否有未填项");
            }
        }
        JSONObject q = Routes.record(req);
        q.remove("username");
        JSONObject type = r.store.get("qualityType", req.get("typeIds"));
        q.put("inspectionQualityType", type == null ? null : type.getString("contents"));
        q.put("officeName", office(r, req.get("officeId")).getString("name"));
        q.put("receptionOffice", office(r, req.get("receptionOfficeId")));
        q.put("receptionUserId", manager(r, req.get("officeId")).getString("receptionUserId"));
        q.put("initiateId", u.getString("userId"));
        q.put("initiateName", u.getString("name"));
        q.putIfAbsent("initiateDate", ComplaintRoutes.now("yyyy-MM-dd HH:mm:ss"));
        q.put("temporaryFlag", req.get("temporaryFlag", "0"));
        q.put("status", 0);
        q.put("reviewState", 0);
        q.put("overType", "0");
        q.put("inspectionQualityFlows", new JSONArray());
        r.store.insert("quality", q);
        flow(q, u, "提报");
        return q;
    }

    /** moves the order from one of the given states to the next and adds the user's step */
    static JSONObject step(Routes r, Request req, String id, Set<Integer> from, int to, String node) throws Routes.Fail {
        JSONObject q = order(r, id);
        if (!from.contains(q.getIntValue("status"))) {
            throw new Routes.Fail("2", "该检查当前不能" + node);
        }
        q.put("status", to);
        q.put("updateDate", ComplaintRoutes.now("yyyy-MM-dd HH:mm:ss"));
        flow(q, me(r, req), node);
        return q;
    }

    static void flow(JSONObject q, JSONObject u, String node) {
        JSONObject f = new JSONObject(true);
        f.put("nodeName", node);
        f.put("nodeType", "0");
        f.put("isGrey", 0);
        f.put("operationName", u.getString("name"));
        f.put("operatingDate", ComplaintRoutes.now("yyyy-MM-dd HH:mm:ss"));
        q.getJSONArray("inspectionQualityFlows").add(f);
    }

    static JSONObject keep(JSONObject q, Request req, String... fields) {
        for (String k : fields) {
            if (req.get(k) != null) {
                q.put(k, req.get(k));
            }
        }
        return q;
    }
}
