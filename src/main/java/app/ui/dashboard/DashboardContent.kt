/*
 * Builds the dashboard home screen in Jetpack Compose. showDashboard collects the prayer view
 * model's state and, once on entry, loads today's stored prayer flags, the duas, the hadiths and
 * the last Quran reading position into remembered state. A tall header (showPrayerHeader) is drawn
 * first inside a Box, and a transparent LazyColumn is laid over it. The list's top padding leaves
 * the header visible, and the list's scroll offset is turned into the header's upward shift and
 * fade. The remaining functions draw the cards inside the list's single item. The prayer card
 * keeps its own copy of the completion flags, flips an entry on a tap and passes the new value to
 * the toggle handler.
 */
package app.ui.dashboard

import android.Manifest
import app.quran.HadithRepository
import app.data.repository.QuranRepository
import app.data.repository.SalaatRepository
import app.domain.model.Dua
import app.domain.model.Hadith
import app.domain.model.LocationData
import app.domain.model.PrayerCountdown
import app.domain.model.PrayerName
import app.domain.model.ProcessedPrayerTime
import app.more.NavigationAction
import app.theme.AccentDark
import app.theme.ColorPalettes
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import com.braverix.app.R
import com.braverix.app.data.local.entity.SalaatEntryEntity
import com.google.firebase.auth.FirebaseAuth
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Height of the header box, and the base for both the list's top padding and the pixel value the
 * scroll calculations compare offsets against.
 */
val CardHeight = 420.dp
/**
 * How far the list content overlaps the header: the top padding is CardHeight minus this, 420 - 40
 * = 380.dp, so the first card starts 40.dp above the header's bottom edge.
 */
val HeaderOffset = 40.dp

/**
 * Shows one dua from the list in a rounded card. The index state is created before the empty
 * check, so it keeps its value across a recomposition where the list is briefly empty. The state
 * holder itself, not its value, is passed with the list to ArabicReferenceContent.
 */
@Composable
fun showDua(duas: List<Dua>, dashboardDataLoader: HadithRepository, showDua: Boolean) {
    val colors = ColorPalettes.LocalColors.current
    val index = remember { mutableIntStateOf(0) }
    // Returning here keeps duas[index] from being read on an empty list, so nothing is drawn until
    // the list has loaded.
    if (duas.isEmpty()) return
    // Reading intValue during composition makes this card recompose whenever the index state
    // changes.
    val current = duas[index.intValue]
    // Two-letter language code of the device locale, read on every composition. For example, "de"
    // has no branch below, so it takes English and then the generic translation.
    val lang = Locale.getDefault().language
    // Arabic shows the original text only; other languages fall back to English, then the generic translation
    val text = when (lang) {
        "ar" -> current.arabic
        "fr" -> current.french ?: current.english ?: current.translation
        "es" -> current.spanish ?: current.english ?: current.translation
        "nl" -> current.dutch ?: current.english ?: current.translation
        else -> current.english ?: current.translation
    }
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        color = colors.card,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, colors.cardBorder)
    ) {
        // If every field in the chosen fallback chain is null, an empty string is shown rather
        // than a null.
        ArabicReferenceContent(showDua, current, colors, text ?: "", duas, index)
    }
}

/**
 * Same layout and language choice as showDua, but for hadiths and drawn by QuoteSourceContent.
 * Note that its arguments come in a different order: the text comes before the colors.
 */
@Composable
fun showHadith(hadiths: List<Hadith>, dashboardDataLoader: HadithRepository, showHadith: Boolean) {
    val colors = ColorPalettes.LocalColors.current
    val index = remember { mutableIntStateOf(0) }
    // Guards the indexing on the next line while hadiths are still empty.
    if (hadiths.isEmpty()) return
    val current = hadiths[index.intValue]
    val lang = Locale.getDefault().language
    // Arabic shows the original text only; other languages fall back to English, then the generic translation
    val text = when (lang) {
        "ar" -> current.arabic
        "fr" -> current.french ?: current.english ?: current.translation
        "es" -> current.spanish ?: current.english ?: current.translation
        "nl" -> current.dutch ?: current.english ?: current.translation
        else -> current.english ?: current.translation
    }
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        color = colors.card,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, colors.cardBorder)
    ) {
        QuoteSourceContent(showHadith, current, text ?: "", colors, hadiths, index)
    }
}

