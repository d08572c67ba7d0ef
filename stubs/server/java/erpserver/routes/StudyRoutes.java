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

    public static void register(Routes routes, ErpServer server) {
        routes.add("/study/index", req -> {
            AccountRoutes.me(routes, req);
            List<JSONObject> groups = routes.store.all("studyMenu");
            groups.sort(Comparator.comparingInt(g -> g.getIntValue("sort")));
            return groups;
        });
        routes.add("/study/get/namelist", req -> {
            AccountRoutes.me(routes, req);
            JSONObject obj = new JSONObject(true);
            for (String group : new String[]{"课程来源", "课程条线", "课程分类"}) {
                JSONArray list = new JSONArray();
                for (JSONObject type : routes.store.find("studyType", t -> group.equals(t.getString("group")))) {
                    list.add(AccountRoutes.pair("id", type.getString("id"), "name", type.getString("name")));
                }
                obj.put(group, list);
            }
            return obj;
        });
        routes.add("/study/get/list", req -> {
            AccountRoutes.me(routes, req);
            String parent = req.get("parent.id", "");
            String name = req.get("name", "");
            return courses(routes, c -> (parent.isEmpty() ? "1".equals(c.getString("type")) : parent.equals(c.getString("parentId")))
                    && (name.isEmpty() || c.getString("name").contains(name))
                    && same(req, c, "source") && same(req, c, "stripLine") && same(req, c, "studyType"));
        });
        routes.add("/study/get/topiclist", req -> {
            AccountRoutes.me(routes, req);
            String parent = req.get("parent.id", "");
            return courses(routes, c -> parent.isEmpty() ? "0".equals(c.getString("type")) : oneOf(parent, c.getString("parentId")));
        });
        routes.add("/study/get/topic/detail", req -> {
            AccountRoutes.me(routes, req);
            JSONObject topic = course(routes, req.get("id"));
            List<JSONObject> list = courses(routes, c -> topic.getString("id").equals(c.getString("parentId")));
            JSONObject study = AccountRoutes.pair("name", topic.getString("name"), "image", topic.getString("image"));
            study.put("studyIntr", topic.getString("studyIntr"));
            study.put("studySum", list.size());
            JSONObject answer = AccountRoutes.pair("id", topic.getString("id"), "study", study);
            answer.put("studyList", list);
            return answer;
        });
        // opening a course starts a study record; its id is the recordId that saving the study time names
        routes.add("/study/get/detail", req -> {
            JSONObject course = course(routes, req.get("studyId")).clone();
            course.put("id", look(routes, req).getString("id"));
            return course;
        });
        routes.add("/study/start/look", req -> AccountRoutes.pair("id", look(routes, req).getString("id"), "studyId", req.get("studyId")));
        routes.add("/study/save/data", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            JSONObject rec = routes.store.get("studyRecord", req.get("recordId"));
            if (rec == null || !user.getString("userId").equals(rec.getString("userId"))) {
                throw new Routes.Fail("2", "学习记录不存在");
            }
            long now = System.currentTimeMillis();
            rec.put("endTime", now);
            rec.put("seconds", (now - rec.getLongValue("startTime")) / 1000);
            return Routes.answer("0", "学习记录已保存", null);
        });

        // exams
        routes.add("/exam/get/list", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            JSONArray out = new JSONArray();
            for (JSONObject exam : routes.store.all("exam")) {
                JSONObject row = AccountRoutes.pair("id", exam.getString("id"), "name", exam.getString("name"));
                row.put("examed", OrganizationRoutes.readBy(exam, "examedBy").contains(user.getString("userId")) ? 1 : 0);
                out.add(row);
            }
            return out;
        });
        routes.add("/study/get/exam/detail", req -> {
            AccountRoutes.me(routes, req);
            JSONObject detail = examDetail(routes, req.get("examId", ""));
            // the exam page is served here: its address on the host the app asked
            JSONObject answer = detail.clone();
            answer.put("url", "http://" + req.host + detail.getString("url"));
            return answer;
        });
        routes.add("/study/exam/page", req -> {
            JSONObject detail = examDetail(routes, req.get("examId", ""));
            return new Routes.Raw("text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + detail.getString("title") + "</title></head><body>"
                    + "<h2>" + detail.getString("title") + "</h2><p>" + detail.getString("content") + "</p><p>考试时长：" + detail.getString("totalTime")
                    + "分钟，总分：" + detail.getString("totalScore") + "，及格分：" + detail.getString("qualifyScore") + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        });

        // training
        routes.add("/study/training/list", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            String title = req.get("title", "");
            JSONArray out = new JSONArray();
            for (JSONObject training : routes.store.find("training", t -> title.isEmpty() || t.getString("title").contains(title))) {
                out.add(training(training, user));
            }
            return out;
        });
        routes.add("/study/training/detail", req -> training(routes.store.get("training", req.get("id")) == null ? missing()
                : routes.store.get("training", req.get("id")), AccountRoutes.me(routes, req)));
        routes.add("/study/training/sign", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            JSONObject training = routes.store.get("training", req.get("id"));
            if (training == null) {
                missing();
            }
            List<String> signed = OrganizationRoutes.readBy(training, "signedBy");
            if (signed.contains(user.getString("userId"))) {
                throw new Routes.Fail("2", "已签到，请勿重复签到");
            }
            if (req.get("imgUrl", "").isEmpty()) {
                throw new Routes.Fail("2", "请上传签到照片");
            }
            signed.add(user.getString("userId"));
            JSONObject sign = AccountRoutes.pair("trainingId", training.getString("id"), "userId", user.getString("userId"));
            sign.put("location", req.get("location"));
            sign.put("imgUrl", req.get("imgUrl"));
            sign.put("remarks", req.get("remarks"));
            routes.store.insert("trainingSign", sign);
            return Routes.answer("0", "签到成功", null);
        });
    }

    static boolean same(Request req, JSONObject course, String field) {
        String wanted = req.get(field, "");
        return wanted.isEmpty() || oneOf(wanted, course.getString(field));
    }

    /** the filter dialogs send their choices as ids joined with ";" (e.g. "st1;st2" or "sc3;") */
    static boolean oneOf(String ids, String id) {
        return Arrays.asList(ids.split(";")).contains(id);
    }

    static List<JSONObject> courses(Routes routes, java.util.function.Predicate<JSONObject> filter) {
        List<JSONObject> courses = routes.store.find("course", filter);
        courses.sort(Comparator.comparingInt(c -> c.getIntValue("weight")));
        return courses;
    }

    static JSONObject course(Routes routes, String id) throws Routes.Fail {
        JSONObject course = routes.store.get("course", id);
        if (course == null) {
            throw new Routes.Fail("2", "课程不存在");
        }
        return course;
    }

    static JSONObject look(Routes routes, Request req) throws Routes.Fail {
        JSONObject user = AccountRoutes.me(routes, req);
        course(routes, req.get("studyId"));
        JSONObject rec = AccountRoutes.pair("studyId", req.get("studyId"), "userId", user.getString("userId"));
        rec.put("startTime", System.currentTimeMillis());
        return routes.store.insert("studyRecord", rec);
    }

    static JSONObject examDetail(Routes routes, String examId) throws Routes.Fail {
        List<JSONObject> details = routes.store.find("examDetail", x -> examId.equals(x.getString("examId")));
        if (details.isEmpty()) {
            throw new Routes.Fail("2", "考试不存在");
        }
        return details.get(0);
    }

    static JSONObject missing() throws Routes.Fail {
        throw new Routes.Fail("2", "培训不存在");
    }

    /** a training as the user sees it: isSign 1 once signed in */
    static JSONObject training(JSONObject training, JSONObject user) {
        JSONObject item = training.clone();
        item.remove("signedBy");
        item.put("isSign", OrganizationRoutes.readBy(training, "signedBy").contains(user.getString("userId")) ? 1 : 0);
        return item;
    }
}
