// Stands for androidx's AppCompatDelegate: onCreate() marks the delegate created.
package androidx.appcompat.app;

public abstract class AppCompatDelegate {
    public abstract void onCreate();
}
