/*
 * Creates WidgetMinuteUpdateWorker for WorkManager's Hilt integration, passing only the context
 * and parameters and taking no dependencies from the component.
 */
package com.braverix.app;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.braverix.app.worker.WidgetMinuteUpdateWorker;

public final class WidgetMinuteWorkerFactory implements androidx.hilt.work.WorkerAssistedFactory {
  @Override
  public final androidx.work.ListenableWorker create(Context context, WorkerParameters parameters) {
    return new WidgetMinuteUpdateWorker(context, parameters);
  }
}
