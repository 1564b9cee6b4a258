// Stands for androidx's AppCompatActivity under its short name; compat.CompatActivity carries the work.
package j;

public abstract class i_2 extends android.app.Activity {
}
