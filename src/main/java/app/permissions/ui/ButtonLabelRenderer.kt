/*
 * Supplies composable lambdas with a RowScope receiver, the shape Material 3 buttons take for
 * their content slot, so a caller can pass one straight in as a button's content; each renders a
 * single Text from a string resource.
 */
package app.permissions.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.braverix.app.R

// Label content for the buttons of the permission screens.
object ButtonLabelRenderer {
    val TextButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.permissions_grant_access))
    }

    /**
     * Unlike the two permission labels, this one reads the alerts string resource.
     */
    val ButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.alerts_grant_access))
    }

    val OutlinedButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.permissions_grant_access))
    }

    val DefaultLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.settings_location_grant))
    }
}
