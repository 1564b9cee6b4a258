// Stands in for androidx.work.OneTimeWorkRequest.Builder: the spec of the worker to run, and build().
package work;

import java.util.UUID;

import workspec.WorkSpec;

public class OneTimeRequestBuilder {
    public final WorkSpec workSpec;

    public OneTimeRequestBuilder(Class workerClass) {
        workSpec = new WorkSpec(workerClass.getName());
    }

    public OneTimeRequest build() {
        return new OneTimeRequest(UUID.randomUUID(), workSpec);
    }
}
