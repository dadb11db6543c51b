/*
 * Bundles what a work processor needs for one WorkSpec: context, configuration, task executor,
 * processor, database and the scheduler list, all fixed at construction.
 */
package app.work.scheduler;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import app.work.WorkConfiguration;
import app.work2.WorkStateSeed;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;

public final class ProcessorContext {
    public final Context appContext;
    public final WorkConfiguration configuration;
    public final WorkDatabase database;
    public final WorkProcessor processor;
    public final ArrayList schedulers;
    public final TaskExecutor taskExecutor;
    public final WorkSpec workSpec;

    public ProcessorContext(Context context, WorkConfiguration workConfiguration, TaskExecutor taskExecutor, WorkProcessor workProcessor, WorkDatabase workDatabase, WorkSpec workSpec, ArrayList arrayList) {
        new WorkStateSeed((byte) 0, 9);
        // Only the application context is kept, so the holder does not pin the lifetime of the
        // context passed in, such as an Activity.
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
        this.processor = workProcessor;
        this.configuration = workConfiguration;
        this.database = workDatabase;
        this.workSpec = workSpec;
        // The list reference is stored as given, so later changes the caller makes to it show
        // through this field.
        this.schedulers = arrayList;
    }
}
