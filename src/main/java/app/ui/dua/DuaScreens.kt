/*
 * Compose screens for browsing duas: a main screen, a category screen that lists subcategories, a
 * results screen for one context, and a detail screen for a single dua. Each screen gets a
 * DuaViewModel from Hilt, collects its uiState, and works out its own list or item from
 * uiState.allDuas inside a remember block keyed on that list, so the result is rebuilt when the
 * duas load or change. Taps never navigate directly; they call the lambdas each screen receives,
 * passing a category name, a context string or a dua id. Every screen picks the same near-black or
 * near-white background from colors.isDark and places its content inside the Scaffold padding.
 */
package app.ui.dua

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.data.repository.DuaData
import app.theme.AppColors
import app.theme.ColorPalettes.LocalColors
import app.theme.PrimaryDark
import app.theme.PrimaryLight
import com.braverix.app.ui.dua.DuaViewModel

/**
 * Entry screen for the dua section: a Scaffold whose top bar is the section header and whose body
 * is built by DuaContent from the collected state, the colours, the navigation callback and the
 * view model, then applied to the Scaffold's inner padding.
 */
@Composable
fun MainScreen(
    navController: () -> Unit,
    onNavigate: (String, String) -> Unit,
    viewModel: DuaViewModel = hiltViewModel()
) {
    val colors = LocalColors.current
    val uiState by viewModel.uiState.collectAsState()
    // The same two background colours are chosen in every screen in this file, so changing one
    // screen's background without the others makes them look different.
    val bgColor = if (colors.isDark) Color(0xFF0A0A0A) else Color(0xFFF8FAFC)

    Scaffold(
        containerColor = bgColor,
        topBar = { DuaSectionHeader(bgColor, colors, navController) }
    ) { padding ->
        DuaContent(viewModel.uiState.collectAsState(), colors, onNavigate, viewModel)(padding)
    }
}

/**
 * Wraps TopBar in a Column with the fixed title "Duas", passing navController on as the top bar's
 * onNavigate action.
 */
@Composable
private fun DuaSectionHeader(
    bgColor: Color,
    colors: AppColors,
    navController: () -> Unit
) {
    Column {
        TopBar(
            bgColor = bgColor,
            colors = colors,
            onNavigate = navController,
            title = "Duas"
        )
    }
}

/**
 * While isLoading is true this shows only a centred spinner in the primary colour; once it is
 * false it shows the category list.
 */
@Composable
private fun DuaListContent(
    isLoading: Boolean,
    colors: AppColors,
    categories: List<String>,
    viewModel: DuaViewModel,
    onNavigate: (String, String) -> Unit
) {
    if (isLoading) {
        Box(Modifier.fillMaxSize(), Alignment.Center) {
            CircularProgressIndicator(color = colors.primary)
        }
    } else {
        // The category name is passed to the navigation callback as both key and title.
        CategoryList(categories) { category -> onNavigate(category, category) }
    }
}

/**
 * One tappable category line: a tinted square, the name, and a trailing chevron.
 */
@Composable
fun CategoryRow(category: String, onClick: () -> Unit) {
    val colors = LocalColors.current
    // clickable comes before padding, so the padded area is part of the tap target and the ripple
    // covers the whole row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 18.dp, horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // An empty 36dp rounded square filled with the primary colour for the current theme at 15%
        // alpha.
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = (if (colors.isDark) PrimaryDark else PrimaryLight).copy(alpha = 0.15f),
            modifier = Modifier.size(36.dp)
        ) {}
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the name all width the square and chevron leave over, which keeps the
        // chevron against the right edge even for short names.
        Text(
            text = category,
            color = colors.text,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.weight(1f)
        )
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            tint = colors.textSecondary,
            modifier = Modifier.size(18.dp)
        )
    }
}

/**
 * Same layout and tap area as CategoryRow, without the leading square.
 */
@Composable
fun SubcategoryRow(subcategory: String, onClick: () -> Unit) {
    val colors = LocalColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 18.dp, horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = subcategory,
            color = colors.text,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.weight(1f)
        )
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            tint = colors.textSecondary,
            modifier = Modifier.size(18.dp)
        )
    }
}

// ──────────────────────────────
// Search Screen
// ──────────────────────────────

@Composable
fun SearchScreen(
    query: String,
    sectionTitle: String,
    onNavigate: () -> Unit,
    onDetailNavigate: (Int) -> Unit,
    viewModel: DuaViewModel = hiltViewModel()
) {
    // Shows the duas for one context under a top bar titled sectionTitle; a tap passes the dua's
    // id to onDetailNavigate.
    val colors = LocalColors.current
    val uiState by viewModel.uiState.collectAsState()
    // The duas of the context named by query. Keyed on allDuas as well as query, so a lookup made
    // before the duas finish loading runs again once they arrive.
    val results = remember(query, uiState.allDuas) { viewModel.filterByContext(query) }

    val bgColor = if (colors.isDark) Color(0xFF0A0A0A) else Color(0xFFF8FAFC)

    // The top bar's back action is onNavigate, which takes no arguments, unlike the two-argument
    // callback on the other screens.
    Scaffold(
        containerColor = bgColor,
        topBar = {
            TopBar(bgColor, colors, onNavigate, sectionTitle)
        }
    ) { padding ->
        Box(Modifier.padding(padding)) { DuaResultsContent(query, results, colors, onDetailNavigate) }
    }
}

/**
 * An empty result list shows the empty state with the query quoted in it; otherwise each tapped
 * dua is reduced to its id before reaching onDetailNavigate.
 */
@Composable
private fun DuaResultsContent(
    query: String,
    results: List<DuaData>,
    colors: AppColors,
    onDetailNavigate: (Int) -> Unit
) {
    if (results.isEmpty()) {
        EmptySearchState(query)
    } else {
        DuaListScreen(results) { dua ->
            onDetailNavigate(dua.id)
        }
    }
}

