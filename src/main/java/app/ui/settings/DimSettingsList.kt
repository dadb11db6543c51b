/*
 * Adds the dimming settings rows to a lazy list. The section title item is always added. Three
 * more items follow only when showDimSection is true, and they are fed by the two slider states,
 * the change handlers and the two triggers.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import app.theme.AppColors
import app.domain.model.BrightnessTrigger

class DimSettingsList(
    private val dimTrigger: BrightnessTrigger,
    private val restoreTrigger: BrightnessTrigger,
    private val dimSliderValue: MutableFloatState,
    private val daySliderValue: MutableFloatState,
    private val onDimChange: ClickHandler,
    private val onDaySliderChange: ClickHandler,
    private val onRestoreChange: ClickHandler,
    private val colors: AppColors,
    private val showDimSection: Boolean
) : Function1<LazyListScope, Unit> {
    /**
     * The type Function1<LazyListScope, Unit> matches LazyListScope.() -> Unit, so an instance can
     * be passed where a list-building block is expected. Each call appends items to the scope it
     * is given.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            SectionTitleItem(
                onDimChange,
                colors,
                showDimSection
            )
        }
        // When this is false only the title item is emitted, but the title still receives
        // showDimSection and onDimChange.
        if (showDimSection) {
            scope.item {
                UppercaseLabelItem(
                    colors,
                    onDaySliderChange,
                    dimSliderValue
                )
            }
            // This item receives both slider states, unlike the item above, which gets only
            // dimSliderValue.
            scope.item {
                SectionLabelItem(
                    colors,
                    onRestoreChange,
                    daySliderValue,
                    dimSliderValue
                )
            }
            scope.item {
                SectionHeaderItem(
                    colors,
                    dimTrigger,
                    restoreTrigger
                )
            }
        }
    }
}
