// Stand-in for the consent SDK's form manager: c holds the available form (set by an update that finds consent required), a the form builder, d the privacy-options form.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.atomic.AtomicReference;

public final class p_2 {
    public final AtomicReference<q_2> c = new AtomicReference<>();
    public final c3_2 a = c3_2.a(c_2::new);
    /** The loaded privacy-options form, and the executor that loads the next one. */
    public final AtomicReference<l> d = new AtomicReference<>(new l());
    public final java.util.concurrent.Executor b = new E_2();
}
