/*
 * Holds the loading flag and the two permission cards the screen draws.
 */
package app.permissions.ui

import com.braverix.app.permissions.CardItem

data class PermissionsUiState(
    val isLoading: Boolean,
    val locationCard: CardItem,
    val notificationCard: CardItem,
)
