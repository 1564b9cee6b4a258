// Stands for AppCompat's window-callback wrapper: actionBarCallback holds the toolbar action bar's menu callback.
package androidx.appcompat.app;

public class AppCompatWindowCallback {
    public Object actionBarCallback;
}
