/* Stand-in for JiGuang Share's Platform (the library is not served by the registry): a share target, by name. */
package cn.jiguang.share.android.api;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
