/*
 * Adds one lazy list item with a bold mosque preferences heading, followed by a rounded card
 * holding the preferences content, with 24dp gaps before and after the card.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.braverix.app.R
import app.theme.AppColors as BraverixColors

/**
 * isEnabled and mosque are not read here and are passed unchanged to MosquePreferencesContent.
 */
fun LazyListScope.SectionTitleItem(colors: BraverixColors, isEnabled: Boolean, mosque: SettingsController) {
    item {
        val title = stringResource(id = R.string.mosque_preferences)
        Text(
            text = title,
            color = colors.text,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(24.dp))

        // Zero tonal and shadow elevation keep the card flat, so only the 12dp rounded corners and
        // the background color set it apart.
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = colors.background,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp
        ) {
            MosquePreferencesContent(mosque, colors, isEnabled)
        }

        // This trailing spacer separates the card from whatever item follows it in the list.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
