/* Stand-in for JiGuang Share's Wechat platform (the library is not served by the registry): its name. */
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
