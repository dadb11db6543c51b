/*
 * Emits four navigation rows for mosque settings in a fixed order: daily schedule, mosque details,
 * mosque TV and TV history. Each row has a localized title and subtitle and its own callback. The
 * function adds no container of its own, so the rows and the three dividers between them go into
 * whatever layout the caller provides. Here that layout is the content of a SectionCard.
 */
package app.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Business
import androidx.compose.material.icons.outlined.MenuBook
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.Tv
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.braverix.app.R
import app.more.NavigationAction
import app.theme.AppColors as BraverixColors

@Composable
internal fun MosqueSettingsItems(
    onNavigateToDailySchedule: NavigationAction,
    palette: BraverixColors,
    onNavigateToMosqueDetails: NavigationAction,
    onNavigateToMosqueTv: NavigationAction,
    onNavigateToTvHistory: NavigationAction,
) {
    // Each row's click is the matching NavigationAction, passed straight through; the row holds no
    // navigation logic of its own.
    ChevronRow(
        icon = Icons.Outlined.Schedule,
        title = stringResource(R.string.mosque_settings_daily_schedule),
        subtitle = stringResource(R.string.mosque_settings_daily_schedule_subtitle),
        onClick = onNavigateToDailySchedule,
    )
    // Dividers appear only between rows, never before the first row or after the last, and use the
    // border color at half opacity so they look lighter.
    HorizontalDivider(color = palette.border.copy(alpha = 0.5f))
    ChevronRow(
        icon = Icons.Outlined.Business,
        title = stringResource(R.string.mosque_settings_mosque_details),
        subtitle = stringResource(R.string.mosque_settings_mosque_details_subtitle),
        onClick = onNavigateToMosqueDetails,
    )
    HorizontalDivider(color = palette.border.copy(alpha = 0.5f))
    ChevronRow(
        icon = Icons.Outlined.Tv,
        title = stringResource(R.string.mosque_settings_mosque_tv),
        subtitle = stringResource(R.string.mosque_settings_mosque_tv_subtitle),
        onClick = onNavigateToMosqueTv,
    )
    HorizontalDivider(color = palette.border.copy(alpha = 0.5f))
    ChevronRow(
        icon = Icons.Outlined.MenuBook,
        title = stringResource(R.string.mosque_settings_tv_history),
        subtitle = stringResource(R.string.mosque_settings_tv_history_subtitle),
        onClick = onNavigateToTvHistory,
    )
}
