/*
 * Routes of the organisation structure, contacts, notices and messages. People are the "user" records
 * (AccountRoutes' staff and these routes' own); their own collections:
 *   pinyin        a name in pinyin: id (a userId, departmentId or projectId), pinyin
 *   orgCompany    companies to filter by: cId, cName, cPinyin, cGrade, titleFlg
 *   orgPosition   positions to filter by: pCode, pName (a person's position is the one named like positionName)
 *   favorite      a user's favourite people: userId, targetUserId
 *   phoneRequest  asks to see a hidden mobile (a person with hideMobile "1"): userId (who asks), targetUserId,
 *                 applyReason, status 0 waiting / 1 agreed / 2 refused
 *   announcement  notices: title, createBy (the publisher's name), createDate, hits, readCount, link, pdfFile,
 *                 articleType, categoryType, readBy (userIds that have read it)
 *   msg           a user's messages: userId, field3 (the message list it belongs to, e.g. "MT" the work grid's 消息),
 *                 noticeType, noticeContent, createDate, updateDate, status 0 unread / 2 read, noticeParam1..5
 * A colleague's job logs and weekly reports, which the organisation tabs list, are JobLogRoutes' journal and weekly.
 */
package erpserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import erpserver.ErpServer;
import erpserver.Request;
import erpserver.Routes;

public class OrganizationRoutes {

