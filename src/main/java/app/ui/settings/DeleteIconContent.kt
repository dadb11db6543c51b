package app.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Kotlin form of DeleteIconContent.java: the outlined delete icon in the theme's error colour. */
@Composable
fun DeleteIconContent() {
    Icon(Icons.Outlined.Delete, contentDescription = stringResource(2131886242), tint = MaterialTheme.colorScheme.error)
}
