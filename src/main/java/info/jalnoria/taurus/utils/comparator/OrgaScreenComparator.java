/*
 * Orders organization filter rows by the first letter of their uppercased pinyin, with letters
 * ahead of the '#' group. Within one letter, a PINNED header row precedes its entries, and full
 * pinyin decides among the rest. Missing pinyin is treated as '#'.
 */
package info.jalnoria.taurus.utils.comparator;

import java.util.Comparator;

import info.jalnoria.taurus.entity.organizationstructure.OrgaBase;

/**
 * 组织筛选列表排序：按拼音，"#"排最后；同一字母下字母标题行在条目之前
 */
public class OrgaScreenComparator implements Comparator<OrgaBase> {

    private final MyStringComparator letters = new MyStringComparator();

    @Override
    public int compare(OrgaBase o1, OrgaBase o2) {
        String p1 = o1.getPinyin() == null ? "" : o1.getPinyin().toUpperCase();
        String p2 = o2.getPinyin() == null ? "" : o2.getPinyin().toUpperCase();
        int c = letters.compare(p1.isEmpty() ? "#" : p1.substring(0, 1), p2.isEmpty() ? "#" : p2.substring(0, 1));
        if (c != 0) {
            return c;
        }
        boolean head1 = o1.getItem_type() == OrgaBase.PINNED;
        boolean head2 = o2.getItem_type() == OrgaBase.PINNED;
        if (head1 != head2) {
            return head1 ? -1 : 1;
        }
        return p1.compareTo(p2);
    }
}
