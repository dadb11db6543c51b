package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Tv
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.theme.ColorPalettes.LocalColors
import app.ui.settings.AdhanClockSettingsContent
import com.braverix.app.R
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import com.braverix.app.ui.settings.LinkedDevicesViewModel
import java.text.DateFormat
import java.util.Date

/** The adhan clock tab: sign-in, linking a display by its code, then the display's settings. */
object LinkedDevicesScreens {
    /** The devices of the open tab, for the settings' linked-devices sheet. */
    val LocalLinkedDevicesViewModel = staticCompositionLocalOf<LinkedDevicesViewModel?> { null }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun LinkedDevicesScreen(
        onNavigateToAuth: () -> Unit,
        onNavigateToMosqueSettings: () -> Unit,
        onNavigateToPrayerSettings: () -> Unit,
        viewModel: LinkedDevicesViewModel,
        adhanSettingsViewModel: AdhanClockSettingsViewModel
    ) {
        val colors = LocalColors.current
        val state by viewModel.state.collectAsState()
        val settingsState by adhanSettingsViewModel.state.collectAsState()
        Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.adhan_clock_title)) }) }) { padding ->
            Box(Modifier.padding(padding)) {
                // A signed-out user is asked to sign in first; loading in either state hides the rest.
                when {
                    !state.isAuthenticated -> EmptyDevicesState(onNavigateToAuth)
                    state.isLoading || settingsState.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = colors.primary)
                    }
                    state.devices.isEmpty() -> DeviceList(viewModel)
                    else -> CompositionLocalProvider(LocalLinkedDevicesViewModel provides viewModel) {
                        AdhanClockSettingsContent.ModalPrayerSheet(onNavigateToMosqueSettings, onNavigateToPrayerSettings, 90.dp, adhanSettingsViewModel)
                    }
                }
            }
        }
    }

    @Composable
    fun EmptyDevicesState(onSignIn: () -> Unit) {
        val colors = LocalColors.current
        Column(
            Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(Icons.Outlined.Tv, contentDescription = null, tint = colors.primary)
            Text(stringResource(R.string.linked_devices_signed_out), color = colors.text, modifier = Modifier.padding(vertical = 16.dp))
            Button(onClick = onSignIn) { Text(stringResource(R.string.sign_in)) }
        }
    }

    /** Linking a display by the code it shows, and the displays already linked, each with its unlink button. */
    @Composable
    fun DeviceList(viewModel: LinkedDevicesViewModel) {
        val colors = LocalColors.current
        val state by viewModel.state.collectAsState()
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.link_new_device), color = colors.text, style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.link_new_device_desc), color = colors.textSecondary)
            OutlinedTextField(
                value = state.linkingCode,
                onValueChange = viewModel::updateLinkingCode,
                label = { Text(stringResource(R.string.linking_code)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Button(
                onClick = viewModel::linkDevice,
                enabled = state.linkingCode.length == 6 && !state.isLinking,
                modifier = Modifier.fillMaxWidth()
            ) { Text(stringResource(R.string.link_device)) }
            state.error?.let { Text(it, color = colors.error) }
            state.successMessage?.let { Text(it, color = colors.success) }
            state.devices.forEach { device ->
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(stringResource(R.string.linked_display, device.id), color = colors.text)
                        Text(DateFormat.getDateInstance().format(Date(device.linkedAt)), color = colors.textSecondary)
                    }
                    TextButton(onClick = { viewModel.confirmUnlink(device.id) }) { Text(stringResource(R.string.unlink_device)) }
                }
            }
        }
        state.showUnlinkConfirmation?.let { deviceId ->
            AlertDialog(
                onDismissRequest = { viewModel.confirmUnlink(null) },
                text = { Text(stringResource(R.string.unlink_device_confirm)) },
                confirmButton = { TextButton(onClick = { viewModel.unlinkDevice(deviceId) }) { Text(stringResource(R.string.unlink_device)) } },
                dismissButton = { TextButton(onClick = { viewModel.confirmUnlink(null) }) { Text(stringResource(R.string.cancel)) } }
            )
        }
    }
}
