/*
 * Renders a titled column of language rows and marks as selected each row whose code equals the
 * selected language's code. Each row gets a click callback that passes its own language to the
 * handler.
 */
package app.more

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.braverix.app.R

@Composable
fun LanguageListContent(colors: AppColors, languages: List<AppLanguage>, selectedLanguage: AppLanguage, handler: (AppLanguage) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.more_select_language_title),
            color = colors.text,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(20.dp))
        for (language in languages) {
            // The per-row lambda is remembered and keyed on both handler and language, so
            // recomposition reuses it until either changes. Because matching is by code, two
            // entries that share a code would both show as selected.
            LanguageRow(language, selectedLanguage.code == language.code, remember(handler, language) { { handler(language) } }, colors)
        }
    }
}
