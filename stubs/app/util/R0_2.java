// Stands for an immutable list (ImmutableList); G is the empty one.
package app.util;

public final class R0_2 {
    public static final R0_2 G = new R0_2();
}
