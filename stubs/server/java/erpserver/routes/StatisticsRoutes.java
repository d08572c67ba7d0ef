/*
 * Routes of statistics, reports, performance and salary. Collections:
 *   todo         to-do items (approved in the approval centre as PD0027): name, taskDesc, officeId/officeName, approverId/
 *                approverName (the handler), endDate, signFlag "0" until signed for, flowStatus "2" once ended
 *   carOrder     abnormal parking orders: pkName, plateNumber, ordertime, videoSource
 *   article      report videos: title, companyName, hostName, positionName, content, viewUrl, readCount
 *   performance  a user's quarterly results: userId, yearsAgo (0 this year), quarter, score, leave, assess
 *   salary       a user's payslips: userId, monthsAgo (1 last month), items [{name, value}]
 *   course       (StudyRoutes') study courses, listed by the video player
 * The user's query password for payslips is the user record's slipPassword (login hands it to the app).
 * Some answers use the shape their screens read: carOrder/list and the performance list succeed with
 * resCode "1", the payslip endpoints answer {code, msg[, data]} with code "1" success, "0" failure.
 */
package erpserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import erpserver.ErpServer;
import erpserver.Request;
import erpserver.Routes;

public class StatisticsRoutes {

    static final String[] TODO_STATUS = {"0", "处理中", "1", "已完结", "3", "逾期完结", "4", "已逾期"};

