/*
 * Draws the close icon in the theme's text colour, with Close as its accessibility description.
 */
package app.dhikr.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.theme.AppColors

@Composable
fun CloseIcon(theme: AppColors) {
    Icon(Icons.Default.Close, "Close", tint = theme.text)
}
