/*
 * Runs sequentialCleanup under NonCancellable, so cancelling the caller cannot interrupt the pull
 * or the sync.
 */
package app.ui.auth

import com.braverix.app.ui.auth.AuthViewModel
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

suspend fun launchSequentialCleanup(viewModel: AuthViewModel) {
    withContext(NonCancellable) {
        sequentialCleanup(viewModel)
    }
}
