// Stands in for androidx.work.OneTimeWorkRequest: an id and the spec to run.
package work;

import java.util.UUID;

import workspec.WorkSpec;

public final class OneTimeRequest {
    public final UUID id;
    public final WorkSpec spec;

    public OneTimeRequest(UUID id, WorkSpec spec) {
        this.id = id;
        this.spec = spec;
    }
}
