/*
 * A single shared instance holds appId, appSecret, host and token. adminlogin and getChannelList
 * build a params object and pass it, with a parser, to call, which does the HTTP work on a new
 * thread. Results come back as handler messages: what 0 carries the parsed data, and what 1
 * carries the failure. init has to run before adminlogin, and the token that adminlogin yields has
 * to be passed to setToken before getChannelList, because each one only reads the fields as they
 * stand when it is invoked.
 */
package info.jalnoria.taurus.lecheng.business;

import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;

import info.jalnoria.taurus.lecheng.business.entity.ChannelInfo;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 乐橙开放平台（视频监控云）的调用入口：每个接口POST {"params":{...}}到 地址/openapi/接口名，
 * 回复 {"result":{"code":"0","msg":"...","data":{...}}}，code "0" 为成功。
 * 地址为 init 给的 host；设置 lechange_url 可改指别的地址。结果在后台线程取回，经 handler 送回调用方。
 */
public class Business {

    /**
     * Created eagerly when the class loads, so getInstance always returns this same object and its
     * fields are shared by every caller.
     */
    private static final Business INSTANCE = new Business();

    private String appId;
    private String appSecret;
    private String host;
    private String token;

    public static Business getInstance() {
        return INSTANCE;
    }

    /** 接口结果：mMsg为提示，resp为数据 */
    public static class RetObject {
        public String mMsg;
        public Object resp;
    }

    public void init(String appId, String appSecret, String host) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.host = host;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** 管理员登录取token：what 0 时 obj 为token，取不到时 what 1 */
    public void adminlogin(final Handler handler) {
        JSONObject params = new JSONObject();
        params.put("appId", appId);
        params.put("appSecret", appSecret);
        // plain is true here, so a failure message carries the bare msg string as obj instead of a
        // RetObject.
        call("accessToken", params, handler, new Result() {
            @Override
            public Object read(JSONObject data) {
                return data.getString("accessToken");
            }
        }, true);
    }

    /** 全部设备的通道：what 0 时 obj 为 RetObject，resp 为 List&lt;ChannelInfo&gt;；否则 mMsg 为云端的提示 */
    public void getChannelList(final Handler handler) {
        JSONObject params = new JSONObject();
        params.put("token", token);
        // plain is false, so on failure obj is a RetObject whose mMsg holds the cloud's message or
        // the exception's message.
        call("deviceList", params, handler, new Result() {
            @Override
            public Object read(JSONObject data) {
                List<ChannelInfo> channels = new ArrayList<>();
                JSONArray devices = data.getJSONArray("devices");
                // The null check on devices, and on channels below, means a reply missing either
                // array yields an empty list instead of an exception.
                for (int i = 0; devices != null && i < devices.size(); i++) {
                    JSONObject device = devices.getJSONObject(i);
                    JSONArray list = device.getJSONArray("channels");
                    for (int j = 0; list != null && j < list.size(); j++) {
                        JSONObject c = list.getJSONObject(j);
                        ChannelInfo info = new ChannelInfo();
                        info.setDeviceName(device.getString("name"));
                        // The uuid joins the channel and device ids with "$". For example,
                        // channelId "0" on deviceId "A1" gives "0$A1", so a channel is identified
                        // by both ids together.
                        info.setUuid(c.getString("channelId") + "$" + device.getString("deviceId"));
                        info.setName(c.getString("channelName"));
                        info.setBackgroudImgURL(c.getString("channelPicUrl"));
                        channels.add(info);
                    }
                }
                RetObject r = new RetObject();
                r.resp = channels;
                return r;
            }
        }, false);
    }

    private interface Result {
        Object read(JSONObject data);
    }

    /**
     * Each call starts its own thread, so concurrent calls are not ordered. Both the success and
     * failure paths send exactly one message to the handler, which delivers it on that handler's
     * own thread.
     */
    private void call(final String method, final JSONObject params, final Handler handler, final Result result, final boolean plain) {
        new Thread() {
            @Override
            public void run() {
                String msg;
                try {
                    JSONObject body = new JSONObject();
                    body.put("params", params);
                    Request request = new Request.Builder()
                            .url(SPUtils.getString("lechange_url", "https://" + host) + "/openapi/" + method)
                            .post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body.toJSONString()))
                            .build();
                    // try-with-resources closes the response whether parsing succeeds or throws.
                    try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
                        // If the body is not JSON or has no "result" object, the exception that
                        // follows is caught below, and its message becomes msg, which may be null.
                        JSONObject answer = JSON.parseObject(response.body().string()).getJSONObject("result");
                        if ("0".equals(answer.getString("code"))) {
                            // result.read runs on the worker thread. If it throws, the exception
                            // lands in the catch below, and the caller gets what 1 rather than a
                            // partly built result.
                            handler.sendMessage(handler.obtainMessage(0, result.read(answer.getJSONObject("data"))));
                            return;
                        }
                        msg = answer.getString("msg");
                    }
                } catch (Exception e) {
                    msg = e.getMessage();
                }
                RetObject r = new RetObject();
                r.mMsg = msg;
                // The RetObject is always built, but it is sent only when plain is false.
                // Otherwise obj is the bare message string.
                handler.sendMessage(handler.obtainMessage(1, plain ? msg : r));
            }
        }.start();
    }
}
