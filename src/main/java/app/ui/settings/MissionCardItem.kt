/*
 * Draws the mission section of a settings list: a title heading followed by a rounded card. One
 * colour set, given at construction, colours the heading text and the card container, and is
 * handed on to the card body so all three parts match. Shape and text style come from the shared
 * theme objects, as in the app information card.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppShapes
import app.theme.TextStyles
import app.theme.AppColors as BraverixColors

/**
 * Lambda wrapper for the Column body of the Mission card item.
 */
internal class MissionCardItem(private val colors: BraverixColors) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Top arrangement with Start alignment places the heading directly above the card, both
        // aligned to the leading edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title style with the main text colour marks this as a heading, unlike the
            // caption-styled app information label. The 12dp bottom padding is its only gap to the
            // card.
            Text(
                "Our Mission",
                style = TextStyles.TitleStyle,
                color = colors.text,
                modifier = Modifier.padding(bottom = 12.dp)
            )
            // A theme-wide corner radius keeps this card matching the other settings cards.
            Card(
                shape = RoundedCornerShape(AppShapes.cardCornerRadius),
                colors = CardDefaults.cardColors(containerColor = colors.card)
            ) {
                // The card body comes from MissionCardContent with the same colour set.
                MissionCardContent(colors = colors)(this)
            }
        }
    }
}
