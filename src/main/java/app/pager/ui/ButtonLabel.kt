/*
 * Supplies a button label as a reusable content object whose invoke, given a RowScope, shows the
 * localized cancel string as text.
 */
package app.pager.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.braverix.app.R

/**
 * Button Label
 */
object ButtonLabel: ColumnContent {
    @Composable
    override operator fun invoke(scope: RowScope) {
        Text(stringResource(R.string.cancel))
    }
}
