/*
 * Builds the More tab from the view model's theme, language and language-list flows, and owns the
 * two dialog flags. The scaffold content and the dialogs below share those flags:
 * MoreScaffoldContent receives them as MutableState, so it can set them from inside the list. Each
 * dialog clears its own flag when it is dismissed. The language picker also clears its flag right
 * after a choice is made.
 */
package app.more

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.domain.model.User
import app.theme.ColorPalettes.LocalColors
import app.ui.feedback.FormCard
import com.braverix.app.more.SupportedLanguages
import com.braverix.app.ui.more.MoreViewModel
import kotlinx.coroutines.launch

/**
 * The More tab: profile or sign-in card, appearance (dark mode, language), settings links, feedback
 * and about, and sign-out. The language picker and the feedback form open as dialogs over it;
 * [onLogout] only asks the caller to confirm.
 */
@Composable
fun MoreScreen(
    navController: NavController,
    userInfo: User?,
    isLoggedIn: Boolean,
    onLogout: () -> Unit,
    modifier: Modifier? = null,
    viewModel: MoreViewModel = hiltViewModel(),
) {
    val colors = LocalColors.current
    val isDark = viewModel.isDarkTheme.collectAsState()
    val languageCode = viewModel.languageCode.collectAsState()
    val languages = viewModel.languages.collectAsState()
    val selectedLanguage = remember {
        // Recomputed only when languageCode changes. A code that matches no supported language
        // falls back to the first entry of SupportedLanguages.all, so an unknown code shows that
        // first language as the chosen one.
        derivedStateOf { SupportedLanguages.all.firstOrNull { it.code == languageCode.value } ?: SupportedLanguages.all.first() }
    }
    val showLanguageDialog = remember { mutableStateOf(false) }
    val showFeedbackDialog = remember { mutableStateOf(false) }

    Scaffold(modifier = modifier ?: Modifier, containerColor = colors.background) { padding ->
        MoreScaffoldContent(isLoggedIn, userInfo, colors, navController, isDark, viewModel, selectedLanguage,
            showLanguageDialog, showFeedbackDialog, onLogout)(padding)
    }

    if (showLanguageDialog.value) {
        Dialog(onDismissRequest = { showLanguageDialog.value = false }) {
            Surface(shape = RoundedCornerShape(24.dp), color = colors.card) {
                Column(Modifier.padding(24.dp)) {
                    LanguageListContent(colors, languages.value, selectedLanguage.value) { language ->
                        viewModel.viewModelScope.launch { viewModel.setLanguage(language) }
                        showLanguageDialog.value = false
                    }
                }
            }
        }
    }

    if (showFeedbackDialog.value) {
        // These fields are remembered inside the if block, so they are dropped when the dialog
        // closes and start empty each time it opens again.
        val subject = remember { mutableStateOf("") }
        val email = remember { mutableStateOf("") }
        val message = remember { mutableStateOf("") }
        val sending = remember { mutableStateOf(false) }
        Dialog(onDismissRequest = { showFeedbackDialog.value = false }) {
            // The signed-in user's email and display name are passed through. With no user, the
            // name is an empty string.
            FormCard(colors, userInfo?.email, { showFeedbackDialog.value = false }, subject, email, message,
                LocalContext.current, userInfo?.displayName.orEmpty(), sending)
        }
    }
}