/**
 * A dua preview row: Arabic above a shortened English line, with a chevron at the end.
 */
@Composable
fun DuaItem(dua: DuaData, onClick: () -> Unit) {
    val colors = LocalColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            // The Arabic is end-aligned across the full width and limited to two lines.
            Text(
                text = dua.arabic,
                color = colors.text,
                lineHeight = 28.sp,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.End,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(8.dp))
            // At most 80 characters of the English are shown. A 100-character translation becomes
            // its first 80 characters plus "...", while text of exactly 80 characters is shown
            // whole with no ellipsis.
            Text(
                text = dua.english.take(80) + if (dua.english.length > 80) "..." else "",
                color = colors.textSecondary,
                lineHeight = 20.sp,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            tint = colors.textSecondary,
            modifier = Modifier.size(18.dp)
        )
    }
}

/**
 * Fills the space with a centred column: a large muted search icon, a heading, and a line that
 * quotes the query back to the user.
 */
@Composable
fun EmptySearchState(query: String) {
    val colors = LocalColors.current
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null,
                tint = colors.textMuted,
                modifier = Modifier.size(64.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "No results found",
                color = colors.textSecondary,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = "No duas found matching \"$query\"",
                color = colors.textMuted,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

// ──────────────────────────────
// Dua Detail Screen
// ──────────────────────────────

@Composable
fun DuaDetailScreen(
    duaId: Int,
    selectedLanguage: String = "en",
    onClose: () -> Unit,
    viewModel: DuaViewModel = hiltViewModel()
) {
    // Shows one dua chosen by duaId, with a label for the translation section that follows
    // selectedLanguage.
    val colors = LocalColors.current
    val uiState by viewModel.uiState.collectAsState()
    // Reads uiState.value directly, so keying on uiState.allDuas is what reruns the lookup
    // when the list changes. The result is null until the duas are loaded, or when no dua has this
    // id, so the top bar and the content both receive a nullable dua.
    val dua = remember(duaId, uiState.allDuas) {
        viewModel.uiState.value.allDuas.find { it.id == duaId }
    }
    // The Android context is handed to both the top bar and the content.
    val context = LocalContext.current
    val bgColor = if (colors.isDark) Color(0xFF0A0A0A) else Color(0xFFF8FAFC)

    // Maps the language code to the label shown above the translation. Codes other than the four
    // listed, such as "de", fall back to "Translation".
    val translationLabel = when (selectedLanguage) {
        "ar" -> "العربية"
        "fr" -> "Traduction"
        "nl" -> "Vertaling"
        "es" -> "Traducción"
        else -> "Translation"
    }

    // dua may be null here, so the top bar and content each get the nullable value rather than a
    // guaranteed dua.
    Scaffold(
        containerColor = bgColor,
        topBar = {
            AppTopBar(bgColor, dua, colors, onClose, context, selectedLanguage)
        }
    ) { padding ->
        Box(Modifier.padding(padding)) { DuaDetailContent(dua, uiState, colors, selectedLanguage, context, translationLabel) }
    }
}

// ──────────────────────────────────────────────────
// Category Screen — lists the subcategories of a category
// ──────────────────────────────────────────────────

@Composable
fun CategoryScreen(
    category: String,
    sectionTitle: String,
    onClose: () -> Unit,
    onNavigate: (String, String) -> Unit,
    onDetailNavigate: (Int) -> Unit,
    viewModel: DuaViewModel = hiltViewModel()
) {
    // Lists the subcategories of one category, with onNavigate and onDetailNavigate handed on for
    // taps inside the list.
    val colors = LocalColors.current
    val uiState by viewModel.uiState.collectAsState()
    // The subcategories of one category, in the order each is first seen in allDuas, with
    // duplicates dropped. For example, duas with subcategories A, B, A give [A, B]. A category
    // with no duas gives an empty list. Like the detail lookup, this reads uiState.value
    // and depends on the allDuas key to refresh.
    val subcategories = remember(category, uiState.allDuas) {
        viewModel.uiState.value.allDuas
            .filter { it.category == category }
            .map { it.context }
            .distinct()
    }
    val bgColor = if (colors.isDark) Color(0xFF0A0A0A) else Color(0xFFF8FAFC)

    // The whole subcategory list is placed in a single lazy item, so LazyColumn treats it as one
    // entry rather than one entry per subcategory.
    Scaffold(
        containerColor = bgColor,
        topBar = {
            TopBar(bgColor, colors, onClose, sectionTitle)
        }
    ) { padding ->
        LazyColumn(Modifier.padding(padding), contentPadding = PaddingValues(20.dp, 8.dp)) { item { DuaCategoryItem(onNavigate, onDetailNavigate, viewModel, colors, subcategories) } }
    }
}

/**
 * Lazily shows one DuaItem per dua in the given order and passes the whole tapped DuaData to the
 * callback.
 */
@Composable
fun DuaListScreen(duas: List<DuaData>, onDetailNavigate: (DuaData) -> Unit) {
    val colors = LocalColors.current
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp, 8.dp)
    ) {
        items(duas) { dua ->
            DuaItem(dua) { onDetailNavigate(dua) }
        }
    }
}

/**
 * Lazily shows one CategoryRow per string. Items have no keys, so they are tracked by position,
 * and a repeated name gives a repeated row.
 */
@Composable
fun CategoryList(categories: List<String>, onCategoryClick: (String) -> Unit) {
    val colors = LocalColors.current
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp, 8.dp)
    ) {
        items(categories) { category ->
            CategoryRow(category) { onCategoryClick(category) }
        }
    }
}
