/*
 * Builds the body of a section card as a composable lambda with a ColumnScope receiver, the same
 * type that SettingsSectionCard takes as its content. The outer function is not itself composable,
 * so it cannot read LocalColors.current and takes the palette as a parameter. The returned lambda
 * then draws one padded row holding an icon and a wrapped block of text.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

// Content for a card's column scope: heart icon next to the mission text
fun MissionCardContent(colors: AppColors): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null contentDescription makes screen readers skip the icon, so only the text beside it
        // is read aloud.
        Icon(
            imageVector = Icons.Default.Favorite,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colors.primary
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The Row gives this Text no weight, so it is measured after the fixed-width icon and
        // spacer and wraps within the remaining width.
        Text(
            text = "To empower Muslims worldwide with beautiful, intuitive tools that enhance their spiritual journey and strengthen their connection with Allah.",
            style = MaterialTheme.typography.bodyMedium,
            color = colors.textSecondary,
            lineHeight = 24.sp
        )
    }
}