/**
 * Full-width header that sits behind the list. In order, it stacks a black base, a faint cropped
 * image, a green gradient, and the greeting, quote, countdown and date text. All of it moves and
 * fades as one layer, driven by scrollOffset and headerAlpha from showDashboard.
 */
@Composable
fun showPrayerHeader(
    isDark: Boolean,
    scrollOffset: Float,
    headerAlpha: Float,
    userName: String?,
    locationName: String?,
    countdown: PrayerCountdown?,
    nextPrayerName: String?,
    dateLabel: String,
    onBackgroundTap: NavigationAction?,
    onNavigateClick: NavigationAction?
) {
    // Loads a string array resource by its numeric id. random() below throws on an empty array, so
    // the array must hold at least one entry.
    val quotes = LocalContext.current.resources.getStringArray(2130903041)
    // Chosen once while the header stays in composition, so the quote does not change as the
    // countdown ticks or the list scrolls.
    val randomQuote = remember { quotes.random() }
    // Fixed at CardHeight. The list's top padding is derived from the same constant, so changing
    // one without the other misaligns the cards with the header.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(CardHeight)
            .zIndex(0f)
            .graphicsLayer {
                // The header moves up exactly as far as the list scrolled.
                // The shift and fade are applied in the layer, so its measured size stays
                // CardHeight and the list padding still lines up.
                translationY = -scrollOffset
                // Fading in the layer applies one alpha to the image, gradient and text together,
                // instead of to each child.
                alpha = headerAlpha
            }
    ) {
        Box(Modifier.fillMaxSize().background(Color.Black))
        // Drawable by numeric id, cropped to fill the box and drawn at 10% opacity over the black
        // base.
        Image(
            painter = painterResource(2131230841),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().alpha(0.1f),
            contentScale = ContentScale.Crop
        )
        // Three evenly spaced stops: the tint stays at 0.6 alpha from the top to the middle, then
        // thins to 0.3 at the bottom. The dark theme uses the darker green.
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        if (isDark) listOf(
                            Color(0xFF042F21).copy(alpha = 0.6f),
                            Color(0xFF042F21).copy(alpha = 0.6f),
                            Color(0xFF042F21).copy(alpha = 0.3f)
                        ) else listOf(
                            Color(0xFF047857).copy(alpha = 0.6f),
                            Color(0xFF047857).copy(alpha = 0.6f),
                            Color(0xFF047857).copy(alpha = 0.3f)
                        )
                    )
                )
        )
        // The text block uses only the top 320.dp of the 420.dp box. The list's first card begins
        // at 380.dp, so the text ends above the overlap. SpaceBetween pins the greeting to the top
        // and the countdown and date row to the bottom. statusBarsPadding keeps the greeting below
        // the status bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(320.dp)
                .statusBarsPadding()
                .padding(horizontal = 32.dp)
                .padding(top = 8.dp, bottom = 64.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                val context = LocalContext.current
                // With a user name, the greeting uses a formatted resource that takes the name;
                // without one, it uses a plain resource. A space and a third resource are then
                // appended.
                val greeting = buildString {
                    append(if (userName != null) context.getString(2131886966, userName) else context.getString(2131886964))
                    append(" ")
                    append(context.getString(2131886407))
                }
                Text(
                    text = greeting,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Light,
                    color = Color.White
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = randomQuote,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp,
                    color = Color.White.copy(alpha = 0.8f)
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                Column {
                    // With no countdown, this column stays empty, and the date column still sits
                    // at the end of the row.
                    countdown?.let {
                        // Each part is zero-padded to two digits, so 1 hour, 5 minutes and 9
                        // seconds shows as 01:05:09.
                        val timeText = String.format("%02d:%02d:%02d", it.hours, it.minutes, it.seconds)
                        Text(text = timeText, fontSize = 28.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp, color = Color.White)
                        Spacer(Modifier.height(4.dp))
                        // A null prayer name is formatted as an empty string, not as null.
                        Text(
                            text = stringResource(2131886945, nextPrayerName ?: ""),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            color = Color.White.copy(alpha = 0.9f)
                        )
                    }
                }
                Column(horizontalAlignment = Alignment.End) {
                    // The date comes from the device clock when this column composes, not from the
                    // view model, so it follows the device time zone and default locale.
                    val now = LocalDateTime.now()
                    val dayName = now.format(DateTimeFormatter.ofPattern("EEEE", Locale.getDefault()))
                    // Full month name, unpadded day and four-digit year, localized by the default
                    // locale.
                    val datePattern = now.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.getDefault()))
                    Text(text = dayName, fontSize = 14.sp, fontWeight = FontWeight.Medium, color = Color.White.copy(alpha = 0.9f), textAlign = TextAlign.End)
                    Spacer(Modifier.height(4.dp))
                    Text(text = datePattern, fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color.White.copy(alpha = 0.8f), textAlign = TextAlign.End)
                    // The label is empty when no Hijri date is known, and then both the spacer and
                    // the line are omitted.
                    if (dateLabel.isNotEmpty()) {
                        Spacer(Modifier.height(4.dp))
                        Text(text = dateLabel, fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color.White.copy(alpha = 0.8f), textAlign = TextAlign.End)
                    }
                }
            }
        }
    }
}

