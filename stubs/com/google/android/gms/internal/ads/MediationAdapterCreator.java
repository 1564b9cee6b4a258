// Stand-in for the mobile ads SDK's mediation adapter creator.
package com.google.android.gms.internal.ads;

public final class MediationAdapterCreator {
}
