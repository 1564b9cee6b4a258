// Stands for the media-compat session token.
package B1;

public final class K_2 {
}
