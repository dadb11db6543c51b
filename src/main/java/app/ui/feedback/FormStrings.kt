package app.ui.feedback

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed texts of the feedback form: the dismiss glyph and the labels and placeholders of its fields. */
object FormStrings {
    const val dismissSymbol = "\u2715"
    val nameLabel: @Composable () -> Unit = { Text("Subject") }
    val namePlaceholder: @Composable () -> Unit = { Text("What is it about?") }
    val emailLabel: @Composable () -> Unit = { Text("Email") }
    val emailPlaceholder: @Composable () -> Unit = { Text("you@example.com") }
    val notesLabel: @Composable () -> Unit = { Text("Message") }
    val notesPlaceholder: @Composable () -> Unit = { Text("Tell us what you think") }
}
