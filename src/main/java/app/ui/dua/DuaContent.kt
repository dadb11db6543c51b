/*
 * Renders the dua screen body from a held UI state. While loading it shows a centered spinner.
 * Otherwise it shows a search field above one of three things: search results, the category list,
 * or an empty-search message. Typed text goes to the view model's search, and what is shown is
 * read back from state on each recomposition. Clicks on a result or category are passed on through
 * the two-string actions callback rather than handled here.
 */
package app.ui.dua

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.braverix.app.ui.dua.DuaUiState
import app.theme.AppColors as AppThemeColors
import com.braverix.app.R
import com.braverix.app.ui.dua.DuaViewModel

/**
 * The screen is called like a function with the scaffold padding. State is read through .value
 * inside invoke, so each read ties recomposition to changes in the UI state.
 */
class DuaContent(
    private val state: State<DuaUiState>,
    private val theme: AppThemeColors,
    private val actions: (String, String) -> Unit,
    private val viewModel: DuaViewModel
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val isDark = theme.isDark

        // While loading, only the spinner is drawn. The early return skips the search field and
        // all lists, so no query or categories appear under it.
        if (state.value.isLoading) {
            Box(
                modifier = androidx.compose.ui.Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                CircularProgressIndicator(color = theme.primary)
            }
            return
        }

        Column(
            modifier = androidx.compose.ui.Modifier.fillMaxSize().padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            Box(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
                contentAlignment = androidx.compose.ui.Alignment.TopStart
            ) {
                // The field shows the query held in state, not local text. Typing only sticks if
                // search writes the new value back into state.
                val searchQuery = state.value.searchQuery
                
                // Focused and unfocused colors get identical values, so focusing the field changes
                // neither border nor fill. Only isDark chooses between the two palettes.
                OutlinedTextField(
                    value = searchQuery,
                    onValueChange = viewModel::search,
                    modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                    placeholder = { Text("Search Dua or Ayat, Hadees", color = theme.textSecondary, style = MaterialTheme.typography.labelSmall) },
                    leadingIcon = {
                        Icon(
                            painter = painterResource(id = R.drawable.search),
                            contentDescription = "Search",
                            tint = theme.textSecondary,
                            modifier = androidx.compose.ui.Modifier.size(20.dp)
                        )
                    },
                    trailingIcon = {
                         if (state.value.searchQuery.isNotEmpty()) {
                            // The clear button appears only while the query is non-empty. Clearing
                            // uses the same search call with an empty string, so once state holds
                            // the empty query the category branch below is drawn.
                            IconButton(onClick = { viewModel.search("") }) {
                                Icon(
                                    Icons.Default.Close,
                                    contentDescription = "Clear",
                                    tint = theme.textSecondary,
                                    modifier = androidx.compose.ui.Modifier.size(20.dp)
                                )
                            }
                        }
                    },
                    singleLine = true,
                    shape = RoundedCornerShape(16.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = if (isDark) Color(0xFF374151).copy(alpha = 0.6f) else Color(0xFFE5E7EB).copy(alpha = 0.8f),
                        unfocusedBorderColor = if (isDark) Color(0xFF374151).copy(alpha = 0.6f) else Color(0xFFE5E7EB).copy(alpha = 0.8f),
                        focusedContainerColor = if (isDark) Color(0xFF374151).copy(alpha = 0.4f) else Color(0xFFF3F4F6).copy(alpha = 0.8f),
                        unfocusedContainerColor = if (isDark) Color(0xFF374151).copy(alpha = 0.4f) else Color(0xFFF3F4F6).copy(alpha = 0.8f)
                    )
                )
            }

            // Results or Categories
            if (state.value.searchQuery.isNotEmpty() && state.value.searchResults.isNotEmpty()) {
                // The three conditions cover every case. A non-empty query with results shows the
                // list. An empty query shows categories whatever the results hold. A non-empty
                // query with no results shows the empty message. A result click sends the literal
                // "dua_detail" and the id as text, so id 42 gives ("dua_detail", "42").
                DuaListScreen(state.value.searchResults, { actions.invoke("dua_detail", "${it.id}") })
            } else if (state.value.searchQuery.isEmpty()) {
                // A category click passes the same string as both arguments of actions.
                CategoryList(state.value.categories, { actions.invoke(it, it) })
            } else if (state.value.searchQuery.isNotEmpty() && state.value.searchResults.isEmpty()) {
                EmptySearchState(state.value.searchQuery)
            }
        }
    }
}
