/*
 * Drives the explorer, category, context-list and detail composables under Robolectric, all
 * sharing one DuaViewModel over a DuaRepository on the application context. Every navigation
 * lambda appends to the shared routes list, so each test checks which callbacks fired and in what
 * order, not which screen opened. The detail test then reads Android's clipboard, after the copy
 * button is tapped, to check what was copied.
 */
package app.ui.dua

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.data.repository.DuaRepository
import com.braverix.app.ui.dua.DuaViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The four dua screens, each with its view model built as the app builds it, over the real asset. */
@RunWith(RobolectricTestRunner::class)
class DuaScreensTest {
    @get:Rule val compose = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit 4 builds a new class instance for each test method, so every test gets its own view
     * model and an empty routes list.
     */
    private val viewModel = DuaViewModel(DuaRepository(context))
    /**
     * Holds two kinds of entry in one ordered list: "key|title" strings from the two-argument
     * callbacks and raw Int dua ids from the one-argument callbacks.
     */
    private val routes = mutableListOf<Any>()

    @Test
    fun explorerListsTheCategoriesAndSearches() {
        // Only MainScreen's second lambda is recorded; a category tap reports its key and title,
        // here both "Travel".
        compose.setContent { MainScreen({}, { key, title -> routes += "$key|$title" }, viewModel) }
        compose.onNodeWithText("Travel").performClick()
        compose.onNodeWithText("Search Dua or Ayat, Hadees").performTextInput("food")
        // The search for "food" must list this dua, and tapping it must report key "dua_detail"
        // with the dua id 2 as its title.
        compose.onNodeWithText("In the name of Allah.").performClick()
        // While a query is typed the category list is gone, which also proves the earlier tap did
        // not leave the explorer.
        compose.onNodeWithText("Travel").assertDoesNotExist()
        // The category tap comes first because it happened before the search; a second category
        // entry would mean the tap fired twice.
        assertEquals(listOf("Travel|Travel", "dua_detail|2"), routes)
    }

    @Test
    fun categoryOpensASingleDuaByIdAndALargerContextAsAList() {
        compose.setContent {
            CategoryScreen("Morning & Evening", "Morning & Evening", {}, { key, title -> routes += "$key|$title" }, { routes += it }, viewModel)
        }
        // "Evening" goes to the one-argument lambda, which records the Int 7, so this row opens
        // one dua by id.
        compose.onNodeWithText("Evening").performClick()
        // "Morning" goes to the two-argument lambda instead, which records "Morning|Morning", so
        // this row opens a list.
        compose.onNodeWithText("Morning").performClick()
        assertEquals(listOf(7, "Morning|Morning"), routes)
    }

    @Test
    fun contextListShowsOnlyThatContextsDuas() {
        // The screen is given context key "Morning" and title "Morning", and only the by-id lambda
        // is recorded.
        compose.setContent { SearchScreen("Morning", "Morning", {}, { routes += it }, viewModel) }
        compose.onNodeWithText("I am pleased with Allah", substring = true).performClick()
        // "Waking Up" mentions no morning in its context but has the tag "morning".
        compose.onNodeWithText("All praise is for Allah who gave us life", substring = true).assertDoesNotExist()
        // Only the one dua tapped was reported, with id 6.
        assertEquals(listOf(6), routes)
    }

    @Test
    fun detailShowsTheDuaAndCopiesItsArabic() {
        // Opens dua 8 in "en", the language the expected English source text relies on.
        compose.setContent { DuaDetailScreen(8, "en", {}, viewModel) }
        compose.onNodeWithText("Travel").assertExists()
        compose.onNodeWithText("Subhanal-ladhi", substring = true).assertExists()
        compose.onNodeWithText("Sahih Muslim 1342").assertExists()
        compose.onNodeWithContentDescription("Copy Arabic").performClick()
        // The !! fails the test with a NullPointerException if the tap put nothing on the
        // clipboard.
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The expected text is taken from the view model's own copy of dua 8, so the test holds no
        // Arabic text of its own.
        assertEquals(viewModel.uiState.value.allDuas.first { it.id == 8 }.arabic, clip.getItemAt(0).text)
    }
}
