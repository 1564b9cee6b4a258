// Stands for androidx's WindowInsetsControllerCompat: a swipe shows the bars for a while, hide the system bars,
// show the given bars.
package androidx.core.view;

public abstract class WindowInsetsControllerCompat {
    public abstract void showTransientBarsBySwipe();

    public abstract void hideSystemBars();

    public abstract void show(int types);
}
