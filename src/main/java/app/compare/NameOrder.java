/*
 * Compares names piece by piece, treating runs of digits as whole numbers and other characters one
 * at a time.
 */
package app.compare;

import java.util.Comparator;

/**
 * Natural order of file names: runs of digits compare by value, so "ch2" comes before "ch10";
 * other characters compare as they are.
 */
public final class NameOrder implements Comparator<String> {
    public final int kind;

    public NameOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(String a, String b) {
        int i = 0;
        int j = 0;
        while (i < a.length() && j < b.length()) {
            char ca = a.charAt(i);
            char cb = b.charAt(j);
            if (Character.isDigit(ca) && Character.isDigit(cb)) {
                int endA = i;
                while (endA < a.length() && Character.isDigit(a.charAt(endA))) endA++;
                int endB = j;
                while (endB < b.length() && Character.isDigit(b.charAt(endB))) endB++;
                // The regex drops leading zeros but keeps the last digit, so "007" becomes "7" and
                // "000" becomes "0".
                String na = a.substring(i, endA).replaceFirst("^0+(?=.)", "");
                String nb = b.substring(j, endB).replaceFirst("^0+(?=.)", "");
                // A shorter stripped run is the smaller number, and equal lengths compare digit by
                // digit, so runs of any length work without parsing or overflow. For example, "2"
                // against "10" differs in length and gives -1.
                int result = na.length() != nb.length() ? Integer.compare(na.length(), nb.length()) : na.compareTo(nb);
                if (result != 0) {
                    return result;
                }
                i = endA;
                j = endB;
            } else {
                if (ca != cb) {
                    return Character.compare(ca, cb);
                }
                i++;
                j++;
            }
        }
        // Once one string runs out, the one with more left is greater; "a01" and "a1" end together
        // and compare equal.
        return Integer.compare(a.length() - i, b.length() - j);
    }
}
