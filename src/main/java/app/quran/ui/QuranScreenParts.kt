/*
 * Builds the Compose UI of the Quran reader: a header naming the open surah, a scrolling verse
 * list, and the sheets and player panels layered over them. QuranScreen collects one uiState flow
 * from QuranViewModel and chooses what to draw from it. In mushaf display mode it draws
 * MushafScreen in place of the reader body; otherwise it shows ReaderTopBar above a loading, error
 * or VerseList body. VerseList turns the settings into a display mode, a transliteration flag and
 * a font size, and hands each verse to VerseItem, which draws it in a typeface chosen by its
 * mushaf page. User actions travel back up as lambdas that end in view-model calls, while
 * screen-local state is kept in remembered values such as the picker flag, the sheet and list
 * states and the haze state.
 */
package app.quran.ui

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Typeface
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.domain.model.Surah as Chapter
import app.domain.model.QuranSettings
import app.domain.model.QuranReadingProgress as ReadingProgress
import app.domain.model.Verse
import app.quran.mushaf.MushafPages
import app.player.AnimatedPlayerPanel as MiniPlayer
import app.player.SurahSheet as NowPlayingPanel
import app.pager.ui.MushafScreen
import app.theme.ColorPalettes.LocalColors
import com.braverix.app.ui.quran.QuranSettingsViewModel
import com.braverix.app.ui.quran.QuranViewModel
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.haze
import dev.chrisbanes.haze.hazeChild

// ────────────────────────────────────────────────────────────────
//  READER TOP BAR
// ────────────────────────────────────────────────────────────────

@Composable
fun ReaderTopBar(
    surah: Chapter?,
    onSurahClick: () -> Unit,
    onSettings: () -> Unit
) {
    // Draws the reader header. The left part, the title text plus the down arrow, is one clickable
    // row that calls onSurahClick, and the settings button on the right calls onSettings
    // separately. A 1 dp divider closes the bar. With a null surah the header shows fixed resource
    // strings instead of the names and metadata.
    val colors = LocalColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.background)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this clickable row all the width the 40 dp settings button leaves
            // free, so the whole title area opens the surah picker, not just the text. The end
            // padding keeps a gap before the button.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onSurahClick)
                    .padding(end = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The inner weight keeps the arrow icon pinned at the end even when the names are
                // long.
                Column(modifier = Modifier.weight(1f)) {
                    if (surah != null) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The Latin and Arabic names sit side by side, 8 dp apart, at the same
                            // size and weight.
                            Text(surah.nameSimple,
                                color = colors.text,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.SemiBold)
                            Text(surah.nameArabic,
                                color = colors.text,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.SemiBold)
                        }
                        Spacer(Modifier.height(2.dp))
                        // The subtitle joins a resource label, the surah id, a resource string
                        // formatted with the verse count and the revelation place, with bullets
                        // between the parts.
                        val surahLabel = stringResource(2131886879)
                        val versesLabel = stringResource(2131886962, surah.versesCount)
                        Text("$surahLabel ${surah.id} \u2022 $versesLabel \u2022 ${surah.revelationPlace}",
                            color = colors.textSecondary,
                            fontSize = 12.sp,
                            lineHeight = 16.sp)
                    } else {
                        // Without a surah, placeholder title and subtitle strings use the same
                        // sizes and styles as the loaded case, so the bar keeps the same layout.
                        Text(stringResource(2131886823),
                            color = colors.text,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.SemiBold)
                        Spacer(Modifier.height(2.dp))
                        Text(stringResource(2131886884),
                            color = colors.textSecondary,
                            fontSize = 12.sp,
                            lineHeight = 16.sp)
                    }
                }
                Icon(
                    Icons.Default.KeyboardArrowDown,
                    contentDescription = "Select surah",
                    modifier = Modifier.size(20.dp),
                    tint = colors.textSecondary
                )
            }
            // The 8 dp rounded clip also bounds the button's press ripple to that shape.
            IconButton(
                onClick = onSettings,
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(8.dp))
            ) {
                Icon(Icons.Default.Settings, contentDescription = null, tint = colors.text)
            }
        }
        HorizontalDivider(thickness = 1.dp, color = colors.border)
    }
}

