/*
 * Checks that storage usage adds up the bytes of every file under the app's files directory,
 * nested folders included. The StorageUtils under test comes from the application's Hilt singleton
 * component, through its offline-data repository provider.
 */
package app.data.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.braverix.app.BraverixApplication
import com.braverix.app.`DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl`
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The application's StorageUtils, as its Hilt component builds it. */
fun appStorageUtils(): StorageUtils {
    val app = ApplicationProvider.getApplicationContext<BraverixApplication>()
    // The generated component is cast to its implementation class to reach the provider, and the
    // object it provides is cast to StorageUtils.
    return (app.generatedComponent() as `DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl`).offlineDataRepositoryProvider.get() as StorageUtils
}

@RunWith(RobolectricTestRunner::class)
class StorageUtilsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun storageUsageSumsTheFilesUnderTheAppFolderRecursively() = runBlocking {
        File(context.filesDir, "translations/en").mkdirs()
        File(context.filesDir, "translations/en/1.json").writeBytes(ByteArray(300))
        File(context.filesDir, "cache.bin").writeBytes(ByteArray(200))
        // 300 bytes in a nested folder plus 200 at the top give 500; the directories themselves
        // add nothing.
        assertEquals(500L, appStorageUtils().getStorageUsage().getOrThrow())
    }
}
