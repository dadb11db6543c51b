package app.ui.feature

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class DeenHubTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun eachOfTheSixCardsOpensItsFeature() {
        val opened = mutableListOf<String>()
        rule.setContent {
            HomeScreen({ opened += "quran" }, { opened += "tasbih" }, { opened += "goals" },
                { opened += "dua" }, { opened += "memorise" }, { opened += "salaah" })
        }
        listOf("Quran", "Tasbih", "Goals", "Dua", "Memorise", "Salaah").forEach {
            rule.onNodeWithText(it).performClick()
        }
        assertEquals(listOf("quran", "tasbih", "goals", "dua", "memorise", "salaah"), opened)
    }
}
