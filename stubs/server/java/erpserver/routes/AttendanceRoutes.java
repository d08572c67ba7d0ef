/*
 * Stand-in for the company's ERP server: routes of the attendance punch, fill-card, month chart and visit sign-in.
 * "attendance": one record a user a day {userId, date, clockInTime, inPosition, clockOutTime, outPosition};
 * the day's rule is the "attendanceRule" seed {onTime, offTime}. "reissue": a fill-card request
 * {attendanceId, clockModel 2 on-duty / 3 off-duty, alterTime, remarks} in the shape the approval centre
 * decides (approverId, nextApproverId, histories, flowStatus, result, see ApplicationRoutes); once agreed its time goes
 * into the attendance record. "sign": a visit sign-in {createBy, signDate,
 * signInTime (ms), signInPosition, signInHouse, imageUrl, remarks}.
 */
package erpserver.routes;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import erpserver.ErpServer;
import erpserver.Request;
import erpserver.Routes;

public class AttendanceRoutes {

    public static void register(Routes routes, ErpServer server) {
        routes.add("/hisClock", req -> today(routes, ApplicationRoutes.me(routes, req), req.get("clockModel", "")));
        routes.add("/clock", req -> clock(routes, req));
        routes.add("/reissue/card/approve", req -> ApplicationRoutes.approvers(routes, ApplicationRoutes.me(routes, req)));
        Routes.Handler decide = ApprovalRoutes.decide(routes, "alterId", null);
        routes.add("/reissue/card/clock/auditRepair", req -> audit(routes, decide, req));
        routes.add("/getMonthDetail", req -> month(routes, ApplicationRoutes.me(routes, req), req.get("searchMonth", "")));
        routes.add("/sign", req -> sign(routes, req));
        routes.add("/sign/queryCount", req -> String.valueOf(signs(routes, req, req.get("checkDate", "")).size()));
        routes.add("/sign/footprint", req -> {
            List<JSONObject> all = signs(routes, req, req.get("checkDate", ""));
            JSONObject answer = new JSONObject(true);
            answer.put("pageSize", req.getInt("pageSize", 10));
            answer.put("count", all.size());
            answer.put("list", Routes.page(all, req));
            return answer;
        });
    }

    static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    static JSONObject rule(Routes routes) {
        List<JSONObject> rules = routes.store.all("attendanceRule");
        JSONObject rule = rules.isEmpty() ? new JSONObject() : rules.get(0);
        rule.putIfAbsent("onTime", "09:00");
        rule.putIfAbsent("offTime", "18:00");
        return rule;
    }

    static JSONObject record(Routes routes, JSONObject me, String date) {
        return routes.store.find("attendance", a -> me.getString("userId").equals(a.getString("userId"))
                && date.equals(a.getString("date"))).stream().findFirst().orElse(null);
    }

    static JSONObject fillCard(Routes routes, String attendanceId) {
        List<JSONObject> cards = routes.store.find("reissue", f -> attendanceId.equals(f.getString("attendanceId")));
        return cards.isEmpty() ? null : cards.get(cards.size() - 1);
    }

    /** HH:mm of a "yyyy-MM-dd HH:mm:ss" time */
    static String hourMinute(String time) {
        return time == null || time.length() < 16 ? "" : time.substring(11, 16);
    }

    /** today's punches as the punch screen reads them; mode "" lets the server pick on- or off-duty */
    static JSONObject today(Routes routes, JSONObject me, String mode) {
        JSONObject rule = rule(routes);
        JSONObject rec = record(routes, me, day(new Date()));
        String in = rec == null ? null : rec.getString("clockInTime");
        String out = rec == null ? null : rec.getString("clockOutTime");
        if (mode.isEmpty()) {
            mode = in == null ? "0" : "1";
        }
        JSONObject answer = new JSONObject(true);
        answer.put("id", rec == null ? "0" : rec.getString("id"));
        answer.put("clockInTime", in);
        answer.put("clockOutTime", out);
        answer.put("inPosition", rec == null ? null : rec.getString("inPosition"));
        answer.put("outPosition", rec == null ? null : rec.getString("outPosition"));
        answer.put("showModel", mode);
        answer.put("btnFlg", "0".equals(mode) && in != null ? "1" : "0");
        answer.put("ips", "");
        answer.put("updateBtnFlg", out != null ? "0" : "1");
        JSONObject card = rec == null ? null : fillCard(routes, rec.getString("id"));
        String alter = "";
        if (card != null) {
            alter = "2".equals(card.getString("clockModel")) ? "2" : "3";
            JSONObject status = new JSONObject(true);
            status.put("statusName", ApplicationRoutes.STATE_NAMES.get(ApplicationRoutes.taskState(card)));
            answer.put("alterAttendance", status);
        } else if (in != null && hourMinute(in).compareTo(rule.getString("onTime")) > 0) {
            alter = "0";
        } else if (out != null && hourMinute(out).compareTo(rule.getString("offTime")) < 0) {
            alter = "1";
        }
        answer.put("alterBtnFlg", alter);
        answer.put("showExplain1", "上班 " + rule.getString("onTime") + "  下班 " + rule.getString("offTime"));
        answer.put("showExplain2", "未打卡");
        answer.put("showExplain3", "今日考勤规则：上班时间 " + rule.getString("onTime") + "，下班时间 " + rule.getString("offTime"));
        return answer;
    }

