/*
 * Screen body for a page. While the loading flag is set it shows a centred 48 dp progress spinner,
 * and otherwise it draws JuzPage from the current states. Reading the states' values during
 * composition makes the body recompose whenever the loader updates them.
 */
package app.pager.ui

import android.graphics.Typeface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.NavCallback

internal class SurahScreenContent(
    private val page: Int,
    private val compact: Boolean,
    private val showTranslation: Boolean,
    private val onAyahClick: NavCallback,
    private val loadingState: MutableState<Boolean>,
    private val surahsState: MutableState<List<Any>>,
    private val pageNamesState: MutableState<Map<Int, String>>,
    private val typefaceState: MutableState<Typeface?>,
    private val fontReadyState: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Reuses the previous output when the flags report unchanged parameters and the composer
        // allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (loadingState.value) {
            // Each branch has its own group key, so switching between spinner and page replaces
            // one subtree with the other.
            composer.startReplaceGroup(749126863)
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(48.dp), color = ProgressIndicatorColor)
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(749521493)
            JuzPage(page, surahsState.value, pageNamesState.value, typefaceState.value, fontReadyState.value, compact, showTranslation, onAyahClick, composer, 4672)
            composer.endReplaceGroup()
        }
    }
}
