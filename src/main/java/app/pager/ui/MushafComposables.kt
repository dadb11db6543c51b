/*
 * Renders Quran mushaf pages in Jetpack Compose. Each page gets a card that loads its lines, font
 * and texts asynchronously, then lays them out right-to-left with surah header images, an opening
 * block, titles and single-line rows that shrink to fit. SurahRow maps a surah to its start page
 * and hands that page to MushafPageCard. The card starts a loader keyed on the page, holds the
 * loaded state in remembered holders, and draws JuzPage only once loading has ended. JuzPage picks
 * the font, derives a juz position from the number it receives, and delegates the line layout to
 * SurahListContent under a right-to-left layout direction. Every composable here takes a boolean
 * that chooses between its light and dark colors.
 */
package app.pager.ui

import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.quran.MushafLine
import app.quran.mushaf.MushafPages
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Composables used by the Mushaf views.
 */

// ── Colors ────────────────────────────────────────────────────────────────

val cardBackgroundLight = Color(0xFFFFFFFF)
/**
 * Dark-mode card fill; MushafPageCard chooses between this and cardBackgroundLight for its Surface
 * color.
 */
val cardBackgroundDark = Color(0xFF0A0A0A)
/**
 * Border colors for the 1dp card outline, light then dark; both are drawn on the same rounded 8dp
 * shape that clips the card.
 */
val cardBorderLight = Color(0xFFE5E7EB)
val cardBorderDark = Color(0xFF1F2937)
/**
 * Fill of the circular selection badge drawn over a selected card.
 */
val colorGreen = Color(0xFF059669)
private val colorLightGreen = Color(0xFF10B981)

/**
 * A single clickable Mushaf line that shrinks its font until it fits on one line.
 */
@Composable
fun mushafLine(
    text: String,
    fontFamily: FontFamily,
    centered: Boolean,
    isDarkMode: Boolean,
    onClick: () -> Unit
) {
    // Near-black in light mode and white in dark mode; mushafTitle and basmalah use the same pair,
    // while surahHeader tints with pure black instead.
    val textColor = if (isDarkMode) Color.White else Color(0xFF111827)
    // Starting size for the shrink-to-fit loop. It is keyed on text, so a new string restarts at
    // 20 rather than inheriting the smaller size fitted for the previous line.
    val fontSize = remember(text) { mutableStateOf(20f) }
    // Stays false while layouts still overflow. It is also keyed on text, so each new string is
    // hidden again until it has been fitted.
    val readyToDraw = remember(text) { mutableStateOf(false) }

    // A blank line emits nothing at all, not even the 44dp row, so blank entries take no vertical
    // space and can't be tapped.
    if (text.isNotBlank()) {
        // The fixed 44dp row matches the 44sp lineHeight. clickable comes before padding, so taps
        // on the 8dp side margins also count.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .clickable { onClick() }
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            // softWrap false with maxLines 1 keeps the text on one line, so a text that is too
            // long reports didOverflowWidth instead of wrapping; that flag drives the loop below.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                // Hidden until the font size has been shrunk to fit
                color = if (readyToDraw.value) textColor else Color.Transparent,
                fontSize = fontSize.value.sp,
                fontFamily = fontFamily,
                textAlign = if (centered) TextAlign.Center else TextAlign.Justify,
                lineHeight = 44.sp,
                softWrap = false,
                maxLines = 1,
                onTextLayout = { result ->
                    if (result.didOverflowWidth) {
                        // Writing this state triggers recomposition and a new layout, which calls
                        // this callback again. Each pass cuts the size by 10%, e.g. 20 → 18 → 16.2
                        // → 14.58, until the text fits the width.
                        fontSize.value = fontSize.value * 0.9f
                    } else {
                        // The first layout that fits reveals the text. Later layouts at this size
                        // leave fontSize untouched, so the loop stops here.
                        readyToDraw.value = true
                    }
                }
            )
        }
    }
}

/**
 * Centered heading in the same color pair as the lines, at a fixed 24sp light weight with 8dp
 * vertical padding. Unlike mushafLine, it may wrap and has no fit logic.
 */
@Composable
fun mushafTitle(
    text: String,
    fontFamily: FontFamily,
    isDarkMode: Boolean
) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        color = if (isDarkMode) Color.White else Color(0xFF111827),
        fontSize = 24.sp,
        fontWeight = FontWeight.Light,
        fontFamily = fontFamily,
        textAlign = TextAlign.Center,
        lineHeight = 40.sp
    )
}

