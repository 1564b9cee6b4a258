// Stands for androidx's WindowInsetsControllerCompat under its short names: w() = swipe shows the bars for a
// while, l() = hide the system bars, x(types) = show the given bars.
package e2;

public abstract class a_2 {
    public abstract void w();

    public abstract void l();

    public abstract void x(int types);
}
