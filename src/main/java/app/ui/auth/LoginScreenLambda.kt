/*
 * Stores every argument of one SignInForm call so the form can be replayed later with a fresh
 * composer.
 */
package app.ui.auth

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.data.repository.CallbackWrapper

class LoginScreenLambda(
    arg1: String,
    arg2: String,
    arg3: Boolean,
    arg4: Boolean,
    arg5: FieldState,
    arg6: FieldState,
    arg7: GoalData,
    arg8: GoalData,
    arg9: GoalData,
    arg10: GoalData,
    arg11: CallbackWrapper,
    arg12: Int,
    arg13: Int,
) : (Composer, Int) -> Unit {
    private val email = arg1
    private val password = arg2
    private val showPassword = arg3
    private val rememberMe = arg4
    private val emailField = arg5
    private val passwordField = arg6
    private val emailValidator = arg7
    private val passwordValidator = arg8
    private val confirmValidator = arg9
    private val submitValidator = arg10
    private val formState = arg11
    /**
     * changed and changed1 are the two change masks that SignInForm takes after the composer; only
     * changed gets its lowest bit set on replay.
     */
    private val changed = arg12
    private val changed1 = arg13
    /**
     * The flags argument is not read; both masks are rebuilt from the stored values through
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, flags: Int) = SignInForm(email, password, showPassword, rememberMe, emailField, passwordField, emailValidator, passwordValidator, confirmValidator, submitValidator, formState, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1))
}
