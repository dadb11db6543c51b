/*
 * Flushes pending user data writes, then signs out of Firebase Auth.
 */
package app.ui.auth

import com.braverix.app.ui.auth.AuthViewModel

suspend fun signOut(viewModel: AuthViewModel) {
    viewModel.userDataRepository.flushPendingWrites()

    viewModel.authRepository.firebaseAuth.signOut()
}
