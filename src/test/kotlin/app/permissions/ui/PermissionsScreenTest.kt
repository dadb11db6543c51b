/*
 * Tests the permissions screen and its view model on Robolectric's application. Permissions are
 * granted through the shadow app, and results are fed straight into PermissionDenialCounter as a
 * launcher callback would deliver them. One test checks that the location card turns Granted and
 * that the privacy link calls its callback. The other checks that two notification refusals end in
 * PERMANENTLY_DENIED and that the refusals are counted in preferences.
 */
package app.permissions.ui

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.braverix.app.permissions.PermissionStatus
import com.braverix.app.permissions.PermissionsEnvironment
import com.braverix.app.ui.permissions.PermissionsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun locationCardTurnsGrantedOnceTheRequestIsAnswered() {
        val viewModel = PermissionsViewModel(PermissionsEnvironment(app))
        var privacy = false
        compose.setContent { PermissionsScreen({}, { privacy = true }, viewModel) }
        compose.onNodeWithText("Location Access").assertExists()
        // Both cards start as Not granted.
        compose.onAllNodesWithText("Not granted").assertCountEquals(2)

        // The grant is made on the shadow app before the result is delivered, so the permission is
        // really held when the answer arrives.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Called with a map of results, in the shape a multiple-permission request returns.
        PermissionDenialCounter(viewModel, 0)(mapOf(Manifest.permission.ACCESS_FINE_LOCATION to true))
        compose.waitForIdle()
        compose.onNodeWithText("Granted").assertExists()
        compose.onNodeWithText("Your location and notifications stay on your device. Read the privacy policy").performScrollTo().performClick()
        assertTrue(privacy)
    }

    @Test
    fun twoRefusalsLeaveOnlyTheAppSettings() {
        val viewModel = PermissionsViewModel(PermissionsEnvironment(app))
        // Each call records one refusal. After two, the notification card is permanently denied,
        // while the location card, never asked, stays DENIED.
        repeat(2) { PermissionDenialCounter(viewModel, 1)(false) }
        assertEquals(PermissionStatus.PERMANENTLY_DENIED, viewModel.uiState.value.notificationCard.status)
        assertEquals(PermissionStatus.DENIED, viewModel.uiState.value.locationCard.status)
        // A new PermissionsEnvironment reads the same preferences, which shows the count was
        // stored rather than only held in memory.
        assertEquals(2, PermissionsEnvironment(app).prefs.getInt("notification_denied_count", 0))
    }
}
