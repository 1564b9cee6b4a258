// Stand-in for Play Billing's immutable list: j(list) = copyOf.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class r_2 {
    public static <T> List<T> j(List<? extends T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
