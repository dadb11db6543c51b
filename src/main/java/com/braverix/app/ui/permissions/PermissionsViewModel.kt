/*
 * Holds the permissions screen's state as two cards, one for location and one for notifications.
 * PermissionsStateLoader refreshes it at creation and again whenever checkPermissions is called.
 * openAppSettings sends the user to the system page where permissions can be granted by hand.
 */
package com.braverix.app.ui.permissions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braverix.app.permissions.CardItem
import com.braverix.app.permissions.PermissionStatus
import com.braverix.app.permissions.PermissionType
import com.braverix.app.permissions.PermissionsEnvironment
import app.permissions.ui.PermissionsStateLoader
import app.permissions.ui.PermissionsUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PermissionsViewModel @Inject constructor(
    val permissionsManager: PermissionsEnvironment
) : ViewModel() {

    /**
     * This is internal rather than private, so code that is given this view model, such as
     * PermissionsStateLoader, can reach it. Both cards start as DENIED.
     */
    internal val _uiState = MutableStateFlow(
        PermissionsUiState(
            true,
            CardItem(
                PermissionType.LOCATION,
                PermissionStatus.DENIED,
                "Location Access",
                "Used to calculate accurate prayer times and Qibla direction",
                emptyList()
            ),
            CardItem(
                PermissionType.NOTIFICATIONS,
                PermissionStatus.DENIED,
                "Notifications",
                "Used to alert you about prayer times and reminders",
                emptyList()
            )
        )
    )
    val uiState: StateFlow<PermissionsUiState> = _uiState.asStateFlow()

    init {
        checkPermissions()
    }

    fun checkPermissions() {
        // Each call launches a new loader without cancelling an earlier one.
        viewModelScope.launch {
            PermissionsStateLoader(this@PermissionsViewModel)
        }
    }

    fun openAppSettings() {
        val context = permissionsManager.context
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A "package:" URI with this app's package name opens this app's own details page.
            data = Uri.fromParts("package", context.packageName, null)
            // The context need not be an Activity, and starting an activity from a non-Activity
            // context without this flag throws.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
