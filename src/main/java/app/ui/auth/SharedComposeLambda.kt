/*
 * Replays one of four composables with stored arguments when invoked with a composer. Each
 * constructor fills the same six fields, and kind decides which composable reads them. The first
 * two constructors fix kind at 2 and 3, and the third takes kind from its last parameter. invoke
 * casts the fields back according to kind.
 */
package app.ui.auth

import androidx.navigation.NavHostController
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.audio.ViewModelActionLambda
import app.domain.model.CachedSurahDto
import app.more.MoreScreen
import app.more.SettingsSwitchRow
import app.theme.AppColors
import app.ui.dashboard.FilterChip
import com.braverix.app.ui.more.MoreViewModel

@Suppress("UNCHECKED_CAST")
class SharedComposeLambda : (Composer, Int) -> Unit {
    // Selects which composable is restarted; the other fields are its captured arguments.
    private val kind: Int
    /**
     * Holds the NavHostController for kind 2 and a String for every other kind.
     */
    private val label: Any?
    private val enabled: Boolean
    /**
     * Holds the CachedSurahDto for kind 2, the ImageVector for kind 3, and the third constructor's
     * Function<*> argument otherwise.
     */
    private val target: Any?
    private val onClick: Any?
    private val viewModel: Any?
    private val changed: Int

    constructor(arg1: NavHostController, arg2: CachedSurahDto, arg3: Boolean, arg4: () -> Unit, arg5: MoreViewModel, arg6: Int) {
        kind = 2
        label = arg1
        target = arg2
        enabled = arg3
        onClick = arg4
        viewModel = arg5
        changed = arg6
    }

    constructor(arg1: ImageVector, arg2: String, arg3: Boolean, arg4: ViewModelActionLambda, arg5: AppColors, arg6: Int) {
        kind = 3
        target = arg1
        label = arg2
        enabled = arg3
        onClick = arg4
        viewModel = arg5
        changed = arg6
    }

    /**
     * kind comes from arg7: 0 routes to EmailInputSection and 1 to FilterChip, and any other value
     * reaches a branch whose casts expect the other constructors' field types.
     */
    constructor(arg1: String, arg2: Boolean, arg3: Function<*>, arg4: Any?, arg5: Any?, arg6: Int, arg7: Int) {
        kind = arg7
        label = arg1
        enabled = arg2
        target = arg3
        onClick = arg4
        viewModel = arg5
        changed = arg6
    }

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> EmailInputSection(label as String, enabled, target as FieldState, onClick as GoalData, viewModel as GoalData, composer, updateChangedFlags(changed or 1))
            1 -> FilterChip(label as String, enabled, target as () -> Unit, onClick as Modifier, viewModel as AppColors, composer, updateChangedFlags(changed or 1))
            2 -> MoreScreen(label as NavHostController, target as CachedSurahDto, enabled, onClick as () -> Unit, viewModel as MoreViewModel, composer, updateChangedFlags(changed or 1))
            else -> SettingsSwitchRow(target as ImageVector, label as String, enabled, onClick as ViewModelActionLambda, viewModel as AppColors, composer, updateChangedFlags(changed or 1))
        }
    }
}
