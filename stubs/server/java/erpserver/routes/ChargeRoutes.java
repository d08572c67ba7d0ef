/*
 * Stand-in for the company's ERP server: routes of customer service (fee charges, collection, calls for fees,
 * statistics, other records). "chargeProject" {name, comId, managerNo: the staff no who may charge it},
 * "chargeFloor" {projectId, floorName}, "chargeRoom" {projectId, floorId, roomName, cusName, cusTel, ...};
 * "chargeBill" {roomId, zjCny yyyyMM (or monthsAgo in the seed), feeName, amount, paid "已收"/"未收"} — a room
 * with an unpaid bill is in arrears and waits for a call; "callRemind" {feeRoomId (the room), callType,
 * callResult, remarks, callDate, person}; "meter"/"meterPay", "monthCard"/"monthCardPay" the room's meters and
 * parking cards; "collectFeeType" and "collectFee" {userId, workDate, feeName, unlineFee} the daily collection
 * form; "feeStat" {comId, projectId, mangerId/mangerName/mangerNo, should/real amounts this and last year} the
 * collection-rate charts; "complaint" (ComplaintRoutes', with room.id, complaintClassName, complaintDate or daysAgo)
 * and "repairOrder" (RepairRoutes', room.id) the room's complaints and repairs; "others" {title, content, othersDate, createBy}; "csMenu"
 * the customer-service grid {fnCode, fnName, code, name}.
 */
package erpserver.routes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import erpserver.ErpServer;
import erpserver.Request;
import erpserver.Routes;

public class ChargeRoutes {

    static final String[] FEES = {"物业费", "电费", "水费", "停车费"};

