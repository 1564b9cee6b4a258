// Stands for the media notification's id provider; every session's notification gets one fixed id.
package A1;

public final class q_2 {
    public final int a;

    public q_2(int kind) {
        this.a = 1001;
    }
}
