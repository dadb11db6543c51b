package app.ui.dua

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * Top app bar of the dua lists: the bold heading title and a back button that calls onNavigate.
 * Only the container colour is set here; the colors tint the title and the arrow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(bgColor: Color, colors: AppColors, onNavigate: () -> Unit, title: String) {
    TopAppBar(
        title = { HeadingText(colors, title) },
        navigationIcon = { IconButton(onClick = onNavigate) { BackIcon(colors) } },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = bgColor)
    )
}