/**
 * Separator between cards. The two dividers have equal weight, so they split the width left over
 * around the 6.dp dot evenly, and the dot stays centred. Colors come from the local palette.
 */
@Composable
fun showDivider(isDark: Boolean) {
    val colors = ColorPalettes.LocalColors.current
    Row(Modifier.fillMaxWidth().padding(vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        HorizontalDivider(Modifier.weight(1f), thickness = 1.dp, color = colors.border)
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .size(6.dp)
                .clip(CircleShape)
                .background(colors.primary)
        )
        HorizontalDivider(Modifier.weight(1f), thickness = 1.dp, color = colors.border)
    }
}

/**
 * Full-width pill showing the goals label. A tap anywhere on it invokes the given
 * NavigationAction. The label's accent green depends on isDark, while the fill and border come
 * from the palette.
 */
@Composable
fun showToggleButton(isDark: Boolean, onClick: NavigationAction) {
    val colors = ColorPalettes.LocalColors.current
    val bgColor = if (isDark) Color.White.copy(alpha = 0.05f) else Color.White.copy(alpha = 0.6f)
    val accentColor = Color(if (isDark) 0xFF34D399 else 0xFF059669)
    val strokeColor = colors.cardBorder
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        shape = RoundedCornerShape(48.dp),
        color = colors.card,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, strokeColor)
    ) {
        Text(text = stringResource(R.string.goals), modifier = Modifier.padding(16.dp), color = accentColor, textAlign = TextAlign.Center)
    }
}

/**
 * Root of the dashboard. It wires the view model state, the locally loaded data and the
 * scroll-driven header effects into showPrayerHeader and the list's single item. uiState receives
 * a surah and a verse, or two nulls, from the reading card.
 */
