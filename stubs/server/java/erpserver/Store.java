/*
 * Stand-in for the company's ERP server (it can't be had): the record store, held in memory, seeded at start
 * from the JSON files in stubs/server/data/ (each file: {"collection": [records, ...], ...}).
 */
package erpserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public class Store {

    private final Map<String, List<JSONObject>> collections = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    private final File dataDir;
    private Date today;
    private final List<Runnable> afterReload = new ArrayList<>();

    public Store(File dataDir) throws IOException {
        this.dataDir = dataDir;
        reload();
    }

    /** forgets every record (and a day a test set) and seeds the store again from the data folder */
    public synchronized void reload() throws IOException {
        collections.clear();
        ids.set(1000);
        today = null;
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            throw new IOException("no seed data in " + dataDir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File file : files) {
            JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (String coll : seed.keySet()) {
                JSONArray rows = seed.getJSONArray(coll);
                for (int i = 0; i < rows.size(); i++) {
                    insert(coll, rows.getJSONObject(i));
                }
            }
        }
        afterReload.forEach(Runnable::run);
    }

    /** runs the task now and after each reload (e.g. routes that complete their seed records) */
    public synchronized void afterReload(Runnable task) {
        afterReload.add(task);
        task.run();
    }

    /** the day that answers count from: now, or the day a test set (until the next reload) */
    public synchronized Date today() {
        return today == null ? new Date() : today;
    }

    public synchronized void setToday(Date day) {
        today = day;
    }

    public synchronized List<JSONObject> all(String coll) {
        return new ArrayList<>(collections.computeIfAbsent(coll, k -> new ArrayList<>()));
    }

    public synchronized List<JSONObject> find(String coll, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject record : all(coll)) {
            if (filter.test(record)) {
                out.add(record);
            }
        }
        return out;
    }

    /** records whose fields equal every given value (a null or empty value matches all) */
    public List<JSONObject> where(String coll, Map<String, String> equals) {
        return find(coll, record -> {
            for (Map.Entry<String, String> entry : equals.entrySet()) {
                if (entry.getValue() != null && !entry.getValue().isEmpty() && !entry.getValue().equals(record.getString(entry.getKey()))) {
                    return false;
                }
            }
            return true;
        });
    }

    public JSONObject get(String coll, String id) {
        List<JSONObject> rows = find(coll, r -> id != null && id.equals(r.getString("id")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** stores a record, giving it an id and a create date when it has none */
    public synchronized JSONObject insert(String coll, JSONObject record) {
        if (record.getString("id") == null || record.getString("id").isEmpty()) {
            record.put("id", String.valueOf(ids.incrementAndGet()));
        }
        if (!record.containsKey("createDate")) {
            record.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        collections.computeIfAbsent(coll, k -> new ArrayList<>()).add(record);
        return record;
    }

    public synchronized boolean delete(String coll, String id) {
        return collections.computeIfAbsent(coll, k -> new ArrayList<>()).removeIf(r -> id != null && id.equals(r.getString("id")));
    }
}
