/*
 * Contract for the schedulers that Schedulers feeds work specs, split by isEligible.
 */
package app.work.scheduler;

import androidx.work.impl.model.WorkSpec;

public interface WorkScheduler {

    void cancel(String str);

    boolean isEligible();

    void schedule(WorkSpec... workSpecArr);
}
