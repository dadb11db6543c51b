/*
 * Fills a Row, typically a button's content, with either a small white spinner or an upload icon,
 * followed by the upload label. Only the leading element changes with isLoading.
 */
package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.braverix.app.R

/**
 * The RowScope receiver means this can only be called from inside a Row or similar content, such
 * as a Button's content lambda.
 */
@Composable
fun RowScope.UploadStatusButtonContent(
    isLoading: Boolean,
) {
    if (isLoading) {
        // White is a fixed color here, not taken from the theme.
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = Color.White,
            strokeWidth = 2.dp,
        )
    } else {
        Icon(Icons.Outlined.CloudUpload, null, Modifier.size(20.dp))
    }
    // The spacer and label are the same in both states, but the text shifts slightly because the
    // spinner is 18dp and the icon is 20dp.
    Spacer(Modifier.width(8.dp))
    Text(stringResource(R.string.upload_image), fontWeight = FontWeight.SemiBold)
}
