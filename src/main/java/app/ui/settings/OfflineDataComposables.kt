/*
 * Composables for the offline data settings screen. OfflineDataScreen collects the view model's
 * state flow and passes it, with the scaffold padding, to OfflineDataContent, while a top bar slot
 * holds the navigation callback. The card wrappers fill the width and hand their body to a content
 * builder that runs in the card's ColumnScope. The row composables show one downloaded reciter or
 * translation as an icon, a name, a subtitle and a formatted size. The two dialogs share one
 * AlertDialog layout that passes confirm and dismiss callbacks to indexed SlotContent builders.
 * The caller supplies byte formatting as a function, and it is passed down unchanged.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Audiotrack
import androidx.compose.material.icons.outlined.MenuBook
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.data.repository.DownloadedTranslation
import app.data.repository.ReciterDatabase
import app.data.repository.ReciterSummary
import app.more.SlotContent
import com.braverix.app.ui.settings.OfflineDataViewModel

/**
 * Puts the cache size, the last-cleared time (which may be null) and the clear callback into
 * SummaryCard inside a full-width card, and passes the byte formatter through as given.
 */
@Composable
fun ItemCard(
    cacheSizeBytes: Long,
    lastCacheCleared: Long?,
    formatBytes: (Long) -> String,
    onClearCache: () -> Unit,
    modifier: Modifier
) = run {
    Card(
        modifier = modifier.fillMaxWidth()
    ) {
        SummaryCard(
            onClick = onClearCache,
            formatter = formatBytes,
            amount = cacheSizeBytes,
            lastDate = lastCacheCleared
        )
    }
}

@Composable
fun ConfirmDialog(
    confirmAction: () -> Unit,
    dismissAction: () -> Unit
) = run {
    // Back or an outside tap calls dismissAction, the same callback the dismiss button gets, so
    // both ways of closing act alike. SlotContent returns a composable, and the trailing () runs
    // it inside the button slot.
    AlertDialog(
        onDismissRequest = dismissAction,
        confirmButton = {
            SlotContent(
                slotIndex = 5,
                presenter = confirmAction
            )()
        },
        dismissButton = {
            SlotContent(
                slotIndex = 6,
                presenter = dismissAction
            )()
        },
        title = {
            SettingsLambdas.adhanSoundLambda()
        },
        text = {
            SettingsLambdas.notificationLambda()
        }
    )
}

@Composable
fun DetailDialog(
    callback: () -> Unit,
    dismissAction: () -> Unit
) = run {
    // Has the same layout as ConfirmDialog, but uses slot indices 7 and 8 and different title and
    // text lambdas, with callback wired to the confirm button.
    AlertDialog(
        onDismissRequest = dismissAction,
        confirmButton = {
            SlotContent(
                slotIndex = 7,
                presenter = callback
            )()
        },
        dismissButton = {
            SlotContent(
                slotIndex = 8,
                presenter = dismissAction
            )()
        },
        title = {
            SettingsLambdas.sectionHeaderLambda()
        },
        text = {
            SettingsLambdas.footerLambda()
        }
    )
}

@Composable
fun OfflineDataScreen(
    navigation: () -> Unit,
    model: OfflineDataViewModel = viewModel()
) {
    // The State object itself is passed on, not its value, so reads of .value inside
    // OfflineDataContent are what trigger recomposition as the flow emits.
    val uiState = model.state.collectAsState()
    // The content lambda receives the scaffold's insets and forwards them, so the list is laid out
    // below the top bar rather than under it.
    Scaffold(
        topBar = {
            TopBarButtonSlot(
                schemeIndex = 1,
                background = navigation
            )
        }
    ) { padding ->
        OfflineDataContent(model, uiState, padding)
    }
}

@Composable
fun AudioItemRow(
    item: ReciterDatabase,
    formatter: (Long) -> String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Outlined.Audiotrack,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives this column all width left after the icon, spacer and size, so a long
        // name wraps instead of pushing the size off the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = item.name,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = stringResource(id = 2131886162),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        Text(
            text = formatter(item.sizeBytes),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

@Composable
fun ListCard(
    reciters: List<ReciterDatabase>,
    formatBytes: (Long) -> String,
    modifier: Modifier
) = run {
    Card(
        modifier = modifier.fillMaxWidth()
    ) {
        // ExpenseSummaryContent returns a ColumnScope lambda, which is invoked here with the
        // card's own scope as its receiver.
        ExpenseSummaryContent(reciters, formatBytes)(this)
    }
}

@Composable
fun LabeledValueRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier
) = run {
    // SpaceBetween pins the label to the start and the value to the end. Top alignment keeps their
    // first lines level when one side wraps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            text = value,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun SummaryCard(
    summary: ReciterSummary,
    formatter: (Long) -> String,
    modifier: Modifier
) = run {
    Card(
        modifier = modifier.fillMaxWidth()
    ) {
        // StatsCardContent takes the formatter first and the summary second, and its returned
        // lambda runs in the card's ColumnScope.
        StatsCardContent(formatter, summary)(this)
    }
}

@Composable
fun BookItemRow(
    translation: DownloadedTranslation,
    formatter: (Long) -> String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Outlined.MenuBook,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = translation.name,
                style = MaterialTheme.typography.bodyLarge
            )
            // The two format arguments go into the string resource in order: the literal "Unknown"
            // first, then the translation's language.
            Text(
                text = stringResource(id = 2131886933, "Unknown", translation.language),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        Text(
            text = formatter(translation.sizeBytes),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // The trailing icon button calls the caller's onClick directly. Its icon comes from
        // SettingsLambdas.locationRowLambda.
        IconButton(
            onClick = onClick,
            content = {
                SettingsLambdas.locationRowLambda()
            }
        )
    }
}

@Composable
fun TwoActionListCard(
    translations: List<DownloadedTranslation>,
    formatBytes: (Long) -> String,
    onDeleteTranslation: (String) -> Unit,
    modifier: Modifier
) = run {
    Card(
        modifier = modifier.fillMaxWidth()
    ) {
        // The adapter lambda turns the tapped translation into its id. A row whose id is "x"
        // therefore calls onDeleteTranslation("x"), so callers delete by id and never receive the
        // object.
        ItemListCardContent(translations, formatBytes, { onDeleteTranslation(it.id) })(this)
    }
}
