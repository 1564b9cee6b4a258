package app.consent;

import com.google.android.gms.internal.consent_sdk.F_2;
import com.google.android.gms.internal.consent_sdk.a1_2;
import com.google.android.gms.internal.consent_sdk.c3_2;
import com.google.android.gms.internal.consent_sdk.o0_2;
import com.google.android.gms.internal.consent_sdk.z2_2;

import java.util.Queue;

import sanity.learnenglishwithaudiobooks.activities.SplashActivity;
import com.google.android.ump.ConsentInformation;

/**
 * Consent step run from the splash screen; both paths end in proceedToMenu on the same activity.
 */
public final class ConsentFlow implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentFlow(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        final SplashActivity activity = this.activity;
        // Skip if the activity is closing or has already left the splash screen, so the menu is
        // not opened twice.
        if (activity.isFinishing() || activity.isDestroyed() || activity.navigated) return;
        // Cancel the pending timeout before the form starts, so it cannot navigate while the form
        // is up.
        activity.timeoutHandler.removeCallbacks(activity.timeoutRunnable);
        final ConsentDismissCallback dismissCallback = new ConsentDismissCallback(activity);
        com.google.android.gms.internal.consent_sdk.b_2 consentLib =
                com.google.android.gms.internal.consent_sdk.b_2.d(activity);
        // When this check holds, no form is loaded and the dismiss callback proceeds at once.
        if (((a1_2) ((c3_2) consentLib.h).d()).a()) {
            dismissCallback.onConsentFormDismissed();
            return;
        }
        Queue queue = (Queue) ((com.google.android.gms.internal.consent_sdk.A_2) ((c3_2) consentLib.g).d()).i.get();
        // Records the time this request started.
        queue.add(Long.valueOf(System.currentTimeMillis()));
        com.google.android.gms.internal.consent_sdk.p_2 formManager = (com.google.android.gms.internal.consent_sdk.p_2) ((c3_2) consentLib.e).d();
        F_2.a();
        com.google.android.gms.internal.consent_sdk.o_2 formListener = new com.google.android.gms.internal.consent_sdk.o_2(activity, dismissCallback);
        z2_2 formErrorHolder = new z2_2(3, dismissCallback);
        formManager.getClass();
        F_2.a();
        com.google.android.gms.internal.consent_sdk.q_2 consentForm0 =
                (com.google.android.gms.internal.consent_sdk.q_2) formManager.c.get();
        // With no form available, the error goes to formErrorHolder, which holds the same dismiss
        // callback.
        if (consentForm0 == null) {
            formErrorHolder.a(
                    new o0_2(3, "No available form can be built.").a()
            );
        } else {
            // Assemble the consent form from the library's components and show it if required
            com.google.android.gms.internal.consent_sdk.c_2 builder =
                    (com.google.android.gms.internal.consent_sdk.c_2) formManager.a.d();
            builder.getClass();
            com.google.android.gms.internal.consent_sdk.b_2 libComponent = builder.a;
            z2_2 loadListenerHolder = (z2_2) libComponent.b;
            c3_2 dialogListenerHolder = c3_2.a(
                    new com.google.android.gms.internal.consent_sdk.e_2(loadListenerHolder, 2)
            );
            z2_2 formSetter = new z2_2(8, consentForm0);
            z2_2 builder2 = new z2_2(7);
            z2_2 builder3 = loadListenerHolder;
            R2.n_2 formProvider = new R2.n_2(builder3, dialogListenerHolder, (c3_2) libComponent.f, (com.google.android.gms.internal.consent_sdk.f_2) libComponent.i, builder2, (c3_2) libComponent.c, 7);
            com.google.android.gms.internal.consent_sdk.o_2 formFlowListener = new com.google.android.gms.internal.consent_sdk.o_2(dialogListenerHolder, formProvider);
            c3_2 showDialog = c3_2.a(new W4.c_2(builder3, (c3_2) libComponent.d, dialogListenerHolder, (c3_2) libComponent.c, formSetter, formFlowListener, (c3_2) libComponent.g));
            // The delegate may be set only once; a second assignment throws.
            if (builder2.D != null) throw new IllegalStateException();
            builder2.D = showDialog;
            com.google.android.gms.internal.consent_sdk.l form =
                    (com.google.android.gms.internal.consent_sdk.l) builder2.d();
            // Set before b is called, so b sees it.
            form.n = true;
            form.b(formListener, formErrorHolder);
        }
    }

    @Override
    public void onConsentInfoUpdateFailure() {
        activity.proceedToMenu();
    }
}
