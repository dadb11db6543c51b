/*
 * Shows one clickable row with a person icon, titled with the selected adhan's name, or with the
 * generic user string when none is selected. Tapping the row sets expandedState to true, and the
 * owner of that state decides what opens in response.
 */
package app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.braverix.app.R

internal class PersonRowContent(
    private val expandedState: MutableState<Boolean>,
    private val uiState: State<AdhanClockSettingsUiState>
): @Composable (ColumnScope) -> Unit {
     @Composable fun ColumnScope.PersonRowContent() {
        SelectableIconRow(
            icon = Icons.Outlined.Person,
            contentDescription = stringResource(R.string.profile),
            title = uiState.value.selectedAdhan?.name ?: stringResource(R.string.user),
            onClick = { expandedState.value = true }
        )
    }

    @Composable
    override fun invoke(p1: ColumnScope) {
        p1.PersonRowContent()
    }
}
