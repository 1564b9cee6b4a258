// Stand-in for the consent SDK's form-dismissed listener.
package u4;

public interface a_2 {
    void a();
}
