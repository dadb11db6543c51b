/*
 * Extension builders add one lazy list or grid entry per element for goals, Adhan clock images,
 * color swatches and clock templates. Each entry takes its selected state from the selection the
 * caller passes in. Clicks go to the given view model or handler, and the entries never change
 * selection themselves. Goal items also read the shared tab index to decide which card actions
 * appear.
 */
package app.goals.ui

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.data.remote.AdhanClockImage
import app.goal.Goal
import app.theme.AppColors
import app.template.AdhanClockTemplate
import app.ui.settings.AdhanClockColorHandler
import app.ui.settings.AdhanClockImageCard
import app.ui.settings.AdhanClockSettingsHandler
import app.ui.settings.AdhanTemplateOption
import app.ui.settings.isImageSelected
import com.braverix.app.ui.goals.GoalsViewModel

fun LazyListScope.goalItems(
    goals: List<Goal>,
    onGoalClick: (Goal) -> Unit,
    selectedTab: MutableIntState,
    viewModel: GoalsViewModel
) {
    // Each item's content reads selectedTab, so switching tabs recomposes the goal cards with the
    // new action set.
    items(goals) { goal ->
        // Tabs 0 and 1 offer Archive (the card hides it on completed goals), tab 2 offers Restore
        val showActions = selectedTab.intValue == 0 || selectedTab.intValue == 1
        // Tab 2 is the archived tab; a value outside 0..2 gives no restore action.
        val isCompletedTab = selectedTab.intValue == 2
        // Each callback calls asItem() again when it fires, so archive and restore get a fresh
        // conversion of the goal captured for this entry.
        GoalCard(
            goal.asItem(),
            showActions,
            isCompletedTab,
            { viewModel.archiveGoal(goal.asItem()) },
            { viewModel.restoreGoal(goal.asItem()) },
            { onGoalClick(goal) }
        )
    }
}

fun LazyGridScope.adhanClockImageItems(
    images: List<AdhanClockImage>,
    handler: AdhanClockSettingsHandler,
    selectedImages: List<AdhanClockImage>,
    previewImage: MutableState<AdhanClockImage?>
) {
    items(images) { image ->
        val isSelected = isImageSelected(selectedImages, image.id)
        AdhanClockImageCard(
            image,
            isSelected,
            { handler.toggleImage(image) },
            { previewImage.value = image },
            true
        )
    }
}

fun LazyGridScope.colorSwatchItems(
    swatches: List<Pair<String, String>>,
    selectedColor: String,
    colors: AppColors,
    handler: AdhanClockColorHandler
) {
    // Only the first element of each pair, the hex string, is used. The match against
    // selectedColor ignores case, so "#1E88E5" and "#1e88e5" count as the same.
    items(swatches) { (hex, _) ->
        val isSelected = hex.equals(selectedColor, ignoreCase = true)
        // Fall back to the primary color when the hex string cannot be parsed
        val swatchColor = try {
            // parseColor accepts forms such as #RRGGBB or #AARRGGBB; any other string throws and
            // is caught below.
            Color(AndroidColor.parseColor(hex))
        } catch (e: Exception) {
            colors.primary
        }
        Box(
            modifier = Modifier
                .aspectRatio(1f)
                .clip(RoundedCornerShape(12.dp))
                .background(swatchColor)
                .border(
                    if (isSelected) 3.dp else 0.dp,
                    if (isSelected) colors.text else Color.Transparent,
                    RoundedCornerShape(12.dp)
                )
                .clickable { handler.selectColor(hex) },
            contentAlignment = Alignment.Center
        ) {
            if (isSelected) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = Color.White
                )
            }
        }
    }
}

fun LazyListScope.adhanTemplateItems(
    templates: List<AdhanClockTemplate>,
    selectedTemplateId: String?,
    colors: AppColors,
    handler: AdhanClockSettingsHandler
) {
    items(templates) { template ->
        val isSelected = template.id == selectedTemplateId
        Surface(
            onClick = { handler.selectTemplate(template) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = if (isSelected) colors.primary.copy(alpha = 0.1f) else colors.surface,
            border = if (isSelected) BorderStroke(2.dp, colors.primary) else null
        ) {
            AdhanTemplateOption(template, isSelected, colors)
        }
    }
}
