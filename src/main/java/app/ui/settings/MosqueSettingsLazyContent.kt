/*
 * Fills a LazyListScope with three entries in order: a header block, a location section and an
 * Adhan clock section. The class is itself a function from LazyListScope to Unit, so an instance
 * can be handed to a lazy list builder as its content lambda. The header uses the colours and the
 * two navigation callbacks directly. Every other constructor value is forwarded unchanged to
 * SectionHeaderItem2 or AdhanClockHeader, including the MutableState holders the caller owns.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.data.repository.CallbackWrapper
import app.theme.AppColors as BraverixColors
import app.ui.components.SpacerHelper
import com.braverix.app.R

/**
 * Content of the LazyColumn: a header item, the location item and the Adhan clock item.
 */
internal class MosqueSettingsLazyContent(
    private val colors: BraverixColors,
    private val onDismiss: () -> Unit,
    private val onNavigateToPrayerSettings: () -> Unit,
    private val onItemClick: (String) -> Unit,
    private val enabled: Boolean,
    private val onToggle: (Boolean) -> Unit,
    private val locationSearchResults: List<LocationSearchResult>,
    private val overrideLocationName: String,
    private val locationQuery: MutableState<TextFieldValue>,
    private val checked: Boolean,
    private val onLocationQueryChanged: (TextFieldValue) -> Unit,
    private val onLongClick: () -> Unit,
    private val onEdit: (android.net.Uri) -> Unit,
    private val selectedClockId: Int,
    private val onCheckedChange: (Boolean) -> Unit,
    private val clockChecked: Boolean,
    private val showCalculationPicker: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    /**
     * Each scope.item call adds one list entry, so the sections appear in the order written.
     */
    override fun invoke(scope: LazyListScope) {
        // Title, description, button and spacers all sit in this single entry, so they scroll
        // together.
        scope.item {
            Text(
                text = stringResource(R.string.settings_header_title),
                style = MaterialTheme.typography.titleLarge,
                color = colors.text,
                fontWeight = FontWeight.Bold
            )

            // SpacerHelper gaps take their height as floats, here 8, alongside a plain 12.dp
            // Spacer below.
            SpacerHelper.verticalSpacer(8f, modifier = Modifier)

            Text(
                text = stringResource(R.string.settings_header_description),
                style = MaterialTheme.typography.bodyMedium,
                color = colors.textSecondary
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Keying remember on both callbacks keeps one click handler across recompositions and
            // rebuilds it only when either callback instance changes.
            TextButton(
                onClick = remember(onDismiss, onNavigateToPrayerSettings) {
                    // The wrapper gets the number 20 followed by both callbacks in that order and
                    // serves as the button's onClick.
                    CallbackWrapper(20, onDismiss, onNavigateToPrayerSettings)
                }
            ) {
                // The primary colour and SemiBold weight set the button label apart from the
                // secondary-coloured description.
                Text(
                    text = stringResource(R.string.local_notifications),
                    style = MaterialTheme.typography.bodyMedium,
                    color = colors.primary,
                    fontWeight = FontWeight.SemiBold
                )
            }

            SpacerHelper.verticalSpacer(12f, modifier = Modifier)
        }

        // Query state, search results, toggles and edit callbacks pass straight through, along
        // with the shared colours.
        scope.item {
            SectionHeaderItem2(
                locationQuery = locationQuery,
                onItemClick = onItemClick,
                enabled = enabled,
                onToggle = onToggle,
                locationSearchResults = locationSearchResults,
                overrideLocationName = overrideLocationName,
                checked = checked,
                onLongClick = onLongClick,
                onEdit = onEdit,
                onLocationQueryChanged = onLocationQueryChanged,
                colors = colors
            )
        }

        // showCalculationPicker goes in as calculationMethodExpanded, so the picker's open state
        // lives in the caller's holder.
        scope.item {
            AdhanClockHeader(
                colors = colors,
                selectedClockId = selectedClockId,
                onCheckedChange = onCheckedChange,
                clockChecked = clockChecked,
                calculationMethodExpanded = showCalculationPicker
            )
        }
    }
}
