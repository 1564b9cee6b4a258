/*
 * Computes an exponential backoff deadline: the initial delay doubles once for each attempt beyond
 * the first, is capped at a flag maximum, and is added to the current time.
 */
package app.analytics;

import preconditions.Checks;

public final class DeadlineCalculator {
    public long deadlineMillis;
    public int attempts;
    public final ServiceContext service;

    public DeadlineCalculator(ServiceContext service) {
        this.service = service;
        // calculate initial backoff deadline
        attempts = 1;
        deadlineMillis = computeDeadline();
    }

    public final long computeDeadline(){
        ServiceContext serviceContext = service;
        Checks.checkNotNull(serviceContext);
        long initialDelay = ((Long)Flags.initialBackoffMillis.get(null)).longValue();
        long maxDelay = ((Long)Flags.maxBackoffMillis.get(null)).longValue();

        long delay = initialDelay;
        // Example: initial 1000, max 60000 and attempts 4 give 2000, 4000 and 8000, so the result
        // is now+8000; the negative check catches long overflow.
        for(int i = 1; i < attempts; ++i){
            delay += delay; // double delay
            if(delay >= maxDelay || delay < 0) {
                delay = maxDelay;
                break;
            }
        }

        serviceContext.getClock().getClass();
        // With attempts 1 the loop is skipped, so min still caps an initial delay that is above
        // the maximum.
        return System.currentTimeMillis() + Math.min(maxDelay, delay);// compute deadline since current time
    }
}