/**
 * Draws the opening block before a surah's text. For surah 1 it shows the surah header image
 * followed by every entry of texts; for any other number it shows only the first entry. Each entry
 * is centered at 20sp in the given Quran font.
 */
@Composable
fun basmalah(
    surahNum: Int,
    quranFontFamily: FontFamily,
    isDarkMode: Boolean,
) {
    val color = if (isDarkMode) Color.White else Color(0xFF111827)
    // Same 44sp height as a mushafLine row, so these lines keep the page's vertical spacing.
    val lineHeight = 44.sp
    // Eight fixed strings in escaped form. Only index 0 is shown outside surah 1, so their order
    // matters.
    val texts = listOf(
        "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \u0627\u0644\u0631\u064e\u0651\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0644\u0631\u064e\u0651\u062d\u0650\u064a\u0645\u0650",
        "\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u064e\u0651\u0647\u0650 \u0631\u064e\u0628\u0650\u0651 \u0627\u0644\u0652\u0639\u064e\u0627\u0644\u064e\u0645\u0650\u064a\u0646\u064e",
        "\u0627\u0644\u0631\u064e\u0651\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0644\u0631\u064e\u0651\u062d\u0650\u064a\u0645\u0650",
        "\u0645\u064e\u0627\u0644\u0650\u0643\u0650 \u064a\u064e\u0648\u0652\u0645\u0650 \u0627\u0644\u062f\u0650\u0651\u064a\u0646\u0650",
        "\u0625\u0650\u064a\u064e\u0651\u0627\u0643\u064e \u0646\u064e\u0639\u0652\u0628\u064f\u062f\u064f \u0648\u064e\u0625\u0650\u064a\u064e\u0651\u0627\u0643\u064e \u0646\u064e\u0633\u0652\u062a\u064e\u0639\u0650\u064a\u0646\u064f",
        "\u0627\u0647\u0652\u062f\u0650\u0646\u064e\u0627 \u0627\u0644\u0635\u0650\u0651\u0631\u064e\u0627\u0637\u064e \u0627\u0644\u0652\u0645\u064f\u0633\u0652\u062a\u064e\u0642\u0650\u064a\u0645\u064e",
        "\u0635\u0650\u0631\u064e\u0627\u0637\u064e \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0646\u064e \u0623\u064e\u0646\u0652\u0639\u064e\u0645\u0652\u062a\u064e \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650\u0645\u0652",
        "\u063a\u064e\u064a\u0652\u0631\u0650 \u0627\u0644\u0652\u0645\u064e\u063a\u0652\u0636\u064f\u0648\u0628\u0650 \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650\u0645\u0652 \u0648\u064e\u0644\u064e\u0627 \u0627\u0644\u0636\u064e\u0651\u0627\u0644\u0650\u0651\u064a\u0646\u064e"
    )

    // Children are centered horizontally. The 16dp spacer below is emitted for every surah,
    // whether or not the header is shown above it.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only surah 1 gets a header and all the lines below; other surahs get the first line only.
        if (surahNum == 1) surahHeader(1, isDarkMode)
        Spacer(Modifier.height(16.dp))

        (if (surahNum == 1) texts else texts.take(1)).forEach { text ->
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                color = color,
                fontSize = 20.sp,
                fontFamily = quranFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = lineHeight
            )
        }
    }
}

/**
 * Shows one surah as a full page card. The clickable is added to the caller's modifier before it
 * is passed down, so it becomes the outer modifier of the card's Box. A tap reports the surah
 * number, not the page number, and the selection flag and ayah callback are forwarded unchanged.
 */
@Composable
fun SurahRow(
    surah: Int,
    isSelected: Boolean,
    isDark: Boolean,
    onAyahClick: (Any?, Any?) -> Unit,
    modifier: Modifier,
    onClick: (Int) -> Unit
) {
    // The card shows the page the surah starts on (page 1 before the mushaf database is open).
    MushafPageCard(MushafPages.surahStartPage[surah] ?: 1, isSelected, isDark, onAyahClick, modifier.clickable { onClick(surah) })
}

// ── Juz Page Layout ───────────────────────────────────────────────────────

