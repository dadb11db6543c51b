/*
 * Builds the body of one settings list item, picking the section by an integer kind. Every branch
 * gets the same pendingAction and uiState, so all sections read one state and toggle one shared
 * flag.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.braverix.app.R

/**
 * A separate instance is created for each list item, each with its own kind.
 */
internal class SettingsSectionItems : @Composable (LazyItemScope) -> Unit {
    // Selects which settings section this item shows
    private val kind: Int
    private val pendingAction: MutableState<Boolean>
    private val uiState: State<AdhanClockSettingsUiState>

    /**
     * This two-argument constructor always uses kind 3, which renders the prayer-angles card.
     */
    constructor(pendingAction: MutableState<Boolean>, uiState: State<AdhanClockSettingsUiState>) {
        kind = 3
        this.pendingAction = pendingAction
        this.uiState = uiState
    }

    /**
     * Kinds 0 to 2 choose a section header. Any other value, negative ones included, falls through
     * to the prayer-angles card.
     */
    constructor(uiState: State<AdhanClockSettingsUiState>, pendingAction: MutableState<Boolean>, kind: Int) {
        this.kind = kind
        this.uiState = uiState
        this.pendingAction = pendingAction
    }

    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (kind) {
                        0 -> {
                            val title = stringResource(R.string.person)
                            SectionHeader(title = title,
                                content = PersonRowContent(pendingAction, uiState)
                            )
                        }

                        1 -> {
                            val title = stringResource(R.string.adhan_settings)
                            SectionHeader(title = title, content = AdhanSettingsSection(pendingAction, uiState))
                        }

                        2 -> {
                            val title = stringResource(R.string.dark_mode)
                            SectionHeader(title = title,
                                content = DarkModeSettingsSection(pendingAction, uiState)
                            )
                        }

                        else -> {
                            // Only this branch uses LabeledCard rather than SectionHeader.
                            val title = stringResource(R.string.prayer_angles)
                            LabeledCard(title = title, content = PrayerAnglesRow(pendingAction, uiState))
                        }
                    }
    }
}
