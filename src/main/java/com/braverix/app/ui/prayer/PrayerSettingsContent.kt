package com.braverix.app.ui.prayer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.prayer.times.PrayerTimesUiState
import app.theme.ColorPalettes

/** The prayer settings in force: the calculation method and the place the times are for. */
@Composable
fun ColumnScope.PrayerSettingsContent(state: State<*>, viewModel: PrayerTimesViewModel) {
    val colors = ColorPalettes.LocalColors.current
    val uiState = state.value as? PrayerTimesUiState ?: viewModel.state.value
    Text(uiState.calculationMethod.displayName, color = colors.text)
    uiState.location?.let { Text(it.city, color = colors.textSecondary) }
}
