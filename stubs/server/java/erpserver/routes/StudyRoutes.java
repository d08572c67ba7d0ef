/*
 * Routes of study, exams and training. Collections:
 *   studyMenu    the study index's groups: fnCode, fnName, memo, sort, fnList [{name, code, openModel, memo, picUrl, htmlUrl}]
 *   studyType    course filters: group (课程来源 / 课程条线 / 课程分类), id, name
 *   course       courses (type "1") and topics (type "0"): name, image, speaker, studyIntr, videoTime, href, source,
 *                stripLine, studyType, parentId (the topic a course belongs to), examId, otherUrl, downloadFlag, weight
 *   studyRecord  a user's looks at a course: studyId, userId, startTime, endTime, seconds (the time studied)
 *   exam         exams: name, examedBy (userIds whose paper is marked)
 *   examDetail   an exam's rules: examId, title, content, totalScore, qualifyScore, totalTime, openTypeName, url (the
 *                exam page's path on this server)
 *   training     trainings: title, type, site, startDate, endDate, status, content, examId, isExam, signedBy (userIds)
 *   trainingSign sign-ins: trainingId, userId, location, imgUrl, remarks
 */
package erpserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import erpserver.ErpServer;
import erpserver.Request;
import erpserver.Routes;

public class StudyRoutes {

