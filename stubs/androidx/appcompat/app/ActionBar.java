// Stands for AppCompat's ActionBar: onDestroy() when it is replaced, show().
package androidx.appcompat.app;

public class ActionBar {
    public void onDestroy() {
    }

    public void show() {
    }
}
