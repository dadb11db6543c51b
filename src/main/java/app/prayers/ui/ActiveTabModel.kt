package app.prayers.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.ui.graphics.vector.ImageVector

/** The journal's two tabs, in the order the tab bar shows them. */
enum class ActiveTabModel(val label: String, val icon: ImageVector) {
    TRACKER("Tracker", Icons.Default.CheckCircle),
    GUIDE("Guide", Icons.Default.MenuBook)
}
