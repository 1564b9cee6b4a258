// Stands for androidx's Fragment under its library name (the same class as fragments.BaseFragment).
package androidx.fragment.app;

public class Fragment extends fragments.BaseFragment {
}
