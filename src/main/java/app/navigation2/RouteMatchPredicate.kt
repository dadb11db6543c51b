/*
 * Kind 0 tests whether the given string equals the route, so null never matches. Any other kind
 * returns the part of the route covered by the given integer range.
 */
package app.navigation2

import app.ranges.IntegerRange
import app.text.StringRanges
import app.util.ValueCallback

class RouteMatchPredicate(private val route: String, private val kind: Int): ValueCallback {
    override fun invoke(p: Any?): Any {
        return when (kind) {
            0 -> (p as String?) == route
            else -> {
                StringRanges.substring(route, p as IntegerRange)
            }
        }
    }
}
