package app.util;

// Stands for an immutable list (ImmutableList); G is the empty one.
public final class R0_2 {
    public static final R0_2 G = new R0_2();
}
