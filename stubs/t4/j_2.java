package t4;

// Stands for the media engine's DrmConfiguration.Builder: scheme (d) and license uri (e), both unset.
public final class j_2 {
    public Object d;
    public Object e;
}
