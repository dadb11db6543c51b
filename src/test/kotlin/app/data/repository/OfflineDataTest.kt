package app.data.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OfflineDataTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun theSummaryAddsTranslationsAndCacheAndDeletingOrClearingFreesThem() = runBlocking {
        File(context.filesDir, "translations").mkdirs()
        File(context.filesDir, "translations/sahih_international.json").writeBytes(ByteArray(400))
        File(context.cacheDir, "image_cache").mkdirs()
        File(context.cacheDir, "image_cache/a.jpg").writeBytes(ByteArray(100))
        val storage = StorageUtils(context)

        val summary = storage.fetchStorageSummary()
        assertEquals(400L, summary.downloadedTranslations.sumOf { it.sizeBytes })
        assertEquals(400L + summary.downloadedReciters.sumOf { it.sizeBytes } + summary.totalCacheSizeBytes, summary.totalSize)
        assertEquals(listOf("Sahih international"), storage.fetchAvailableTranslations().map { it.name })

        storage.deleteTranslation("sahih_international").getOrThrow()
        storage.clearAllCache().getOrThrow()
        assertEquals(0L to 0L, storage.fetchStorageSummary().let { it.downloadedTranslations.sumOf { t -> t.sizeBytes } to it.totalCacheSizeBytes })
        assertEquals(true, storage.fetchCacheStatistics().lastClearedTimestamp != null)
    }
}
