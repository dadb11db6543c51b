/*
 * Chooses which stored work specs go to which schedulers. scheduleEligibleWork reads running work
 * and limited eligible work, stamps their last schedule time and reads the full
 * eligible-and-running set. It then gives the first two lists to schedulers whose isEligible is
 * true and the full set to the rest.
 */
package app.work.scheduler;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import app.work.Clock;
import app.work.WorkConfiguration;
import app.work.WorkLogger;
import app.work2.WorkSpecDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Schedulers {
    public static final String TAG = WorkLogger.tagWithPrefix("Schedulers");

    /**
     * Stamps every spec in the list with one shared time from System.currentTimeMillis(). An empty
     * list reads no time and writes nothing.
     */
    public static final void updateLastScheduleTime(WorkSpecDao workSpecDao, Clock clock, ArrayList arrayList) {
        if (arrayList.size() > 0) {
            clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                workSpecDao.setLastScheduleTime(((WorkSpec) it.next()).a, currentTimeMillis);
            }
        }
    }

    public static final void scheduleEligibleWork(WorkConfiguration workConfiguration, WorkDatabase workDatabase, List list) {
        // A null or empty scheduler list returns before the database is touched.
        if (list != null && list.size() != 0) {
            WorkSpecDao workSpecDao = workDatabase.v();
            // All reads and timestamp writes sit between c() and j(). j() is in finally, so it
            // runs even when a query throws, and o() runs only after every step has succeeded.
            workDatabase.c();
            ArrayList eligibleWork;
            ArrayList allEligibleAndRunningWork;
            try {
                ArrayList runningWork = workSpecDao.getRunningWork();
                updateLastScheduleTime(workSpecDao, workConfiguration.clock, runningWork);
                eligibleWork = workSpecDao.getEligibleWork(workConfiguration.schedulerLimit);
                updateLastScheduleTime(workSpecDao, workConfiguration.clock, eligibleWork);
                // Running work is appended after the eligible specs: with 3 eligible and 2
                // running, each eligible scheduler receives 5 specs in one schedule call.
                eligibleWork.addAll(runningWork);
                allEligibleAndRunningWork = workSpecDao.getAllEligibleAndRunningWork();
                workDatabase.o();
            } finally {
                workDatabase.j();
            }
            if (eligibleWork.size() > 0) {
                WorkSpec[] workSpecArr = (WorkSpec[]) eligibleWork.toArray(new WorkSpec[eligibleWork.size()]);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    WorkScheduler workScheduler = (WorkScheduler) it.next();
                    // Schedulers with isEligible true get the combined list here, and the loop
                    // below gives those with false the full list. As a result each scheduler is
                    // called at most once per pass.
                    if (workScheduler.isEligible()) {
                        workScheduler.schedule(workSpecArr);
                    }
                }
            }
            // schedule is never called with an empty array, because an empty list skips its loop.
            if (allEligibleAndRunningWork.size() > 0) {
                WorkSpec[] workSpecArr2 = (WorkSpec[]) allEligibleAndRunningWork.toArray(new WorkSpec[allEligibleAndRunningWork.size()]);
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    WorkScheduler workScheduler2 = (WorkScheduler) it2.next();
                    if (!workScheduler2.isEligible()) {
                        workScheduler2.schedule(workSpecArr2);
                    }
                }
            }
        }
    }
}
