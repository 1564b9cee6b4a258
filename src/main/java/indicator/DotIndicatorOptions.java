/*
 * Holds shared constants, a regex matching runs of whitespace and four fixed lists of allowed
 * keywords, plus an immutable triple of int values set once by the constructor.
 */
package indicator;

import java.util.regex.Pattern;

import util.ValueList;

public final class DotIndicatorOptions {
    public static final Pattern whitespacePattern = Pattern.compile("\\s+");

    /**
     * The count passed to fromArray equals each literal array's length, e.g. 2 for the auto/none
     * pair.
     */
    public static final ValueList autoNoneValues = ValueList.fromArray(new Object[]{"auto", "none"}, 2);
    public static final ValueList dotShapeValues = ValueList.fromArray(new Object[]{"dot", "sesame", "circle"}, 3);
    public static final ValueList fillStyleValues = ValueList.fromArray(new Object[]{"filled", "open"}, 2);
    public static final ValueList labelPositionValues = ValueList.fromArray(new Object[]{"after", "before", "outside"}, 3);

    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public DotIndicatorOptions(int firstValue, int secondValue, int thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }
}
