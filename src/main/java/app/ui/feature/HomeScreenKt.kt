/*
 * Draws the app's home screen: a heading with the app name above three rows of two tappable cards,
 * all laid over a background pattern. HomeScreen turns string and drawable resources and its six
 * navigation callbacks into DeenHelper lists. HomeItemRow lays each list out as cards of equal
 * width and equal height. HomeItemCard draws the rounded surface and hands the icon and text
 * layout to HomeItemCardContent. Colors come from the ColorPalettes.LocalColors composition local,
 * and its isDark flag picks the icon tint, the card surface color and how strongly the pattern
 * shows.
 */
package app.ui.feature

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.braverix.app.R
import app.theme.AppColors
import app.theme.AppShapes
import app.theme.ButtonColors2
import app.theme.ColorPalettes
import app.theme.TextStyles
import app.theme.AppColors as BraverixColors

/**
 * Draws one card that fills the height its parent gives it. Inside HomeItemRow that height is the
 * row's intrinsic maximum, so both cards in a row match the taller one. The caller must pass a
 * modifier because it carries the row's weight. The clip comes before clickable, so the touch
 * ripple stays inside the rounded corners, and onClick runs on every tap.
 */
@Composable
fun HomeItemCard(
    item: DeenHelper,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val colors = ColorPalettes.LocalColors.current
    val isDark = colors.isDark

    // In dark mode the icon uses a fixed accent color instead of the palette's primary color.
    val iconTint = if (isDark) AppColors.darkAccent else colors.primary

    val shape = RoundedCornerShape(AppShapes.card)

    // Both elevations are zero, so the card stands out only by its surface color and shape, with
    // no shadow or tonal tint.
    Surface(
        modifier = modifier
            .fillMaxHeight()
            .clip(shape)
            .clickable { onClick() },
        shape = shape,
        color = if (isDark) ButtonColors2.darkSurface else ButtonColors2.lightSurface,

        shadowElevation = 0.dp,
        tonalElevation = 0.dp
    ) { HomeItemCardContent(colors.secondary, item, colors, iconTint) }
}


/**
 * The title color arrives as its own parameter, while the description color is read from the
 * palette. HomeItemCard passes the palette's secondary color as the title color.
 */
@Composable
private fun HomeItemCardContent(
    titleColor: Color,
    item: DeenHelper,
    colors: BraverixColors,
    iconTint: Color
) {
    Box(
        modifier = Modifier
    ) {
        // mergeDescendants makes the icon and both texts one accessibility node. The icon has a
        // null contentDescription, so the title and description are what gets announced.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) { },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Icon(
                painter = painterResource(id = item.iconRes),
                contentDescription = null,
                tint = iconTint,
                modifier = Modifier.size(40.dp)
            )

            Spacer(modifier = Modifier.height(6.dp))

            // The title is capped at one line and the description at two, both ending in an
            // ellipsis, which limits how tall any card can grow.
            Text(
                text = item.title,
                style = TextStyles.CardTitle,
                color = titleColor,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Spacer(modifier = Modifier.height(6.dp))

            Text(
                text = item.description,
                style = TextStyles.NoteStyle,
                color = colors.textSecondary,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}


/**
 * Each card gets weight 1f, so the cards split the width left after the 16dp gaps. For example,
 * two items on a 360dp width get (360 - 16) / 2 = 172dp each. IntrinsicSize.Max sets the row to
 * its tallest child's intrinsic height, so a card with a two-line description sets the height of
 * its neighbour too.
 */
@Composable
fun HomeItemRow(
    items: List<DeenHelper>,
    enabled: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        items.forEach { item ->
            HomeItemCard(
                item = item,
                enabled = enabled,
                onClick = item.onClick,
                modifier = Modifier.weight(1f)
            )
        }
    }
}


/**
 * Each of the six callbacks is bound to exactly one card.
 */
@Composable
fun HomeScreen(
    onNavigateToQuran: () -> Unit,
    onNavigateToTasbih: () -> Unit,
    onNavigateToGoals: () -> Unit,
    onNavigateToDua: () -> Unit,
    onNavigateToMemorise: () -> Unit,
    onNavigateToSalaah: () -> Unit
) {
    val colors = ColorPalettes.LocalColors.current
    val isDark = colors.isDark
    val title = stringResource(R.string.app_name)

    // stringResource only works inside a composable, so these lists are rebuilt here on each
    // recomposition. Each list supplies one row of two cards.
    val homeItemsRow1 = listOf(
        DeenHelper(
            id = "quran",
            title = stringResource(R.string.quran),
            description = stringResource(R.string.quran_subtitle),
            iconRes = R.drawable.ic_quran,
            onClick = onNavigateToQuran
        ),
        DeenHelper(
            id = "tasbih",
            title = stringResource(R.string.tasbih),
            description = stringResource(R.string.tasbih_subtitle),
            iconRes = R.drawable.ic_tasbih,
            onClick = onNavigateToTasbih
        ),
    )

    val homeItemsRow2 = listOf(
        DeenHelper(
            id = "goals",
            title = stringResource(R.string.goals),
            description = stringResource(R.string.goals_desc),
            iconRes = R.drawable.ic_goals,
            onClick = onNavigateToGoals
        ),
        DeenHelper(
            id = "dua",
            title = stringResource(R.string.dua),
            description = stringResource(R.string.dua_desc),
            iconRes = R.drawable.ic_dua,
            onClick = onNavigateToDua
        ),
    )

    val homeItemsRow3 = listOf(
        DeenHelper(
            id = "memorization",
            title = stringResource(R.string.memorise),
            description = stringResource(R.string.memorise_desc),
            iconRes = R.drawable.ic_memorization,
            onClick = onNavigateToMemorise
        ),
        DeenHelper(
            id = "salaat",
            title = stringResource(R.string.salaah),
            description = stringResource(R.string.salaah_desc),
            iconRes = R.drawable.ic_salaat,
            onClick = onNavigateToSalaah
        ),
    )



    // Children of the Box are drawn in order, so the pattern Image sits behind the heading and
    // cards.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // The pattern is almost invisible in dark mode (alpha 0.02) and clearly visible in light
        // mode (alpha 0.6). Crop fills the screen without stretching the pattern.
        Image(
            painter = painterResource(id = R.drawable.islamic_bg_pattern),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .alpha(if (isDark) 0.02f else 0.6f),
            contentScale = ContentScale.Crop
        )
        // statusBarsPadding pushes the heading below the system status bar, since the background
        // Box fills the whole screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = TextStyles.HeadingStyle.copy(color = colors.text),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)
            )
            // The paddings come after verticalScroll, so they belong to the scrolled content. The
            // bottom 100dp is empty space that scrolls after the last row.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()).padding(horizontal = 16.dp).padding(bottom = 100.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The rows receive the dark-mode flag as their enabled state
                HomeItemRow(homeItemsRow1, isDark)
                // The order of these calls sets the order of the rows on screen: Quran and tasbih
                // first, goals and dua second, then memorise and salaah.
                HomeItemRow(homeItemsRow2, isDark)
                HomeItemRow(homeItemsRow3, isDark)
            }
        }
    }
}
