/*
 * Writes a 512-byte file into cacheDir, shows the offline data screen over a view model built from
 * appStorageUtils(), and checks that Reset followed by Confirm clears the cache. The test waits
 * for loading to finish before any click, so the cache size in the state already counts the file.
 */
package app.ui.settings

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.data.repository.appStorageUtils
import com.braverix.app.ui.settings.OfflineDataViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import android.os.Looper
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfflineDataScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun clearsTheCache() {
        // Writing this file makes the cache size non-zero before the reset, so the "512 B" label
        // has something to disappear from.
        File(context.cacheDir, "pages.bin").writeBytes(ByteArray(512))
        val viewModel = OfflineDataViewModel(appStorageUtils())
        compose.setContent { OfflineDataScreen({}, viewModel) }
        // Without this wait, Reset could run before the first size measurement and the final size
        // check would prove nothing.
        compose.waitUntil(60_000) { !viewModel.state.value.isLoading }

        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Reset"))
        compose.onNodeWithText("Reset").performClick()
        // Reset opens only a confirmation dialog; nothing is cleared until Confirm is clicked.
        compose.onNodeWithText("Clear cache?").assertExists()
        compose.onNodeWithText("Confirm").performClick()
        // A non-null lastCacheCleared marks the end of the clear, and after it the size must be
        // exactly 0.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.state.value.lastCacheCleared != null }
        assertEquals(0L, viewModel.state.value.cacheSizeBytes)
        compose.onNodeWithText("512 B").assertDoesNotExist()
    }
}
