/*
 * Applies each value from a flow to the view model it belongs to, chosen by kind: 0 copies an auth
 * state into the login UI state, 1 maps stored Quran settings onto that screen, 2 reloads Adhan
 * clock images on sign-in, 3 stores the linked device list, and any other kind treats the value as
 * a mosque id. The caller must pair each kind with the matching view model and value type, because
 * emit casts both and a mismatch throws ClassCastException. State writes retry compareAndSet so
 * that a concurrent update is not lost.
 */
package app.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.QuranSettingsData
import app.domain.model.AuthState
import app.data.remote.LinkedDevice
import app.quran.ui.Category
import app.quran.ui.QuranDisplayMode
import app.ui.settings.loadImages
import com.braverix.app.ui.auth.AuthViewModel
import com.braverix.app.ui.quran.QuranSettingsViewModel
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import com.braverix.app.ui.settings.LinkedDevicesViewModel
import com.braverix.app.ui.settings.MosqueSettingsViewModel
import kotlinx.coroutines.flow.FlowCollector
import android.util.Log
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several view models; [kind] tells which view model
 * [view] is and how an emitted value is applied to it.
 */
internal class ViewModelFlowCollector(
    val view: ViewModel,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Needed for the List<LinkedDevice> cast in kind 3, whose element type cannot be checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val authenticationState = value as AuthState
                val loginViewModel = view as AuthViewModel

                val uiStateMutable = loginViewModel._uiState

                // Rereads and retries until no other writer changed the state between the read and
                // the compareAndSet.
                while (true) {
                    val current = uiStateMutable.value

                    if (uiStateMutable.compareAndSet(current, current.copy(authState = authenticationState))) {
                        break
                    }
                }

            }
            // Maps the stored Quran settings onto the screen state.
            1 -> {
                val quranSettings = value as QuranSettingsData
                val quranSettingsViewModel = view as QuranSettingsViewModel

                val uiStateMutable = quranSettingsViewModel.mutableState

                while (true) {
                    val current = uiStateMutable.value

                    // Lowercasing with Locale.ROOT makes the match ignore case on every device
                    // locale, so "MUSHAF" maps like "mushaf"; any unknown value falls back to
                    // WITH_TRANSLATION.
                    val mappedDisplayMode = when (quranSettings.displayMode.lowercase(Locale.ROOT)) {
                        "mushaf" -> QuranDisplayMode.MUSHAF
                        "with-translation" -> QuranDisplayMode.WITH_TRANSLATION
                        "translation-only" -> QuranDisplayMode.TRANSLATION_ONLY
                        "arabic-only" -> QuranDisplayMode.ARABIC_ONLY
                        else -> QuranDisplayMode.WITH_TRANSLATION
                    }
                    // Each key moves up one category, e.g. "text-lg" gives MEDIUM and "text-xl"
                    // gives LARGE; unknown keys also give MEDIUM.
                    val mappedFontSize = when (quranSettings.fontSize.lowercase(Locale.ROOT)) {
                        "text-xs" -> Category.XXS
                        "text-sm" -> Category.XS
                        "text-base" -> Category.SMALL
                        "text-lg" -> Category.MEDIUM
                        "text-xl" -> Category.LARGE
                        "text-2xl" -> Category.XL
                        "text-3xl" -> Category.XXL
                        "text-4xl" -> Category.XXXL
                        "text-5xl" -> Category.XXXXL
                        else -> Category.MEDIUM
                    }
                    // Saved ids are looked up in the lists already held in the current state; if a
                    // list is empty or lacks the id, the selection becomes null.
                    val resolvedTranslationInfo = current.availableTranslations.firstOrNull { it.id == quranSettings.selectedTranslation }
                    val resolvedReciter = current.availableReciters.firstOrNull { it.id == quranSettings.selectedReciter }

                    // isMushafMode is derived from the mapped mode so it always agrees with
                    // displayMode; the lookups above are redone against the latest state on each
                    // retry.
                    if (uiStateMutable.compareAndSet(current, current.copy(
                            displayMode = mappedDisplayMode,
                            selectedLanguage = quranSettings.selectedLanguage,
                            selectedTranslation = resolvedTranslationInfo,
                            showTransliteration = quranSettings.showTransliteration,
                            fontSize = mappedFontSize,
                            selectedReciter = resolvedReciter,
                            isMushafMode = mappedDisplayMode == QuranDisplayMode.MUSHAF,
                            isMemorizationMode = quranSettings.isMemorizationMode,
                        ))) break
                }

            }
            // Reloads the images once the user becomes authenticated.
            2 -> {
                val authState = value as AuthState
                val adhanClockSettingsViewModel = view as AdhanClockSettingsViewModel

                // The flag is only read here, so a reload starts for each authenticated emission
                // while uiState still reports not authenticated.
                val wasAuthenticated = adhanClockSettingsViewModel.uiState.value.isAuthenticated

                if (authState.isAuthenticated && !wasAuthenticated) {
                    Log.d("AdhanClockSettingsVM", "User authenticated, reloading images...")
                    // Loading runs in a separate coroutine in the view model's scope, so emit
                    // returns without waiting and the load is cancelled with the view model.
                    adhanClockSettingsViewModel.viewModelScope.launch {
                        adhanClockSettingsViewModel.loadImages()
                    }
                }
            }
            3 -> {
                val devices = value as List<LinkedDevice>
                val linkedDevicesViewModel = view as LinkedDevicesViewModel

                val uiStateMutable = linkedDevicesViewModel.uiState

                while (true) {
                    val current = uiStateMutable.value
                    // A new device list ends both the loading and the linking indicator, whichever
                    // operation produced it.
                    if (uiStateMutable.compareAndSet(current, current.copy(
                            isLoading = false,
                            devices = devices,
                            isLinking = false,
                        ))
                    ) break
                }
            }
            // Loads the mosque for a saved, non-blank mosque id.
            else -> {
                // A null or blank id, e.g. "  ", means no saved mosque, so nothing is fetched.
                val id = value as String?
                val mosqueSettingsViewModel = view as MosqueSettingsViewModel

                if (id != null && !id.isBlank()) {
                    mosqueSettingsViewModel.fetchMosque(id)
                }
            }
        }
    }
}
