package app.ui.dua

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.repository.DuaData
import app.theme.AppColors
import com.braverix.app.R
import com.braverix.app.ui.dua.DuaUiState

/**
 * The body of the dua detail screen: context chip, the Arabic, the transliteration and the
 * translation in selectedLanguage (each with its copy button), and the source. A spinner shows
 * while the duas load; an unknown id shows "No duas found".
 */
@Composable
fun DuaDetailContent(dua: DuaData?, uiState: DuaUiState, colors: AppColors, selectedLanguage: String, context: Context, translationLabel: String) {
    if (dua == null) {
        Box(Modifier.fillMaxSize(), Alignment.Center) {
            if (uiState.isLoading) CircularProgressIndicator(color = colors.primary)
            else Text("No duas found", color = colors.textSecondary, style = MaterialTheme.typography.titleMedium)
        }
        return
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        LabelText(dua, colors)
        Card(
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = if (colors.isDark) Color(0xFF111111) else Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Text(dua.arabic, Modifier.fillMaxWidth().padding(20.dp), color = colors.text, fontSize = 26.sp, lineHeight = 44.sp, textAlign = TextAlign.End)
        }
        dua.transliteration?.let { text ->
            DuaTextSection(context.getString(R.string.transliteration), text, "Copy Transliteration", colors) { copyDuaText(context, context.getString(R.string.transliteration), text) }
        }
        val translation = dua.getLocalizedText(selectedLanguage)
        DuaTextSection(translationLabel, translation, "Copy Translation", colors) { copyDuaText(context, translationLabel, translation) }
        dua.formatSource()?.let { PaddedLabel(colors, it) }
    }
}

/** A titled block of text with a copy button beside the title. */
@Composable
private fun DuaTextSection(label: String, text: String, copyDescription: String, colors: AppColors, onCopy: () -> Unit) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), color = colors.textSecondary, style = MaterialTheme.typography.labelLarge)
            IconButton(onClick = onCopy) { CopyIcon(colors, copyDescription) }
        }
        Text(text, color = colors.text, style = MaterialTheme.typography.bodyLarge)
    }
}
