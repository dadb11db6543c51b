/*
 * Composable that renders one untyped item list as duas or hadiths, chosen by type.
 */
package app.ui.dashboard

import androidx.compose.runtime.Composable
import app.domain.model.Dua
import app.domain.model.Hadith
import app.quran.HadithRepository

class DuaHadithListLambda(
    private val items: List<Any?>,
    private val dashboardDataLoader: HadithRepository,
    private val isGlowingSurahIcon: Boolean,
    private val changed: Int,
    private val type: Int,
) {
    @Composable
    operator fun invoke() {
        // Types 0 and 1 take the dua branch, and all other values take the hadith branch. The
        // casts check only that items is a List, not its element types.
        when (type) {
            0, 1 -> showDua(
                duas = items as List<Dua>,
                dashboardDataLoader = dashboardDataLoader,
                showDua = isGlowingSurahIcon
            )
            else -> showHadith(
                hadiths = items as List<Hadith>,
                dashboardDataLoader = dashboardDataLoader,
                showHadith = isGlowingSurahIcon
            )
        }
    }
}
