/*
 * Routes of the start, login, home, my page and account: login with the device binding, the work grid built
 * from the function groups and the user's common functions, user info, identities, uploads, password, feedback
 * and the device unbind requests. Collections:
 *   user        staff: no, password, userId, name, department(Id), positionName, company(Id/Name), deviceId, accessKey ...
 *   userinfo    a user's completed profile (UsrInfo): userId, idCard, sex, ..., workList/familyList/studyList, infoStatus
 *   identity    a user's other posts (get/matchs/data, change/office): userId, officeId, officeName, positionName ...
 *   workGroup   the grid's groups: fnCode, fnName, memo, sort;  workFunction  its functions: code, name, group, sort ...
 *   commonUse   a user's common functions: userId, codes (comma-joined, in order)
 *   careCard    the care cards shown on a user's day: occasion (生日), card (its image's name under the image base's
 *               /upload/images/; the picture is stubs/server/data/images/<card>)
 *   bind        device unbind requests (approved in the approval centre as PD003, id = bindCode): loginName, userId, deviceId,
 *               bindType (解锁/解绑), reason, approverId/approverName, histories, flowStatus "2" when ended, result "1"/"0"
 */
package erpserver.routes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import erpserver.ErpServer;
import erpserver.Request;
import erpserver.Routes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AccountRoutes {

    public static void register(Routes routes, ErpServer server) {
        routes.add("/login", req -> login(routes, req));
        routes.add("/app/upgrade", req -> {
            int ver = req.getInt("ver", 0);
            JSONObject up = new JSONObject();
            for (JSONObject version : routes.store.all("appVersion")) {
                if (version.getIntValue("versionCode") > ver) {
                    up = version;
                }
            }
            return up;
        });
        routes.add("/splash/img", req -> {
            List<JSONObject> imgs = routes.store.all("splash");
            return imgs.isEmpty() ? new JSONObject() : imgs.get(imgs.size() - 1);
        });
        routes.add("/work/index", req -> workIndex(routes, req));
        routes.add("/work/unread", req -> workIndex(routes, req));
        routes.add("/save/common/use", req -> {
            JSONObject user = me(routes, req);
            List<String> codes = new ArrayList<>();
            for (Object detail : JSON.parseArray(req.get("details", "[]"))) {
                codes.add(((JSONObject) detail).getString("code"));
            }
            routes.store.find("commonUse", c -> user.getString("userId").equals(c.getString("userId")))
                    .forEach(c -> routes.store.delete("commonUse", c.getString("id")));
            routes.store.insert("commonUse", pair("userId", user.getString("userId"), "codes", String.join(",", codes)));
            return Routes.answer("0", "保存成功", null);
        });
        routes.add("/get/work/programe/collection/rate", req -> {
            List<JSONObject> rates = routes.store.find("collectionRate",
                    c -> String.valueOf(JSON.parseObject(req.body).get("companyId")).equals(c.getString("companyId")));
            return rates.isEmpty() ? null : rates.get(0);
        });
        // the care card on the user's birthday (this endpoint answers success as "1")
        routes.add("/work/humanistic/care/info", req -> {
            JSONObject info = userInfo(routes, me(routes, req));
            List<JSONObject> cards = routes.store.find("careCard", c -> "生日".equals(c.getString("occasion")));
            String today = new SimpleDateFormat("MM-dd").format(routes.store.today());
            if (info == null || cards.isEmpty() || !String.valueOf(info.getString("birthday")).endsWith(today)) {
                return Routes.answer("0", "今天没有关怀卡片", null);
            }
            return Routes.answer("1", "生日快乐", cards.get(0).getString("card"));
        });
        // the to-do reminder: on Wednesdays the user's to-dos new this week, on Fridays all of them
        routes.add("/todo/notice/dialog/get", req -> {
            List<?> todos = (List<?>) routes.route("/all/todoTask").handle(req);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(routes.store.today());
            if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
                return String.valueOf(todos.size());
            }
            calendar.add(Calendar.DAY_OF_MONTH, -2);
            String monday = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
            return String.valueOf(todos.stream().filter(t -> ApprovalRoutes.emptyIfNull(((JSONObject) t).getString("createDate")).compareTo(monday) >= 0).count());
        });
        routes.add("/codeLogin/url", req -> {
            JSONObject user = me(routes, req);
            routes.store.insert("codeLogin", pair("code", req.get("code"), "userId", user.getString("userId")));
            return Routes.answer("0", "扫码登录成功", null);
        });
        routes.add("/usrInfo/check", req -> {
            JSONObject user = me(routes, req);
            JSONObject info = userInfo(routes, user);
            if (info == null) {
                throw new Routes.Fail("2", "个人信息待完善");
            }
            JSONObject answer = info.clone();
            answer.put("user", pair("name", user.getString("name"), "no", user.getString("no")));
            answer.getJSONObject("user").put("mobile", user.getString("mobile"));
            return answer;
        });
        routes.add("/usrInfo/usr/save", req -> {
            JSONObject user = me(routes, req);
            JSONObject rec = Routes.record(req);
            rec.remove("username");
            rec.remove("id");
            String[][] lists = {{"workExperience", "workList"}, {"familyMembers", "familyList"}, {"studyExperience", "studyList"}};
            for (String[] fields : lists) {
                Object list = rec.remove(fields[0]);
                rec.put(fields[1], JSON.parseArray(list == null ? "[]" : list.toString()));
            }
            rec.put("userId", user.getString("userId"));
            rec.put("infoStatus", "1");
            rec.put("infoStatusName", "审核中");
            user.put("mobile", rec.get("mobile"));
            JSONObject info = userInfo(routes, user);
            if (info == null) {
                info = routes.store.insert("userinfo", rec);
            } else {
                info.putAll(rec);
            }
            return pair("id", info.getString("id"), "infoStatus", info.getString("infoStatus"));
        });
        routes.add("/get/matchs/data", req -> {
            String me = me(routes, req).getString("userId");
            return routes.store.find("identity", i -> me.equals(i.getString("userId")));
        });
        routes.add("/change/office", req -> {
            JSONObject user = me(routes, req);
            JSONObject identity = routes.store.get("identity", req.get("muchId"));
            if (identity == null || !user.getString("userId").equals(identity.getString("userId"))) {
                throw new Routes.Fail("1", "身份不存在");
            }
            user.put("departmentId", identity.getString("officeId"));
            user.put("officeId", identity.getString("officeId"));
            user.put("department", identity.getString("officeName"));
            user.put("positionName", identity.getString("positionName"));
            user.put("companyId", identity.getString("companyId"));
            user.put("companyName", identity.getString("companyName"));
            return Routes.answer("0", "切换成功", null);
        });
        routes.add("/get/avatar/url", req -> {
            JSONObject user = me(routes, req);
            String path = keep(server, req, "headPhoto");
            user.put("photoUrl", path);
            return Routes.answer("0", "头像上传成功", path);
        });
        routes.add("/upload/usr/img", req -> Routes.answer("0", "上传成功", keep(server, req, "photoFile")));
        routes.add("/upload/pic", req -> {
            StringBuilder paths = new StringBuilder();
            int n = 0;
            for (Map.Entry<String, byte[]> file : req.files.entrySet()) {
                paths.append(server.keepFile(req.fileNames.get(file.getKey()), file.getValue())).append(';');
                n++;
            }
            return pair("photoPath", paths.toString(), "successCount", String.valueOf(n));
        });
        routes.add("/feedback/save", req -> {
            if (req.get("content", "").trim().isEmpty()) {
                throw new Routes.Fail("1", "请填写反馈内容");
            }
            return routes.save("feedback").handle(req);
        });
        routes.add("/updatePwd", req -> {
            JSONObject user = me(routes, req);
            if (!user.getString("password").equals(req.get("oldPassword"))) {
                throw new Routes.Fail("1", "原密码错误");
            }
            if (req.get("newPassword", "").length() < 6) {
                throw new Routes.Fail("2", "新密码不能少于6位");
            }
            user.put("password", req.get("newPassword"));
            user.remove("accessKey");
            return Routes.answer("0", "密码修改成功，请重新登录", null);
        });
        unbindRoutes(routes);
    }

    /** checks staff no and password; binds the device on first login; another device answers "3", a device of another account "4" */
    static Object login(Routes routes, Request req) throws Routes.Fail {
        String no = req.get("username", "");
        String deviceId = req.get("deviceId", "");
        JSONObject user = byNo(routes, no);
        if (user == null || !user.getString("password").equals(req.get("password"))) {
            throw new Routes.Fail("1", "工号或密码错误");
        }
        applyApprovedBind(routes, user);
        String bound = user.getString("deviceId");
        if (bound == null || bound.isEmpty()) {
            if (!routes.store.find("user", x -> x != user && deviceId.equals(x.getString("deviceId"))).isEmpty()) {
                throw new Routes.Fail("4", "该设备已绑定其他账号，请申请解绑");
            }
            user.put("deviceId", deviceId);
        } else if (!bound.equals(deviceId)) {
            throw new Routes.Fail("3", "该账号已绑定其他设备，请申请解锁");
        }
        user.put("accessKey", UUID.randomUUID().toString().replace("-", ""));
        JSONObject info = userInfo(routes, user);
        JSONObject answer = new JSONObject(true);
        for (String k : new String[]{"accessKey", "userId", "name", "no", "outFlg", "slipPassword", "department", "departmentId",
                "positionName", "companyName", "companyId", "photoUrl", "muchFlg"}) {
            answer.put(k, user.getString(k) == null ? "" : user.getString(k));
        }
        answer.put("infoStatus", info == null ? "" : info.getString("infoStatus"));
        answer.put("userInfoId", info == null ? "" : info.getString("id"));
        return Routes.answer("0", "登录成功", answer);
    }

    /** a device request approved since the last login moves the binding to the requesting device */
    static void applyApprovedBind(Routes routes, JSONObject user) {
        for (JSONObject bind : routes.store.find("bind", b -> user.getString("userId").equals(b.getString("userId")))) {
            if ("2".equals(taskState(bind)) && !"1".equals(bind.getString("applied"))) {
                for (JSONObject other : routes.store.find("user", x -> bind.getString("deviceId").equals(x.getString("deviceId")))) {
                    other.put("deviceId", "");
                }
                user.put("deviceId", bind.getString("deviceId"));
                bind.put("applied", "1");
            }
        }
    }

    /** the grid: the common functions (with the menu button F0011), the to-do tips, then each group of functions */
    static Object workIndex(Routes routes, Request req) throws Routes.Fail {
        JSONObject user = me(routes, req);
        JSONArray allowed = user.getJSONArray("fnCodes");
        List<JSONObject> fns = routes.store.find("workFunction", f -> allowed == null || allowed.contains(f.getString("code")));
        fns.sort(Comparator.comparingInt(f -> f.getIntValue("sort")));
        List<JSONObject> groups = routes.store.all("workGroup");
        groups.sort(Comparator.comparingInt(g -> g.getIntValue("sort")));
        JSONArray out = new JSONArray();
        JSONArray common = new JSONArray();
        List<JSONObject> mine = routes.store.find("commonUse", c -> user.getString("userId").equals(c.getString("userId")));
        if (!mine.isEmpty()) {
            for (String code : mine.get(mine.size() - 1).getString("codes").split(",")) {
                fns.stream().filter(f -> code.equals(f.getString("code"))).findFirst().ifPresent(f -> common.add(functionItem(f)));
            }
        }
        common.add(functionItem(pair("code", "F0011", "name", "更多")));
        for (JSONObject workGroup : groups) {
            JSONObject group = pair("fnCode", workGroup.getString("fnCode"), "fnName", workGroup.getString("fnName"));
            group.put("memo", workGroup.getString("memo"));
            JSONArray list = new JSONArray();
            if ("F0001".equals(workGroup.getString("fnCode"))) {
                list = common;
            } else if ("F03".equals(workGroup.getString("fnCode"))) {
                group.put("todoTaskList", RepairRoutes.todos(routes, user));
            } else {
                for (JSONObject function : fns) {
                    if (workGroup.getString("fnCode").equals(function.getString("group"))) {
                        list.add(functionItem(function));
                    }
                }
                if (list.isEmpty()) {
                    continue;
                }
            }
            group.put("fnList", list);
            out.add(group);
        }
        // the approval centre's badge: what waits for this user's approval
        String pending = String.valueOf(ApprovalRoutes.pendingCount(routes, user.getString("userId")));
        for (Object group : out) {
            for (String key : new String[]{"fnList", "commonList"}) {
                JSONArray functions = ((JSONObject) group).getJSONArray(key);
                for (int i = 0; functions != null && i < functions.size(); i++) {
                    if ("F045".equals(functions.getJSONObject(i).getString("code"))) {
                        functions.getJSONObject(i).put("unReadCount", pending);
                    }
                }
            }
        }
        for (int i = 0; i < common.size(); i++) {
            if ("F045".equals(common.getJSONObject(i).getString("code"))) {
                common.getJSONObject(i).put("unReadCount", pending);
            }
        }
        return out;
    }

    static JSONObject functionItem(JSONObject function) {
        JSONObject item = new JSONObject(true);
        for (String k : new String[]{"code", "name", "picUrl", "memo", "openModel", "htmlUrl"}) {
            item.put(k, function.getString(k) == null ? "" : function.getString(k));
        }
        item.put("unReadCount", "0");
        return item;
    }

    static void unbindRoutes(Routes routes) {
        routes.add("/unbind/get/approvers", req -> {
            JSONObject user = byNo(routes, req.get("loginName", ""));
            if (user == null || !user.getString("password").equals(req.get("password"))) {
                throw new Routes.Fail("2", "工号或密码错误");
            }
            List<String> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (JSONObject approver : routes.store.find("user", x -> "1".equals(x.getString("unbindApprover"))
                    && user.getString("companyId").equals(x.getString("companyId")))) {
                ids.add(approver.getString("userId"));
                names.add(approver.getString("name"));
            }
            if (ids.isEmpty()) {
                throw new Routes.Fail("2", "没有可选的审核人");
            }
            return pair("approverId", String.join(";", ids), "approverName", String.join(";", names));
        });
        routes.add("/unbind/submitUnbind", req -> {
            JSONObject user = byNo(routes, req.get("loginName", ""));
            if (user == null || !user.getString("password").equals(req.get("password"))) {
                throw new Routes.Fail("1", "工号或密码错误");
            }
            if (req.get("reason", "").trim().isEmpty()) {
                throw new Routes.Fail("1", "请填写申请理由");
            }
            JSONObject bind = pair("loginName", user.getString("no"), "userId", user.getString("userId"));
            bind.put("createName", user.getString("name"));
            bind.put("companyName", user.getString("companyName"));
            bind.put("department", user.getString("department"));
            bind.put("deviceId", req.get("deviceId"));
            bind.put("bindType", "2".equals(req.get("bindType")) ? "解锁" : "解绑");
            bind.put("reason", req.get("reason"));
            bind.put("approverId", req.get("approverId", ""));
            bind.put("approverName", names(routes, req.get("approverId", "")));
            bind.put("systemVersion", req.get("systemVersion"));
            bind.put("histories", new JSONArray());
            routes.store.insert("bind", bind);
            return Routes.answer("0", "申请已提交，请等待审核", pair("userId", user.getString("userId"), "bindCode", bind.getString("id")));
        });
        routes.add("/unbind/last/isEdit", req -> {
            List<JSONObject> binds = routes.store.find("bind", b -> req.get("deviceId", "").equals(b.getString("deviceId")));
            return binds.isEmpty() ? null : row(binds.get(binds.size() - 1));
        });
        routes.add("/unbind/unbindList", req -> {
            JSONObject user = me(routes, req);
            JSONArray out = new JSONArray();
            List<JSONObject> binds = routes.store.find("bind", b -> user.getString("userId").equals(b.getString("userId")));
            for (int i = binds.size() - 1; i >= 0; i--) {
                out.add(row(binds.get(i)));
            }
            return out;
        });
        routes.add("/unbind/bindCheck", req -> {
            JSONObject bind = routes.store.get("bind", req.get("bindCode"));
            if (bind == null) {
                throw new Routes.Fail("2", "记录不存在");
            }
            JSONObject user = byNo(routes, bind.getString("loginName"));
            String state = taskState(bind);
            JSONObject answer = bind.clone();
            answer.put("password", user == null ? "" : user.getString("password"));
            answer.put("createBy", bind.getString("createName"));
            answer.put("approvalType", "1".equals(state) ? "审批中" : "9".equals(state) ? "已驳回" : "3".equals(state) ? "已撤销" : "已结束");
            answer.put("nextTaskName", "1".equals(state) ? "审批" : "");
            answer.put("editType", "9".equals(state) ? "0" : "1");
            JSONArray flow = new JSONArray();
            flow.add(step(bind.getString("createName"), "发起申请", bind.getString("createDate")));
            flow.addAll(bind.getJSONArray("histories") == null ? new JSONArray() : bind.getJSONArray("histories"));
            if ("1".equals(state)) {
                flow.add(step(bind.getString("approverName"), "待审批", ""));
            }
            answer.put("bindList", flow);
            return answer;
        });
        routes.add("/unbind/retryUnbind", req -> {
            JSONObject bind = routes.store.get("bind", req.get("bindCode"));
            if (bind == null) {
                throw new Routes.Fail("2", "记录不存在");
            }
            if (!"9".equals(taskState(bind))) {
                throw new Routes.Fail("2", "该申请不能修改");
            }
            JSONArray histories = bind.getJSONArray("histories");
            if ("1".equals(req.get("type"))) {
                bind.remove("flowStatus");
                bind.remove("result");
                if (!req.get("reason", "").isEmpty()) {
                    bind.put("reason", req.get("reason"));
                }
                if (!req.get("approverId", "").isEmpty()) {
                    bind.put("approverId", req.get("approverId"));
                    bind.put("approverName", names(routes, req.get("approverId")));
                }
                histories.add(step(bind.getString("createName"), "重新申请", now()));
                return Routes.answer("0", "已重新提交申请", null);
            }
            bind.put("result", "-1");
            histories.add(step(bind.getString("createName"), "已撤销", now()));
            return Routes.answer("0", "申请已撤销", null);
        });
    }

    /** "1" in approval, "2" approved, "9" rejected (may be edited and sent again), "3" withdrawn */
    static String taskState(JSONObject bind) {
        if (!"2".equals(bind.getString("flowStatus")) && !"-1".equals(bind.getString("result"))) {
            return "1";
        }
        return "1".equals(bind.getString("result")) ? "2" : "0".equals(bind.getString("result")) ? "9" : "3";
    }

    static JSONObject row(JSONObject bind) {
        JSONObject row = pair("bindCode", bind.getString("id"), "bindType", bind.getString("bindType"));
        row.put("createTime", bind.getString("createDate"));
        row.put("taskState", taskState(bind));
        return row;
    }

    static String names(Routes routes, String ids) {
        List<String> out = new ArrayList<>();
        for (String id : Arrays.asList(ids.split(";"))) {
            routes.store.find("user", x -> id.equals(x.getString("userId"))).forEach(x -> out.add(x.getString("name")));
        }
        return String.join(";", out);
    }

    static JSONObject step(String name, String type, String time) {
        JSONObject step = pair("name", name, "type", type);
        step.put("time", time);
        return step;
    }

    static String keep(ErpServer server, Request req, String field) throws Exception {
        if (!req.files.containsKey(field)) {
            throw new Routes.Fail("2", "请选择图片");
        }
        return server.keepFile(req.fileNames.get(field), req.files.get(field));
    }

    static JSONObject userInfo(Routes routes, JSONObject user) {
        List<JSONObject> infos = routes.store.find("userinfo", i -> user.getString("userId").equals(i.getString("userId")));
        return infos.isEmpty() ? null : infos.get(0);
    }

    static JSONObject byNo(Routes routes, String no) {
        List<JSONObject> users = routes.store.find("user", x -> no.equals(x.getString("no")));
        return users.isEmpty() ? null : users.get(0);
    }

    static JSONObject me(Routes routes, Request req) throws Routes.Fail {
        JSONObject user = routes.user(req);
        if (user == null) {
            throw new Routes.Fail("1", "登录失效，请重新登录");
        }
        return user;
    }

    static JSONObject pair(String k1, Object v1, String k2, Object v2) {
        JSONObject pair = new JSONObject(true);
        pair.put(k1, v1);
        pair.put(k2, v2);
        return pair;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