// ────────────────────────────────────────────────────────────────
//  QURAN SCREEN
// ────────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuranScreen(
    onBack: () -> Unit,
    initialSurah: Int?,
    initialVerse: Int?,
    bottomPadding: Dp,
    onManageDownloads: () -> Unit,
    viewModel: QuranViewModel = hiltViewModel(),
    settingsViewModel: QuranSettingsViewModel
) {
    // Top-level reader screen; everything it draws comes from viewModel.uiState. The now-playing
    // panel, the settings sheet and the surah picker are composed after the mushaf/reader branch.
    // Because of that, they are present in both modes.
    val colors = LocalColors.current
    val context = LocalContext.current
    val state by viewModel.uiState.collectAsState()
    // skipPartiallyExpanded makes the settings sheet open straight to full height, which suits its
    // rectangular look without a drag handle.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showSurahPicker by remember { mutableStateOf(false) }
    val hazeState = remember { HazeState() }

    // Keyed on Unit, so fonts are preloaded once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { MushafPages.preloadFonts(context) }

    // Runs again whenever the requested surah or verse changes, but loads only when a surah was
    // requested and it differs from the chapter in state. For example, initialSurah 2 while
    // chapter 2 is open does nothing. A change of initialVerse alone, within the same surah, is
    // handled by the list's scroll effect instead.
    LaunchedEffect(initialSurah, initialVerse) {
        if (initialSurah != null && state.chapter?.id != initialSurah) viewModel.loadSurah(initialSurah)
    }

    // Refetches the open chapter's verses whenever the chosen translation changes, so the shown
    // translation matches the setting. It also runs on first composition, when it does nothing if
    // no chapter is loaded yet.
    LaunchedEffect(state.settings?.selectedTranslation) {
        state.chapter?.let { viewModel.loadVerses(it.id) }
    }

    // Mushaf mode takes over the reader
    val isMushaf = state.settings?.displayMode == "mushaf" || state.settings?.displayMode == "MUSHAF"
    // The mode is matched in lower and upper case. Any other value, or null settings, keeps the
    // verse-list reader.
    if (isMushaf) {
        // Opens at the first page of the requested surah, taken from MushafPages.surahStartPage.
        // With no initialSurah, or no entry for it, it opens at page 1. The two lambdas leave
        // mushaf mode and open the settings sheet.
        MushafScreen(
            initialSurah?.let { MushafPages.surahStartPage[it] } ?: 1,
            bottomPadding,
            { viewModel.exitMushafMode() },
            { viewModel.showSettings() },
        )
    }

    if (!isMushaf) {
        // Enabled only off the top level. Back presses first step back within the view model's
        // navigation; at the top level they fall through to outer handlers.
        BackHandler(enabled = !state.isTopLevel) { viewModel.navigateBack() }
        // Status bar insets are applied on the outer Box, so both the content column and the mini
        // player overlay sit below the status bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background)
                .windowInsetsPadding(WindowInsets.statusBars)
        ) {
            // This column is the haze source: whatever is drawn here is what the mini player blurs
            // where it overlaps it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .haze(hazeState)
            ) {
                ReaderTopBar(
                    surah        = state.chapter,
                    onSurahClick = { showSurahPicker = true },
                    onSettings   = { viewModel.showSettings() }
                )
                // Branches are checked in order: loading wins over an error, and an error wins
                // over a missing chapter. So a failed load shows the retry text even when no
                // chapter exists.
                when {
                    state.isLoading -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(color = colors.primary)
                        }
                    }
                    state.error != null -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Text(state.error ?: stringResource(2131886941), color = colors.error)
                                Spacer(Modifier.height(16.dp))
                                // The retry label is a plain Text made clickable; tapping it calls
                                // viewModel.retry().
                                Text(stringResource(2131886885),
                                    modifier = Modifier.clickable { viewModel.retry() },
                                    color = colors.primary)
                            }
                        }
                    }
                    state.chapter == null -> {
                        // Keyed on selectedSurahId, this asks the view model for that chapter
                        // whenever the id changes while no chapter is present. The effect leaves
                        // composition as soon as chapter becomes non-null and this branch is no
                        // longer taken.
                        LaunchedEffect(state.selectedSurahId) { viewModel.loadChapter(state.selectedSurahId) }
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(color = colors.primary)
                        }
                    }
                    else -> {
                        // bottomPadding adds a fixed 92 dp to the caller's padding, so the last
                        // verses can scroll up past the mini player drawn over the bottom of this
                        // Box. targetVerse is passed only when the open chapter is the requested
                        // one. For example, a request for surah 2 verse 255 gives null while surah
                        // 1 is still shown, and 255 once surah 2 is loaded.
                        VerseList(
                            chapter          = state.chapter,
                            verses           = state.verses,
                            isLoading        = state.isLoadingVerses,
                            settings         = state.settings,
                            readingProgress  = state.readingProgress,
                            bookmarks        = state.bookmarks,
                            currentVerse     = state.audioState.currentVerse,
                            isPlaying        = state.audioState.isPlaying,
                            bottomPadding    = 92.dp + bottomPadding,
                            onVerseClick     = { viewModel.selectVerse(it) },
                            onPlayVerse      = { viewModel.playVerse(it) },
                            onToggleBookmark = { viewModel.toggleBookmark(it) },
                            onVerseLongClick = { viewModel.showVerseActions(it) },
                            targetVerse      = initialVerse.takeIf { state.chapter?.id == initialSurah }
                        )
                    }
                }
            }
            // The mini player floats at the bottom of the Box over the list, lifted by the
            // navigation-bar insets plus bottomPadding. hazeChild blurs the haze-source column
            // behind it with a 20 dp radius. It uses a 65%-opaque black or white tint picked by
            // the theme's darkness. The title falls back to "Quran" when no chapter is loaded.
            MiniPlayer(
                state.audioState,
                state.chapter?.nameSimple ?: "Quran",
                state.settings?.selectedReciter,
                { viewModel.togglePlayback() },
                QuranActionHandler(viewModel, 9),
                Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(bottom = bottomPadding)
                    .hazeChild(
                        hazeState,
                        style = HazeStyle(
                            backgroundColor = if (colors.isDark) Color.Black else Color.White,
                            tint = HazeTint(
                                if (colors.isDark) Color.Black.copy(alpha = 0.65f)
                                else Color.White.copy(alpha = 0.65f)
                            ),
                            blurRadius = 20.dp
                        )
                    )
            )
        }
    }

    // audioState.currentVerse counts from 1, so it is turned into a list index. Verse 5 gives
    // index 4, and a value of 0 or less is clamped to index 0, the first verse.
    val currentVerseIndex = state.audioState.currentVerse - 1
    // Verse details are looked up only when the audio belongs to the chapter on screen. Otherwise
    // state.verses hold a different surah, and playingVerse stays null.
    val isPlayingChapter = state.chapter?.id == state.audioState.currentSurah
    // getOrNull gives null when the index is past the loaded verses, for example while they are
    // still loading.
    val playingVerse = if (isPlayingChapter) state.verses.getOrNull(if (currentVerseIndex < 0) 0 else currentVerseIndex) else null
    // The name comes from the open chapter, else from the chapter list by the playing surah id. If
    // the list lacks that id, a string such as "Surah 18" is built from the id.
    val playingSurahName = (if (isPlayingChapter) state.chapter else state.chapters.find { it.id == state.audioState.currentSurah })?.nameSimple ?: "Surah ${state.audioState.currentSurah}"
    // Tags are stripped from the first translation, but their inner text is kept:
    // "mercy<sup>1</sup>" becomes "mercy1".
    val playingTranslation = playingVerse?.translations?.firstOrNull()?.text?.let { text ->
        text.replace(Regex("<[^>]*>"), "")
    }
    // The now-playing panel is composed on every pass, in reader and mushaf mode alike, and
    // receives state.playerExpanded. Collapsing goes through viewModel.collapsePlayer(). Missing
    // verse data falls back to empty Arabic text and page 1.
    NowPlayingPanel(
        state.audioState,
        playingSurahName,
        playingVerse?.textUthmani ?: "",
        playingTranslation,
        playingVerse?.pageNumber ?: 1,
        state.playerExpanded,
        { viewModel.togglePlayback() },
        { viewModel.playNextVerse() },
        { viewModel.playPreviousVerse() },
        { viewModel.collapsePlayer() },
        { viewModel.seekTo(it) },
        null
    )

    // Full-screen settings bottom sheet
    if (state.showSettings) {
        // Shown only while state.showSettings is true. Dismissing goes through hideSettings, and
        // the sheet stays in composition until state.showSettings turns false.
        ModalBottomSheet(
            onDismissRequest = { viewModel.hideSettings() },
            sheetState       = sheetState,
            shape            = RectangleShape,
            containerColor   = colors.background,
            tonalElevation   = 0.dp,
            dragHandle       = null
        ) {
            // The sheet's own close button and the sheet dismissal both route to hideSettings.
            QuranSettingsSheet(
                settings                = state.settings,
                chapters                = state.chapters,
                settingsViewModel       = settingsViewModel,
                onClose                 = { viewModel.hideSettings() },
                onDisplayModeChange     = { viewModel.updateDisplayMode(it) },
                onFontSizeChange        = { viewModel.updateFontSize(it) },
                onTranslationChange     = { viewModel.updateTranslation(it) },
                onReciterChange         = { viewModel.updateReciter(it) },
                onTransliterationChange = { viewModel.updateShowTransliteration(it) },
                onSurahSelect           = { viewModel.selectSurah(it) },
                onManageDownloads       = onManageDownloads,
                onResetProgress         = { viewModel.resetProgress() },
                onClearBookmarks        = { viewModel.clearBookmarks() }
            )
        }
    }

    // A last-read position exists only when the progress has a current session with a surah. A
    // missing verse defaults to 1 and a missing timestamp to the current time.
    val lastRead = state.readingProgress?.currentSession?.let { session ->
        session.surah?.let { surah ->
            LastReadPosition(surah, session.verse ?: 1, session.timestamp ?: System.currentTimeMillis())
        }
    }
    // The picker's visibility is the local showSurahPicker flag, and the current id defaults to 1
    // when no chapter is loaded. Picking a surah both loads it through selectSurah and closes the
    // picker; dismissing only closes it.
    SurahSheetContent(
        showSurahPicker,
        state.chapters,
        state.chapter?.id ?: 1,
        null,
        null,
        lastRead,
        false,
        { showSurahPicker = false },
        { viewModel.selectSurah(it); showSurahPicker = false },
        null,
        null
    )
}

