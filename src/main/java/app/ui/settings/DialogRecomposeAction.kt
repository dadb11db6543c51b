/*
 * Holds every argument of one SettingsContent call, plus its changed and default masks, and
 * repeats that call with the composer that Compose supplies when the scope restarts. The flags
 * argument Compose passes in is never read. Only the captured masks reach SettingsContent.
 */
package app.ui.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.trigger.Trigger

/**
 * Re-invokes [SettingsContent] with the captured arguments when its scope recomposes.
 */
internal class DialogRecomposeAction(
    private val visible: Boolean,
    private val messageRes: Int,
    private val detailRes: Int,
    private val dimTrigger: Trigger,
    private val restoreTrigger: Trigger,
    private val bodyState: ClickHandler,
    private val footerState: ClickHandler,
    private val leftSlot: ClickHandler,
    private val rightSlot: OptionHandler,
    private val topSlot: OptionHandler,
    private val bottomSlot: OptionHandler,
    private val dismissOnBackPress: OptionHandler,
    private val onDismiss: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // Bit 0 is set on the captured mask before updateChangedFlags, so each restart passes that
        // bit whatever the original call sent.
        val changed = updateChangedFlags(changedFlags or 1)
        // The default mask goes through updateChangedFlags with no extra bit set.
        val defaults = updateChangedFlags(defaultFlags)

        SettingsContent(
            visible,
            messageRes,
            detailRes,
            dimTrigger,
            restoreTrigger,
            bodyState,
            footerState,
            leftSlot,
            rightSlot,
            topSlot,
            bottomSlot,
            dismissOnBackPress,
            onDismiss,
            composer,
            changed,
            defaults,
        )
    }
}
