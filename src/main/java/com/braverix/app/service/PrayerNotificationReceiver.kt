/*
 * Turns a broadcast carrying prayer_name, prayer_time and is_adhan extras into a high-priority
 * reminder notification on the "prayer_notifications" channel, which opens MainActivity when
 * tapped. The text comes from string resources filled with the prayer name and time, and Adhan
 * broadcasts add the default notification sound. A broadcast without a prayer name shows nothing.
 */
package com.braverix.app.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.braverix.app.MainActivity
import com.braverix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrayerNotificationReceiver : Hilt_PrayerNotificationReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // A missing prayer_name ends the receiver with nothing shown, while a missing time only
        // leaves an empty string in the expanded text.
        val prayerName = intent.getStringExtra("prayer_name") ?: return
        val prayerTime = intent.getStringExtra("prayer_time") ?: ""
        val isAdhan = intent.getBooleanExtra("is_adhan", false)

        val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java) ?: return

        // Intent to open the app
        val appIntent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a receiver's context, and CLEAR_TASK
            // drops any activities already in that task, so the tap always lands on a fresh
            // MainActivity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Request code 0 is shared by every notification, and UPDATE_CURRENT reuses the existing
        // PendingIntent instead of creating another one.
        val appPendingIntent = PendingIntent.getActivity(
            context,
            0,
            appIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(context, "prayer_notifications")
            .setSmallIcon(R.drawable.ic_mosque_logo)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.prayer_notification_text, prayerName))
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(context.getString(R.string.prayer_notification_big_text, prayerName, prayerTime))
            )
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setAutoCancel(true)
            .setContentIntent(appPendingIntent)

        if (isAdhan) {
            // Adhan alerts play the default notification sound
            builder.setSound(android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION))
        }

        // The id is the name's hash, so a later broadcast for the same prayer replaces its earlier
        // notification, while different prayers show side by side.
        notificationManager.notify(prayerName.hashCode(), builder.build())
    }
}
