/*
 * Draws the TV settings row with an outlined TV icon and a fixed title and description. It reads
 * no state, so those three stay the same on every composition that is not skipped. Tapping the row
 * runs a ShowDialogAction on the visible state. That action is created on the first composition
 * and reused afterwards.
 */
package app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Tv
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.braverix.app.R
import app.quran.ui.ShowDialogAction

public class TvSettingsSection(
    private val visible: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Nothing changed since the last composition
        if ((changed and 0x51) == 16 && composer.skipping) {
            // On the skip path nothing is emitted, and the row from the last composition stays.
            composer.skipToGroupEnd()
        } else {
            val icon = Icons.Outlined.Tv
            val title = stringResource(R.string.tv_settings_title, composer, 0)
            val subtitle = stringResource(R.string.tv_settings_description, composer, 0)
            composer.startReplaceGroup(-1464793973)
            var remembered = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, so the action is built once here and
            // reused on later compositions.
            if (remembered === Composer.Empty) {
                remembered = ShowDialogAction(visible, 21)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composer.endReplaceGroup()
            // No enabled value is passed, unlike in the Adhan row, so this row does not depend on
            // any settings state.
            SelectableIconRow(
                icon = icon,
                title = title,
                subtitle = subtitle,
                onClick = onClick,
                composer = composer,
            )
        }
    }
}
