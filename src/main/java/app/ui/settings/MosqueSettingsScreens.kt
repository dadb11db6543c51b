/*
 * Provides a mosque picker in a bottom sheet and building blocks for settings screens.
 * MosqueSettingsScreen collects the view model state and draws a Scaffold with a top bar and the
 * settings list. While the state's showMosqueSelector flag is set, it also shows the picker sheet.
 * The screen filters the mosque list locally by the search query before handing it down. The
 * sheet's query, select and close callbacks go straight back to the view model.
 * SettingsSectionCard and MosqueOptionRow are reusable pieces that read their colors from
 * LocalColors.
 */
package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.AppColors
import app.theme.ColorPalettes.LocalColors
import app.domain.model.Mosque
import com.braverix.app.ui.settings.MosqueSettingsViewModel

/**
 * Keeps no state of its own. It stays on screen only while the caller keeps composing it, and
 * swiping it away or tapping the scrim reports back only through onClose. With
 * skipPartiallyExpanded set, it opens straight to full height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MosqueSelectorSheet(
    mosques: List<Mosque>,
    query: String,
    onQueryChange: (String) -> Unit,
    loading: Boolean,
    onSelect: (Mosque) -> Unit,
    onClose: () -> Unit
) {
    val colors = LocalColors.current
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = colors.background
    ) {
        MosqueSelectorContent(
            mosques = mosques,
            colors = colors,
            query = query,
            onQueryChange = onQueryChange,
            loading = loading,
            onSelect = onSelect,
            onDismiss = onClose
        )
    }
}

@Composable
fun MosqueSelectorContent(
    mosques: List<Mosque>,
    colors: AppColors,
    query: String,
    onQueryChange: (String) -> Unit,
    loading: Boolean,
    onSelect: (Mosque) -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
    ) {
        Text(
            text = "Pick Your Mosque",
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            color = colors.text
        )
        Spacer(Modifier.height(12.dp))
        // The field is controlled. Each keystroke goes to onQueryChange, and the shown text
        // changes only when the caller passes a new query back in.
        TextField(
            value = query,
            onValueChange = onQueryChange,
            leadingIcon = { Icon(Icons.Default.Search, null, tint = colors.textSecondary) },
            placeholder = { Text("Search name, city, or country") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(12.dp))
        // Loading is checked first, so the spinner replaces the list even when mosques is not
        // empty.
        when {
            loading -> Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(40.dp),
                contentAlignment = Alignment.Center
            ) { CircularProgressIndicator() }
            // The caller passes an already filtered list, so this message shows both when nothing
            // has loaded and when no mosque matches the query.
            mosques.isEmpty() -> Text(
                text = "No mosques found",
                color = colors.textSecondary,
                modifier = Modifier.padding(vertical = 40.dp)
            )
            else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // Keying by id keeps row identity stable as the filter changes. LazyColumn throws
                // if two mosques share an id. The headline falls back to name when displayName is
                // null. The supporting line is empty for a null locationSummary and otherwise the
                // summary itself.
                items(mosques, key = { it.id }) { mosque ->
                    ListItem(
                        headlineContent = { Text(mosque.displayName ?: mosque.name) },
                        supportingContent = {
                            Text(
                                listOfNotNull(mosque.locationSummary).joinToString(" • ")
                            )
                        },
                        modifier = Modifier.clickable { onSelect(mosque) }
                    )
                    // A divider follows every item, including the last, on top of the 10dp spacing
                    // between items.
                    HorizontalDivider(color = colors.divider)
                }
            }
        }
    }
}

/**
 * navController is a plain callback handed to the top bar. The Scaffold content collects the state
 * a second time and passes the State object itself to SettingsListContent.
 */
@Composable
fun MosqueSettingsScreen(
    navController: () -> Unit,
    viewModel: MosqueSettingsViewModel = viewModel()
) {
    val colors = LocalColors.current
    val state by viewModel.state.collectAsState()

    Scaffold(
        topBar = { TopAppBarComposable(colors, navController) },
        content = {
            SettingsListContent(colors, viewModel, viewModel.state.collectAsState()).Content(it)

        }
    )

    // The filter runs again on every recomposition. A blank query, including one made only of
    // spaces, shows the whole list. The match can span the joining space: a name "Grand Mosque"
    // with the summary "Cairo" gives "Grand Mosque Cairo", which matches "mosque cairo". A null
    // summary adds an empty string, so only the name is searched.
    if (state.showMosqueSelector) {
        MosqueSelectorSheet(
            // Case-insensitive match against the name and the location summary
            mosques = if (state.searchQuery.isBlank()) state.mosqueList else state.mosqueList.filter { mosque ->
                listOf(mosque.displayName ?: mosque.name, mosque.locationSummary ?: "")
                    .joinToString(" ")
                    .contains(state.searchQuery, ignoreCase = true)
            },
            query = state.searchQuery,
            onQueryChange = viewModel::setSearchQuery,
            loading = state.isLoadingMosques,
            onSelect = viewModel::selectMosque,
            onClose = viewModel::hideMosqueSelector
        )
    }
}


/**
 * The title label sits above the card. The content runs inside a full-width Column, so its
 * children stack vertically across the card's width.
 */
@Composable
fun SettingsSectionCard(
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    val colors = LocalColors.current

    Column {
        Text(
            text = title,
            style = MaterialTheme.typography.labelMedium,
            color = colors.textSecondary,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.5.sp,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp)
        )

        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = colors.card)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                content = content
            )
        }
    }
}


/**
 * The row is stateless: tapping anywhere on it calls onCheckedChange with the inverse of checked,
 * and the switch moves only once the caller passes the new value back in. When enabled is false,
 * both the row click and the switch are turned off.
 */
@Composable
fun MosqueOptionRow(
    icon: ImageVector,
    title: String,
    subtitle: String,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    val colors = LocalColors.current

    // This factor dims every part of a disabled row. For example, the icon background goes from
    // 0.15 alpha to 0.075.
    val alpha = if (enabled) 1f else 0.5f

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled) { onCheckedChange(!checked) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Surface(
            modifier = Modifier.size(36.dp),
            shape = RoundedCornerShape(8.dp),
            color = colors.primary.copy(alpha = 0.15f * alpha)
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = colors.primary.copy(alpha = alpha)
                )
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        // A weight of 1f gives the text column all the width left over, which keeps the switch
        // pinned to the end of the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyLarge,
                color = colors.text.copy(alpha = alpha)
            )
            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodySmall,
                color = colors.textSecondary.copy(alpha = alpha)
            )
        }

        // The switch shares the row's callback and handles its own taps, passing the new checked
        // value directly.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,

            )
    }
}
