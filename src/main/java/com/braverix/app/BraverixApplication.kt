/*
 * Sets up process-wide services when the app process starts. WorkManager gets Hilt's worker
 * factory, and Coil gets an app-wide image loader that can also decode SVG. In onCreate, Firebase
 * is initialised, a default app language is chosen if none is set, and three notification channels
 * are registered. The locale and channel steps run after super.onCreate, so Hilt's base class has
 * set up its state first.
 */
package com.braverix.app

import androidx.work.Configuration
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import coil.decode.SvgDecoder
import androidx.hilt.work.HiltWorkerFactory

@HiltAndroidApp
class BraverixApplication : BraverixApplicationBase(), Configuration.Provider, ImageLoaderFactory {
    /**
     * A lateinit field, so reading workManagerConfiguration before Hilt assigns it throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var workerFactory: HiltWorkerFactory

    /** WorkManager builds the workers through Hilt's factory, which hands them their dependencies. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    /**
     * Coil calls this once to build the shared loader that image requests use when no loader is
     * given.
     */
    override fun newImageLoader(): ImageLoader {
        val builder = ImageLoader.Builder(this)

        // Register the extra decoder factory with the image loader
        builder.components {
            // Decoders are tried in registration order, and this one handles SVG sources.
            add(SvgDecoder.Factory())
        }

        return builder.build()
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)

        // Apply locale on first launch: use system language if supported, otherwise English
        val supported = setOf("en", "ar", "nl", "fr", "es")
        val appLocales = AppCompatDelegate.getApplicationLocales()
        // An empty list means no per-app locale is set, so a language already chosen is never
        // overwritten here.
        if (appLocales.isEmpty) {
            // Only the primary system language is used, with no region: "fr-CA" gives "fr", which
            // is supported; "de" is not in the set, so it falls back to "en".
            val lang = LocaleList.getDefault().get(0).language
            val match = if (lang in supported) lang else "en"
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(match))
        }

        // Register notification channels
        val notificationManager = getSystemService(NotificationManager::class.java)!!
        val channels = listOf(
            NotificationChannel(
                "prayer_notifications",
                getString(R.string.prayer_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = getString(R.string.prayer_notification_channel_desc)
                enableVibration(true)
                enableLights(true)
            },
            NotificationChannel(
                "goal_notifications",
                getString(R.string.goal_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = getString(R.string.goal_notification_channel_desc)
            },
            NotificationChannel(
                "adhan_notifications",
                getString(R.string.adhan_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = getString(R.string.adhan_notification_channel_desc)
                enableVibration(true)
                enableLights(true)
                // Asks for adhan alerts to sound during Do Not Disturb, which the system may still
                // limit.
                setBypassDnd(true)
            }
        )
        // Channels are identified by their ID strings; re-creating an existing ID on each start
        // updates its name and description but keeps the user's settings.
        notificationManager.createNotificationChannels(channels)
    }
}
