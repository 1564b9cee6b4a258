// Stand-in for the consent SDK's form manager: availableForm holds the available form (set by an update that finds
// consent required), formBuilder the form builder, privacyOptionsForm the privacy-options form.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.atomic.AtomicReference;

public final class FormManager {
    public final AtomicReference<AvailableForm> availableForm = new AtomicReference<>();
    public final LazyProvider formBuilder = LazyProvider.of(FormBuilder::new);
    /** The loaded privacy-options form, and the executor that loads the next one. */
    public final AtomicReference<ConsentFormImpl> privacyOptionsForm = new AtomicReference<>(new ConsentFormImpl());
    public final java.util.concurrent.Executor executor = new BackgroundExecutor();
}