    public static void register(Routes routes, ErpServer server) {
        routes.add("/statistics/list", req -> tiles(routes, AccountRoutes.me(routes, req)));
        routes.add("/todo/getAllList", req -> allTodos(routes, req));
        routes.add("/todo/getArea", req -> {
            Map<String, JSONObject> areas = new LinkedHashMap<>();
            for (JSONObject todo : routes.store.all("todo")) {
                if (todo.getString("officeId") != null) {
                    areas.put(todo.getString("officeId"), AccountRoutes.pair("id", todo.getString("officeId"), "name", todo.getString("officeName")));
                }
            }
            return new ArrayList<>(areas.values());
        });
        routes.add("/todo/getlistMyAuditTask", req -> {
            String me = AccountRoutes.me(routes, req).getString("userId");
            boolean pending = "0".equals(req.get("type", "0"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject todo : routes.store.all("todo")) {
                boolean mine = ApprovalRoutes.ids(todo.getString("approverId")).contains(me) && ApprovalRoutes.isOpen(todo);
                if (pending ? mine : ApprovalRoutes.myStep(todo, me) != null) {
                    rows.add(todoRow(todo));
                }
            }
            if (!req.params.containsKey("officeId")) {
                return rows;
            }
            // the paged list screen (it filters by area) reads a page and each tab's count
            JSONObject page = AccountRoutes.pair("pageNo", Math.max(1, req.getInt("pageNo", 1)), "count", rows.size());
            page.put("list", Routes.page(rows, req));
            return AccountRoutes.pair("page", page, "statusInfo", new JSONArray());
        });
        routes.add("/carOrder/list", req -> Routes.answer("1", "查询成功", routes.store.all("carOrder")));
        // the study videos listed beside the one playing (StudyRoutes' courses, type "1" a video)
        routes.add("/study/get/videolist", req -> {
            AccountRoutes.me(routes, req);
            String parent = req.get("parent.id", "");
            return routes.store.find("course", c -> req.get("type", "1").equals(c.getString("type"))
                    && (parent.isEmpty() || parent.equals(c.getString("parentId"))));
        });
        routes.add("/carorder/staticisdata", req -> {
            Map<String, Integer> byLot = new LinkedHashMap<>();
            for (JSONObject order : routes.store.all("carOrder")) {
                byLot.merge(order.getString("pkName"), 1, Integer::sum);
            }
            JSONArray values = new JSONArray();
            byLot.forEach((name, n) -> values.add(AccountRoutes.pair("name", name, "value", n)));
            JSONObject pie = AccountRoutes.pair("title", "异常订单", "type", "车场");
            pie.put("names", byLot.keySet());
            pie.put("values", values);
            return AccountRoutes.pair("pieBean", pie, "year", req.get("year"));
        });
        routes.add("/article/get/list", req -> routes.store.all("article"));
        routes.add("/article/updateReadCount", req -> {
            JSONObject article = routes.store.get("article", req.get("id"));
            if (article == null) {
                throw new Routes.Fail("2", "视频不存在");
            }
            article.put("readCount", String.valueOf(article.getIntValue("readCount") + 1));
            return article;
        });
        routes.add("/get/my/performance/list", req -> {
            String me = AccountRoutes.me(routes, req).getString("userId");
            int year = Calendar.getInstance().get(Calendar.YEAR);
            List<JSONObject> rows = routes.store.find("performance", p -> me.equals(p.getString("userId"))
                    && req.get("assessYears", "").equals(String.valueOf(year - p.getIntValue("yearsAgo"))));
            return Routes.answer("1", "查询成功", rows);
        });
        routes.add("/hr/paysip/setSlipPassword", req -> {
            String pwd = req.get("password", "");
            if (!pwd.matches("\\d{4}")) {
                return slip("0", "请输入四位数字密码", null);
            }
            AccountRoutes.me(routes, req).put("slipPassword", pwd);
            return slip("1", "设置成功", null);
        });
        routes.add("/hr/paysip/checkPassword", req -> checkSlip(routes, req) ? slip("1", "验证成功", null) : slip("0", "查询密码错误"));
        routes.add("/hr/paysip/getdetail", req -> {
            if (!checkSlip(routes, req)) {
                return slip("0", "查询密码错误");
            }
            String me = AccountRoutes.me(routes, req).getString("userId");
            for (JSONObject payslip : routes.store.all("salary")) {
                if (me.equals(payslip.getString("userId")) && req.get("payDate", "").equals(monthsAgo(payslip.getIntValue("monthsAgo")))) {
                    return slip("1", "查询成功", payslip.getJSONArray("items"));
                }
            }
            return slip("2", "该月暂无工资条");
        });
    }

    /** the smart statistics tiles, counted from the store: to-dos, repairs, complaints, fee collection, parking */
    static List<JSONObject> tiles(Routes routes, JSONObject user) {
        List<JSONObject> tiles = new ArrayList<>();
        List<JSONObject> todos = routes.store.all("todo");
        long open = todos.stream().filter(ApprovalRoutes::isOpen).count();
        tiles.add(tile("待办销项", child("处理中", open, null, null), child("已完结", todos.size() - open, null, null)));
        List<JSONObject> repairs = routes.store.all("repairOrder");
        long waiting = repairs.stream().filter(o -> o.getIntValue("status") == 0).count();
        tiles.add(tile("报修统计", child("报修总数", repairs.size(), "待处理", waiting)));
        tiles.add(tile("投诉统计", child("投诉总数", routes.store.all("complaint").size(), null, null)));
        double[] fee = new double[4];
        for (JSONObject stat : routes.store.all("feeStat")) {
            if (user.getString("companyId") == null || user.getString("companyId").equals(stat.getString("comId"))) {
                fee[0] += stat.getDoubleValue("realjemonth");
                fee[1] += stat.getDoubleValue("shouldjemonth");
                fee[2] += stat.getDoubleValue("realjeyear");
                fee[3] += stat.getDoubleValue("shouldjeyear");
            }
        }
        tiles.add(tile("物业费", child("本月收缴率", rate(fee[0], fee[1]), "本月欠费", fee[1] - fee[0]),
                child("本年收缴率", rate(fee[2], fee[3]), "本年欠费", fee[3] - fee[2])));
        tiles.add(tile("停车异常订单", child("异常订单", routes.store.all("carOrder").size(), null, null)));
        // the health reports are made and counted on the survey site, whose report page the tile opens
        tiles.add(tile("健康上传统计"));
        return tiles;
    }

    static JSONObject tile(String title, JSONObject... children) {
        JSONObject tile = new JSONObject(true);
        tile.put("staticTitle", title);
        JSONArray childList = new JSONArray();
        for (JSONObject child : children) {
            childList.add(child);
        }
        tile.put("childEntitys", childList);
        return tile;
    }

    static JSONObject child(String title, Object amount, String head, Object disparity) {
        JSONObject child = AccountRoutes.pair("title", title, "amount", String.valueOf(amount));
        if (head != null) {
            child.put("disparityhead", head);
            child.put("disparity", String.valueOf(disparity));
        }
        return child;
    }

    static String rate(double real, double should) {
        return should == 0 ? "0%" : Math.round(real * 1000 / should) / 10.0 + "%";
    }

    /** all to-do items by status tab (0 处理中, 1 已完结, 3 逾期完结, 4 已逾期), with each tab's count */
    static JSONObject allTodos(Routes routes, Request req) throws Routes.Fail {
        String me = AccountRoutes.me(routes, req).getString("userId");
        boolean onlySelf = "true".equals(req.get("onlySelfData"));
        String name = req.get("targetName", "");
        String office = req.get("officeId", "");
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject todo : routes.store.all("todo")) {
            if (onlySelf && !me.equals(todo.getString("createBy")) && !ApprovalRoutes.ids(todo.getString("approverId")).contains(me)
                    || !ApprovalRoutes.emptyIfNull(todo.getString("approverName")).contains(name)
                    || !office.isEmpty() && !office.equals(todo.getString("officeId"))) {
                continue;
            }
            JSONObject row = todoRow(todo);
            counts.merge(row.getString("status"), 1, Integer::sum);
            if (row.getString("status").equals(req.get("status", "0"))) {
                rows.add(row);
            }
        }
        JSONArray info = new JSONArray();
        counts.forEach((st, n) -> info.add(AccountRoutes.pair("status", st, "count", n)));
        JSONObject page = AccountRoutes.pair("pageNo", Math.max(1, req.getInt("pageNo", 1)), "count", rows.size());
        page.put("list", Routes.page(rows, req));
        return AccountRoutes.pair("page", page, "statusInfo", info);
    }

