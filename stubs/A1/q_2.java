package A1;

// Stands for the media notification's id provider; every session's notification gets one fixed id.
public final class q_2 {
    public final int a;

    public q_2(int kind) {
        this.a = 1001;
    }
}
