/*
 * Renders the body of a dua card as one padded column. The column holds a title, the Arabic text
 * between two showDivider calls, the caller-supplied translation, an optional reference line, and
 * then page controls. The controls use the shared items list and selectedIndex state.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.braverix.app.R
import app.domain.model.Dua
import app.theme.AppColors as BraverixColors

/** Card body for a dua: Arabic text, translation, optional reference and page controls. */
@Composable
internal fun ArabicReferenceContent(
    expanded: Boolean,
    item: Dua,
    colors: BraverixColors,
    translation: String,
    items: List<Any?>,
    selectedIndex: MutableIntState,
) {
        // fillMaxWidth lets the centered texts below center across the full card width, inside 24
        // dp of padding on every side.
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            // The negative letter spacing draws the title's characters slightly closer than the
            // titleLarge style alone.
            Text(stringResource(R.string.arabic_reference), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, letterSpacing = (-0.5).sp)
            Spacer(Modifier.height(16.dp))
            // Both divider calls pass the same expanded flag, so the lines above and below the
            // Arabic text are treated alike.
            showDivider(expanded)
            // The Arabic text takes the full width so center alignment applies, and it gets 16 dp
            // of space above and below between the dividers.
            Text(
                item.arabic,
                Modifier.fillMaxWidth().padding(vertical = 16.dp),
                style = MaterialTheme.typography.headlineMedium,
                textAlign = TextAlign.Center,
                lineHeight = 44.sp,
            )
            showDivider(expanded)
            Spacer(Modifier.height(16.dp))
            // The translation comes from the caller rather than from item, so the card shows
            // whichever string the caller picked.
            Text(translation, Modifier.fillMaxWidth(), style = MaterialTheme.typography.bodyLarge, color = colors.textSecondary, fontWeight = FontWeight.Light, textAlign = TextAlign.Center, lineHeight = 28.sp)
            // When reference is null, nothing is emitted and the spacer follows the translation
            // directly; a reference of "X" renders as "— X".
            item.reference?.let {
                Text("— $it", Modifier.fillMaxWidth().padding(top = 8.dp), style = MaterialTheme.typography.bodySmall, color = colors.textTertiary, textAlign = TextAlign.Center)
            }
            Spacer(Modifier.height(16.dp))
            // Reading intValue here ties this card to selectedIndex, so a write to that state
            // recomposes it. Both DuaHadithNavLambda instances share the same items and state and
            // differ only in the 0 and 1 argument.
            showPageIndicator(selectedIndex.intValue, items.size, expanded, DuaHadithNavLambda(items, selectedIndex, 0), DuaHadithNavLambda(items, selectedIndex, 1))
        }
}
