// Stand-in for a consent SDK holder with several roles by kind: 3 hands a form error to a dismiss callback,
// 7 delegates to the provider set in D, 8 holds the available form.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;

public final class z2_2 {
    public final int kind;
    public final Object held;
    public Object D;

    public z2_2(int kind) {
        this(kind, null);
    }

    public z2_2(int kind, Object held) {
        this.kind = kind;
        this.held = held;
    }

    /** Kind 3: a form error; the held callback goes on as if the form were dismissed. */
    public void a(Object formError) {
        ((ConsentForm.OnConsentFormDismissedListener) held).onConsentFormDismissed();
    }

    /** Kind 7: the delegate's value. */
    public Object d() {
        return ((c3_2) D).d();
    }
}
