package com.braverix.app;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.braverix.app.worker.WidgetMinuteUpdateWorker;

public final class WidgetMinuteWorkerFactory implements s0.c_2 {
  @Override
  public final X1.q_2 a(Context context, WorkerParameters parameters) {
    // Needs no injected dependency, so the worker is built from the context and parameters alone.
    return new WidgetMinuteUpdateWorker(context, parameters);
  }
}
