/*
 * Runs authCleanup under NonCancellable, so cancelling the calling coroutine does not stop the
 * sync partway.
 */
package app.ui.auth

import com.braverix.app.ui.auth.AuthViewModel
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

suspend fun launchAuthCleanup(viewModel: AuthViewModel) {
    withContext(NonCancellable) {
        authCleanup(viewModel)
    }
}
