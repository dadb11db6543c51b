/*
 * Building blocks of the memorization session screen and the figures they show. MemorizationScreen
 * puts a top bar with a back button over SessionScreenContent and passes it the figures, the
 * shared verse state, the loading flag and the callbacks. InfoCard turns a CardContentItem into a
 * heading and a stats row. RecentSection lists the session's verses, and each one opens the quiz.
 * ActionButtons shows Start and Mark Memorized only while the session has verses. Every composable
 * reads its colours from the LocalColors composition local, so they must run under a theme that
 * provides it.
 */
package app.progress

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.domain.model.Verse
import app.theme.AppColors
import app.theme.ColorPalettes.LocalColors

/**
 * Memorization figures: [count] verses in the open session, [masteredCount] verses mastered,
 * [reviewCount] verses still being learned, [streakDays] days in the current streak.
 */
data class CardContentItem(
    val count: Int = 0,
    val masteredCount: Int = 0,
    val reviewCount: Int = 0,
    val streakDays: Int = 0
)

/** A figure with its label below, in [highlightColor]. */
@Composable
fun HeaderText(text: String, highlightText: String, highlightColor: Color) {
    /**
     * The column is centred, so figures of different widths placed side by side line up on a
     * common centre.
     */
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text, color = highlightColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        Text(highlightText, color = LocalColors.current.textSecondary, style = MaterialTheme.typography.labelSmall)
    }
}

/** The thin separator between two figures. */
@Composable
fun DragHandle() = VerticalDivider(Modifier.height(32.dp), color = LocalColors.current.border)

/** The open session: how many verses it holds, and the figures. */
@Composable
fun InfoCard(sessionData: CardContentItem) {
    // A composition local can only be read inside a composable, so the palette is read once here
    // and reused for the card and its content.
    val colors = LocalColors.current
    Card(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = colors.primaryLight)
    ) {
        // The heading uses only count; for example, a session of 5 verses reads "Session in
        // progress: 5 verses".
        Text(
            "Session in progress: ${sessionData.count} verses",
            Modifier.padding(start = 16.dp, top = 16.dp),
            color = colors.text, fontWeight = FontWeight.SemiBold
        )
        // StatsRowContent returns something that is called with the Card's ColumnScope receiver,
        // so it is drawn inside the card, below the heading.
        StatsRowContent(sessionData, colors)(this)
    }
}

/** The next verses of the session; a tap opens one, Clear ends the session. */
@Composable
fun RecentSection(verses: List<Verse>, onNavigateToQuiz: (Verse) -> Unit, setVerses: (List<Verse>) -> Unit, clear: () -> Unit) {
    val colors = LocalColors.current
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Up next", Modifier.weight(1f), color = colors.text, fontWeight = FontWeight.SemiBold)
            // Clear only calls clear; this composable does not change the verse list itself.
            TextButton(onClick = clear) { Text("Clear") }
        }
        // One card per verse, in list order. With an empty list, only the header row with its
        // Clear button is shown.
        verses.forEach { verse ->
            Card(
                Modifier.fillMaxWidth().clickable { onNavigateToQuiz(verse) },
                colors = CardDefaults.cardColors(containerColor = colors.card)
            ) {
                Column(Modifier.padding(12.dp)) {
                    // The verse key sits above the Uthmani text, in the primary colour, so each
                    // card can be identified at a glance.
                    Text(verse.verseKey, color = colors.primary, fontWeight = FontWeight.Bold)
                    Text(verse.textUthmani, color = colors.text)
                }
            }
        }
    }
}

/**
 * A centred title and a one-line explanation for when no session is open. It takes no parameters
 * and reads only theme colours.
 */
@Composable
fun StartSessionHeader() {
    val colors = LocalColors.current
    Column(Modifier.fillMaxWidth().padding(vertical = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Start a memorization session", color = colors.text, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        Text("A session brings the next verses you have not memorized yet.", color = colors.textSecondary, style = MaterialTheme.typography.bodyMedium)
    }
}

/** With verses in the session: open the first one or mark it memorized; Continue moves to the next session. */
@Composable
fun ActionButtons(hasSessionVerses: Boolean, onStartSession: () -> Unit, onContinueSession: () -> Unit, onMarkMemorized: () -> Unit) {
    val palette = LocalColors.current
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Without session verses only Continue is drawn. With verses there are three buttons:
        // Start, Mark Memorized, then Continue.
        if (hasSessionVerses) {
            StartSessionButton(onStartSession, Modifier.fillMaxWidth())
            MarkMemorizedButton(onMarkMemorized, Modifier.fillMaxWidth(), palette)
        }
        // Continue is outside the check, so it is always drawn and always last.
        ContinueSessionButton(onContinueSession, Modifier.fillMaxWidth(), palette)
    }
}

/** Route "memorization": the session screen under a top bar. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemorizationScreen(
    sessionData: CardContentItem?,
    sessionVerses: MutableState<List<Verse>>,
    loading: Boolean,
    onNavigateBack: () -> Unit,
    onNavigateToQuiz: (Verse) -> Unit,
    onSessionComplete: () -> Unit,
    onMarkMemorized: () -> Unit
) {
    val colors = LocalColors.current
    // The Scaffold's padding is not passed on as it is. Only its top and bottom values are copied
    // into new PaddingValues, so any horizontal padding is dropped. For example, a bottom inset of
    // 24dp reaches the content as 124dp.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Memorization", color = colors.text) },
                navigationIcon = { IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = colors.text) } }
            )
        },
        containerColor = colors.background
    ) { padding ->
        // The buttons stay above the app's bottom bar, which this route shows over the screen.
        SessionScreenContent(PaddingValues(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding() + 100.dp), sessionData, sessionVerses, loading, colors, onNavigateToQuiz, onSessionComplete, onMarkMemorized)
    }
}
