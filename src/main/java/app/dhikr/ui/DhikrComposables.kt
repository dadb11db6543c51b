/*
 * Builds a dhikr counting screen from small composables and a bottom-sheet picker over a fixed,
 * in-code list of items. CounterScreen owns all of the mutable state: the selected item, the
 * count, the fallback target, sets completed, the display mode, and the picker and completion
 * flags. It passes these state holders to DhikrScaffoldContent, so that content reads and writes
 * the same values. The picker reports back through callbacks that reset the count, and the
 * completion overlay closes itself through Scrim's click. The other composables keep no state of
 * their own; each reads the palette from ColorPalettes.LocalColors and reports user actions
 * through lambdas.
 */
package app.dhikr.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalettes

/**
 * Dims the whole screen with black at half alpha and shows CompletionScreen inside a rounded card;
 * a tap on the dimmed area runs onClick, which CounterScreen uses to clear showCompletion.
 */
@Composable
fun Scrim(onClick: () -> Unit) {
    val c = ColorPalettes.LocalColors.current
    // The Box fills its parent and centres the card; the Surface's 32dp padding lies outside the
    // card's shape, leaving a band of scrim around it that belongs to the Box's clickable.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(0.5f)).clickable { onClick() },
        contentAlignment = Alignment.Center) {
        // Disabled click handler on the card itself
        Surface(Modifier.padding(32.dp).clickable(enabled = false) {}, RoundedCornerShape(16.dp), c.card) {
            CompletionScreen(colors = c)
        }
    }
}

// ── Counter View ────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CounterScreen(onBackClick: () -> Unit, onCategoryClick: ((String) -> Unit)? = null) {
    val c = ColorPalettes.LocalColors.current
    val haptic = LocalHapticFeedback.current
    // Each state is remembered as a holder object, and some are also delegated to a local var;
    // both names refer to the same holder, so a write through currentDhikr or count is seen by
    // DhikrScaffoldContent, which receives the holder itself.
    val currentDhikrState = remember { mutableStateOf<DhikrItem?>(null) }
    var currentDhikr by currentDhikrState
    val countState = remember { mutableIntStateOf(0) }
    var count by countState
    // targetCount starts at 100 and is only consulted while no item is selected.
    val targetCount = remember { mutableIntStateOf(100) }
    // Within this function setsCompleted and displayMode are never read; they are only handed to
    // DhikrScaffoldContent, with displayMode starting as ARABIC.
    val setsCompleted = remember { mutableIntStateOf(0) }
    val displayMode = remember { mutableStateOf(DisplayMode.ARABIC) }
    val pickerOpenState = remember { mutableStateOf(false) }
    var pickerOpen by pickerOpenState
    val showCompletionState = remember { mutableStateOf(false) }
    var showCompletion by showCompletionState

    val pulseScale = animateFloatAsState(1f, spring(stiffness = 300f), label = "scale")

    // A selected item's count overrides targetCount. Example: an item with count 34 and a count of
    // 17 gives a progress of 17 / 34 = 0.5; with no item and the default 100, the same 17 gives
    // 0.17.
    val effectiveTarget = currentDhikr?.count ?: targetCount.intValue
    // A zero or negative target yields 0f instead of dividing; tween(300) eases the ring to each
    // new ratio over 300 ms rather than jumping.
    val progress = animateFloatAsState(
        targetValue = if (effectiveTarget > 0) count.toFloat() / effectiveTarget else 0f,
        animationSpec = tween(300), label = "progress"
    )

    // DhikrScaffoldContent returns a function that is applied to the Scaffold's inner padding, so
    // the body is laid out clear of CounterTopBar.
    Scaffold(containerColor = c.background, topBar = {
        CounterTopBar(c, onBackClick, onCategoryClick)
    }) {
        // Arguments are positional. The showCompletion and pickerOpen states are both
        // MutableState<Boolean>, so swapping them still compiles.
        DhikrScaffoldContent(effectiveTarget, currentDhikrState, displayMode, countState, targetCount,
            progress, pulseScale, haptic, setsCompleted, showCompletionState, pickerOpenState, c)(it)
    }

    // Picker sheet
    if (pickerOpen) {
        // The sheet is composed only while pickerOpen is true. A swipe-down or outside tap just
        // clears the flag and leaves the selection and count untouched. skipPartiallyExpanded
        // makes the sheet open straight to full height.
        ModalBottomSheet(
            onDismissRequest = { pickerOpen = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ) {
            // Selecting an item and clearing the selection both reset count to 0, so progress
            // restarts against the new effective target. Clearing makes effectiveTarget fall back
            // to targetCount.
            DhikrPicker(
                onSelect = { dhikr ->
                    currentDhikr = dhikr
                    count = 0
                    pickerOpen = false
                },
                onClearSelection = {
                    currentDhikr = null
                    count = 0
                    pickerOpen = false
                },
                onDismiss = { pickerOpen = false }
            )
        }
    }

    // Completion screen (full overlay)
    AnimatedVisibility(visible = showCompletion,
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut()) {
        // Emitted after the Scaffold and the sheet, the overlay fades and scales in when
        // showCompletion turns true; the scrim tap sets it false, which plays the fade-and-scale
        // exit.
        Scrim { showCompletion = false }
    }
}

