package B1;

// Stands for the media-compat session implementation; c is its token.
public final class E_2 {
    public final K_2 c = new K_2();
}
