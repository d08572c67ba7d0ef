/*
 * Sorts organization member rows by pinyin that has been trimmed and uppercased. Names that start
 * with a non-letter, or have no pinyin, go after all letter names. Rows then group by first
 * character, a PINNED header row leads its group, and full pinyin breaks the remaining ties.
 */
package info.jalnoria.taurus.utils.comparator;

import java.util.Comparator;

import info.jalnoria.taurus.entity.organizationstructure.OrgaData;

/**
 * 通讯录排序：按拼音排，"#"（非字母开头）排最后；同一字母下，字母标题行在人员之前
 */
public class OrganizationStruPersonComparator implements Comparator<OrgaData.ObjBean.RetListBean> {

    @Override
    public int compare(OrgaData.ObjBean.RetListBean o1, OrgaData.ObjBean.RetListBean o2) {
        String p1 = key(o1.getPinyin());
        String p2 = key(o2.getPinyin());
        // Empty pinyin is tested as '#', so it lands in the trailing non-letter group.
        boolean other1 = !Character.isLetter(p1.isEmpty() ? '#' : p1.charAt(0));
        boolean other2 = !Character.isLetter(p2.isEmpty() ? '#' : p2.charAt(0));
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        String l1 = p1.isEmpty() ? "" : p1.substring(0, 1);
        String l2 = p2.isEmpty() ? "" : p2.substring(0, 1);
        // Unlike the comparators built on MyStringComparator, non-letter first characters are
        // compared here too, so "1..." sorts before "@..." inside the trailing group.
        int c = l1.compareTo(l2);
        if (c != 0) {
            return c;
        }
        boolean head1 = o1.getItem_type() == OrgaData.ObjBean.RetListBean.PINNED;
        boolean head2 = o2.getItem_type() == OrgaData.ObjBean.RetListBean.PINNED;
        if (head1 != head2) {
            return head1 ? -1 : 1;
        }
        return p1.compareTo(p2);
    }

    private static String key(String pinyin) {
        return pinyin == null ? "" : pinyin.trim().toUpperCase();
    }
}
