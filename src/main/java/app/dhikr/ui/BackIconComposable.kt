/*
 * Draws the back arrow, mirrored in right-to-left layouts, in the theme's text colour, described
 * as Back.
 */
package app.dhikr.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.theme.AppColors

@Composable
fun BackIcon(theme: AppColors) {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = theme.text)
}