// ────────────────────────────────────────────────────────────────
//  SETTINGS SHEET
// ────────────────────────────────────────────────────────────────

@Composable
fun QuranSettingsSheet(
    settings: QuranSettings?,
    chapters: List<Chapter>,
    settingsViewModel: QuranSettingsViewModel,
    onClose: () -> Unit,
    onDisplayModeChange: (String) -> Unit,
    onFontSizeChange: (String) -> Unit,
    onTranslationChange: (String) -> Unit,
    onReciterChange: (String) -> Unit,
    onTransliterationChange: (Boolean) -> Unit,
    onSurahSelect: (Int) -> Unit,
    onManageDownloads: () -> Unit,
    onResetProgress: () -> Unit,
    onClearBookmarks: () -> Unit
) {
    // Lays out a header row with a title and a close button over a divider, then the settings body
    // below it. The body is drawn by QuranSettingsContent from settingsViewModel.
    // onManageDownloads is passed through to it, and the close button calls onClose.
    val colors = LocalColors.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(2131886829),
                color = colors.text,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = onClose) {
                Icon(Icons.Default.Close, contentDescription = null, tint = colors.text)
            }
        }
        HorizontalDivider(color = colors.border)
        // weight(1f) gives the body all the height below the header, so the header stays fixed at
        // the top.
        Box(modifier = Modifier.weight(1f)) {
            QuranSettingsContent(settingsViewModel, onManageDownloads)
        }
    }
}

