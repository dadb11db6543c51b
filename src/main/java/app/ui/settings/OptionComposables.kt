/*
 * Provides the building blocks of a settings selection screen: a scaffold hosting a top bar and
 * list content, two confirmation dialogs, a titled card section and a tappable icon row.
 * SelectionScreen owns the dialog visibility flags and hands them to the content. Once the content
 * sets a flag, the matching dialog appears on the next recomposition. Confirm, cancel or an
 * outside dismissal clears that flag again. Each composable takes its colours from the LocalColors
 * palette of the current composition.
 */
package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import com.braverix.app.R
import app.theme.ColorPalettes.LocalColors

/**
 * Renders the screen scaffold with its top bar and content, plus the import and restore
 * confirmation dialogs whose visibility the content can switch on.
 */
@Composable
fun SelectionScreen(
    onBack: () -> Unit,
    primaryNavigation: () -> Unit,
    secondaryNavigation: () -> Unit,
    tertiaryNavigation: () -> Unit,
    quaternaryNavigation: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onConfirmImport: () -> Unit,
    onConfirmRestore: () -> Unit,
    includeImportActions: Boolean,
) {
    // The palette is read once here and passed explicitly to the bar, the content and the dialog
    // pieces.
    val colors = LocalColors.current
    // Both flags start false and survive recomposition through remember. Because this is plain
    // remember rather than rememberSaveable, they fall back to false if the composition is
    // recreated, which closes any open dialog.
    val showImportDialog = remember { mutableStateOf(false) }
    val showRestoreDialog = remember { mutableStateOf(false) }
    // The same MutableState objects go to the content, so a flag it sets recomposes this function
    // and shows the dialog blocks below.
    Scaffold(
        topBar = { AppBarSlot(colors = colors, onBack = onBack) },
        content = { padding ->
            ScrollableListContent(
                padding = padding,
                primaryNavigation = primaryNavigation,
                colors = colors,
                secondaryNavigation = secondaryNavigation,
                tertiaryNavigation = tertiaryNavigation,
                quaternaryNavigation = quaternaryNavigation,
                onPrimaryClick = onPrimaryClick,
                onSecondaryClick = onSecondaryClick,
                includeImportActions = includeImportActions,
                showImportDialog = showImportDialog,
                showRestoreDialog = showRestoreDialog,
            )
        },
    )

    // Confirming clears the flag before onConfirmImport runs, so the dialog leaves the composition
    // on the next recomposition. Cancel and outside dismissal only clear the flag and never call
    // the callback.
    if (showImportDialog.value) {
        AlertDialog(
            onDismissRequest = { showImportDialog.value = false },
            confirmButton = {
                DialogTextButton(onClick = {
                    showImportDialog.value = false
                    onConfirmImport()
                }, accent = colors.primary)
            },
            dismissButton = { TextButton(onClick = { showImportDialog.value = false }) { Text(stringResource(R.string.btn_cancel), color = colors.textSecondary) } },
            title = { ImportDialogTitle(colors = colors) },
            text = { ImportDialogText(colors = colors) },
            containerColor = colors.card,
        )
    }
    // This has the same shape as the import dialog but its own flag, so if both flags are true,
    // both dialogs are composed at once.
    if (showRestoreDialog.value) {
        AlertDialog(
            onDismissRequest = { showRestoreDialog.value = false },
            confirmButton = {
                DialogTextButton(onClick = {
                    showRestoreDialog.value = false
                    onConfirmRestore()
                }, accent = colors.primary)
            },
            dismissButton = { TextButton(onClick = { showRestoreDialog.value = false }) { Text(stringResource(R.string.btn_cancel), color = colors.textSecondary) } },
            title = { RestoreDialogTitle(colors = colors) },
            text = { RestoreDialogText(colors = colors) },
            containerColor = colors.card,
        )
    }
}

/**
 * Renders a section label above a rounded card holding the section's content.
 */
@Composable
fun SectionCard(title: String, content: @Composable ColumnScope.() -> Unit) {
    val colors = LocalColors.current
    Column {
        // The title sits outside the card as a small label, with its own horizontal and vertical
        // padding.
        Text(text = title, color = colors.textSecondary, style = MaterialTheme.typography.labelMedium, fontWeight = FontWeight.SemiBold, letterSpacing = 0.5.sp, modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp))
        // The caller's content runs in the Card's ColumnScope, so its children stack vertically on
        // the palette's card colour.
        Card(shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = colors.card)) { content() }
    }
}

/**
 * Renders a reusable tappable row for settings and selection flows.
 *
 * The demo action uses the danger colour for the icon and title while keeping the
 * subtitle neutral.
 */
@Composable
fun ChevronRow(
    icon: ImageVector,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    demo: Boolean = false,
) {
    val colors = LocalColors.current
    // demo switches both the icon tint and the title to the error colour, while the subtitle and
    // the chevron stay on textSecondary.
    val iconTint = if (demo) colors.error else colors.primary
    val titleColor = if (demo) colors.error else colors.text
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tile background is the icon tint at 0.15 alpha, so it follows demo mode. With demo
        // set, a faint error-coloured square sits behind an error-coloured icon.
        Surface(modifier = Modifier.size(36.dp), shape = RoundedCornerShape(8.dp), color = iconTint.copy(alpha = 0.15f)) {
            Box(contentAlignment = Alignment.Center) {
                // A null content description leaves the icon out of accessibility text, so only
                // the title and subtitle describe the row.
                Icon(icon, null, tint = iconTint, modifier = Modifier.size(18.dp))
            }
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column all width left after the tile, spacer and chevron,
        // which pushes the chevron to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, color = titleColor, style = MaterialTheme.typography.bodyLarge)
            Text(subtitle, color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
        }
        Icon(Icons.Default.ChevronRight, null, tint = colors.textSecondary)
    }
}
