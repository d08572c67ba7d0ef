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

    public static void register(Routes r, ErpServer s) {
        r.add("/login", req -> login(r, req));
        r.add("/app/upgrade", req -> {
            int ver = req.getInt("ver", 0);
            JSONObject up = new JSONObject();
            for (JSONObject v : r.store.all("appVersion")) {
                if (v.getIntValue("versionCode") > ver) {
                    up = v;
                }
            }
            return up;
        });
        r.add("/splash/img", req -> {
            List<JSONObject> imgs = r.store.all("splash");
            return imgs.isEmpty() ? new JSONObject() : imgs.get(imgs.size() - 1);
        });
        r.add("/work/index", req -> workIndex(r, req));
        r.add("/work/unread", req -> workIndex(r, req));
        r.add("/save/common/use", req -> {
            JSONObject u = me(r, req);
            List<String> codes = new ArrayList<>();
            for (Object o : JSON.parseArray(req.get("details", "[]"))) {
                codes.add(((JSONObject) o).getString("code"));
            }
            r.store.find("commonUse", c -> u.getString("userId").equals(c.getString("userId")))
                    .forEach(c -> r.store.delete("commonUse", c.getString("id")));
            r.store.insert("commonUse", pair("userId", u.getString("userId"), "codes", String.join(",", codes)));
            return Routes.answer("0", "保存成功", null);
        });
        r.add("/get/work/programe/collection/rate", req -> {
            List<JSONObject> rates = r.store.find("collectionRate",
                    c -> String.valueOf(JSON.parseObject(req.body).get("companyId")).equals(c.getString("companyId")));
            return rates.isEmpty() ? null : rates.get(0);
        });
        // the care card on the user's birthday (this endpoint answers success as "1")
        r.add("/work/humanistic/care/info", req -> {
            JSONObject info = userInfo(r, me(r, req));
            List<JSONObject> cards = r.store.find("careCard", c -> "生日".equals(c.getString("occasion")));
            String today = new SimpleDateFormat("MM-dd").format(r.store.today());
            if (info == null || cards.isEmpty() || !String.valueOf(info.getString("birthday")).endsWith(today)) {
                return Routes.answer("0", "今天没有关怀卡片", null);
            }
            return Routes.answer("1", "生日快乐", cards.get(0).getString("card"));
        });
        // the to-do reminder: on Wednesdays the user's to-dos new this week, on Fridays all of them
        r.add("/todo/notice/dialog/get", req -> {
            List<?> todos = (List<?>) r.route("/all/todoTask").handle(req);
            Calendar c = Calendar.getInstance();
            c.setTime(r.store.today());
            if (c.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
                return String.valueOf(todos.size());
            }
            c.add(Calendar.DAY_OF_MONTH, -2);
            String monday = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            return String.valueOf(todos.stream().filter(t -> ApprovalRoutes.str(((JSONObject) t).getString("createDate")).compareTo(monday) >= 0).count());
        });
        r.add("/codeLogin/url", req -> {
            JSONObject u = me(r, req);
            r.store.insert("codeLogin", pair("code", req.get("code"), "userId", u.getString("userId")));
            return Routes.answer("0", "扫码登录成功", null);
        });
        r.add("/usrInfo/check", req -> {
            JSONObject u = me(r, req);
            JSONObject info = userInfo(r, u);
            if (info == null) {
                throw new Routes.Fail("2", "个人信息待完善");
            }
            JSONObject a = (JSONObject) info.clone();
            a.put("user", pair("name", u.getString("name"), "no", u.getString("no")));
            a.getJSONObject("user").put("mobile", u.getString("mobile"));
            return a;
        });
        r.add("/usrInfo/usr/save", req -> {
            JSONObject u = me(r, req);
            JSONObject rec = Routes.record(req);
            rec.remove("username");
            rec.remove("id");
            String[][] lists = {{"workExperience", "workList"}, {"familyMembers", "familyList"}, {"studyExperience", "studyList"}};
            for (String[] l : lists) {
                Object list = rec.remove(l[0]);
                rec.put(l[1], JSON.parseArray(list == null ? "[]" : list.toString()));
            }
            rec.put("userId", u.getString("userId"));
            rec.put("infoStatus", "1");
            rec.put("infoStatusName", "审核中");
            u.put("mobile", rec.get("mobile"));
            JSONObject info = userInfo(r, u);
            if (info == null) {
                info = r.store.insert("userinfo", rec);
            } else {
                info.putAll(rec);
            }
            return pair("id", info.getString("id"), "infoStatus", info.getString("infoStatus"));
        });
        r.add("/get/matchs/data", req -> {
            String me = me(r, req).getString("userId");
            return r.store.find("identity", i -> me.equals(i.getString("userId")));
        });
        r.add("/change/office", req -> {
            JSONObject u = me(r, req);
            JSONObject i = r.store.get("identity", req.get("muchId"));
            if (i == null || !u.getString("userId").equals(i.getString("userId"))) {
                throw new Routes.Fail("1", "身份不存在");
            }
            u.put("departmentId", i.getString("officeId"));
            u.put("officeId", i.getString("officeId"));
            u.put("department", i.getString("officeName"));
            u.put("positionName", i.getString("positionName"));
            u.put("companyId", i.getString("companyId"));
            u.put("companyName", i.getString("companyName"));
            return Routes.answer("0", "切换成功", null);
        });
        r.add("/get/avatar/url", req -> {
            JSONObject u = me(r, req);
            String path = keep(s, req, "headPhoto");
            u.put("photoUrl", path);
            return Routes.answer("0", "头像上传成功", path);
        });
        r.add("/upload/usr/img", req -> Routes.answer("0", "上传成功", keep(s, req, "photoFile")));
        r.add("/upload/pic", req -> {
            StringBuilder paths = new StringBuilder();
            int n = 0;
            for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
                paths.append(s.keepFile(req.fileNames.get(f.getKey()), f.getValue())).append(';');
                n++;
            }
            if (n == 0) {
                throw new Routes.Fail("1", "请选择图片");
            }
            return pair("photoPath", paths.toString(), "successCount", String.valueOf(n));
        });
        r.add("/feedback/save", req -> {
            if (req.get("content", "").trim().isEmpty()) {
                throw new Routes.Fail("1", "请填写反馈内容");
            }
            return r.save("feedback").handle(req);
        });
        r.add("/updatePwd", req -> {
            JSONObject u = me(r, req);
            if (!u.getString("password").equals(req.get("oldPassword"))) {
                throw new Routes.Fail("1", "原密码错误");
            }
            if (req.get("newPassword", "").length() < 6) {
                throw new Routes.Fail("2", "新密码不能少于6位");
            }
            u.put("password", req.get("newPassword"));
            u.remove("accessKey");
            return Routes.answer("0", "密码修改成功，请重新登录", null);
        });
        unbindRoutes(r);
    }

    /** checks staff no and password; binds the device on first login; another device answers "3", a device of another account "4" */
    static Object login(Routes r, Request req) throws Routes.Fail {
        String no = req.get("username", "");
        String deviceId = req.get("deviceId", "");
        JSONObject u = byNo(r, no);
        if (u == null || !u.getString("password").equals(req.get("password"))) {
            throw new Routes.Fail("1", "工号或密码错误");
        }
        applyApprovedBind(r, u);
        String bound = u.getString("deviceId");
        if (bound == null || bound.isEmpty()) {
            if (!r.store.find("user", x -> x != u && deviceId.equals(x.getString("deviceId"))).isEmpty()) {
                throw new Routes.Fail("4", "该设备已绑定其他账号，请申请解绑");
            }
            u.put("deviceId", deviceId);
        } else if (!bound.equals(deviceId)) {
            throw new Routes.Fail("3", "该账号已绑定其他设备，请申请解锁");
        }
        u.put("accessKey", UUID.randomUUID().toString().replace("-", ""));
        JSONObject info = userInfo(r, u);
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"accessKey", "userId", "name", "no", "outFlg", "slipPassword", "department", "departmentId",
                "positionName", "companyName", "companyId", "photoUrl", "muchFlg"}) {
            o.put(k, u.getString(k) == null ? "" : u.getString(k));
        }
        o.put("infoStatus", info == null ? "" : info.getString("infoStatus"));
        o.put("userInfoId", info == null ? "" : info.getString("id"));
        return Routes.answer("0", "登录成功", o);
    }

    /** a device request approved since the last login moves the binding to the requesting device */
    static void applyApprovedBind(Routes r, JSONObject u) {
        for (JSONObject b : r.store.find("bind", b -> u.getString("userId").equals(b.getString("userId")))) {
            if ("2".equals(taskState(b)) && !"1".equals(b.getString("applied"))) {
                for (JSONObject other : r.store.find("user", x -> b.getString("deviceId").equals(x.getString("deviceId")))) {
                    other.put("deviceId", "");
                }
                u.put("deviceId", b.getString("deviceId"));
                b.put("applied", "1");
            }
        }
    }

    /** the grid: the common functions (with the menu button F0011), the to-do tips, then each group of functions */
    static Object workIndex(Routes r, Request req) throws Routes.Fail {
        JSONObject u = me(r, req);
        JSONArray allowed = u.getJSONArray("fnCodes");
        List<JSONObject> fns = r.store.find("workFunction", f -> allowed == null || allowed.contains(f.getString("code")));
        fns.sort(Comparator.comparingInt(f -> f.getIntValue("sort")));
        List<JSONObject> groups = r.store.all("workGroup");
        groups.sort(Comparator.comparingInt(g -> g.getIntValue("sort")));
        JSONArray out = new JSONArray();
        JSONArray common = new JSONArray();
        List<JSONObject> mine = r.store.find("commonUse", c -> u.getString("userId").equals(c.getString("userId")));
        if (!mine.isEmpty()) {
            for (String code : mine.get(mine.size() - 1).getString("codes").split(",")) {
                fns.stream().filter(f -> code.equals(f.getString("code"))).findFirst().ifPresent(f -> common.add(fn(f)));
            }
        }
        common.add(fn(pair("code", "F0011", "name", "更多")));
        for (JSONObject g : groups) {
            JSONObject group = pair("fnCode", g.getString("fnCode"), "fnName", g.getString("fnName"));
            group.put("memo", g.getString("memo"));
            JSONArray list = new JSONArray();
            if ("F0001".equals(g.getString("fnCode"))) {
                list = common;
            } else if ("F03".equals(g.getString("fnCode"))) {
                group.put("todoTaskList", RepairRoutes.todos(r, u));
            } else {
                for (JSONObject f : fns) {
                    if (g.getString("fnCode").equals(f.getString("group"))) {
                        list.add(fn(f));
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
        String pending = String.valueOf(ApprovalRoutes.pendingCount(r, u.getString("userId")));
        for (Object g : out) {
            for (String key : new String[]{"fnList", "commonList"}) {
                JSONArray fl = ((JSONObject) g).getJSONArray(key);
                for (int i = 0; fl != null && i < fl.size(); i++) {
                    if ("F045".equals(fl.getJSONObject(i).getString("code"))) {
                        fl.getJSONObject(i).put("unReadCount", pending);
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

    static JSONObject fn(JSONObject f) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"code", "name", "picUrl", "memo", "openModel", "htmlUrl"}) {
            o.put(k, f.getString(k) == null ? "" : f.getString(k));
        }
        o.put("unReadCount", "0");
        return o;
    }

    static void unbindRoutes(Routes r) {
        r.add("/unbind/get/approvers", req -> {
            JSONObject u = byNo(r, req.get("loginName", ""));
            if (u == null || !u.getString("password").equals(req.get("password"))) {
                throw new Routes.Fail("2", "工号或密码错误");
            }
            List<String> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (JSONObject a : r.store.find("user", x -> "1".equals(x.getString("unbindApprover"))
                    && u.getString("companyId").equals(x.getString("companyId")))) {
                ids.add(a.getString("userId"));
                names.add(a.getString("name"));
            }
            if (ids.isEmpty()) {
                throw new Routes.Fail("2", "没有可选的审核人");
            }
            return pair("approverId", String.join(";", ids), "approverName", String.join(";", names));
        });
        r.add("/unbind/submitUnbind", req -> {
            JSONObject u = byNo(r, req.get("loginName", ""));
            if (u == null || !u.getString("password").equals(req.get("password"))) {
                throw new Routes.Fail("1", "工号或密码错误");
            }
            if (req.get("reason", "").trim().isEmpty()) {
                throw new Routes.Fail("1", "请填写申请理由");
            }
            JSONObject b = pair("loginName", u.getString("no"), "userId", u.getString("userId"));
            b.put("createName", u.getString("name"));
            b.put("companyName", u.getString("companyName"));
            b.put("department", u.getString("department"));
            b.put("deviceId", req.get("deviceId"));
            b.put("bindType", "2".equals(req.get("bindType")) ? "解锁" : "解绑");
            b.put("reason", req.get("reason"));
            b.put("approverId", req.get("approverId", ""));
            b.put("approverName", names(r, req.get("approverId", "")));
            b.put("systemVersion", req.get("systemVersion"));
            b.put("histories", new JSONArray());
            r.store.insert("bind", b);
            return Routes.answer("0", "申请已提交，请等待审核", pair("userId", u.getString("userId"), "bindCode", b.getString("id")));
        });
        r.add("/unbind/last/isEdit", req -> {
            List<JSONObject> bs = r.store.find("bind", b -> req.get("deviceId", "").equals(b.getString("deviceId")));
            return bs.isEmpty() ? null : row(bs.get(bs.size() - 1));
        });
        r.add("/unbind/unbindList", req -> {
            JSONObject u = me(r, req);
            JSONArray out = new JSONArray();
            List<JSONObject> bs = r.store.find("bind", b -> u.getString("userId").equals(b.getString("userId")));
            for (int i = bs.size() - 1; i >= 0; i--) {
                out.add(row(bs.get(i)));
            }
            return out;
        });
        r.add("/unbind/bindCheck", req -> {
            JSONObject b = r.store.get("bind", req.get("bindCode"));
            if (b == null) {
                throw new Routes.Fail("2", "记录不存在");
            }
            JSONObject u = byNo(r, b.getString("loginName"));
            String state = taskState(b);
            JSONObject a = (JSONObject) b.clone();
            a.put("password", u == null ? "" : u.getString("password"));
            a.put("createBy", b.getString("createName"));
            a.put("approvalType", "1".equals(state) ? "审批中" : "9".equals(state) ? "已驳回" : "3".equals(state) ? "已撤销" : "已结束");
            a.put("nextTaskName", "1".equals(state) ? "审批" : "");
            a.put("editType", "9".equals(state) ? "0" : "1");
            JSONArray flow = new JSONArray();
            flow.add(step(b.getString("createName"), "发起申请", b.getString("createDate")));
            flow.addAll(b.getJSONArray("histories") == null ? new JSONArray() : b.getJSONArray("histories"));
            if ("1".equals(state)) {
                flow.add(step(b.getString("approverName"), "待审批", ""));
            }
            a.put("bindList", flow);
            return a;
        });
        r.add("/unbind/retryUnbind", req -> {
            JSONObject b = r.store.get("bind", req.get("bindCode"));
            if (b == null) {
                throw new Routes.Fail("2", "记录不存在");
            }
            if (!"9".equals(taskState(b))) {
                throw new Routes.Fail("2", "该申请不能修改");
            }
            JSONArray h = b.getJSONArray("histories");
            if ("1".equals(req.get("type"))) {
                b.remove("flowStatus");
                b.remove("result");
                if (!req.get("reason", "").isEmpty()) {
                    b.put("reason", req.get("reason"));
                }
                if (!req.get("approverId", "").isEmpty()) {
                    b.put("approverId", req.get("approverId"));
                    b.put("approverName", names(r, req.get("approverId")));
                }
                h.add(step(b.getString("createName"), "重新申请", now()));
                return Routes.answer("0", "已重新提交申请", null);
            }
            b.put("result", "-1");
            h.add(step(b.getString("createName"), "已撤销", now()));
            return Routes.answer("0", "申请已撤销", null);
        });
    }

    /** "1" in approval, "2" approved, "9" rejected (may be edited and sent again), "3" withdrawn */
    static String taskState(JSONObject b) {
        if (!"2".equals(b.getString("flowStatus")) && !"-1".equals(b.getString("result"))) {
            return "1";
        }
        return "1".equals(b.getString("result")) ? "2" : "0".equals(b.getString("result")) ? "9" : "3";
    }

    static JSONObject row(JSONObject b) {
        JSONObject o = pair("bindCode", b.getString("id"), "bindType", b.getString("bindType"));
        o.put("createTime", b.getString("createDate"));
        o.put("taskState", taskState(b));
        return o;
    }

    static String names(Routes r, String ids) {
        List<String> out = new ArrayList<>();
        for (String id : Arrays.asList(ids.split(";"))) {
            r.store.find("user", x -> id.equals(x.getString("userId"))).forEach(x -> out.add(x.getString("name")));
        }
        return String.join(";", out);
    }

    static JSONObject step(String name, String type, String time) {
        JSONObject o = pair("name", name, "type", type);
        o.put("time", time);
        return o;
    }

    static String keep(ErpServer s, Request req, String field) throws Exception {
        if (!req.files.containsKey(field)) {
            throw new Routes.Fail("2", "请选择图片");
        }
        return s.keepFile(req.fileNames.get(field), req.files.get(field));
    }

    static JSONObject userInfo(Routes r, JSONObject u) {
        List<JSONObject> l = r.store.find("userinfo", i -> u.getString("userId").equals(i.getString("userId")));
        return l.isEmpty() ? null : l.get(0);
    }

    static JSONObject byNo(Routes r, String no) {
        List<JSONObject> l = r.store.find("user", x -> no.equals(x.getString("no")));
        return l.isEmpty() ? null : l.get(0);
    }

    static JSONObject me(Routes r, Request req) throws Routes.Fail {
        JSONObject u = r.user(req);
        if (u == null) {
            throw new Routes.Fail("1", "登录失效，请重新登录");
        }
        return u;
    }

    static JSONObject pair(String k1, Object v1, String k2, Object v2) {
        JSONObject o = new JSONObject(true);
        o.put(k1, v1);
        o.put(k2, v2);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
