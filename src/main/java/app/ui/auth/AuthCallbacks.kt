/*
 * Turns auth screen input into view model actions. Mode 0 unpacks the Google sign-in
 * ActivityResult into either an ID-token event or an error event with a readable message. Every
 * other mode wraps the incoming String in the matching login, signup or reset field event. The
 * view model is the only receiver, and each call returns Unit whatever the mode.
 */
package app.ui.auth

import android.util.Log

import androidx.activity.result.ActivityResult

import com.braverix.app.ui.auth.AuthViewModel

/** Auth screen callbacks; [mode] selects which action is sent to the view model. */
class AuthCallbacks(
    val viewModel: AuthViewModel,
    val mode: Int
) : (Any?) -> Any {
    override fun invoke(param: Any?): Any {
        when (mode) {
            0 -> {
                val result = param as ActivityResult
                val data = result.data
                // Only a RESULT_OK result is read for an account; getResult either returns it or
                // throws ApiException, which the catch below turns into an error event.
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    val task = com.google.android.gms.auth.api.signin.GoogleSignIn
                        .getSignedInAccountFromIntent(data)
                    try {
                        val account = task.getResult(
                            com.google.android.gms.common.api.ApiException::class.java
                        )
                        val idToken = account.idToken
                        // A successful account can still lack an ID token; that case is reported
                        // as an error instead of being passed on.
                        if (idToken != null) {
                            viewModel.onAction(
                                GoogleSignInEvent(idToken)
                            )
                        } else {
                            Log.e("AuthScreen", "Google Sign-In: idToken was null")
                            viewModel.onAction(
                                GoogleSignInErrorEvent("Google sign in failed - no ID token received")
                            )
                        }
                    } catch (e: com.google.android.gms.common.api.ApiException) {
                        Log.e("AuthScreen", "Google Sign-In ApiException: statusCode=${e.statusCode}, message=${e.message}")
                        // Known status codes map to the fixed messages; any other code is echoed
                        // in the fallback, so 8 gives "Google sign in failed (error 8)".
                        val errorMsg = when (e.statusCode) {
                            10 -> "Google sign in configuration error - check SHA fingerprint"
                            12500 -> "Google sign in failed - please try again"
                            12501 -> "Google sign in was cancelled"
                            7 -> "Network error - please check your connection"
                            else -> "Google sign in failed (error ${e.statusCode})"
                        }
                        viewModel.onAction(GoogleSignInErrorEvent(errorMsg))
                    }
                } else {
                    Log.w("AuthScreen", "Google Sign-In result: resultCode=${result.resultCode}")
                    // A cancelled result that carries data is parsed again only to read its
                    // ApiException. A cancel without data, or any other result code, is logged and
                    // sends nothing.
                    if (result.resultCode == android.app.Activity.RESULT_CANCELED && data != null) {
                        try {
                            val task = com.google.android.gms.auth.api.signin.GoogleSignIn
                                .getSignedInAccountFromIntent(data)
                            // If getResult succeeds here, the account is discarded and no event is
                            // sent.
                            task.getResult(com.google.android.gms.common.api.ApiException::class.java)
                        } catch (e: com.google.android.gms.common.api.ApiException) {
                            Log.e("AuthScreen", "Google Sign-In cancelled with ApiException: statusCode=${e.statusCode}, message=${e.message}")
                            // Status 12501, the code given the cancel message in the success path,
                            // is logged but never shown to the user.
                            if (e.statusCode != 12501) {
                                val errorMsg = when (e.statusCode) {
                                    10 -> "Google sign in configuration error - check SHA fingerprint"
                                    7 -> "Network error - please check your connection"
                                    else -> "Google sign in failed (error ${e.statusCode})"
                                }
                                viewModel.onAction(GoogleSignInErrorEvent(errorMsg))
                            }
                        }
                    }
                }
            }
            1 -> viewModel.onAction(LoginEmailChangedEvent((param as String)))
            2 -> viewModel.onAction(LoginPasswordChangedEvent((param as String)))
            3 -> viewModel.onAction(SignupDisplayNameChangedEvent((param as String)))
            4 -> viewModel.onAction(SignupEmailChangedEvent((param as String)))
            5 -> viewModel.onAction(SignupPasswordChangedEvent((param as String)))
            6 -> viewModel.onAction(SignupConfirmPasswordChangedEvent((param as String)))
            else -> viewModel.onAction(ResetEmailChangedEvent((param as String)))
        }
        return Unit
    }
}
