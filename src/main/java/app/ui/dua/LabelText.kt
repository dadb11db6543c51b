package app.ui.dua

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.repository.DuaData
import app.theme.AppColors

/** A label chip for a dua: the context it is said in. */
@Composable
fun LabelText(dua: DuaData, colors: AppColors) {
    Text(dua.context, Modifier.padding(horizontal = 10.dp, vertical = 6.dp), color = colors.text, style = MaterialTheme.typography.labelMedium)
}
