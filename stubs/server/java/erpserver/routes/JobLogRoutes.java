/*
 * Routes of job logs, daily and weekly reports. Collections:
 *   journal  job logs, one a user a day: userId, inputDate (yyyy-MM-dd), name (the work done), needAddWork,
 *            needhelpWork, inPosition, imageUrl, createBy {id, name}, lookLogs (who read it), commentCount;
 *            a customer-service log also has inspectionProcess and journalExList (fees collected, patrol track)
 *   weekly   weekly reports, one a user a week: userId, workDateFrom/workDateTo (Monday, Sunday), workContent
 *            (title), workSummary, workElse, imageUrl, thisWeekList / nextWeekList [{id, weekPlan, weekDetails,
 *            weekStatus, planStatus}], newWorkType 1, commentCount
 *   daily    daily reports, one a user a day: userId, inputDate, workDate (millis), finishedWork, unfinishedWork,
 *            coordinateWork, remarks
 *   comment  comments on a log or a weekly report: topicId, parentId (the top comment a reply is filed under, ""
 *            for a top comment), content, currentUserId/currentUserName, parentName (whom a reply answers), replyId
 * The month calendars list every day of the month: a day without an entry has an empty id and "暂无数据".
 */
package erpserver.routes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import erpserver.ErpServer;
import erpserver.Request;
import erpserver.Routes;

public class JobLogRoutes {

    static final String NONE = "暂无数据";

    public static void register(Routes r, ErpServer s) {
        // job logs
        r.add("/job/save", req -> {
            JSONObject u = StatisticsRoutes.me(r, req);
            if (req.get("name", "").trim().isEmpty()) {
                throw new Routes.Fail("2", "请填写工作内容");
            }
            JSONObject rec = Routes.record(req);
            rec.remove("username");
            rec.put("inputDate", day(req.get("inputDate")));
            JSONObject old = mine(r, "journal", u, rec.getString("inputDate"), "inputDate");
            if (old != null) {
                old.putAll(rec);
                return old;
            }
            rec.put("userId", u.getString("userId"));
            rec.put("createBy", StatisticsRoutes.pair("id", u.getString("userId"), "name", u.getString("name")));
            rec.put("searchName", u.getString("name"));
            rec.put("searchCompanyName", u.getString("companyName"));
            rec.put("searchOfficeName", u.getString("department"));
            return r.store.insert("journal", rec);
        });
        r.add("/job/get", req -> look(r, req, "journal"));
        r.add("/job/list", req -> pageOf(mineSorted(r, "journal", StatisticsRoutes.me(r, req), "inputDate", req.get("name", "")), req));
        r.add("/job/delete", req -> {
            StatisticsRoutes.me(r, req);
            for (String id : req.get("ids", "").split("[;,]")) {
                r.store.delete("journal", id);
                r.store.delete("weekly", id);
            }
            return null;
        });
        r.add("/one/month/journal", req -> month(r, req, false));
        r.add("/one/month/reportweek", req -> month(r, req, true));
        r.add("/oneMonthWeekAndJournal", req -> monthBoth(r, req));

        // comments on logs and weekly reports
        r.add("/job/check/comments", req -> comments(r, req.get("topicId")));
        r.add("/weekly/get/comments", req -> comments(r, req.get("topicId")));
        r.add("/job/check/saveComments", req -> comment(r, req));
        r.add("/weekly/response/comment", req -> comment(r, req));

        // weekly reports
        r.add("/report/get", req -> look(r, req, "weekly"));
        r.add("/report/getWeek", req -> mine(r, "weekly", StatisticsRoutes.me(r, req), week(day(req.get("inputDate")))[0], "workDateFrom"));
        r.add("/report/saveWeek", req -> saveWeek(r, req));
        r.add("/weekly/list", req -> pageOf(mineSorted(r, "weekly", StatisticsRoutes.me(r, req), "workDateFrom", req.get("name", "")), req));
        r.add("/weekly/delete/single/job", req -> {
            String pid = req.get("pid", "");
            String me = StatisticsRoutes.me(r, req).getString("userId");
            for (JSONObject w : r.store.find("weekly", x -> me.equals(x.getString("userId")))) {
                for (String list : new String[]{"thisWeekList", "nextWeekList"}) {
                    JSONArray items = w.getJSONArray(list);
                    if (items != null && items.removeIf(i -> pid.equals(((JSONObject) i).getString("id")))) {
                        return null;
                    }
                }
            }
            throw new Routes.Fail("2", "工作项不存在");
        });

        // daily reports
        r.add("/report/getDay", req -> mine(r, "daily", StatisticsRoutes.me(r, req), day(null), "inputDate"));
        r.add("/report/saveDay", req -> {
            JSONObject u = StatisticsRoutes.me(r, req);
            if (req.get("finishedWork", "").trim().isEmpty()) {
                throw new Routes.Fail("2", "请填写今日完成工作");
            }
            JSONObject rec = Routes.record(req);
            rec.remove("username");
            JSONObject old = mine(r, "daily", u, day(null), "inputDate");
            if (old != null) {
                old.putAll(rec);
                return old;
            }
            rec.put("userId", u.getString("userId"));
            rec.put("inputDate", day(null));
            rec.put("workDate", System.currentTimeMillis());
            return r.store.insert("daily", rec);
        });
    }

