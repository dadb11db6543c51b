/*
 * Builds the permissions screen from the view model's uiState. Each card gets its CardItem, an
 * icon and two callbacks: a primary one that asks for the permission, and a secondary
 * ViewModelActionReference built with the card's index. The index is 0 for location and 1 for
 * notifications, the same values the launchers pass to PermissionDenialCounter with their results.
 * The only UI-side state is each card's details toggle.
 */
package app.permissions.ui

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.ColorPalettes.LocalColors
import com.braverix.app.permissions.CardItem
import com.braverix.app.permissions.PermissionStatus
import com.braverix.app.ui.permissions.PermissionsViewModel

/**
 * The permissions screen: a card for location (fine and coarse in one request) and one for
 * notifications; a refused permission that the system no longer asks for opens the app's settings.
 * [onContinue] opens the privacy policy.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PermissionsScreen(
    onBackClick: () -> Unit,
    onContinue: () -> Unit,
    viewModel: PermissionsViewModel = viewModel(),
    modifier: Modifier = Modifier,
) {
    // Delegation reads the StateFlow's current value, so each new PermissionsUiState recomposes
    // the screen.
    val state by viewModel.uiState.collectAsState()
    // RequestMultiplePermissions returns a map from permission to granted flag, and
    // PermissionDenialCounter receives that map under index 0.
    val locationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        PermissionDenialCounter(viewModel, 0)(it)
    }
    // RequestPermission returns a single Boolean, which goes to the counter under index 1.
    val notificationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        PermissionDenialCounter(viewModel, 1)(it)
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text("Permissions") },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // remember keyed on viewModel keeps one ViewModelActionReference per card across
            // recompositions, so the card is not handed a new callback each time.
            PermissionCard(
                state.locationCard,
                Icons.Default.LocationOn,
                PickerAction(locationLauncher, 0),
                remember(viewModel) { ViewModelActionReference(viewModel, 0) },
            )
            PermissionCard(
                state.notificationCard,
                Icons.Default.Notifications,
                {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33; older devices
                    // get the app settings screen instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        viewModel.openAppSettings()
                    }
                },
                remember(viewModel) { ViewModelActionReference(viewModel, 1) },
            )
            PermissionInfoCard(onContinue)
        }
    }
}

/** A permission card that keeps its own details toggle. */
@Composable
fun PermissionCard(
    info: CardItem,
    icon: ImageVector,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the flag through rotation and activity recreation. Each
    // PermissionCard call has its own flag, so the two cards expand independently.
    val expanded = rememberSaveable { mutableStateOf(false) }
    Card(modifier = modifier.fillMaxWidth()) {
        InfoCardContent(info, icon, expanded, onPrimaryClick, onSecondaryClick)
    }
}

/**
 * Gives each status a label and a theme color. The when has no else branch, so a new
 * PermissionStatus value will not compile until it gets a case here.
 */
@Composable
fun PermissionStatusBadge(status: PermissionStatus, modifier: Modifier = Modifier) {
    val colors = LocalColors.current
    val (label, color) = when (status) {
        PermissionStatus.GRANTED -> "Granted" to colors.success
        PermissionStatus.DENIED -> "Not granted" to colors.warning
        PermissionStatus.PERMANENTLY_DENIED -> "Blocked" to colors.error
    }
    // The pill is filled with the status color at 15% alpha, and the label uses the full color on
    // top of it.
    Surface(modifier = modifier, shape = RoundedCornerShape(12.dp), color = color.copy(alpha = 0.15f)) {
        Text(label, modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), color = color, style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * Bullets are drawn in list order, one Text each, 4.dp apart; an empty list gives an empty column.
 */
@Composable
fun PermissionBulletList(bullets: List<String>, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        bullets.forEach { Text("• $it", style = MaterialTheme.typography.bodySmall) }
    }
}

/** Nothing once granted; a request while the system still asks; the app's settings once it no longer does. */
@Composable
fun PermissionActionButton(status: PermissionStatus, onAction: () -> Unit, onRemove: () -> Unit) {
    // The two states that still need an action use different styles: a filled button for a new
    // request and an outlined one for the settings route. Their labels come from
    // ButtonLabelRenderer.
    when (status) {
        PermissionStatus.GRANTED -> Unit
        PermissionStatus.DENIED -> Button(onClick = onAction, content = ButtonLabelRenderer.TextButtonLabel)
        PermissionStatus.PERMANENTLY_DENIED -> OutlinedButton(onClick = onRemove, content = ButtonLabelRenderer.OutlinedButtonLabel)
    }
}

/** How the app uses what it is granted; a tap opens the privacy policy. */
@Composable
fun PermissionInfoCard(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The tap area covers the card's full width, because clickable is applied after fillMaxWidth.
    Card(modifier = modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Text(
            "Your location and notifications stay on your device. Read the privacy policy",
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
