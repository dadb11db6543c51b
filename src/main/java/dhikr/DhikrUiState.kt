package dhikr

import app.dhikr.ui.DhikrCategoryInfo
import app.domain.model.DhikrSettings

/** State of the dhikr category screen; selectedItemIndex -1 shows the list. */
data class DhikrUiState(
    val settings: DhikrSettings = DhikrSettings(),
    val categoryInfo: DhikrCategoryInfo? = null,
    val selectedItemIndex: Int = -1,
    val currentCount: Int = 0,
    val completedIndices: Set<Int> = emptySet(),
    val todayTotalDhikrCount: Int = 0,
    val todaySessionCount: Int = 0,
    val isLoading: Boolean = false,
    val error: String? = null
)
