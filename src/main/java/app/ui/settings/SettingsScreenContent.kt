package app.ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** The About screen's top bar (as ScreenTopBar.java with AboutTitleText): the title and a back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBarContent(colors: AppColors, action: () -> Unit) {
    TopAppBar(
        title = { Text("About", color = colors.text, fontWeight = FontWeight.Bold) },
        navigationIcon = {
            IconButton(onClick = action) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = colors.text)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background)
    )
}

/**
 * The About screen's list: the app header, the app information card, the mission and the links
 * (website, support, and the privacy policy and terms, which run [onFirstClick] and [onSecondClick]).
 */
@Composable
fun SettingsScreenContent(colors: AppColors, onFirstClick: () -> Unit, onSecondClick: () -> Unit, context: Context, padding: PaddingValues = PaddingValues()) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        item { AppHeaderItem(colors)(this) }
        item { AppInfoCardItem(colors)(this) }
        item { MissionCardItem(colors)(this) }
        item { LinksSectionItem(colors, onFirstClick, onSecondClick, context) }
    }
}
