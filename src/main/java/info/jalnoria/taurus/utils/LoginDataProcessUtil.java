/*
 * Clears the user's state on logout: removes stored preference keys through SPUtils, marks the
 * session as logged out, unregisters push tags and calls deleteString on two DAOs.
 */
package info.jalnoria.taurus.utils;

import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.db.MyFavoriteDAO;
import info.jalnoria.taurus.db.MyOrgDataDao;

/**
 * 登录退出时数据处理工具类
 */

public class LoginDataProcessUtil {

    /**
     * 退出登录
     */
    public static void exitLogin() {
        // Username and password are removed only when the is_zw_on flag is false or absent, so
        // they survive logout when it is true.
        if(!SPUtils.getBoolean("is_zw_on", false)) {
            SPUtils.remove("username");
            SPUtils.remove("pwd");
        }
        SPUtils.remove("accessKey");
        SPUtils.remove("tName");
        SPUtils.remove("avatarUrl");
        SPUtils.remove("department");
        SPUtils.remove("companyName");
        SPUtils.remove("outFlg");
        SPUtils.remove("userId");
        SPUtils.remove("id");
        // is_login is written as false rather than removed.
        SPUtils.putBoolean("is_login", false);
        SPUtils.remove("infoStatus");
        SPUtils.remove("usrNo");
        SPUtils.remove("weekly_checkName");
        SPUtils.remove("officeId");
        SPUtils.remove("department_usr");
        SPUtils.remove("companyName_usr");
        JPushRegistTag.unRegistTag();
        new MyOrgDataDao(MyApp.getInstance().getApplicationContext()).deleteString();
        new MyFavoriteDAO(MyApp.getInstance().getApplicationContext()).deleteString();
    }
}
