/*
 * Returns true for a destination whose id the controller's backStackMap does not contain. Both
 * kinds run the same test.
 */
package app.navigation2

import app.util.ValueCallback

class UnvisitedDestinationFilter(
    private val controller: NavController,
    private val kind: Int
) : ValueCallback {
    override fun invoke(navDestination: Any?): Any {
        return when (kind) {
            0 -> !controller.backStackMap.contains((navDestination as NavDestination).id)
            else -> !controller.backStackMap.contains((navDestination as NavDestination).id)
        }
    }
}
