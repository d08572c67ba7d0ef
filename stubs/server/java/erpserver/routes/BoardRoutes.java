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

    public static void register(Routes routes, ErpServer server) {
        routes.add("/bbs/list", req -> {
            JSONObject user = OrganizationRoutes.user(routes, req.get("userId"));
            String target = req.get("targetUserId", "");
            List<JSONObject> posts = routes.store.find("bbsPost", p -> target.isEmpty() || target.equals(p.getString("userId")));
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
                list.add(post(routes, posts.get(i), user));
            }
            JSONObject answer = Routes.answer("0", "操作成功", null);
            answer.put("pageNum", posts.isEmpty() ? 0 : num);
            answer.put("pages", pages);
            answer.put("list", list);
            return answer;
        });
        routes.add("/bbs/checkDetil", req -> {
            JSONObject user = OrganizationRoutes.user(routes, req.get("userId"));
            JSONObject answer = post(routes, find(routes, req.get("postId")), user);
            JSONArray replies = new JSONArray();
            for (JSONObject reply : routes.store.find("bbsReply", x -> req.get("postId", "").equals(x.getString("postId")))) {
                JSONObject item = author(routes, reply.getString("userId"));
                item.put("content", reply.getString("content"));
                item.put("replyTime", reply.getLongValue("replyTime"));
                replies.add(item);
            }
            answer.put("replyList", replies);
            answer.put("resCode", "0");
            return answer;
        });
        routes.add("/bbs/zan", req -> {
            JSONObject body = Routes.record(req);
            JSONObject user = OrganizationRoutes.user(routes, body.getString("userId"));
            List<String> favoriteBy = OrganizationRoutes.readBy(find(routes, body.getString("postId")), "favoriteBy");
            if (favoriteBy.contains(user.getString("userId"))) {
                return flag("1");
            }
            favoriteBy.add(user.getString("userId"));
            return flag("0");
        });
        routes.add("/bbs/reply", req -> {
            JSONObject body = Routes.record(req);
            JSONObject user = OrganizationRoutes.user(routes, body.getString("userId"));
            find(routes, body.getString("postId"));
            if (body.getString("content") == null || body.getString("content").trim().isEmpty()) {
                return flag("1");
            }
            JSONObject reply = AccountRoutes.pair("postId", body.getString("postId"), "userId", user.getString("userId"));
            reply.put("content", body.getString("content"));
            reply.put("replyTime", System.currentTimeMillis());
            routes.store.insert("bbsReply", reply);
            return flag("0");
        });
        routes.add("/bbs/writepost", req -> {
            JSONObject body = Routes.record(req);
            JSONObject user = OrganizationRoutes.user(routes, body.getString("userId"));
            if (body.getString("content") == null || body.getString("content").isEmpty()) {
                return flag("1");
            }
            JSONObject post = AccountRoutes.pair("userId", user.getString("userId"), "content", body.getString("content"));
            post.put("picUrlList", body.getJSONArray("picUrlList") == null ? new JSONArray() : body.getJSONArray("picUrlList"));
            post.put("appName", body.getString("appName"));
            post.put("postTime", System.currentTimeMillis());
            post.put("favoriteBy", new JSONArray());
            routes.store.insert("bbsPost", post);
            return flag("0");
        });
        routes.add("/bbs/upload/imgs", req -> {
            JSONObject answer = Routes.answer("0", "上传成功", null);
            if (req.files.isEmpty()) {
                answer.put("code", "1");
                answer.put("msg", "没有图片");
                return answer;
            }
            String path = server.keepFile(req.fileNames.values().iterator().next(), req.files.values().iterator().next());
            answer.put("code", "0");
            answer.put("msg", "上传成功");
            answer.put("object", server.baseUrl() + path + ";");
            return answer;
        });
    }

    static JSONObject find(Routes routes, String id) throws Routes.Fail {
        JSONObject post = routes.store.get("bbsPost", id);
        if (post == null) {
            throw new Routes.Fail("1", "帖子不存在");
        }
        return post;
    }

    static JSONObject flag(String errorFlag) {
        JSONObject answer = Routes.answer("0".equals(errorFlag) ? "0" : "2", "0".equals(errorFlag) ? "操作成功" : "操作失败", null);
        answer.put("errorFlag", errorFlag);
        return answer;
    }

    static JSONObject author(Routes routes, String userId) {
        JSONObject person = OrganizationRoutes.person(routes, userId);
        JSONObject author = new JSONObject(true);
        author.put("nickname", person == null ? "" : person.getString("name"));
        author.put("avatarUrl", person == null || person.getString("photoUrl") == null ? "" : person.getString("photoUrl"));
        author.put("officeName", person == null ? "" : person.getString("department"));
        author.put("companyName", person == null ? "" : person.getString("companyName"));
        return author;
    }

    /** a post as the board shows it to the user */
    static JSONObject post(Routes routes, JSONObject post, JSONObject user) {
        JSONObject item = author(routes, post.getString("userId"));
        item.put("postId", post.getIntValue("id"));
        item.put("content", post.getString("content"));
        item.put("postTime", post.getLongValue("postTime"));
        item.put("picUrlList", post.get("picUrlList"));
        List<String> favoriteBy = OrganizationRoutes.readBy(post, "favoriteBy");
        item.put("favoriteCount", favoriteBy.size());
        item.put("myFavoriteFlag", favoriteBy.contains(user.getString("userId")) ? 1 : 0);
        item.put("replyCount", routes.store.find("bbsReply", x -> post.getString("id").equals(x.getString("postId"))).size());
        return item;
    }
}
