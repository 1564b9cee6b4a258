// Stands for OkHttp's Headers (and Headers.Builder): name/value pairs, names case-insensitive.
package headers;

import java.util.ArrayList;
import java.util.List;

public class HeaderList {
    public final List<String> namesAndValues;

    public HeaderList(int capacity) {
        namesAndValues = new ArrayList<>(capacity * 2);
    }

    /**
     * No check is made here, whereas OkHttp's Headers.Builder rejects an empty name and unexpected
     * characters.
     */
    public void add(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value);
    }

    public void removeAll(String name) {
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (namesAndValues.get(i).equalsIgnoreCase(name)) {
                namesAndValues.remove(i + 1);
                namesAndValues.remove(i);
            }
        }
    }

    /** The last value for name, or null. */
    public String get(String name) {
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (namesAndValues.get(i).equalsIgnoreCase(name)) {
                return namesAndValues.get(i + 1);
            }
        }
        return null;
    }

    public int size() {
        return namesAndValues.size() / 2;
    }

    public String name(int index) {
        return namesAndValues.get(index * 2);
    }

    public String value(int index) {
        return namesAndValues.get(index * 2 + 1);
    }
}
