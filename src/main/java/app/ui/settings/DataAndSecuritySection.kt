/*
 * Shows two tappable chevron rows, download management and then privacy and security, separated by
 * a divider. Each row only forwards its tap to the matching callback and holds no state of its
 * own.
 */
package app.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.Security
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors as BraverixColors
import com.braverix.app.R

@Composable
fun DataAndSecuritySection(
    onDownloadClick: () -> Unit,
    palette: BraverixColors,
    onSecurityClick: () -> Unit
) {
    ChevronRow(
        icon = Icons.Outlined.Download,
        title = stringResource(R.string.download_management_title),
        subtitle = stringResource(R.string.download_management_desc),
        onClick = onDownloadClick
    )

    // The divider uses the palette border at half alpha, so it reads lighter than a full border
    // between the rows.
    HorizontalDivider(color = palette.border.copy(alpha = 0.5f))

    ChevronRow(
        icon = Icons.Outlined.Security,
        title = stringResource(R.string.privacy_security_title),
        subtitle = stringResource(R.string.privacy_security_desc),
        onClick = onSecurityClick
    )
}
