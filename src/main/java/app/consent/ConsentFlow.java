/*
 * Handles the result of a consent-status refresh started by the splash screen. On failure the
 * activity goes straight to its menu. On success it first checks that the activity is still live
 * and has not already navigated, then cancels its timeout. It then either proceeds at once, if ads
 * can already be requested, or builds a consent form from the consent library's components and
 * loads it. A single ConsentDismissCallback is shared by the immediate path, the load listener and
 * the error holder.
 */
package app.consent;

import com.google.android.gms.internal.consent_sdk.MainThread;
import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.google.android.gms.internal.consent_sdk.LazyProvider;
import com.google.android.gms.internal.consent_sdk.ConsentError;
import com.google.android.gms.internal.consent_sdk.FormHolder;

import java.util.Queue;

import sanity.learnenglishwithaudiobooks.activities.SplashActivity;
import com.google.android.ump.ConsentInformation;

public final class ConsentFlow implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentFlow(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // A late success callback must do nothing once the activity is finishing, destroyed or has
        // already navigated, so the app never navigates twice or acts on a dead activity.
        if (activity.isFinishing() || activity.isDestroyed() || activity.navigated) return;
        // This path now owns navigation, so the pending timeout is removed and cannot run
        // afterwards.
        activity.timeoutHandler.removeCallbacks(activity.timeoutRunnable);
        final ConsentDismissCallback dismissCallback = new ConsentDismissCallback(activity);
        com.google.android.gms.internal.consent_sdk.ConsentComponents consentLib =
                com.google.android.gms.internal.consent_sdk.ConsentComponents.get(activity);
        // Consent already permits ad requests, so no form is needed and the menu is reached
        // through the same callback a dismissed form would use.
        if (((ConsentInformationImpl) ((LazyProvider) consentLib.consentInformation).value()).canRequestAds()) {
            dismissCallback.onConsentFormDismissed();
            return;
        }
        Queue queue = (Queue) ((com.google.android.gms.internal.consent_sdk.RequestTimes) ((LazyProvider) consentLib.requestTimes).value()).formRequestTimes.get();
        // Records the current time in the library's queue of form request times before a form is
        // requested.
        queue.add(System.currentTimeMillis());
        com.google.android.gms.internal.consent_sdk.FormManager formManager = (com.google.android.gms.internal.consent_sdk.FormManager) ((LazyProvider) consentLib.formManager).value();
        MainThread.checkMainThread();
        // Receives the loaded form together with the activity and the dismiss callback.
        com.google.android.gms.internal.consent_sdk.FormLoadedListener formListener = new com.google.android.gms.internal.consent_sdk.FormLoadedListener(activity, dismissCallback);
        FormHolder formErrorHolder = new FormHolder(3, dismissCallback);
        formManager.getClass();
        MainThread.checkMainThread();
        com.google.android.gms.internal.consent_sdk.AvailableForm consentForm0 =
                (com.google.android.gms.internal.consent_sdk.AvailableForm) formManager.availableForm.get();
        // With no available form, nothing is loaded; the error holder gets a form error with code
        // 3 instead.
        if (consentForm0 == null) {
            formErrorHolder.onConsentFormLoadFailure(
                    new ConsentError(3, "No available form can be built.").toFormError()
            );
        } else {
            // Assemble the consent form from the library's components and show it if required
            com.google.android.gms.internal.consent_sdk.FormBuilder builder =
                    (com.google.android.gms.internal.consent_sdk.FormBuilder) formManager.formBuilder.value();
            builder.getClass();
            com.google.android.gms.internal.consent_sdk.ConsentComponents libComponent = builder.components;
            FormHolder loadListenerHolder = (FormHolder) libComponent.b;
            LazyProvider dialogListenerHolder = LazyProvider.of(
                    new com.google.android.gms.internal.consent_sdk.DialogListenerProvider(loadListenerHolder, 2)
            );
            FormHolder formSetter = new FormHolder(8, consentForm0);
            // Empty delegate slot, passed to formProvider before anything fills it, so the
            // provider can refer to the form before the factory that creates it exists.
            FormHolder builder2 = new FormHolder(7);
            com.google.android.gms.internal.consent_sdk.FormProvider formProvider = new com.google.android.gms.internal.consent_sdk.FormProvider(loadListenerHolder, dialogListenerHolder, (LazyProvider) libComponent.f, (com.google.android.gms.internal.consent_sdk.FormComponent) libComponent.i, builder2, (LazyProvider) libComponent.backgroundExecutor, 7);
            com.google.android.gms.internal.consent_sdk.FormLoadedListener formFlowListener = new com.google.android.gms.internal.consent_sdk.FormLoadedListener(dialogListenerHolder, formProvider);
            LazyProvider showDialog = LazyProvider.of(new com.google.android.gms.internal.consent_sdk.FormFactory(loadListenerHolder, (LazyProvider) libComponent.d, dialogListenerHolder, (LazyProvider) libComponent.backgroundExecutor, formSetter, formFlowListener, (LazyProvider) libComponent.requestTimes));
            // The slot may be filled only once; a second assignment throws IllegalStateException.
            if (builder2.delegate != null) throw new IllegalStateException();
            builder2.delegate = showDialog;
            com.google.android.gms.internal.consent_sdk.ConsentFormImpl form =
                    (com.google.android.gms.internal.consent_sdk.ConsentFormImpl) builder2.value();
            // Set before load is called, so load sees it.
            form.n = true;
            // Load receives both the loaded-form listener and the error holder created above.
            form.load(formListener, formErrorHolder);
        }
    }

    @Override
    public void onConsentInfoUpdateFailure() {
        // If the consent status cannot be refreshed, the splash screen does not wait and moves on
        // to the menu without showing a form.
        activity.proceedToMenu();
    }
}
