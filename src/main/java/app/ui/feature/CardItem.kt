/*
 * Draws one card for a DeenHelper item: a tinted icon inside a rounded, colored square, then the
 * item's title and description stacked beneath it. The constructor fixes the colors and item, and
 * the content is built only when invoke runs inside a composition. Title and description take
 * their colors from the theme.
 */
package app.ui.feature

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.AppColors
import app.theme.AppShapes
import app.theme.Spacing
import app.theme.TextStyles

/**
 * The card's colors and content are set once per instance; to show another item or theme, create a
 * new CardItem.
 */
class CardItem(
    private val backgroundColor: Color,
    private val item: DeenHelper,
    private val theme: AppColors,
    private val iconTint: Color
) : ComposableContent {

    @Composable
    override operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Spacing.Spacing16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The clip comes before the background, so the fill follows the rounded corners;
            // swapping the two would paint square corners.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(AppShapes.card))
                    .background(backgroundColor),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription makes accessibility services skip the icon. The tint
                // recolors the drawable's pixels with iconTint and keeps their transparency.
                Image(
                    painter = painterResource(item.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(iconTint)
                )
            }
            Spacer(Modifier.height(Spacing.Spacing16))
            // A title longer than two lines is cut off rather than growing the card.
            Text(
                text = item.title,
                style = TextStyles.SubheadingStyle.copy(
                    color = theme.text
                ),
                lineHeight = 20.sp,
                maxLines = 2
            )
            Spacer(Modifier.height(Spacing.Spacing8))
            // The description gets up to three lines in the theme's muted text color.
            Text(
                text = item.description,
                style = TextStyles.BodyStyle.copy(
                    color = theme.textMuted
                ),
                lineHeight = 18.sp,
                maxLines = 3
            )
        }
    }
}