    public static void register(Routes r, ErpServer s) {
        r.add("/study/index", req -> {
            StatisticsRoutes.me(r, req);
            List<JSONObject> groups = r.store.all("studyMenu");
            groups.sort(Comparator.comparingInt(g -> g.getIntValue("sort")));
            return groups;
        });
        r.add("/study/get/namelist", req -> {
            StatisticsRoutes.me(r, req);
            JSONObject obj = new JSONObject(true);
            for (String g : new String[]{"课程来源", "课程条线", "课程分类"}) {
                JSONArray list = new JSONArray();
                for (JSONObject t : r.store.find("studyType", t -> g.equals(t.getString("group")))) {
                    list.add(StatisticsRoutes.pair("id", t.getString("id"), "name", t.getString("name")));
                }
                obj.put(g, list);
            }
            return obj;
        });
        r.add("/study/get/list", req -> {
            StatisticsRoutes.me(r, req);
            String parent = req.get("parent.id", "");
            String name = req.get("name", "");
            return courses(r, c -> (parent.isEmpty() ? "1".equals(c.getString("type")) : parent.equals(c.getString("parentId")))
                    && (name.isEmpty() || c.getString("name").contains(name))
                    && same(req, c, "source") && same(req, c, "stripLine") && same(req, c, "studyType"));
        });
        r.add("/study/get/topiclist", req -> {
            StatisticsRoutes.me(r, req);
            String parent = req.get("parent.id", "");
            return courses(r, c -> parent.isEmpty() ? "0".equals(c.getString("type")) : oneOf(parent, c.getString("parentId")));
        });
        r.add("/study/get/topic/detail", req -> {
            StatisticsRoutes.me(r, req);
            JSONObject topic = course(r, req.get("id"));
            List<JSONObject> list = courses(r, c -> topic.getString("id").equals(c.getString("parentId")));
            JSONObject study = StatisticsRoutes.pair("name", topic.getString("name"), "image", topic.getString("image"));
            study.put("studyIntr", topic.getString("studyIntr"));
            study.put("studySum", list.size());
            JSONObject o = StatisticsRoutes.pair("id", topic.getString("id"), "study", study);
            o.put("studyList", list);
            return o;
        });
        // opening a course starts a study record; its id is the recordId that saving the study time names
        r.add("/study/get/detail", req -> {
            JSONObject c = (JSONObject) course(r, req.get("studyId")).clone();
            c.put("id", look(r, req).getString("id"));
            return c;
        });
        r.add("/study/start/look", req -> StatisticsRoutes.pair("id", look(r, req).getString("id"), "studyId", req.get("studyId")));
        r.add("/study/save/data", req -> {
            JSONObject u = StatisticsRoutes.me(r, req);
            JSONObject rec = r.store.get("studyRecord", req.get("recordId"));
            if (rec == null || !u.getString("userId").equals(rec.getString("userId"))) {
                throw new Routes.Fail("2", "学习记录不存在");
            }
            long now = System.currentTimeMillis();
            rec.put("endTime", now);
            rec.put("seconds", (now - rec.getLongValue("startTime")) / 1000);
            return Routes.answer("0", "学习记录已保存", null);
        });

        // exams
        r.add("/exam/get/list", req -> {
            JSONObject u = StatisticsRoutes.me(r, req);
            JSONArray out = new JSONArray();
            for (JSONObject e : r.store.all("exam")) {
                JSONObject o = StatisticsRoutes.pair("id", e.getString("id"), "name", e.getString("name"));
                o.put("examed", OrganizationRoutes.readBy(e, "examedBy").contains(u.getString("userId")) ? 1 : 0);
                out.add(o);
            }
            return out;
        });
        r.add("/study/get/exam/detail", req -> {
            StatisticsRoutes.me(r, req);
            JSONObject d = examDetail(r, req.get("examId", ""));
            // the exam page is served here: its address on the host the app asked
            JSONObject o = (JSONObject) d.clone();
            o.put("url", "http://" + req.host + d.getString("url"));
            return o;
        });
        r.add("/study/exam/page", req -> {
            JSONObject d = examDetail(r, req.get("examId", ""));
            return new Routes.Raw("text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + d.getString("title") + "</title></head><body>"
                    + "<h2>" + d.getString("title") + "</h2><p>" + d.getString("content") + "</p><p>考试时长：" + d.getString("totalTime")
                    + "分钟，总分：" + d.getString("totalScore") + "，及格分：" + d.getString("qualifyScore") + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        });

        // training
        r.add("/study/training/list", req -> {
            JSONObject u = StatisticsRoutes.me(r, req);
            String title = req.get("title", "");
            JSONArray out = new JSONArray();
            for (JSONObject t : r.store.find("training", t -> title.isEmpty() || t.getString("title").contains(title))) {
                out.add(training(t, u));
            }
            return out;
        });
        r.add("/study/training/detail", req -> training(r.store.get("training", req.get("id")) == null ? missing()
                : r.store.get("training", req.get("id")), StatisticsRoutes.me(r, req)));
        r.add("/study/training/sign", req -> {
            JSONObject u = StatisticsRoutes.me(r, req);
            JSONObject t = r.store.get("training", req.get("id"));
            if (t == null) {
                missing();
            }
            List<String> signed = OrganizationRoutes.readBy(t, "signedBy");
            if (signed.contains(u.getString("userId"))) {
                throw new Routes.Fail("2", "已签到，请勿重复签到");
            }
            if (req.get("imgUrl", "").isEmpty()) {
                throw new Routes.Fail("2", "请上传签到照片");
            }
            signed.add(u.getString("userId"));
            JSONObject sign = StatisticsRoutes.pair("trainingId", t.getString("id"), "userId", u.getString("userId"));
            sign.put("location", req.get("location"));
            sign.put("imgUrl", req.get("imgUrl"));
            sign.put("remarks", req.get("remarks"));
            r.store.insert("trainingSign", sign);
            return Routes.answer("0", "签到成功", null);
        });
    }

    static boolean same(Request req, JSONObject c, String field) {
        String v = req.get(field, "");
        return v.isEmpty() || oneOf(v, c.getString(field));
    }

    /** the filter dialogs send their choices as ids joined with ";" (e.g. "st1;st2" or "sc3;") */
    static boolean oneOf(String ids, String id) {
        return Arrays.asList(ids.split(";")).contains(id);
    }

    static List<JSONObject> courses(Routes r, java.util.function.Predicate<JSONObject> f) {
        List<JSONObject> cs = r.store.find("course", f);
        cs.sort(Comparator.comparingInt(c -> c.getIntValue("weight")));
        return cs;
    }

    static JSONObject course(Routes r, String id) throws Routes.Fail {
        JSONObject c = r.store.get("course", id);
        if (c == null) {
            throw new Routes.Fail("2", "课程不存在");
        }
        return c;
    }

    static JSONObject look(Routes r, Request req) throws Routes.Fail {
        JSONObject u = StatisticsRoutes.me(r, req);
        course(r, req.get("studyId"));
        JSONObject rec = StatisticsRoutes.pair("studyId", req.get("studyId"), "userId", u.getString("userId"));
        rec.put("startTime", System.currentTimeMillis());
        return r.store.insert("studyRecord", rec);
    }

    static JSONObject examDetail(Routes r, String examId) throws Routes.Fail {
        List<JSONObject> d = r.store.find("examDetail", x -> examId.equals(x.getString("examId")));
        if (d.isEmpty()) {
            throw new Routes.Fail("2", "考试不存在");
        }
        return d.get(0);
    }

    static JSONObject missing() throws Routes.Fail {
        throw new Routes.Fail("2", "培训不存在");
    }

    /** a training as user u sees it: isSign 1 once signed in */
    static JSONObject training(JSONObject t, JSONObject u) {
        JSONObject o = (JSONObject) t.clone();
        o.remove("signedBy");
        o.put("isSign", OrganizationRoutes.readBy(t, "signedBy").contains(u.getString("userId")) ? 1 : 0);
        return o;
    }
}
