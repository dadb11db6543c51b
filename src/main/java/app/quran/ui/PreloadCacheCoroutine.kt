/*
 * Suspends while QpcFontManager.init runs on the IO dispatcher, which keeps that work off the
 * caller's thread.
 */
package app.quran.ui

import app.quran.QpcFontManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PreloadCacheCoroutine(
    private val context: android.content.Context
) {
    suspend operator fun invoke() {
        // Preload fonts on the IO dispatcher
        withContext(Dispatchers.IO) {
            QpcFontManager.init(context)
        }
    }
}
