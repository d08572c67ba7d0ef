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

    public static void register(Routes r, ErpServer s) {
        r.add("/HKgetAccessToken", req -> {
            JSONObject a = Routes.answer("0", "操作成功", null);
            a.put("code", "200");
            a.put("msg", "操作成功");
            a.put("data", token(r));
            return a;
        });
        r.add("/openapi/accessToken", req -> cloud("0", "操作成功", token(r)));
        r.add("/openapi/deviceList", req -> {
            String token = JSON.parseObject(req.body).getJSONObject("params").getString("token");
            if (token == null || r.store.find("videoToken", t -> token.equals(t.getString("token"))).isEmpty()) {
                return cloud("TK1002", "accessToken无效，请重新登录", null);
            }
            JSONArray devices = new JSONArray();
            for (JSONObject d : r.store.all("videoDevice")) {
                JSONObject device = JSON.parseObject(d.toJSONString());
                for (Object c : device.getJSONArray("channels")) {
                    JSONObject channel = (JSONObject) c;
                    channel.put("channelPicUrl", s.baseUrl() + "/files/" + d.getString("deviceId") + "-" + channel.getString("channelId") + ".jpg");
                }
                devices.add(device);
            }
            JSONObject data = new JSONObject();
            data.put("devices", devices);
            return cloud("0", "操作成功", data);
        });
    }

    private static JSONObject token(Routes r) {
        JSONObject t = new JSONObject();
        t.put("token", UUID.randomUUID().toString());
        r.store.insert("videoToken", t);
        JSONObject data = new JSONObject();
        data.put("accessToken", t.getString("token"));
        data.put("expireTime", 7 * 24 * 3600);
        return data;
    }

    private static JSONObject cloud(String code, String msg, Object data) {
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("msg", msg);
        result.put("data", data);
        JSONObject a = Routes.answer("0", "操作成功", null);
        a.put("result", result);
        return a;
    }
}
