package app.ui.dua

import androidx.compose.runtime.Composable

class DuaResultsContent(
    private val kind: Int,
    private val items: List<*>,
    private val onClick: (String) -> Unit,
) {
    // kind 0: dua results list, otherwise the categories list
    @Composable operator fun invoke() {
        when (kind) {
            // Any kind other than 0 falls through to the category list.
            0 -> DuaList(items, onClick)
            else -> DuaCategoryList(items, onClick)
        }
    }
}
