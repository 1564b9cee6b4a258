// Stand-in for Kotlin's initialized lazy value holder under this name: value is the held object (kind 11: the analytics instance).
package ui;

public class WindowInsetsHelper {
    public final int kind;
    public final Object value;

    public WindowInsetsHelper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
