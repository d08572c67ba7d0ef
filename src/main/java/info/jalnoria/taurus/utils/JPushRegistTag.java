/*
 * Binds the push alias and tags to the user stored in SPUtils, and removes them again.
 * registerJPush does nothing while no userId is stored, whereas unRegistTag clears both in every
 * case.
 */
package info.jalnoria.taurus.utils;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import info.jalnoria.taurus.app.MyApp;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 推送的别名与标签：登录后以用户id为别名、公司与部门为标签注册，退出登录时注销
 */
public class JPushRegistTag {

    public static void registerJPush() {
        String userId = SPUtils.getString("userId", "");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Push is resumed before the alias and tag requests are sent.
        JPushInterface.resumePush(MyApp.getInstance());
        // 1 and 2 are request sequence numbers; unRegistTag uses the same numbers for its alias
        // and tag calls.
        JPushInterface.setAlias(MyApp.getInstance(), 1, userId);
        // Empty companyId or officeId values are skipped, and equal values collapse into one tag;
        // with neither set, an empty set is sent.
        Set<String> tags = new LinkedHashSet<>();
        for (String key : new String[]{"companyId", "officeId"}) {
            String tag = SPUtils.getString(key, "");
            if (!TextUtils.isEmpty(tag)) {
                tags.add(tag);
            }
        }
        JPushInterface.setTags(MyApp.getInstance(), 2, tags);
    }

    public static void unRegistTag() {
        JPushInterface.deleteAlias(MyApp.getInstance(), 1);
        JPushInterface.cleanTags(MyApp.getInstance(), 2);
    }
}
