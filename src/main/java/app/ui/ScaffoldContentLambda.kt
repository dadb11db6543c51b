/*
 * Builds the body of a scaffold: one layout node padded by the scaffold's insets, holding one of
 * four contents picked from the two held states. The node is built step by step through the
 * composer. It reads the key hash and composition locals, materializes the modifier and opens a
 * reusable node. It then sets the measure policy, locals, key hash and modifier, composes the
 * children and closes the node with endNode. The incoming flags decide whether the whole body can
 * be skipped.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import com.braverix.app.ui.settings.LinkedDevicesViewModel
import app.ui.settings.AdhanClockSettingsContent
import app.ui.settings.AdhanClockSettingsUiState
import app.ui.settings.LinkedDevicesUiState
import app.theme.AppColors

class ScaffoldContentLambda(
    val onBack: () -> Unit,
    val linkedDevicesViewModel: LinkedDevicesViewModel,
    val onSelect: () -> Unit,
    val onRefresh: () -> Unit,
    val adhanSettingsViewModel: AdhanClockSettingsViewModel,
    val state: State<LinkedDevicesUiState>,
    val permissionState: State<AdhanClockSettingsUiState>,
    val colors: AppColors
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the bits under 0xE are all zero, the composer is asked whether paddingValues
        // changed, and 4 is added if it did, 2 if not.
        if ((changed and 0xE) == 0) {
            dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
        }
        // Skips only when dirty masked by 0x5B is exactly 18 and the composer allows skipping.
        // Example: changed 16 with unchanged padding gives dirty 18, so the body skips. changed 0
        // gives dirty 2, and 2 and 0x5B is 2, so the body composes.
        if ((dirty and 0x5B) != 18 || !composer.skipping) {
            // Box node padded by the scaffold insets
            val boxModifier = Modifier.padding(paddingValues)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(boxModifier)
            val factory = ComposeUiNode.Constructor
            // invalidApplier throws, so composition stops here if the applier is not an Applier.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // Opened here and closed by the endNode after the when, so every branch must leave its
            // own nodes and groups balanced.
            composer.startReusableNode()
            // A node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Updater applies each value to the node; set writes only when the node was just
            // created or the value differs from the last one.
            with(Updater<ComposeUiNode>(composer)) {
                set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                set(materialized, ComposeUiNode.SetModifier)
            }
            // The checks run in order. An unauthenticated state shows EmptyDevicesState even while
            // loading, and loading in either state hides both device branches.
            val currentState = state.value
            when {
                !currentState.isAuthenticated -> {
                    // Each branch has its own replace-group key, so switching branches replaces
                    // the old content instead of reusing its slots.
                    composer.startReplaceGroup(-283650080)
                    LinkedDevicesScreens.EmptyDevicesState(onBack, composer, 0)
                    composer.endReplaceGroup()
                }
                currentState.isLoading || permissionState.value.isLoading -> {
                    composer.startReplaceGroup(-283497064)
                    // Full-size Box centering the progress indicator
                    val centerModifier = Modifier.fillMaxSize()
                    // A nested node fills the padded area with centered alignment, so the
                    // indicator sits in the middle.
                    val centerPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val centerKeyHash = composer.compoundKeyHash
                    val centerLocalMap = composer.currentCompositionLocalMap
                    val centerMaterialized = composer.materialize(centerModifier)
                    val centerFactory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(centerFactory)
                    } else {
                        composer.useNode()
                    }
                    with(Updater<ComposeUiNode>(composer)) {
                        set(centerPolicy, ComposeUiNode.SetMeasurePolicy)
                        set(centerLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                        set(centerKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        set(centerMaterialized, ComposeUiNode.SetModifier)
                    }
                    CircularProgressIndicator(
                        null,
                        colors.primary,
                        0f,
                        0L,
                        0,
                        composer,
                        0,
                        29
                    )
                    // Closes the centered node before its replace group, in the reverse order of
                    // opening.
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                // Example: authenticated, not loading and an empty device list reaches DeviceList.
                // Any device present leads to ModalPrayerSheet with 90.dp.
                currentState.devices.isEmpty() -> {
                    composer.startReplaceGroup(-283238400)
                    LinkedDevicesScreens.DeviceList(linkedDevicesViewModel, composer, 8)
                    composer.endReplaceGroup()
                }
                else -> {
                    composer.startReplaceGroup(-283126986)
                    AdhanClockSettingsContent.ModalPrayerSheet(
                        onSelect,
                        onRefresh,
                        90.dp,
                        adhanSettingsViewModel,
                        composer,
                        4480,
                        0
                    )
                    composer.endReplaceGroup()
                }
            }
            composer.endNode()
        } else {
            // Leaves the outer node and its content as last composed, without reading either
            // state.
            composer.skipToGroupEnd()
        }
    }
}
