/*
 * Builds the prayer settings screen in Jetpack Compose from one PrayerTimesViewModel.
 * PrayerTimesScreen collects the view model's state and keeps the two dialog flags and the mosque
 * and device-location flags. It passes them, as state holders or callbacks, into
 * PrayerTimesListContent, which draws each section in a LabeledCard. The method dialog
 * (showDialog) and the city sheet (showCityPicker) appear while their flags are true. Each writes
 * its choice back through the view model, then clears its flag. Per-prayer offsets change one
 * minute per tap in TimeOffsetRow.
 */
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
import app.prayer.times.CalculationMode
import app.theme.ColorPalettes.LocalColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TopAppBar
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.prayer.times.PrayerTimesUiState
import app.theme.AppColors
import com.braverix.app.R

/**
 * A label, then minus and plus buttons around the signed minute offset. The row keeps no state:
 * each tap reports value - 1 or value + 1 to the caller, and nothing changes on screen until the
 * caller recomposes it with the new value. No bounds are applied here.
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
            // Keyed on value and onValueChange so the lambda is rebuilt when either changes. A
            // lambda remembered without keys would keep the first value, and every tap would send
            // the same number again.
            val onDown = remember(value, onValueChange) {
                { onValueChange(value - 1) }
            }
            IconButton(
                onClick = onDown,
            ) {
                DecreaseIcon(colors = colors)
            }
            // Only non-negative values get a "+", because negative numbers already print their own
            // minus: 3 shows "+3 min", 0 shows "+0 min", -2 shows "-2 min". The fixed 60dp width
            // stops the buttons from shifting as the text gets wider or narrower.
            Text(
                text = "${if (value >= 0) "+" else ""}$value min",
                style = MaterialTheme.typography.bodyMedium,
                color = colors.textSecondary,
                textAlign = TextAlign.Center,
                modifier = Modifier.width(60.dp),
            )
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
 * Puts a heading in the primary colour above a rounded card. The caller's content runs in the
 * card's ColumnScope, so its children stack vertically inside the card.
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
/**
 * Keeps the screen's local UI state and routes it. The screen's state comes from the view model.
 * Dialog flags open and close the two pickers. The mosque and device-location flags are handed to
 * the list as MutableState, so the rows below can change them.
 */
@Composable
fun PrayerTimesScreen(onBack: () -> Unit, onRetry: () -> Unit = { }, viewModel: PrayerTimesViewModel = viewModel()) {
    val colors = LocalColors.current
    // collectAsState recomposes the screen on each new state the view model emits.
    val state by viewModel.state.collectAsState()
    var showMethodDialog by remember { mutableStateOf(false) }
    var showCitySearchDialog by remember { mutableStateOf(false) }
    // Both flags are seeded only from the state seen on first composition, because remember has no
    // key here. After that, only the LaunchedEffect below and the city picker change them here.
    val isMosque = remember { mutableStateOf(state.source == CalculationMode.MOSQUE) }
    val useDeviceLocation = remember { mutableStateOf(state.source != CalculationMode.MOSQUE) }
    val scope = rememberCoroutineScope()

    // Runs on first composition and again whenever source changes, so isMosque follows the source.
    // Entering mosque mode forces device location off, but leaving it does not turn device
    // location back on.
    LaunchedEffect(state.source) {
        val isSourceMosque = state.source == CalculationMode.MOSQUE
        isMosque.value = isSourceMosque
        if (isSourceMosque) useDeviceLocation.value = false
    }
    // The callback receives a map from each requested permission to whether it was granted. Only a
    // true entry for fine location counts: a coarse-only grant, or a missing key, reports false to
    // the view model.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        viewModel.onLocationPermissionResult(it["android.permission.ACCESS_FINE_LOCATION"] == true)
    }

    Scaffold(
        topBar = { SettingsTopBar(colors = colors, onBack = onBack) },
    ) {
        // The Scaffold's inner padding is passed on so the list starts below the top bar. uiState
        // is a lambda that reads the delegated state at the moment it is called.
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

    // Choosing a method stores it and closes the dialog. Dismissing closes the dialog and leaves
    // the method as it was.
    if (showMethodDialog) {
        showDialog(
            currentMode = state.calculationMethod,
            onModeSelect = { viewModel.setCalculationMethod(it); showMethodDialog = false },
            onDismiss = { showMethodDialog = false },
        )
    }

    if (showCitySearchDialog) {
        // With no location or no city, the query starts empty, so the sheet lists every city.
        val initialCity = state.location?.city ?: ""
        // showCityPicker leaves composition when the flag turns false, so its remembered query is
        // dropped. Each reopening starts again from initialCity.
        showCityPicker(
            initialQuery = initialCity,
            onSelect = { suggestion ->
                viewModel.updateLocation(suggestion.city, suggestion.lat, suggestion.lon)
                useDeviceLocation.value = false
                showCitySearchDialog = false
            },
            onDismiss = { showCitySearchDialog = false },
        )
    }
}

/**
 * Lists every PrayerCalculationMethod entry by position. CalculationMethodItem gets the index, the
 * current method and the select callback. The only button is Cancel, which dismisses.
 */
