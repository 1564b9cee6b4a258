// Stands for the media engine's DrmConfiguration.Builder: scheme (d) and license uri (e), both unset.
package t4;

public final class j_2 {
    public Object d;
    public Object e;
}
