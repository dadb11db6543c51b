package app.ui.feedback

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed texts of the feedback form: the dismiss glyph and the labels and placeholders of its fields. */
object FormStrings {
    const val dismissSymbol = "\u2715"
    val subjectLabel: @Composable () -> Unit = { Text("Subject") }
    val subjectPlaceholder: @Composable () -> Unit = { Text("What is it about?") }
    val emailLabel: @Composable () -> Unit = { Text("Email") }
    val emailPlaceholder: @Composable () -> Unit = { Text("you@example.com") }
    val messageLabel: @Composable () -> Unit = { Text("Message") }
    val messagePlaceholder: @Composable () -> Unit = { Text("Tell us what you think") }
}
