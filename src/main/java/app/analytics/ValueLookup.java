/*
 * Declares one lookup that returns a string value for two strings.
 */
package app.analytics;

public interface ValueLookup {
    String lookupValue(String str, String str2);
}
