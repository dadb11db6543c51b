package app.ui.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.braverix.app.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * Opens Google's account picker; its result goes to [launcher] (AuthCallbacks mode 0). The ID
 * token is only issued when requested with the web client ID from resources. (The same body stands
 * as case 1 of app.data.repository.CallbackWrapper, which waits on many other screens.)
 */
fun launchGoogleSignIn(context: Context, launcher: ActivityResultLauncher<Intent>) {
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(context.getString(R.string.google_web_client_id))
        .requestEmail()
        .build()
    launcher.launch(GoogleSignIn.getClient(context, gso).signInIntent)
}
