package app.ui.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * The offline-data top bar (Kotlin form of TopBarButtonSlot.java): [schemeIndex] 0 is only the back
 * button, any other value the whole bar with the screen title; [background] goes back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarButtonSlot(schemeIndex: Int, background: () -> Unit) {
    if (schemeIndex == 0) {
        IconButton(onClick = background, content = SettingsLambdas.clockTimeLambda)
    } else {
        TopAppBar(title = SettingsLambdas.settingsHeaderLambda, navigationIcon = { TopBarButtonSlot(0, background) })
    }
}
