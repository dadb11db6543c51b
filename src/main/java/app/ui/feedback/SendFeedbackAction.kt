/*
 * Handles a feedback submit as a no-argument function that the UI can call directly. It checks the
 * shared message state, raises the shared submitting flag, and builds an email intent from the
 * subject, message and optional user details. It then either opens a chooser and calls onDismiss,
 * or shows a toast and clears the flag.
 */
package app.ui.feedback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.braverix.app.R

class SendFeedbackAction(
    private val context: Context,
    private val email: String?,
    private val userName: String?,
    private val messageState: MutableState<String>,
    private val isSubmittingState: MutableState<Boolean>,
    private val subjectState: MutableState<String>,
    private val onDismiss: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        // A message that is empty or only whitespace shows a toast and returns before the
        // submitting flag is touched.
        if (messageState.value.isBlank()) {
            Toast.makeText(
                context,
                context.getString(R.string.feedback_msg_required),
                Toast.LENGTH_SHORT,
            ).show()
            return
        }

        // Raised before any work so the submit button shows its spinner; every failure path below
        // lowers it again, while success leaves it raised.
        isSubmittingState.value = true

        // A blank subject, such as "  ", is replaced by the default subject string.
        val subject = subjectState.value.ifBlank {
            context.getString(R.string.feedback_default_subject)
        }
        val message = messageState.value

        try {
            // Build email body with the app name and the user's details appended
            val body = buildString {
                append(message)
                append("\n\n---\nApp: Brightpath Android\n")
                // Each detail line is added only when its value is neither null nor empty.
                if (!userName.isNullOrEmpty()) appendLine("User: $userName")
                if (!email.isNullOrEmpty()) appendLine("Email: $email")
            }

            val intent = Intent(Intent.ACTION_SENDTO).apply {
                // ACTION_SENDTO with a bare mailto URI limits matching to email handlers; the
                // recipient, subject and body travel as extras.
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@brightpath.example"))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
            }

            // A null resolution means no app can handle the intent, so a toast is shown instead of
            // calling startActivity.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(
                    Intent.createChooser(intent, context.getString(R.string.feedback_send_via)),
                )
                onDismiss()
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.feedback_no_email),
                    Toast.LENGTH_LONG,
                ).show()
                isSubmittingState.value = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                context,
                context.getString(R.string.feedback_no_email),
                Toast.LENGTH_LONG,
            ).show()
            isSubmittingState.value = false
        }
    }
}
