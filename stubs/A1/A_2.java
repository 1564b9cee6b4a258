// Stands for the media session's controller handle used for custom notification actions (none here).
package A1;

public final class A_2 {
}
