/*
 * Shows a flat, clickable completion card tinted with the success color at one-tenth opacity, and
 * calls onContinue when any part of it is tapped.
 */
package app.dhikr.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun AnimatedVisibilityScope.AnimatedCompletionCard(
    palette: AppColors,
    onContinue: () -> Unit
) {
    Card(
        modifier = Modifier.clickable { onContinue() },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = palette.success.copy(alpha = 0.1f)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // Card's content lambda runs in a ColumnScope, and that is what lets this ColumnScope
        // extension be called here.
        CompletionCardContent(palette)
    }
}
