/*
 * Draws the settings top bar. It is a Material 3 top app bar whose title is the settings string,
 * and its navigation slot holds a back button that calls onBack. The title and the icon both use
 * the text colour from the passed theme colours.
 */
package app.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import com.braverix.app.R

/** The settings hub's top bar (Kotlin form of AppBarSlot.java): the title and a back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBarSlot(colors: AppColors, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.settings_title), color = colors.text) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The auto-mirrored arrow flips direction in right-to-left layouts, and screen
                // readers announce it with the back string.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = colors.text)
            }
        }
    )
}
