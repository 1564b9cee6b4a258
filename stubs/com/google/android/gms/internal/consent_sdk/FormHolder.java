// Stand-in for a consent SDK holder with several roles by kind: 3 hands a form error to a dismiss callback
// (onConsentFormLoadFailure), 7 delegates to the provider set in delegate (value()), 8 holds the available form.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;

public final class FormHolder {
    public final int kind;
    public final Object held;
    public Object delegate;

    public FormHolder(int kind) {
        this(kind, null);
    }

    public FormHolder(int kind, Object held) {
        this.kind = kind;
        this.held = held;
    }

    /** Kind 3: a form error; the held callback goes on as if the form were dismissed. */
    public void onConsentFormLoadFailure(Object formError) {
        ((ConsentForm.OnConsentFormDismissedListener) held).onConsentFormDismissed();
    }

    /** Kind 7: the delegate's value. */
    public Object value() {
        return ((LazyProvider) delegate).value();
    }
}
