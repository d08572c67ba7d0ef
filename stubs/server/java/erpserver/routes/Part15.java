/*
 * Routes of part 15 (contract applications). An application is stored in part 02's "contract" collection (its
 * id is the contractCode) in the field names that the approval centre reads, so it shows there for its approver:
 *   name (htm), hth, khmc, fs, lxr, lxfs, xmlxr, xmlxfs, sqsj (draftDate), kssj / jssj (start / end), htje,
 *   remarks (jianshu), office {name}, companyName, department, approverId / approverName
 * The applicant's records show taskState 1 in approval, 2 agreed, 9 rejected.
 */
package erpserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

import erpserver.ErpServer;
import erpserver.Routes;

public class Part15 {

    public static void register(Routes r, ErpServer s) {
        r.add("/contract/apply", req -> {
            JSONObject u = Part11.me(r, req);
            String[][] fields = {{"htm", "name"}, {"hth", "hth"}, {"khmc", "khmc"}, {"fs", "fs"}, {"lxr", "lxr"}, {"lxfs", "lxfs"},
                    {"xmlxr", "xmlxr"}, {"xmlxfs", "xmlxfs"}, {"draftDate", "sqsj"}, {"start_time", "kssj"},
                    {"end_time", "jssj"}, {"htje", "htje"}, {"jianshu", "remarks"}};
            if (req.get("htm", "").trim().isEmpty() || req.get("khmc", "").trim().isEmpty() || req.get("htje", "").trim().isEmpty()) {
                throw new Routes.Fail("2", "请填写合同名称、客户名称和合同金额");
            }
            JSONObject c = req.get("htbh", "").isEmpty() ? null : r.store.get("contract", req.get("htbh"));
            if (c != null && !u.getString("userId").equals(c.getString("createBy"))) {
                throw new Routes.Fail("2", "只能修改自己的合同申请");
            }
            boolean fresh = c == null;
            if (fresh) {
                c = new JSONObject(true);
            }
            for (String[] f : fields) {
                c.put(f[1], req.get(f[0], ""));
            }
            c.put("createBy", u.getString("userId"));
            c.put("createName", u.getString("name"));
            c.put("companyName", u.getString("companyName"));
            c.put("department", u.getString("department"));
            c.put("office", Part11.pair("id", u.getString("departmentId"), "name", u.getString("department")));
            JSONObject boss = approver(r, u);
            c.put("approverId", boss.getString("userId"));
            c.put("approverName", boss.getString("name"));
            c.remove("flowStatus");
            c.remove("result");
            if (fresh) {
                c.put("fileList", new JSONArray());
                r.store.insert("contract", c);
            }
            return Routes.answer("0", "提交成功", null);
        });
        r.add("/contract/records", req -> {
            JSONObject u = Part11.me(r, req);
            List<JSONObject> mine = r.store.find("contract", c -> u.getString("userId").equals(c.getString("createBy")));
            mine.sort(Comparator.comparing((JSONObject c) -> String.valueOf(c.getString("createDate"))).reversed());
            JSONArray out = new JSONArray();
            for (JSONObject c : mine) {
                JSONObject o = Part11.pair("contractCode", c.getString("id"), "createTime", c.getString("createDate"));
                o.put("name", c.getString("name"));
                o.put("hth", c.getString("hth"));
                o.put("taskState", Part02.isOpen(c) ? "1" : "0".equals(c.getString("result")) ? "9" : "2");
                out.add(o);
            }
            return out;
        });
    }

    /** who approves a contract: a manager of the company other than the applicant */
    static JSONObject approver(Routes r, JSONObject u) {
        List<JSONObject> bosses = r.store.find("user", x -> "经理".equals(x.getString("positionName"))
                && !u.getString("userId").equals(x.getString("userId")));
        return bosses.isEmpty() ? u : bosses.get(0);
    }
}
