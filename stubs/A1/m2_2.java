package A1;

// Stands for the media session's token/id helper type (no members are used).
public final class m2_2 {
}