@Composable
fun JuzPage(
    juzNum: Int,
    ayahs: List<MushafLine>,
    lineTexts: Map<Int, String>,
    typeface: Typeface?,
    isQuranReader: Boolean,
    showTranslation: Boolean,
    isDarkMode: Boolean,
    onAyahClick: (Any?, Any?) -> Unit
) {
    // Remembered on both inputs, so the FontFamily is rebuilt only when the typeface or the flag
    // changes, not on every recomposition.
    val quranFontFamily = remember(typeface, isQuranReader) {
        // The typeface is used only when the flag is true and a typeface exists. If either
        // condition fails, the result is the serif fallback.
        if (isQuranReader && typeface != null) {
            FontFamily(typeface)
        } else {
            FontFamily.Serif
        }
    }

    // First page of each juz
    val juzPages = listOf(
        1, 22, 42, 62, 82, 102, 121, 142, 162, 182,
        201, 222, 242, 262, 282, 302, 322, 342, 362, 382,
        402, 422, 442, 462, 482, 502, 522, 542, 562, 582
    )
    // Gives the 1-based index of the last start page that is ≤ juzNum. For 45, the last entry ≤ 45
    // is 42 at index 2, giving 3; for 582 or above it gives 30. Anything below 1 matches no entry,
    // so -1 + 1 gives 0. The list must stay ascending for indexOfLast to work this way.
    val localPage = juzPages.indexOfLast { it <= juzNum } + 1

    // Forces a right-to-left layout direction for everything SurahListContent draws. Start/end
    // alignments and horizontal arrangements inside are mirrored regardless of the device locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The page's lines by type (surah headers, basmalah, text lines with their texts), then its number
        // and juz.
        SurahListContent(ayahs, juzNum, isDarkMode, lineTexts, quranFontFamily, onAyahClick, localPage)()
    }
}

/**
 * Loads one page and frames it in a rounded, bordered card, with a check badge when selected.
 * Loading runs in a LaunchedEffect keyed on page. The Surface stays empty until isLoading becomes
 * false; then JuzPage draws the loaded lines, texts and typeface.
 */
@Composable
fun MushafPageCard(
    page: Int,
    isSelected: Boolean,
    isDark: Boolean,
    onAyahClick: (Any?, Any?) -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    // This scope lives as long as the card stays in composition and, unlike the LaunchedEffect's
    // own scope, is not cancelled when page changes. Both scopes are handed to the loader.
    val coroutineScope = rememberCoroutineScope()
    // These holders are remembered without keys, so after a page change they keep the previous
    // page's values until the loader writes new ones. Nothing else in this function writes them.
    val isLoading = remember { mutableStateOf(true) }
    val lines = remember { mutableStateOf<List<MushafLine>>(emptyList()) }
    val lineTexts = remember { mutableStateOf<Map<Int, String>>(emptyMap()) }
    // typeface and fontLoaded together decide JuzPage's font. fontLoaded is passed as
    // isQuranReader, so a typeface without the flag still renders in serif.
    val typeface = remember { mutableStateOf<Typeface?>(null) }
    val fontLoaded = remember { mutableStateOf(false) }

    // Keyed on page: a new page cancels the running effect and starts a fresh load, while
    // recompositions with the same page leave it running.
    LaunchedEffect(page) {
        // The loader is built with the context, the page, the remembered scope and all five state
        // holders, then invoked with this effect's CoroutineScope.
        SurahDataLoader(context, page, coroutineScope, isLoading, typeface, fontLoaded, lines, lineTexts)(this)
    }

    // The caller's modifier comes first, so SurahRow's clickable wraps the padding and covers the
    // whole card area, including the 8dp/4dp margins.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        // Clip and border use the same 8dp rounded shape, so the outline follows the clipped
        // corners.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, if (isDark) cardBorderDark else cardBorderLight, RoundedCornerShape(8.dp)),
            color = if (isDark) cardBackgroundDark else cardBackgroundLight
        ) {
            // Until loading finishes, the Surface shows only its background color, with no
            // progress indicator.
            if (!isLoading.value) {
                // The page number is passed as JuzPage's juzNum.
                JuzPage(
                    page,
                    lines.value,
                    lineTexts.value,
                    typeface.value,
                    fontLoaded.value,
                    isSelected,
                    isDark,
                    onAyahClick
                )
            }
        }

        // Selection check mark
        if (isSelected) {
            // Drawn after the Surface, so it sits on top of it. A 24dp box clipped to a 12dp
            // corner radius is a circle, inset 16dp from the top-end corner. TopEnd follows the
            // ambient layout direction here, because the right-to-left override applies only
            // inside JuzPage.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .size(24.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(colorGreen),
                contentAlignment = Alignment.Center
            ) {
                // White check mark at 14sp, centered in the green circle.
                Text(
                    text = "\u2713",
                    color = Color.White,
                    fontSize = 14.sp
                )
            }
        }
    }
}

