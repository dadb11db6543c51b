/*
 * Kind 0 builds a new NavInflater. Any other kind pops the controller's back stack once and
 * returns Unit.
 */
package app.navigation2

import app.util.NodeFactory

class NavControllerInitializer(
    private val controller: NavController,
    private val kind: Int
) : NodeFactory {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                NavInflater()
            }
            else -> {
                controller.popBackStack()
                Unit
            }
        }
    }
}
