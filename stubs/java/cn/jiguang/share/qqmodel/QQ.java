/* Stand-in for JiGuang Share's QQ platform (the library is not served by the registry): its name. */
package cn.jiguang.share.qqmodel;

public class QQ {
    public static final String Name = "QQ";
}
