/*
 * Bundles many no-argument UI click handlers into one function object. The caseId picks the
 * branch, and capturedA and capturedB are cast to the types that branch expects. Most branches
 * forward a captured value to a captured callback or write it into Compose state. A few do the
 * work themselves: launching Google sign-in, copying text to the clipboard, requesting the
 * notification permission, or toggling an expanded-language set. Each caseId must be paired with
 * arguments of the matching types, since a mismatch only shows up as a ClassCastException when the
 * handler runs.
 */
package app.data.repository

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.braverix.app.R
import com.braverix.app.ui.auth.AuthViewModel
import com.braverix.app.ui.permissions.PermissionsViewModel
import com.braverix.app.ui.quran.TranslationDownloadViewModel
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import com.braverix.app.ui.settings.OfflineDataViewModel
import app.ui.auth.ActionLambda
import app.ui.auth.AuthAction
import app.ui.dashboard.LastReadingPosition
import app.dhikr.ui.DisplayMode
import app.dhikr.ui.ListContentLambda
import app.quran.ui.QuranDisplayMode
import app.quran.ui.ViewModelDispatcher
import app.model.DuaDetailNavigation
import app.model.NavCallback
import app.goals.ui.GoalCategory
import app.more.AppLanguage
import app.audio.ViewModelActionLambda
import app.domain.model.Mosque
import app.domain.model.TranslationResource
import app.prayers.ui.ActiveTabModel
import app.ui.settings.AdhanClockSettingsHandler
import app.ui.settings.AdhanClockSettingsAction
import app.ui.settings.AdhanReciterInfo
import app.ui.settings.LocationSelectedHandler
import app.ui.settings.LocationSuggestion
import kotlinx.coroutines.launch