    public static void register(Routes routes, ErpServer server) {
        // organisation structure: people and the lists to filter them by
        routes.add("/organizationStructure/personLists", req -> organisation(routes, AccountRoutes.me(routes, req)));
        routes.add("/resign/treeData", req -> organisation(routes, AccountRoutes.me(routes, req)));
        routes.add("/organization/searchresult/list", req -> search(routes, req));
        routes.add("/resign/treeDataBookSearch", req -> search(routes, req));
        // a colleague's job logs (type 1) or weekly reports (type 2), JobLogRoutes' records, newest first, a page at a time
        routes.add("/organizationStructure/dailyweeklyLists", req -> {
            AccountRoutes.me(routes, req);
            JSONObject colleague = new JSONObject(true);
            colleague.put("userId", JobLogRoutes.userOf(routes, req));
            boolean weekly = "2".equals(req.get("type"));
            return JobLogRoutes.pageOf(JobLogRoutes.mineSorted(routes, weekly ? "weekly" : "journal", colleague,
                    weekly ? "workDateFrom" : "inputDate", ""), req);
        });
        routes.add("/organizationStructure/favorite", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            String target = req.get("userId", "");
            if (person(routes, target) == null) {
                throw new Routes.Fail("1", "人员不存在");
            }
            List<JSONObject> old = routes.store.find("favorite", f -> user.getString("userId").equals(f.getString("userId"))
                    && target.equals(f.getString("targetUserId")));
            return old.isEmpty() ? routes.store.insert("favorite", AccountRoutes.pair("userId", user.getString("userId"), "targetUserId", target)) : old.get(0);
        });
        routes.add("/organizationStructure/favoritelist", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            JSONArray out = new JSONArray();
            for (JSONObject favorite : routes.store.find("favorite", f -> user.getString("userId").equals(f.getString("userId")))) {
                JSONObject person = person(routes, favorite.getString("targetUserId"));
                if (person == null) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("id", favorite.getString("id"));
                row.put("user", AccountRoutes.pair("id", person.getString("userId"), "name", person.getString("name")));
                row.put("office", AccountRoutes.pair("id", person.getString("departmentId"), "name", person.getString("department")));
                row.put("company", AccountRoutes.pair("id", person.getString("companyId"), "name", person.getString("companyName")));
                boolean left = "1".equals(person.getString("dimission"));
                row.put("status", left ? "1" : "0");
                row.put("statusStr", left ? "该员工已离职" : "");
                out.add(row);
            }
            return out;
        });
        routes.add("/organizationStructure/favoritedelete", req -> {
            AccountRoutes.me(routes, req);
            return routes.delete("favorite", "id").handle(req);
        });

        // contacts
        routes.add("/contact/list", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            JSONArray out = new JSONArray();
            for (JSONObject person : people(routes, x -> true)) {
                JSONObject row = row(routes, person);
                row.put("mobile", person.getString("mobile"));
                row.put("projectName", person.getString("projectName"));
                String show = showMobile(routes, user, person);
                row.put("showMobile", show);
                if (!"1".equals(show)) {
                    row.put("mobile", "");
                }
                out.add(row);
            }
            return out;
        });
        routes.add("/contact/request/getPhone", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            JSONObject person = person(routes, req.get("targetUserId", ""));
            if (person == null) {
                throw new Routes.Fail("1", "人员不存在");
            }
            if (req.get("applyReason", "").trim().isEmpty()) {
                throw new Routes.Fail("2", "请简写申请理由");
            }
            if ("0".equals(showMobile(routes, user, person))) {
                JSONObject ask = AccountRoutes.pair("userId", user.getString("userId"), "targetUserId", person.getString("userId"));
                ask.put("applyReason", req.get("applyReason"));
                ask.put("status", "0");
                routes.store.insert("phoneRequest", ask);
            }
            String show = showMobile(routes, user, person);
            return AccountRoutes.pair("mobile", "1".equals(show) ? person.getString("mobile") : "", "showMobile", show);
        });
        routes.add("/contact/notice/lists", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject ask : asksTo(routes, user)) {
                rows.add(askNotice(routes, ask));
            }
            return JobLogRoutes.pageOf(rows, req);
        });
        routes.add("/contact/notice/agree", req -> answerAsk(routes, req, "1"));
        routes.add("/contact/notice/reject", req -> answerAsk(routes, req, "2"));
        routes.add("/contact/unreadCounts", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            return asksTo(routes, user).stream().filter(a -> "0".equals(a.getString("status"))).count();
        });

        // notices
        routes.add("/article/list", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            String cat = req.get("categoryType", "");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject notice : newestFirst(routes.store.find("announcement", a -> cat.isEmpty() || cat.equals(a.getString("categoryType"))))) {
                JSONObject row = notice.clone();
                row.remove("readBy");
                row.put("readFlag", readBy(notice).contains(user.getString("userId")) ? 1 : 0);
                rows.add(row);
            }
            return JobLogRoutes.pageOf(rows, req);
        });
        routes.add("/updateReadById", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            JSONObject notice = routes.store.get("announcement", req.get("contentId"));
            if (notice == null) {
                throw new Routes.Fail("1", "公告不存在");
            }
            read(notice, user);
            return null;
        });
        routes.add("/updateMsg/clearAllNoticeUnread", req -> {
            JSONObject user = user(routes, req.get("userName"));
            routes.store.all("announcement").forEach(a -> read(a, user));
            return null;
        });

        // messages
        routes.add("/msg/findMsgsByType", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            List<JSONObject> rows = newestFirst(msgs(routes, user, req.get("msgType", "")));
            // a caller that asks for no page (the fill-card records) reads the list itself
            return req.get("pageNo") == null ? rows : JobLogRoutes.pageOf(rows, req);
        });
        routes.add("/msg/readed", req -> {
            JSONObject message = mine(routes, req);
            message.put("status", "2");
            message.put("updateDate", now());
            return null;
        });
        routes.add("/msg/delete", req -> {
            routes.store.delete("msg", mine(routes, req).getString("id"));
            return null;
        });
        routes.add("/updateMsg/clearAllUnRead", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            msgs(routes, user, req.get("noticeType", "")).forEach(m -> m.put("status", "2"));
            return null;
        });
    }

    /** the organisation answer: everybody, and the companies, offices, projects and positions they belong to */
    static JSONObject organisation(Routes routes, JSONObject user) {
        List<JSONObject> people = people(routes, x -> true);
        JSONArray ret = new JSONArray();
        Map<String, JSONObject> offices = new LinkedHashMap<>();
        Map<String, JSONObject> projects = new LinkedHashMap<>();
        for (JSONObject person : people) {
            ret.add(row(routes, person));
            if (person.getString("departmentId") != null) {
                JSONObject office = AccountRoutes.pair("id", person.getString("departmentId"), "oName", person.getString("department"));
                office.put("oPinyin", pinyin(routes, person.getString("departmentId"), person.getString("department")));
                offices.putIfAbsent(person.getString("departmentId"), office);
            }
            if (person.getString("projectId") != null) {
                JSONObject project = AccountRoutes.pair("prCode", person.getString("projectId"), "prName", person.getString("projectName"));
                project.put("prPinyin", pinyin(routes, person.getString("projectId"), person.getString("projectName")));
                projects.putIfAbsent(person.getString("projectId"), project);
            }
        }
        JSONObject obj = new JSONObject(true);
        obj.put("warningTip", "公司、部门与项目不能同时筛选");
        obj.put("retList", ret);
        obj.put("companyList", routes.store.all("orgCompany"));
        obj.put("officeList", new ArrayList<>(offices.values()));
        obj.put("projectList", new ArrayList<>(projects.values()));
        obj.put("positionList", routes.store.all("orgPosition"));
        return Routes.answer("0", "操作成功", obj);
    }

    /** people by the filters the screen sends: name (or pinyin start), companyName, officeName, position code, projectCode */
    static List<JSONObject> search(Routes routes, Request req) throws Routes.Fail {
        AccountRoutes.me(routes, req);
        String name = req.get("name", "");
        String company = req.get("companyName", "");
        String office = req.get("officeName", "");
        String position = req.get("position", "");
        String project = req.get("projectCode", "");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject person : people(routes, x -> true)) {
            JSONObject row = row(routes, person);
            if ((name.isEmpty() || person.getString("name").contains(name) || row.getString("pinyin").startsWith(name))
                    && (company.isEmpty() || company.equals(person.getString("companyName")))
                    && (office.isEmpty() || office.equals(person.getString("department")))
                    && (position.isEmpty() || position.equals(row.getString("position")))
                    && (project.isEmpty() || project.equals(person.getString("projectId")))) {
                out.add(row);
            }
        }
        return out;
    }

    /** staff with a name, by pinyin */
    static List<JSONObject> people(Routes routes, Predicate<JSONObject> filter) {
        List<JSONObject> people = routes.store.find("user", u -> u.getString("name") != null && u.getString("userId") != null && filter.test(u));
        people.sort(Comparator.comparing(p -> pinyin(routes, p)));
        return people;
    }

    static JSONObject person(Routes routes, String userId) {
        List<JSONObject> people = people(routes, u -> u.getString("userId").equals(userId));
        return people.isEmpty() ? null : people.get(0);
    }

    static JSONObject user(Routes routes, String no) throws Routes.Fail {
        for (JSONObject user : routes.store.all("user")) {
            if (no != null && (no.equals(user.getString("no")) || no.equals(user.getString("userId")))) {
                return user;
            }
        }
        throw new Routes.Fail("1", "登录失效，请重新登录");
    }

    static String pinyin(Routes routes, JSONObject person) {
        return pinyin(routes, person.getString("userId"), person.getString("pinyin") != null ? person.getString("pinyin") : person.getString("name"));
    }

    /** the pinyin kept for the id, else the fallback */
    static String pinyin(Routes routes, String id, String fallback) {
        JSONObject py = id == null ? null : routes.store.get("pinyin", id);
        return py != null ? py.getString("pinyin") : fallback;
    }

    /** a person as the organisation and contact lists show one */
    static JSONObject row(Routes routes, JSONObject person) {
        JSONObject row = new JSONObject(true);
        row.put("id", person.getString("userId"));
        row.put("name", person.getString("name"));
        row.put("pinyin", pinyin(routes, person));
        row.put("companyName", person.getString("companyName"));
        row.put("officeName", person.getString("department"));
        row.put("positionName", person.getString("positionName"));
        String code = "";
        for (JSONObject position : routes.store.all("orgPosition")) {
            if (position.getString("pName").equals(person.getString("positionName"))) {
                code = position.getString("pCode");
            }
        }
        row.put("position", code);
        row.put("portraitPath", person.getString("photoUrl") == null ? "" : person.getString("photoUrl"));
        return row;
    }

    /** 1 the mobile is shown, 0 it must be asked for, 2 an ask is waiting */
    static String showMobile(Routes routes, JSONObject user, JSONObject person) {
        if (!"1".equals(person.getString("hideMobile")) || user.getString("userId").equals(person.getString("userId"))) {
            return "1";
        }
        String show = "0";
        for (JSONObject ask : routes.store.find("phoneRequest", a -> user.getString("userId").equals(a.getString("userId"))
                && person.getString("userId").equals(a.getString("targetUserId")))) {
            show = "1".equals(ask.getString("status")) ? "1" : "0".equals(ask.getString("status")) ? "2" : show;
        }
        return show;
    }

    static List<JSONObject> asksTo(Routes routes, JSONObject user) {
        return newestFirst(routes.store.find("phoneRequest", a -> user.getString("userId").equals(a.getString("targetUserId"))));
    }

    /** an ask as the contact notices show it: status 0 waiting (an ask row), otherwise answered */
    static JSONObject askNotice(Routes routes, JSONObject ask) {
        JSONObject who = person(routes, ask.getString("userId"));
        JSONObject notice = new JSONObject(true);
        notice.put("id", ask.getString("id"));
        notice.put("noticeParam1", ask.getString("id"));
        notice.put("noticeContent", (who == null ? "" : who.getString("name")) + "申请查看您的手机号：" + ask.getString("applyReason"));
        notice.put("createDate", ask.getString("createDate"));
        notice.put("status", ask.getString("status"));
        return notice;
    }

    static JSONObject answerAsk(Routes routes, Request req, String status) throws Routes.Fail {
        JSONObject user = AccountRoutes.me(routes, req);
        String id = req.get("bookRightId", req.get("noticeId", ""));
        JSONObject ask = routes.store.get("phoneRequest", id);
        if (ask == null || !user.getString("userId").equals(ask.getString("targetUserId"))) {
            throw new Routes.Fail("2", "申请不存在");
        }
        ask.put("status", status);
        return askNotice(routes, ask);
    }

    static List<String> readBy(JSONObject record) {
        return readBy(record, "readBy");
    }

    /** the record's list of userIds in field (made empty when missing) */
    @SuppressWarnings("unchecked")
    static List<String> readBy(JSONObject record, String field) {
        Object value = record.get(field);
        if (!(value instanceof List)) {
            record.put(field, value = new JSONArray());
        }
        return (List<String>) value;
    }

    static void read(JSONObject notice, JSONObject user) {
        if (!readBy(notice).contains(user.getString("userId"))) {
            readBy(notice).add(user.getString("userId"));
            notice.put("readCount", String.valueOf(readBy(notice).size()));
        }
    }

    static List<JSONObject> msgs(Routes routes, JSONObject user, String type) {
        return routes.store.find("msg", m -> user.getString("userId").equals(m.getString("userId"))
                && (type.isEmpty() || type.equals(m.getString("field3"))));
    }

    static JSONObject mine(Routes routes, Request req) throws Routes.Fail {
        JSONObject user = AccountRoutes.me(routes, req);
        JSONObject message = routes.store.get("msg", req.get("msgId"));
        if (message == null || !user.getString("userId").equals(message.getString("userId"))) {
            throw new Routes.Fail("2", "消息不存在");
        }
        return message;
    }

    static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort(Comparator.comparing((JSONObject x) -> String.valueOf(x.getString("createDate"))).reversed());
        return rows;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}
