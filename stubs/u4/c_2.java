// Stand-in for the consent SDK's consent-info-update success listener.
package u4;

public interface c_2 {
    void b();
}
