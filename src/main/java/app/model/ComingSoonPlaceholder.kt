/*
 * Draws a fixed "Coming Soon" title centred in all the space it is given.
 */
package app.model

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues

/**
 * Placeholder untuk section yang belum punya desain lengkap.
 */
internal object ComingSoonPlaceholder {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Padding is applied after fillMaxSize, so the caller's insets shrink the area and the
        // text centres within what remains rather than within the whole screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text  = "Coming Soon",
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }
}
