/*
 * Routes of contract applications. An application is stored in the approval centre's "contract" collection (its
 * id is the contractCode) in the field names that the approval centre reads, so it shows there for its approver:
 *   name (htm), hth, khmc, fs, lxr, lxfs, xmlxr, xmlxfs, sqsj (draftDate), kssj / jssj (start / end), htje,
 *   remarks (jianshu), htfj / htsm (the files' paths, ';'-joined), office {name}, companyName, department,
 *   approverId / approverName
 * The applicant's records show taskState 1 in approval, 2 agreed, 9 rejected. The detail is the approval centre's, with the flow
 * also under contractLst (where the applicant's status screen reads it); the applicant may modify (editType "0") a
 * rejected application of their own (the approval centre's detail tells the asker and the helper of 加签). A file is previewed
 * through a plain viewer page that names it and shows it as the stream handler sends it.
 */
package erpserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;

import erpserver.ErpServer;
import erpserver.Routes;

public class ContractRoutes {

    public static void register(Routes r, ErpServer s) {
        r.add("/contract/apply", req -> {
            JSONObject u = StatisticsRoutes.me(r, req);
            String[][] fields = {{"htm", "name"}, {"hth", "hth"}, {"khmc", "khmc"}, {"lxr", "lxr"}, {"lxfs", "lxfs"},
                    {"xmlxr", "xmlxr"}, {"xmlxfs", "xmlxfs"}, {"draftDate", "sqsj"}, {"start_time", "kssj"},
                    {"end_time", "jssj"}, {"htje", "htje"}, {"jianshu", "remarks"}, {"htfj", "htfj"}, {"htsm", "htsm"}};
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
            c.put("fs", req.get("fs", "").isEmpty() ? null : req.getInt("fs", 0)); // a number, as the approver's screen reads it
            c.put("createBy", u.getString("userId"));
            c.put("createName", u.getString("name"));
            c.put("companyName", u.getString("companyName"));
            c.put("department", u.getString("department"));
            c.put("office", StatisticsRoutes.pair("id", u.getString("departmentId"), "name", u.getString("department")));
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
            JSONObject u = StatisticsRoutes.me(r, req);
            List<JSONObject> mine = r.store.find("contract", c -> u.getString("userId").equals(c.getString("createBy")));
            mine.sort(Comparator.comparing((JSONObject c) -> String.valueOf(c.getString("createDate"))).reversed());
            JSONArray out = new JSONArray();
            for (JSONObject c : mine) {
                JSONObject o = StatisticsRoutes.pair("contractCode", c.getString("id"), "createTime", c.getString("createDate"));
                o.put("name", c.getString("name"));
                o.put("hth", c.getString("hth"));
                o.put("taskState", ApprovalRoutes.isOpen(c) ? "1" : "0".equals(c.getString("result")) ? "9" : "2");
                out.add(o);
            }
            return out;
        });
        r.add("/pdf/web/viewer.jsp", req -> {
            String file = req.get("file", "");
            String name = file.contains("fileName=") ? file.replaceAll(".*fileName=([^&]*).*", "$1") : file;
            name = name.substring(name.lastIndexOf('/') + 1);
            StringBuilder src = new StringBuilder(); // the file's address, non-ASCII bytes %-encoded, for an HTML attribute
            for (byte b : file.replace("&", "&amp;").replace("\"", "&quot;").getBytes(StandardCharsets.UTF_8)) {
                src.append(b < 0 ? String.format("%%%02X", b & 0xff) : String.valueOf((char) b));
            }
            return new Routes.Raw("text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name
                    + "</title></head><body><p><a href=\"" + src + "\">" + name + "</a></p><iframe src=\"" + src
                    + "\" style=\"width:100%;height:90vh;border:0\"></iframe></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        r.add("/pdfStreamHandeler", req -> {
            String path = req.get("fileName", "");
            File f = new File(s.fileDir, path.substring(path.lastIndexOf('/') + 1));
            return new Routes.Raw(path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream",
                    f.isFile() ? Files.readAllBytes(f.toPath()) : null);
        });
    }

    /** the approval centre's detail of a contract application, as the applicant's status screen reads it too */
    static Routes.Handler detail(Routes r) {
        Routes.Handler detail = ApprovalRoutes.detail(r, "contractCode");
        return req -> {
            JSONObject u = StatisticsRoutes.me(r, req);
            JSONObject c = (JSONObject) ApprovalRoutes.find(r, req.get("contractCode"))[0];
            JSONObject o = (JSONObject) detail.handle(req);
            o.put("contractLst", o.get("contractDetailList"));
            if (u.getString("userId").equals(c.getString("createBy")) && !ApprovalRoutes.isOpen(c) && "0".equals(c.getString("result"))) {
                o.put("editType", "0");
            }
            return o;
        };
    }

    /** who approves a contract: a manager of the company other than the applicant */
    static JSONObject approver(Routes r, JSONObject u) {
        List<JSONObject> bosses = r.store.find("user", x -> "经理".equals(x.getString("positionName"))
                && !u.getString("userId").equals(x.getString("userId")));
        return bosses.isEmpty() ? u : bosses.get(0);
    }
}
