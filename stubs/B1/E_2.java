// Stands for the media-compat session implementation; c is its token.
package B1;

public final class E_2 {
    public final K_2 c = new K_2();
}
