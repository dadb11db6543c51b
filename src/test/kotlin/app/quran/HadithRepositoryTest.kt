/*
 * Checks that HadithRepository reads duas and hadiths each from its own file. It also checks that
 * a second loadDuas returns the very same list instance, which shows the first load is kept.
 */
package app.quran

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HadithRepositoryTest {
    @Test
    fun theDashboardGetsTheDuasAndTheHadithsOfTheirOwnFiles() = runBlocking {
        val repository = HadithRepository(ApplicationProvider.getApplicationContext(), Json { ignoreUnknownKeys = true })
        val duas = repository.loadDuas()
        assertEquals("Quran 2:201", duas.first().reference)
        assertSame(duas, repository.loadDuas())
        assertEquals("Sahih al-Bukhari 1", repository.loadHadiths().first().source)
    }
}
