package app.quran

import app.waitForText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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

    @Test
    fun theQuranTabOpensTheReaderAndASurahPickedThereShowsItsVerses() {
        localserver.LocalServers.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Qur'an")
            rule.onNodeWithText("Qur'an").performClick()
            rule.waitForText("In the name of Allah")
            rule.onNodeWithContentDescription("Select surah").performClick()
            rule.onNode(hasSetTextAction()).performTextInput("Ikhlas")
            rule.waitForText("Al-Ikhlas")
            rule.onNodeWithText("Al-Ikhlas").performClick()
            rule.waitForText("He is Allah")
        }
    }
}
