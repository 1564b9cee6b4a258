/*
 * Holds one fixed table of integer attribute identifiers as a public static array that other code
 * reads by index.
 */
package attrs;

public abstract class AttrIds {
    public static final int[] attrIds = {
            16843071,
            16843072,
            2130968747,
            2130968749,
            2130968750,
            2130968752,
            2130968753,
            2130968754,
            2130968945,
            2130968946,
            2130968948,
            2130968949,
            2130968951
    };
}
