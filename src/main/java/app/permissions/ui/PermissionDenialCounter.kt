/*
 * Acts as a permission-result callback that keeps a per-permission denial counter in the
 * permissions manager's shared preferences, then asks the view model to re-check permissions. A
 * grant resets the counter to 0 and a denial adds one, for example 2 becomes 3; checkPermissions
 * runs after the write on every path.
 */
package app.permissions.ui

import com.braverix.app.ui.permissions.PermissionsViewModel

// Kind 0 handles the location permission result map, any other kind the notification permission result.
class PermissionDenialCounter(
    private val viewModel: PermissionsViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val permissionResults = result as Map<String, Boolean>
                // Counts as granted if either location permission came back true, so coarse
                // granted with fine denied still resets the count; an empty map counts as a
                // denial.
                if (permissionResults.values.any { it }) {
                    viewModel.permissionsManager.prefs.edit().putInt("location_denied_count", 0).apply()
                    viewModel.checkPermissions()
                } else {
                    val prefs = viewModel.permissionsManager.prefs
                    val current = prefs.getInt("location_denied_count", 0)
                    prefs.edit().putInt("location_denied_count", current + 1).apply()
                    viewModel.checkPermissions()
                }
            }
            else -> {
                val granted = result as Boolean
                if (granted) {
                    viewModel.permissionsManager.prefs.edit().putInt("notification_denied_count", 0).apply()
                    viewModel.checkPermissions()
                } else {
                    val prefs = viewModel.permissionsManager.prefs
                    val current = prefs.getInt("notification_denied_count", 0)
                    prefs.edit().putInt("notification_denied_count", current + 1).apply()
                    viewModel.checkPermissions()
                }
            }
        }
    }
}
