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

    public static void register(Routes routes, ErpServer server) {
        routes.add("/contract/apply", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            String[][] fields = {{"htm", "name"}, {"hth", "hth"}, {"khmc", "khmc"}, {"lxr", "lxr"}, {"lxfs", "lxfs"},
                    {"xmlxr", "xmlxr"}, {"xmlxfs", "xmlxfs"}, {"draftDate", "sqsj"}, {"start_time", "kssj"},
                    {"end_time", "jssj"}, {"htje", "htje"}, {"jianshu", "remarks"}, {"htfj", "htfj"}, {"htsm", "htsm"}};
            if (req.get("htm", "").trim().isEmpty() || req.get("khmc", "").trim().isEmpty() || req.get("htje", "").trim().isEmpty()) {
                throw new Routes.Fail("2", "请填写合同名称、客户名称和合同金额");
            }
            JSONObject contract = req.get("htbh", "").isEmpty() ? null : routes.store.get("contract", req.get("htbh"));
            if (contract != null && !user.getString("userId").equals(contract.getString("createBy"))) {
                throw new Routes.Fail("2", "只能修改自己的合同申请");
            }
            boolean fresh = contract == null;
            if (fresh) {
                contract = new JSONObject(true);
            }
            for (String[] field : fields) {
                contract.put(field[1], req.get(field[0], ""));
            }
            contract.put("fs", req.get("fs", "").isEmpty() ? null : req.getInt("fs", 0)); // a number, as the approver's screen reads it
            contract.put("createBy", user.getString("userId"));
            contract.put("createName", user.getString("name"));
            contract.put("companyName", user.getString("companyName"));
            contract.put("department", user.getString("department"));
            contract.put("office", AccountRoutes.pair("id", user.getString("departmentId"), "name", user.getString("department")));
            JSONObject boss = approver(routes, user);
            contract.put("approverId", boss.getString("userId"));
            contract.put("approverName", boss.getString("name"));
            contract.remove("flowStatus");
            contract.remove("result");
            if (fresh) {
                contract.put("fileList", new JSONArray());
                routes.store.insert("contract", contract);
            }
            return Routes.answer("0", "提交成功", null);
        });
        routes.add("/contract/records", req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            List<JSONObject> mine = routes.store.find("contract", c -> user.getString("userId").equals(c.getString("createBy")));
            mine.sort(Comparator.comparing((JSONObject c) -> String.valueOf(c.getString("createDate"))).reversed());
            JSONArray out = new JSONArray();
            for (JSONObject contract : mine) {
                JSONObject row = AccountRoutes.pair("contractCode", contract.getString("id"), "createTime", contract.getString("createDate"));
                row.put("name", contract.getString("name"));
                row.put("hth", contract.getString("hth"));
                row.put("taskState", ApprovalRoutes.isOpen(contract) ? "1" : "0".equals(contract.getString("result")) ? "9" : "2");
                out.add(row);
            }
            return out;
        });
        routes.add("/pdf/web/viewer.jsp", req -> {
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
        routes.add("/pdfStreamHandeler", req -> {
            String path = req.get("fileName", "");
            File file = new File(server.fileDir, path.substring(path.lastIndexOf('/') + 1));
            return new Routes.Raw(path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream",
                    file.isFile() ? Files.readAllBytes(file.toPath()) : null);
        });
    }

    /** the approval centre's detail of a contract application, as the applicant's status screen reads it too */
    static Routes.Handler detail(Routes routes) {
        Routes.Handler detail = ApprovalRoutes.detail(routes, "contractCode");
        return req -> {
            JSONObject user = AccountRoutes.me(routes, req);
            JSONObject contract = (JSONObject) ApprovalRoutes.find(routes, req.get("contractCode"))[0];
            JSONObject answer = (JSONObject) detail.handle(req);
            answer.put("contractLst", answer.get("contractDetailList"));
            if (user.getString("userId").equals(contract.getString("createBy")) && !ApprovalRoutes.isOpen(contract) && "0".equals(contract.getString("result"))) {
                answer.put("editType", "0");
            }
            return answer;
        };
    }

    /** who approves a contract: a manager of the company other than the applicant */
    static JSONObject approver(Routes routes, JSONObject user) {
        List<JSONObject> bosses = routes.store.find("user", x -> "经理".equals(x.getString("positionName"))
                && !user.getString("userId").equals(x.getString("userId")));
        return bosses.isEmpty() ? user : bosses.get(0);
    }
}