    public static void register(Routes r, ErpServer s) {
        r.store.afterReload(() -> seedDates(r));
        r.add("/customerService/todo/list", req -> menu(r));
        // projects, buildings, rooms (answers with resCode 200)
        r.add("/get/project/charge", req -> ok200(projects(r, req).stream().map(p -> pick(p, "id", "name", "orgId"))
                .collect(Collectors.toList()), "暂无可收费项目"));
        r.add("/get/floor/charge", req -> ok200(floors(r, req.get("projectId", "")), "该项目暂无楼栋"));
        r.add("/get/search/charge", req -> ok200(rooms(r, req).stream()
                .filter(m -> address(r, m).contains(req.get("roomName", "")))
                .map(m -> obj("roomId", m.getString("id"), "name", floorName(r, m) + m.getString("roomName"),
                        "projectName", project(r, m).getString("name"))).collect(Collectors.toList()), "未找到该房间"));
        r.add("/get/code/charge", req -> {
            JSONObject m = room(r, req.get("id"));
            return obj("roomId", m.getString("id"), "address", address(r, m), "unpaid", money(unpaid(r, m)));
        });
        r.add("/QueryRoom", req -> Routes.answer("200", "成功", queryRoom(r, req)));
        r.add("/get/customer/list", req -> Routes.answer("200", "成功", "1".equals(req.get("type"))
                ? new JSONArray(List.of(wyRoom(r, room(r, req.get("roomId"))))) : payInfo(r, room(r, req.get("roomId")))));
        r.add("/get/led/gerList", req -> Routes.answer("200", "成功", ledger(r, req.get("projectId", ""))));
        r.add("/getBillsOrderInfo", req -> Routes.answer("1", "成功", bills(r, req.get("roomId", "")).stream()
                .filter(b -> "已收".equals(b.getString("paid")))
                .map(b -> obj("orderNum", "NO" + b.getString("id"), "filed1", b.getString("feeName"),
                        "money", money(b.getDoubleValue("amount")))).collect(Collectors.toList())));
        r.add("/meterList", r.list("meter", "roomId"));
        r.add("/findOrderList", r.list("meterPay", "meterId"));
        r.add("/getAllMonthCarList", r.list("monthCard", "roomId"));
        r.add("/getMonthCarPayList", req -> {
            JSONObject a = Routes.answer("0", "暂无记录", null);
            a.put("code", "0");
            a.put("msg", "暂无记录");
            a.put("object", r.filtered("monthCardPay", req, "parkCarId"));
            return a;
        });
        r.add("/get/owner/detail/roomid", req -> ok200(rooms(r, req).stream()
                .map(m -> obj("id", m.getString("id"), "roomName", address(r, m))).collect(Collectors.toList()), "暂无房间"));
        r.add("/get/owner/detail/roominfo", req -> Routes.answer("200", "成功", roomInfo(r, r.store.get("chargeRoom", req.get("roomId")))));
        // arrears
        r.add("/customerService/getGydInfo", req -> projects(r, req).stream()
                .map(p -> obj("projectcode", p.getString("id"), "projectName", p.getString("name"))).collect(Collectors.toList()));
        r.add("/customerService/getArrearBaseInfo", req -> {
            String name = req.get("name", "").trim();
            if (name.isEmpty()) {
                return Routes.answer("2", "请输入搜索内容", null);
            }
            List<JSONObject> found = rooms(r, req).stream().filter(m -> m.getString("projectId").equals(req.get("procode"))
                    && (address(r, m).contains(name) || name.equals(m.getString("cusName"))))
                    .map(m -> obj("roomCode", m.getString("id"), "showadress", address(r, m))).collect(Collectors.toList());
            return found.isEmpty() ? Routes.answer("3", "暂无此欠缴用户", null) : found;
        });
        r.add("/customerService/getArrearPay", req -> {
            List<String> codes = List.of(req.get("srcode", "").split(","));
            List<JSONObject> owing = arrears(r, req).stream().filter(m -> req.get("srcode", "").isEmpty() || codes.contains(m.getString("id")))
                    .map(m -> obj("name", m.getString("cusName"), "address", address(r, m), "tel", m.getString("cusTel"),
                            "zj_cny", paidUpTo(r, m))).collect(Collectors.toList());
            return owing.isEmpty() ? null : owing;
        });
        // daily collection form
        r.add("/customerService/inspection/getCollectFeeTypeList", req -> r.store.all("collectFeeType"));
        r.add("/customerService/inspection/saveCollectFee", req -> saveCollectFee(r, req));
        r.add("/customerService/inspection/getCollectFeeDetailsList", req -> collectDetails(r, req));
        // calls for fees: a room in arrears is a "fee room" (feeRoomId = room id)
        r.add("/call/getListIng", req -> arrears(r, req).stream().filter(m -> lastCall(r, m.getString("id")) == null)
                .map(m -> feeRoom(r, m)).collect(Collectors.toList()));
        r.add("/call/getListEnd", req -> arrears(r, req).stream().filter(m -> lastCall(r, m.getString("id")) != null)
                .map(m -> call(r, lastCall(r, m.getString("id")))).collect(Collectors.toList()));
        r.add("/call/getDetailIng", req -> feeRoom(r, room(r, req.get("feeRoomId"))));
        r.add("/call/getDetailEnd", req -> call(r, found(r.store.get("callRemind", req.get("remindId")))));
        r.add("/call/getHistoryList", req -> calls(r, req.get("feeRoomId", "")));
        r.add("/call/getHistoryDetail", req -> call(r, found(lastCall(r, req.get("feeRoomId", "")))));
        r.add("/call/save", req -> {
            JSONObject u = me(r, req);
            room(r, req.get("feeRoomId"));
            JSONObject c = Routes.record(req);
            c.remove("username");
            c.put("person", u.getString("name"));
            return r.store.insert("callRemind", c);
        });
        // collection-rate statistics
        r.add("/customService/getFloor", req -> personStat(r, req.get("username", "")));
        r.add("/customerService/getComCharge", req -> groupStat(r, stats(r, s2 -> true), s2 -> s2.getString("comId")));
        r.add("/customerService/getProCharge", req -> groupStat(r, stats(r, s2 -> eqOrAll(req.get("comid"), s2.getString("comId"))),
                s2 -> s2.getString("projectId")));
        r.add("/customerService/getPeopleCharge", req -> {
            List<JSONObject> rows = groupStat(r, stats(r, s2 -> eqOrAll(req.get("comid"), s2.getString("comId"))
                    && eqOrAll(req.get("proid"), s2.getString("projectId"))), s2 -> s2.getString("mangerId"));
            rows.forEach(p -> p.put("comId", p.getString("mangerId")));
            return rows.isEmpty() ? Routes.answer("2", "暂无人员", null) : rows;
        });
        r.add("/customerService/getuname", req -> {
            List<JSONObject> rows = stats(r, s2 -> s2.getString("mangerId").equals(req.get("uid")));
            return rows.isEmpty() ? Routes.answer("2", "暂无人员", null) : rows.get(0).getString("mangerNo");
        });
        r.add("/customerService/getRankMonth", req -> rank(r, req.get("cny", ""), "month"));
        r.add("/customerService/getRankYear", req -> rank(r, req.get("cny", ""), "year"));
        // complaint statistics
        r.add("/complain/getToDoComplantNum", req -> String.valueOf(r.store.find("complaint", c -> !handled(c)).size()));
        r.add("/complain/complaintCount", req -> complaintMonths(r));
        r.add("/complain/statisticsList", req -> complaintClasses(r, req.getInt("type", 3)));
        // other records
        r.add("/others/save", req -> {
            JSONObject u = me(r, req);
            JSONObject old = r.store.get("others", req.get("othersCode"));
            JSONObject o = old != null ? old : new JSONObject(true);
            o.put("othersDate", req.get("othersDate"));
            o.put("title", req.get("title"));
            o.put("content", req.get("content"));
            if (old == null) {
                o.put("createBy", u.getString("userId"));
                r.store.insert("others", o).put("othersCode", o.getString("id"));
            }
            return o;
        });
        r.add("/others/recordlists", req -> {
            String me = me(r, req).getString("userId");
            List<JSONObject> mine = r.store.find("others", o -> me.equals(o.getString("createBy")));
            mine.sort(Comparator.comparing((JSONObject o) -> o.getString("createDate")).reversed());
            return mine;
        });
        r.add("/others/detail", r.detail("others", "othersCode"));
    }

