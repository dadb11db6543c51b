/*
 * Shows a reset tutorial row and, only when showUnlink is true, a divider and an unlink account
 * row. Taps do not act directly: each one sets the caller's MutableState flag through
 * DialogFlagSetter, and the caller reads that flag.
 */
package app.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PersonOff
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.theme.AppColors as BraverixColors
import com.braverix.app.R

@Composable
fun ResetAndUnlinkSection(
    showUnlink: Boolean,
    palette: BraverixColors,
    refreshRequest: MutableState<Boolean>,
    unlinkRequest: MutableState<Boolean>
) {
    ChevronRow(
        icon = Icons.Outlined.Refresh,
        title = stringResource(R.string.reset_tutorial_title),
        subtitle = stringResource(R.string.reset_tutorial_desc),
        onClick = remember { DialogFlagSetter(refreshRequest, 9) }
    )
    // With showUnlink false, the section is just the reset row with no trailing divider.
    if (showUnlink) {
        HorizontalDivider(color = palette.border.copy(alpha = 0.5f))
        ChevronRow(
            icon = Icons.Outlined.PersonOff,
            title = stringResource(R.string.unlink_account_title),
            subtitle = stringResource(R.string.unlink_account_desc),
            onClick = remember { DialogFlagSetter(unlinkRequest, 10) },
            demo = true
        )
    }
}