    static JSONObject clock(Routes routes, Request req) throws Routes.Fail {
        JSONObject me = ApplicationRoutes.me(routes, req);
        String mode = req.get("clockModel", "");
        String now = ApplicationRoutes.now();
        if ("2".equals(mode) || "3".equals(mode)) {
            JSONObject rec = routes.store.get("attendance", req.get("attendanceId"));
            if (rec == null || req.get("alterTime", "").isEmpty()) {
                throw new Routes.Fail("2", "补卡信息不完整");
            }
            JSONObject card = new JSONObject(true);
            card.put("attendanceId", rec.getString("id"));
            card.put("clockModel", mode);
            card.put("alterType", "1");
            card.put("typeName", "2".equals(mode) ? "上班补卡" : "下班补卡");
            card.put("alterTime", req.get("alterTime"));
            card.put("remarks", req.get("remarks", ""));
            card.put("approverId", req.get("approverId"));
            card.put("createBy", me.getString("userId"));
            card.put("createName", me.getString("name"));
            card.put("companyName", me.getString("companyName"));
            card.put("department", me.getString("department"));
            ApplicationRoutes.start(routes, card, me);
            routes.store.insert("reissue", card);
            return ApplicationRoutes.one("showModel", "2".equals(mode) ? "0" : "1");
        }
        if (req.get("clockPosition", "").isEmpty()) {
            throw new Routes.Fail("2", "定位失败，无法打卡");
        }
        JSONObject rec = record(routes, me, day(new Date()));
        if (rec == null) {
            rec = new JSONObject(true);
            rec.put("userId", me.getString("userId"));
            rec.put("date", day(new Date()));
            routes.store.insert("attendance", rec);
        }
        if ("0".equals(mode)) {
            if (rec.getString("clockInTime") != null) {
                throw new Routes.Fail("2", "今日已打过上班卡");
            }
            rec.put("clockInTime", now);
            rec.put("inPosition", req.get("clockPosition"));
        } else {
            rec.put("clockOutTime", now);
            rec.put("outPosition", req.get("clockPosition"));
        }
        rec.put("clockImg", req.get("clockImg", ""));
        return ApplicationRoutes.one("showModel", "1");
    }

    /** the approval centre's decision on a fill-card; once the flow ends agreed, its time goes into the day's record */
    static Object audit(Routes routes, Routes.Handler decide, Request req) throws Exception {
        Object answer = decide.handle(req);
        JSONObject card = routes.store.get("reissue", req.get("alterId"));
        JSONObject rec = card == null ? null : routes.store.get("attendance", card.getString("attendanceId"));
        if (rec != null && "2".equals(ApplicationRoutes.taskState(card))) {
            rec.put("2".equals(card.getString("clockModel")) ? "clockInTime" : "clockOutTime", card.getString("alterTime"));
        }
        return answer;
    }

    /** the month's days (one per record) and totals for the attendance chart */
    static JSONObject month(Routes routes, JSONObject me, String month) {
        JSONObject rule = rule(routes);
        List<JSONObject> daily = new ArrayList<>();
        int late = 0;
        int early = 0;
        int missing = 0;
        for (JSONObject attendance : routes.store.find("attendance", a -> me.getString("userId").equals(a.getString("userId"))
                && a.getString("date").startsWith(month))) {
            List<String> states = new ArrayList<>();
            String in = attendance.getString("clockInTime");
            String out = attendance.getString("clockOutTime");
            if (in == null || out == null) {
                states.add("缺卡");
                missing++;
            }
            if (in != null && hourMinute(in).compareTo(rule.getString("onTime")) > 0) {
                states.add("迟到");
                late++;
            }
            if (out != null && hourMinute(out).compareTo(rule.getString("offTime")) < 0) {
                states.add("早退");
                early++;
            }
            if (states.isEmpty()) {
                states.add("正常");
            }
            JSONObject dayInfo = new JSONObject(true);
            dayInfo.put("showDateString", attendance.getString("date"));
            dayInfo.put("unSignInTime", in == null ? "" : hourMinute(in));
            dayInfo.put("unSignOutTime", out == null ? "" : hourMinute(out));
            dayInfo.put("stateNames", states);
            daily.add(dayInfo);
        }
        JSONObject stat = new JSONObject(true);
        stat.put("laterCount", late);
        stat.put("earlyCount", early);
        stat.put("unusualCount", missing);
        stat.put("absenteeismCount", 0);
        JSONObject answer = new JSONObject(true);
        answer.put("dailyInfo", daily);
        answer.put("staticsInfo", List.of(stat));
        return answer;
    }

    static JSONObject sign(Routes routes, Request req) throws Routes.Fail {
        JSONObject me = ApplicationRoutes.me(routes, req);
        if (req.get("signPosition", "").isEmpty() || req.get("signPicUrl", "").isEmpty()) {
            throw new Routes.Fail("2", "签到地点和照片不能为空");
        }
        JSONObject rec = new JSONObject(true);
        rec.put("createBy", me.getString("userId"));
        rec.put("createName", me.getString("name"));
        rec.put("signDate", day(new Date()));
        rec.put("signInTime", System.currentTimeMillis());
        rec.put("signInPosition", req.get("signPosition"));
        rec.put("signInHouse", req.get("signHouse", ""));
        rec.put("imageUrl", req.get("signPicUrl"));
        rec.put("remarks", req.get("signRemarks", ""));
        rec.put("signLatitude", req.get("signLatitude", ""));
        rec.put("signLongitude", req.get("signLongitude", ""));
        return routes.store.insert("sign", rec);
    }

    /** the user's sign-ins of a day ("" for all days), newest first */
    static List<JSONObject> signs(Routes routes, Request req, String date) throws Routes.Fail {
        JSONObject me = ApplicationRoutes.me(routes, req);
        List<JSONObject> out = routes.store.find("sign", x -> me.getString("userId").equals(x.getString("createBy"))
                && (date.isEmpty() || date.equals(x.getString("signDate"))));
        out.sort((a, b) -> Long.compare(b.getLongValue("signInTime"), a.getLongValue("signInTime")));
        return out;
    }
}