    /** turns the seed's relative dates (monthsAgo, daysAgo) into dates around today */
    static void seedDates(Routes r) {
        for (JSONObject b : r.store.all("chargeBill")) {
            if (b.containsKey("monthsAgo")) {
                b.put("zjCny", month(b.getIntValue("monthsAgo")));
            }
        }
        for (String coll : List.of("complaint", "collectFee")) {
            for (JSONObject c : r.store.all(coll)) {
                if (c.containsKey("daysAgo")) {
                    Date d = new Date(System.currentTimeMillis() - c.getIntValue("daysAgo") * 86400000L);
                    c.put(coll.equals("complaint") ? "complaintDate" : "workDate",
                            new SimpleDateFormat(coll.equals("complaint") ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").format(d));
                }
            }
        }
        for (JSONObject st : r.store.all("feeStat")) {
            st.putIfAbsent("cny", month(0));
        }
    }

    static String month(int ago) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -ago);
        return new SimpleDateFormat("yyyyMM").format(c.getTime());
    }

    static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            o.put(k, from.get(k));
        }
        return o;
    }

    /** an answer with resCode 200 (the charge screens' success code), its message when the list is empty */
    static JSONObject ok200(List<?> list, String emptyMsg) {
        return Routes.answer("200", list.isEmpty() ? emptyMsg : "成功", list);
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static boolean eqOrAll(String want, String value) {
        return want == null || want.isEmpty() || want.equals(value);
    }

    static JSONObject me(Routes r, Request req) throws Routes.Fail {
        JSONObject u = r.user(req);
        if (u == null) {
            throw new Routes.Fail("1", "登录已失效，请重新登录");
        }
        return u;
    }

    static List<JSONObject> menu(Routes r) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject m : r.store.all("csMenu")) {
            JSONObject g = groups.computeIfAbsent(m.getString("fnCode"), k -> obj("fnCode", k, "fnName", m.getString("fnName"),
                    "memo", "", "fnList", new JSONArray()));
            g.getJSONArray("fnList").add(obj("code", m.getString("code"), "name", m.getString("name"), "openModel", "1",
                    "memo", "", "picUrl", "", "unReadCount", "0", "htmlUrl", "", "htmlLogin", ""));
        }
        return new ArrayList<>(groups.values());
    }

    /** the projects the requesting staff member may charge */
    static List<JSONObject> projects(Routes r, Request req) throws Routes.Fail {
        String no = me(r, req).getString("no");
        return r.store.find("chargeProject", p -> no.equals(p.getString("managerNo")));
    }

    static List<JSONObject> rooms(Routes r, Request req) throws Routes.Fail {
        List<String> ids = projects(r, req).stream().map(p -> p.getString("id")).collect(Collectors.toList());
        return r.store.find("chargeRoom", m -> ids.contains(m.getString("projectId")));
    }

    static JSONObject room(Routes r, String id) throws Routes.Fail {
        JSONObject m = r.store.get("chargeRoom", id);
        if (m == null) {
            throw new Routes.Fail("1", "房间不存在");
        }
        return m;
    }

    static List<JSONObject> floors(Routes r, String projectId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : r.store.find("chargeFloor", f -> projectId.equals(f.getString("projectId")))) {
            List<JSONObject> rooms = r.store.find("chargeRoom", m -> f.getString("id").equals(m.getString("floorId"))).stream()
                    .map(m -> pick(m, "id", "roomName")).collect(Collectors.toList());
            out.add(obj("id", f.getString("id"), "floorName", f.getString("floorName"), "roomList", rooms));
        }
        return out;
    }

    static JSONObject project(Routes r, JSONObject room) {
        JSONObject p = r.store.get("chargeProject", room.getString("projectId"));
        return p == null ? new JSONObject() : p;
    }

    static String floorName(Routes r, JSONObject room) {
        JSONObject f = r.store.get("chargeFloor", room.getString("floorId"));
        return f == null ? "" : f.getString("floorName");
    }

    static String address(Routes r, JSONObject room) {
        return project(r, room).getString("name") + floorName(r, room) + room.getString("roomName");
    }

    static List<JSONObject> bills(Routes r, String roomId) {
        List<JSONObject> b = r.store.find("chargeBill", x -> roomId.equals(x.getString("roomId")));
        b.sort(Comparator.comparing((JSONObject x) -> x.getString("zjCny")).reversed());
        return b;
    }

    static double sum(List<JSONObject> bills, Predicate<JSONObject> which) {
        return bills.stream().filter(which).mapToDouble(b -> b.getDoubleValue("amount")).sum();
    }

    static double unpaid(Routes r, JSONObject room) {
        return sum(bills(r, room.getString("id")), b -> "未收".equals(b.getString("paid")));
    }

    /** the rooms of the requester's projects with unpaid bills */
    static List<JSONObject> arrears(Routes r, Request req) throws Routes.Fail {
        return rooms(r, req).stream().filter(m -> unpaid(r, m) > 0).collect(Collectors.toList());
    }

    /** the last month the room has paid for, or "" */
    static String paidUpTo(Routes r, JSONObject room) {
        return bills(r, room.getString("id")).stream().filter(b -> "已收".equals(b.getString("paid")))
                .map(b -> b.getString("zjCny")).findFirst().orElse("");
    }

    static JSONObject wyRoom(Routes r, JSONObject m) {
        JSONObject o = pick(m, "id", "roomName", "cusName", "cusTel", "roomStatus", "createDate", "buildArea", "roomStyle", "carNames");
        o.put("wyFloor", obj("floorName", floorName(r, m)));
        return o;
    }

    static List<JSONObject> queryRoom(Routes r, Request req) throws Routes.Fail {
        Map<String, String> filters = Map.of("cName", "cusName", "telPhone", "cusTel", "rName", "roomName", "carId", "carNames");
        return rooms(r, req).stream().filter(m -> filters.entrySet().stream().allMatch(f -> req.get(f.getKey(), "").isEmpty()
                || String.valueOf(m.getString(f.getValue())).contains(req.get(f.getKey()))))
                .map(m -> wyRoom(r, m)).collect(Collectors.toList());
    }

    /** the room's bills with the totals billed, received and owed */
    static JSONObject payInfo(Routes r, JSONObject m) {
        List<JSONObject> bills = bills(r, m.getString("id"));
        JSONArray list = new JSONArray();
        for (JSONObject b : bills) {
            list.add(obj("zjCny", b.getString("zjCny"), "feeitem", obj("feeName", b.getString("feeName")),
                    "ext1", b.getString("paid"), "ext2", "已生成"));
        }
        return obj("billsList", list, "billZjCny", money(sum(bills, b -> true)),
                "receivedZjCny", money(sum(bills, b -> "已收".equals(b.getString("paid")))), "ownMonth", money(unpaid(r, m)));
    }

    static String rate(double real, double should) {
        return should == 0 ? "0%" : String.format("%.1f%%", real * 100 / should);
    }

    /** a project's ledger: rooms, rooms owing, this year's amount due and rate, one row a room */
    static JSONObject ledger(Routes r, String projectId) {
        String year = month(0).substring(0, 4);
        List<JSONObject> rooms = r.store.find("chargeRoom", m -> projectId.equals(m.getString("projectId")));
        JSONArray list = new JSONArray();
        double should = 0;
        double real = 0;
        int owing = 0;
        for (JSONObject m : rooms) {
            List<JSONObject> bills = bills(r, m.getString("id")).stream().filter(b -> b.getString("zjCny").startsWith(year))
                    .collect(Collectors.toList());
            double s = sum(bills, b -> true);
            double p = sum(bills, b -> "已收".equals(b.getString("paid")));
            should += s;
            real += p;
            owing += s > p ? 1 : 0;
            list.add(obj("roomId", m.getString("id"), "adress", address(r, m), "sumOwnYear", s - p, "yearRate", rate(p, s),
                    "date", paidUpTo(r, m)));
        }
        return obj("roomCount", rooms.size(), "ownCount", owing, "sumShouldYear", should, "yearRate", rate(real, should), "list", list);
    }

    /** the room's owner, this year's paid totals by fee, the last six months, complaints and repairs */
    static JSONObject roomInfo(Routes r, JSONObject m) {
        if (m == null) {
            return null;
        }
        List<JSONObject> paid = bills(r, m.getString("id")).stream().filter(b -> "已收".equals(b.getString("paid")))
                .collect(Collectors.toList());
        String year = month(0).substring(0, 4);
        JSONObject total = totals(paid.stream().filter(b -> b.getString("zjCny").startsWith(year)).collect(Collectors.toList()));
        total.put("yearTotalAmount", sum(paid, b -> b.getString("zjCny").startsWith(year)));
        JSONArray half = new JSONArray();
        for (int i = 5; i >= 0; i--) {
            String mon = month(i);
            JSONObject t = totals(paid.stream().filter(b -> mon.equals(b.getString("zjCny"))).collect(Collectors.toList()));
            t.put("month", Integer.parseInt(mon.substring(4)) + "月");
            half.add(t);
        }
        return obj("roomStatus", m.getString("roomStatus"), "roomProperties", m.getString("roomProperties"),
                "ownerName", m.getString("cusName"), "phone", m.getString("cusTel"), "roomSize", m.getString("buildArea") + "m²",
                "yearTotal", total, "halfYearTotals", half,
                "complains", details(r.store.find("complaint", c -> inRoom(c, m)), c -> handled(c) ? "已处理" : "处理中",
                        "contents", "complaintDate"),
                "repairs", details(r.store.find("repairOrder", c -> inRoom(c, m)), c -> c.getString("statusName"),
                        "contents", "createDate"));
    }

    static boolean inRoom(JSONObject record, JSONObject room) {
        JSONObject in = record.getJSONObject("room");
        return in != null && room.getString("id").equals(in.getString("id"));
    }

    /** a complaint turned into a repair (3), handled (5), appraised (6) or done (99) */
    static boolean handled(JSONObject complaint) {
        return List.of(3, 5, 6, 99).contains(complaint.getIntValue("status"));
    }

    static JSONObject totals(List<JSONObject> bills) {
        String[] keys = {"propertyCosts", "electricityBill", "waterBill", "parkingFee"};
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keys.length; i++) {
            String fee = FEES[i];
            o.put(keys[i], sum(bills, b -> fee.equals(b.getString("feeName"))));
        }
        return o;
    }

    static JSONObject details(List<JSONObject> rows, Function<JSONObject, String> status, String text, String date) {
        JSONArray list = new JSONArray();
        for (JSONObject c : rows) {
            list.add(obj("id", c.getString("id"), "description", c.getString(text),
                    "date", String.valueOf(c.getString(date)).substring(0, 10), "status", status.apply(c)));
        }
        return obj("total", rows.size(), "details", list);
    }

    static JSONObject saveCollectFee(Routes r, Request req) throws Routes.Fail {
        JSONObject u = me(r, req);
        String today = day(new Date());
        if (!r.store.find("collectFee", c -> u.getString("userId").equals(c.getString("userId"))
                && today.equals(c.getString("workDate"))).isEmpty()) {
            return Routes.answer("1", "今天已经填写过收缴记录", null);
        }
        for (JSONObject row : JSON.parseArray(req.get("collectFeeList", "[]"), JSONObject.class)) {
            row.put("userId", u.getString("userId"));
            row.put("workDate", today);
            row.put("onlineFee", 0);
            row.put("realUnlineFee", row.getDoubleValue("unlineFee"));
            r.store.insert("collectFee", row);
        }
        return null;
    }

    /** a month's collection rows: the month runs from the 25th of (year, month) to the 24th of the next month */
    static JSONObject collectDetails(Routes r, Request req) throws Routes.Fail {
        JSONObject u = req.get("userId") != null ? r.store.find("user", x -> req.get("userId").equals(x.getString("userId"))
                || req.get("userId").equals(x.getString("no"))).stream().findFirst().orElse(null) : r.user(req);
        if (u == null) {
            return Routes.answer("2", "用户不存在", null);
        }
        Calendar c = Calendar.getInstance();
        c.set(req.getInt("year", 2000), req.getInt("month", 1) - 1, 25);
        String from = day(c.getTime());
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, 24);
        String to = day(c.getTime());
        List<JSONObject> rows = r.store.find("collectFee", x -> u.getString("userId").equals(x.getString("userId"))
                && x.getString("workDate").compareTo(from) >= 0 && x.getString("workDate").compareTo(to) <= 0);
        Map<String, JSONObject> sums = new LinkedHashMap<>();
        Map<String, JSONArray> days = new LinkedHashMap<>();
        for (JSONObject x : rows) {
            JSONObject d = pick(x, "feeName", "onlineFee", "unlineFee", "realUnlineFee");
            days.computeIfAbsent(x.getString("workDate"), k -> new JSONArray()).add(d);
            JSONObject sm = sums.computeIfAbsent(x.getString("feeName"), k -> obj("feeName", k, "onlineFee", 0.0, "unlineFee", 0.0, "realUnlineFee", 0.0));
            for (String k : List.of("onlineFee", "unlineFee", "realUnlineFee")) {
                sm.put(k, sm.getDoubleValue(k) + x.getDoubleValue(k));
            }
        }
        JSONArray list = new JSONArray();
        days.forEach((d, l) -> list.add(obj("workDate", d, "collectFeeDetailsList", l)));
        return obj("sum", new ArrayList<>(sums.values()), "list", list);
    }

    static JSONObject feeRoom(Routes r, JSONObject m) {
        List<String> months = bills(r, m.getString("id")).stream().filter(b -> "未收".equals(b.getString("paid")))
                .map(b -> b.getString("zjCny")).sorted().collect(Collectors.toList());
        return obj("feeRoomId", m.getString("id"), "name", m.getString("cusName"), "telphone", m.getString("cusTel"),
                "projectName", project(r, m).getString("name"), "floorName", floorName(r, m) + m.getString("roomName"),
                "feeCny", months.isEmpty() ? "" : months.get(0) + "-" + months.get(months.size() - 1), "feePrice", money(unpaid(r, m)));
    }

    static List<JSONObject> calls(Routes r, String feeRoomId) {
        List<JSONObject> c = r.store.find("callRemind", x -> feeRoomId.equals(x.getString("feeRoomId")));
        c.sort(Comparator.comparing((JSONObject x) -> x.getString("createDate")).thenComparing(x -> x.getLongValue("id")).reversed());
        return c;
    }

    static JSONObject lastCall(Routes r, String feeRoomId) {
        List<JSONObject> c = calls(r, feeRoomId);
        return c.isEmpty() ? null : c.get(0);
    }

    /** a call with its fee room's owner and fee */
    static JSONObject found(JSONObject c) throws Routes.Fail {
        if (c == null) {
            throw new Routes.Fail("1", "催缴记录不存在");
        }
        return c;
    }

    static JSONObject call(Routes r, JSONObject c) {
        JSONObject o = feeRoom(r, r.store.get("chargeRoom", c.getString("feeRoomId")));
        o.putAll(pick(c, "callDate", "callType", "callResult", "person", "remarks"));
        o.put("remindId", c.getString("id"));
        return o;
    }

    static List<JSONObject> stats(Routes r, Predicate<JSONObject> which) {
        return r.store.find("feeStat", which);
    }

    static final String[] AMOUNTS = {"shouldjemonth", "realjemonth", "lastshouldjemonth", "lastrealjemonth",
            "shouldjeyear", "realjeyear", "lastshouldjeyear", "lastrealjeyear"};

    /** the rows summed by key, with their collection rates (percent) this and last year, best month first */
    static List<JSONObject> groupStat(Routes r, List<JSONObject> rows, Function<JSONObject, String> key) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject x : rows) {
            JSONObject g = groups.computeIfAbsent(key.apply(x), k -> pick(x, "comId", "comName", "projectId", "projectName", "mangerId", "mangerName"));
            for (String a : AMOUNTS) {
                g.put(a, g.getDoubleValue(a) + x.getDoubleValue(a));
            }
        }
        for (JSONObject g : groups.values()) {
            g.put("monthRank", pct(g, "realjemonth", "shouldjemonth"));
            g.put("lastMonthRank", pct(g, "lastrealjemonth", "lastshouldjemonth"));
            g.put("yearRank", pct(g, "realjeyear", "shouldjeyear"));
            g.put("lastYearRank", pct(g, "lastrealjeyear", "lastshouldjeyear"));
        }
        return new ArrayList<>(groups.values());
    }

    static double pct(JSONObject g, String real, String should) {
        double s = g.getDoubleValue(should);
        return s == 0 ? 0 : Math.round(g.getDoubleValue(real) * 1000 / s) / 10.0;
    }

    /** one staff member's projects: totals, buildings, and the rank of his year rate among all staff */
    static JSONObject personStat(Routes r, String no) {
        List<JSONObject> mine = stats(r, x -> no.equals(x.getString("mangerNo")));
        if (mine.isEmpty()) {
            return Routes.answer("2", "暂无统计数据", null);
        }
        JSONObject g = groupStat(r, mine, x -> "me").get(0);
        List<JSONObject> people = groupStat(r, stats(r, x -> true), x -> x.getString("mangerId"));
        people.sort(Comparator.comparing((JSONObject p) -> -p.getDoubleValue("yearRank")));
        int rank = 1 + people.stream().map(p -> p.getString("mangerId")).collect(Collectors.toList()).indexOf(g.getString("mangerId"));
        JSONObject o = obj("comname", g.getString("comName"), "owename", g.getString("mangerName"),
                "projectName", mine.stream().map(x -> x.getString("projectName")).distinct().collect(Collectors.joining("、")),
                "roomcount", mine.stream().mapToInt(x -> x.getIntValue("roomcount")).sum(),
                "peopleRanking", rank, "countRanking", people.size(),
                "floorNames", mine.stream().flatMap(x -> x.getJSONArray("floorNames").toJavaList(String.class).stream()).collect(Collectors.toList()));
        for (String a : List.of("shouldjemonth", "realjemonth", "shouldjeyear", "realjeyear")) {
            o.put(a, g.getDoubleValue(a));
        }
        return Routes.answer("1", "成功", o);
    }

    /** the staff ranked by collection rate (a fraction) in the month (yyyyMM) or year (yyyy) asked for */
    static List<JSONObject> rank(Routes r, String cny, String period) {
        List<JSONObject> people = groupStat(r, stats(r, x -> x.getString("cny").startsWith(cny)), x -> x.getString("mangerId"));
        String key = "month".equals(period) ? "monthRank" : "yearRank";
        people.sort(Comparator.comparing((JSONObject p) -> -p.getDoubleValue(key)));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : people) {
            out.add(obj("mangerid", p.getString("mangerId"), "mangerName", p.getString("mangerName"),
                    "ranking", p.getDoubleValue(key) / 100, "pm", out.size() + 1));
        }
        return out;
    }

    /** complaints a month over the last six months */
    static List<JSONObject> complaintMonths(Routes r) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 5; i >= 0; i--) {
            String mon = month(i);
            String prefix = mon.substring(0, 4) + "-" + mon.substring(4);
            out.add(obj("year", Integer.parseInt(mon.substring(0, 4)), "month", Integer.parseInt(mon.substring(4)),
                    "count", r.store.find("complaint", c -> String.valueOf(c.getString("complaintDate")).startsWith(prefix)).size()));
        }
        return out;
    }

    /** complaints by class today (1), this week (2) or this month (3) */
    static List<JSONObject> complaintClasses(Routes r, int type) {
        Calendar c = Calendar.getInstance();
        if (type == 2) {
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        } else if (type == 3) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        String from = day(c.getTime());
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject x : r.store.find("complaint", x -> String.valueOf(x.getString("complaintDate")).compareTo(from) >= 0
                && x.getString("complaintClassName") != null && !x.getString("complaintClassName").isEmpty())) {
            counts.merge(x.getString("complaintClassName"), 1, Integer::sum);
        }
        List<JSONObject> out = new ArrayList<>();
        counts.forEach((k, v) -> out.add(obj("complaintClassName", k, "sum", v)));
        return out;
    }
}