// Shared implementation of several UI callbacks, selected by caseId
class CallbackWrapper(private val caseId: Int, private val capturedA: Any?, private val capturedB: Any?) : () -> Unit {
    /**
     * The casts are unchecked until the values are used, so a wrong pair fails at invocation time
     * rather than construction time; any caseId outside 0 to 25, including a negative one, falls
     * to the else branch.
     */
    override fun invoke() {
        when (caseId) {
            0 -> {
                val firebaseAuth = capturedA as UserRepository
                val authStateListener = capturedB as AuthStateObserver
                // Performs the same detach as the awaitClose block in AuthListenerCollector, for
                // callers that registered the observer themselves.
                firebaseAuth.firebaseAuth.removeAuthStateListener(authStateListener)
            }
            1 -> {
                val context = capturedA as Context
                val googleSignInLauncher = capturedB as ActivityResultLauncher<Intent>
                // Requesting an ID token for the web client id is what lets the sign-in result
                // carry a token for backend authentication; the result is delivered to the
                // launcher's registered callback, not returned here.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(context.getString(R.string.google_web_client_id))
                    .requestEmail()
                    .build()
                val googleSignInClient = GoogleSignIn.getClient(context, gso)
                googleSignInLauncher.launch(googleSignInClient.signInIntent)
            }
            2 -> {
                val onModeChange = capturedA as (DisplayMode) -> Unit
                val mode = capturedB as DisplayMode
                onModeChange(mode)
            }
            3 -> {
                val context = capturedA as Context
                val dua = capturedB as DuaData
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label comes from a string resource while the toast text is a fixed
                // English string.
                val clip = ClipData.newPlainText(context.getString(R.string.arabic), dua.arabic)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "Arabic copied", Toast.LENGTH_SHORT).show()
            }
            4 -> {
                val onBack = capturedA as DuaDetailNavigation
                val dua = capturedB as DuaData
                onBack.invoke(dua.id)
            }
            5 -> {
                val onDuaClick = capturedA as (DuaData) -> Unit
                val dua = capturedB as DuaData
                onDuaClick(dua)
            }
            6 -> {
                val category = capturedA as GoalCategory
                val selectedType = capturedB as MutableState<GoalCategory>
                selectedType.value = category
            }
            7 -> {
                val onReadQuran = capturedA as NavCallback
                val lastReadingPosition = capturedB as State<LastReadingPosition?>
                val progress = lastReadingPosition.value
                // When no last reading position exists, both surah and verse are passed as null,
                // leaving the callback to choose a default start.
                onReadQuran(
                    progress?.surah,
                    progress?.verse
                )
            }
            8 -> {
                val onLanguageSelected = capturedA as ActionLambda
                val lang = capturedB as AppLanguage
                onLanguageSelected(lang)
            }
            9 -> {
                val viewModel = capturedA as AuthViewModel
                val showLogoutConfirm = capturedB as MutableState<Boolean>
                // The logout action is dispatched before the confirmation dialog is hidden, so the
                // dialog closes even though the logout itself may still be in progress.
                viewModel.onAction(AuthAction.Logout)
                showLogoutConfirm.value = false
            }
            10 -> {
                val notificationPermissionLauncher = capturedA as ActivityResultLauncher<String>
                val notificationVM = capturedB as PermissionsViewModel
                // Android 13 (TIRAMISU) and later need POST_NOTIFICATIONS as a runtime permission;
                // on older releases it cannot be requested, so the user is sent to the app
                // settings instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    notificationVM.openAppSettings()
                }
            }
            11 -> {
                val mode = capturedA as QuranDisplayMode
                val pendingSelection = capturedB as MutableState<QuranDisplayMode>
                pendingSelection.value = mode
            }
            12 -> {
                val onTranslationSelected = capturedA as ViewModelActionLambda
                val translation = capturedB as TranslationResource
                onTranslationSelected(translation)
            }
            13 -> {
                val language = capturedB as String
                val quranVM = capturedA as TranslationDownloadViewModel
                // Compare-and-set loop: it reads the current state, builds a toggled copy and
                // retries if another update replaced the state in between, so concurrent toggles
                // are not lost. For example, with {"en"} expanded, toggling "en" gives {} and
                // toggling "fr" gives {"en", "fr"}.
                while (true) {
                    val expandedLanguages = quranVM.mutableState
                    val mutating = expandedLanguages.value
                    // toMutableSet copies the set, so the old state object is never mutated and
                    // compareAndSet can still compare against it.
                    val expanded = mutating.expandedLanguages.toMutableSet()
                    if (expanded.contains(language)) {
                        expanded.remove(language)
                    } else {
                        expanded.add(language)
                    }
                    if (expandedLanguages.compareAndSet(mutating, mutating.copy(expandedLanguages = expanded))) break
                }
            }
            14 -> {
                val updateNav = capturedA as ListContentLambda
                val selectedPage = capturedB as MutableIntState
                // Passes the page held in state at click time, not at composition time.
                updateNav.invoke(selectedPage.intValue)
            }
            15 -> {
                val onTabSelected = capturedA as (ActiveTabModel) -> Unit
                val tab = capturedB as ActiveTabModel
                onTabSelected(tab)
            }
            16 -> {
                val viewModel = capturedA as AdhanClockSettingsViewModel
                val showReciterSelector = capturedB as MutableState<Boolean>
                // Audio preview is stopped before the selector closes, so a sample does not keep
                // playing after the dialog is gone.
                viewModel.adhanAudioPreviewManager.stop()
                showReciterSelector.value = false
            }
            17 -> {
                val onSilenceThresholdChanged = capturedA as AdhanClockSettingsHandler
                val sliderValue = capturedB as MutableFloatState
                // toInt truncates toward zero, so a slider at 4.7 reports 4.
                onSilenceThresholdChanged.invoke(sliderValue.floatValue.toInt())
            }
            18 -> {
                val localOnWakeStyleChanged = capturedA as AdhanClockSettingsAction
                val dimSliderValue = capturedB as MutableFloatState
                localOnWakeStyleChanged.invoke(dimSliderValue.floatValue.toInt())
            }
            19 -> {
                val onFontSizeChange = capturedA as AdhanClockSettingsAction
                val daySliderValue = capturedB as MutableFloatState
                onFontSizeChange.invoke(daySliderValue.floatValue.toInt())
            }
            20 -> {
                val onDismiss = capturedA as () -> Unit
                val onNavigateToPrayerSettings = capturedB as () -> Unit
                onDismiss.invoke()
                // Dismissing first, then navigating keeps the dialog from staying on top of the
                // prayer settings screen.
                onNavigateToPrayerSettings.invoke()
            }
            21 -> {
                val onReciterChanged = capturedA as AdhanClockSettingsAction
                val reciter = capturedB as AdhanReciterInfo
                // Only the reciter's id is passed on, not the whole reciter record.
                onReciterChanged.invoke(reciter.id)
            }
            22 -> {
                val onReciterChanged = capturedA as AdhanClockSettingsAction
                val reciter = capturedB as AdhanReciterInfo
                onReciterChanged.invoke(reciter.id)
            }
            23 -> {
                val viewModelScope = capturedA as ViewModelDispatcher
                val mosque = capturedB as Mosque
                viewModelScope.invoke(mosque)
            }
            24 -> {
                val translationId = capturedB as String
                val offlineDataViewModel = capturedA as OfflineDataViewModel
                // Deletion runs in viewModelScope, so invoke returns at once and the job is
                // cancelled if the ViewModel is cleared before it finishes.
                offlineDataViewModel.viewModelScope.launch {
                    offlineDataViewModel.deleteTranslation(translationId)
                }
            }
            25 -> {
                val onTranslationClick = capturedA as ViewModelDispatcher
                val translation = capturedB as DownloadedTranslation
                onTranslationClick(translation.id)
            }
            else -> {
                val onLocationSelected = capturedA as LocationSelectedHandler
                val location = capturedB as LocationSuggestion
                // The city, country and coordinates are spread into four separate arguments in
                // that order.
                onLocationSelected.invoke(location.city, location.country, location.latitude, location.longitude)
            }
        }
    }
}
