/*
 * Application subclass that sets up the shared HTTP client and tracks open activities. onCreate
 * stores the singleton and hands OkHttpUtils a client with an in-memory cookie jar. It also
 * registers lifecycle callbacks that add each created activity to a list and remove it when
 * destroyed, and exit finishes everything in that list. Map settings come from SPUtils with fixed
 * defaults.
 */
package info.jalnoria.taurus.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.MemoryCookieStore;

import info.jalnoria.taurus.entity.device.PersonData;
import info.jalnoria.taurus.entity.organizationstructure.OrgaData;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 应用入口：网络客户端（带cookie）的初始化、打开的页面的记录和退出
 */
public class MyApp extends Application {

    /** 视频监控开放平台的应用key与密钥（外部服务，本版本未配置） */
    public static final String APP_KEY = "";
    public static final String APP_SECRET = "";

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static MyApp instance;

    /** 组织结构数据（登录后加载，缓存于ACache的org_data） */
    public static OrgaData orgaData;

    /** 设备地图上的人员位置 */
    public PersonData mPersonData;

    /**
     * Open activities in creation order, kept only by the lifecycle callbacks registered in
     * onCreate.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Cookies live only in memory, so every request made through OkHttpUtils shares them until
        // the process ends. Connecting and reading each time out after 20 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieJarImpl(new MemoryCookieStore()))
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        OkHttpUtils.initClient(client);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only creation and destruction are tracked; the other callbacks are left empty.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /** 设备地图的中心纬度 */
    public double getMapCoreLat() {
        // The value is stored as a string and parsed on each call, so a stored non-numeric text
        // throws NumberFormatException.
        return Double.parseDouble(SPUtils.getString("map_core_lat", "31.2304"));
    }

    /** 设备地图的中心经度 */
    public double getMapCoreLng() {
        return Double.parseDouble(SPUtils.getString("map_core_lng", "121.4737"));
    }

    /** 设备地图的缩放级别 */
    public float getMapZoom() {
        // The zoom is stored as an int and widened to float, so a stored 12 gives 12.0f.
        return SPUtils.getInt("map_zoom", 12);
    }

    /**
     * 语音、视频的播放地址（直接播放服务器上的文件）
     */
    public Proxy getProxy(Context context) {
        // Each call builds a new Proxy.
        return new Proxy();
    }

    public static class Proxy {
        /**
         * The URL is returned as is, so playback reads straight from the given address.
         */
        public String getProxyUrl(String url) {
            return url;
        }
    }

    /**
     * 退出程序：关闭所有页面
     */
    public void exit() {
        // A copy is iterated so that removals from onActivityDestroyed cannot disturb the loop.
        // clear drops the references at once, and the later removals then find nothing.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
