package B1;

// Stands for the media-compat session token.
public final class K_2 {
}
