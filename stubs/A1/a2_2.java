// Stands for the media session's controller helper: i releases a controller (nothing to free here).
package A1;

public final class a2_2 {
    public static void i(u_2 controller) {
    }
}
