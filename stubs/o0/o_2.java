// Stands for androidx's Fragment under its short name (the same class as fragments.BaseFragment).
package o0;

public class o_2 extends androidx.fragment.app.Fragment {
}
