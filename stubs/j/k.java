// Stands for androidx's AppCompatDelegate under its short name (the same type as compat.ActivityDelegate).
package j;

public abstract class k extends compat.ActivityDelegate {
}
