/*
 * Maps an Archive file's JSON object to an int sort key taken from the text of its track field.
 */
package app.ordering;

import app.catalogue.CatalogueUtil;

import java.util.function.ToIntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.simple.JSONObject;

/**
 * The first sort key of an Archive file: the leading number of its "track" ("3" and "3/12" give
 * 3). A file without one sorts last.
 */
public final class PrimaryKey implements ToIntFunction<JSONObject> {
    /**
     * Leading whitespace is allowed and at most nine digits are taken, so the parse always fits an
     * int; "12345678901" gives 123456789.
     */
    private static final Pattern LEADING_NUMBER = Pattern.compile("^\\s*(\\d{1,9})");
    public final int kind;

    public PrimaryKey(int kind) {
        this.kind = kind;
    }

    @Override
    public int applyAsInt(JSONObject file) {
        Matcher matcher = LEADING_NUMBER.matcher(CatalogueUtil.textValue(file.get("track")));
        // Integer.MAX_VALUE makes a file without a track number compare after every numbered one.
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : Integer.MAX_VALUE;
    }
}