/**
 * Shows a surah's header artwork from the app assets, tinted to the theme and described for
 * accessibility by its English name. Only englishName is read from the lookup table here; the ayah
 * count and the Arabic name go unused in this function.
 */
@Composable
fun surahHeader(
    surahNum: Int,
    isDark: Boolean
) {
    // Needed to build the Coil ImageRequest below.
    val context = LocalContext.current
    // Pure black or white, not the near-black used for text. ColorFilter.tint recolors the image's
    // visible pixels to this color and keeps its alpha.
    val color = if (isDark) Color.White else Color.Black

    // Lookup of the header names and ayah counts
    val headers = mapOf(
        1 to SurahHeaderInfo(7, "Al-Fatihah", "\u0627\u0644\u0641\u0627\u062a\u062d\u0629"),
        2 to SurahHeaderInfo(286, "Al-Baqarah", "\u0627\u0644\u0628\u0642\u0631\u0629"),
        3 to SurahHeaderInfo(200, "Aal-Imran", "\u0622\u0644 \u0639\u0645\u0631\u0627\u0646"),
        4 to SurahHeaderInfo(176, "An-Nisa", "\u0627\u0644\u0646\u0633\u0627\u0621"),
        5 to SurahHeaderInfo(120, "Al-Ma'idah", "\u0627\u0644\u0645\u0627\u0626\u062f\u0629"),
        6 to SurahHeaderInfo(165, "Al-An'am", "\u0627\u0644\u0623\u0646\u0639\u0627\u0645"),
        7 to SurahHeaderInfo(206, "Al-A'raf", "\u0627\u0644\u0623\u0639\u0631\u0627\u0641"),
        8 to SurahHeaderInfo(75, "Al-Anfal", "\u0627\u0644\u0623\u0646\u0641\u0627\u0644"),
        9 to SurahHeaderInfo(129, "At-Tawbah", "\u0627\u0644\u062a\u0648\u0628\u0629"),
        10 to SurahHeaderInfo(109, "Yunus", "\u064a\u0648\u0646\u0633"),
        11 to SurahHeaderInfo(123, "Hud", "\u0647\u0648\u062f"),
        12 to SurahHeaderInfo(111, "Yusuf", "\u064a\u0648\u0633\u0641"),
        13 to SurahHeaderInfo(43, "Ar-Ra'd", "\u0627\u0644\u0631\u0639\u062f"),
        14 to SurahHeaderInfo(52, "Ibrahim", "\u0625\u0628\u0631\u0627\u0647\u064a\u0645"),
        15 to SurahHeaderInfo(99, "Al-Hijr", "\u0627\u0644\u062d\u062c\u0631"),
        16 to SurahHeaderInfo(128, "An-Nahl", "\u0627\u0644\u0646\u062d\u0644"),
        17 to SurahHeaderInfo(111, "Al-Isra", "\u0627\u0644\u0625\u0633\u0631\u0627\u0621"),
        18 to SurahHeaderInfo(110, "Al-Kahf", "\u0627\u0644\u0643\u0647\u0641"),
        19 to SurahHeaderInfo(98, "Maryam", "\u0645\u0631\u064a\u0645"),
        20 to SurahHeaderInfo(135, "Ta-Ha", "\u0637\u0647"),
        21 to SurahHeaderInfo(112, "Al-Anbiya", "\u0627\u0644\u0623\u0646\u0628\u064a\u0627\u0621"),
        22 to SurahHeaderInfo(78, "Al-Hajj", "\u0627\u0644\u062d\u062c"),
        23 to SurahHeaderInfo(118, "Al-Mu'minun", "\u0627\u0644\u0645\u0624\u0645\u0646\u0648\u0646"),
        24 to SurahHeaderInfo(64, "An-Nur", "\u0627\u0644\u0646\u0648\u0631"),
        25 to SurahHeaderInfo(77, "Al-Furqan", "\u0627\u0644\u0641\u0631\u0642\u0627\u0646"),
        26 to SurahHeaderInfo(227, "Ash-Shu'ara", "\u0627\u0644\u0634\u0639\u0631\u0627\u0621"),
        27 to SurahHeaderInfo(93, "An-Naml", "\u0627\u0644\u0646\u0645\u0644"),
        28 to SurahHeaderInfo(88, "Al-Qasas", "\u0627\u0644\u0642\u0635\u0635"),
        29 to SurahHeaderInfo(69, "Al-Ankabut", "\u0627\u0644\u0639\u0646\u0643\u0628\u0648\u062a"),
        30 to SurahHeaderInfo(60, "Ar-Rum", "\u0627\u0644\u0631\u0648\u0645"),
        31 to SurahHeaderInfo(34, "Luqman", "\u0644\u0642\u0645\u0627\u0646"),
        32 to SurahHeaderInfo(30, "As-Sajdah", "\u0627\u0644\u0633\u062c\u062f\u0629"),
        33 to SurahHeaderInfo(73, "Al-Ahzab", "\u0627\u0644\u0623\u062d\u0632\u0627\u0628"),
        34 to SurahHeaderInfo(54, "Saba", "\u0633\u0628\u0623"),
        35 to SurahHeaderInfo(45, "Fatir", "\u0641\u0627\u0637\u0631"),
        36 to SurahHeaderInfo(83, "Ya-Sin", "\u064a\u0633"),
        37 to SurahHeaderInfo(182, "As-Saffat", "\u0627\u0644\u0635\u0627\u0641\u0627\u062a"),
        38 to SurahHeaderInfo(88, "Sad", "\u0635"),
        39 to SurahHeaderInfo(75, "Az-Zumar", "\u0627\u0644\u0632\u0645\u0631"),
        40 to SurahHeaderInfo(85, "Ghafir", "\u063a\u0627\u0641\u0631"),
        41 to SurahHeaderInfo(54, "Fussilat", "\u0641\u0635\u0644\u062a"),
        42 to SurahHeaderInfo(53, "Ash-Shura", "\u0627\u0644\u0634\u0648\u0631\u0649"),
        43 to SurahHeaderInfo(89, "Az-Zukhruf", "\u0627\u0644\u0632\u062e\u0631\u0641"),
        44 to SurahHeaderInfo(59, "Ad-Dukhan", "\u0627\u0644\u062f\u062e\u0627\u0646"),
        45 to SurahHeaderInfo(37, "Al-Jathiyah", "\u0627\u0644\u062c\u0627\u062b\u064a\u0629"),
        46 to SurahHeaderInfo(35, "Al-Ahqaf", "\u0627\u0644\u0623\u062d\u0642\u0627\u0641"),
        47 to SurahHeaderInfo(38, "Muhammad", "\u0645\u062d\u0645\u062f"),
        48 to SurahHeaderInfo(29, "Al-Fath", "\u0627\u0644\u0641\u062a\u062d"),
        49 to SurahHeaderInfo(18, "Al-Hujurat", "\u0627\u0644\u062d\u062c\u0631\u0627\u062a"),
        50 to SurahHeaderInfo(45, "Qaf", "\u0642"),
        51 to SurahHeaderInfo(60, "Adh-Dhariyat", "\u0627\u0644\u0630\u0627\u0631\u064a\u0627\u062a"),
        52 to SurahHeaderInfo(49, "At-Tur", "\u0627\u0644\u0637\u0648\u0631"),
        53 to SurahHeaderInfo(62, "An-Najm", "\u0627\u0644\u0646\u062c\u0645"),
        54 to SurahHeaderInfo(55, "Al-Qamar", "\u0627\u0644\u0642\u0645\u0631"),
        55 to SurahHeaderInfo(78, "Ar-Rahman", "\u0627\u0644\u0631\u062d\u0645\u0646"),
        56 to SurahHeaderInfo(96, "Al-Waqi'ah", "\u0627\u0644\u0648\u0627\u0642\u0639\u0629"),
        57 to SurahHeaderInfo(29, "Al-Hadid", "\u0627\u0644\u062d\u062f\u064a\u062f"),
        58 to SurahHeaderInfo(22, "Al-Mujadila", "\u0627\u0644\u0645\u062c\u0627\u062f\u0644\u0629"),
        59 to SurahHeaderInfo(24, "Al-Hashr", "\u0627\u0644\u062d\u0634\u0631"),
        60 to SurahHeaderInfo(13, "Al-Mumtahanah", "\u0627\u0644\u0645\u0645\u062a\u062d\u0646\u0629"),
        61 to SurahHeaderInfo(14, "As-Saff", "\u0627\u0644\u0635\u0641"),
        62 to SurahHeaderInfo(11, "Al-Jumu'ah", "\u0627\u0644\u062c\u0645\u0639\u0629"),
        63 to SurahHeaderInfo(11, "Al-Munafiqun", "\u0627\u0644\u0645\u0646\u0627\u0641\u0642\u0648\u0646"),
        64 to SurahHeaderInfo(18, "At-Taghabun", "\u0627\u0644\u062a\u063a\u0627\u0628\u0646"),
        65 to SurahHeaderInfo(12, "At-Talaq", "\u0627\u0644\u0637\u0644\u0627\u0642"),
        66 to SurahHeaderInfo(12, "At-Tahrim", "\u0627\u0644\u062a\u062d\u0631\u064a\u0645"),
        67 to SurahHeaderInfo(30, "Al-Mulk", "\u0627\u0644\u0645\u0644\u0643"),
        68 to SurahHeaderInfo(52, "Al-Qalam", "\u0627\u0644\u0642\u0644\u0645"),
        69 to SurahHeaderInfo(52, "Al-Haqqah", "\u0627\u0644\u062d\u0627\u0642\u0629"),
        70 to SurahHeaderInfo(44, "Al-Ma'arij", "\u0627\u0644\u0645\u0639\u0627\u0631\u062c"),
        71 to SurahHeaderInfo(28, "Nuh", "\u0646\u0648\u062d"),
        72 to SurahHeaderInfo(28, "Al-Jinn", "\u0627\u0644\u062c\u0646"),
        73 to SurahHeaderInfo(20, "Al-Muzzammil", "\u0627\u0644\u0645\u0632\u0645\u0644"),
        74 to SurahHeaderInfo(56, "Al-Muddaththir", "\u0627\u0644\u0645\u062f\u062b\u0631"),
        75 to SurahHeaderInfo(40, "Al-Qiyamah", "\u0627\u0644\u0642\u064a\u0627\u0645\u0629"),
        76 to SurahHeaderInfo(31, "Al-Insan", "\u0627\u0644\u0625\u0646\u0633\u0627\u0646"),
        77 to SurahHeaderInfo(50, "Al-Mursalat", "\u0627\u0644\u0645\u0631\u0633\u0644\u0627\u062a"),
        78 to SurahHeaderInfo(40, "An-Naba", "\u0627\u0644\u0646\u0628\u0623"),
        79 to SurahHeaderInfo(46, "An-Nazi'at", "\u0627\u0644\u0646\u0627\u0632\u0639\u0627\u062a"),
        80 to SurahHeaderInfo(42, "Abasa", "\u0639\u0628\u0633"),
        81 to SurahHeaderInfo(29, "At-Takwir", "\u0627\u0644\u062a\u0643\u0648\u064a\u0631"),
        82 to SurahHeaderInfo(19, "Al-Infitar", "\u0627\u0644\u0627\u0646\u0641\u0637\u0627\u0631"),
        83 to SurahHeaderInfo(36, "Al-Mutaffifin", "\u0627\u0644\u0645\u0637\u0641\u0641\u064a\u0646"),
        84 to SurahHeaderInfo(25, "Al-Inshiqaq", "\u0627\u0644\u0627\u0646\u0634\u0642\u0627\u0642"),
        85 to SurahHeaderInfo(22, "Al-Buruj", "\u0627\u0644\u0628\u0631\u0648\u062c"),
        86 to SurahHeaderInfo(17, "At-Tariq", "\u0627\u0644\u0637\u0627\u0631\u0642"),
        87 to SurahHeaderInfo(19, "Al-A'la", "\u0627\u0644\u0623\u0639\u0644\u0649"),
        88 to SurahHeaderInfo(26, "Al-Ghashiyah", "\u0627\u0644\u063a\u0627\u0634\u064a\u0629"),
        89 to SurahHeaderInfo(30, "Al-Fajr", "\u0627\u0644\u0641\u062c\u0631"),
        90 to SurahHeaderInfo(20, "Al-Balad", "\u0627\u0644\u0628\u0644\u062f"),
        91 to SurahHeaderInfo(15, "Ash-Shams", "\u0627\u0644\u0634\u0645\u0633"),
        92 to SurahHeaderInfo(21, "Al-Layl", "\u0627\u0644\u0644\u064a\u0644"),
        93 to SurahHeaderInfo(11, "Ad-Duha", "\u0627\u0644\u0636\u062d\u0649"),
        94 to SurahHeaderInfo(8, "Ash-Sharh", "\u0627\u0644\u0634\u0631\u062d"),
        95 to SurahHeaderInfo(8, "At-Tin", "\u0627\u0644\u062a\u064a\u0646"),
        96 to SurahHeaderInfo(19, "Al-Alaq", "\u0627\u0644\u0639\u0644\u0642"),
        97 to SurahHeaderInfo(5, "Al-Qadr", "\u0627\u0644\u0642\u062f\u0631"),
        98 to SurahHeaderInfo(8, "Al-Bayyinah", "\u0627\u0644\u0628\u064a\u0646\u0629"),
        99 to SurahHeaderInfo(8, "Az-Zalzalah", "\u0627\u0644\u0632\u0644\u0632\u0644\u0629"),
        100 to SurahHeaderInfo(11, "Al-Adiyat", "\u0627\u0644\u0639\u0627\u062f\u064a\u0627\u062a"),
        101 to SurahHeaderInfo(11, "Al-Qari'ah", "\u0627\u0644\u0642\u0627\u0631\u0639\u0629"),
        102 to SurahHeaderInfo(8, "At-Takathur", "\u0627\u0644\u062a\u0643\u0627\u062b\u0631"),
        103 to SurahHeaderInfo(3, "Al-Asr", "\u0627\u0644\u0639\u0635\u0631"),
        104 to SurahHeaderInfo(9, "Al-Humazah", "\u0627\u0644\u0647\u0645\u0632\u0629"),
        105 to SurahHeaderInfo(5, "Al-Fil", "\u0627\u0644\u0641\u064a\u0644"),
        106 to SurahHeaderInfo(4, "Quraysh", "\u0642\u0631\u064a\u0634"),
        107 to SurahHeaderInfo(7, "Al-Ma'un", "\u0627\u0644\u0645\u0627\u0639\u0648\u0646"),
        108 to SurahHeaderInfo(3, "Al-Kawthar", "\u0627\u0644\u0643\u0648\u062b\u0631"),
        109 to SurahHeaderInfo(6, "Al-Kafirun", "\u0627\u0644\u0643\u0627\u0641\u0631\u0648\u0646"),
        110 to SurahHeaderInfo(3, "An-Nasr", "\u0627\u0644\u0646\u0635\u0631"),
        111 to SurahHeaderInfo(5, "Al-Masad", "\u0627\u0644\u0645\u0633\u062f"),
        112 to SurahHeaderInfo(4, "Al-Ikhlas", "\u0627\u0644\u0625\u062e\u0644\u0627\u0635"),
        113 to SurahHeaderInfo(5, "Al-Falaq", "\u0627\u0644\u0641\u0644\u0642"),
        114 to SurahHeaderInfo(6, "An-Nas", "\u0627\u0644\u0646\u0627\u0633")
    )

    // Numbers outside 1..114 fall back to a placeholder with 0 ayahs and the English name "Surah
    // N", so contentDescription always has a value. The asset path below still uses the raw
    // number, e.g. 115 builds Surah_115_of_114.svg.
    val info = headers[surahNum]
        ?: SurahHeaderInfo(0, "Surah $surahNum", "\u0633\u0648\u0631\u0629 $surahNum")

    // Wraps the single image in a column; the 12dp top and 4dp bottom padding set the spacing
    // around the header.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, bottom = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data("file:///android_asset/images/surah_headers/Surah_${surahNum}_of_114.svg")
                .crossfade(true)
                .build(),
            contentDescription = info.englishName,
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(color),
        )
    }
}
