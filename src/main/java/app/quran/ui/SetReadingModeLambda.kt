/*
 * A suspending action that writes the default-mode preference on the IO dispatcher. "reading"
 * stores "reading" under "default_mode", "memorization" clears that key, and any other label does
 * nothing. The scope argument is not used.
 */
package app.quran.ui

import com.braverix.app.ui.quran.QuranSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetReadingModeLambda(val label: String, val viewModel: QuranSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cleanup = viewModel.quranRepository
        if (label == "reading") {
            withContext(Dispatchers.IO) {
                cleanup.setPreference("default_mode", "reading")
            }
        } else {
            if (label == "memorization") {
                withContext(Dispatchers.IO) {
                    cleanup.clearPreference("default_mode")
                }
            }
        }
    }
}