// ── Dhikr Card ──────────────────────────────────────────

@Composable
fun DhikrCard(item: DhikrItem, onClick: () -> Unit) {
    val c = ColorPalettes.LocalColors.current
    // Clip comes before clickable in the chain, so the press ripple stays inside the 12dp rounded
    // corners instead of spilling into a rectangle.
    Surface(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        color = c.card
    ) { DhikrCounterRow(c, item) }
}

// ── Dhikr Picker ────────────────────────────────────────

@Composable
fun DhikrPicker(
    onSelect: (DhikrItem) -> Unit,
    onClearSelection: () -> Unit,
    onDismiss: () -> Unit
) {
    val c = ColorPalettes.LocalColors.current
    // The catalogue is a fixed map rebuilt on each composition. mapOf keeps insertion order, so
    // the sections appear as Praise, Forgiveness, Protection. Each item's first argument is an id
    // from "1" to "6", and its last argument is a lowercase key matching its group.
    val categories = mapOf(
        "Praise" to listOf(
            DhikrItem("1", "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u064e\u0651\u0647\u0650", "SubhanAllah", "Glory be to Allah", 33, "praise"),
            DhikrItem("2", "\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u064e\u0651\u0647\u0650", "Alhamdulillah", "All praise is due to Allah", 33, "praise"),
            DhikrItem("3", "\u0627\u0644\u0644\u064e\u0651\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631\u064f", "Allahu Akbar", "Allah is the Greatest", 34, "praise")
        ),
        "Forgiveness" to listOf(
            DhikrItem("4", "\u0623\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u064e\u0651\u0647\u064e", "Astaghfirullah", "I seek forgiveness from Allah", 100, "forgiveness"),
            DhikrItem("5", "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \u0648\u064e\u0628\u0650\u062d\u064e\u0645\u0652\u062f\u0650\u0647\u0650", "SubhanAllahi wa bihamdihi", "Glory be to Allah and praise Him", 100, "forgiveness")
        ),
        "Protection" to listOf(
            DhikrItem("6", "\u0644\u064e\u0627 \u062d\u064e\u0648\u0652\u0644\u064e \u0648\u064e\u0644\u064e\u0627 \u0642\u064f\u0648\u064e\u0651\u0629\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0628\u0650\u0627\u0644\u0644\u064e\u0651\u0647\u0650", "La hawla wa la quwwata illa billah", "There is no power nor strength except with Allah", 100, "protection")
        )
    )

    Column(Modifier.fillMaxWidth().padding(bottom = 32.dp)) {
        // SpaceBetween pushes the title to the left edge and the close button to the right; the
        // close button only calls onDismiss, leaving the selection alone.
        Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("Select Dhikr", style = MaterialTheme.typography.titleLarge, color = c.text, fontWeight = FontWeight.SemiBold)
            IconButton(onClick = onDismiss) { CloseIcon(c) }
        }
        // This tinted row calls onClearSelection, which in CounterScreen drops the selected item
        // so that counting runs against the user's own target. It is clipped before clickable so
        // the ripple follows the 12dp corners.
        Surface(Modifier.fillMaxWidth().padding(horizontal = 20.dp).clip(RoundedCornerShape(12.dp)).clickable { onClearSelection() },
            shape = RoundedCornerShape(12.dp), color = c.primary.copy(alpha = 0.1f)) {
            FreeModeHint(c)
        }
        Spacer(Modifier.height(16.dp))
        // Each category becomes one LazyColumn item holding its whole group, so items are laid out
        // lazily per section, not per dhikr; onSelect is passed down unchanged.
        LazyColumn(contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)) {
            categories.forEach { (category, group) ->
                item { DhikrPickerSection(category, group, c, onSelect) }
            }
        }
    }
}

