// Stand-in for the consent SDK's available consent form.
package com.google.android.gms.internal.consent_sdk;

public final class AvailableForm {
}