@Composable
fun showDashboard(
    showHeader: NavigationAction?,
    uiState: ((Int?, Int?) -> Unit)?,
    detailsNavigation: NavigationAction?,
    quranRepository: QuranRepository,
    dashboardDataLoader: HadithRepository,
    salaatRepository: SalaatRepository,
    model: PrayerTimesViewModel = hiltViewModel()
) {
    // Collected as Compose state, so every new view model state recomposes the screen with fresh
    // times, countdown and location.
    val state by model.state.collectAsState()
    val isDark = ColorPalettes.LocalColors.current.isDark
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // These start empty, so the first frames show empty lists and the start-reading card until the
    // effect below has filled them.
    var lastReadingPosition by remember { mutableStateOf<LastReadingPosition?>(null) }
    var duas by remember { mutableStateOf<List<Dua>>(emptyList()) }
    var prayerStatus by remember { mutableStateOf<Map<String, Boolean>>(emptyMap()) }
    var hadiths by remember { mutableStateOf<List<Hadith>>(emptyList()) }
    var recentItems by remember { mutableStateOf<List<Any>>(emptyList()) }
    // Read once. It is null when no user is signed in or the user has no display name, and the
    // header then uses its nameless greeting.
    val userName = remember { FirebaseAuth.getInstance().currentUser?.displayName }
    // Keyed on Unit, so it runs once when the dashboard enters composition. The loads run one
    // after another, and each assignment triggers a recomposition. A throw from any load ends the
    // coroutine, and the assignments after it are skipped.
    LaunchedEffect(Unit) {
        // Today's prayers as stored, by the ids the toggle saves under.
        val today = LocalDate.now().toString()
        // With no stored row, a new entity for today supplies its default flags. The five keys are
        // matched against each prayer enum's name in lower case in showPrayerTimesCard.
        prayerStatus = (salaatRepository.salaatDao.getEntryByDate(today) ?: SalaatEntryEntity(date = today)).let { entry ->
            mapOf("fajr" to entry.fajrCompleted, "dhuhr" to entry.dhuhrCompleted, "asr" to entry.asrCompleted,
                "maghrib" to entry.maghribCompleted, "isha" to entry.ishaCompleted)
        }
        duas = dashboardDataLoader.loadDuas()
        hadiths = dashboardDataLoader.loadHadiths()
        // A null result leads the reading card to offer starting from the beginning instead of
        // continuing.
        lastReadingPosition = quranRepository.getLastReadingPosition()
    }
    // The fallback and the alpha ratio are compared against raw list offsets, so the card height must
    // be in pixels for the current density.
    val cardHeightPx = with(density) { CardHeight.toPx() }
    // How far the header has scrolled away: the first item's offset, or the card height once it has
    // scrolled out of view
    val scrollOffsetState = remember {
        derivedStateOf(ListOffsetFractionLambda(cardHeightPx, listState))
    }
    // Reading this delegate during composition makes showDashboard recompose as the list scrolls,
    // which passes the new offset to the header.
    val scrollOffset by scrollOffsetState
    // Alpha is clamped between 0 and 1. For example, with 420.dp at density 2.5 the card is
    // 1050 px: an offset of 525 gives 0.5, and any offset of 1050 px or more gives 0.
    val headerAlpha by remember { derivedStateOf(ListOffsetFractionLambda(cardHeightPx, scrollOffsetState)) }
    // The result maps each requested permission to whether it was granted. any() reports true when
    // either one is granted, so coarse location alone counts as granted.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        model.onLocationPermissionResult(result.values.any { it })
    }
    // The check uses the state as it is when the effect starts. The key is Unit, so a location
    // that arrives or disappears later does not rerun it.
    LaunchedEffect(Unit) {
        if (state.location == null) {
            permissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        }
    }
    Box(Modifier.fillMaxSize()) {
        val locationData: LocationData? = state.location
        // Shown as "city, country"; null when there is no location, and then the fallback label is
        // used below.
        val cityName = locationData?.let { "${it.city}, ${it.country}" }
        // The first processed time flagged as next, or null when none is flagged, in which case
        // the header shows an empty prayer name.
        val nextPrayerName = state.processedPrayerTimes.firstOrNull { it.isNext }
        // Day, month name and year of the Hijri date, or an empty string when prayer times have
        // not loaded.
        val hijriLabel = state.prayerTimes?.hijriDate?.let { "${it.day} ${it.monthName} ${it.year}" } ?: ""
        // Drawn first, so the list composed after it in the same Box is laid over it. Both tap
        // callbacks receive the same showHeader action.
        showPrayerHeader(
            isDark = isDark,
            scrollOffset = scrollOffset,
            headerAlpha = headerAlpha,
            userName = userName,
            locationName = cityName,
            countdown = state.countdown,
            nextPrayerName = nextPrayerName?.name?.displayName,
            dateLabel = hijriLabel,
            onBackgroundTap = showHeader,
            onNavigateClick = showHeader
        )
        Box(Modifier.fillMaxSize()) {
            // Transparent, so the header shows through the 380.dp top padding until the content
            // scrolls over it.
            LazyColumn(
                modifier = Modifier.fillMaxSize().background(Color.Transparent),
                state = listState,
                contentPadding = PaddingValues(top = CardHeight - HeaderOffset, bottom = 19.dp)
            ) {
                // All cards sit in one item, so the list's first-item offset measures how far the
                // whole content has scrolled. That is the offset the header shift and fade are
                // built from.
                item {
                    Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        // The place the times are for; tapping it opens the prayer settings.
                        Text(
                            text = cityName ?: stringResource(R.string.location_fallback),
                            modifier = Modifier.clickable { showHeader?.invoke() },
                            color = ColorPalettes.LocalColors.current.primary
                        )
                        // is24HourFormat is fixed to true here. The toggle handler is built from
                        // the composition's coroutine scope, so saves it starts are tied to this
                        // screen's lifetime. Refresh and click are separate RetryAction instances
                        // built with different numbers.
                        showPrayerTimesCard(
                            prayerTimes = state.processedPrayerTimes,
                            countdown = state.countdown,
                            debugInfo = state.error,
                            is24HourFormat = true,
                            locationName = cityName,
                            source = state.source.name,
                            isLoading = state.isLoading,
                            hasError = state.error != null,
                            onRefresh = RetryAction(model, 1),
                            onClick = RetryAction(model, 0),
                            onPrayerClick = PrayerToggleHandler(coroutineScope, salaatRepository),
                            prayerStatus = prayerStatus
                        )
                        // Continue passes the stored surah and verse, and start passes two nulls.
                        // When uiState is null, neither tap does anything.
                        showReadingCards(lastReadingPosition, isDark, { uiState?.invoke(lastReadingPosition?.surah, lastReadingPosition?.verse) }, { uiState?.invoke(null, null) })
                        // The goals button appears only when a details action was supplied.
                        detailsNavigation?.let { showToggleButton(isDark, it) }
                        // The third parameter of showDua and showHadith receives isDark here.
                        showDua(duas, dashboardDataLoader, isDark)
                        showDivider(isDark)
                        showHadith(hadiths, dashboardDataLoader, isDark)
                    }
                }
            }
        }
    }
}

