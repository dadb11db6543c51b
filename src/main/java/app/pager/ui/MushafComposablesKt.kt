/*
 * Builds a swipeable reader for 604 pages in Jetpack Compose. MushafScreen holds a HorizontalPager
 * whose index maps to a page number as 604 minus the index, and draws its controls over it.
 * Tapping the page area toggles a fullscreen flag. That flag hides the header, the page bar and
 * both bottom buttons, and hides the system bars, leaving only a small page number and, while
 * showHint is set, a translucent TopBar. Swipes, arrow buttons and PageJumpDialog all move
 * pagerState, and the derived page number is sent to MushafViewModel.onPageChanged. Every
 * composable here takes its colours from LocalColors.
 */
package app.pager.ui

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.ColorPalettes.LocalColors
import com.braverix.app.ui.quran.mushaf.MushafViewModel
import kotlinx.coroutines.launch

/**
 * Translucent bar shown over the page in fullscreen, with close, page number, bookmark and menu
 * controls that each forward straight to their callback.
 */
@Composable
fun TopBar(
    page: Int,
    isDark: Boolean,
    isFullscreen: Boolean,
    onPageClick: () -> Unit,
    onExitFullscreen: () -> Unit,
    onMenu: () -> Unit,
    onBookmark: () -> Unit
) {
    val colors = LocalColors.current
    // The 0.9 alpha lets the page beneath show faintly through the bar, and statusBarsPadding
    // keeps the row below the status bar inset when one is present.
    Surface(
        modifier = Modifier.fillMaxWidth().statusBarsPadding(),
        color = colors.topBarBackground.copy(alpha = 0.9F)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onExitFullscreen) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = colors.textPrimary)
            }
            // weight(1f) gives the page number all the width left by the three icon buttons, so
            // its tap target spans the middle of the bar and the bookmark and menu buttons are
            // pushed to the end.
            Text(
                text = page.toString(),
                color = colors.textPrimary,
                modifier = Modifier.weight(1f).clickable(onClick = onPageClick)
            )
            IconButton(onClick = onBookmark) {
                Icon(Icons.Filled.Star, contentDescription = null, tint = colors.textPrimary)
            }
            IconButton(onClick = onMenu) {
                Icon(Icons.Filled.Menu, contentDescription = null, tint = colors.textPrimary)
            }
        }
    }
}

/**
 * Header for the non-fullscreen state, with a back button, a tappable title block and a menu
 * button in one row and a 1dp divider below it.
 */
