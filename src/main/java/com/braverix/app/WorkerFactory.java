/*
 * Builds one of three workers for WorkManager, chosen by the workerId fixed at construction. Each
 * worker's dependency is filled from the singleton component reached through the
 * SwitchingProvider.
 */
package com.braverix.app;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.data.repository.PrayerTimesRepository;
import prayer.schedule.PrayerScheduleInitializer;

import com.braverix.app.worker.InitialSyncWorker;
import com.braverix.app.worker.MidnightRefreshWorker;
import com.braverix.app.worker.PrayerDataWorker;

public final class WorkerFactory implements androidx.hilt.work.WorkerAssistedFactory {
  public final int workerId;

  public final SwitchingProvider component;

  public WorkerFactory(SwitchingProvider component, int workerId) {
    this.workerId = workerId;
    this.component = component;
  }

  @Override
  public final androidx.work.ListenableWorker create(Context context, WorkerParameters parameters) {
    // Only ids 0 and 1 are matched; any other id, such as 2 or -1, falls through to
    // PrayerDataWorker.
    switch (workerId) {
      case 0: // com.braverix.app.worker.InitialSyncWorker
        // The dependency is fetched from its provider on each create call, not when the factory is
        // built.
        return new InitialSyncWorker(context, parameters, (PrayerTimesRepository) component.singletonImpl.getPrayerTimesRepositoryProvider().get());

      case 1: // com.braverix.app.worker.MidnightRefreshWorker
        return new MidnightRefreshWorker(context, parameters, (PrayerScheduleInitializer) component.singletonImpl.getPrayerSetupServiceProvider().get());

      default: // com.braverix.app.worker.PrayerDataWorker
        return new PrayerDataWorker(context, parameters, (PrayerTimesRepository) component.singletonImpl.getPrayerTimesRepositoryProvider().get());
    }
  }
}