@Composable
fun DhikrText(item: DhikrItem, mode: DisplayMode) {
    val c = ColorPalettes.LocalColors.current
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // ARABIC puts the arabic field large with the translation beneath. Any other mode puts the
        // transliteration large with the arabic field as the subtitle, so the translation is not
        // shown there.
        if (mode == DisplayMode.ARABIC) {
            // Only this headline sets an explicit 40sp line height; the transliteration headline
            // keeps the style's own spacing.
            Text(item.arabic, style = MaterialTheme.typography.headlineMedium, lineHeight = 40.sp,
                textAlign = TextAlign.Center, color = c.text, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text(item.translation, style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center, color = c.textSecondary)
        } else {
            Text(item.transliteration, style = MaterialTheme.typography.headlineMedium,
                textAlign = TextAlign.Center, color = c.text, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text(item.arabic, style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center, color = c.textSecondary)
        }
    }
}

@Composable
fun DisplayModeToggle(mode: DisplayMode, onModeChange: (DisplayMode) -> Unit) {
    val c = ColorPalettes.LocalColors.current
    // mode and onModeChange are handed to ScriptToggleRow unchanged; this wrapper keeps no state,
    // so what it shows follows the caller's value.
    Surface(shape = RoundedCornerShape(8.dp), color = c.surface) {
        ScriptToggleRow(mode, onModeChange, c)
    }
}

@Composable
fun TintedButton(onClick: () -> Unit) {
    val c = ColorPalettes.LocalColors.current
    // Padding is applied before clip and clickable, so the 16dp margin around the pill is neither
    // tinted nor tappable.
    Surface(modifier = Modifier.padding(16.dp).clip(RoundedCornerShape(20.dp)).clickable { onClick() },
        shape = RoundedCornerShape(20.dp),
        color = c.primary.copy(alpha = 0.1f)) {
        SelectDhikrLabel(c)
    }
}

// ── Stats ───────────────────────────────────────────────

@Composable
fun StatsRow(totalCount: Int, setsCompleted: Int) {
    val c = ColorPalettes.LocalColors.current
    Column(Modifier.fillMaxWidth()) {
        // A 30%-alpha divider runs along the top edge, and both numbers are printed with plain
        // toString, without digit grouping, so 12345 reads as 12345.
        HorizontalDivider(color = c.border.copy(alpha = 0.3f))
        Row(Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text("TOTAL COUNT", style = MaterialTheme.typography.labelSmall, color = c.textSecondary,
                    letterSpacing = 1.sp)
                Spacer(Modifier.height(4.dp))
                Text(totalCount.toString(), style = MaterialTheme.typography.titleLarge, color = c.text,
                    fontWeight = FontWeight.SemiBold)
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text("SETS COMPLETED", style = MaterialTheme.typography.labelSmall, color = c.textSecondary,
                    letterSpacing = 1.sp)
                Spacer(Modifier.height(4.dp))
                Text(setsCompleted.toString(), style = MaterialTheme.typography.titleLarge, color = c.text,
                    fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

// ── Target Selector ─────────────────────────────────────

@Composable
fun TargetSelector(target: Int, onDecrease: () -> Unit, onIncrease: () -> Unit, onTargetClick: () -> Unit) {
    // The selector enforces no bounds: onDecrease and onIncrease fire on every tap whatever the
    // current target, so any minimum or maximum rests with the caller.
    val c = ColorPalettes.LocalColors.current
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Surface(Modifier.size(40.dp).clip(CircleShape).clickable { onDecrease() },
                CircleShape, c.primary.copy(alpha = 0.1f)) {
                DecreaseIcon(c)
            }
            // Here clickable precedes padding, so the 8dp by 4dp padding around the value is part
            // of the tap area; the two 40dp circles clip first, which keeps their ripples round.
            Surface(Modifier.clickable { onTargetClick() }.padding(horizontal = 8.dp, vertical = 4.dp),
                color = Color.Transparent) {
                TargetValue(target, c)
            }
            Surface(Modifier.size(40.dp).clip(CircleShape).clickable { onIncrease() },
                CircleShape, c.primary.copy(alpha = 0.1f)) {
                IncreaseIcon(c)
            }
        }
        Spacer(Modifier.height(16.dp))
        Text("Set target count", style = MaterialTheme.typography.bodyMedium, color = c.textSecondary)
    }
}

// ── Counter Circle ──────────────────────────────────────

@Composable
fun CounterCircle(progress: Float, count: Int, target: Int, scale: Float, onTap: () -> Unit) {
    val c = ColorPalettes.LocalColors.current
    val haptic = LocalHapticFeedback.current
    // pointerInput is keyed on target, so the tap detector restarts whenever the target changes;
    // every detected tap calls onTap.
    Box(Modifier.size(240.dp).pointerInput(target) { detectTapGestures(onTap = { onTap() }) },
        contentAlignment = Alignment.Center) {
        // ProgressRingDrawer returns a drawing function, which is applied to this Canvas's
        // DrawScope with the animated progress.
        Canvas(Modifier.fillMaxSize()) { ProgressRingDrawer(c, progress)(this) }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Counts below ten get a leading zero
            val countText = if (count < 10) "0$count" else count.toString()
            // Examples: a count of 7 shows "07", 12 shows "12" and 100 shows "100". The explicit
            // 48sp size overrides the displayLarge size.
            Text(countText, style = MaterialTheme.typography.displayLarge, color = c.text, fontSize = 48.sp,
                fontWeight = FontWeight.Bold)
            // The target is printed as given, without padding, so a target of 34 reads "of 34"
            // even while the number above reads "07".
            Text("of $target", style = MaterialTheme.typography.bodyMedium, color = c.textSecondary)
        }
    }
}
