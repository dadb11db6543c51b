/*
 * Holds several small composable bodies in one class. Its content lambda branches on an integer
 * case id and casts two untyped captured values to whatever that case expects. The cases cover a
 * password reset form, a row of label chips, a profile header, account-link and sign-out sections,
 * a search field decoration with a placeholder, a surface that prints a state value, and a prayer
 * settings card. The lambda's own argument is used only by case 5. A case id paired with the wrong
 * captures fails with a ClassCastException when it composes.
 */
package app.ui.auth

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.domain.model.User
import androidx.navigation.NavController as AppNavigator
import app.ui.settings.SectionCard
import com.braverix.app.ui.more.AccountLinks
import com.braverix.app.ui.more.MoreSection
import app.more.ProfileHeader
import com.braverix.app.ui.more.SignOutRow
import com.braverix.app.ui.prayer.PrayerSettingsContent
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import app.theme.AppColors as BraverixColors
import com.braverix.app.ui.auth.AuthViewModel

/**
 * Composable content shared by several screens; [caseId] selects which body runs
 * and how the two captured values are read.
 */
internal class ComposeContentLambda(
    private val caseId: Int,
    private val capture1: Any?,
    private val capture2: Any?,
) {
    /**
     * Fixes the case to 6 and stores state as capture1 and colors as capture2. That is the order
     * case 6 reads them in, even though the parameters are passed the other way round.
     */
    constructor(colors: BraverixColors, state: State<*>) : this(6, state, colors)

    /**
     * The casts to generic types such as State<AuthUiState> and List<String> are unchecked. A
     * value of the wrong element type only fails later, when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    val content: @Composable (Any?) -> Unit = { scope ->
        when (caseId) {
            // capture1 is the auth state and capture2 the view model. Back sends MorphToLogin, and
            // Submit is the same action the other auth forms use.
            0 -> {
                val uiState = capture1 as State<AuthUiState>
                val viewModel = capture2 as AuthViewModel
                ForgotPasswordForm(
                    email = uiState.value.resetEmail,
                    isLoading = uiState.value.isLoading,
                    onEmailChange = { viewModel.onAction(AuthAction.OnResetEmailChange(it)) },
                    onSubmit = { viewModel.onAction(AuthAction.Submit) },
                    onBack = { viewModel.onAction(AuthAction.MorphToLogin) },
                )
            }

            1 -> {
                val colors = capture2 as BraverixColors
                // Each string becomes its own rounded Surface, with a fill chosen by
                // colors.isDark. An empty list draws nothing.
                for (label in capture1 as List<String>) {
                    val shape = RoundedCornerShape(16.dp)
                    Surface(
                        shape = shape,
                        color = if (colors.isDark) Color(0xFF374151).copy(alpha = 0.5f) else Color(0xFFE5E7EB),
                    ) {
                        Text(text = label, color = colors.text)
                    }
                }
            }

            2 -> {
                val colors = capture2 as BraverixColors
                ProfileHeader(capture1 as User, colors)
            }

            3 -> {
                val colors = capture1 as BraverixColors
                val navigator = capture2 as AppNavigator
                MoreSection(colors) { AccountLinks(colors, navigator) }
            }

            4 -> {
                val colors = capture1 as BraverixColors
                val onSignOut = capture2 as () -> Unit
                MoreSection(colors) { SignOutRow(onSignOut, colors) }
            }

            // Decoration box of the translation search field: placeholder while the query is empty.
            5 -> {
                // Here scope is the inner text field that a text field's decoration box passes in.
                // Calling it after the placeholder draws the field on top of it inside the Box.
                val innerTextField = scope as @Composable () -> Unit
                Box {
                    // capture1 is the current query. A query of "" shows the placeholder, and "a"
                    // hides it.
                    if ((capture1 as String).isEmpty()) {
                        Text(
                            "Search translations...",
                            color = (capture2 as BraverixColors).textSecondary,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                    innerTextField()
                }
            }

            6 -> {
                val shape = RoundedCornerShape(20.dp)
                val colors = capture2 as BraverixColors
                val background = colors.surface.copy(alpha = 0.8f)
                val state = capture1 as State<*>
                Surface(shape = shape, color = background) {
                    // A null state value shows as an empty string rather than "null".
                    Text(text = state.value?.toString().orEmpty(), color = colors.text)
                }
            }

            else -> {
                // Every id not listed above falls here, including negative ids. capture1 is the
                // prayer state and capture2 the PrayerTimesViewModel.
                val title = stringResource(2131886940)
                val state = capture1 as State<*>
                val viewModel = capture2 as PrayerTimesViewModel
                SectionCard(title) { PrayerSettingsContent(state, viewModel) }
            }
        }
    }
}
