/*
 * Stores the arguments for one of two lazy-layout builders in untyped fields and casts them back
 * when invoked with a scope. Kind 0 expects a list scope and adds a single DuaCategoryItem entry.
 * Any other kind expects a grid scope and adds the user images, then the default images. The
 * public constructors set both the kind and the field layout, so the casts in invoke only line up
 * for objects built through them.
 */
package app.ui.dua

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import com.braverix.app.ui.dua.DuaViewModel
import app.model.NavCallback
import app.theme.AppColors as AppThemeColors

class DuaLazyListBuilder private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val extra: Any?,
    private val source: Any?,
    private val selections: Any?,
    private val state: Any?,
) : (Any?) -> Unit {
    constructor(
        state: NavCallback,
        selections: DuaDetailNavigation,
        dataSource: DuaViewModel,
        colors: AppThemeColors,
        items: List<*>,
    ) : this(0, items, colors, dataSource, selections, state)

    /**
     * For kind 1, user images go in items, default images in extra, the click handler in source,
     * the selected images in selections and the selection state in state.
     */
    constructor(
        userImages: List<*>,
        defaultImages: List<*>,
        onImageClick: (Any?) -> Unit,
        selectedImages: List<*>,
        selectedState: MutableState<*>,
    ) : this(1, userImages, defaultImages, onImageClick, selectedImages, selectedState)

    // kind 0: dua contexts list, otherwise the user and default image grid
    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val listScope = scope as LazyListScope
                val colors = extra as AppThemeColors
                val navigation = selections as DuaDetailNavigation
                val callback = state as NavCallback
                val dataSource = source as DuaViewModel
                listScope.item { DuaCategoryItem(callback, navigation, dataSource, colors, items) }
            }
            else -> {
                val gridScope = scope as LazyGridScope
                val defaultImages = extra as List<*>
                val onImageClick = source as (Any?) -> Unit
                val selectedImages = selections as List<*>
                val selectedState = state as MutableState<*>
                // User images are added first, so they come before the default images in the grid,
                // and only they receive selectedState.
                gridScope.items(items) { image -> UserImageItem(image, onImageClick, selectedImages, selectedState) }
                gridScope.items(defaultImages) { image -> DefaultImageItem(image, onImageClick, selectedImages) }
            }
        }
    }
}
