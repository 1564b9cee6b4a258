// Stands in for androidx.work.OneTimeWorkRequest: an id and the spec to run; its Builder takes the worker class.
package androidx.work;

import java.util.UUID;

import androidx.work.impl.model.WorkSpec;

public final class OneTimeWorkRequest {
    public final UUID id;
    public final WorkSpec spec;

    public OneTimeWorkRequest(UUID id, WorkSpec spec) {
        this.id = id;
        this.spec = spec;
    }

    public static class Builder {
        public final WorkSpec workSpec;

        public Builder(Class workerClass) {
            workSpec = new WorkSpec(workerClass.getName());
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(UUID.randomUUID(), workSpec);
        }
    }
}
