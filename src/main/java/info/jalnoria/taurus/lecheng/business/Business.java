package info.jalnoria.taurus.lecheng.business;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * 乐橙开放平台（视频监控云）的调用入口。该云服务在本版本中不可用：此类是让调用方能运行的简单替身——
 * 取token失败（what 1），设备通道列表为空（what 0）。
 */
public class Business {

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

    /** 管理员登录取token：云服务不可用，回复失败 */
    public void adminlogin(Handler handler) {
        Message msg = handler.obtainMessage(1);
        handler.sendMessage(msg);
    }

    /** 设备通道列表：云服务不可用，回复空列表 */
    public void getChannelList(Handler handler) {
        RetObject r = new RetObject();
        r.resp = new ArrayList<>();
        handler.sendMessage(handler.obtainMessage(0, r));
    }
}
