// Stands for androidx's AppCompatActivity (the screens' base); the same class as compat.CompatActivity and j.i_2.
package activitybase;

public abstract class CompatActivity extends compat.CompatActivity {
}
