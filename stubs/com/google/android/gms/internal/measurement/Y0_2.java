// Stands in for a merged obfuscated class; here its role of androidx.work.OneTimeWorkRequest.Builder.
package com.google.android.gms.internal.measurement;

import java.util.UUID;

import work.OneTimeRequest;
import workspec.WorkSpec;

public class Y0_2 {
    /** The request's WorkSpec. */
    public Object E;

    public Y0_2(Class workerClass) {
        E = new WorkSpec(workerClass.getName());
    }

    /** build() */
    public OneTimeRequest b() {
        return new OneTimeRequest(UUID.randomUUID(), (WorkSpec) E);
    }
}
