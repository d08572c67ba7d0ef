/*
 * Stand-in for the company's ERP server: routes of repair orders, to-dos, distribution and the maintenance index screens.
 * "repairOrder": one repair order {status, statusName, repairType 0 public / 1 private, contents, attachFile, room,
 * office, company, repairClass..., receptionUser (who took it), operateUser (the worker), billList [the
 * worker's bill: operateRes, operateBeforeImg, operateAfterImg, dates], flow [steps], createBy}. Its states: 0 new,
 * 1010 classified by the desk, waiting for a worker, 1030 given to a worker, 1060 repairing (before photos), 1075
 * repaired (after photos), to revisit, 1080 revisited, to appraise, -1 closed. The worker's bill (RepairTodoEntity)
 * is the order seen from the worker: {id, status, btnName, repair}.
 * "inspectionStop": an inspection stop task to distribute {name, content, status 0 / 1, list of handlers};
 * "workIndex": the function groups of the index screens {page, fnCode, fnName, memo, fnList}; "repairArea" {companyId,
 * id, name}: the area a company belongs to; "repairWorker", "repairClass", "repairPart", "dict", "inspectionExce": seed
 * lists that the forms pick from. Projects and rooms are ChargeRoutes' ("chargeProject", "chargeFloor", "chargeRoom",
 * served by its /get/project/charge and /get/floor/charge).
 */
package erpserver.routes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import erpserver.ErpServer;
import erpserver.Request;
import erpserver.Routes;

public class RepairRoutes {

    static final Map<Integer, String> STATUS = new LinkedHashMap<>();

    static {
        STATUS.put(0, "待处理");
        STATUS.put(1010, "待派单");
        STATUS.put(1030, "待维修");
        STATUS.put(1060, "维修中");
        STATUS.put(1075, "待回访");
        STATUS.put(1080, "待评价");
        STATUS.put(-1, "已关闭");
    }

