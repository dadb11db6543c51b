package app.ui.callbacks

/**
 * Sets a value fixed at construction, so repeated calls never flip it.
 */
class VisibilityToggleAction(
    private val cardState: CardItem,
    private val isVisible: Boolean
) : () -> Unit {
    override fun invoke() {
        // The setter also notifies the enabled-changed callback
        cardState.isEnabled = isVisible
    }
}
