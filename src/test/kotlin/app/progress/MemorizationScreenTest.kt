package app.progress

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.domain.model.Verse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemorizationScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun aSessionOpensItsFirstVerseMarksOneMemorizedAndShowsTheFigures() {
        val verses = mutableStateOf((1..3).map { Verse(it, "1:$it", it, "text $it") })
        val opened = mutableListOf<String>()
        var marked = 0
        rule.setContent {
            MemorizationScreen(CardContentItem(count = 3, learningTitle = 5, reviewCount = 2), verses, false, {},
                { opened += it.verseKey }, {}, { marked++ })
        }
        rule.onNodeWithText("Session in progress: 3 verses").assertExists()
        rule.onNodeWithText("Mastered").assertExists()
        rule.onNodeWithText("1:2").assertExists()
        rule.onNodeWithText("Start Session").performClick()
        rule.onNodeWithText("Mark as Memorized").performClick()
        assertEquals(listOf("1:1"), opened)
        assertEquals(1, marked)
        verses.value = emptyList()
        rule.onNodeWithText("Start a memorization session").assertExists()
        rule.onNodeWithText("Continue Session").assertExists()
    }
}
