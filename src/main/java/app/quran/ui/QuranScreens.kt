/*
 * Compose UI for choosing a surah. SurahSearchPanel is the main path: it keeps the search text and
 * the selected tab as its own state and filters the surah list by that text. While expanded is
 * true, it slides down a panel that shows either the filtered surahs or, on the other tabs,
 * whatever divisionItems adds. Typing flows through SearchBar back into the panel's query. Tapping
 * a surah row calls mode with its id, a tab change calls onSelect, and the switch reports through
 * onToggle. TranslationItem draws a card for the last-read surah, and SurahList lets the caller
 * fill a padded lazy column.
 */
package app.quran.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.domain.model.Surah
import app.theme.ColorPalettes.LocalColors

/**
 * Card for the surah whose id equals selection.surahNumber. When no surah matches, or the list is
 * empty, the surface still draws and stays clickable but shows no text.
 */
@Composable
fun TranslationItem(
    selection: LastReadPosition,
    surahs: List<Surah>,
    onClick: () -> Unit,
) {
    val c = LocalColors.current
    // Linear search by id; if ids repeat, the first surah in list order is shown.
    val surah = surahs.firstOrNull { it.id == selection.surahNumber }
    // Keyed on onClick, so the remembered value is replaced whenever a new lambda instance
    // arrives; it always holds the same lambda that was passed in.
    val onClickRemembered = remember(onClick) { onClick }
    // Padding comes before clickable, so the 16dp side and 8dp top and bottom margins are outside
    // the touch area; the fill is the primary colour at 10% alpha.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable(onClick = onClickRemembered),
        shape = RoundedCornerShape(12.dp),
        color = c.primary.copy(alpha = 0.1f),
        content = {
            surah?.let {
                // The card's height comes only from this text and its 16dp/12dp padding.
                Text(
                    text = it.nameSimple,
                    color = c.primary,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
        }
    )
}

/**
 * Lazy column whose items are all added by the caller: the parameter named onClick is not a click
 * handler but is invoked as the list's content builder with the LazyListScope. The 100dp bottom
 * content padding leaves scrollable space after the last item.
 */
@Composable
fun SurahList(
    onClick: (LazyListScope) -> Unit,
) {
    val c = LocalColors.current
    LazyColumn(
        contentPadding = PaddingValues(bottom = 100.dp),
        content = {
            onClick(this)
        }
    )
}

@Composable
fun TranslationList(
    translations: Map<String, String>,
    map1: Map<String, String>,
    expanded: Boolean,
    onClick: (String) -> Unit,
) {
    val c = LocalColors.current
    LazyColumn(
        contentPadding = PaddingValues(bottom = 100.dp),
        content = {
        }
    )
}

/** Sliding panel to search and pick a surah, with Surah/Juz/Hizb tabs. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SurahSearchPanel(
    expanded: Boolean,
    surahs: List<Surah>,
    initialPage: Int,
    translations: Map<String, String> = emptyMap(),
    map1: Map<String, String> = emptyMap(),
    selection: LastReadPosition?,
    changedDefault: Boolean = false,
    onClose: () -> Unit,
    mode: (Int) -> Unit,
    onSelect: ((Int) -> Unit)? = null,
    onToggle: ((Boolean) -> Unit)? = null,
) {
    val c = LocalColors.current
    // Held outside AnimatedVisibility, so the typed query survives collapsing and re-expanding the
    // panel as long as SurahSearchPanel itself stays composed.
    var query by remember { mutableStateOf("") }
    // The list below shows the surahs on tab 0 and the juz or hizb table on the others; a tab change also reaches
    // the caller through onSelect.
    var selectedTab by remember { mutableIntStateOf(0) }
    // A label's position here is its tab index (0 Surah, 1 Juz, 2 Hizb); that same index goes to
    // onSelect, and selectedTab == 1 decides the first argument to divisionItems.
    val categories = listOf("Surah", "Juz", "Hizb")
    val currentList = surahs
    // Recomputed only when query or surahs change. A blank query (empty or only spaces) keeps the
    // full list; otherwise the query is matched untrimmed, so spaces around it take part in the
    // match.
    val filteredSurahs = remember(query, surahs) {
        if (query.isBlank()) currentList
        else currentList.filter {
            // Simple and translated names match case-insensitively and the Arabic name matches
            // exactly. The id matches as decimal text, so "11" hits ids 11 and 111 alike. One hit
            // is enough to keep a surah, and list order is preserved.
            it.nameSimple.contains(query, ignoreCase = true)
                || it.nameArabic.contains(query)
                || it.translatedName.name.contains(query, ignoreCase = true)
                || it.id.toString().contains(query)
        }
    }

    // Enters by sliding down from a full panel height above its resting place over 300ms while
    // fading in over 200ms, and exits the same way in 250ms with a 200ms fade. Once the exit ends,
    // the panel's content leaves the composition.
    AnimatedVisibility(
        visible = expanded,
        enter = slideInVertically(initialOffsetY = { -(it ) }, animationSpec = tween(300)) + fadeIn(tween(200)),
        exit = slideOutVertically(targetOffsetY = { -(it ) }, animationSpec = tween(250)) + fadeOut(tween(200)),
        content = {

            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = c.surface.copy(alpha = if (c.isDark) 0.95f else 0.88f),
                shape = RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp),
                shadowElevation = 4.dp,
                content = {

                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .padding(bottom = 12.dp)
                    ) {
                        // Controlled field: each edit replaces query, which reruns the filter
                        // above.
                        SearchBar(
                            text = query,
                            onValueChange = { query = it },
                        )
                        Spacer(Modifier.height(8.dp))

                        // A tap sets selectedTab first, so the list switches on the next
                        // recomposition, and then notifies onSelect if one was given. selectedTab
                        // starts at 0 and is never taken from any parameter.
                        PrimaryTabRow(selectedTabIndex = selectedTab) {
                            categories.forEachIndexed { index, label ->
                                Tab(
                                    selected = selectedTab == index,
                                    onClick = {
                                        selectedTab = index
                                        onSelect?.invoke(index)
                                    },
                                    text = { Text(label, fontFamily = QuranFonts.BodyFamily) },
                                )
                            }
                        }

                        Spacer(Modifier.height(4.dp))

                        // Capped at 280dp so the switch row below stays on the panel, while longer
                        // content scrolls inside this list. Tab 0 shows the filtered surahs keyed
                        // by id; lazy lists require unique keys, so the filtered ids must not
                        // repeat. Any other tab delegates to divisionItems, with true for tab 1
                        // and false for tab 2.
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth().heightIn(max = 280.dp),
                            contentPadding = PaddingValues(vertical = 4.dp),
                            content = {

                                if (selectedTab == 0) items(filteredSurahs.size, { index -> filteredSurahs[index].id }) { index ->
                                    val surah = filteredSurahs[index]
                                    // initialPage is compared with surah ids, so it must hold a
                                    // surah id for any row to be marked as selected.
                                    val isSelected = initialPage == surah.id
                                    // A selected row gets a primary tint at 22% alpha on dark
                                    // themes and 12% on light; the other rows stay transparent so
                                    // the panel colour shows through.
                                    val containerColor = if (isSelected) c.primary.copy(alpha = if (c.isDark) 0.22f else 0.12f)
                                    else Color.Transparent
                                    val textColor = if (isSelected) c.primary else c.onBackground
                                    // Background and clickable come before padding, so the tint
                                    // and the touch area span the whole row. A tap only calls mode
                                    // with the surah id; the panel does not close itself or clear
                                    // the query here.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(containerColor)
                                            .clickable(onClick = { mode(surah.id) })
                                            .padding(horizontal = 16.dp, vertical = 10.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                        content = {

                                            Row(
                                                modifier = Modifier
                                                    .size(32.dp)
                                                    .background(
                                                        color = if (isSelected) c.primary
                                                        else c.primary.copy(alpha = 0.12f),
                                                        shape = CircleShape,
                                                    ),
                                                verticalAlignment = Alignment.CenterVertically,
                                                content = {

                                                    Text(
                                                        text = surah.id.toString(),
                                                        style = MaterialTheme.typography.labelSmall.copy(
                                                            color = if (isSelected) androidx.compose.ui.graphics.Color.White else c.primary,
                                                            fontSize = 11.sp,
                                                            fontWeight = FontWeight.Bold,
                                                            textAlign = TextAlign.Center,
                                                        ),
                                                        maxLines = 2,
                                                        modifier = Modifier.wrapContentHeight(Alignment.CenterVertically)
                                                    )
                                                }
                                            )

                                            Spacer(Modifier.width(13.dp))

                                            Column(modifier = Modifier.weight(1f)) {
                                                // The Column has weight 1, so the Arabic name at the
                                                // end keeps its natural width, and this name is cut
                                                // to one line with an ellipsis when space runs out.
                                                Text(
                                                    text = surah.nameSimple,
                                                    color = textColor,
                                                    fontWeight = if (isSelected) androidx.compose.ui.text.font.FontWeight.Bold
                                                    else androidx.compose.ui.text.font.FontWeight.Medium,
                                                    fontSize = 15.sp,
                                                    fontFamily = QuranFonts.BodyFamily,
                                                    maxLines = 1,
                                                    overflow = TextOverflow.Ellipsis,
                                                )
                                                // This line has no line limit, so a long translated
                                                // name wraps and makes the row taller.
                                                Text(
                                                    text = surah.translatedName.name,
                                                    color = textColor,
                                                    fontSize = 12.sp,
                                                    fontFamily = QuranFonts.BodyFamily,
                                                )
                                            }

                                            Text(
                                                text = surah.nameArabic,
                                                color = if (isSelected) c.primary else c.primary.copy(alpha = 0.7f),
                                                fontFamily = QuranFonts.ArabicSurahHeaderFontFamily,
                                                fontSize = 18.sp,
                                                maxLines = 1,
                                                overflow = TextOverflow.Ellipsis,
                                                textAlign = TextAlign.Right,
                                            )
                                        }
                                    )
                                } else divisionItems(selectedTab == 1, onClose, mode)
                            }
                        )

                        Spacer(Modifier.height(8.dp))

                        // The switch shows changedDefault as given and sends taps to onToggle. It
                        // has no state of its own, so it moves only when the caller passes a new
                        // changedDefault. When onToggle is null, the Material Switch only displays
                        // the value.
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically,
                            content = {
                                Text(
                                    text = "Show translation",
                                    color = c.onSurfaceVariant,
                                    fontFamily = QuranFonts.BodyFamily,
                                    fontSize = 13.sp,
                                    modifier = Modifier.padding(end = 8.dp),
                                )
                                Switch(
                                    checked = changedDefault,
                                    onCheckedChange = onToggle,
                                    colors = SwitchDefaults.colors(checkedTrackColor = c.primary),
                                )
                            }
                        )
                    }
                }
            )
        }
    )
}

/**
 * Stateless search field: the caller owns text and receives every edit through onValueChange,
 * including the empty string from the clear button. The decoration box lays out a search icon, the
 * field with its placeholder and, while text is non-empty, a clear button.
 */
@Composable
fun SearchBar(
    text: String,
    onValueChange: (String) -> Unit,
) {
    val c = LocalColors.current
    // The outer 16dp/8dp padding insets the bar from the panel edges; the fill is the surface
    // colour at 92% alpha on dark themes and 75% on light.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(10.dp),
        color = c.surface.copy(alpha = if (c.isDark) 0.92f else 0.75f),
        shadowElevation = 0.dp,
        content = {

            BasicTextField(
                value = text,
                onValueChange = onValueChange,
                singleLine = true,
                textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = c.onBackground,
                    fontFamily = QuranFonts.BodyFamily,
                ),
                decorationBox = { inner ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = "Search",
                                tint = c.primary,
                                modifier = Modifier.size(18.dp),
                            )
                            Spacer(Modifier.width(8.dp))
                            Box(modifier = Modifier.weight(1f)) {
                                // The placeholder is drawn only for empty text, under inner() in
                                // the same Box, so it vanishes with the first typed character.
                                if (text.isEmpty()) {
                                    Text(
                                        text = "Search surahs...",
                                        style = MaterialTheme.typography.bodySmall.copy(
                                            color = c.onSurfaceVariant.copy(alpha = 0.45f),
                                            fontFamily = QuranFonts.BodyFamily,
                                        ),
                                    )
                                }
                                // inner() is the editable text itself; BasicTextField expects the
                                // decoration box to call it exactly once, or no input area
                                // appears.
                                inner()
                            }
                            if (text.isNotEmpty()) {
                                // Clearing goes through onValueChange just like typing, so the
                                // caller applies it. Once text is empty, this button leaves the
                                // layout and the placeholder returns.
                                IconButton(onClick = { onValueChange("") }, modifier = Modifier.size(18.dp)) {
                                    Icon(
                                        imageVector = Icons.Default.Close,
                                        contentDescription = "Clear",
                                        tint = c.onSurfaceVariant.copy(alpha = 0.6f),
                                        modifier = Modifier.size(16.dp),
                                    )
                                }
                            }
                        }
                    )
                },
            )
        }
    )
}

@Composable
fun ReadingList(
    surahs: List<Surah>,
    highlightIndex: Int,
    map: Map<String, String>,
    map1: Map<String, String>,
    isCompact: Boolean,
    onSelect: (Int) -> Unit,
) {
    val c = LocalColors.current
    LazyColumn(
        contentPadding = PaddingValues(bottom = 100.dp),
        content = {
        }
    )
}
