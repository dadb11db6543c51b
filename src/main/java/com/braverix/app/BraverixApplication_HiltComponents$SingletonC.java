/*
 * Declares the app-wide component type. Through the entry-point interfaces it implements, it
 * exposes accessors to the application, the prayer-times widget, fragments, and the builders of
 * activity-retained and service components. Its two abstract methods let broadcast receivers,
 * which Android creates, have their fields filled in afterwards.
 */
package com.braverix.app;

import com.braverix.app.service.BootReceiver;
import com.braverix.app.service.PrayerNotificationReceiver;
import com.braverix.app.widget.PrayerTimesWidget;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/** The singleton component with the entry points installed in it. */
public abstract class BraverixApplication_HiltComponents$SingletonC implements SingletonComponent,
    GeneratedComponent, ApplicationEntryPoint, PrayerTimesWidget.WidgetEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  /**
   * Called by Hilt_BootReceiver on the first broadcast it handles.
   */
  public abstract void injectBootReceiver(BootReceiver bootReceiver);

  /**
   * Called the same way by Hilt_PrayerNotificationReceiver.
   */
  public abstract void injectPrayerNotificationReceiver(PrayerNotificationReceiver prayerNotificationReceiver);
}
