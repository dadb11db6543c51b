/*
 * Wraps ResetAndUnlinkSection in a SectionCard titled by a numeric string resource and forwards
 * its four arguments in order. ScrollableListContent binds them to its import flag and its two
 * dialog states.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.theme.AppColors

@Composable
internal fun LazyItemScope.HeaderItem(
    expanded: Boolean,
    colors: AppColors,
    expandedState: MutableState<Boolean>,
    selectedState: MutableState<Boolean>,
) {
    SectionCard(stringResource(id = 2131886125)) {
        ResetAndUnlinkSection(
            expanded,
            colors,
            expandedState,
            selectedState,
        )
    }
}
