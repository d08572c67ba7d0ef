/*
 * Provides one shared instance whose finishAllActivity passes the call to the application object's
 * exit method.
 */
package info.jalnoria.taurus.utils;

import info.jalnoria.taurus.app.MyApp;

/**
 * 打开的页面的管理：退出登录时关闭全部页面
 */
public class SDActivityManager {

    /**
     * Created eagerly when the class loads.
     */
    private static final SDActivityManager INSTANCE = new SDActivityManager();

    public static SDActivityManager getInstance() {
        return INSTANCE;
    }

    public void finishAllActivity() {
        MyApp.getInstance().exit();
    }
}
