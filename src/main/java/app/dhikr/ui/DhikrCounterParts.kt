package app.dhikr.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.domain.model.DhikrCategory
import app.theme.AppColors
import com.braverix.app.R

/**
 * Top bar of the free counter: back button, title and, when the screen can open one, a menu of
 * the dhikr categories (their ids are the lowercase entry names DhikrViewModel looks up).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CounterTopBar(c: AppColors, onBackClick: () -> Unit, onCategoryClick: ((String) -> Unit)?) {
    var menuOpen by remember { mutableStateOf(false) }
    TopAppBar(
        title = { Text(stringResource(R.string.tasbih), color = c.text) },
        navigationIcon = { IconButton(onClick = onBackClick) { BackIcon(c) } },
        actions = {
            if (onCategoryClick != null) {
                IconButton(onClick = { menuOpen = true }) { Icon(Icons.AutoMirrored.Filled.List, "Adhkar", tint = c.text) }
                DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                    DhikrCategory.entries.forEach { category ->
                        DropdownMenuItem(text = { Text(category.displayName) },
                            onClick = { menuOpen = false; onCategoryClick(category.name.lowercase()) })
                    }
                }
            }
        },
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
