package com.braverix.app.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prayer.schedule.PrayerScheduleInitializer
import prayer.schedule.scheduleBootPrayers

@AndroidEntryPoint
class BootReceiver : Hilt_BootReceiver() {
    @Inject
    lateinit var prayerScheduleInitializer: PrayerScheduleInitializer

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            // The scope is created here and tied to no lifecycle, so scheduling runs on an IO
            // thread after onReceive has returned; goAsync keeps the broadcast, and so the
            // process, alive until it finishes.
            val pendingResult = goAsync()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    scheduleBootPrayers()
                } finally {
                    pendingResult?.finish()
                }
            }
        }
    }
}
