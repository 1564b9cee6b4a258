// Stands for androidx's AppCompatDelegate (readable name; j.k is its short name).
package compat;

public abstract class ActivityDelegate {
    public abstract void onCreate();
}