@Composable
fun showDialog(
    currentMode: PrayerCalculationMethod,
    onModeSelect: (PrayerCalculationMethod) -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = LocalColors.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = "Calculation method", color = colors.text) },
        text = {
            LazyColumn {
                items(PrayerCalculationMethod.entries.size) { CalculationMethodItem(it, currentMode, onModeSelect, colors) }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.cancel), color = colors.primary) } },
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
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var query by remember { mutableStateOf(initialQuery) }
    val isSearching = remember { mutableStateOf(false) }
    // The candidates are a fixed in-memory list. It is rebuilt and filtered on each recomposition,
    // with no network lookup.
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
    // A blank query, empty or only spaces, shows every city. Otherwise a city stays in the list if
    // its city or country contains the query, ignoring case. For example, "united" keeps London,
    // New York and Dubai, because it matches their country names.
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
        // Typing updates query. That recomposes this function, which recomputes result and passes
        // the new list down.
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

/**
 * Body of the prayer settings screen: today's times with the countdown, the location, the
 * calculation method and the per-prayer offsets, each in its own labelled card.
 */
@Composable
fun PrayerTimesListContent(
    paddingValues: PaddingValues,
    uiState: () -> PrayerTimesUiState,
    colors: AppColors,
    viewModel: PrayerTimesViewModel,
    isMosque: MutableState<Boolean>,
    useDeviceLocation: MutableState<Boolean>,
    showMethodDialog: () -> Unit,
    launcher: ActivityResultLauncher<Array<String>>,
    onRetry: () -> Unit,
    showCitySearchDialog: () -> Unit,
) {
    // rememberUpdatedState holds the latest snapshot. The item lambdas read state.value, so each
    // one sees the newest state whenever it recomposes.
    val state = rememberUpdatedState(uiState())
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item {
            LabeledCard(label = stringResource(R.string.prayer_times)) {
                val current = state.value
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    // In mosque mode the mosque's name tells where the times come from.
                    current.mosqueName?.takeIf { isMosque.value }?.let {
                        Text(text = it, color = colors.primary, style = MaterialTheme.typography.bodyMedium)
                    }
                    // Each field is padded to two digits: 1 hour, 5 minutes and 9 seconds show as
                    // "01:05:09".
                    current.countdown?.let {
                        Text(
                            text = "${it.nextPrayerName.displayName} in %02d:%02d:%02d".format(it.hours, it.minutes, it.seconds),
                            color = colors.text,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                    current.processedPrayerTimes.forEach { prayer ->
                        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                            // Only the row marked isNext is bold and in the primary colour. All
                            // other rows are normal weight in the secondary colour.
                            val weight = if (prayer.isNext) FontWeight.Bold else FontWeight.Normal
                            Text(text = prayer.name.displayName, color = colors.text, fontWeight = weight)
                            Text(text = prayer.time, color = if (prayer.isNext) colors.primary else colors.textSecondary, fontWeight = weight)
                        }
                    }
                    // The spinner needs both flags: while loading, nothing spins until a location
                    // is known.
                    if (current.isLoading && current.location != null) {
                        CircularProgressIndicator(color = colors.primary)
                    }
                    current.error?.let {
                        Text(text = it, color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
                        // Retry calls the caller's onRetry first and then asks the view model to
                        // refresh.
                        TextButton(onClick = { onRetry(); viewModel.refreshPrayerTimes() }) {
                            Text(text = stringResource(R.string.retry), color = colors.primary)
                        }
                    }
                }
            }
        }
        item {
            LabeledCard(label = "Location") {
                // Passes the state holder itself, not a snapshot, together with the mutable flags
                // and the permission launcher.
                LocationSettingsSection(colors, isMosque, useDeviceLocation, state, viewModel, launcher, showCitySearchDialog)
            }
        }
        item {
            LabeledCard(label = "Calculation method") {
                // clickable comes before padding, so the tap area covers the padding as well as
                // the text.
                Column(Modifier.fillMaxWidth().clickable(onClick = showMethodDialog).padding(16.dp)) {
                    Text(text = state.value.calculationMethod.displayName, color = colors.text, style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
        item {
            LabeledCard(label = "Adjustments") {
                // One row per time, in the order of PrayerOffsetChangeHandler's index.
                val tuned = state.value.tunedTimes
                // The list position becomes the handler's index, from 0 for Fajr to 5 for Isha. A
                // new handler is built for each row on every recomposition.
                listOf("Fajr" to tuned.fajr, "Sunrise" to tuned.sunrise, "Dhuhr" to tuned.dhuhr, "Asr" to tuned.asr, "Maghrib" to tuned.maghrib, "Isha" to tuned.isha)
                    .forEachIndexed { index, (label, value) ->
                        TimeOffsetRow(label, value, PrayerOffsetChangeHandler(viewModel, state, index))
                    }
            }
        }
    }
}

/** The flag a MutableState<Boolean> holds, as the settings rows read it. */
fun MutableState<Boolean>.readFlag(): Boolean = value

/**
 * The back arrow is the auto-mirrored icon, so it points the other way in right-to-left layouts.
 * It calls onBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBar(colors: AppColors, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(text = stringResource(R.string.prayer_settings), color = colors.text) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = colors.text)
            }
        },
    )
}

/**
 * The city search sheet: a query field over the matching cities; a tap on one selects it.
 */
@Composable
fun LocationSearchSheetContent(
    colors: AppColors,
    query: () -> String,
    onQueryChange: (String) -> Unit,
    onSelect: (LocationSuggestion) -> Unit,
    onDismiss: () -> Unit,
    filtered: List<LocationSuggestion>,
) {
    // The text field is controlled: it shows query() and reports each edit through onQueryChange.
    // The text changes only when the caller's state updates.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        OutlinedTextField(
            value = query(),
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = "Search city") },
            singleLine = true,
        )
        // Receives the list already filtered by showCityPicker and does no matching of its own.
        LocationResultsCard(filtered, onSelect, colors)
        TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.cancel), color = colors.primary) }
    }
}
