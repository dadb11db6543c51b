/*
 * A single function type whose behaviour is chosen by `classId`. Cases 0–3 take a QuranAudioState
 * and return a modified copy. Later cases act on `target` (view models, callbacks, Compose state
 * or draw scopes) and return Unit. Both `target` and `p1` are cast to whatever each case expects,
 * so a mismatched pairing throws ClassCastException when invoked.
 */
package app.audio

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackException
import app.dhikr.ui.SelectItem
import app.dhikr.ui.TapCompletionAction
import app.domain.model.TranslationResource
import app.model.NavCallback
import app.more.DarkModeUpdate
import app.quran.ui.ToggleTranslationContinuation
import com.braverix.app.service.audio.QuranAudioService
import com.braverix.app.ui.dhikr.DhikrViewModel
import com.braverix.app.ui.dua.DuaViewModel
import com.braverix.app.ui.more.MoreViewModel
import com.braverix.app.ui.quran.TranslationDownloadViewModel
import com.braverix.app.ui.settings.LinkedDevicesViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ViewModelActionLambda(
    private val target: Any?,
    // Selects which of the merged lambdas runs
    private val classId: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                val state = p1 as QuranAudioState
                val mode = target as QuranRepeatMode
                state.copy(repeatMode = mode)
            }
            1 -> {
                val state = p1 as QuranAudioState
                // A null exception message also leaves `error` null, so this case can clear the
                // error as well as set it.
                state.copy(isLoading = false, error = (target as Exception).message)
            }
            2 -> {
                val state = p1 as QuranAudioState
                state.copy(isPlaying = false, isLoading = false, error = (target as PlaybackException).message)
            }
            3 -> {
                val state = p1 as QuranAudioState
                val service = target as QuranAudioService
                val player = service.exoPlayer
                // With no player the duration is 0. ExoPlayer reports an unset-time constant while
                // the duration is still unknown, and that value is stored as-is.
                state.copy(isLoading = false, duration = player?.duration ?: 0L)
            }
            4 -> {
                val viewModel = target as LinkedDevicesViewModel
                val input = p1 as String
                val digits = StringBuilder()
                // `Character.isDigit` keeps only digit characters. Example: "12-34 56 78" becomes
                // "12345678", which `take(6)` cuts to "123456".
                for (i in 0 until input.length) {
                    val element = input[i]
                    if (Character.isDigit(element)) {
                        digits.append(element)
                    }
                }

                // Keep at most six digits of the entered code
                val code = digits.toString().take(6)
                // Editing the code also clears any earlier error.
                viewModel._uiState.update { it.copy(linkingCode = code, error = null) }
                Unit
            }
            5 -> {
                (target as (Any?) -> Unit).invoke(p1 as Boolean)
                Unit
            }
            6 -> {
                (target as TapCompletionAction).invoke()
                Unit
            }
            7 -> {
                (target as DhikrViewModel).onAction(SelectItem(p1 as Int))
                Unit
            }
            8 -> {
                (target as DuaViewModel).search(p1 as String)
                Unit
            }
            9 -> {
                (target as NavCallback).invoke(p1 as Int, null)
                Unit
            }
            10 -> {
                val enabled = p1 as Boolean
                val viewModel = target as MoreViewModel
                // The work runs in `viewModelScope`, so it ends with the view model, and `invoke`
                // returns before the coroutine runs.
                viewModel.viewModelScope.launch { DarkModeUpdate(enabled, viewModel) }
                Unit
            }
            11 -> {
                val resource = p1 as TranslationResource
                val viewModel = target as TranslationDownloadViewModel
                // The toggle runs inside a coroutine on `viewModelScope`, and `invoke` returns
                // Unit at once.
                viewModel.viewModelScope.launch { ToggleTranslationContinuation(viewModel, resource).run() }
                Unit
            }
            12 -> {
                (target as MutableIntState).intValue = (p1 as Float).toInt()
                Unit
            }
            13 -> {
                val graphicsLayer = p1 as GraphicsLayerScope
                val scaleState = target as State<*>
                // The state's value must be a Number. Both axes receive the same scale, read
                // separately from the state.
                val scale = (scaleState.value as Number).toFloat()
                graphicsLayer.scaleX = scale
                graphicsLayer.scaleY = (scaleState.value as Number).toFloat()
                Unit
            }
            else -> {
                (target as ContentDrawScope).drawContent()
                Unit
            }
        }
    }
}
