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
class StorageUtilsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun storageUsageSumsTheFilesUnderTheAppFolderRecursively() = runBlocking {
        File(context.filesDir, "translations/en").mkdirs()
        File(context.filesDir, "translations/en/1.json").writeBytes(ByteArray(300))
        File(context.filesDir, "cache.bin").writeBytes(ByteArray(200))
        assertEquals(500L, StorageUtils(context).getStorageUsage().getOrThrow())
    }
}
