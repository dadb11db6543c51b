package app.ui.callbacks

import androidx.compose.runtime.Composable

/** A piece of UI held as an object and drawn in the scope [T] its caller hands it: `DarkModeSettingsSection(flag, state)(this)`. */
interface ColumnContent<T> {
    @Composable
    operator fun invoke(scope: T)
}
