// Stands for AppCompat's window-callback wrapper: D holds the toolbar action bar's menu callback.
package j;

public class WindowCallbackHolder {
    public Object D;
}
