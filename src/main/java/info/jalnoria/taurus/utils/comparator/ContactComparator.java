/*
 * Orders contact rows by the first letter of their uppercased pinyin, with A to Z before the '#'
 * group. Within one letter, rows whose item type is PINNED come first, then the rest by full
 * pinyin. Null or empty pinyin sorts as '#', and all non-letter first characters tie at that
 * level.
 */
package info.jalnoria.taurus.utils.comparator;

import java.util.Comparator;

import info.jalnoria.taurus.entity.contacts.ContactListEntity;

/**
 * 通讯录排序：按拼音，"#"排最后；同一字母下字母标题行在联系人之前
 */
public class ContactComparator implements Comparator<ContactListEntity> {

    private final MyStringComparator letters = new MyStringComparator();

    @Override
    public int compare(ContactListEntity o1, ContactListEntity o2) {
        String p1 = o1.getPinyin() == null ? "" : o1.getPinyin().toUpperCase();
        String p2 = o2.getPinyin() == null ? "" : o2.getPinyin().toUpperCase();
        int c = letters.compare(p1.isEmpty() ? "#" : p1.substring(0, 1), p2.isEmpty() ? "#" : p2.substring(0, 1));
        if (c != 0) {
            return c;
        }
        boolean head1 = o1.getItem_type() == ContactListEntity.PINNED;
        boolean head2 = o2.getItem_type() == ContactListEntity.PINNED;
        if (head1 != head2) {
            return head1 ? -1 : 1;
        }
        return p1.compareTo(p2);
    }
}