    /** a log or weekly report by id; a reader other than its writer is noted among its readers */
    static JSONObject look(Routes r, Request req, String coll) throws Routes.Fail {
        JSONObject u = StatisticsRoutes.me(r, req);
        JSONObject rec = r.store.get(coll, req.get("id"));
        if (rec == null) {
            throw new Routes.Fail("2", "记录不存在");
        }
        JSONArray looks = rec.getJSONArray("lookLogs") == null ? new JSONArray() : rec.getJSONArray("lookLogs");
        boolean seen = looks.stream().anyMatch(l -> u.getString("userId").equals(((JSONObject) l).getJSONObject("user").getString("id")));
        if (!u.getString("userId").equals(rec.getString("userId")) && !seen) {
            looks.add(StatisticsRoutes.pair("id", u.getString("userId"), "user", StatisticsRoutes.pair("id", u.getString("userId"), "name", u.getString("name"))));
        }
        rec.put("lookLogs", looks);
        rec.put("commentCount", r.store.find("comment", c -> rec.getString("id").equals(c.getString("topicId"))).size());
        // a weekly report's detail screens read totalCount as its number of comments
        rec.put("totalCount", "weekly".equals(coll) ? rec.getIntValue("commentCount") : looks.size());
        return rec;
    }

    /** the user's record of coll whose field equals value, or null */
    static JSONObject mine(Routes r, String coll, JSONObject u, String value, String field) {
        List<JSONObject> rows = r.store.find(coll, x -> u.getString("userId").equals(x.getString("userId")) && value.equals(x.getString(field)));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** the user's records of coll, newest first, whose text holds the search word */
    static List<JSONObject> mineSorted(Routes r, String coll, JSONObject u, String dateField, String word) {
        List<JSONObject> rows = r.store.find(coll, x -> u.getString("userId").equals(x.getString("userId"))
                && (ApprovalRoutes.str(x.getString("name")) + ApprovalRoutes.str(x.getString("workContent"))).contains(word));
        rows.sort(Comparator.comparing((JSONObject x) -> ApprovalRoutes.str(x.getString(dateField))).reversed());
        for (JSONObject x : rows) {
            x.put("commentCount", r.store.find("comment", c -> x.getString("id").equals(c.getString("topicId"))).size());
            x.put("totalCount", "weekly".equals(coll) ? x.getIntValue("commentCount") : x.getJSONArray("lookLogs") == null ? 0 : x.getJSONArray("lookLogs").size());
        }
        return rows;
    }

    static JSONObject pageOf(List<JSONObject> rows, Request req) {
        JSONObject p = StatisticsRoutes.pair("pageNo", req.getInt("pageNo", 1), "pageSize", req.getInt("pageSize", 10));
        p.put("count", rows.size());
        p.put("list", Routes.page(rows, req));
        return p;
    }

    /** a month of the user's (or the named user's) logs or weekly reports, a row a day, and today's entry */
    static JSONObject month(Routes r, Request req, boolean weekly) throws Routes.Fail {
        String userId = userOf(r, req);
        JSONArray list = new JSONArray();
        for (String d : days(req)) {
            JSONObject e = weekly ? weeklyOn(r, userId, d) : journalOn(r, userId, d);
            JSONObject row = StatisticsRoutes.pair("date", d, "key", String.valueOf(Integer.parseInt(d.substring(8))));
            row.put("id", e == null ? "" : e.getString("id"));
            row.put("title", e == null ? NONE : title(e));
            row.put("count", e == null ? 0 : r.store.find("comment", c -> e.getString("id").equals(c.getString("topicId"))).size());
            list.add(row);
        }
        JSONObject today = weekly ? weeklyOn(r, userId, day(null)) : journalOn(r, userId, day(null));
        JSONObject head = StatisticsRoutes.pair("id", today == null ? "" : today.getString("id"), "title", today == null ? "" : title(today));
        JSONObject m = StatisticsRoutes.pair("id", head.getString("id"), weekly ? "reportWeek" : "journal", head);
        if (weekly && today != null && today.getJSONArray("thisWeekList") != null && !today.getJSONArray("thisWeekList").isEmpty()) {
            m.put("thisWeekList", today.getJSONArray("thisWeekList").get(0));
        }
        m.put("list", list);
        return m;
    }

    /** a month of another user's logs and weekly reports together, a row a day, with today's row as backItem */
    static JSONObject monthBoth(Routes r, Request req) throws Routes.Fail {
        String userId = userOf(r, req);
        JSONArray list = new JSONArray();
        JSONObject back = null;
        for (String d : days(req)) {
            JSONObject j = journalOn(r, userId, d);
            JSONObject w = weeklyOn(r, userId, d);
            JSONObject row = StatisticsRoutes.pair("no", Integer.parseInt(d.substring(8)), "date", d);
            row.put("key", d.substring(8));
            row.put("journalId", j == null ? "" : j.getString("id"));
            row.put("journalTitle", j == null ? NONE : title(j));
            row.put("weekId", w == null ? "" : w.getString("id"));
            row.put("weekTitle", w == null ? NONE : title(w));
            row.put("count", j == null ? 0 : r.store.find("comment", c -> j.getString("id").equals(c.getString("topicId"))).size());
            list.add(row);
            if (d.equals(day(null))) {
                back = row;
            }
        }
        return StatisticsRoutes.pair("backItem", (back == null ? list.getJSONObject(0) : back).clone(), "list", list);
    }

    static String userOf(Routes r, Request req) throws Routes.Fail {
        String id = req.get("userId", "");
        return id.isEmpty() ? StatisticsRoutes.me(r, req).getString("userId") : id;
    }

    static JSONObject journalOn(Routes r, String userId, String d) {
        List<JSONObject> rows = r.store.find("journal", x -> userId.equals(x.getString("userId")) && d.equals(x.getString("inputDate")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    static JSONObject weeklyOn(Routes r, String userId, String d) {
        List<JSONObject> rows = r.store.find("weekly", x -> userId.equals(x.getString("userId"))
                && d.compareTo(ApprovalRoutes.str(x.getString("workDateFrom"))) >= 0 && d.compareTo(ApprovalRoutes.str(x.getString("workDateTo"))) <= 0);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static String title(JSONObject e) {
        return e.getString("workContent") != null ? e.getString("workContent") : ApprovalRoutes.str(e.getString("name"));
    }

    /** the days (yyyy-MM-dd) of the month the request names */
    static List<String> days(Request req) {
        Calendar c = Calendar.getInstance();
        c.clear();
        Calendar now = Calendar.getInstance();
        c.set(req.getInt("year", now.get(Calendar.YEAR)), req.getInt("month", now.get(Calendar.MONTH) + 1) - 1, 1);
        List<String> out = new ArrayList<>();
        int n = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < n; i++) {
            out.add(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    /** a date the app sends ("2026-12-5", "2026-12-05 08:00"), as yyyy-MM-dd; today when empty */
    static String day(String s) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        if (s == null || s.trim().isEmpty()) {
            return f.format(new Date());
        }
        try {
            return f.format(f.parse(s.trim()));
        } catch (ParseException e) {
            return f.format(new Date());
        }
    }

    /** Monday and Sunday of the week that holds the date */
    static String[] week(String d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(f.parse(d));
        } catch (ParseException e) {
            throw new IllegalArgumentException(d);
        }
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        String from = f.format(c.getTime());
        c.add(Calendar.DAY_OF_MONTH, 6);
        return new String[]{from, f.format(c.getTime())};
    }

    static JSONObject saveWeek(Routes r, Request req) throws Routes.Fail {
        JSONObject u = StatisticsRoutes.me(r, req);
        String[] wk = week(day(req.get("inputDate")));
        JSONObject rec = r.store.get("weekly", req.get("id", ""));
        if (rec == null) {
            rec = mine(r, "weekly", u, wk[0], "workDateFrom");
        }
        if (rec == null) {
            rec = new JSONObject(true);
            rec.put("userId", u.getString("userId"));
            rec.put("createName", u.getString("name"));
            rec.put("searchCompanyName", u.getString("companyName"));
            rec.put("searchOfficeName", u.getString("department"));
            rec.put("workDateFrom", wk[0]);
            rec.put("workDateTo", wk[1]);
            rec.put("newWorkType", 1);
            r.store.insert("weekly", rec);
        }
        rec.put("workContent", wk[0] + "至" + wk[1] + "周报");
        for (String k : new String[]{"workSummary", "workElse", "nextPlan", "imageUrl"}) {
            rec.put(k, req.get(k, ""));
        }
        for (String k : new String[]{"thisWeekList", "nextWeekList"}) {
            JSONArray items = JSON.parseArray(req.get(k, "[]"));
            for (int i = 0; i < items.size(); i++) {
                JSONObject it = items.getJSONObject(i);
                it.remove("showDeleteIcon");
                if (ApprovalRoutes.str(it.getString("id")).isEmpty()) {
                    it.put("id", rec.getString("id") + "-" + k.charAt(0) + System.nanoTime() % 100000 + i);
                }
            }
            rec.put(k, items);
        }
        return rec;
    }

    /** the top comments on a topic, each with its replies */
    static List<JSONObject> comments(Routes r, String topicId) {
        List<JSONObject> tops = new ArrayList<>();
        for (JSONObject c : r.store.find("comment", x -> ApprovalRoutes.str(topicId).equals(x.getString("topicId")))) {
            if (ApprovalRoutes.str(c.getString("parentId")).isEmpty()) {
                JSONObject top = (JSONObject) c.clone();
                top.put("childList", r.store.find("comment", x -> c.getString("id").equals(x.getString("parentId"))));
                tops.add(top);
            }
        }
        return tops;
    }

    static JSONObject comment(Routes r, Request req) throws Routes.Fail {
        JSONObject u = StatisticsRoutes.me(r, req);
        if (req.get("content", "").trim().isEmpty()) {
            throw new Routes.Fail("2", "请输入评论内容");
        }
        if (r.store.get("journal", req.get("topicId")) == null && r.store.get("weekly", req.get("topicId")) == null) {
            throw new Routes.Fail("2", "评论对象不存在");
        }
        JSONObject c = new JSONObject(true);
        for (String k : new String[]{"topicId", "parentId", "replyId", "replyCommentId", "content"}) {
            c.put(k, req.get(k, "").trim());
        }
        c.put("parentName", req.get("replyName", "").trim());
        c.put("currentUserId", u.getString("userId"));
        c.put("currentUserName", u.getString("name"));
        c.put("portraitPath", u.getString("photoUrl"));
        c.put("delFlag", "0");
        c.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return r.store.insert("comment", c);
    }
}