    public static void register(Routes routes, ErpServer server) {
        // reporting a repair and my records
        routes.add("/service/app/repair/getRepairPart", req -> {
            // this list answers {code, msg, object}; resCode only lets the server pass the answer on as it is
            JSONObject answer = Routes.answer("0", "", null);
            answer.put("code", "0");
            answer.put("msg", "");
            answer.put("object", routes.store.all("repairPart"));
            return answer;
        });
        routes.add("/repair/from", req -> {
            JSONObject answer = new JSONObject(true);
            answer.put("userShow", true);
            answer.put("type", req.get("type", "1"));
            answer.put("operateUsers", workers(routes, req));
            answer.put("partList", routes.store.all("repairPart"));
            return answer;
        });
        routes.add("/onLineRepair", req -> report(routes, req));
        routes.add("/repair/onLineSave", req -> report(routes, req));
        routes.add("/reparirCclassifyype/0", req -> routes.store.all("repairClass"));
        routes.add("/repair/getOperateUsers", req -> workers(routes, req));
        routes.add("/repair/getLists", req -> {
            String me = me(routes, req).getString("userId");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject rep : repairs(routes, x -> me.equals(x.getString("createBy")))) {
                JSONObject row = bill(rep);
                row.put("repairDate", millis(rep.getString("createDate")));
                row.put("receptionPerson", objectField(rep, "receptionUser").getString("name"));
                row.put("contents", rep.getString("contents"));
                out.add(row);
            }
            return out;
        });
        // to-dos: the customer desk's list, the engineers' list, all to-dos and the online orders
        routes.add("/repair/getTodoList", req -> repairs(routes, RepairRoutes::forDesk));
        routes.add("/repair/getCompleteList", req -> repairs(routes, x -> !forDesk(x)));
        routes.add("/repair/todoTask", req -> mine(routes, req, 1030, 1060));
        routes.add("/repair/allComplete", req -> mine(routes, req, 1075, 1080, -1));
        routes.add("/repair/getAllOnlineOrder", req -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject rep : repairs(routes, x -> x.getIntValue("status") == 0)) {
                out.add(todo("【在线报修】" + rep.getString("contents"), "TE004", rep));
            }
            return out;
        });
        routes.add("/all/todoTask", req -> todos(routes, me(routes, req)));
        // one order: for the desk (with the workers to give it to), as a record, as the worker's bill
        routes.add("/customer/repair/getdetails", req -> details(routes, req));
        routes.add("/repair/leaderGetDetails", req -> details(routes, req));
        routes.add("/customer/repair/getOrderDetails", req -> repair(routes, req.get("repairId")));
        routes.add("/repair/getRepairBillById", req -> bill(repair(routes, req.get("bussinessId", req.get("id")))));
        // handling: give to a worker or close, take it myself, start and finish, overtime, revisit
        routes.add("/customer/repair/complete", req -> dispatch(routes, req));
        routes.add("/customer/repair/leaderComplete", req -> dispatch(routes, req));
        routes.add("/customer/repair/getOrderToMe", req -> {
            JSONObject rep = repair(routes, req.get("repairId"));
            classify(routes, rep, req);
            JSONObject user = me(routes, req);
            rep.put("receptionUser", person(user));
            give(rep, person(user));
            step(rep, "接单派工", user);
            return rep;
        });
        routes.add("/repair/btnExecuteTask", req -> execute(routes, req));
        routes.add("/repair/overtime", req -> {
            JSONObject rep = repair(routes, req.get("repairId"));
            rep.put("overNum", 1);
            step(rep, "申请超时", me(routes, req));
            return Routes.answer("0", "已申请超时", rep);
        });
        routes.add("/repair/audit", req -> {
            JSONObject rep = repair(routes, req.get("repairId"));
            rep.put("overNum", "0".equals(req.get("type")) ? 2 : 0);
            step(rep, "0".equals(req.get("type")) ? "同意超时" : "驳回超时", me(routes, req));
            return Routes.answer("0", "审核完成", rep);
        });
        routes.add("/repair/revisit", req -> {
            JSONObject rep = repair(routes, req.get("id"));
            if (rep.getIntValue("status") != 1075) {
                throw new Routes.Fail("2", "该工单不在待回访状态");
            }
            setStatus(rep, 1080);
            step(rep, "完成回访", me(routes, req));
            return Routes.answer("0", "回访完成", rep);
        });
        routes.add("/repair/notifyDoRepair", req -> {
            JSONObject rep = repair(routes, req.get("repairId"));
            step(rep, "催单", me(routes, req));
            return Routes.answer("0", "已通知维修人员尽快处理", rep.getString("id"));
        });
        routes.add("/repair/getFlowItems", req -> arrayField(repair(routes, req.get("repairId")), "flow"));
        // all repairs, analysis and rank
        routes.add("/repair/getAllList", req -> allList(routes, req));
        routes.add("/repair/getToDoRepairNum", req -> String.valueOf(repairs(routes, rep -> {
            int status = rep.getIntValue("status");
            return status >= 0 && status < 1075;
        }).size()));
        routes.add("/repair/complaintCount", req -> perMonth(routes));
        routes.add("/repair/statisticsList", req -> perClass(routes, req.getInt("type", 3)));
        routes.add("/repair/getComplaintCollect", req -> rank(routes, req));
        routes.add("/repair/getComplaintCollectById", req -> rank(routes, req));
        // inspection stop tasks to distribute, inspection exceptions
        routes.add("/inspection/process/getStopList", req -> routes.store.find("inspectionStop", x -> "0".equals(x.getString("status"))));
        routes.add("/inspection/process/getStopCompleteList", req -> routes.store.find("inspectionStop", x -> !"0".equals(x.getString("status"))));
        routes.add("/inspection/process/getStopDetails", req -> stopDetails(routes, req));
        routes.add("/inspection/process/stopComplete", req -> stopComplete(routes, req));
        routes.add("/customerService/inspection/process/getExceList", req -> routes.store.find("inspectionExce", x -> "0".equals(x.getString("status"))));
        routes.add("/customerService/inspection/process/getExceCompleteList", req -> routes.store.find("inspectionExce", x -> !"0".equals(x.getString("status"))));
        routes.add("/customerService/inspection/process/getDicList", req -> routes.filtered("dict", req, "dictType"));
        // the function groups of the index screens
        for (String page : new String[]{"engineproject/index", "ordermainten/index", "environmentmainten/index",
                "greenMainFunc", "maintenance/index", "proleader/index"}) {
            routes.add("/" + page, req -> routes.store.find("workIndex", g -> page.equals(g.getString("page"))));
        }
    }

    static JSONObject me(Routes routes, Request req) throws Routes.Fail {
        JSONObject user = routes.user(req);
        if (user == null) {
            throw new Routes.Fail("1", "登录已失效，请重新登录");
        }
        return user;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static JSONObject person(JSONObject user) {
        JSONObject person = new JSONObject(true);
        person.put("id", user.getString(user.containsKey("userId") ? "userId" : "id"));
        person.put("name", user.getString("name"));
        person.put("roleNames", user.getString("roleNames") != null ? user.getString("roleNames")
                : user.getString("positionName") != null ? user.getString("positionName") : "");
        return person;
    }

    /** the workers an order can be given to: the user himself, then the seeded repair workers */
    static List<JSONObject> workers(Routes routes, Request req) throws Routes.Fail {
        List<JSONObject> out = new ArrayList<>();
        out.add(person(me(routes, req)));
        out.addAll(routes.store.all("repairWorker"));
        return out;
    }

    static List<JSONObject> repairs(Routes routes, Predicate<JSONObject> filter) {
        List<JSONObject> out = routes.store.find("repairOrder", filter);
        out.forEach(RepairRoutes::complete);
        out.sort(RepairRoutes::newestFirst);
        return out;
    }

    static int newestFirst(JSONObject a, JSONObject b) {
        int byDate = b.getString("createDate").compareTo(a.getString("createDate"));
        if (byDate != 0) {
            return byDate;
        }
        String x = a.getString("id");
        String y = b.getString("id");
        // the ids that the store gives grow, so within one second the longer or greater id is the newer
        return x.length() != y.length() ? y.length() - x.length() : y.compareTo(x);
    }

    static JSONObject repair(Routes routes, String id) throws Routes.Fail {
        JSONObject rep = routes.store.get("repairOrder", id);
        if (rep == null) {
            throw new Routes.Fail("2", "工单不存在");
        }
        complete(rep);
        return rep;
    }

    /** the engineer's own orders in the given states */
    static List<JSONObject> mine(Routes routes, Request req, int... states) throws Routes.Fail {
        String me = me(routes, req).getString("userId");
        return repairs(routes, rep -> {
            for (int state : states) {
                if (rep.getIntValue("status") == state && me.equals(objectField(rep, "operateUser").getString("id"))) {
                    return true;
                }
            }
            return false;
        });
    }

    /** the orders that wait for the customer desk: new ones, and classified ones not yet given to a worker */
    static boolean forDesk(JSONObject rep) {
        return rep.getIntValue("status") == 0 || rep.getIntValue("status") == 1010;
    }

    /** the user's to-dos: repair orders, the complaints he handles and the quality checks he rectifies, still open */
    static List<JSONObject> todos(Routes routes, JSONObject user) {
        String me = user.getString("userId");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rep : routes.store.all("repairOrder")) {
            int status = rep.getIntValue("status");
            if (forDesk(rep)) {
                out.add(todo("【报修待处理】" + rep.getString("contents"), "TK001", rep));
            } else if ((status == 1030 || status == 1060) && me.equals(objectField(rep, "operateUser").getString("id"))) {
                out.add(todo("【维修工单】" + rep.getString("contents"), "TE002", rep));
            } else if (status == 1075) {
                out.add(todo("【维修回访】" + rep.getString("contents"), "TK003", rep));
            }
        }
        for (JSONObject complaint : routes.store.find("complaint", c -> !ComplaintRoutes.HANDLED.contains(c.getIntValue("status"))
                && c.getJSONObject("receptionUser") != null && me.equals(c.getJSONObject("receptionUser").getString("id")))) {
            out.add(todo("【投诉处理】" + complaint.getString("contents"), "TK002", complaint));
        }
        for (JSONObject order : routes.store.find("quality", q -> (q.getIntValue("status") == 0 || q.getIntValue("status") == 1)
                && !"2".equals(q.getString("temporaryFlag")) && me.equals(q.getString("receptionUserId")))) {
            out.add(todo("【品质整改】" + order.getString("content"), "TK004", order));
        }
        return out;
    }

    static JSONObject todo(String name, String taskType, JSONObject rep) {
        JSONObject todo = new JSONObject(true);
        todo.put("name", name);
        todo.put("taskType", taskType);
        todo.put("bussinessId", rep.getString("id"));
        todo.put("createDate", rep.getString("createDate"));
        return todo;
    }

    static void setStatus(JSONObject rep, int status) {
        rep.put("status", status);
        rep.put("statusName", STATUS.get(status));
        rep.put("updateDate", now("yyyy-MM-dd HH:mm:ss"));
    }

    static void step(JSONObject rep, String node, JSONObject user) {
        JSONObject person = person(user);
        JSONArray flow = arrayField(rep, "flow");
        JSONObject step = new JSONObject(true);
        step.put("id", rep.getString("id") + "-" + flow.size());
        step.put("nodeName", node);
        step.put("nodeSort", flow.size() + 1);
        step.put("operatingDate", now("yyyy-MM-dd HH:mm:ss"));
        step.put("operationId", person.getString("id"));
        step.put("operationName", person.getString("name"));
        step.put("positionName", person.getString("roleNames"));
        step.put("isGrey", 0);
        flow.add(step);
    }

    /** a new order from the public or private form (JSON body) or from the desk's form (form params) */
    static JSONObject report(Routes routes, Request req) throws Routes.Fail {
        JSONObject user = me(routes, req);
        JSONObject form = Routes.record(req);
        if (form.getString("contents") == null || form.getString("contents").trim().isEmpty()) {
            throw new Routes.Fail("2", "报修内容不能为空");
        }
        JSONObject rep = new JSONObject(true);
        String type = "0".equals(form.getString("repairType")) ? "0" : "1";
        rep.put("repairType", type);
        rep.put("repairTypeName", "0".equals(type) ? "公共报修" : "室内报修");
        rep.put("contents", form.getString("contents"));
        rep.put("repairUserName", form.getString("repairUserName"));
        rep.put("telphone", form.getString("telphone"));
        rep.put("bespeakDate", form.getString("bespeakDate"));
        rep.put("money", form.getString("money"));
        rep.put("feeType", form.getString("feeType"));
        rep.put("payType", form.getString("payType"));
        rep.put("attachFile", form.getString("attachFile"));
        rep.put("voiceFile", "");
        rep.put("remarks", form.getString("remarks"));
        rep.put("repairWay", "APP");
        rep.put("repairDate", now("yyyy-MM-dd HH:mm"));
        rep.put("createBy", user.getString("userId"));
        JSONObject part = find(routes, "repairPart", "value", form.getString("repairPart"));
        rep.put("repairPart", form.getString("repairPart"));
        rep.put("repairPartName", part == null ? null : part.getString("label"));
        JSONObject project = find(routes, "chargeProject", "orgId", form.getJSONObject("office") == null ? null
                : form.getJSONObject("office").getString("id"));
        JSONObject office = new JSONObject(true);
        office.put("id", project == null ? user.getString("projectId") : project.getString("id"));
        office.put("name", project == null ? user.getString("projectName") : project.getString("name"));
        rep.put("office", office);
        JSONObject company = new JSONObject(true);
        company.put("id", user.getString("companyId"));
        company.put("name", user.getString("companyName"));
        rep.put("company", company);
        JSONObject room = new JSONObject(true);
        String roomId = form.getJSONObject("room") == null ? null : form.getJSONObject("room").getString("id");
        room.put("id", roomId);
        room.put("roomName", roomName(routes, roomId));
        rep.put("room", room);
        rep.put("roomName", room.getString("roomName"));
        complete(rep);
        setStatus(rep, 0);
        routes.store.insert("repairOrder", rep);
        step(rep, "报修登记", user);
        String worker = form.getString("operateUserId");
        if (worker != null && !worker.isEmpty()) {
            give(rep, workerById(routes, req, worker));
        }
        return rep;
    }

    /** gives an order (also one seeded for another field of work) the fields that every screen reads */
    static void complete(JSONObject rep) {
        objectField(rep, "receptionUser").putIfAbsent("roleNames", "");
        objectField(rep, "operateUser");
        objectField(rep, "room");
        arrayField(rep, "billList");
        arrayField(rep, "flow");
    }

    /** the record's object field, made empty when missing (other seeds may leave some out) */
    static JSONObject objectField(JSONObject rep, String key) {
        if (rep.getJSONObject(key) == null) {
            rep.put(key, new JSONObject());
        }
        return rep.getJSONObject(key);
    }

    static JSONArray arrayField(JSONObject rep, String key) {
        if (rep.getJSONArray(key) == null) {
            rep.put(key, new JSONArray());
        }
        return rep.getJSONArray(key);
    }

    static long millis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    static JSONObject find(Routes routes, String coll, String field, String value) {
        List<JSONObject> rows = routes.store.find(coll, x -> value != null && value.equals(x.getString(field)));
        return rows.isEmpty() ? null : rows.get(0);
    }

    static String roomName(Routes routes, String roomId) {
        JSONObject room = routes.store.get("chargeRoom", roomId);
        if (room == null) {
            return null;
        }
        JSONObject floor = routes.store.get("chargeFloor", room.getString("floorId"));
        return (floor == null ? "" : floor.getString("floorName")) + room.getString("roomName");
    }

    static JSONObject workerById(Routes routes, Request req, String id) throws Routes.Fail {
        for (JSONObject worker : workers(routes, req)) {
            if (id.equals(worker.getString("id"))) {
                return worker;
            }
        }
        throw new Routes.Fail("2", "维修人员不存在");
    }

    /** the order seen as the worker's bill */
    static JSONObject bill(JSONObject rep) {
        JSONObject bill = new JSONObject(true);
        int status = rep.getIntValue("status");
        bill.put("id", rep.getString("id"));
        bill.put("status", status);
        bill.put("statusName", rep.getString("statusName"));
        bill.put("btnName", status == 1030 ? "开始维修" : status == 1060 ? "维修完成" : null);
        JSONArray bills = arrayField(rep, "billList");
        if (!bills.isEmpty()) {
            JSONObject last = bills.getJSONObject(bills.size() - 1);
            for (String k : new String[]{"operateRes", "operateBeforeImg", "operateAfterImg", "appraise", "appraiseImg", "appraiseScore"}) {
                bill.put(k, last.get(k));
            }
        }
        bill.put("repair", rep);
        return bill;
    }

    /** the order for the desk's handling screen, with the workers it can be given to */
    static JSONObject details(Routes routes, Request req) throws Routes.Fail {
        JSONObject answer = new JSONObject(true);
        answer.put("repair", repair(routes, req.get("repairId")));
        answer.put("operateUsers", workers(routes, req));
        answer.put("model", "0");
        return answer;
    }

    static void classify(Routes routes, JSONObject rep, Request req) {
        String cls = req.get("repairClass", "");
        String child = req.get("repairClassChild", "");
        for (JSONObject repairClass : routes.store.all("repairClass")) {
            if (cls.equals(repairClass.getString("id"))) {
                rep.put("repairClass", cls);
                rep.put("repairClassName", repairClass.getString("name"));
                for (Object item : repairClass.getJSONArray("children")) {
                    JSONObject childClass = (JSONObject) item;
                    if (child.equals(childClass.getString("id"))) {
                        rep.put("repairClassChild", child);
                        rep.put("repairClassChildName", childClass.getString("name"));
                    }
                }
            }
        }
    }

    /** gives the order to a worker: a new bill, state 1030 */
    static void give(JSONObject rep, JSONObject worker) {
        rep.put("operateUser", worker);
        JSONObject bill = new JSONObject(true);
        bill.put("id", rep.getString("id") + "-" + arrayField(rep, "billList").size());
        bill.put("operateUser", worker);
        arrayField(rep, "billList").add(bill);
        setStatus(rep, 1030);
    }

    /**
     * the desk's handling: pdFlag 1 classifies the order and gives it to operateUserId (without one it waits for a
     * worker, 1010), pdFlag 0 closes it with the remarks as the reason
     */
    static JSONObject dispatch(Routes routes, Request req) throws Routes.Fail {
        JSONObject user = me(routes, req);
        JSONObject rep = repair(routes, req.get("id"));
        boolean close = "0".equals(req.get("pdFlag"));
        if (close && req.get("remarks", "").trim().isEmpty()) {
            throw new Routes.Fail("2", "请填写关闭原因");
        }
        classify(routes, rep, req);
        rep.put("receptionUser", person(user));
        if (close) {
            rep.put("remarks", req.get("remarks"));
            setStatus(rep, -1);
            step(rep, "关闭工单", user);
            return rep;
        }
        rep.put("money", req.get("money", rep.getString("money")));
        rep.put("feeType", req.get("feeType", rep.getString("feeType")));
        rep.put("payType", req.get("payType", rep.getString("payType")));
        if (req.get("operateUserId", "").isEmpty()) {
            setStatus(rep, 1010);
            step(rep, "受理分类", user);
            return rep;
        }
        give(rep, workerById(routes, req, req.get("operateUserId")));
        step(rep, "派单给" + objectField(rep, "operateUser").getString("name"), user);
        return rep;
    }

    /**
     * the worker's button: with before photos the repair starts, with after photos it is done; without photos (the
     * records screen's button, which opens the work) nothing changes. The answer is the order's state.
     */
    static Object execute(Routes routes, Request req) throws Routes.Fail {
        JSONObject user = me(routes, req);
        JSONObject rep = repair(routes, req.get("repair.id", req.get("id")));
        JSONArray bills = arrayField(rep, "billList");
        if (bills.isEmpty() || !(rep.getIntValue("status") == 1030 || rep.getIntValue("status") == 1060)) {
            throw new Routes.Fail("2", "该工单当前不能执行此操作");
        }
        JSONObject bill = bills.getJSONObject(bills.size() - 1);
        String before = req.get("OperateBeforeImg", "");
        String after = req.get("OperateAfterImg", "");
        if (!after.isEmpty() && rep.getIntValue("status") == 1060) {
            bill.put("operateAfterImg", after);
            bill.put("operateAfterDate", System.currentTimeMillis());
            bill.put("operateRes", req.get("OperateRes", ""));
            setStatus(rep, 1075);
            step(rep, "维修完成", user);
        } else if (!before.isEmpty()) {
            bill.put("operateBeforeImg", before);
            bill.put("operateBeforeDate", System.currentTimeMillis());
            setStatus(rep, 1060);
            step(rep, "开始维修", user);
        }
        return String.valueOf(rep.getIntValue("status"));
    }

    /** repair/getAllList: one page of the orders that match the filters, and the count of orders in each state */
    static JSONObject allList(Routes routes, Request req) {
        String status = req.get("status", "");
        String contents = req.get("contents", "");
        List<JSONObject> rows = repairs(routes, x -> (status.isEmpty() || status.equals(x.getString("status")))
                && (contents.isEmpty() || x.getString("contents").contains(contents))
                && (req.get("companyCode", "").isEmpty() || req.get("companyCode").equals(objectField(x, "company").getString("id")))
                && (req.get("projectCode", "").isEmpty() || req.get("projectCode").equals(objectField(x, "office").getString("id")))
                && (req.get("repairClass", "").isEmpty() || req.get("repairClass").equals(x.getString("repairClass"))));
        JSONObject page = new JSONObject(true);
        page.put("pageNo", req.getInt("pageNo", 1));
        page.put("pageSize", req.getInt("pageSize", 10));
        page.put("count", rows.size());
        page.put("list", Routes.page(rows, req));
        JSONObject counts = new JSONObject(true);
        String[] names = {"pendingCount", "repairedCount", "revisitedCount", "confirmedCount", "commentCount"};
        int[] states = {0, 1030, 1075, 1085, 1080};
        for (int i = 0; i < names.length; i++) {
            int state = states[i];
            counts.put(names[i], routes.store.find("repairOrder", x -> x.getIntValue("status") == state).size());
        }
        JSONObject answer = new JSONObject(true);
        answer.put("page", page);
        answer.put("object", counts);
        return answer;
    }

    /** orders a month, for the line chart */
    static List<JSONObject> perMonth(Routes routes) {
        Map<String, JSONObject> months = new TreeMap<>();
        for (JSONObject rep : routes.store.all("repairOrder")) {
            String ym = rep.getString("createDate").substring(0, 7);
            JSONObject row = months.computeIfAbsent(ym, k -> {
                JSONObject newRow = new JSONObject(true);
                newRow.put("year", Integer.parseInt(k.substring(0, 4)));
                newRow.put("month", Integer.parseInt(k.substring(5, 7)));
                newRow.put("count", 0);
                return newRow;
            });
            row.put("count", row.getIntValue("count") + 1);
        }
        return new ArrayList<>(months.values());
    }

    /** orders by repair class within today (type 1), this week (2) or this month (3) */
    static List<JSONObject> perClass(Routes routes, int type) {
        Calendar calendar = Calendar.getInstance();
        if (type == 2) {
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        } else if (type == 3) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        String from = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        Map<String, JSONObject> classes = new LinkedHashMap<>();
        for (JSONObject rep : routes.store.all("repairOrder")) {
            if (rep.getString("createDate").compareTo(from) < 0) {
                continue;
            }
            String name = rep.getString("repairClassName") == null ? "未分类" : rep.getString("repairClassName");
            JSONObject row = classes.computeIfAbsent(name, k -> {
                JSONObject newRow = new JSONObject(true);
                newRow.put("complaintClass", classes.size() + 1);
                newRow.put("complaintClassName", k);
                newRow.put("sum", 0);
                return newRow;
            });
            row.put("sum", row.getIntValue("sum") + 1);
        }
        return new ArrayList<>(classes.values());
    }

    /**
     * handling rate (share of orders repaired or closed) by area (type 1, the "repairArea" of the order's company), by
     * company in an area (2), by project in a company (3), by worker in a project (4)
     */
    static List<JSONObject> rank(Routes routes, Request req) {
        int type = req.getInt("type", 1);
        Map<String, int[]> counts = new LinkedHashMap<>();
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject rep : routes.store.all("repairOrder")) {
            JSONObject company = objectField(rep, "company");
            JSONObject office = objectField(rep, "office");
            String key;
            JSONObject row = new JSONObject(true);
            JSONObject area = find(routes, "repairArea", "companyId", company.getString("id"));
            String areaId = area == null ? null : area.getString("id");
            if (type == 1) {
                key = areaId;
                row.put("aCode", key);
                row.put("aName", area == null ? null : area.getString("name"));
            } else if (type == 2) {
                if (!req.get("areaId", "").equals(areaId)) {
                    continue;
                }
                key = company.getString("id");
                row.put("oId", key);
                row.put("oName", company.getString("name"));
            } else if (type == 3) {
                if (!req.get("companyId", "").equals(company.getString("id"))) {
                    continue;
                }
                key = office.getString("id");
                row.put("projectId", key);
                row.put("projectName", office.getString("name"));
            } else {
                if (!req.get("projectId", "").equals(office.getString("id"))) {
                    continue;
                }
                key = objectField(rep, "operateUser").getString("name");
                if (key == null) {
                    continue;
                }
                row.put("userName", key);
            }
            if (key == null) {
                continue;
            }
            rows.putIfAbsent(key, row);
            int[] count = counts.computeIfAbsent(key, k -> new int[2]);
            count[0]++;
            if (rep.getIntValue("status") >= 1075 || rep.getIntValue("status") == -1) {
                count[1]++;
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<String, JSONObject> entry : rows.entrySet()) {
            int[] count = counts.get(entry.getKey());
            entry.getValue().put("proportionString", String.format("%.1f", count[1] * 100.0 / count[0]));
            out.add(entry.getValue());
        }
        out.sort((a, b) -> Double.compare(b.getDoubleValue("proportionString"), a.getDoubleValue("proportionString")));
        for (int i = 0; i < out.size(); i++) {
            out.get(i).put("rank", i + 1);
        }
        return out;
    }

    /** an inspection stop task as the distribution screen reads it */
    static JSONObject stopDetails(Routes routes, Request req) throws Routes.Fail {
        JSONObject stop = routes.store.get("inspectionStop", req.get("inspectionExceHandleId"));
        if (stop == null) {
            throw new Routes.Fail("2", "任务不存在");
        }
        JSONObject handle = JSON.parseObject(stop.toJSONString());
        handle.putIfAbsent("list", new JSONArray());
        JSONObject answer = new JSONObject(true);
        answer.put("inspectionExceHandle", handle);
        answer.put("operateUsers", workers(routes, req));
        return answer;
    }

    /** gives a stop task to a worker with the result text; it moves to the completed list */
    static JSONObject stopComplete(Routes routes, Request req) throws Routes.Fail {
        JSONObject stop = routes.store.get("inspectionStop", req.get("inspectionExceHandleId"));
        if (stop == null) {
            throw new Routes.Fail("2", "任务不存在");
        }
        if (req.get("result", "").trim().isEmpty()) {
            throw new Routes.Fail("2", "请填写审批意见");
        }
        JSONObject worker = workerById(routes, req, req.get("operateUserId", ""));
        JSONObject handled = new JSONObject(true);
        handled.put("user", worker);
        handled.put("result", req.get("result"));
        arrayField(stop, "list").add(handled);
        stop.put("status", "1");
        stop.put("statusName", "已分配");
        stop.put("sortNo", stop.getIntValue("sortNo") + 1);
        return stop;
    }
}
