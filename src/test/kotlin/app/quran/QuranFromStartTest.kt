/*
 * Two end-to-end tests of the Qur'an tab, each starting the local servers before launch. One
 * searches the surah picker, opens Al-Ikhlas and reaches the translation downloads from the
 * settings sheet. The other downloads a translation through the app's singleton component, stops
 * the servers and selects it. It expects the translated text to appear, which can then only come
 * from the database.
 */
package app.quran

import app.waitForText
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.data.repository.SettingsRepository
import com.braverix.app.BraverixApplication
import com.braverix.app.`DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl`
import com.braverix.app.MainActivity
import kotlinx.coroutines.runBlocking
import localserver.LocalServers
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
            // The picker's search field is the only node here that accepts text input.
            rule.onNode(hasSetTextAction()).performTextInput("Ikhlas")
            rule.waitForText("Al-Ikhlas")
            rule.onNodeWithText("Al-Ikhlas").performClick()
            rule.waitForText("He is Allah")
            // The reader's settings sheet: Manage downloads opens the translation downloads.
            rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onFirst().performClick()
            rule.onNodeWithText("Manage downloads").performScrollTo().performClick()
            rule.waitForText("Manage your downloaded translations")
        }
    }

    @Test
    fun aTranslationDownloadedIntoTheDatabaseIsReadOfflineWhenChosen() {
        LocalServers.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Qur'an")
            rule.onNodeWithText("Qur'an").performClick()
            rule.waitForText("In the name of Allah")
            val app = ApplicationProvider.getApplicationContext<BraverixApplication>()
            // Cast to the component's concrete class to reach the providers that the app's own
            // code receives by injection.
            val component = app.generatedComponent() as `DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl`
            // getOrThrow fails the test here if the download failed; 203 is the same translation
            // chosen below.
            runBlocking { (component.translationDownloadManagerProvider.get() as TranslationDownloadManager).downloadSurahs(1, 203).getOrThrow() }
            // Stopped before the selection, so the text that follows must come from what was
            // stored.
            LocalServers.stop()
            runBlocking { (component.settingsRepositoryProvider.get() as SettingsRepository).setSelectedTranslation(203) }
            // Waiting for the translated text completes the offline check.
            rule.waitForText("Louange à Allah")
        }
    }
}
