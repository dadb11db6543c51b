/*
 * Lays out one permission card: a header row with icon, title and status badge, then the item's
 * description, an optional bullet list, and a footer row with a details toggle and the
 * status-driven action button. Expansion lives in a MutableState owned by the caller, so the card
 * both reads and flips it, and every reader recomposes when it changes. The two callbacks go
 * untouched to the action button; the card itself only handles the toggle.
 */
package app.permissions.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.braverix.app.permissions.CardItem
import com.braverix.app.R

/**
 * Declared on ColumnScope, so it can only be called inside a Column; item supplies title,
 * description, status and bullets, and icon is drawn tinted with the primary color.
 */
@Composable
fun ColumnScope.InfoCardContent(
    item: CardItem,
    icon: ImageVector,
    expanded: MutableState<Boolean>,
    onAction: () -> Unit,
    onRemove: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the icon-and-title group to the start and the status badge to the
        // end of the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = item.title,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
            }
            PermissionStatusBadge(status = item.status)
        }

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = item.description,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        // Bullets are composed only while expanded, so collapsing removes them from the layout
        // rather than hiding them; the 12 dp spacer goes with them.
        if (expanded.value) {
            Spacer(modifier = Modifier.height(12.dp))
            PermissionBulletList(item.bullets)
        }

        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clicking inverts the shared state; the chevron animates toward 180 degrees when
            // expanded and back to 0 when collapsed, turning the down arrow to point up.
            TextButton(
                onClick = { expanded.value = !expanded.value },
                content = {
                    val chevronRotation by animateFloatAsState(targetValue = if (expanded.value) 180f else 0f)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Default.KeyboardArrowDown, contentDescription = null, modifier = Modifier.rotate(chevronRotation))
                        Spacer(Modifier.width(4.dp))
                        Text(stringResource(R.string.permissions_details), style = MaterialTheme.typography.labelMedium)
                    }
                }
            )
            // Receives the same status as the badge, so both reflect one value; onAction and
            // onRemove are forwarded as given.
            PermissionActionButton(status = item.status, onAction = onAction, onRemove = onRemove)
        }
    }
}
