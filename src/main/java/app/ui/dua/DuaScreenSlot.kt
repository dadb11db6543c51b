package app.ui.dua

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.data.repository.DuaData
import app.theme.AppColors
import com.braverix.app.R

/**
 * The dua bar's actions: copy the Arabic, and share the dua (Arabic, transliteration, the
 * translation in the language code given as title, and the source). Nothing shows without a dua.
 */
@Composable
fun DuaScreenSlot(dua: DuaData?, context: Context, title: String, colors: AppColors) {
    if (dua == null) return
    IconButton(onClick = { copyDuaText(context, context.getString(R.string.arabic), dua.arabic) }) { CopyIcon(colors) }
    IconButton(onClick = {
        val text = listOfNotNull(dua.arabic, dua.transliteration, dua.getLocalizedText(title), dua.formatSource()).joinToString("\n\n")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, context.getString(R.string.share)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }) { ShareIcon(colors) }
}

/** Puts text on the clipboard under label and confirms with a toast such as "Arabic copied". */
fun copyDuaText(context: Context, label: String, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    Toast.makeText(context, "$label copied", Toast.LENGTH_SHORT).show()
}
