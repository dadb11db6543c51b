package app.ui.settings

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.domain.model.PrayerCalculationMethod
import app.model.NavigateAction
import app.prayer.times.CalculationMode
import app.theme.ColorPalettes.LocalColors
import app.ui.TopBarContent
import app.ui.dua.ScaffoldContent
import com.braverix.app.ui.prayer.PrayerTimesViewModel

/**
 * Applies no bounds, so any Int can come out; any clamping is left to onValueChange.
 */
@Composable
fun TimeOffsetRow(
    label: String,
    value: Int,
    onValueChange: (Int) -> Unit,
) {
    val colors = LocalColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyLarge,
            color = colors.text,
            modifier = Modifier.weight(1f),
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keyed on value so the lambda sends the current value minus one; for example, 3 emits
            // 2. Without the key, every tap would resend the first value's result.
            val onDown = remember(value, onValueChange) {
                { onValueChange(value - 1) }
            }
            IconButton(
                onClick = onDown,
            ) {
                DecreaseIcon(colors = colors)
            }
            Text(
                text = "${if (value >= 0) "+" else ""}$value min",
                style = MaterialTheme.typography.bodyMedium,
                color = colors.textSecondary,
                textAlign = TextAlign.Center,
                modifier = Modifier.width(60.dp),
            )
            // Same keying as onDown; for example, -2 emits -1.
            val onUp = remember(value, onValueChange) {
                { onValueChange(value + 1) }
            }
            IconButton(
                onClick = onUp,
            ) {
                IncreaseIcon(colors = colors)
            }
        }
    }
}
/**
 * Puts a titled label above a rounded card that holds the given content.
 */
@Composable
fun LabeledCard(
    label: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = LocalColors.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.labelLarge,
            color = colors.primary,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
        )
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = colors.card),
        ) {
            content()
        }
    }
}
@Composable
fun PrayerTimesScreen(onBack: NavigateAction, onRetry: () -> Unit = { }, viewModel: PrayerTimesViewModel = viewModel()) {
    val colors = LocalColors.current
    val state by viewModel.state.collectAsState()
    var showMethodDialog by remember { mutableStateOf(false) }
    var showCitySearchDialog by remember { mutableStateOf(false) }
    // Seeded once from the first state and not keyed, so the LaunchedEffect below keeps these in
    // step when source changes later.
    val isMosque = remember { mutableStateOf(state.source == CalculationMode.MOSQUE) }
    val useDeviceLocation = remember { mutableStateOf(state.source != CalculationMode.MOSQUE) }
    val scope = rememberCoroutineScope()

    // Keyed on source only. A switch to mosque clears useDeviceLocation, but a switch away from
    // mosque never sets it back to true.
    LaunchedEffect(state.source) {
        val isSourceMosque = state.source == CalculationMode.MOSQUE
        isMosque.value = isSourceMosque
        if (isSourceMosque) useDeviceLocation.value = false
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        viewModel.onLocationPermissionResult(it)
    }

    Scaffold(
        topBar = { SettingsTopBar(colors = colors, onBack = onBack) },
    ) {
        PrayerTimesListContent(
            paddingValues = it,
            uiState = { state },
            colors = colors,
            viewModel = viewModel,
            isMosque = isMosque,
            useDeviceLocation = useDeviceLocation,
            showMethodDialog = { showMethodDialog = true },
            launcher = launcher,
            onRetry = onRetry,
            showCitySearchDialog = { showCitySearchDialog = true },
        )
    }

    if (showMethodDialog) {
        // Choosing a method saves it and closes the dialog in one step.
        showDialog(
            currentMode = state.calculationMethod,
            onModeSelect = { viewModel.setCalculationMethod(it); showMethodDialog = false },
            onDismiss = { showMethodDialog = false },
        )
    }

    if (showCitySearchDialog) {
        // With no location the query starts empty, so the full list shows.
        val initialCity = state.location?.let { "${it.city}, ${it.country}" } ?: ""
        showCityPicker(
            initialQuery = initialCity,
            onSelect = { suggestion ->
                viewModel.updateLocation(suggestion.city, suggestion.latitude, suggestion.longitude)
                useDeviceLocation.value = false
                showCitySearchDialog = false
            },
            onDismiss = { showCitySearchDialog = false },
        )
    }
}

@Composable
fun showDialog(
    currentMode: PrayerCalculationMethod,
    onModeSelect: (PrayerCalculationMethod) -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = LocalColors.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = TopBarContent(colors = colors),
        text = PrayerListComposable(currentMode = currentMode, onSelect = onModeSelect, colors = colors),
        confirmButton = ScaffoldContent(colors = colors, onDismiss = onDismiss),
        containerColor = colors.card,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showCityPicker(
    initialQuery: String,
    onSelect: (LocationSuggestion) -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = LocalColors.current
    // Opens fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Seeded once; changes to initialQuery while the sheet is open are ignored.
    var query by remember { mutableStateOf(initialQuery) }
    val isSearching = remember { mutableStateOf(false) }
    // This fixed list is rebuilt on each recomposition.
    val cities =
        listOf(
            LocationSuggestion("London", "United Kingdom", 51.5074, -0.1278),
            LocationSuggestion("New York", "United States", 40.7128, -74.0060),
            LocationSuggestion("Dubai", "United Arab Emirates", 25.2048, 55.2708),
            LocationSuggestion("Riyadh", "Saudi Arabia", 24.7136, 46.6753),
            LocationSuggestion("Cairo", "Egypt", 30.0444, 31.2357),
            LocationSuggestion("Istanbul", "Turkey", 41.0082, 28.9784),
            LocationSuggestion("Kuala Lumpur", "Malaysia", 3.1390, 101.6869),
            LocationSuggestion("Jakarta", "Indonesia", -6.2088, 106.8456),
        )
    // A blank query shows all eight entries. Otherwise the query must be a case-insensitive
    // substring of the city or the country; for example, "uni" matches the three "United"
    // countries.
    val result =
        if (query.isBlank()) {
            cities
        } else {
            cities.filter {
                it.city.contains(query, ignoreCase = true) ||
                    it.country.contains(query, ignoreCase = true)
            }
        }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = colors.background,
    ) {
        LocationSearchSheetContent(
            colors = colors,
            query = { query },
            onQueryChange = { query = it },
            onSelect = onSelect,
            onDismiss = onDismiss,
            filtered = result,
        )
    }
}
