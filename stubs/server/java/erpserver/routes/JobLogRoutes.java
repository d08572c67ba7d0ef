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

    public static void register(Routes routes, ErpServer server) {
        // job logs
        routes.add("/job/save", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            if (req.get("name", "").trim().isEmpty()) {
                throw new Routes.Fail("2", "请填写工作内容");
            }
            JSONObject rec = Routes.record(req);
            rec.remove("username");
            rec.put("inputDate", day(req.get("inputDate")));
            JSONObject old = mine(routes, "journal", user, rec.getString("inputDate"), "inputDate");
            if (old != null) {
                old.putAll(rec);
                return old;
            }
            rec.put("userId", user.getString("userId"));
            rec.put("createBy", AccountRoutes.pair("id", user.getString("userId"), "name", user.getString("name")));
            rec.put("searchName", user.getString("name"));
            rec.put("searchCompanyName", user.getString("companyName"));
            rec.put("searchOfficeName", user.getString("department"));
            return routes.store.insert("journal", rec);
        });
        routes.add("/job/get", req -> look(routes, req, "journal"));
        routes.add("/job/list", req -> pageOf(mineSorted(routes, "journal", AccountRoutes.me(routes, req), "inputDate", req.get("name", "")), req));
        routes.add("/job/delete", req -> {
            AccountRoutes.me(routes, req);
            for (String id : req.get("ids", "").split("[;,]")) {
                routes.store.delete("journal", id);
                routes.store.delete("weekly", id);
            }
            return null;
        });
        routes.add("/one/month/journal", req -> month(routes, req, false));
        routes.add("/one/month/reportweek", req -> month(routes, req, true));
        routes.add("/oneMonthWeekAndJournal", req -> monthBoth(routes, req));

        // comments on logs and weekly reports
        routes.add("/job/check/comments", req -> comments(routes, req.get("topicId")));
        routes.add("/weekly/get/comments", req -> comments(routes, req.get("topicId")));
        routes.add("/job/check/saveComments", req -> comment(routes, req));
        routes.add("/weekly/response/comment", req -> comment(routes, req));

        // weekly reports
        routes.add("/report/get", req -> look(routes, req, "weekly"));
        routes.add("/report/getWeek", req -> mine(routes, "weekly", AccountRoutes.me(routes, req), week(day(req.get("inputDate")))[0], "workDateFrom"));
        routes.add("/report/saveWeek", req -> saveWeek(routes, req));
        routes.add("/weekly/list", req -> pageOf(mineSorted(routes, "weekly", AccountRoutes.me(routes, req), "workDateFrom", req.get("name", "")), req));
        routes.add("/weekly/delete/single/job", req -> {
            String pid = req.get("pid", "");
            String me = AccountRoutes.me(routes, req).getString("userId");
            for (JSONObject report : routes.store.find("weekly", x -> me.equals(x.getString("userId")))) {
                for (String list : new String[]{"thisWeekList", "nextWeekList"}) {
                    JSONArray items = report.getJSONArray(list);
                    if (items != null && items.removeIf(i -> pid.equals(((JSONObject) i).getString("id")))) {
                        return null;
                    }
                }
            }
            throw new Routes.Fail("2", "工作项不存在");
        });

        // daily reports
        routes.add("/report/getDay", req -> mine(routes, "daily", AccountRoutes.me(routes, req), day(null), "inputDate"));
        routes.add("/report/saveDay", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            if (req.get("finishedWork", "").trim().isEmpty()) {
                throw new Routes.Fail("2", "请填写今日完成工作");
            }
            JSONObject rec = Routes.record(req);
            rec.remove("username");
            JSONObject old = mine(routes, "daily", user, day(null), "inputDate");
            if (old != null) {
                old.putAll(rec);
                return old;
            }
            rec.put("userId", user.getString("userId"));
            rec.put("inputDate", day(null));
            rec.put("workDate", System.currentTimeMillis());
            return routes.store.insert("daily", rec);
        });
    }

    /** a log or weekly report by id; a reader other than its writer is noted among its readers */
    static JSONObject look(Routes routes, Request req, String coll) throws Routes.Fail {
        JSONObject user = AccountRoutes.me(routes, req);
        JSONObject rec = routes.store.get(coll, req.get("id"));
        if (rec == null) {
            throw new Routes.Fail("2", "记录不存在");
        }
        JSONArray looks = rec.getJSONArray("lookLogs") == null ? new JSONArray() : rec.getJSONArray("lookLogs");
        boolean seen = looks.stream().anyMatch(l -> user.getString("userId").equals(((JSONObject) l).getJSONObject("user").getString("id")));
        if (!user.getString("userId").equals(rec.getString("userId")) && !seen) {
            looks.add(AccountRoutes.pair("id", user.getString("userId"), "user", AccountRoutes.pair("id", user.getString("userId"), "name", user.getString("name"))));
        }
        rec.put("lookLogs", looks);
        rec.put("commentCount", routes.store.find("comment", c -> rec.getString("id").equals(c.getString("topicId"))).size());
        // a weekly report's detail screens read totalCount as its number of comments
        rec.put("totalCount", "weekly".equals(coll) ? rec.getIntValue("commentCount") : looks.size());
        return rec;
    }

    /** the user's record of coll whose field equals value, or null */
    static JSONObject mine(Routes routes, String coll, JSONObject user, String value, String field) {
        List<JSONObject> rows = routes.store.find(coll, x -> user.getString("userId").equals(x.getString("userId")) && value.equals(x.getString(field)));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** the user's records of coll, newest first, whose text holds the search word */
    static List<JSONObject> mineSorted(Routes routes, String coll, JSONObject user, String dateField, String word) {
        List<JSONObject> rows = routes.store.find(coll, x -> user.getString("userId").equals(x.getString("userId"))
                && (ApprovalRoutes.emptyIfNull(x.getString("name")) + ApprovalRoutes.emptyIfNull(x.getString("workContent"))).contains(word));
        rows.sort(Comparator.comparing((JSONObject x) -> ApprovalRoutes.emptyIfNull(x.getString(dateField))).reversed());
        for (JSONObject record : rows) {
            record.put("commentCount", routes.store.find("comment", c -> record.getString("id").equals(c.getString("topicId"))).size());
            record.put("totalCount", "weekly".equals(coll) ? record.getIntValue("commentCount") : record.getJSONArray("lookLogs") == null ? 0 : record.getJSONArray("lookLogs").size());
        }
        return rows;
    }

    static JSONObject pageOf(List<JSONObject> rows, Request req) {
        JSONObject page = AccountRoutes.pair("pageNo", req.getInt("pageNo", 1), "pageSize", req.getInt("pageSize", 10));
        page.put("count", rows.size());
        page.put("list", Routes.page(rows, req));
        return page;
    }

    /** a month of the user's (or the named user's) logs or weekly reports, a row a day, and today's entry */
    static JSONObject month(Routes routes, Request req, boolean weekly) throws Routes.Fail {
        String userId = userOf(routes, req);
        JSONArray list = new JSONArray();
        for (String date : days(req)) {
            JSONObject entry = weekly ? weeklyOn(routes, userId, date) : journalOn(routes, userId, date);
            JSONObject row = AccountRoutes.pair("date", date, "key", String.valueOf(Integer.parseInt(date.substring(8))));
            row.put("id", entry == null ? "" : entry.getString("id"));
            row.put("title", entry == null ? NONE : title(entry));
            row.put("count", entry == null ? 0 : routes.store.find("comment", c -> entry.getString("id").equals(c.getString("topicId"))).size());
            list.add(row);
        }
        JSONObject today = weekly ? weeklyOn(routes, userId, day(null)) : journalOn(routes, userId, day(null));
        JSONObject head = AccountRoutes.pair("id", today == null ? "" : today.getString("id"), "title", today == null ? "" : title(today));
        JSONObject answer = AccountRoutes.pair("id", head.getString("id"), weekly ? "reportWeek" : "journal", head);
        if (weekly && today != null && today.getJSONArray("thisWeekList") != null && !today.getJSONArray("thisWeekList").isEmpty()) {
            answer.put("thisWeekList", today.getJSONArray("thisWeekList").get(0));
        }
        answer.put("list", list);
        return answer;
    }

    /** a month of another user's logs and weekly reports together, a row a day, with today's row as backItem */
    static JSONObject monthBoth(Routes routes, Request req) throws Routes.Fail {
        String userId = userOf(routes, req);
        JSONArray list = new JSONArray();
        JSONObject back = null;
        for (String date : days(req)) {
            JSONObject journal = journalOn(routes, userId, date);
            JSONObject weekly = weeklyOn(routes, userId, date);
            JSONObject row = AccountRoutes.pair("no", Integer.parseInt(date.substring(8)), "date", date);
            row.put("key", date.substring(8));
            row.put("journalId", journal == null ? "" : journal.getString("id"));
            row.put("journalTitle", journal == null ? NONE : title(journal));
            row.put("weekId", weekly == null ? "" : weekly.getString("id"));
            row.put("weekTitle", weekly == null ? NONE : title(weekly));
            row.put("count", journal == null ? 0 : routes.store.find("comment", c -> journal.getString("id").equals(c.getString("topicId"))).size());
            list.add(row);
            if (date.equals(day(null))) {
                back = row;
            }
        }
        return AccountRoutes.pair("backItem", (back == null ? list.getJSONObject(0) : back).clone(), "list", list);
    }

    static String userOf(Routes routes, Request req) throws Routes.Fail {
        String id = req.get("userId", "");
        return id.isEmpty() ? AccountRoutes.me(routes, req).getString("userId") : id;
    }

    static JSONObject journalOn(Routes routes, String userId, String date) {
        List<JSONObject> rows = routes.store.find("journal", x -> userId.equals(x.getString("userId")) && date.equals(x.getString("inputDate")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    static JSONObject weeklyOn(Routes routes, String userId, String date) {
        List<JSONObject> rows = routes.store.find("weekly", x -> userId.equals(x.getString("userId"))
                && date.compareTo(ApprovalRoutes.emptyIfNull(x.getString("workDateFrom"))) >= 0 && date.compareTo(ApprovalRoutes.emptyIfNull(x.getString("workDateTo"))) <= 0);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static String title(JSONObject entry) {
        return entry.getString("workContent") != null ? entry.getString("workContent") : ApprovalRoutes.emptyIfNull(entry.getString("name"));
    }

    /** the days (yyyy-MM-dd) of the month the request names */
    static List<String> days(Request req) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        Calendar now = Calendar.getInstance();
        calendar.set(req.getInt("year", now.get(Calendar.YEAR)), req.getInt("month", now.get(Calendar.MONTH) + 1) - 1, 1);
        List<String> out = new ArrayList<>();
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < dayCount; i++) {
            out.add(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    /** a date the app sends ("2026-12-5", "2026-12-05 08:00"), as yyyy-MM-dd; today when empty */
    static String day(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (text == null || text.trim().isEmpty()) {
            return format.format(new Date());
        }
        try {
            return format.format(format.parse(text.trim()));
        } catch (ParseException e) {
            return format.format(new Date());
        }
    }

    /** Monday and Sunday of the week that holds the date */
    static String[] week(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date);
        }
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        String from = format.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return new String[]{from, format.format(calendar.getTime())};
    }

    static JSONObject saveWeek(Routes routes, Request req) throws Routes.Fail {
        JSONObject user = AccountRoutes.me(routes, req);
        String[] week = week(day(req.get("inputDate")));
        JSONObject rec = routes.store.get("weekly", req.get("id", ""));
        if (rec == null) {
            rec = mine(routes, "weekly", user, week[0], "workDateFrom");
        }
        if (rec == null) {
            rec = new JSONObject(true);
            rec.put("userId", user.getString("userId"));
            rec.put("createName", user.getString("name"));
            rec.put("searchCompanyName", user.getString("companyName"));
            rec.put("searchOfficeName", user.getString("department"));
            rec.put("workDateFrom", week[0]);
            rec.put("workDateTo", week[1]);
            rec.put("newWorkType", 1);
            routes.store.insert("weekly", rec);
        }
        rec.put("workContent", week[0] + "至" + week[1] + "周报");
        for (String k : new String[]{"workSummary", "workElse", "nextPlan", "imageUrl"}) {
            rec.put(k, req.get(k, ""));
        }
        for (String k : new String[]{"thisWeekList", "nextWeekList"}) {
            JSONArray items = JSON.parseArray(req.get(k, "[]"));
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                item.remove("showDeleteIcon");
                if (ApprovalRoutes.emptyIfNull(item.getString("id")).isEmpty()) {
                    item.put("id", rec.getString("id") + "-" + k.charAt(0) + System.nanoTime() % 100000 + i);
                }
            }
            rec.put(k, items);
        }
        return rec;
    }

    /** the top comments on a topic, each with its replies */
    static List<JSONObject> comments(Routes routes, String topicId) {
        List<JSONObject> tops = new ArrayList<>();
        for (JSONObject comment : routes.store.find("comment", x -> ApprovalRoutes.emptyIfNull(topicId).equals(x.getString("topicId")))) {
            if (ApprovalRoutes.emptyIfNull(comment.getString("parentId")).isEmpty()) {
                JSONObject top = comment.clone();
                top.put("childList", routes.store.find("comment", x -> comment.getString("id").equals(x.getString("parentId"))));
                tops.add(top);
            }
        }
        return tops;
    }

    static JSONObject comment(Routes routes, Request req) throws Routes.Fail {
        JSONObject user = AccountRoutes.me(routes, req);
        if (req.get("content", "").trim().isEmpty()) {
            throw new Routes.Fail("2", "请输入评论内容");
        }
        if (routes.store.get("journal", req.get("topicId")) == null && routes.store.get("weekly", req.get("topicId")) == null) {
            throw new Routes.Fail("2", "评论对象不存在");
        }
        JSONObject comment = new JSONObject(true);
        for (String k : new String[]{"topicId", "parentId", "replyId", "replyCommentId", "content"}) {
            comment.put(k, req.get(k, "").trim());
        }
        comment.put("parentName", req.get("replyName", "").trim());
        comment.put("currentUserId", user.getString("userId"));
        comment.put("currentUserName", user.getString("name"));
        comment.put("portraitPath", user.getString("photoUrl"));
        comment.put("delFlag", "0");
        comment.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return routes.store.insert("comment", comment);
    }
}
