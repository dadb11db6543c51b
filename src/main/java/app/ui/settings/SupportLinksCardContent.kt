/*
 * Fills the support card with four clickable rows separated by dividers. The website and support
 * rows launch intents through OpenLinkAction. The privacy and terms rows invoke the caller's
 * callbacks unchanged.
 */
package app.ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun ColumnScope.SupportLinksCardContent(theme: AppColors, onPrivacyClick: () -> Unit, onTermsClick: () -> Unit, context: Context) {
    Column {
        // OpenLinkAction mode 0 opens the website; mode 1 falls to the else branch and starts a
        // mailto e-mail intent.
        ClickableRow(Icons.Default.Language, "Website", "app-site.example", OpenLinkAction(context, 0))
        // Each divider is inset 64.dp from the start and uses the theme border colour at half
        // alpha; the same divider repeats between every pair of rows.
        HorizontalDivider(modifier = Modifier.padding(start = 64.dp), color = theme.border.copy(alpha = 0.5f))
        ClickableRow(Icons.Default.Email, "Support", "Contact Us", OpenLinkAction(context, 1))
        HorizontalDivider(modifier = Modifier.padding(start = 64.dp), color = theme.border.copy(alpha = 0.5f))
        ClickableRow(Icons.Default.Shield, "Privacy", "Privacy Policy", onPrivacyClick)
        HorizontalDivider(modifier = Modifier.padding(start = 64.dp), color = theme.border.copy(alpha = 0.5f))
        ClickableRow(Icons.Default.Description, "Terms", "Terms of Service", onTermsClick)
    }
}
