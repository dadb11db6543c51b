/*
 * Asks the user data repository to sync pending changes and swallows any Exception it throws.
 */
package app.ui.auth

import com.braverix.app.ui.auth.AuthViewModel

suspend fun authCleanup(viewModel: AuthViewModel) {
    try {
        viewModel.userDataRepository.syncPendingChanges()
    } catch (e: Exception) {
        // Sync failures are ignored.
    }
}
