package app.ui.settings

import app.domain.model.Mosque
import app.domain.model.SelectedMosqueSnapshot

/**
 * UI state for mosque settings
 */
data class MosqueSettingsUiState(
    val selectedMosque: SelectedMosqueSnapshot?,
    val mosqueList: List<Mosque>,
    val isLoadingMosques: Boolean,
    val searchQuery: String,
    val showMosqueSelector: Boolean,
    val useMosqueTimesForApp: Boolean,
    val useMosqueTimesForAdhanClock: Boolean,
    val subscribeToNews: Boolean,
    val subscribeToCalendar: Boolean,
    val error: String?
)