@Composable
fun MushafHeader(
    page: Int,
    subtitle: String,
    title: String,
    isDark: Boolean,
    isFullscreen: Boolean,
    onBack: () -> Unit,
    onTitleClick: () -> Unit,
    onMenu: () -> Unit
) {
    val colors = LocalColors.current
    // The background also fills the status bar area, because statusBarsPadding is applied to the
    // inner Row and not to this Column.
    Column(modifier = Modifier.fillMaxWidth().background(colors.background)) {
        Row(
            modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(8.dp, 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = colors.textPrimary)
            }
            // weight(1f) together with SpaceBetween pins the back and menu buttons to the edges.
            // Because clickable comes before padding, the padded area is tappable too.
            Column(
                modifier = Modifier.weight(1f).clickable { onTitleClick() }.padding(horizontal = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each line is left out when its string is empty. MushafScreen passes "" while
                // surahInfo is null, so this block can be empty and still clickable.
                if (title.isNotEmpty()) {
                    Text(
                        text = title,
                        color = colors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                if (subtitle.isNotEmpty()) {
                    Text(
                        text = subtitle,
                        color = colors.textSecondary,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            IconButton(onClick = onMenu) {
                Icon(Icons.Filled.Menu, contentDescription = null, tint = colors.textPrimary)
            }
        }
        HorizontalDivider(thickness = 1.dp, color = colors.divider)
    }
}

/**
 * page seeds the pager only on first composition, since rememberPagerState keeps its own state
 * afterwards. bottomPadding reserves space under each page and lifts the bottom buttons.
 */
@Composable
fun MushafScreen(
    page: Int,
    bottomPadding: Dp,
    onBack: () -> Unit,
    onMenu: () -> Unit,
    viewModel: MushafViewModel = hiltViewModel()
) {
    val colors = LocalColors.current
    // collectAsState subscribes to the view model's flow, and reading uiState.value below makes
    // this composable recompose on each emission.
    val uiState = viewModel.uiState.collectAsState()
    val isDark = colors.isDark
    val coroutineScope = rememberCoroutineScope()
    val view = LocalView.current
    val context = LocalContext.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // Adds the measured status bar inset. For example, a 24dp inset gives a topBarHeight of 80dp
    // and a headerHeight of 132dp, which is the top padding of each page outside fullscreen.
    val topBarHeight = 56.dp + WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // PageNavBar is placed at topBarHeight, so these extra 52dp are the room reserved for it below
    // the header.
    val headerHeight = 52.dp + topBarHeight
    // Pages run right to left, so the pager index counts down from the last page.
    val pagerState = rememberPagerState(initialPage = 604 - page) { 604 }
    // Index 0 gives page 604 and index 603 gives page 1. Readers of currentPage see a new value
    // only when the subtracted result changes.
    val currentPage by remember { derivedStateOf { 604 - pagerState.currentPage } }
    // Runs on first composition with the starting page, then again each time currentPage changes.
    // A newer key cancels a call still running under the previous one.
    LaunchedEffect(currentPage) {
        viewModel.onPageChanged(currentPage)
    }
    // These flags use plain remember, so they are lost whenever this composition is recreated.
    var showHint by remember { mutableStateOf(true) }
    var isFullscreen by remember { mutableStateOf(false) }
    var showPageDialog by remember { mutableStateOf(false) }
    LaunchedEffect(isFullscreen) {
        // If the context is not an Activity, the effect returns without touching the system bars.
        // systemBars() covers the status and navigation bars together.
        val window = (context as? Activity)?.window ?: return@LaunchedEffect
        val controller = WindowCompat.getInsetsController(window, view)
        if (isFullscreen) {
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }
    // Keyed on Unit, so it disposes only when the screen leaves composition. It shows the system
    // bars again so that leaving while fullscreen does not keep them hidden.
    DisposableEffect(Unit) {
        onDispose {
            val window = (context as? Activity)?.window
            if (window != null) {
                WindowCompat.getInsetsController(window, view).show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }
    // Relaunches whenever either key changes. While fullscreen is off it forces showHint back to
    // true, so the TopBar appears on the next entry into fullscreen.
    LaunchedEffect(showHint, isFullscreen) {
        if (!isFullscreen) {
            showHint = true
        }
    }
    val surahInfo = uiState.value.currentSurahInfo
    // While this is true the pager ignores swipes. The arrow buttons and the jump dialog still
    // scroll it programmatically, which userScrollEnabled does not block.
    val isZoomed = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .pointerInput(Unit) {
                // Toggles fullscreen on taps over the page area. Controls declared later in this
                // Box draw above the pager and handle their own clicks.
                detectTapGestures(onTap = { isFullscreen = !isFullscreen })
            }
    ) {
        // Rtl applies only to the pager. Index 0 (page 604) sits at the right end and index 603
        // (page 1) at the left end.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Each page box gets headerHeight of top padding only outside fullscreen, so the page
            // grows into that space when the controls hide.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = !isZoomed.value
            ) { index ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = if (isFullscreen) 0.dp else headerHeight, bottom = bottomPadding),
                    contentAlignment = Alignment.Center
                ) {
                    // Shows the page for this index, using the same 604 - index mapping.
                    MushafPageCard(604 - index, false, isDark, { _, _ -> }, Modifier)
                }
            }
        }
        // Placed at topBarHeight so it sits directly under MushafHeader. The header is declared
        // later in this Box, so it draws over this bar where the two overlap.
        AnimatedVisibility(
            visible = !isFullscreen,
            modifier = Modifier.align(Alignment.TopCenter).padding(top = topBarHeight),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // onPrevious adds 1 to the pager index, which is one page number lower: index 600
            // (page 4) goes to 601 (page 3). onNext subtracts 1 and goes one page higher. Each tap
            // launches its own animated scroll.
            PageNavBar(
                page = currentPage,
                isDark = isDark,
                onPageClick = { showPageDialog = true },
                onPrevious = { coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } },
                onNext = { coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } }
            )
        }
        AnimatedVisibility(
            visible = !isFullscreen,
            modifier = Modifier.align(Alignment.TopCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The Arabic name is passed as the bold title and the other name as the smaller
            // subtitle, both falling back to "" until surahInfo is set.
            MushafHeader(
                page = currentPage,
                subtitle = surahInfo?.name ?: "",
                title = surahInfo?.arabicName ?: "",
                isDark = isDark,
                isFullscreen = isFullscreen,
                onBack = onBack,
                onTitleClick = { showPageDialog = true },
                onMenu = onMenu
            )
        }
        // Shown only in fullscreen and only while showHint is true. onExitFullscreen clears
        // isFullscreen, and the effect above then shows the system bars again.
        AnimatedVisibility(
            visible = isFullscreen && showHint,
            modifier = Modifier.align(Alignment.TopCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // currentPage is a delegated state, so the bookmark lambda reads it at tap time and
            // targets the page then on screen.
            TopBar(
                page = currentPage,
                isDark = isDark,
                isFullscreen = isFullscreen,
                onPageClick = { showPageDialog = true },
                onExitFullscreen = { isFullscreen = false },
                onMenu = onMenu,
                onBookmark = { viewModel.toggleBookmark(currentPage) }
            )
        }
        // navigationBarsPadding plus bottomPadding lifts the button above the navigation bar and
        // the reserved bottom space. The modifiers sit on AnimatedVisibility, so the whole padded
        // button fades together.
        AnimatedVisibility(
            visible = !isFullscreen,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .navigationBarsPadding()
                .padding(end = 16.dp, bottom = 16.dp + bottomPadding),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            SmallFloatingActionButton(
                onClick = { viewModel.toggleBookmark(currentPage) },
                containerColor = colors.chipBackground
            ) {
                Icon(Icons.Filled.Star, contentDescription = null, tint = colors.textPrimary)
            }
        }
        // The read mark of the page on screen, across from the bookmark button.
        AnimatedVisibility(
            visible = !isFullscreen,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .navigationBarsPadding()
                .padding(start = 16.dp, bottom = 16.dp + bottomPadding),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // rememberUpdatedState passes a State whose value is refreshed to currentPage on every
            // recomposition, so whatever holds it reads the latest page.
            with(PageNavigationRow(colors, uiState, rememberUpdatedState(currentPage), viewModel)) { invoke() }
        }
        // In fullscreen the only other control is TopBar, and only while showHint is set. This
        // small page number uses fixed padding only.
        AnimatedVisibility(
            visible = isFullscreen,
            modifier = Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 20.dp),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Text(
                text = currentPage.toString(),
                color = colors.textSecondary,
                style = MaterialTheme.typography.labelSmall
            )
        }
        // The dialog is composed only while showPageDialog is true, so each opening creates a
        // fresh PageJumpDialog whose slider starts at the current page.
        if (showPageDialog) {
            // scrollToPage jumps without animation; choosing page 1, for example, scrolls to index
            // 603. The dialog closes without waiting for the scroll to finish.
            PageJumpDialog(
                page = currentPage,
                isDark = isDark,
                onDismiss = { showPageDialog = false },
                onConfirm = { selected ->
                    coroutineScope.launch { pagerState.scrollToPage(604 - selected) }
                    showPageDialog = false
                }
            )
        }
    }
}

/**
 * A row with previous and next arrows around a tappable page number. Forcing Ltr keeps the left
 * arrow on the left and stops the auto-mirrored icons from flipping, whatever the surrounding
 * layout direction.
 */
@Composable
fun PageNavBar(
    page: Int,
    isDark: Boolean,
    onPageClick: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit
) {
    val colors = LocalColors.current
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(
            modifier = Modifier.fillMaxWidth().background(colors.background),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In MushafScreen, onPrevious lowers the page number by one and onNext raises it by
            // one.
            IconButton(onClick = onPrevious) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null, tint = colors.textPrimary)
            }
            Text(
                text = page.toString(),
                color = colors.textPrimary,
                modifier = Modifier.clickable(onClick = onPageClick).padding(horizontal = 8.dp)
            )
            IconButton(onClick = onNext) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = colors.textPrimary)
            }
        }
    }
}