/**
 * Single reading card. Both its text and its tap depend only on whether a position exists: with
 * one, it shows the continue text built from the surah name and verse and calls onContinueReading;
 * without one, it shows the start text and calls onStartReading.
 */
@Composable
fun showReadingCards(position: LastReadingPosition?, isDark: Boolean, onContinueReading: () -> Unit, onStartReading: () -> Unit) {
    val colors = ColorPalettes.LocalColors.current
    // The dark theme raises each green overlay's alpha, for example 0.08 against 0.06 for the
    // fill, so the card stays visible on a dark background.
    val backgroundColor = if (isDark) Color(0xFF22C55E).copy(alpha = 0.08f) else Color(0xFF22C55E).copy(alpha = 0.06f)
    val borderColor = if (isDark) Color(0xFF22C55E).copy(alpha = 0.2f) else Color(0xFF22C55E).copy(alpha = 0.1f)
    val iconBackground = if (isDark) Color(0xFF22C55E).copy(alpha = 0.15f) else Color(0xFF22C55E).copy(alpha = 0.1f)
    val iconBorder = if (isDark) Color(0xFF22C55E).copy(alpha = 0.3f) else Color(0xFF22C55E).copy(alpha = 0.2f)
    val accentColor = if (isDark) Color(0xFF22C55E) else Color(0xFF16A34A)
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { if (position != null) onContinueReading() else onStartReading() },
        shape = RoundedCornerShape(20.dp),
        color = backgroundColor,
        border = BorderStroke(0.5.dp, borderColor)
    ) {
        Text(
            text = position?.let { stringResource(R.string.continue_reading, it.surahName, it.verse) } ?: stringResource(R.string.start_reading),
            modifier = Modifier.padding(16.dp),
            color = accentColor
        )
    }
}

/**
 * Previous and next arrows around a counter. The buttons only call the callbacks, so keeping the
 * index within 0 until total is up to the caller. The icon tint follows the palette's isDark, not
 * the isDark argument.
 */
@Composable
fun showPageIndicator(index: Int, total: Int, isDark: Boolean, onPrevious: () -> Unit, onNext: () -> Unit) {
    val colors = ColorPalettes.LocalColors.current
    val buttonColor = colors.surfaceVariant.copy(alpha = 0.5f)
    val buttonBorder = colors.primary.copy(alpha = 0.2f)
    val iconTint = if (colors.isDark) AccentDark else colors.primary
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Surface(
            onClick = onPrevious,
            shape = RoundedCornerShape(20.dp),
            color = buttonColor,
            border = BorderStroke(1.dp, buttonBorder)
        ) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null, tint = iconTint, modifier = Modifier.padding(8.dp))
        }
        // Shows a one-based position: an index of 0 with a total of 5 formats the resource with 1
        // and 5.
        Text(
            text = stringResource(2131886684, index + 1, total),
            color = colors.textSecondary,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelMedium
        )
        Surface(
            onClick = onNext,
            shape = RoundedCornerShape(20.dp),
            color = buttonColor,
            border = BorderStroke(1.dp, buttonBorder)
        ) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = iconTint, modifier = Modifier.padding(8.dp))
        }
    }
}

/**
 * One line of the prayer card: an icon and the name on the left, the time and a check box on the
 * right. While isLoading is true the whole row ignores taps. isActive alone sets the primary
 * color, the heavier weights and the trailing dot.
 */
