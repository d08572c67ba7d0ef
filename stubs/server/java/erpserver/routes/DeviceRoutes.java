/*
 * Routes of devices and video monitoring. The ERP server hands out the video cloud's access token
 * (/HKgetAccessToken answers code "200" and data); the video cloud itself (it can't be had: a server that commands
 * cameras) is stood in for by /openapi/<method>, posted {"params":{...}} and answering
 * {"result":{"code":"0","msg":"...","data":{...}}}. Collections:
 *   videoToken   tokens given out: token
 *   videoDevice  cameras: deviceId, name, channels [{channelId, channelName}]
 */
package erpserver.routes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

import erpserver.ErpServer;
import erpserver.Routes;

public class DeviceRoutes {

    public static void register(Routes routes, ErpServer server) {
        routes.add("/HKgetAccessToken", req -> {
            JSONObject answer = Routes.answer("0", "操作成功", null);
            answer.put("code", "200");
            answer.put("msg", "操作成功");
            answer.put("data", token(routes));
            return answer;
        });
        routes.add("/openapi/accessToken", req -> cloud("0", "操作成功", token(routes)));
        routes.add("/openapi/deviceList", req -> {
            String token = JSON.parseObject(req.body).getJSONObject("params").getString("token");
            if (token == null || routes.store.find("videoToken", t -> token.equals(t.getString("token"))).isEmpty()) {
                return cloud("TK1002", "accessToken无效，请重新登录", null);
            }
            JSONArray devices = new JSONArray();
            for (JSONObject record : routes.store.all("videoDevice")) {
                JSONObject device = JSON.parseObject(record.toJSONString());
                for (Object item : device.getJSONArray("channels")) {
                    JSONObject channel = (JSONObject) item;
                    channel.put("channelPicUrl", server.baseUrl() + "/files/" + record.getString("deviceId") + "-" + channel.getString("channelId") + ".jpg");
                }
                devices.add(device);
            }
            JSONObject data = new JSONObject();
            data.put("devices", devices);
            return cloud("0", "操作成功", data);
        });
    }

    private static JSONObject token(Routes routes) {
        JSONObject token = new JSONObject();
        token.put("token", UUID.randomUUID().toString());
        routes.store.insert("videoToken", token);
        JSONObject data = new JSONObject();
        data.put("accessToken", token.getString("token"));
        data.put("expireTime", 7 * 24 * 3600);
        return data;
    }

    private static JSONObject cloud(String code, String msg, Object data) {
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("msg", msg);
        result.put("data", data);
        JSONObject answer = Routes.answer("0", "操作成功", null);
        answer.put("result", result);
        return answer;
    }
}
