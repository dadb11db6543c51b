/*
 * Renders the body of a hadith card in the same column layout as the dua card. It shows a title,
 * the Arabic text between two dividers, the translation in quotes and italics, and a source line
 * that is always present. The card ends with page controls driven by the shared items list and
 * selectedIndex state.
 */
package app.ui.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.braverix.app.R
import app.domain.model.Hadith
import app.theme.AppColors as BraverixColors

/** Card body for a hadith: Arabic text, quoted translation, source and page controls. */
@Composable
internal fun QuoteSourceContent(
    expanded: Boolean,
    quote: Hadith,
    text: String,
    colors: BraverixColors,
    items: List<Any?>,
    selectedIndex: MutableIntState,
) {
        // The full width with 24 dp of padding gives center alignment the whole card width to work
        // with.
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            Text(stringResource(R.string.quote_source), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, letterSpacing = (-0.5).sp)
            Spacer(Modifier.height(16.dp))
            // Both showDivider calls get the same expanded flag, so the Arabic block is framed the
            // same way on both sides.
            showDivider(expanded)
            // The Arabic text gets 16 dp of vertical padding, which separates it from the dividers
            // around it.
            Text(
                quote.arabic,
                Modifier.fillMaxWidth().padding(vertical = 16.dp),
                style = MaterialTheme.typography.headlineMedium,
                textAlign = TextAlign.Center,
                lineHeight = 44.sp,
            )
            showDivider(expanded)
            Spacer(Modifier.height(16.dp))
            // The caller's text is wrapped in literal double quotes, so Be kind displays as "Be
            // kind", and it is set in italics, unlike the dua translation.
            Text("\"$text\"", Modifier.fillMaxWidth(), style = MaterialTheme.typography.bodyLarge, color = colors.textSecondary, fontWeight = FontWeight.Light, fontStyle = FontStyle.Italic, textAlign = TextAlign.Center, lineHeight = 28.sp)
            // Unlike the dua reference, the source line is never skipped, so its text is always
            // interpolated after the dash.
            Text("— ${quote.source}", Modifier.fillMaxWidth().padding(top = 8.dp), style = MaterialTheme.typography.bodySmall, color = colors.textTertiary, textAlign = TextAlign.Center)
            // This spacer keeps 16 dp between the source line and the page controls.
            Spacer(Modifier.height(16.dp))
            // These are the same page controls as the dua card, but DuaHadithNavLambda gets 2 and 3.
            // Reading intValue recomposes this card whenever selectedIndex changes.
            showPageIndicator(selectedIndex.intValue, items.size, expanded, DuaHadithNavLambda(items, selectedIndex, 2), DuaHadithNavLambda(items, selectedIndex, 3))
        }
}
