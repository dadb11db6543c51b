/*
 * Renders a single-line, full-width search box whose text the caller owns. It shows text and
 * reports each edit through onValueChange, so it changes only when the caller passes the new value
 * back. TopBarContent, GoalType and ToolbarIconButton fill the placeholder, leading and trailing
 * slots, and the last also receives the current text and callback.
 */
package app.quran.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import app.ui.TopBarContent

/** Translation search field. */
@Composable
fun SearchField(palette: AppColors, text: String, onValueChange: (String) -> Unit) {
    // Transparent containers and indicators let the field show the background behind it. Only the
    // text and cursor take palette colors.
    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { TopBarContent(once = palette) },
        leadingIcon = {
            GoalType(once = palette)
        },
        trailingIcon = {
            ToolbarIconButton(
                text = text,
                onValueChange = onValueChange,
                palette = palette,
            )
        },
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedTextColor = palette.text,
            unfocusedTextColor = palette.text,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            cursorColor = palette.primary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
}
