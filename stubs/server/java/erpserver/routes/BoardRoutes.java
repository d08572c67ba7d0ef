/*
 * Routes of the neighbourhood board. The board's answers carry their fields at the top level (pageNum,
 * pages, list; errorFlag "0" for success; an upload answers code "0" and object "<address>;"). Collections:
 *   bbsPost   posts: id (a number), userId, content, picUrlList, postTime (millis), appName, favoriteBy (userIds)
 *   bbsReply  replies: postId, userId, content, replyTime (millis)
 * A post's author shows by the "user" record (name, department, companyName, photoUrl); type "1" lists the hot
 * posts (most liked first), any other type the newest first.
 */
package erpserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

import erpserver.ErpServer;
import erpserver.Request;
import erpserver.Routes;

public class BoardRoutes {

    public static void register(Routes r, ErpServer s) {
        r.add("/bbs/list", req -> {
            JSONObject u = OrganizationRoutes.user(r, req.get("userId"));
            String target = req.get("targetUserId", "");
            List<JSONObject> posts = r.store.find("bbsPost", p -> target.isEmpty() || target.equals(p.getString("userId")));
            if ("1".equals(req.get("type"))) {
                posts.sort(Comparator.comparingInt((JSONObject p) -> OrganizationRoutes.readBy(p, "favoriteBy").size()).reversed());
            } else {
                posts.sort(Comparator.comparingLong((JSONObject p) -> p.getLongValue("postTime")).reversed());
            }
            int size = Math.max(1, req.getInt("pageSize", 15));
            int pages = (posts.size() + size - 1) / size;
            int num = Math.max(1, req.getInt("pageNum", 1));
            JSONArray list = new JSONArray();
            for (int i = (num - 1) * size; i < Math.min(posts.size(), num * size); i++) {
                list.add(post(r, posts.get(i), u));
            }
            JSONObject a = Routes.answer("0", "操作成功", null);
            a.put("pageNum", posts.isEmpty() ? 0 : num);
            a.put("pages", pages);
            a.put("list", list);
            return a;
        });
        r.add("/bbs/checkDetil", req -> {
            JSONObject u = OrganizationRoutes.user(r, req.get("userId"));
            JSONObject a = post(r, find(r, req.get("postId")), u);
            JSONArray replies = new JSONArray();
            for (JSONObject re : r.store.find("bbsReply", x -> req.get("postId", "").equals(x.getString("postId")))) {
                JSONObject o = author(r, re.getString("userId"));
                o.put("content", re.getString("content"));
                o.put("replyTime", re.getLongValue("replyTime"));
                replies.add(o);
            }
            a.put("replyList", replies);
            a.put("resCode", "0");
            return a;
        });
        r.add("/bbs/zan", req -> {
            JSONObject body = Routes.record(req);
            JSONObject u = OrganizationRoutes.user(r, body.getString("userId"));
            List<String> by = OrganizationRoutes.readBy(find(r, body.getString("postId")), "favoriteBy");
            if (by.contains(u.getString("userId"))) {
                return flag("1");
            }
            by.add(u.getString("userId"));
            return flag("0");
        });
        r.add("/bbs/reply", req -> {
            JSONObject body = Routes.record(req);
            JSONObject u = OrganizationRoutes.user(r, body.getString("userId"));
            find(r, body.getString("postId"));
            if (body.getString("content") == null || body.getString("content").trim().isEmpty()) {
                return flag("1");
            }
            JSONObject re = StatisticsRoutes.pair("postId", body.getString("postId"), "userId", u.getString("userId"));
            re.put("content", body.getString("content"));
            re.put("replyTime", System.currentTimeMillis());
            r.store.insert("bbsReply", re);
            return flag("0");
        });
        r.add("/bbs/writepost", req -> {
            JSONObject body = Routes.record(req);
            JSONObject u = OrganizationRoutes.user(r, body.getString("userId"));
            if (body.getString("content") == null || body.getString("content").isEmpty()) {
                return flag("1");
            }
            JSONObject p = StatisticsRoutes.pair("userId", u.getString("userId"), "content", body.getString("content"));
            p.put("picUrlList", body.getJSONArray("picUrlList") == null ? new JSONArray() : body.getJSONArray("picUrlList"));
            p.put("appName", body.getString("appName"));
            p.put("postTime", System.currentTimeMillis());
            p.put("favoriteBy", new JSONArray());
            r.store.insert("bbsPost", p);
            return flag("0");
        });
        r.add("/bbs/upload/imgs", req -> {
            JSONObject a = Routes.answer("0", "上传成功", null);
            if (req.files.isEmpty()) {
                a.put("code", "1");
                a.put("msg", "没有图片");
                return a;
            }
            String path = s.keepFile(req.fileNames.values().iterator().next(), req.files.values().iterator().next());
            a.put("code", "0");
            a.put("msg", "上传成功");
            a.put("object", s.baseUrl() + path + ";");
            return a;
        });
    }

    static JSONObject find(Routes r, String id) throws Routes.Fail {
        JSONObject p = r.store.get("bbsPost", id);
        if (p == null) {
            throw new Routes.Fail("1", "帖子不存在");
        }
        return p;
    }

    static JSONObject flag(String f) {
        JSONObject a = Routes.answer("0".equals(f) ? "0" : "2", "0".equals(f) ? "操作成功" : "操作失败", null);
        a.put("errorFlag", f);
        return a;
    }

    static JSONObject author(Routes r, String userId) {
        JSONObject p = OrganizationRoutes.person(r, userId);
        JSONObject o = new JSONObject(true);
        o.put("nickname", p == null ? "" : p.getString("name"));
        o.put("avatarUrl", p == null || p.getString("photoUrl") == null ? "" : p.getString("photoUrl"));
        o.put("officeName", p == null ? "" : p.getString("department"));
        o.put("companyName", p == null ? "" : p.getString("companyName"));
        return o;
    }

    /** a post as the board shows it to user u */
    static JSONObject post(Routes r, JSONObject p, JSONObject u) {
        JSONObject o = author(r, p.getString("userId"));
        o.put("postId", p.getIntValue("id"));
        o.put("content", p.getString("content"));
        o.put("postTime", p.getLongValue("postTime"));
        o.put("picUrlList", p.get("picUrlList"));
        List<String> by = OrganizationRoutes.readBy(p, "favoriteBy");
        o.put("favoriteCount", by.size());
        o.put("myFavoriteFlag", by.contains(u.getString("userId")) ? 1 : 0);
        o.put("replyCount", r.store.find("bbsReply", x -> p.getString("id").equals(x.getString("postId"))).size());
        return o;
    }
}