// ────────────────────────────────────────────────────────────────
//  VERSE ITEM
// ────────────────────────────────────────────────────────────────

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VerseItem(
    verse: Verse,
    chapter: Chapter?,
    index: Int,
    displayMode: String,
    showTransliteration: Boolean,
    fontSize: TextUnit,
    isHighlighted: Boolean,
    isPlaying: Boolean,
    isLastRead: Boolean,
    isBookmarked: Boolean,
    onPlay: () -> Unit,
    onLongPress: () -> Unit,
    onShare: () -> Unit,
    onBookmark: () -> Unit,
    onClick: () -> Unit = {}
) {
    // Draws one verse card: an optional bismillah, the Arabic text, the transliteration, the
    // translation and a row of play, share and bookmark buttons. The passed flags and displayMode
    // decide which blocks appear and how the card is tinted. Taps and long presses on the card go
    // to onClick and onLongPress.
    val colors = LocalColors.current
    val isDark = colors.isDark
    val context = LocalContext.current

    // Bismillah heads every surah except Al-Fatiha and At-Tawbah
    val surahNumber = verse.verseKey.split(":").first().toIntOrNull() ?: 1
    // The surah number is read from the "surah:verse" key. "2:1" gives 2, and verse 1 of that
    // surah shows the bismillah; "9:1" does not. A key whose first part is not a number counts as
    // 1, which also hides it.
    val showBismillah = verse.verseNumber == 1 && surahNumber != 1 && surahNumber != 9

    val pageNumber = verse.pageNumber
    // The typeface depends on the verse's mushaf page, so it is reloaded only when the page
    // changes. The Compose FontFamily is rebuilt only when the typeface object changes.
    val typeface = remember(pageNumber) { MushafPages.pageTypeface(context, pageNumber) }
    val fontFamily = remember(typeface) { FontFamily(Typeface(typeface)) }

    // Highlighted cards get a translucent tint that differs by theme; other cards stay
    // transparent, so the screen background shows through.
    val background = if (isHighlighted) {
        if (isDark) Color(0x80374151) else Color(0x0D10B981)
    } else Color.Transparent
    val dividerColor = if (isDark) Color(0xFF374151) else Color(0xFFE5E7EB)
    val accent = colors.primary

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .then(
                if (isHighlighted) Modifier.drawBehind {
                    // Draws a 4 dp accent bar at x = 0 that spans the full card height, behind the
                    // content.
                    drawRect(color = accent, size = Size(4.dp.toPx(), size.height))
                } else Modifier
            )
            .combinedClickable(onClick = onClick, onLongClick = onLongPress)
    ) {
        if (showBismillah) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp, bottom = 32.dp),
                contentAlignment = Alignment.Center
            ) {
                Text("\ufdfd",
                    color = if (isDark) Color.White else Color(0xFF111827),
                    fontSize = 28.sp,
                    fontFamily = fontFamily,
                    textAlign = TextAlign.Center)
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 24.dp)
        ) {
            // Only "translation-only" hides the Arabic text, and the transliteration with it.
            // Every other mode shows them.
            if (displayMode != "translation-only") {
                // The Arabic text is end-aligned, with a line height twice the font size: 18 sp
                // gives 36 sp lines. When the card is highlighted, the text takes the accent
                // colour.
                Text(verse.textUthmani,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    color = if (!isHighlighted) {
                        if (isDark) Color.White else Color(0xFF111827)
                    } else accent,
                    fontSize = fontSize,
                    fontFamily = fontFamily,
                    textAlign = TextAlign.End,
                    lineHeight = fontSize * 2)
            }
            if (showTransliteration && displayMode != "translation-only") {
                // Built from the per-word transliterations, skipping words without one and joining
                // the rest with spaces. If none remain, the string is blank and nothing is drawn.
                val transliteration = verse.words.mapNotNull { it.textTransliteration }.joinToString(" ")
                if (transliteration.isNotBlank()) {
                    Text(transliteration,
                        modifier = Modifier.padding(bottom = 12.dp),
                        color = Color(if (isDark) 0xFF9CA3AF else 0xFF6B7280),
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Italic,
                        lineHeight = 20.sp)
                }
            }
            // Only "arabic-only" hides the translation, and only the first translation in the list
            // is shown.
            if (displayMode != "arabic-only") {
                verse.translations.firstOrNull()?.let { translation ->
                    val translationSize = (fontSize.value - 4).coerceAtLeast(14f).sp
                    // Tags are removed, but the text between them stays.
                    val text = translation.text.replace(Regex("<[^>]*>"), "")
                    Text(text,
                        modifier = Modifier.padding(top = 8.dp),
                        color = if (isDark) Color(0xFFD1D5DB) else Color(0xFF374151),
                        fontSize = translationSize,
                        lineHeight = translationSize * 1.5f)
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The play icon takes the primary colour only when this verse is both highlighted
                // and playing; a paused current verse keeps the secondary colour.
                IconButton(onClick = onPlay, modifier = Modifier.size(40.dp)) {
                    Icon(Icons.Default.PlayArrow,
                        contentDescription = null,
                        tint = if (isPlaying && isHighlighted) colors.primary else colors.textSecondary)
                }
                Spacer(Modifier.width(12.dp))
                IconButton(onClick = onShare, modifier = Modifier.size(40.dp)) {
                    Icon(Icons.Default.Share, contentDescription = null, tint = colors.textSecondary)
                }
                Spacer(Modifier.width(12.dp))
                // The star's colour only shows isBookmarked; the toggle itself is done by
                // onBookmark.
                IconButton(onClick = onBookmark, modifier = Modifier.size(40.dp)) {
                    Icon(Icons.Default.Star,
                        contentDescription = null,
                        tint = if (isBookmarked) colors.primary else colors.textSecondary)
                }
            }
        }
        HorizontalDivider(thickness = 1.dp, color = dividerColor)
    }
}

