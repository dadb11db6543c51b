/*
 * Picks a text-button label by variant: 0 gives the delete string in the theme's error colour, and
 * any other value gives the done string in the default colour.
 */
package app.model

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.ColorPalettes
import com.braverix.app.R

internal class TextButtonLabel(val variant: Int) {
    @Composable
    operator fun RowScope.invoke() {
        when (variant) {
            0 -> {
                Text(text = stringResource(R.string.delete), color = ColorPalettes.LocalColors.current.error)
            }
            else -> {
                Text(text = stringResource(R.string.done))
            }
        }
    }

    companion object {
        /**
         * Ready-made instances for variants 0 and 1.
         */
        val primaryLabel = TextButtonLabel(0)
        val secondaryLabel = TextButtonLabel(1)
    }
}
