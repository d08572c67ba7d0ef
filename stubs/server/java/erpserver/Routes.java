/*
 * Stand-in for the company's ERP server: the route table (one line an endpoint, added by the
 * erpserver.routes classes) and the generic operations the lines map to. Answers are computed from the
 * store and the request, in the envelope {"resCode":"0","resMsg":"...","obj":...}.
 */
package erpserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Routes {

    public interface Handler {
        /** @return the answer's obj, or a whole answer made with {@link #answer} */
        Object handle(Request req) throws Exception;
    }

    /** thrown by a handler to answer a resCode other than "0" */
    public static class Fail extends Exception {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** an answer sent as it is (a page, a file) instead of in the envelope; with no body, 404 */
    public static class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    public final Store store;
    final Map<String, Handler> table = new LinkedHashMap<>();

    Routes(Store store) {
        this.store = store;
    }

    public void add(String path, Handler handler) {
        table.put(path, handler);
    }

    /** the handler of a path (for an answer computed from another route's) */
    public Handler route(String path) {
        return table.get(path);
    }

    public static JSONObject answer(String code, String msg, Object obj) {
        JSONObject answer = new JSONObject(true);
        answer.put("resCode", code);
        answer.put("resMsg", msg);
        answer.put("obj", obj);
        return answer;
    }

    /** the logged-in user that the request names (username and accessKey the app sends, as params or in its JSON body), or null */
    public JSONObject user(Request req) {
        String name = record(req).getString("username");
        for (JSONObject user : store.all("user")) {
            if (name != null && (name.equals(user.getString("no")) || name.equals(user.getString("userId")))) {
                return user;
            }
        }
        return null;
    }

    /** a record made of the request's params (and of its JSON body, when it posts one) */
    public static JSONObject record(Request req) {
        JSONObject record = new JSONObject(true);
        String body = req.body.trim();
        if (body.startsWith("{")) {
            record.putAll(JSON.parseObject(body));
        }
        record.putAll(req.params);
        record.remove("accessKey");
        return record;
    }

    /** records of coll whose fields equal the request's params of the same names; each filter is "param" or "param:field" */
    public List<JSONObject> filtered(String coll, Request req, String... filters) {
        Map<String, String> eq = new LinkedHashMap<>();
        for (String filter : filters) {
            String[] paramField = filter.split(":");
            eq.put(paramField.length > 1 ? paramField[1] : paramField[0], req.get(paramField[0]));
        }
        return store.where(coll, eq);
    }

    /** the page that the request asks for (page/rows, pageNo/pageSize or pageIndex/pageSize), from 1 */
    public static <T> List<T> page(List<T> rows, Request req) {
        int page = req.getInt("page", req.getInt("pageNo", req.getInt("pageIndex", 0)));
        int size = req.getInt("rows", req.getInt("pageSize", req.getInt("limit", 0)));
        if (page <= 0 || size <= 0) {
            return rows;
        }
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    public Handler list(String coll, String... filters) {
        return req -> page(filtered(coll, req, filters), req);
    }

    public Handler count(String coll, String... filters) {
        return req -> filtered(coll, req, filters).size();
    }

    public Handler detail(String coll, String idParam) {
        return req -> {
            JSONObject record = store.get(coll, req.get(idParam));
            if (record == null) {
                throw new Fail("1", "记录不存在");
            }
            return record;
        };
    }

    public Handler save(String coll) {
        return req -> {
            JSONObject record = record(req);
            JSONObject user = user(req);
            if (user != null && !record.containsKey("createBy")) {
                record.put("createBy", user.getString("userId"));
                record.put("createName", user.getString("name"));
            }
            if (record.getString("id") != null && store.get(coll, record.getString("id")) != null) {
                JSONObject old = store.get(coll, record.getString("id"));
                old.putAll(record);
                return old;
            }
            return store.insert(coll, record);
        };
    }

    /** sets field to value on the record that idParam names (approve, reject, distribute, finish, revoke ...) */
    public Handler status(String coll, String idParam, String field, String value) {
        return req -> {
            JSONObject record = store.get(coll, req.get(idParam));
            if (record == null) {
                throw new Fail("1", "记录不存在");
            }
            record.put(field, value);
            JSONObject note = record(req);
            note.remove(idParam);
            record.putAll(note);
            return record;
        };
    }

    public Handler delete(String coll, String idParam) {
        return req -> {
            if (!store.delete(coll, req.get(idParam))) {
                throw new Fail("1", "记录不存在");
            }
            return null;
        };
    }
}
