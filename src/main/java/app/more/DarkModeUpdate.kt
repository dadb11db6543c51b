/*
 * Turns the dark-mode flag into "dark" or "light" and saves that string through the view model's
 * settings repository.
 */
package app.more

import android.util.Log
import com.braverix.app.ui.more.MoreViewModel

    suspend fun DarkModeUpdate(enabled: Boolean, moreViewModel: MoreViewModel) {
        val mode = if (enabled) "dark" else "light"
        Log.d("MoreViewModel", "Setting dark mode: $enabled -> $mode")
        moreViewModel.settingsRepository.saveThemeMode(mode)
    }
