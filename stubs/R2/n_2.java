// Stand-in for the consent SDK's form provider.
package R2;

public class n_2 {
    public n_2(Object loadListener, Object dialogListener, Object f, Object i, Object formDelegate, Object c, int kind) {
    }
}
