package app.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The lists' vertical gaps: a spacer `height` dp high. */
object SpacerHelper {
    @Composable
    fun spacer(height: Number, modifier: Modifier) = androidx.compose.foundation.layout.Spacer(modifier.height(height.toFloat().dp))

    @Composable
    fun verticalSpacer(height: Number, modifier: Modifier) = spacer(height, modifier)

    @Composable
    fun Spacer(height: Number, modifier: Modifier) = spacer(height, modifier)
}
