package app.ui.bottombar

import com.braverix.app.R
import androidx.navigation.NavController


import app.model.AdhanClockItem
import app.model.DeenItem
import app.model.QiblaItem
import app.model.QuranItem
import app.model.SettingsItem

import app.theme.ColorPalettes.LocalColors

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ── Bottom Bar ─────────────────────────────────────────────────────────────

@Composable
fun BottomBarItem(
    item: TabItem,
    selected: Boolean,
    activeColor: Color,
    inactiveColor: Color,
    onClick: () -> Unit,
) {
    // Remembered interaction source for the ripple-free clickable below.
    val interactionSource = remember { MutableInteractionSource() }
    // Single color decides the tint of both icon and label.
    val color = if (selected) activeColor else inactiveColor

    // With indication = null a tap is still handled but draws no ripple. The remembered
    // interaction source survives recomposition.
    Column(
        modifier =
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null, // ← No ripple
                onClick = onClick,
            ).padding(horizontal = 12.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(item.iconRes),
            contentDescription = item.label,
            modifier = Modifier.size(24.dp),
            tint = color,
        )
        Text(
            text = item.label,
            modifier = Modifier.padding(top = 4.dp),
            color = color,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Bottom navigation bar with 5 tabs.
 *
 * ## Interaction Design:
 * - **No ripple** — `indication = null` removes the default Material ripple.
 * - **Haptic feedback** — fires on tap.
 * - **Color change** — Active tab icon/label use `primary`;
 *   inactive tabs use `textSecondary`.
 * - **No animation** — Transitions are instant.
 * - **Icon and label** — Icon plus a small Text label, no background pills.
 *
 * @param navController The [NavController] used to navigate on tap.
 * @param selectedLabel The current route, used to determine the active tab.
 * @param modifier      [Modifier] applied to the bar container.
 */
@Composable
fun BottomBar(
    navController: NavController,
    selectedLabel: String?,
    modifier: Modifier,
) {
    // CompositionLocal values can only be read during composition, not inside the onClick lambda,
    // so haptics and colors are captured here.
    val haptic = LocalHapticFeedback.current
    val colors = LocalColors.current
    val borderColor =
        if (colors.isDark) {
            // A 10% alpha hairline contrasts with the theme background: white on dark, black on
            // light.
            Color.White.copy(alpha = 0.1f)
        } else {
            Color.Black.copy(alpha = 0.1f)
        }

    // ── Tab definitions ──────────────────────────────────────────────────
    // Order matters: index 0 = leftmost tab.
    // Each entry maps a screen, icon resource, and label.
    val tabs =
        listOf(
            TabItem(QiblaItem.instance, R.drawable.navbar_home, "Home"),
            TabItem(QuranItem.instance, R.drawable.navbar_quran, "Qur'an"),
            TabItem(DeenItem.instance, R.drawable.navbar_deen, "Deen"),
            TabItem(AdhanClockItem.instance, R.drawable.navbar_clock, "Clock"),
            TabItem(SettingsItem.instance, R.drawable.navbar_more, "More"),
        )
    // ── Top border ──────────────────────────────────────────────────────
    Box(modifier = modifier.fillMaxWidth()) {
        // Box stacks its children, so this 0.5dp border overlays the top edge instead of pushing
        // the row down.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(borderColor)
                    .align(Alignment.TopCenter),
        )

        // ── Tab row ─────────────────────────────────────────────────────────
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 12.dp)
                    .navigationBarsPadding(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A tab is active when NumberParser.startsWith matches the current route against the
            // tab's route. A null route leaves every tab inactive. Tabs whose routes share a
            // prefix could both show as active. Haptics fire before navigate, and tapping the
            // active tab still navigates.
            tabs.forEach { item ->
                BottomBarItem(
                    item = item,
                    selected = selectedLabel != null && selectedLabel.startsWith(item.screen.label, false),
                    activeColor = colors.primary,
                    inactiveColor = colors.textSecondary,
                    onClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            navController.navigate(item.screen.label)
                    },
                )
            }
        }
    }
}
