// Stand-in for Play Billing's subscription-update parameters (kind only).
package mapping;

public class Mapper {
    public final int kind;

    public Mapper(int kind) {
        this.kind = kind;
    }
}
