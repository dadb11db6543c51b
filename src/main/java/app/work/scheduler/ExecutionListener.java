/*
 * Receives execution callbacks and moves the follow-up work onto the supplied executor. It does
 * this by queueing an ExecutionTask built from the schedulers, the configuration, the database and
 * the finished work's generational id.
 */
package app.work.scheduler;

import androidx.work.impl.WorkDatabase;

import app.media.ExecutionTask;
import app.work.WorkConfiguration;
import app.work2.WorkGenerationalId;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutionListener implements ExecutionCallback {
    public final Executor executor;
    public final List schedulers;
    public final WorkConfiguration configuration;
    public final WorkDatabase database;

    public ExecutionListener(Executor executor, List list, WorkConfiguration workConfiguration, WorkDatabase workDatabase) {
        this.executor = executor;
        this.schedulers = list;
        this.configuration = workConfiguration;
        this.database = workDatabase;
    }

    @Override
    public final void onExecuted(WorkGenerationalId workGenerationalId, boolean z) {
        // The callback returns right away, and the task runs whenever the executor picks it up;
        // kind 7 selects the task's behaviour.
        this.executor.execute(new ExecutionTask(this.schedulers, workGenerationalId, this.configuration, this.database, 7));
    }
}