    /** a to-do item as its lists read it; status from the flow and the due date */
    static JSONObject todoRow(JSONObject todo) {
        JSONObject row = AccountRoutes.pair("id", todo.getString("id"), "name", todo.getString("name"));
        row.put("taskDesc", todo.getString("taskDesc"));
        row.put("officeName", todo.getString("officeName"));
        row.put("createDate", todo.getString("createDate"));
        row.put("endDate", todo.getString("endDate"));
        row.put("taskCode", todo.getString("id"));
        row.put("assignee", "0".equals(todo.getString("signFlag")) ? "" : todo.getString("approverName"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String end = ApprovalRoutes.emptyIfNull(todo.getString("endDate"));
        String status;
        if (ApprovalRoutes.isOpen(todo)) {
            status = !end.isEmpty() && end.compareTo(today) < 0 ? "4" : "0";
        } else {
            JSONArray histories = todo.getJSONArray("histories");
            String done = histories == null || histories.isEmpty() ? today : ApprovalRoutes.emptyIfNull(histories.getJSONObject(histories.size() - 1).getString("time"));
            status = !end.isEmpty() && done.substring(0, Math.min(10, done.length())).compareTo(end) > 0 ? "3" : "1";
        }
        row.put("status", status);
        for (int i = 0; i < TODO_STATUS.length; i += 2) {
            if (TODO_STATUS[i].equals(status)) {
                row.put("statusStr", TODO_STATUS[i + 1]);
            }
        }
        return row;
    }

    static boolean checkSlip(Routes routes, Request req) throws Routes.Fail {
        String pwd = ApprovalRoutes.emptyIfNull(AccountRoutes.me(routes, req).getString("slipPassword"));
        return !pwd.isEmpty() && pwd.equals(req.get("password"));
    }

    static JSONObject slip(String code, String msg, Object data) {
        JSONObject answer = Routes.answer("0".equals(code) ? "2" : "0", msg, null);
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    static JSONObject slip(String code, String msg) {
        return slip(code, msg, null);
    }

    static String monthsAgo(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -months);
        return new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
    }

}
