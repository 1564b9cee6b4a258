/*
 * Stateless helper that keeps a requested section position in range.
 */
package app.work;

/** Keeps a section index inside a list of sections. */
public final class SectionClamp {
    private SectionClamp() {
    }

    /** The index clamped to [0, count - 1]; 0 when there are no sections. */
    public static int clamp(int index, int count) {
        // With count 5, index 7 gives 4 and index -2 gives 0.
        return count <= 0 ? 0 : Math.max(0, Math.min(index, count - 1));
    }
}
