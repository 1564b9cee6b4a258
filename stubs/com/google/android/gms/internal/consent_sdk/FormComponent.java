// Stand-in for a consent SDK form component.
package com.google.android.gms.internal.consent_sdk;

public final class FormComponent {
}
