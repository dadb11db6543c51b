/*
 * Stores a number, font and theme flag and renders QuranScreens.Basmalah with them when invoked,
 * taking no scope argument.
 */
package app.pager.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

class SurahNumberLambda(
    private val number: Int,
    private val fontFamily: FontFamily,
    private val isDark: Boolean
) {
    @Composable
    operator fun invoke() {
        QuranScreens.Basmalah(
            number,
            fontFamily,
            isDark
        )
    }
}
