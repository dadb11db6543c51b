/*
 * Builds the content for linking a new device: a header with a title, a description and two tab
 * chips, followed by a scrolling list of linkable devices. The class is itself a composable
 * function of ColumnScope, and invoke simply runs the extension function on the scope it receives.
 * The chips and the list share one state, selectedTab. Tapping a chip writes to it, and the next
 * recomposition reads it to pick which LinkableDevices list to show. Tapping a device row does not
 * change anything locally; it reports the device id to callbacks. Highlighting depends only on
 * selectedDeviceId, which is fixed for the lifetime of the instance.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Smartphone
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.devices.LinkableDevices
import app.theme.AppColors
import com.braverix.app.R

/**
 * headerState supplies every color used here, not just the header colors. The caller owns
 * selectedTab and can observe or preset it; the chips only ever write 0 or 1 into it.
 */
internal class DeviceLinkSheetContent(
    private val headerState: AppColors,
    private val selectedTab: MutableIntState,
    private val selectedDeviceId: String,
    private val callbacks: ClickHandler
): @Composable (ColumnScope) -> Unit {
    /**
     * The outer column takes the full width but at most 85% of the available height. This lets the
     * LazyColumn inside scroll instead of pushing the sheet taller.
     */
    @Composable fun ColumnScope.DeviceLinkSheetContent() {
        Column(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.85f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // Header
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // The title and description come from string resources, so they change with the
                // locale. Only their colors come from headerState.
                Text(
                    text = stringResource(R.string.link_new_device),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    color = headerState.text
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.link_new_device_desc),
                    style = MaterialTheme.typography.bodyMedium,
                    color = headerState.textSecondary
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Tabs choosing which list is shown
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(headerState.background)
                    .padding(4.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                ) {
                    // The two chips share the row equally because each has weight 1. A chip shows
                    // as selected only when selectedTab holds exactly its index.
                    ChoiceChip(
                        text = stringResource(R.string.islamicfinder),
                        selected = selectedTab.intValue == 0,
                        onClick = { selectedTab.intValue = 0 },
                        modifier = Modifier.weight(1f)
                    )
                    ChoiceChip(
                        text = stringResource(R.string.aladhan), 
                        selected = selectedTab.intValue == 1,
                        onClick = { selectedTab.intValue = 1 },
                        modifier = Modifier.weight(1f)
                    )
                }
                
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Devices List
            val devices = if (selectedTab.intValue == 0) LinkableDevices.islamicFinder else LinkableDevices.aladhan
            
            // The devices shown depend on the tab: selectedTab 0 picks
            // LinkableDevices.islamicFinder, and any other value, including values other than 1,
            // picks LinkableDevices.aladhan.
            LazyColumn(modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each item works out isThisDevice by comparing its id with selectedDeviceId. That
                // one flag drives the background, border, icon tint, name color and status line.
                items(devices) { device ->
                    val isThisDevice = device.id == selectedDeviceId
                        // The row click only forwards device.id to callbacks.onDeviceClick. Any
                        // change to selectedDeviceId has to come from the caller building a new
                        // instance.
                        val rippleAction: () -> Unit = {
                            callbacks.onDeviceClick(device.id)
                        }
                    // The selected row gets the accent color at 10% alpha and a 1dp accent border.
                    // Other rows keep a 1dp transparent border, so every row has the same size
                    // whether or not it is selected.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = rippleAction)
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (isThisDevice) headerState.accent.copy(alpha = 0.1f) else headerState.surfaceVariant)
                        .border(width = 1.dp,
                            color = if (isThisDevice) headerState.accent else Color.Transparent, RoundedCornerShape(12.dp)
                        )
                        .padding(12.dp), verticalAlignment = Alignment.Top
                    ) {
                        // The icon is decorative (null content description). Its tint follows the
                        // same selected or unselected split as the name text.
                        Icon(imageVector = Icons.Outlined.Smartphone, contentDescription = null, tint = if (isThisDevice)
                                headerState.accent else headerState.textSecondary
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        Column {
                            Text(
                                text = device.name,
                                style = MaterialTheme.typography.bodyLarge,
                                fontWeight = FontWeight.Medium,
                                color = if (isThisDevice) headerState.accent else headerState.text
                            )
                            // The status line has three cases: "active" for the selected device,
                            // the last-seen text when lastSeen is not null, and no line at all
                            // otherwise.
                            if (isThisDevice) {
                                Text(
                                    text = stringResource(R.string.active),
                                    style = MaterialTheme.typography.labelSmall,
                                    color = headerState.accent
                                )
                            } else if (device.lastSeen != null) {
                                Text(
                                    text = stringResource(R.string.last_seen, device.lastSeen!!),
                                    style = MaterialTheme.typography.labelSmall,
                                    color = headerState.textSecondary
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun invoke(p1: ColumnScope) {
        p1.DeviceLinkSheetContent()
}
}
