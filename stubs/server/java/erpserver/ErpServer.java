/*
 * Stand-in for the company's ERP server (it can't be had): a small HTTP server on a free loopback port, started
 * in-process by the launcher and by the tests. Routes come from the erpserver.routes classes, one a field of work;
 * uploaded files are kept in a temporary folder and served under /files/; the pictures that seed records name
 * (stubs/server/data/images/) under /upload/images/, where the app looks for them.
 */
package erpserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import erpserver.routes.AccountRoutes;
import erpserver.routes.ApplicationRoutes;
import erpserver.routes.ApprovalRoutes;
import erpserver.routes.AttendanceRoutes;
import erpserver.routes.BoardRoutes;
import erpserver.routes.ChargeRoutes;
import erpserver.routes.ComplaintRoutes;
import erpserver.routes.ContractRoutes;
import erpserver.routes.DeviceRoutes;
import erpserver.routes.InspectionRoutes;
import erpserver.routes.JobLogRoutes;
import erpserver.routes.NewInspectionRoutes;
import erpserver.routes.OrganizationRoutes;
import erpserver.routes.QualityRoutes;
import erpserver.routes.RepairRoutes;
import erpserver.routes.StatisticsRoutes;
import erpserver.routes.StudyRoutes;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

public class ErpServer {

    private final HttpServer http;
    public final Routes routes;
    public final File fileDir;
    /** the pictures that the seed records name (e.g. a care card), served under /upload/images/ */
    private final File imageDir;

    public ErpServer(File dataDir) throws IOException {
        routes = new Routes(new Store(dataDir));
        imageDir = new File(dataDir, "images");
        fileDir = Files.createTempDirectory("erpserver-files").toFile();
        AccountRoutes.register(routes, this);
        ApprovalRoutes.register(routes, this);
        AttendanceRoutes.register(routes, this);
        ApplicationRoutes.register(routes, this);
        RepairRoutes.register(routes, this);
        ComplaintRoutes.register(routes, this);
        InspectionRoutes.register(routes, this);
        NewInspectionRoutes.register(routes, this);
        QualityRoutes.register(routes, this);
        ChargeRoutes.register(routes, this);
        StatisticsRoutes.register(routes, this);
        JobLogRoutes.register(routes, this);
        OrganizationRoutes.register(routes, this);
        StudyRoutes.register(routes, this);
        ContractRoutes.register(routes, this);
        BoardRoutes.register(routes, this);
        DeviceRoutes.register(routes, this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** starts a server seeded from stubs/server/data (or the folder the property erpserver.data names) */
    public static ErpServer start() throws IOException {
        ErpServer server = new ErpServer(new File(System.getProperty("erpserver.data", "stubs/server/data")));
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** keeps an uploaded file and gives its path under the image base (Constants.imgbase + path) */
    public String keepFile(String name, byte[] data) throws IOException {
        String safe = System.nanoTime() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(new File(fileDir, safe).toPath(), data);
        return "/files/" + safe;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            boolean kept = path.contains("/files/");
            if (kept || path.startsWith("/upload/images/")) {
                // screens put the kept path behind prefixes of their own (e.g. /upload/images/); the seed's pictures
                // stand under /upload/images/ itself
                File file = kept ? new File(fileDir, path.substring(path.lastIndexOf("/files/") + 7).replace("/", ""))
                        : new File(imageDir, path.substring(15).replace("/", ""));
                send(exchange, file.isFile() ? 200 : 404, "application/octet-stream",
                        file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
                return;
            }
            Request req = new Request(exchange, path);
            Routes.Handler handler = routes.table.get(path);
            JSONObject answer;
            if (handler == null) {
                answer = Routes.answer("404", "接口不存在: " + path, null);
            } else {
                try {
                    Object obj = handler.handle(req);
                    if (obj instanceof Routes.Raw) {
                        Routes.Raw raw = (Routes.Raw) obj;
                        send(exchange, raw.body == null ? 404 : 200, raw.type, raw.body == null ? new byte[0] : raw.body);
                        return;
                    }
                    answer = obj instanceof JSONObject && ((JSONObject) obj).containsKey("resCode")
                            ? (JSONObject) obj : Routes.answer("0", "操作成功", obj);
                } catch (Routes.Fail fail) {
                    answer = Routes.answer(fail.code, fail.getMessage(), null);
                }
            }
            // a record that stands twice in an answer (a step in histories and in the flow) is written in full both
            // times: the app's beans read fastjson's {"$ref":...} as an empty record
            byte[] out = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json;charset=utf-8", out);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        }
        exchange.close();
    }
}
