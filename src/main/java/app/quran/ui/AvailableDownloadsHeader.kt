/*
 * Renders a fixed "Available Downloads" title as one lazy-list item, colored with the injected
 * AppColors text color, with more space above (24dp) than below (8dp) to set it off from the rows
 * before it.
 */
package app.quran.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * "Available Downloads" section header.
 */
internal class AvailableDownloadsHeader(
    private val colors: AppColors
) {
    /**
     * Declared as an operator extension on LazyItemScope, so it can only be invoked inside a lazy
     * list item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            "Available Downloads",
            color = colors.text,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp)
        )
    }
}
