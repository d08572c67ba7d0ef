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

    public static void register(Routes routes, ErpServer server) {
        routes.store.afterReload(() -> seedDates(routes));
        routes.add("/customerService/todo/list", req -> menu(routes));
        // projects, buildings, rooms (answers with resCode 200)
        routes.add("/get/project/charge", req -> ok200(projects(routes, req).stream().map(p -> pick(p, "id", "name", "orgId"))
                .collect(Collectors.toList()), "暂无可收费项目"));
        routes.add("/get/floor/charge", req -> ok200(floors(routes, req.get("projectId", "")), "该项目暂无楼栋"));
        routes.add("/get/search/charge", req -> ok200(rooms(routes, req).stream()
                .filter(m -> address(routes, m).contains(req.get("roomName", "")))
                .map(m -> objectOf("roomId", m.getString("id"), "name", floorName(routes, m) + m.getString("roomName"),
                        "projectName", project(routes, m).getString("name"))).collect(Collectors.toList()), "未找到该房间"));
        routes.add("/get/code/charge", req -> {
            JSONObject room = room(routes, req.get("id"));
            return objectOf("roomId", room.getString("id"), "address", address(routes, room), "unpaid", money(unpaid(routes, room)));
        });
        routes.add("/QueryRoom", req -> Routes.answer("200", "成功", queryRoom(routes, req)));
        routes.add("/get/customer/list", req -> Routes.answer("200", "成功", "1".equals(req.get("type"))
                ? new JSONArray(List.of(wyRoom(routes, room(routes, req.get("roomId"))))) : payInfo(routes, room(routes, req.get("roomId")))));
        routes.add("/get/led/gerList", req -> Routes.answer("200", "成功", ledger(routes, req.get("projectId", ""))));
        routes.add("/getBillsOrderInfo", req -> Routes.answer("1", "成功", bills(routes, req.get("roomId", "")).stream()
                .filter(b -> "已收".equals(b.getString("paid")))
                .map(b -> objectOf("orderNum", "NO" + b.getString("id"), "filed1", b.getString("feeName"),
                        "money", money(b.getDoubleValue("amount")))).collect(Collectors.toList())));
        routes.add("/meterList", routes.list("meter", "roomId"));
        routes.add("/findOrderList", routes.list("meterPay", "meterId"));
        routes.add("/getAllMonthCarList", routes.list("monthCard", "roomId"));
        routes.add("/getMonthCarPayList", req -> {
            JSONObject answer = Routes.answer("0", "暂无记录", null);
            answer.put("code", "0");
            answer.put("msg", "暂无记录");
            answer.put("object", routes.filtered("monthCardPay", req, "parkCarId"));
            return answer;
        });
        routes.add("/get/owner/detail/roomid", req -> ok200(rooms(routes, req).stream()
                .map(m -> objectOf("id", m.getString("id"), "roomName", address(routes, m))).collect(Collectors.toList()), "暂无房间"));
        routes.add("/get/owner/detail/roominfo", req -> Routes.answer("200", "成功", roomInfo(routes, routes.store.get("chargeRoom", req.get("roomId")))));
        // arrears
        routes.add("/customerService/getGydInfo", req -> projects(routes, req).stream()
                .map(p -> objectOf("projectcode", p.getString("id"), "projectName", p.getString("name"))).collect(Collectors.toList()));
        routes.add("/customerService/getArrearBaseInfo", req -> {
            String name = req.get("name", "").trim();
            if (name.isEmpty()) {
                return Routes.answer("2", "请输入搜索内容", null);
            }
            List<JSONObject> found = rooms(routes, req).stream().filter(m -> m.getString("projectId").equals(req.get("procode"))
                    && (address(routes, m).contains(name) || name.equals(m.getString("cusName"))))
                    .map(m -> objectOf("roomCode", m.getString("id"), "showadress", address(routes, m))).collect(Collectors.toList());
            return found.isEmpty() ? Routes.answer("3", "暂无此欠缴用户", null) : found;
        });
        routes.add("/customerService/getArrearPay", req -> {
            List<String> codes = List.of(req.get("srcode", "").split(","));
            List<JSONObject> owing = arrears(routes, req).stream().filter(m -> req.get("srcode", "").isEmpty() || codes.contains(m.getString("id")))
                    .map(m -> objectOf("name", m.getString("cusName"), "address", address(routes, m), "tel", m.getString("cusTel"),
                            "zj_cny", paidUpTo(routes, m))).collect(Collectors.toList());
            return owing.isEmpty() ? null : owing;
        });
        // daily collection form
        routes.add("/customerService/inspection/getCollectFeeTypeList", req -> routes.store.all("collectFeeType"));
        routes.add("/customerService/inspection/saveCollectFee", req -> saveCollectFee(routes, req));
        routes.add("/customerService/inspection/getCollectFeeDetailsList", req -> collectDetails(routes, req));
        // calls for fees: a room in arrears is a "fee room" (feeRoomId = room id)
        routes.add("/call/getListIng", req -> arrears(routes, req).stream().filter(m -> lastCall(routes, m.getString("id")) == null)
                .map(m -> feeRoom(routes, m)).collect(Collectors.toList()));
        routes.add("/call/getListEnd", req -> arrears(routes, req).stream().filter(m -> lastCall(routes, m.getString("id")) != null)
                .map(m -> call(routes, lastCall(routes, m.getString("id")))).collect(Collectors.toList()));
        routes.add("/call/getDetailIng", req -> feeRoom(routes, room(routes, req.get("feeRoomId"))));
        routes.add("/call/getDetailEnd", req -> call(routes, found(routes.store.get("callRemind", req.get("remindId")))));
        routes.add("/call/getHistoryList", req -> calls(routes, req.get("feeRoomId", "")));
        routes.add("/call/getHistoryDetail", req -> call(routes, found(lastCall(routes, req.get("feeRoomId", "")))));
        routes.add("/call/save", req -> {
            JSONObject user = me(routes, req);
            room(routes, req.get("feeRoomId"));
            JSONObject call = Routes.record(req);
            call.remove("username");
            call.put("person", user.getString("name"));
            return routes.store.insert("callRemind", call);
        });
        // collection-rate statistics
        routes.add("/customService/getFloor", req -> personStat(routes, req.get("username", "")));
        routes.add("/customerService/getComCharge", req -> groupStat(routes, stats(routes, stat -> true), stat -> stat.getString("comId")));
        routes.add("/customerService/getProCharge", req -> groupStat(routes, stats(routes, stat -> eqOrAll(req.get("comid"), stat.getString("comId"))),
                stat -> stat.getString("projectId")));
        routes.add("/customerService/getPeopleCharge", req -> {
            List<JSONObject> rows = groupStat(routes, stats(routes, stat -> eqOrAll(req.get("comid"), stat.getString("comId"))
                    && eqOrAll(req.get("proid"), stat.getString("projectId"))), stat -> stat.getString("mangerId"));
            return rows.isEmpty() ? Routes.answer("2", "暂无人员", null) : rows;
        });
        routes.add("/customerService/getuname", req -> {
            List<JSONObject> rows = stats(routes, stat -> stat.getString("mangerId").equals(req.get("uid")));
            return rows.isEmpty() ? Routes.answer("2", "暂无人员", null) : rows.get(0).getString("mangerNo");
        });
        routes.add("/customerService/getRankMonth", req -> rank(routes, req.get("cny", ""), "month"));
        routes.add("/customerService/getRankYear", req -> rank(routes, req.get("cny", ""), "year"));
        // complaint statistics
        routes.add("/complain/getToDoComplantNum", req -> String.valueOf(routes.store.find("complaint", c -> !handled(c)).size()));
        routes.add("/complain/complaintCount", req -> complaintMonths(routes));
        routes.add("/complain/statisticsList", req -> complaintClasses(routes, req.getInt("type", 3)));
        // other records
        routes.add("/others/save", req -> {
            JSONObject user = me(routes, req);
            JSONObject old = routes.store.get("others", req.get("othersCode"));
            JSONObject record = old != null ? old : new JSONObject(true);
            record.put("othersDate", req.get("othersDate"));
            record.put("title", req.get("title"));
            record.put("content", req.get("content"));
            if (old == null) {
                record.put("createBy", user.getString("userId"));
                routes.store.insert("others", record).put("othersCode", record.getString("id"));
            }
            return record;
        });
        routes.add("/others/recordlists", req -> {
            String me = me(routes, req).getString("userId");
            List<JSONObject> mine = routes.store.find("others", o -> me.equals(o.getString("createBy")));
            mine.sort(Comparator.comparing((JSONObject o) -> o.getString("createDate")).reversed());
            return mine;
        });
        routes.add("/others/detail", routes.detail("others", "othersCode"));
    }

    /** turns the seed's relative dates (monthsAgo, daysAgo) into dates around today */
    static void seedDates(Routes routes) {
        for (JSONObject bill : routes.store.all("chargeBill")) {
            if (bill.containsKey("monthsAgo")) {
                bill.put("zjCny", month(bill.getIntValue("monthsAgo")));
            }
        }
        for (String coll : List.of("complaint", "collectFee")) {
            for (JSONObject record : routes.store.all(coll)) {
                if (record.containsKey("daysAgo")) {
                    Date date = new Date(System.currentTimeMillis() - record.getIntValue("daysAgo") * 86400000L);
                    record.put(coll.equals("complaint") ? "complaintDate" : "workDate",
                            new SimpleDateFormat(coll.equals("complaint") ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").format(date));
                }
            }
        }
        for (JSONObject stat : routes.store.all("feeStat")) {
            stat.putIfAbsent("cny", month(0));
        }
    }

    static String month(int ago) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -ago);
        return new SimpleDateFormat("yyyyMM").format(calendar.getTime());
    }

    static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    static JSONObject objectOf(Object... kv) {
        JSONObject object = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            object.put((String) kv[i], kv[i + 1]);
        }
        return object;
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject picked = new JSONObject(true);
        for (String k : keys) {
            picked.put(k, from.get(k));
        }
        return picked;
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

    static JSONObject me(Routes routes, Request req) throws Routes.Fail {
        JSONObject user = routes.user(req);
        if (user == null) {
            throw new Routes.Fail("1", "登录已失效，请重新登录");
        }
        return user;
    }

    static List<JSONObject> menu(Routes routes) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject item : routes.store.all("csMenu")) {
            JSONObject group = groups.computeIfAbsent(item.getString("fnCode"), k -> objectOf("fnCode", k, "fnName", item.getString("fnName"),
                    "memo", "", "fnList", new JSONArray()));
            group.getJSONArray("fnList").add(objectOf("code", item.getString("code"), "name", item.getString("name"), "openModel", "1",
                    "memo", "", "picUrl", "", "unReadCount", "0", "htmlUrl", "", "htmlLogin", ""));
        }
        return new ArrayList<>(groups.values());
    }

    /** the projects the requesting staff member may charge */
    static List<JSONObject> projects(Routes routes, Request req) throws Routes.Fail {
        String no = me(routes, req).getString("no");
        return routes.store.find("chargeProject", p -> no.equals(p.getString("managerNo")));
    }

    static List<JSONObject> rooms(Routes routes, Request req) throws Routes.Fail {
        List<String> ids = projects(routes, req).stream().map(p -> p.getString("id")).collect(Collectors.toList());
        return routes.store.find("chargeRoom", m -> ids.contains(m.getString("projectId")));
    }

    static JSONObject room(Routes routes, String id) throws Routes.Fail {
        JSONObject room = routes.store.get("chargeRoom", id);
        if (room == null) {
            throw new Routes.Fail("1", "房间不存在");
        }
        return room;
    }

    static List<JSONObject> floors(Routes routes, String projectId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject floor : routes.store.find("chargeFloor", f -> projectId.equals(f.getString("projectId")))) {
            List<JSONObject> rooms = routes.store.find("chargeRoom", m -> floor.getString("id").equals(m.getString("floorId"))).stream()
                    .map(m -> pick(m, "id", "roomName")).collect(Collectors.toList());
            out.add(objectOf("id", floor.getString("id"), "floorName", floor.getString("floorName"), "roomList", rooms));
        }
        return out;
    }

    static JSONObject project(Routes routes, JSONObject room) {
        JSONObject project = routes.store.get("chargeProject", room.getString("projectId"));
        return project == null ? new JSONObject() : project;
    }

    static String floorName(Routes routes, JSONObject room) {
        JSONObject floor = routes.store.get("chargeFloor", room.getString("floorId"));
        return floor == null ? "" : floor.getString("floorName");
    }

    static String address(Routes routes, JSONObject room) {
        return project(routes, room).getString("name") + floorName(routes, room) + room.getString("roomName");
    }

    static List<JSONObject> bills(Routes routes, String roomId) {
        List<JSONObject> bills = routes.store.find("chargeBill", x -> roomId.equals(x.getString("roomId")));
        bills.sort(Comparator.comparing((JSONObject x) -> x.getString("zjCny")).reversed());
        return bills;
    }

    static double sum(List<JSONObject> bills, Predicate<JSONObject> which) {
        return bills.stream().filter(which).mapToDouble(b -> b.getDoubleValue("amount")).sum();
    }

    static double unpaid(Routes routes, JSONObject room) {
        return sum(bills(routes, room.getString("id")), b -> "未收".equals(b.getString("paid")));
    }

    /** the rooms of the requester's projects with unpaid bills */
    static List<JSONObject> arrears(Routes routes, Request req) throws Routes.Fail {
        return rooms(routes, req).stream().filter(m -> unpaid(routes, m) > 0).collect(Collectors.toList());
    }

    /** the last month the room has paid for, or "" */
    static String paidUpTo(Routes routes, JSONObject room) {
        return bills(routes, room.getString("id")).stream().filter(b -> "已收".equals(b.getString("paid")))
                .map(b -> b.getString("zjCny")).findFirst().orElse("");
    }

    static JSONObject wyRoom(Routes routes, JSONObject room) {
        JSONObject row = pick(room, "id", "roomName", "cusName", "cusTel", "roomStatus", "createDate", "buildArea", "roomStyle", "carNames");
        row.put("wyFloor", objectOf("floorName", floorName(routes, room)));
        return row;
    }

    static List<JSONObject> queryRoom(Routes routes, Request req) throws Routes.Fail {
        Map<String, String> filters = Map.of("cName", "cusName", "telPhone", "cusTel", "rName", "roomName", "carId", "carNames");
        return rooms(routes, req).stream().filter(m -> filters.entrySet().stream().allMatch(f -> req.get(f.getKey(), "").isEmpty()
                || String.valueOf(m.getString(f.getValue())).contains(req.get(f.getKey()))))
                .map(m -> wyRoom(routes, m)).collect(Collectors.toList());
    }

    /** the room's bills with the totals billed, received and owed */
    static JSONObject payInfo(Routes routes, JSONObject room) {
        List<JSONObject> bills = bills(routes, room.getString("id"));
        JSONArray list = new JSONArray();
        for (JSONObject bill : bills) {
            list.add(objectOf("zjCny", bill.getString("zjCny"), "feeitem", objectOf("feeName", bill.getString("feeName")),
                    "ext1", bill.getString("paid"), "ext2", "已生成"));
        }
        return objectOf("billsList", list, "billZjCny", money(sum(bills, b -> true)),
                "receivedZjCny", money(sum(bills, b -> "已收".equals(b.getString("paid")))), "ownMonth", money(unpaid(routes, room)));
    }

    static String rate(double real, double should) {
        return should == 0 ? "0%" : String.format("%.1f%%", real * 100 / should);
    }

    /** a project's ledger: rooms, rooms owing, this year's amount due and rate, one row a room */
    static JSONObject ledger(Routes routes, String projectId) {
        String year = month(0).substring(0, 4);
        List<JSONObject> rooms = routes.store.find("chargeRoom", m -> projectId.equals(m.getString("projectId")));
        JSONArray list = new JSONArray();
        double should = 0;
        double real = 0;
        int owing = 0;
        for (JSONObject room : rooms) {
            List<JSONObject> bills = bills(routes, room.getString("id")).stream().filter(b -> b.getString("zjCny").startsWith(year))
                    .collect(Collectors.toList());
            double due = sum(bills, b -> true);
            double paid = sum(bills, b -> "已收".equals(b.getString("paid")));
            should += due;
            real += paid;
            owing += due > paid ? 1 : 0;
            list.add(objectOf("roomId", room.getString("id"), "adress", address(routes, room), "sumOwnYear", due - paid, "yearRate", rate(paid, due),
                    "date", paidUpTo(routes, room)));
        }
        return objectOf("roomCount", rooms.size(), "ownCount", owing, "sumShouldYear", should, "yearRate", rate(real, should), "list", list);
    }

    /** the room's owner, this year's paid totals by fee, the last six months, complaints and repairs */
    static JSONObject roomInfo(Routes routes, JSONObject room) {
        if (room == null) {
            return null;
        }
        List<JSONObject> paid = bills(routes, room.getString("id")).stream().filter(b -> "已收".equals(b.getString("paid")))
                .collect(Collectors.toList());
        String year = month(0).substring(0, 4);
        JSONObject total = totals(paid.stream().filter(b -> b.getString("zjCny").startsWith(year)).collect(Collectors.toList()));
        total.put("yearTotalAmount", sum(paid, b -> b.getString("zjCny").startsWith(year)));
        JSONArray half = new JSONArray();
        for (int i = 5; i >= 0; i--) {
            String mon = month(i);
            JSONObject monthTotal = totals(paid.stream().filter(b -> mon.equals(b.getString("zjCny"))).collect(Collectors.toList()));
            monthTotal.put("month", Integer.parseInt(mon.substring(4)) + "月");
            half.add(monthTotal);
        }
        return objectOf("roomStatus", room.getString("roomStatus"), "roomProperties", room.getString("roomProperties"),
                "ownerName", room.getString("cusName"), "phone", room.getString("cusTel"), "roomSize", room.getString("buildArea") + "m²",
                "yearTotal", total, "halfYearTotals", half,
                "complains", details(routes.store.find("complaint", c -> inRoom(c, room)), c -> handled(c) ? "已处理" : "处理中",
                        "contents", "complaintDate"),
                "repairs", details(routes.store.find("repairOrder", c -> inRoom(c, room)), c -> c.getString("statusName"),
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
        JSONObject total = new JSONObject(true);
        for (int i = 0; i < keys.length; i++) {
            String fee = FEES[i];
            total.put(keys[i], sum(bills, b -> fee.equals(b.getString("feeName"))));
        }
        return total;
    }

    static JSONObject details(List<JSONObject> rows, Function<JSONObject, String> status, String text, String date) {
        JSONArray list = new JSONArray();
        for (JSONObject record : rows) {
            list.add(objectOf("id", record.getString("id"), "description", record.getString(text),
                    "date", String.valueOf(record.getString(date)).substring(0, 10), "status", status.apply(record)));
        }
        return objectOf("total", rows.size(), "details", list);
    }

    static JSONObject saveCollectFee(Routes routes, Request req) throws Routes.Fail {
        JSONObject user = me(routes, req);
        String today = day(new Date());
        if (!routes.store.find("collectFee", c -> user.getString("userId").equals(c.getString("userId"))
                && today.equals(c.getString("workDate"))).isEmpty()) {
            return Routes.answer("1", "今天已经填写过收缴记录", null);
        }
        for (JSONObject row : JSON.parseArray(req.get("collectFeeList", "[]"), JSONObject.class)) {
            row.put("userId", user.getString("userId"));
            row.put("workDate", today);
            row.put("onlineFee", 0);
            row.put("realUnlineFee", row.getDoubleValue("unlineFee"));
            routes.store.insert("collectFee", row);
        }
        return null;
    }

    /** a month's collection rows: the month runs from the 25th of (year, month) to the 24th of the next month */
    static JSONObject collectDetails(Routes routes, Request req) throws Routes.Fail {
        JSONObject user = req.get("userId") != null ? routes.store.find("user", x -> req.get("userId").equals(x.getString("userId"))
                || req.get("userId").equals(x.getString("no"))).stream().findFirst().orElse(null) : routes.user(req);
        if (user == null) {
            return Routes.answer("2", "用户不存在", null);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(req.getInt("year", 2000), req.getInt("month", 1) - 1, 25);
        String from = day(calendar.getTime());
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, 24);
        String to = day(calendar.getTime());
        List<JSONObject> rows = routes.store.find("collectFee", x -> user.getString("userId").equals(x.getString("userId"))
                && x.getString("workDate").compareTo(from) >= 0 && x.getString("workDate").compareTo(to) <= 0);
        Map<String, JSONObject> sums = new LinkedHashMap<>();
        Map<String, JSONArray> days = new LinkedHashMap<>();
        for (JSONObject row : rows) {
            JSONObject detail = pick(row, "feeName", "onlineFee", "unlineFee", "realUnlineFee");
            days.computeIfAbsent(row.getString("workDate"), k -> new JSONArray()).add(detail);
            JSONObject total = sums.computeIfAbsent(row.getString("feeName"), k -> objectOf("feeName", k, "onlineFee", 0.0, "unlineFee", 0.0, "realUnlineFee", 0.0));
            for (String k : List.of("onlineFee", "unlineFee", "realUnlineFee")) {
                total.put(k, total.getDoubleValue(k) + row.getDoubleValue(k));
            }
        }
        JSONArray list = new JSONArray();
        days.forEach((d, l) -> list.add(objectOf("workDate", d, "collectFeeDetailsList", l)));
        return objectOf("sum", new ArrayList<>(sums.values()), "list", list);
    }

    static JSONObject feeRoom(Routes routes, JSONObject room) {
        List<String> months = bills(routes, room.getString("id")).stream().filter(b -> "未收".equals(b.getString("paid")))
                .map(b -> b.getString("zjCny")).sorted().collect(Collectors.toList());
        return objectOf("feeRoomId", room.getString("id"), "name", room.getString("cusName"), "telphone", room.getString("cusTel"),
                "projectName", project(routes, room).getString("name"), "floorName", floorName(routes, room) + room.getString("roomName"),
                "feeCny", months.isEmpty() ? "" : months.get(0) + "-" + months.get(months.size() - 1), "feePrice", money(unpaid(routes, room)));
    }

    static List<JSONObject> calls(Routes routes, String feeRoomId) {
        List<JSONObject> calls = routes.store.find("callRemind", x -> feeRoomId.equals(x.getString("feeRoomId")));
        calls.sort(Comparator.comparing((JSONObject x) -> x.getString("createDate")).thenComparing(x -> x.getLongValue("id")).reversed());
        return calls;
    }

    static JSONObject lastCall(Routes routes, String feeRoomId) {
        List<JSONObject> calls = calls(routes, feeRoomId);
        return calls.isEmpty() ? null : calls.get(0);
    }

    /** a call with its fee room's owner and fee */
    static JSONObject found(JSONObject call) throws Routes.Fail {
        if (call == null) {
            throw new Routes.Fail("1", "催缴记录不存在");
        }
        return call;
    }

    static JSONObject call(Routes routes, JSONObject call) {
        JSONObject row = feeRoom(routes, routes.store.get("chargeRoom", call.getString("feeRoomId")));
        row.putAll(pick(call, "callDate", "callType", "callResult", "person", "remarks"));
        row.put("remindId", call.getString("id"));
        return row;
    }

    static List<JSONObject> stats(Routes routes, Predicate<JSONObject> which) {
        return routes.store.find("feeStat", which);
    }

    static final String[] AMOUNTS = {"shouldjemonth", "realjemonth", "lastshouldjemonth", "lastrealjemonth",
            "shouldjeyear", "realjeyear", "lastshouldjeyear", "lastrealjeyear"};

    /** the rows summed by key, with their collection rates (percent) this and last year, best month first */
    static List<JSONObject> groupStat(Routes routes, List<JSONObject> rows, Function<JSONObject, String> key) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject row : rows) {
            JSONObject group = groups.computeIfAbsent(key.apply(row), k -> pick(row, "comId", "comName", "projectId", "projectName", "mangerId", "mangerName"));
            for (String amount : AMOUNTS) {
                group.put(amount, group.getDoubleValue(amount) + row.getDoubleValue(amount));
            }
        }
        for (JSONObject group : groups.values()) {
            group.put("monthRank", percent(group, "realjemonth", "shouldjemonth"));
            group.put("lastMonthRank", percent(group, "lastrealjemonth", "lastshouldjemonth"));
            group.put("yearRank", percent(group, "realjeyear", "shouldjeyear"));
            group.put("lastYearRank", percent(group, "lastrealjeyear", "lastshouldjeyear"));
        }
        return new ArrayList<>(groups.values());
    }

    static double percent(JSONObject group, String real, String should) {
        double due = group.getDoubleValue(should);
        return due == 0 ? 0 : Math.round(group.getDoubleValue(real) * 1000 / due) / 10.0;
    }

    /** one staff member's projects: totals, buildings, and the rank of his year rate among all staff */
    static JSONObject personStat(Routes routes, String no) {
        List<JSONObject> mine = stats(routes, x -> no.equals(x.getString("mangerNo")));
        if (mine.isEmpty()) {
            return Routes.answer("2", "暂无统计数据", null);
        }
        JSONObject total = groupStat(routes, mine, x -> "me").get(0);
        List<JSONObject> people = groupStat(routes, stats(routes, x -> true), x -> x.getString("mangerId"));
        people.sort(Comparator.comparing((JSONObject p) -> -p.getDoubleValue("yearRank")));
        int rank = 1 + people.stream().map(p -> p.getString("mangerId")).collect(Collectors.toList()).indexOf(total.getString("mangerId"));
        JSONObject answer = objectOf("comname", total.getString("comName"), "owename", total.getString("mangerName"),
                "projectName", mine.stream().map(x -> x.getString("projectName")).distinct().collect(Collectors.joining("、")),
                "roomcount", mine.stream().mapToInt(x -> x.getIntValue("roomcount")).sum(),
                "peopleRanking", rank, "countRanking", people.size(),
                "floorNames", mine.stream().flatMap(x -> x.getJSONArray("floorNames").toJavaList(String.class).stream()).collect(Collectors.toList()));
        for (String amount : List.of("shouldjemonth", "realjemonth", "shouldjeyear", "realjeyear")) {
            answer.put(amount, total.getDoubleValue(amount));
        }
        return Routes.answer("1", "成功", answer);
    }

    /** the staff ranked by collection rate (a fraction) in the month (yyyyMM) or year (yyyy) asked for */
    static List<JSONObject> rank(Routes routes, String cny, String period) {
        List<JSONObject> people = groupStat(routes, stats(routes, x -> x.getString("cny").startsWith(cny)), x -> x.getString("mangerId"));
        String key = "month".equals(period) ? "monthRank" : "yearRank";
        people.sort(Comparator.comparing((JSONObject p) -> -p.getDoubleValue(key)));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject person : people) {
            out.add(objectOf("mangerid", person.getString("mangerId"), "mangerName", person.getString("mangerName"),
                    "ranking", person.getDoubleValue(key) / 100, "pm", out.size() + 1));
        }
        return out;
    }

    /** complaints a month over the last six months */
    static List<JSONObject> complaintMonths(Routes routes) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 5; i >= 0; i--) {
            String mon = month(i);
            String prefix = mon.substring(0, 4) + "-" + mon.substring(4);
            out.add(objectOf("year", Integer.parseInt(mon.substring(0, 4)), "month", Integer.parseInt(mon.substring(4)),
                    "count", routes.store.find("complaint", c -> String.valueOf(c.getString("complaintDate")).startsWith(prefix)).size()));
        }
        return out;
    }

    /** complaints by class today (1), this week (2) or this month (3) */
    static List<JSONObject> complaintClasses(Routes routes, int type) {
        Calendar calendar = Calendar.getInstance();
        if (type == 2) {
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        } else if (type == 3) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        String from = day(calendar.getTime());
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject complaint : routes.store.find("complaint", x -> String.valueOf(x.getString("complaintDate")).compareTo(from) >= 0
                && x.getString("complaintClassName") != null && !x.getString("complaintClassName").isEmpty())) {
            counts.merge(complaint.getString("complaintClassName"), 1, Integer::sum);
        }
        List<JSONObject> out = new ArrayList<>();
        counts.forEach((k, v) -> out.add(objectOf("complaintClassName", k, "sum", v)));
        return out;
    }
}
