/*
 * Builds the settings screen body as a LazyColumn inside the outer padding. It adds three keyed
 * items, 0 to 2, each produced by MosqueSettingsSectionItems, then one unkeyed trailing item. The
 * stable integer keys let the lazy list keep each section's identity across recompositions.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors
import com.braverix.app.ui.settings.MosqueSettingsViewModel

/**
 * uiState is held as State<*> and cast to State<MosqueSettingsUiState> for each item; type erasure
 * makes that cast unchecked at runtime.
 */
class SettingsListContent(
    private val palette: BraverixColors,
    private val viewModel: MosqueSettingsViewModel,
    private val uiState: State<*>
) {
    @Composable
    fun Content(paddingValues: PaddingValues) {
        // paddingValues is applied outside the list, while the 16dp contentPadding sits inside it
        // and scrolls with the items; spacedBy adds 16dp between items.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = {
                // The three section cards (mosque, prayer times usage, notifications), then room at the end.
                for (key in 0..2) item(key = key) { MosqueSettingsSectionItems(key, palette, uiState as State<MosqueSettingsUiState>, viewModel)(this) }
                item { SetUseMosqueTimesAdhanContinuation(this) }
            }
        )
    }
}
