/*
 * Checks the dua repository's search and the dua view model's category list against the data the
 * repository loads through the Robolectric application context.
 */
package app.data.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.braverix.app.ui.dua.DuaViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DuaRepositoryTest {
    private val repository = DuaRepository(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun searchIgnoresCaseAndABlankQueryFindsNothing() = runBlocking {
        // The upper-case query finds exactly ids 2 and 4, in that order, so matching ignores case.
        assertEquals(listOf(2, 4), repository.searchDuas("BISMILLAH").map { it.id })
        // A whitespace-only query yields an empty list rather than every dua.
        assertEquals(emptyList<DuaData>(), repository.searchDuas("  "))
    }

    @Test
    fun viewModelKeepsEachCategoryOnceInOrder() {
        // The view model's first state lists these three categories exactly, each only once.
        assertEquals(listOf("Daily Life", "Morning & Evening", "Travel"), DuaViewModel(repository).uiState.value.categories)
    }
}
