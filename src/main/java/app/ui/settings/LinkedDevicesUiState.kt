/*
 * Holds one immutable snapshot of the linked-devices screen state; the nullable strings are absent
 * when there is nothing to show.
 */
package app.ui.settings

import app.data.remote.LinkedDevice

data class LinkedDevicesUiState(val isAuthenticated: Boolean,
    val devices: List<LinkedDevice>,
    val isLoading: Boolean,
    val isLinking: Boolean,
    val linkingCode: String,
    val error: String?,
    val successMessage: String?,
    val showUnlinkConfirmation: String?
)
