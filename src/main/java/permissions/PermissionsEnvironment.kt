package permissions

import android.content.Context
import android.content.SharedPreferences

/**
 * What the permissions screen needs from the app: its context (to open the system settings) and
 * the preferences that count how often each permission was denied.
 */
class PermissionsEnvironment(val context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("permissions", Context.MODE_PRIVATE)
}
