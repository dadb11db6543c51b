/*
 * Chooses the goals screen body from loadingState: while it is true, a centred spinner with a
 * loading message; otherwise a LazyColumn filled by GoalsContentBody. GoalsContent implements a
 * composable function of PaddingValues, so an instance can serve as content that receives padding
 * from its container, and that padding is applied in both branches. Apart from loadingState and
 * colors, every constructor value is only passed through to GoalsContentBody.
 */
package app.goals.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.goal.Goal
import app.theme.AppColors
import app.ui.common.SpacerHelper

/** Content section: a loading indicator, or the main LazyColumn with all sections. */
class GoalsContent(
    private val loadingState: MutableState<Boolean>,
    private val colors: AppColors,
    private val actions: GroupedActions,
    private val goalsState: MutableState<List<Goal>>,
    private val selectedState: MutableState<String?>,
    private val dialogState: MutableState<Boolean>,
    private val context: Context,
    private val onAction: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Reading loadingState.value during composition makes this content recompose and switch
        // branches whenever the flag changes.
        if (loadingState.value) {
            Box(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(color = colors.primary)
                    SpacerHelper.verticalSpacer(16, Modifier)
                    Text(
                        text = "Loading goals...",
                        style = MaterialTheme.typography.bodyMedium,
                        color = colors.textSecondary
                    )
                }
            }
        } else {
            // The 100.dp bottom contentPadding sits inside the scrollable area, so the last item
            // can be scrolled up past the bottom edge by that amount.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentPadding = PaddingValues(bottom = 100.dp)
            ) {
                // The LazyColumn builder block is a non-composable LazyListScope lambda, so
                // GoalsContentBody runs here as list-building code rather than as a composable
                // call.
                GoalsContentBody(
                    actions = actions,
                    goalsState = goalsState,
                    selectedState = selectedState,
                    dialogState = dialogState,
                    context = context,
                    colors = colors,
                    onAction = onAction
                )
            }
        }
    }
}
