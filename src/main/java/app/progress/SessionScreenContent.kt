/*
 * Shows either a centred loading spinner or the session screen, depending on visibility. The
 * session view stacks a scrollable area (an info card, up to three recent verses, or a start
 * header) above action buttons that stay at the bottom. sessionVerses is shared mutable state: the
 * recent section's callbacks overwrite or clear it, and the start action reads its first verse, so
 * any change recomposes this screen. The continue and mark-memorized actions are wired to
 * onSessionComplete and onCustomSession respectively.
 */
package app.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.domain.model.Verse
import app.theme.AppColors

// Main content Composable
@Composable
internal fun SessionScreenContent(
    paddingValues: PaddingValues,
    sessionData: CardContentItem?,
    sessionVerses: MutableState<List<Verse>>,
    visibility: Boolean,
    palette: AppColors,
    onNavigateToQuiz: (Verse) -> Unit,
    onSessionComplete: () -> Unit,
    onCustomSession: () -> Unit
) {
    // True means loading; only the spinner and its label are shown.
    if (visibility) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator(color = palette.primary)
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "Loading...",
                    style = MaterialTheme.typography.bodyLarge,
                    color = palette.text
                )
            }
        }
    } else {
        // The inner column takes weight 1f, filling the height that is left so the action buttons
        // below it sit at the bottom; only that inner part scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Content
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp)
            ) {
                // Active Session Card (if session is active)
                sessionData?.let { data ->
                    if (data.count > 0) {
                        // Shown only when sessionData is non-null and its count is positive.
                        InfoCard(sessionData = data)
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }

                // Recent Session Section (up to 3 verses after the first)
                if (sessionVerses.value.size > 1) {
                    // The first verse is skipped because it is the one the start action opens; for
                    // example, 6 verses give indices 1 to 3, and 2 verses give just index 1.
                    val recentVerses = sessionVerses.value.drop(1).take(3)
                    // The third and fourth arguments replace the shared list with a given one or
                    // empty it.
                    RecentSection(
                        recentVerses,
                        onNavigateToQuiz,
                        { verses: List<Verse> -> sessionVerses.value = verses },
                        { sessionVerses.value = emptyList() }
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                }

                // Start Session Header (if there are no verses)
                if (sessionVerses.value.isEmpty()) {
                    // With exactly one verse, neither the recent section nor this header appears.
                    StartSessionHeader()
                }
            }

            // Action Buttons
            ActionButtons(
                hasSessionVerses = sessionVerses.value.isNotEmpty(),
                onStartSession = { sessionVerses.value.firstOrNull()?.let(onNavigateToQuiz) },
                onContinueSession = onSessionComplete,
                onMarkMemorized = onCustomSession
            )
        }
    }
}
