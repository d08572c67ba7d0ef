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

    public static void register(Routes r, ErpServer s) {
        // organisation structure: people and the lists to filter them by
        r.add("/organizationStructure/personLists", req -> orga(r, StatisticsRoutes.me(r, req)));
        r.add("/resign/treeData", req -> orga(r, StatisticsRoutes.me(r, req)));
        r.add("/organization/searchresult/list", req -> search(r, req));
        r.add("/resign/treeDataBookSearch", req -> search(r, req));
        // a colleague's job logs (type 1) or weekly reports (type 2), JobLogRoutes' records, newest first, a page at a time
        r.add("/organizationStructure/dailyweeklyLists", req -> {
            StatisticsRoutes.me(r, req);
            JSONObject colleague = new JSONObject(true);
            colleague.put("userId", JobLogRoutes.userOf(r, req));
            boolean weekly = "2".equals(req.get("type"));
            return JobLogRoutes.pageOf(JobLogRoutes.mineSorted(r, weekly ? "weekly" : "journal", colleague,
                    weekly ? "workDateFrom" : "inputDate", ""), req);
        });
        r.add("/organizationStructure/favorite", req -> {
            JSONObject u = StatisticsRoutes.me(r, req);
            String target = req.get("userId", "");
            if (person(r, target) == null) {
                throw new Routes.Fail("1", "人员不存在");
            }
            List<JSONObject> old = r.store.find("favorite", f -> u.getString("userId").equals(f.getString("userId"))
                    && target.equals(f.getString("targetUserId")));
            return old.isEmpty() ? r.store.insert("favorite", StatisticsRoutes.pair("userId", u.getString("userId"), "targetUserId", target)) : old.get(0);
        });
        r.add("/organizationStructure/favoritelist", req -> {
            JSONObject u = StatisticsRoutes.me(r, req);
            JSONArray out = new JSONArray();
            for (JSONObject f : r.store.find("favorite", f -> u.getString("userId").equals(f.getString("userId")))) {
                JSONObject p = person(r, f.getString("targetUserId"));
                if (p == null) {
                    continue;
                }
                JSONObject o = new JSONObject(true);
                o.put("id", f.getString("id"));
                o.put("user", StatisticsRoutes.pair("id", p.getString("userId"), "name", p.getString("name")));
                o.put("office", StatisticsRoutes.pair("id", p.getString("departmentId"), "name", p.getString("department")));
                o.put("company", StatisticsRoutes.pair("id", p.getString("companyId"), "name", p.getString("companyName")));
                boolean left = "1".equals(p.getString("dimission"));
                o.put("status", left ? "1" : "0");
                o.put("statusStr", left ? "该员工已离职" : "");
                out.add(o);
            }
            return out;
        });
        r.add("/organizationStructure/favoritedelete", req -> {
            StatisticsRoutes.me(r, req);
            return r.delete("favorite", "id").handle(req);
        });

        // contacts
        r.add("/contact/list", req -> {
            JSONObject u = StatisticsRoutes.me(r, req);
            JSONArray out = new JSONArray();
            for (JSONObject p : people(r, x -> true)) {
                JSONObject c = row(r, p);
                c.put("mobile", p.getString("mobile"));
                c.put("projectName", p.getString("projectName"));
                String show = showMobile(r, u, p);
                c.put("showMobile", show);
                if (!"1".equals(show)) {
                    c.put("mobile", "");
                }
                out.add(c);
            }
            return out;
        });
        r.add("/contact/request/getPhone", req -> {
            JSONObject u = StatisticsRoutes.me(r, req);
            JSONObject p = person(r, req.get("targetUserId", ""));
            if (p == null) {
                throw new Routes.Fail("1", "人员不存在");
            }
            if (req.get("applyReason", "").trim().isEmpty()) {
                throw new Routes.Fail("2", "请简写申请理由");
            }
            if ("0".equals(showMobile(r, u, p))) {
                JSONObject ask = StatisticsRoutes.pair("userId", u.getString("userId"), "targetUserId", p.getString("userId"));
                ask.put("applyReason", req.get("applyReason"));
                ask.put("status", "0");
                r.store.insert("phoneRequest", ask);
            }
            String show = showMobile(r, u, p);
            return StatisticsRoutes.pair("mobile", "1".equals(show) ? p.getString("mobile") : "", "showMobile", show);
        });
        r.add("/contact/notice/lists", req -> {
            JSONObject u = StatisticsRoutes.me(r, req);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : asksTo(r, u)) {
                rows.add(askNotice(r, a));
            }
            return JobLogRoutes.pageOf(rows, req);
        });
        r.add("/contact/notice/agree", req -> answerAsk(r, req, "1"));
        r.add("/contact/notice/reject", req -> answerAsk(r, req, "2"));
        r.add("/contact/unreadCounts", req -> {
            JSONObject u = StatisticsRoutes.me(r, req);
            return asksTo(r, u).stream().filter(a -> "0".equals(a.getString("status"))).count();
        });

        // notices
        r.add("/article/list", req -> {
            JSONObject u = StatisticsRoutes.me(r, req);
            String cat = req.get("categoryType", "");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : newestFirst(r.store.find("announcement", a -> cat.isEmpty() || cat.equals(a.getString("categoryType"))))) {
                JSONObject o = (JSONObject) a.clone();
                o.remove("readBy");
                o.put("readFlag", readBy(a).contains(u.getString("userId")) ? 1 : 0);
                rows.add(o);
            }
            return JobLogRoutes.pageOf(rows, req);
        });
        r.add("/updateReadById", req -> {
            JSONObject u = StatisticsRoutes.me(r, req);
            JSONObject a = r.store.get("announcement", req.get("contentId"));
            if (a == null) {
                throw new Routes.Fail("1", "公告不存在");
            }
            read(a, u);
            return null;
        });
        r.add("/updateMsg/clearAllNoticeUnread", req -> {
            JSONObject u = user(r, req.get("userName"));
            r.store.all("announcement").forEach(a -> read(a, u));
            return null;
        });

        // messages
        r.add("/msg/findMsgsByType", req -> {
            JSONObject u = StatisticsRoutes.me(r, req);
            List<JSONObject> rows = newestFirst(msgs(r, u, req.get("msgType", "")));
            // a caller that asks for no page (the fill-card records) reads the list itself
            return req.get("pageNo") == null ? rows : JobLogRoutes.pageOf(rows, req);
        });
        r.add("/msg/readed", req -> {
            JSONObject m = mine(r, req);
            m.put("status", "2");
            m.put("updateDate", now());
            return null;
        });
        r.add("/msg/delete", req -> {
            r.store.delete("msg", mine(r, req).getString("id"));
            return null;
        });
        r.add("/updateMsg/clearAllUnRead", req -> {
            JSONObject u = StatisticsRoutes.me(r, req);
            msgs(r, u, req.get("noticeType", "")).forEach(m -> m.put("status", "2"));
            return null;
        });
    }

    /** the organisation answer: everybody, and the companies, offices, projects and positions they belong to */
    static JSONObject orga(Routes r, JSONObject u) {
        List<JSONObject> ps = people(r, x -> true);
        JSONArray ret = new JSONArray();
        Map<String, JSONObject> offices = new LinkedHashMap<>();
        Map<String, JSONObject> projects = new LinkedHashMap<>();
        for (JSONObject p : ps) {
            ret.add(row(r, p));
            if (p.getString("departmentId") != null) {
                JSONObject o = StatisticsRoutes.pair("id", p.getString("departmentId"), "oName", p.getString("department"));
                o.put("oPinyin", pinyin(r, p.getString("departmentId"), p.getString("department")));
                offices.putIfAbsent(p.getString("departmentId"), o);
            }
            if (p.getString("projectId") != null) {
                JSONObject pr = StatisticsRoutes.pair("prCode", p.getString("projectId"), "prName", p.getString("projectName"));
                pr.put("prPinyin", pinyin(r, p.getString("projectId"), p.getString("projectName")));
                projects.putIfAbsent(p.getString("projectId"), pr);
            }
        }
        JSONObject obj = new JSONObject(true);
        obj.put("warningTip", "公司、部门与项目不能同时筛选");
        obj.put("retList", ret);
        obj.put("companyList", r.store.all("orgCompany"));
        obj.put("officeList", new ArrayList<>(offices.values()));
        obj.put("projectList", new ArrayList<>(projects.values()));
        obj.put("positionList", r.store.all("orgPosition"));
        return Routes.answer("0", "操作成功", obj);
    }

    /** people by the filters the screen sends: name (or pinyin start), companyName, officeName, position code, projectCode */
    static List<JSONObject> search(Routes r, Request req) throws Routes.Fail {
        StatisticsRoutes.me(r, req);
        String name = req.get("name", "");
        String company = req.get("companyName", "");
        String office = req.get("officeName", "");
        String position = req.get("position", "");
        String project = req.get("projectCode", "");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : people(r, x -> true)) {
            JSONObject row = row(r, p);
            if ((name.isEmpty() || p.getString("name").contains(name) || row.getString("pinyin").startsWith(name))
                    && (company.isEmpty() || company.equals(p.getString("companyName")))
                    && (office.isEmpty() || office.equals(p.getString("department")))
                    && (position.isEmpty() || position.equals(row.getString("position")))
                    && (project.isEmpty() || project.equals(p.getString("projectId")))) {
                out.add(row);
            }
        }
        return out;
    }

    /** staff with a name, by pinyin */
    static List<JSONObject> people(Routes r, Predicate<JSONObject> filter) {
        List<JSONObject> ps = r.store.find("user", u -> u.getString("name") != null && u.getString("userId") != null && filter.test(u));
        ps.sort(Comparator.comparing(p -> pinyin(r, p)));
        return ps;
    }

    static JSONObject person(Routes r, String userId) {
        List<JSONObject> ps = people(r, u -> u.getString("userId").equals(userId));
        return ps.isEmpty() ? null : ps.get(0);
    }

    static JSONObject user(Routes r, String no) throws Routes.Fail {
        for (JSONObject u : r.store.all("user")) {
            if (no != null && (no.equals(u.getString("no")) || no.equals(u.getString("userId")))) {
                return u;
            }
        }
        throw new Routes.Fail("1", "登录失效，请重新登录");
    }

    static String pinyin(Routes r, JSONObject p) {
        return pinyin(r, p.getString("userId"), p.getString("pinyin") != null ? p.getString("pinyin") : p.getString("name"));
    }

    /** the pinyin kept for the id, else the fallback */
    static String pinyin(Routes r, String id, String fallback) {
        JSONObject py = id == null ? null : r.store.get("pinyin", id);
        return py != null ? py.getString("pinyin") : fallback;
    }

    /** a person as the organisation and contact lists show one */
    static JSONObject row(Routes r, JSONObject p) {
        JSONObject o = new JSONObject(true);
        o.put("id", p.getString("userId"));
        o.put("name", p.getString("name"));
        o.put("pinyin", pinyin(r, p));
        o.put("companyName", p.getString("companyName"));
        o.put("officeName", p.getString("department"));
        o.put("positionName", p.getString("positionName"));
        String code = "";
        for (JSONObject pos : r.store.all("orgPosition")) {
            if (pos.getString("pName").equals(p.getString("positionName"))) {
                code = pos.getString("pCode");
            }
        }
        o.put("position", code);
        o.put("portraitPath", p.getString("photoUrl") == null ? "" : p.getString("photoUrl"));
        return o;
    }

    /** 1 the mobile is shown, 0 it must be asked for, 2 an ask is waiting */
    static String showMobile(Routes r, JSONObject u, JSONObject p) {
        if (!"1".equals(p.getString("hideMobile")) || u.getString("userId").equals(p.getString("userId"))) {
            return "1";
        }
        String show = "0";
        for (JSONObject a : r.store.find("phoneRequest", a -> u.getString("userId").equals(a.getString("userId"))
                && p.getString("userId").equals(a.getString("targetUserId")))) {
            show = "1".equals(a.getString("status")) ? "1" : "0".equals(a.getString("status")) ? "2" : show;
        }
        return show;
    }

    static List<JSONObject> asksTo(Routes r, JSONObject u) {
        return newestFirst(r.store.find("phoneRequest", a -> u.getString("userId").equals(a.getString("targetUserId"))));
    }

    /** an ask as the contact notices show it: status 0 waiting (an ask row), otherwise answered */
    static JSONObject askNotice(Routes r, JSONObject a) {
        JSONObject who = person(r, a.getString("userId"));
        JSONObject o = new JSONObject(true);
        o.put("id", a.getString("id"));
        o.put("noticeParam1", a.getString("id"));
        o.put("noticeContent", (who == null ? "" : who.getString("name")) + "申请查看您的手机号：" + a.getString("applyReason"));
        o.put("createDate", a.getString("createDate"));
        o.put("status", a.getString("status"));
        return o;
    }

    static JSONObject answerAsk(Routes r, Request req, String status) throws Routes.Fail {
        JSONObject u = StatisticsRoutes.me(r, req);
        String id = req.get("bookRightId", req.get("noticeId", ""));
        JSONObject a = r.store.get("phoneRequest", id);
        if (a == null || !u.getString("userId").equals(a.getString("targetUserId"))) {
            throw new Routes.Fail("2", "申请不存在");
        }
        a.put("status", status);
        return askNotice(r, a);
    }

    static List<String> readBy(JSONObject a) {
        return readBy(a, "readBy");
    }

    /** the record's list of userIds in field (made empty when missing) */
    @SuppressWarnings("unchecked")
    static List<String> readBy(JSONObject a, String field) {
        Object v = a.get(field);
        if (!(v instanceof List)) {
            a.put(field, v = new JSONArray());
        }
        return (List<String>) v;
    }

    static void read(JSONObject a, JSONObject u) {
        if (!readBy(a).contains(u.getString("userId"))) {
            readBy(a).add(u.getString("userId"));
            a.put("readCount", String.valueOf(readBy(a).size()));
        }
    }

    static List<JSONObject> msgs(Routes r, JSONObject u, String type) {
        return r.store.find("msg", m -> u.getString("userId").equals(m.getString("userId"))
                && (type.isEmpty() || type.equals(m.getString("field3"))));
    }

    static JSONObject mine(Routes r, Request req) throws Routes.Fail {
        JSONObject u = StatisticsRoutes.me(r, req);
        JSONObject m = r.store.get("msg", req.get("msgId"));
        if (m == null || !u.getString("userId").equals(m.getString("userId"))) {
            throw new Routes.Fail("2", "消息不存在");
        }
        return m;
    }

    static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort(Comparator.comparing((JSONObject x) -> String.valueOf(x.getString("createDate"))).reversed());
        return rows;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}
