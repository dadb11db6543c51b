/*
 * Builds the settings screen as a LazyColumn of four items: navigation links, a data and security
 * card, the reset section and a bottom spacer. The item-building lambda is remembered, so while
 * its keys stay equal the same lambda instance reaches LazyColumn.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope
import app.theme.AppColors

/**
 * Scrollable item list content.
 */
@Composable
internal fun ScrollableListContent(
    padding: PaddingValues,
    primaryNavigation: () -> Unit,
    colors: AppColors,
    secondaryNavigation: () -> Unit,
    tertiaryNavigation: () -> Unit,
    quaternaryNavigation: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    includeImportActions: Boolean,
    showImportDialog: MutableState<Boolean>,
    showRestoreDialog: MutableState<Boolean>,
) {
    // The dialog states are not keys: the list body is rebuilt only when the other inputs change.
    val content: LazyListScope.() -> Unit = remember(
        primaryNavigation,
        colors,
        secondaryNavigation,
        tertiaryNavigation,
        quaternaryNavigation,
        onPrimaryClick,
        onSecondaryClick,
        includeImportActions,
    ) {
        {
            // The colors and the four navigation callbacks go straight into the first item.
            item { SettingsNavigationSectionItem(primaryNavigation, colors, secondaryNavigation, tertiaryNavigation, quaternaryNavigation) }
            // This card's title is a fixed literal, unlike HeaderItem's title, which comes from a
            // string resource.
            item { SectionCard("DATA & SECURITY") { DataAndSecuritySection(onPrimaryClick, colors, onSecondaryClick) } }
            // includeImportActions and the two dialog states arrive in HeaderItem as expanded,
            // expandedState and selectedState.
            item { HeaderItem(includeImportActions, colors, showImportDialog, showRestoreDialog) }
            // this is the item's LazyItemScope, passed on explicitly.
            item { SettingsBottomSpacerItem(this) }
        }
    }

    // The outer padding is applied to the list's bounds first. Then 16dp of content padding and
    // 16dp gaps between items apply inside it.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = content
    )
}
