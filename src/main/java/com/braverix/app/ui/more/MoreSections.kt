/*
 * Provides parts of the More screen: a card wrapper over RoundedSurface, the sign-in card, and the
 * sign-out row. Each part takes its AppColors from the caller. Neither part changes state itself:
 * sign-in hands the tap to a NavigationAction, and sign-out hands it to onSignOut.
 */
package com.braverix.app.ui.more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.more.NavigationAction
import app.more.RoundedSurface
import app.theme.AppColors
import com.braverix.app.R

/** A card of the More screen. */
@Composable
fun MoreSection(colors: AppColors, content: @Composable () -> Unit) = RoundedSurface(colors, content)

/** The sign-in card shown while signed out: a line on what an account gives and the button to the auth route. */
@Composable
fun AccountLinks(colors: AppColors, navigator: NavController) {
    Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Sign in to keep your progress on all your devices.", color = colors.textSecondary, style = MaterialTheme.typography.bodyMedium)
        // The tap handler is a NavigationAction built from the navigator and 0, passed directly as
        // onClick.
        Button(
            onClick = NavigationAction(navigator, 0),
            colors = ButtonDefaults.buttonColors(containerColor = colors.primary),
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.sign_in)) }
    }
}

/** The sign-out row shown while signed in; it only asks, the caller confirms. */
@Composable
fun SignOutRow(onSignOut: () -> Unit, colors: AppColors) {
    // clickable comes before padding, so the whole padded row takes the tap, not just its content.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onSignOut).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No content description is needed, because the text beside the icon already says what the
        // row does.
        Icon(Icons.AutoMirrored.Filled.Logout, contentDescription = null, tint = colors.error)
        Text("Sign out", color = colors.error, style = MaterialTheme.typography.bodyLarge)
    }
}
