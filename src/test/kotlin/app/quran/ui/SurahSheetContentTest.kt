/*
 * Tests SurahSheetContent on its own with three surahs, recording the surah number handed to the
 * pick callback. One test filters by translated name and taps a result. The other uses the Juz and
 * Hizb tabs and checks which surah each part leads to.
 */
package app.quran.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import app.domain.model.Surah
import app.domain.model.TranslatedName
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SurahSheetContentTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Only surahs 1, 2 and 12 are given, so any other number the tabs pick must come from their
     * own data.
     */
    private val surahs = listOf(
        Surah(1, "Al-Fatihah", "الفاتحة", 7, "makkah", TranslatedName("english", "The Opener")),
        Surah(2, "Al-Baqarah", "البقرة", 286, "madinah", TranslatedName("english", "The Cow")),
        Surah(12, "Yusuf", "يوسف", 111, "makkah", TranslatedName("english", "Joseph"))
    )

    @Test
    fun searchingByTranslatedNameNarrowsTheListAndATapPicks() {
        var picked = 0
        // The lambda that stores `it` receives the surah number the sheet picks.
        compose.setContent { SurahSheetContent(true, surahs, 1, null, null, null, false, {}, { picked = it }, null, null) }
        // Typing "cow" in lower case finds "The Cow", so the filter checks translated names
        // without regard to case.
        compose.onNode(hasSetTextAction()).performTextInput("cow")
        // The filter leaves out every surah whose names don't match.
        compose.onNodeWithText("Al-Fatihah").assertDoesNotExist()
        compose.onNodeWithText("Al-Baqarah").performClick()
        assertEquals(2, picked)
    }

    @Test
    fun theJuzAndHizbTabsOpenTheSurahWhereTheirPartStarts() {
        var picked = 0
        compose.setContent { SurahSheetContent(true, surahs, 1, null, null, null, false, {}, { picked = it }, null, null) }
        compose.onNodeWithText("Juz").performClick()
        compose.onNodeWithText("Juz 4", substring = true).performClick()
        // Surah 3 isn't in the list passed in, so the Juz tab takes the surah where a part starts
        // from its own table, not from surahs.
        assertEquals(3, picked)
        compose.onNodeWithText("Hizb").performClick()
        compose.onNodeWithText("Hizb 3").performClick()
        // Hizb 3 leads to surah 2.
        assertEquals(2, picked)
    }
}
