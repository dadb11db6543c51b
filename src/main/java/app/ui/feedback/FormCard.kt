/*
 * Renders a feedback form as a Compose card whose fields write straight into MutableState objects
 * owned by the caller, so the typed text lives outside this composable and survives its
 * recompositions. The caller supplies the palette for every color, the user's email and name, and
 * a single onDismiss callback. Tapping the send button builds a SendFeedbackAction from the
 * current state values and invokes it at once, while the dismiss icon and the outlined button call
 * onDismiss directly. isSubmittingState, also caller-owned, disables the send button while it is
 * true.
 */
package app.ui.feedback

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors
import com.braverix.app.R

// Card holding the feedback form: title row, input fields and the two action buttons.
// The email field is only shown when no value was passed in.
@Composable
fun FormCard(palette: BraverixColors, userEmail: String?, onDismiss: () -> Unit, subjectState: MutableState<String>, emailState: MutableState<String>, messageState: MutableState<String>, context: Context, userName: String, isSubmittingState: MutableState<Boolean>) {
    // The card fills the available width inside 16dp of outer padding and takes its background
    // from palette.card, so swapping the palette changes the surface without touching the layout.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = palette.card)
    ) {
        // Children stack with a 16dp gap between each pair, so no spacers are needed between the
        // fields; when the email field is hidden, its gap disappears with it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pins the title to the start and the dismiss icon to the far end of the
            // row, whatever the width of the title text.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The title and subtitle come from string resources, while the field labels,
                // placeholders and dismiss symbol come from FormStrings.
                Text(
                    text = stringResource(R.string.dhikr_feedback_feedback),
                    color = palette.text,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                // The same onDismiss is used by the outlined button and passed into
                // SendFeedbackAction, so dismissing and sending end through one callback.
                IconButton(
                    onClick = onDismiss,
                    content = { Text(text = FormStrings.dismissSymbol, color = palette.textSecondary) },
                )
            }
            // The secondary text color ranks this subtitle visually below the bold title.
            Text(
                text = stringResource(R.string.dhikr_feedback_were_glad_to_hear_from_you),
                color = palette.textSecondary,
                style = MaterialTheme.typography.bodyMedium
            )
            // These colors are built once per composition and shared by all three fields, so a
            // palette change restyles every border, label and cursor together.
            val fieldColors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = palette.primary,
                unfocusedBorderColor = palette.border,
                focusedLabelColor = palette.primary,
                unfocusedLabelColor = palette.textSecondary,
                cursorColor = palette.primary
            )
            // singleLine keeps the subject to one line; a newline cannot be typed into it.
            OutlinedTextField(
                value = subjectState.value,
                onValueChange = { subjectState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = FormStrings.subjectLabel,
                placeholder = FormStrings.subjectPlaceholder,
                singleLine = true,
                colors = fieldColors
            )
            // A non-empty userEmail hides the email field. The same userEmail is passed to
            // SendFeedbackAction, or emailState's value when the field is shown.
            val askForEmail = userEmail == null || userEmail.isEmpty()
            // askForEmail is evaluated again on each recomposition. When userEmail is null or
            // empty the field is shown; otherwise it is left out of the layout entirely rather
            // than merely disabled.
            if (askForEmail) {
                // Edits go only to emailState. The send button reads emailState.value at tap time,
                // so whatever was typed last is the value handed to SendFeedbackAction.
                OutlinedTextField(
                    value = emailState.value,
                    onValueChange = { emailState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = FormStrings.emailLabel,
                    placeholder = FormStrings.emailPlaceholder,
                    singleLine = true,
                    colors = fieldColors
                )
            }
            // Unlike the subject, this field is multi-line, so typed newlines are kept in
            // messageState; its box keeps a fixed height of 150dp.
            OutlinedTextField(
                value = messageState.value,
                onValueChange = { messageState.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp),
                label = FormStrings.messageLabel,
                placeholder = FormStrings.messagePlaceholder,
                singleLine = false,
                maxLines = 8,
                minLines = 5,
                colors = fieldColors
            )
            // Each button gets weight 1f, so the two split the width left after the 12dp gap
            // equally; in a 300dp row, for example, each button is 144dp wide.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // This button shares onDismiss with the dismiss icon, so both take the same path
                // without calling SendFeedbackAction.
                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = palette.textSecondary),
                    content = OutlinedButtonContent
                )
                // Disabled while isSubmittingState is true, so taps during a pending send do nothing.
                // SubmitButtonContent reads the same state to draw its busy look.
                Button(
                    onClick = {
                        SendFeedbackAction(
                            context = context,
                            email = if (askForEmail) emailState.value else userEmail,
                            userName = userName,
                            messageState = messageState,
                            isSubmittingState = isSubmittingState,
                            subjectState = subjectState,
                            onDismiss = onDismiss
                        )()
                    },
                    modifier = Modifier.weight(1f),
                    enabled = !isSubmittingState.value,
                    colors = ButtonDefaults.buttonColors(containerColor = palette.primary),
                    content = SubmitButtonContent(palette, isSubmittingState)
                )
            }
        }
    }
}
