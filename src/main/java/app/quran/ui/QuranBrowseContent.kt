/*
 * Draws the Qur'an browsing screen as a full-size box filled with the palette background, holding
 * a single column. From top to bottom it has a header row with a back button and title, an item
 * for the current surah when there is one, a search bar, a surface with BottomSheetButtonContent,
 * and one list chosen by selectedTab. The caller owns searchQuery and selectedTab: the search bar
 * writes into searchQuery through a StateSetter, and BottomSheetButtonContent receives
 * selectedTab, so a change to either recomposes this content. Each child callback is wrapped in
 * remember, keyed on the values it captures, so it stays the same object across recompositions.
 */
package app.quran.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors as ThemeColors
import app.ui.auth.ActionLambda

class QuranBrowseContent(
    private val palette: ThemeColors,
    private val currentSurah: ClickHandler?,
    private val surahs: List<Any>,
    private val selectedIndex: Int,
    private val verseTexts: Map<Any, Any>,
    private val translationTexts: Map<Any, Any>,
    private val isLoading: Boolean,
    private val onAction: ActionLambda,
    private val onBack: () -> Unit,
    private val onPrevious: ValueCallback,
    private val onNext: ValueCallback,
    private val tabs: List<Any>,
    private val searchQuery: MutableState<String>,
    private val items: List<Any>,
    private val selectedTab: MutableIntState
) : ColumnContent {
    @Composable
    override fun AnimatedVisibilityScope.invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(palette.background),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(
                        onClick = onBack,
                        content = { KeyboardArrowUpIcon(palette) }
                    )
                    Text(
                        text = "Browse Qur'an",
                        color = palette.text,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The empty 48dp box fills the trailing slot opposite the back button, so
                    // SpaceBetween places the title between two ends of similar width.
                    Box(modifier = Modifier.size(48.dp))
                }
                
                // The current-surah item is composed only when currentSurah is non-null. Its
                // combined action is recreated only when onAction, currentSurah or onBack change.
                if (currentSurah != null) {
                    TranslationItem(
                        surah = currentSurah,
                        settingsTabs = tabs,
                        onAction = remember(onAction, currentSurah, onBack) {
                            // This is app.dhikr.ui.ActionLambda, written out in full because it is
                            // a different type from the imported app.ui.auth.ActionLambda used for
                            // the reading list below.
                            app.dhikr.ui.ActionLambda(
                                onAction,
                                currentSurah,
                                onBack,
                                5
                            )
                        }
                    )
                }
                
                // This remember has no keys, so the StateSetter is built on first composition and
                // then kept. The bar's text is read from searchQuery.value, so every query change
                // recomposes it.
                SearchBar(searchQuery.value, remember { StateSetter(searchQuery, 5) })
                
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    shape = RoundedCornerShape(9.dp),
                    color = palette.surface.copy(
                        alpha = if (palette.isDark) 0.92f else 0.75f
                    )
                ) {
                    BottomSheetButtonContent(items, palette, selectedTab)
                }
                
                // Reading selectedTab.intValue here subscribes this content to tab changes. A
                // value of 0 shows ReadingList, 1 shows TranslationList and 2 shows SurahList; any
                // other value shows no list under the surface.
                when (selectedTab.intValue) {
                    0 -> ReadingList(
                        surahs = surahs,
                        currentIndex = selectedIndex,
                        verseTexts = verseTexts,
                        translationTexts = translationTexts,
                        isLoading = isLoading,
                        onAction = remember(onAction, onBack) { ActionLambda(6, onAction, onBack) }
                    )
                    
                    // This list gets the same two maps as the reading list, with translationTexts
                    // passed in as transliterations.
                    1 -> TranslationList(
                        texts = verseTexts,
                        transliterations = translationTexts,
                        isLoading = isLoading,
                        onSurahSelected = remember(onPrevious, onAction, onBack) {
                            // Tab 1 pairs onPrevious, and tab 2 pairs onNext, with the same onBack
                            // and onAction. The two handlers differ only in their final integer
                            // argument.
                            ProgressDialogCloseHandler(onPrevious, onBack, onAction, 0)
                        }
                    )
                    
                    2 -> SurahList(
                        remember(onNext, onAction, onBack) {
                            ProgressDialogCloseHandler(onNext, onBack, onAction, 1)
                        }
                    )
                }
            }
        }
    }
}
