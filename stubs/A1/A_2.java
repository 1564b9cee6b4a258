package A1;

// Stands for the media session's controller handle used for custom notification actions (none here).
public final class A_2 {
}
