/*
 * Builds parts of the settings hub: a preferences card with four navigation rows, a confirm
 * button, and the titles and texts for two dialogs. Each row runs a click handler passed in by the
 * caller, so these composables do not navigate anywhere themselves. The dialog parts take the
 * theme colours and return plain Text, so they can go straight into dialog slots.
 */
package app.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Business
import androidx.compose.material.icons.outlined.MenuBook
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.Tv
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import com.braverix.app.R

/** The hub's first card: prayer, mosque, adhan clock and Quran settings. */
@Composable
fun SettingsNavigationSectionItem(onPrayer: () -> Unit, colors: AppColors, onMosque: () -> Unit, onAdhanClock: () -> Unit, onQuran: () -> Unit) {
    SectionCard("PREFERENCES") {
        ChevronRow(Icons.Outlined.Schedule, stringResource(R.string.prayer_settings), "Calculation method, location and offsets", onPrayer)
        // Dividers sit only between rows. The border colour at half alpha draws them lighter than
        // the plain border colour.
        HorizontalDivider(color = colors.border.copy(alpha = 0.5f))
        ChevronRow(Icons.Outlined.Business, stringResource(R.string.mosque_settings), "Your mosque and its times", onMosque)
        HorizontalDivider(color = colors.border.copy(alpha = 0.5f))
        ChevronRow(Icons.Outlined.Tv, stringResource(R.string.adhan_clock_title), "Screens linked to your account", onAdhanClock)
        HorizontalDivider(color = colors.border.copy(alpha = 0.5f))
        // This title is a literal string, not a resource like the rows above, so it is not
        // localized.
        ChevronRow(Icons.Outlined.MenuBook, "Quran settings", "Translation, reciter and display", onQuran)
    }
}

/** The confirm button of the hub's dialogs. */
@Composable
fun DialogTextButton(onClick: () -> Unit, accent: androidx.compose.ui.graphics.Color) {
    // The text takes the caller's accent colour, so each dialog can tint its confirm action.
    TextButton(onClick = onClick) { Text(stringResource(R.string.confirm), color = accent) }
}

@Composable
fun ImportDialogTitle(colors: AppColors) = Text(stringResource(R.string.reset_tutorial_title), color = colors.text)

@Composable
fun ImportDialogText(colors: AppColors) = Text("The introduction shows again the next time you open the app.", color = colors.textSecondary)

@Composable
fun RestoreDialogTitle(colors: AppColors) = Text(stringResource(R.string.unlink_account_title), color = colors.text)

@Composable
fun RestoreDialogText(colors: AppColors) = Text("This device is removed from your account.", color = colors.textSecondary)
