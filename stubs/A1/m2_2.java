// Stands for the media session's token/id helper type (no members are used).
package A1;

public final class m2_2 {
}
