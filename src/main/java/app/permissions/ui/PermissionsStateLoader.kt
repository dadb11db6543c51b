package app.permissions.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.braverix.app.permissions.PermissionStatus
import com.braverix.app.ui.permissions.PermissionsViewModel
import kotlinx.coroutines.flow.update

/**
 * Reads the grant state of location (fine or coarse) and notifications into the cards. A permission
 * that is not granted and was refused twice (the counts PermissionDenialCounter keeps) is shown as
 * permanently denied, since the system no longer shows its request dialog then.
 */
fun PermissionsStateLoader(viewModel: PermissionsViewModel) {
    val env = viewModel.permissionsManager
    fun granted(permission: String) =
        ContextCompat.checkSelfPermission(env.context, permission) == PackageManager.PERMISSION_GRANTED
    fun status(isGranted: Boolean, deniedKey: String) = when {
        isGranted -> PermissionStatus.GRANTED
        env.prefs.getInt(deniedKey, 0) >= 2 -> PermissionStatus.PERMANENTLY_DENIED
        else -> PermissionStatus.DENIED
    }
    val location = granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)
    val notifications = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        granted(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        NotificationManagerCompat.from(env.context).areNotificationsEnabled()
    }
    viewModel._uiState.update {
        it.copy(
            isLoading = false,
            locationCard = it.locationCard.copy(status = status(location, "location_denied_count")),
            notificationCard = it.notificationCard.copy(status = status(notifications, "notification_denied_count")),
        )
    }
}
