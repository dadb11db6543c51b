/*
 * Draws one settings row for the transliteration switch: a tinted icon tile, a title and subtitle
 * from string resources, and a Switch at the end. It holds no state of its own; the checked value
 * comes from the caller and each toggle is passed straight to onCheckedChange, so the switch only
 * moves when the caller updates checked.
 */
package app.quran.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.braverix.app.R

@Composable
private fun SwitchSettingRow(
    colors: AppColors,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The 40dp tile is clipped to a 10dp rounded shape before the background is applied, so
        // the primaryLight fill follows the rounded corners.
        Box(
            modifier = Modifier.size(40.dp).clip(RoundedCornerShape(10.dp)).background(colors.primaryLight),
            contentAlignment = Alignment.Center,
        ) {
            // A null content description leaves this icon without a spoken label; the title text
            // beside it carries the row's meaning.
            Icon(Icons.Default.Book, null, modifier = Modifier.size(22.dp), tint = colors.primary)
        }
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column all the width left after the tile and spacer, which
        // pushes the Switch to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.quran_show_transliteration_title), style = MaterialTheme.typography.bodyLarge, color = colors.text, fontWeight = FontWeight.SemiBold)
            Text(stringResource(R.string.quran_show_transliteration_subtitle), style = MaterialTheme.typography.bodySmall, color = colors.textSecondary)
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
