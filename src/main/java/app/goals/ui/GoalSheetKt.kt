/*
 * Builds a modal bottom sheet for setting up a goal, along with the rows and cards it draws and
 * the preset and default amounts it starts from. GoalSheet keeps the form state (title, type,
 * amount, unit, chosen preset, auto-title flag) in remembered MutableState and hands it to
 * GoalSheetContent to read and write. Because this state sits outside the sheet, it survives the
 * sheet being hidden for as long as GoalSheet stays composed. Two effects keep the state
 * consistent: changing the type resets the amount, and any change to type, amount or unit rewrites
 * the title while auto-titling is on.
 */
package app.goals.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ColorPalettes.LocalColors as LocalColorPalettes
import kotlin.math.ceil

/**
 * Preset plans for each Quran unit. Each daily amount wrapped in ceil is rounded up to a whole
 * number, so ceil(20.133333f) gives 21f and ceil(1.6547946f) gives 2f. The HIZB entry keeps .5f as
 * a fraction, which PresetCard shows as "0.5".
 */
val goalOptions: Map<DhikrCategory, List<QuranPreset>> =
	mapOf(
		DhikrCategory.PAGES to listOf(
			QuranPreset(30, ceil(20.133333f), "1 month"),
			QuranPreset(60, ceil(10.066667f), "2 months"),
			QuranPreset(90, ceil(6.711111f), "3 months"),
			QuranPreset(365, ceil(1.6547946f), "1 year")
		),
		DhikrCategory.HIZB to listOf(
			QuranPreset(30, 2f, "1 month"),
			QuranPreset(60, 1f, "2 months"),
			QuranPreset(120, .5f, "4 months")
		),
		DhikrCategory.VERSES to listOf(
			QuranPreset(30, ceil(207.86667f), "1 month"),
			QuranPreset(60, ceil(103.933334f), "2 months"),
			QuranPreset(365, ceil(17.084932f), "1 year")
		),
		DhikrCategory.SURAHS to listOf(QuranPreset(114, 1f, "114 days (1/day)"),
			QuranPreset(30, ceil(3.8f), "1 month"))
	)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GoalSheet(show: Boolean, onDismiss: () -> Unit, actions: GoalSheetActions) {
	val colors = LocalColorPalettes.current
	val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
	val title = remember { mutableStateOf("") }
	val goalType = remember { mutableStateOf(GoalType.QURAN_READING) }
	val amount = remember { mutableStateOf(defaultAmount(GoalType.QURAN_READING).toString()) }
	val unit = remember { mutableStateOf(DhikrCategory.PAGES) }
	// -1 is both the starting value and the value the type-change effect resets to.
	val selectedPreset = remember { mutableIntStateOf(-1) }
	val autoTitle = remember { mutableStateOf(true) }

	// Keeps the title in step with the chosen goal while it is generated automatically
	LaunchedEffect(goalType.value, amount.value, unit.value, autoTitle.value) {
		// While auto-titling is off, the title keeps whatever value it was last given.
		if (autoTitle.value) {
			val count = amount.value
			title.value = when (goalType.value) {
				// Quran goal types put the count first, so amount "100" with PAGES gives "100"
				// followed by the PAGES label. Other types put the type label first.
				GoalType.QURAN_READING, GoalType.MEMORIZATION -> "$count ${unit.value.label}"
				else -> "${goalType.value.label} $count"
			}
		}
	}

	// Switching the goal type resets the amount to that type's default
	LaunchedEffect(goalType.value) {
		// This also runs on first composition, where it writes the same default again. A new
		// amount then re-triggers the title effect above, so the title follows the reset value.
		amount.value = defaultAmount(goalType.value).toString()
		selectedPreset.intValue = -1
	}

	// The sheet is composed only while show is true, and dismissal is reported through onDismiss
	// rather than by changing any state here.
	if (show) {
		ModalBottomSheet(
			onDismissRequest = onDismiss,
			sheetState = sheetState,
			containerColor = colors.sheetBackground
		) {
			GoalSheetContent(colors, actions, onDismiss, title, goalType, amount, unit, autoTitle, selectedPreset)
		}
	}
}

/**
 * A selected row gets a light primary tint, a primary-coloured icon, a semibold label and a
 * trailing check. The label fills the remaining width through weight(1f).
 */
@Composable
fun GoalTypeOption(type: GoalType, selected: Boolean, onClick: () -> Unit) {
	val colors = LocalColorPalettes.current
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.clickable { onClick() }
			.background(if (selected) colors.primary.copy(alpha = 0.08f) else Color.Transparent)
			.padding(16.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		Icon(
			type.icon,
			contentDescription = null,
			modifier = Modifier.size(20.dp),
			tint = if (selected) colors.primary else colors.onSurfaceVariant
		)
		Spacer(Modifier.width(12.dp))
		Text(
			type.label,
			modifier = Modifier.weight(1f),
			color = colors.onSurface,
			fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
			style = MaterialTheme.typography.bodyLarge
		)
		if (selected) {
			Icon(Icons.Default.Check, contentDescription = null, modifier = Modifier.size(16.dp), tint = colors.primary)
		}
	}
}

/**
 * A selected card gets a 2dp primary border and a tinted fill, and the others get a 1dp faint
 * outline.
 */
@Composable
fun PresetCard(preset: QuranPreset, unit: DhikrCategory, selected: Boolean, onClick: () -> Unit) {
	val colors = LocalColorPalettes.current
	Surface(
		modifier = Modifier.clickable { onClick() },
		shape = RoundedCornerShape(12.dp),
		color = if (selected) colors.primary.copy(alpha = 0.1f) else colors.surface,
		border = if (selected) {
			BorderStroke(2.dp, colors.primary)
		} else {
			BorderStroke(1.dp, colors.outline.copy(alpha = 0.3f))
		}
	) {
		Column(Modifier.padding(12.dp)) {
			Text(
				preset.label,
				fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
				color = colors.onSurface,
				style = MaterialTheme.typography.bodyMedium
			)
			// Whole values print without a decimal part: 2f becomes "2", while 0.5f fails the % 1f
			// test and prints as "0.5".
			val perDay = if (preset.dailyAmount % 1f == 0f) preset.dailyAmount.toInt().toString() else preset.dailyAmount.toString()
			Text(
				"$perDay ${unit.label}",
				color = colors.onSurfaceVariant,
				style = MaterialTheme.typography.bodySmall
			)
		}
	}
}

/**
 * Uses the same selection styling as GoalTypeOption, but without a leading icon.
 */
@Composable
fun UnitOption(unit: DhikrCategory, selected: Boolean, onClick: () -> Unit) {
	val colors = LocalColorPalettes.current
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.clickable { onClick() }
			.background(if (selected) colors.primary.copy(alpha = 0.08f) else Color.Transparent)
			.padding(16.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		Text(
			unit.label,
			modifier = Modifier.weight(1f),
			color = colors.onSurface,
			fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
			style = MaterialTheme.typography.bodyLarge
		)
		if (selected) {
			Icon(Icons.Default.Check, contentDescription = null, modifier = Modifier.size(16.dp), tint = colors.primary)
		}
	}
}

/**
 * Gives the starting amount for each type, which GoalSheet turns into text for the amount field.
 * Because this when is an expression, it must cover every GoalType.
 */
fun defaultAmount(goalType: GoalType): Int =
	when (goalType) {
		GoalType.DHIKR -> 10
		GoalType.PRAYER_CONSISTENCY -> 100
		GoalType.QURAN_READING -> 100
		GoalType.MEMORIZATION -> 100
		GoalType.CUSTOM -> 1
	}
