// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here), a sign-in service:
// a plain account list kept in memory, with only the members the app calls. E-mail accounts are created and
// signed in with their password (a wrong password fails); a password reset request is accepted for a known
// e-mail and sends nothing; a Google credential signs in the account named by its id token, which is not
// checked. Every call returns a real play-services Task; auth-state listeners are called on the calling thread.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAuth private constructor() {
    private class Account(val user: FirebaseUser, val password: String?)

    private val accounts = mutableMapOf<String, Account>()
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    /** The listener hears the current state at once, then every sign-in and sign-out. */
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val key = email.trim().lowercase()
        val account = synchronized(accounts) {
            when {
                !EMAIL.matches(key) -> return failure(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."))
                password.length < 6 -> return failure(FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The password must be at least 6 characters."))
                key in accounts -> return failure(FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."))
            }
            Account(FirebaseUser(UUID.randomUUID().toString(), key, "password"), password).also { accounts[key] = it }
        }
        return signedIn(account.user)
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val account = synchronized(accounts) { accounts[email.trim().lowercase()] }
            ?: return failure(FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user with this email address."))
        if (account.password != password) {
            return failure(FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid."))
        }
        return signedIn(account.user)
    }

    fun sendPasswordResetEmail(email: String): Task<Void> =
        if (synchronized(accounts) { email.trim().lowercase() in accounts }) {
            Tasks.forResult(null)
        } else {
            Tasks.forException(FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user with this email address."))
        }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val key = "${credential.provider}:${credential.idToken}"
        val account = synchronized(accounts) {
            accounts.getOrPut(key) { Account(FirebaseUser(UUID.randomUUID().toString(), null, credential.provider), null) }
        }
        return signedIn(account.user)
    }

    fun signOut() {
        currentUser = null
        listeners.forEach { it.onAuthStateChanged(this) }
    }

    private fun signedIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        listeners.forEach { it.onAuthStateChanged(this) }
        return Tasks.forResult(AuthResult(user))
    }

    private fun <T> failure(e: Exception): Task<T> = Tasks.forException(e)

    companion object {
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

interface UserInfo {
    val uid: String
    val providerId: String
    val email: String?
    val displayName: String?
    val photoUrl: Uri?
}

class FirebaseUser internal constructor(
    override val uid: String,
    override val email: String?,
    private val signInProvider: String,
) : UserInfo {
    override val providerId: String get() = "firebase"
    override var displayName: String? = null
        private set
    override var photoUrl: Uri? = null
        private set
    /**
     * Always false in this stub, whereas Firebase reports whether the account's e-mail address has
     * been verified.
     */
    val isEmailVerified: Boolean get() = false

    /** One entry for the way the account signs in (e-mail and password, or Google). */
    val providerData: List<UserInfo>
        get() = listOf(object : UserInfo {
            override val uid = this@FirebaseUser.uid
            override val providerId = signInProvider
            override val email = this@FirebaseUser.email
            override val displayName = this@FirebaseUser.displayName
            override val photoUrl = this@FirebaseUser.photoUrl
        })

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> {
        // A null name or photo in the request keeps the old value here, while in Firebase setting
        // null in the request removes it.
        request.displayName?.let { displayName = it }
        request.photoUri?.let { photoUrl = it }
        return Tasks.forResult(null)
    }
}

class UserProfileChangeRequest private constructor(val displayName: String?, val photoUri: Uri?) {
    class Builder {
        private var displayName: String? = null
        private var photoUri: Uri? = null
        fun setDisplayName(name: String?) = apply { displayName = name }
        fun setPhotoUri(uri: Uri?) = apply { photoUri = uri }
        fun build() = UserProfileChangeRequest(displayName, photoUri)
    }
}

class AuthResult internal constructor(val user: FirebaseUser?)

open class AuthCredential internal constructor(val provider: String, internal val idToken: String?)

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(PROVIDER_ID, idToken ?: accessToken)
}

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)
class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
class FirebaseAuthInvalidUserException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
class FirebaseAuthUserCollisionException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
class FirebaseAuthWeakPasswordException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
