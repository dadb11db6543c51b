/*
 * Stores a call to one of four composables, with its arguments, as a Function2<Composer, Int,
 * Unit> that can be run later against a composer. Each secondary constructor packs its arguments
 * into five untyped slots in a fixed order and either sets the kind or takes it from the caller.
 * invoke switches on kind and casts the slots back to the target's types. For kinds 2 and 3 the
 * slot order differs from the call order, so a constructor and its branch must change together.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.ViewModel
import callbacks.DuaCallback
import com.braverix.app.ui.dua.DuaViewModel
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import com.braverix.app.ui.settings.LinkedDevicesViewModel
import app.ui.dua.DuaScreensKt
import permissions.PermissionInfo
import app.permissions.ui.PermissionsComposablesKt
import app.ui.settings.AdhanClockSettingsContent

/**
 * Restart lambda shared by several composables; [kind] selects which one is called again.
 */
class DispatchingComposableLambda private constructor(
    val kind: Int,
    val flags: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * Sets kind 3. The slots hold icon, onClick, title, subtitle and currentColor, and invoke
     * passes them to GoalChip as icon, title, subtitle, currentColor, onClick.
     */
    constructor(
        icon: ImageVector,
        title: String,
        subtitle: String,
        currentColor: String,
        onClick: () -> Unit,
        flags: Int
    ) : this(3, flags, icon, onClick, title, subtitle, currentColor)

    /**
     * Sets kind 2 with onPrimaryClick in the second slot and icon in the third. invoke swaps them
     * back for PermissionCard.
     */
    constructor(
        permissionInfo: PermissionInfo,
        icon: ImageVector,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        modifier: Modifier,
        flags: Int
    ) : this(2, flags, permissionInfo, onPrimaryClick, icon, onSecondaryClick, modifier)

    /**
     * The only constructor that takes kind from the caller, and kinds 0 and 1 read their slots in
     * this layout. Slot types are checked only by the casts in invoke, so a mismatched kind fails
     * there with ClassCastException.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: () -> Unit,
        fourth: Any?,
        viewModel: ViewModel,
        flags: Int,
        kind: Int
    ) : this(kind, flags, first, second, third, fourth, viewModel)

    override fun invoke(composer: Composer, changed: Int) {
        // Kinds 0, 1 and 2 each name a target, and every other kind, not only 3, reaches GoalChip.
        // Each branch sets bit 0 of the stored flags and runs them through updateChangedFlags
        // before passing them on.
        when (this.kind) {
            0 -> LinkedDevicesScreens.LinkedDevicesScreen(
                first as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                fourth as LinkedDevicesViewModel,
                fifth as AdhanClockSettingsViewModel,
                composer,
                updateChangedFlags(flags or 1)
            )
            1 -> DuaScreensKt.MainScreen(
                first as String,
                second as String,
                third as () -> Unit,
                fourth as DuaCallback,
                fifth as DuaViewModel,
                composer,
                updateChangedFlags(flags or 1)
            )
            2 -> PermissionsComposablesKt.PermissionCard(
                first as PermissionInfo,
                third as ImageVector,
                second as () -> Unit,
                fourth as () -> Unit,
                fifth as Modifier,
                composer,
                updateChangedFlags(flags or 1)
            )
            else -> AdhanClockSettingsContent.GoalChip(
                first as ImageVector,
                third as String,
                fourth as String,
                fifth as String,
                second as () -> Unit,
                composer,
                updateChangedFlags(flags or 1)
            )
        }
    }
}
