/*
 * Supplies short labels for buttons and list items as a single composable lambda. An integer case
 * id picks the label, and its colour comes from the stored palette. Most cases load a string
 * resource, and cases 4 and 7 use literal text instead.
 */
package app.ui.auth

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.AppColors as BraverixColors

/**
 * Label content for text and outlined buttons (and one list item); [caseId] selects the label.
 */
internal class TextButtonLabelContent(
    private val caseId: Int,
    private val palette: BraverixColors,
) {
    /**
     * The lambda's argument is ignored. Only caseId decides what is drawn.
     */
    val content: @Composable (Any?) -> Unit = {
        when (caseId) {
            0 -> Text(stringResource(2131886147), color = palette.primary)
            1 -> Text(stringResource(2131886864), color = palette.primary)
            2 -> Text(stringResource(2131886365), color = palette.primary, style = MaterialTheme.typography.bodySmall)
            3 -> Text(stringResource(2131886855), color = palette.primary)
            // Case 4 is the only short label coloured with textSecondary.
            4 -> Text("Cancel", color = palette.textSecondary)
            5 -> Text(stringResource(2131886803), color = palette.primary)
            // Cases 6 and 10 and the else branch load the same resource. Case 6 uses palette.text
            // and the other two use palette.primary, so any id above 11 or below 0 looks the same
            // as case 10.
            6 -> Text(stringResource(2131886176), color = palette.text)
            // This longer paragraph sets its own line height over the bodyMedium style.
            7 -> Text(
                "Connect to your local mosque to use their prayer times and stay updated with announcements and events.",
                color = palette.textSecondary,
                lineHeight = 22.sp,
                style = MaterialTheme.typography.bodyMedium,
            )
            8 -> Text(stringResource(2131886189), color = palette.primary)
            // Cases 9 and 11 are the only ones coloured with palette.error.
            9 -> Text(stringResource(2131886242), color = palette.error)
            10 -> Text(stringResource(2131886176), color = palette.primary)
            11 -> Text(stringResource(2131886783), color = palette.error)
            else -> Text(stringResource(2131886176), color = palette.primary)
        }
    }
}
