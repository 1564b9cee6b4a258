// Stands for Material's MaterialColors.getColor over a resolved theme value: a colour resource or a literal colour.
package v3;

import android.content.Context;
import android.util.TypedValue;

public final class a_2 {
    private a_2() {
    }

    public static int p(Context context, TypedValue value) {
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
