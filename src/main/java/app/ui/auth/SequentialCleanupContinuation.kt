/*
 * Pulls remote user data and then syncs pending changes, swallowing failures of either step.
 */
package app.ui.auth

import app.data.repository.pullRemoteData
import com.braverix.app.ui.auth.AuthViewModel

suspend fun sequentialCleanup(viewModel: AuthViewModel) {
    try {
        // getOrThrow turns a failed Result into an exception, so a failed pull returns before any
        // sync runs.
        viewModel.userDataRepository.pullRemoteData().getOrThrow()
    } catch (e: Exception) {
        return
    }

    try {
        viewModel.userDataRepository.syncPendingChanges()
    } catch (e: Exception) {
        // Sync failures are ignored.
    }
}
