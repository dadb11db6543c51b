package app.ui.dua

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.data.repository.DuaData
import app.theme.AppColors

/**
 * A top app bar for one dua: TitleText as the title, a back button, and DuaScreenSlot in the
 * actions slot.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(containerColor: Color, dua: DuaData?, colors: AppColors, onClose: () -> Unit, context: Context, title: String) {
    TopAppBar(
        title = { TitleText(dua, colors) },
        navigationIcon = { IconButton(onClick = onClose) { BackIcon(colors) } },
        actions = { DuaScreenSlot(dua, context, title, colors) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
    )
}
