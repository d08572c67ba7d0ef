/*
 * Ranks strings that start with a letter before all others, including null and empty ones.
 * Non-letter strings all compare equal to each other. Letter strings compare by their uppercase
 * forms, so "b" follows "A".
 */
package info.jalnoria.taurus.utils.comparator;

import java.util.Comparator;

/**
 * 字母索引排序：A-Z在前，"#"（非字母）排最后
 */
public class MyStringComparator implements Comparator<String> {

    @Override
    public int compare(String s1, String s2) {
        boolean other1 = s1 == null || s1.isEmpty() || !Character.isLetter(s1.charAt(0));
        boolean other2 = s2 == null || s2.isEmpty() || !Character.isLetter(s2.charAt(0));
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        if (other1) {
            return 0;
        }
        return s1.toUpperCase().compareTo(s2.toUpperCase());
    }
}
