/*
 * Lays out the body of a page picker: a title, the current page read from a shared
 * MutableIntState, a slider over pages 1 to 604, three quick-jump chips and two action buttons.
 * The slider and chips hand pageState to helper actions, while the large number and the slider
 * read pageState.intValue, so they recompose when it changes. In this code onPageChanged reaches
 * only the confirm button's CallbackWrapper, together with pageState, and the outlined button
 * calls onClick directly. Because the caller owns pageState, the chosen page is kept when this
 * content is rebuilt.
 */
package app.pager.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.dhikr.ui.IntStateUpdateAction
import app.data.repository.CallbackWrapper
import app.audio.ViewModelActionLambda
import app.ui.auth.TextButtonLabelContent

/**
 * pageState is read here and passed to the actions, but the caller creates and owns it.
 */
class PageSelectorContent(
    private val state: AppColors,
    private val pageState: MutableIntState,
    private val onClick: () -> Unit,
    private val onPageChanged: (Int) -> Unit,
) : ComposableContent {
    @Composable
    override operator fun invoke() {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = "Go to Page",
                color = state.text,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(Modifier.height(24.dp))

            // Current page display
            Text(
                text = pageState.intValue.toString(),
                color = state.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.displayMedium
            )

            // The total is fixed text, so it has to stay in step with the slider range and the
            // next-button limit in PageNavBar if the page count changes.
            Text(
                text = "of 604",
                color = state.textSecondary,
                style = MaterialTheme.typography.bodyMedium
            )

            // With steps = 0 the slider below is continuous over 1f..604f, and the unkeyed
            // remember keeps one ViewModelActionLambda across recompositions instead of handing
            // the slider a new callback each time.
            Spacer(Modifier.height(24.dp))

            // Slider for page navigation
            Slider(
                value = pageState.intValue.toFloat(),
                onValueChange = remember { ViewModelActionLambda(pageState, 12) },
                modifier = Modifier.fillMaxWidth(),
                valueRange = 1f..604f,
                steps = 0,
                colors = SliderDefaults.colors(
                    thumbColor = state.primary,
                    activeTrackColor = state.primary
                )
            )

            Spacer(Modifier.height(24.dp))

            // Quick navigation buttons
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Each chip gets an IntStateUpdateAction built from pageState and its own code,
                // and what each code writes is decided inside that action.
                InfoChip("First", remember { IntStateUpdateAction(pageState, 3) })
                // The key 604 never changes, so this remember behaves like the unkeyed one above
                // and keeps the first action it built.
                InfoChip("Middle", remember(604) { IntStateUpdateAction(pageState, 4) })
                InfoChip("Last", remember(604) { IntStateUpdateAction(pageState, 5) })
            }

            Spacer(Modifier.height(24.dp))

            // Action buttons
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1f on both buttons splits the row equally once the 12dp gap is taken out.
                OutlinedButton(
                    onClick = onClick,
                    modifier = Modifier.weight(1f)
                ) {
                    // The label object is built and invoked on the spot, so every recomposition
                    // creates a new instance.
                    TextButtonLabelContent(6, state)()
                }

                // Keyed on onPageChanged, the wrapper is rebuilt when the caller passes a new
                // callback, so the confirm button does not keep calling an old handler. Its label
                // comes from a shared MushafComposables lambda.
                Button(
                    onClick = remember(onPageChanged) {
                        CallbackWrapper(14, onPageChanged, pageState)
                    },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = state.primary
                    ),
                    content = MushafComposables.composableLambda
                )
            }
        }
    }
}
