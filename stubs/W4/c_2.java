// Stand-in for the consent SDK's form factory: builds the form for the available one.
package W4;

import com.google.android.gms.internal.consent_sdk.c3_2;
import com.google.android.gms.internal.consent_sdk.l;
import com.google.android.gms.internal.consent_sdk.o_2;
import com.google.android.gms.internal.consent_sdk.z2_2;

import java.util.function.Supplier;

public final class c_2 implements Supplier<Object> {
    public c_2(z2_2 loadListener, c3_2 d, c3_2 dialogListener, c3_2 c, z2_2 formSetter, o_2 flowListener, c3_2 g) {
    }

    @Override
    public Object get() {
        return new l();
    }
}
