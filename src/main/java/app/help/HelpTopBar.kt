/*
 * Draws the help page's app bar in the app's theme colors. The title and the back arrow are tinted
 * with colors.text on a colors.background container, and the back tap goes straight to the
 * caller's callback; the bar keeps no state of its own.
 */
package app.help

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColors

/** Top bar of the help page: its title and a back arrow that runs [navAction]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpTopBar(colors: AppColors, navAction: () -> Unit) {
    // TopAppBar is an experimental Material 3 API, hence the opt-in. Only the container color is
    // overridden, so the bar's other colors keep their Material defaults.
    TopAppBar(
        title = { Text(text = "Help", color = colors.text, fontWeight = FontWeight.SemiBold) },
        navigationIcon = {
            IconButton(onClick = navAction) {
                // The auto-mirrored arrow flips in right-to-left layouts, so it points back in
                // either direction.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = colors.text)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background)
    )
}