/**
 * Lets the user pick a page with a slider over 1..604 and confirm by tapping a chip that shows the
 * choice. The close button and a dismiss request both call onDismiss.
 */
@Composable
fun PageJumpDialog(
    page: Int,
    isDark: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit
) {
    val colors = LocalColors.current
    // Seeded from page only once, so a change of page while the dialog stays open does not reset
    // the selection.
    var selectedPage by remember { mutableIntStateOf(page) }
    // usePlatformDefaultWidth = false lets the Surface size itself to its content instead of the
    // platform's dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(shape = RoundedCornerShape(16.dp), color = colors.background) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = selectedPage.toString(),
                    color = colors.textPrimary,
                    style = MaterialTheme.typography.titleMedium
                )
                // toInt truncates, so a drag value of 603.7 selects 603. The range ends keep
                // selectedPage within 1..604.
                Slider(
                    value = selectedPage.toFloat(),
                    onValueChange = { selectedPage = it.toInt() },
                    valueRange = 1f..604f
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onDismiss) {
                        Icon(Icons.Filled.Close, contentDescription = null, tint = colors.textPrimary)
                    }
                    // The chip's label shows the selected page, and tapping it passes that page to
                    // onConfirm.
                    ActionChip(text = selectedPage.toString(), onClick = { onConfirm(selectedPage) })
                }
            }
        }
    }
}

/**
 * A rounded Surface with a padded text label. The Surface overload that takes onClick handles the
 * click for the whole chip.
 */
@Composable
fun ActionChip(text: String, onClick: () -> Unit) {
    val colors = LocalColors.current
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        color = colors.chipBackground
    ) {
        // The padding is inside the Surface, so the whole padded area counts as the tap target.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = colors.textPrimary
        )
    }
}
