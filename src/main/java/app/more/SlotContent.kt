package app.more

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.permissions.ui.ViewModelActionReference
import com.braverix.app.R

/**
 * Slots of the offline-data dialogs and snackbar: 5 and 7 confirm (clear the cache, delete the
 * translation) and 6 and 8 cancel, each running [presenter]; 9 is the snackbar action that clears
 * the error of the view model [presenter]; 10 shows the error text [presenter].
 */
fun SlotContent(presenter: Any?, slotIndex: Int): @Composable () -> Unit = {
    @Suppress("UNCHECKED_CAST")
    when (slotIndex) {
        5 -> TextButton(onClick = presenter as () -> Unit) { Text(stringResource(R.string.confirm)) }
        7 -> TextButton(onClick = presenter as () -> Unit) { Text(stringResource(R.string.btn_delete)) }
        9 -> TextButton(onClick = ViewModelActionReference(presenter!!, 9)) { Text("OK") }
        10 -> Text(presenter as String)
        else -> TextButton(onClick = presenter as () -> Unit) { Text(stringResource(R.string.btn_cancel)) }
    }
}
