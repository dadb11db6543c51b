/*
 * Renders the offline data screen from a UI state held in a State and sends user actions back to
 * the view model. A scrollable column shows a progress bar while loading, a storage summary,
 * translation and reciter cards only when their lists are non-empty, and a cache card. Dialogs and
 * an error snackbar are drawn after the column, driven by flags in the same state, so they appear
 * and disappear only as the view model changes that state.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.more.SlotContent
import com.braverix.app.ui.settings.OfflineDataViewModel

/**
 * Main content for offline data screen.
 */
@Composable
fun OfflineDataContent(viewModel: OfflineDataViewModel, uiState: State<OfflineDataUiState>, paddingValues: PaddingValues) {
    run {
        // Padding applies the scaffold insets before the scroll, and rememberScrollState keeps the
        // scroll position across recompositions.
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            if (uiState.value.isLoading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // Every card receives the same formatBytes reference, so sizes are formatted
            // consistently across the screen.
            SummaryCard(uiState.value.storageSummary, viewModel::formatBytes, modifier = Modifier.padding(16.dp))
            // An empty translation list hides the card entirely rather than showing an empty card.
            if (!uiState.value.translations.isEmpty()) {
                TwoActionListCard(
                    translations = uiState.value.translations,
                    formatBytes = viewModel::formatBytes,
                    onDeleteTranslation = viewModel::showDeleteTranslationDialog,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                )
            }
            if (!uiState.value.reciters.isEmpty()) {
                ListCard(
                    reciters = uiState.value.reciters,
                    formatBytes = viewModel::formatBytes,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                )
            }
            ItemCard(
                cacheSizeBytes = uiState.value.cacheSizeBytes,
                lastCacheCleared = uiState.value.lastCacheCleared,
                formatBytes = viewModel::formatBytes,
                onClearCache = viewModel::showClearCacheDialog,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Confirm calls clearCache and dismiss calls hideClearCacheDialog; the dialog stays on
        // screen while showClearCacheDialog is true.
        if (uiState.value.showClearCacheDialog) {
            ConfirmDialog(
                confirmAction = viewModel::clearCache,
                dismissAction = viewModel::hideClearCacheDialog
            )
        }
        // A non-null value is the tag of the translation awaiting deletion; the lambda captures it
        // so confirming deletes exactly that translation.
        uiState.value.showDeleteTranslationDialog?.let { tag ->
            DetailDialog(
                { viewModel.deleteTranslation(tag) },
                viewModel::hideDeleteTranslationDialog
            )
        }
        // A non-null error shows a snackbar whose action and message slots are built by
        // SlotContent from the view model and from the error.
        uiState.value.error?.let { error ->
            Snackbar(modifier = Modifier.padding(16.dp), action = SlotContent(viewModel, 9), content = SlotContent(error, 10))
        }
    }
}