@Composable
fun showPrayerRow(
    name: String, time: String, isActive: Boolean, isHighlighted: Boolean,
    prayerName: PrayerName?, isNext: Boolean, isLoading: Boolean, onClick: () -> Unit, isChecked: Boolean = false
) {
    val colors = ColorPalettes.LocalColors.current
    val textColor = if (isActive) colors.primary else colors.text
    val iconTint = if (isActive) colors.primary else colors.textSecondary
    Row(
        modifier = Modifier.fillMaxWidth().clickable(enabled = !isLoading) { onClick() }.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.width(24.dp).padding(end = 8.dp), contentAlignment = Alignment.Center) {
                // Matches the name text it is given in lower case. showPrayerTimesCard passes the
                // display name, so any name other than the listed words gets the default icon.
                // "fajr" and "shuruq" share one icon.
                val iconRes = when (name.lowercase(Locale.ROOT)) {
                    "fajr", "shuruq" -> 2131230994
                    "asr" -> 2131230993
                    "maghrib" -> 2131230995
                    "isha" -> 2131230980
                    else -> 2131230992
                }
                Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(18.dp), tint = iconTint)
            }
            Text(
                text = name,
                modifier = Modifier.alpha(1f),
                color = textColor,
                fontWeight = if (isActive) FontWeight.Normal else FontWeight.Light,
                textDecoration = TextDecoration.None,
                style = MaterialTheme.typography.bodyLarge
            )
            // The dot after the name appears only on the active row.
            if (isActive) {
                Spacer(Modifier.width(8.dp))
                Box(
                    Modifier
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(colors.primary)
                )
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = time,
                modifier = Modifier.alpha(1f),
                color = textColor,
                fontWeight = if (isActive) FontWeight.SemiBold else FontWeight.Normal,
                textDecoration = TextDecoration.None,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(Modifier.width(12.dp))
            // The check box has no icon inside: it is filled with the primary color when checked
            // and stays transparent with a border otherwise.
            Box(
                Modifier
                    .size(20.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(if (isChecked) colors.primary else Color.Transparent)
                    .border(1.dp, colors.border, RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.Center
            ) {
            }
        }
    }
}

/**
 * Two rounded grey bars, 80.dp and 60.dp wide, pushed to opposite ends to stand in for a name and
 * a time.
 */
@Composable
fun showLoadingPlaceholder(isDark: Boolean) {
    val colors = ColorPalettes.LocalColors.current
    Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Box(Modifier.width(80.dp).height(20.dp).clip(RoundedCornerShape(4.dp)).background(colors.border))
        Box(Modifier.width(60.dp).height(20.dp).clip(RoundedCornerShape(4.dp)).background(colors.border))
    }
}

/**
 * Card listing every processed prayer time as a row, in the order given. Completion flags come
 * from prayerStatus, and a tap on a row is forwarded to onPrayerClick with the prayer and its new
 * value.
 */
@Composable
fun showPrayerTimesCard(
    prayerTimes: List<ProcessedPrayerTime>,
    countdown: PrayerCountdown?,
    debugInfo: String?,
    is24HourFormat: Boolean,
    locationName: String?,
    source: String,
    isLoading: Boolean,
    hasError: Boolean,
    onRefresh: () -> Unit,
    onClick: RetryAction,
    onPrayerClick: PrayerToggleHandler,
    prayerStatus: Map<String, Boolean> = emptyMap()
) {
    val colors = ColorPalettes.LocalColors.current
    // A local copy keyed on the incoming map. Taps update only this copy, and a new map from the
    // parent, such as the one loaded when the dashboard opens, replaces it and discards the local
    // changes.
    var status by remember(prayerStatus) { mutableStateOf(prayerStatus) }
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(48.dp),
        color = colors.card,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, colors.cardBorder)
    ) {
        Column(Modifier.padding(16.dp)) {
            prayerTimes.forEach { prayer ->
                val key = prayer.name.name.lowercase(Locale.ROOT)
                // The new value is worked out once and used for both the local map and the
                // handler. For example, with "asr" set to false, a tap sets it to true and calls
                // onPrayerClick with the prayer and true. A missing key or a false value leaves
                // the box unchecked.
                showPrayerRow(
                    name = prayer.name?.displayName ?: "",
                    time = prayer.time,
                    isActive = prayer.isNext,
                    isHighlighted = prayer.isPast,
                    prayerName = prayer.name,
                    isNext = prayer.isNext,
                    isLoading = isLoading,
                    // A tap turns the stored state over; sunrise has no state and stays as it is.
                    onClick = { status[key]?.let { done -> status = status + (key to !done); onPrayerClick(prayer.name, !done) } },
                    isChecked = status[key] == true
                )
            }
        }
    }
}
