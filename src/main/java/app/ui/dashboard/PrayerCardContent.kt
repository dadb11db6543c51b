/*
 * Builds an about card in Jetpack Compose. A bold title is aligned to the start, followed by a
 * centered block with a logo, a subtitle, a short bio and a rounded pill that holds LinkRow. The
 * instance is called like a function from inside a composable, and each call reads its strings and
 * drawable from resources at that point. Text colors come from the palette given at construction,
 * while tint colors only the pill and is passed on to LinkRow.
 */
package app.ui.dashboard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors as BraverixColors
import com.braverix.app.R

/**
 * Holds no state of its own, so every recomposition redraws the card from the two constructor
 * values alone.
 */
class PrayerCardContent(
    private val palette: BraverixColors,
    private val tint: Color
) {
    /**
     * Must be invoked during composition, since it calls composables and stringResource.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The title sits outside the centered column, so it stays aligned to the start, with
            // slightly tightened letter spacing.
            Text(
                stringResource(R.string.about_ummati),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                color = palette.text,
                letterSpacing = (-0.5).sp
            )

            // The 32dp vertical padding separates the title from the logo and adds space below the
            // pill.
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // A null contentDescription marks the logo as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(R.drawable.ic_logo),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp),
                    contentScale = ContentScale.Fit
                )

                Spacer(Modifier.height(24.dp))

                Text(
                    stringResource(R.string.about_subtitle),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = palette.text,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(12.dp))

                // Inside the 24dp outer padding, this extra 20dp makes the bio wrap within a width
                // inset 44dp on each side of the card.
                Text(
                    stringResource(R.string.about_bio),
                    fontSize = 14.sp,
                    color = palette.textSecondary,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                    modifier = Modifier.padding(horizontal = 20.dp)
                )

                Spacer(Modifier.height(24.dp))

                // copy sets alpha outright, so background and border show the tint at 10% and 30%
                // whatever alpha the tint itself carries.
                Surface(
                    shape = RoundedCornerShape(24.dp),
                    color = tint.copy(alpha = 0.1f),
                    border = BorderStroke(1.dp, tint.copy(alpha = 0.3f))
                ) {
                    LinkRow(tint)
                }
            }
        }
    }
}
