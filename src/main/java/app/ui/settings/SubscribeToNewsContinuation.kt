/*
 * Saves the subscribe-to-news toggle as a suspend block that takes a CoroutineScope. It logs the
 * new value, writes it to the preferences DataStore through SaveOtherFlagAction, and then stores
 * it as a boolean under "subscribeToNews" in the user-data repository.
 */
package app.ui.settings

import app.data.repository.SaveOtherFlagAction
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.MutablePreferences
import com.braverix.app.ui.settings.MosqueSettingsViewModel
import kotlinx.coroutines.CoroutineScope

class SubscribeToNewsContinuation(
    val enabled: Boolean,
    val viewModel: MosqueSettingsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        android.util.Log.d("MosqueSettingsViewModel", "Set subscribe to news: $enabled")
        val preferencesRepo = viewModel.settingsRepository
        preferencesRepo.dataStore.edit(SaveOtherFlagAction(enabled, null) as suspend (MutablePreferences) -> Unit)
        val userDataRepo = viewModel.userDataRepository
        // This runs only after the DataStore edit has finished, and if that edit throws, this
        // second write is skipped.
        userDataRepo.saveBooleanSetting("subscribeToNews", enabled)
    }
}
