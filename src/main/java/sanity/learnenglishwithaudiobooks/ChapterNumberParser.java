package sanity.learnenglishwithaudiobooks;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pulls a chapter number, written in digits or Roman numerals, out of a label.
 */
public abstract class ChapterNumberParser {

    /**
     * Matches a chapter reference anywhere in a label: "Chapter 12", "Chapter XII",
     * "CHAPTER 3 - The Voyage". The \b guards keep "Chapterhouse" from matching.
     */
    public static final Pattern chapterPattern = Pattern.compile(
            "\\bchapter\\s+([0-9]+|[ivxlcdm]+)\\b", Pattern.CASE_INSENSITIVE);

    /**
     * Matches a label that opens with its own number: "3. The Voyage", "XII: After the Storm",
     * "I - Beginnings". A separator must follow the number.
     */
    public static final Pattern leadingNumberPattern = Pattern.compile(
            "^\\s*([0-9]+|[ivxlcdm]+)[. :\\u2013\\u2014-]+", Pattern.CASE_INSENSITIVE);

    /**
     * The chapter number the label names, or {@code -1} when it names none. Roman numerals
     * count only in their canonical form.
     */
    public static int parseChapterNumber(String label) {
        if (label == null) {
            return -1;
        }
        // The "chapter" form is tried first, so "3. Chapter 5" gives 5.
        Matcher matcher = chapterPattern.matcher(label);

        if (!matcher.find()) {
            matcher = leadingNumberPattern.matcher(label);
            // No chapter number found
            if (!matcher.find()) {
                return -1;
            }
        }

        // Locale.ROOT keeps a lowercase 'i' mapping to 'I' in every locale.
        String token = matcher.group(1).toUpperCase(Locale.ROOT);

        try {
            // Digits too long for an int also fail here, then fail the Roman check, and give -1.
            return Integer.parseInt(token);
        } catch (NumberFormatException ignore) {
            // when the token is not a digit, it is a Roman numeral
        }

        // Only canonical numerals pass, so "IIII" and "IC" give -1. The largest value is MMMCMXCIX
        // = 3999.
        if (!token.matches("M{0,3}(CM|CD|D?C{0,3})(XC|XL|L?X{0,3})(IX|IV|V?I{0,3})")) {
            return -1;
        }
        int value = 0;
        int previous = 0;
        // Right to left: "XIV" gives 5, then 5 - 1 = 4, then 4 + 10 = 14.
        for (int i = token.length() - 1; i >= 0; i--) {
            int current = "IVXLCDM".indexOf(token.charAt(i));
            current = new int[]{1, 5, 10, 50, 100, 500, 1000}[current];
            // Subtractive notation ("IV") counts against the total, additive ("VI") counts for it.
            value += current < previous ? -current : current;
            previous = current;
        }
        return value;
    }
}
