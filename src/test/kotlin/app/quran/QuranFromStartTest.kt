package app.quran

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.braverix.app.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h860dp")
class QuranFromStartTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun waitFor(text: String) =
        rule.waitUntil(60_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theQuranTabOpensTheReaderAndASurahPickedThereShowsItsVerses() {
        localserver.LocalServers.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("Qur'an")
            rule.onNodeWithText("Qur'an").performClick()
            waitFor("In the name of Allah")
            rule.onNodeWithContentDescription("Select surah").performClick()
            rule.onNode(hasSetTextAction()).performTextInput("Ikhlas")
            waitFor("Al-Ikhlas")
            rule.onNodeWithText("Al-Ikhlas").performClick()
            waitFor("He is Allah")
        }
    }
}
