/*
 * Launch activity. It shows the splash screen, draws edge to edge and starts prayer schedule setup
 * in the background. It then sets GoalContent, given the injected repositories, as its UI. On each
 * pause it starts a background flush of pending user data writes.
 */
package com.braverix.app

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.data.repository.QuranRepository
import app.data.repository.SalaatRepository
import app.data.repository.UserDataRepository
import app.goal.GoalContent
import app.quran.HadithRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import prayer.schedule.PrayerScheduleInitializer

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject lateinit var quranRepository: QuranRepository
    @Inject lateinit var dashboardDataLoader: HadithRepository
    @Inject lateinit var salaatRepository: SalaatRepository
    @Inject lateinit var prayerSetupService: PrayerScheduleInitializer
    @Inject lateinit var userDataRepository: UserDataRepository

    /**
     * Thanks to SupervisorJob, a failed launch does not cancel the scope, so later launches such
     * as the flush in onPause still run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate so the splash theme is in place when the activity
        // starts.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // Runs on an IO thread alongside UI setup; setContent does not wait for it.
        scope.launch { prayerSetupService.initialize() }

        setContent {
            GoalContent(quranRepository, dashboardDataLoader, salaatRepository)
        }
    }

    override fun onPause() {
        super.onPause()
        // Launched asynchronously, so onPause returns before the writes finish.
        scope.launch {
            userDataRepository.flushPendingWrites()
        }
    }
}
