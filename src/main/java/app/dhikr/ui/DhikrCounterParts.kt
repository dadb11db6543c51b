package app.dhikr.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.braverix.app.R

/** Top bar of the free counter: back button and title. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CounterTopBar(c: AppColors, onBackClick: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.tasbih), color = c.text) },
        navigationIcon = { IconButton(onClick = onBackClick) { BackIcon(c) } },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = c.background)
    )
}

/** Icon of the free counter's reset button. */
@Composable
fun CounterIcon(theme: AppColors) {
    Icon(Icons.Default.Refresh, "Reset", tint = theme.textSecondary)
}

/** One group of the dhikr picker: its label, then a card per dhikr. */
@Composable
fun DhikrPickerSection(category: String, group: List<DhikrItem>, colors: AppColors, onSelect: (DhikrItem) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionLabel(category, colors)
        group.forEach { item -> DhikrCard(item) { onSelect(item) } }
    }
}