// ────────────────────────────────────────────────────────────────
//  VERSE LIST
// ────────────────────────────────────────────────────────────────

@Composable
fun VerseList(
    chapter: Chapter?,
    verses: List<Verse>,
    isLoading: Boolean,
    settings: QuranSettings?,
    readingProgress: ReadingProgress?,
    bookmarks: Set<String>,
    currentVerse: Int,
    isPlaying: Boolean,
    bottomPadding: Dp,
    onVerseClick: (Verse) -> Unit,
    onPlayVerse: (Verse) -> Unit,
    onToggleBookmark: (Verse) -> Unit,
    onVerseLongClick: (Verse) -> Unit,
    targetVerse: Int? = null
) {
    // Lists the verses lazily after turning the settings into a display mode, a transliteration
    // flag and a font size. Both effects are declared before the loading check. They stay in
    // composition and keep reacting to changes while the spinner is shown.
    val colors = LocalColors.current
    val listState = rememberLazyListState()
    val context = LocalContext.current

    // Keep the verse being recited in view
    LaunchedEffect(currentVerse, isPlaying) {
        // Restarts whenever the recited verse or the play state changes, and scrolls only while
        // playing with a verse above 0. The target is found by verse number, not by position. A
        // verse missing from the list gives index -1 and causes no scroll.
        if (isPlaying && currentVerse > 0) {
            val target = verses.indexOfFirst { it.verseNumber == currentVerse }
            if (target >= 0) listState.animateScrollToItem(target)
        }
    }

    // Opens at the verse asked for (the route's verseId), once its surah's verses are shown.
    LaunchedEffect(targetVerse, verses, isLoading) { ScrollToVerseAction(targetVerse ?: 0, !isLoading, verses, listState).scroll() }

    // While loading, only a spinner is drawn and the list is not composed. listState is remembered
    // before this return, so it is kept through the loading phase.
    if (isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = colors.primary)
        }
        return
    }

    // Null settings fall back to showing the translation, with transliteration on and 18 sp text.
    val displayMode = settings?.displayMode ?: "with-translation"
    val showTransliteration = settings?.showTransliteration ?: true
    // Maps size-class names to sp: "text-2xl" gives 24 sp. A null or unknown name gives 18 sp, the
    // same as "text-lg".
    val fontSize = when (settings?.fontSize) {
        "text-lg"   -> 18.sp
        "text-sm"   -> 14.sp
        "text-xl"   -> 20.sp
        "text-xs"   -> 12.sp
        "text-base" -> 16.sp
        "text-2xl"  -> 24.sp
        "text-3xl"  -> 30.sp
        "text-4xl"  -> 36.sp
        "text-5xl"  -> 48.sp
        else        -> 18.sp
    }

    // The bottom content padding lets the final verse scroll clear of whatever overlays the bottom
    // edge.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = bottomPadding)
    ) {
        // A verse counts as current when its number equals the audio's current verse, whether or
        // not audio is playing. It is then drawn highlighted, and drawn as playing only if
        // isPlaying is also true.
        itemsIndexed(verses) { index, verse ->
            val isCurrent = verse.verseNumber == currentVerse
            VerseItem(
                verse               = verse,
                chapter             = chapter,
                index               = index,
                displayMode         = displayMode,
                showTransliteration = showTransliteration,
                fontSize            = fontSize,
                isHighlighted       = isCurrent,
                isPlaying           = isCurrent && isPlaying,
                isLastRead          = readingProgress?.currentSession?.verse == verse.verseNumber,
                isBookmarked        = bookmarks.contains(verse.verseKey),
                onPlay              = { onPlayVerse(verse) },
                onLongPress         = { onVerseLongClick(verse) },
                onShare             = {
                    val send = Intent(Intent.ACTION_SEND).apply {
                        // Share sends only the Arabic text, as plain text, through the system
                        // chooser with no chooser title. The activity is started from the context
                        // captured during composition.
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, verse.textUthmani)
                    }
                    context.startActivity(Intent.createChooser(send, null))
                },
                onBookmark          = { onToggleBookmark(verse) },
                onClick             = { onVerseClick(verse) }
            )
        }
    }
}
