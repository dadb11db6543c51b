package app.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.braverix.app.R

/** The static composable bodies of the offline-data screen (Kotlin form of SettingsLambdas.java, the members in use). */
object SettingsLambdas {
    // Screen title
    val settingsHeaderLambda: @Composable () -> Unit = { Text(stringResource(R.string.download_management_title)) }

    // Back button icon
    val clockTimeLambda: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }

    // Delete-translation button icon
    val locationRowLambda: @Composable () -> Unit = { Icon(Icons.Outlined.Delete, contentDescription = stringResource(R.string.delete)) }

    // Clear-cache dialog title and text
    val adhanSoundLambda: @Composable () -> Unit = { Text("Clear cache?") }
    val notificationLambda: @Composable () -> Unit = { Text("Cached data is deleted; downloaded translations stay.") }

    // Delete-translation dialog title and text
    val sectionHeaderLambda: @Composable () -> Unit = { Text("Delete translation?") }
    val footerLambda: @Composable () -> Unit = { Text("The downloaded file is removed from this device.") }
}
