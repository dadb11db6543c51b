package app.ui.auth

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.ColorPalettes.LocalColors
import com.braverix.app.R
import com.braverix.app.ui.auth.AuthViewModel

/**
 * The auth route: sign-in or sign-up form, or the password-reset form, with errors and messages
 * shown in a snackbar. Once the repository reports a signed-in user the screen leaves through
 * [onNavigateToOnboarding]; the back arrow runs [onBackClick].
 */
@Composable
fun AuthScreen(
    onBackClick: () -> Unit,
    onNavigateToOnboarding: () -> Unit,
    modifier: Modifier? = null,
    viewModel: AuthViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val uiState = viewModel.uiStateView.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        AuthCallbacks(viewModel, 0)(it)
    }
    ErrorSnackbarEffect(uiState, snackbarHostState, viewModel)
    LaunchedEffect(uiState.value.error) { AuthSnackbarEffect(uiState, snackbarHostState, viewModel) }
    LaunchedEffect(uiState.value.authState.isAuthenticated) {
        if (uiState.value.authState.isAuthenticated) onNavigateToOnboarding()
    }
    Scaffold(
        modifier = modifier ?: Modifier,
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = LocalColors.current.background,
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = LocalColors.current.text)
            }
            AnimatedVisibility(!uiState.value.showForgotPassword) {
                AuthFormVisibilityContent(context, launcher, uiState, viewModel)
            }
            // The same form as ComposeContentLambda case 0, which waits on the prayer-settings card it also holds.
            AnimatedVisibility(uiState.value.showForgotPassword) {
                ForgotPasswordForm(
                    email = uiState.value.resetEmail,
                    isLoading = uiState.value.isLoading,
                    onEmailChange = { viewModel.onAction(AuthAction.OnResetEmailChange(it)) },
                    onSubmit = { viewModel.onAction(AuthAction.Submit) },
                    onBack = { viewModel.onAction(AuthAction.MorphToLogin) },
                )
            }
        }
    }
}

@Composable
fun SignInForm(
    email: String,
    password: String,
    isLoading: Boolean,
    passwordVisible: Boolean,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onTogglePassword: () -> Unit,
    onSubmit: () -> Unit,
    onSignUpLink: () -> Unit,
    onForgotPassword: () -> Unit,
    onGoogleSignIn: () -> Unit,
) {
    AuthFormColumn(stringResource(R.string.sign_in)) {
        AuthField(email, onEmailChange, "Email", KeyboardType.Email)
        PasswordField(password, onPasswordChange, "Password", passwordVisible, onTogglePassword)
        TextButton(onClick = onForgotPassword) { Text(stringResource(R.string.forgot_password), color = LocalColors.current.primary) }
        SubmitButton(stringResource(R.string.sign_in), isLoading, onSubmit)
        GoogleButton(isLoading, onGoogleSignIn)
        TextButton(onClick = onSignUpLink) { Text("No account yet? Sign up", color = LocalColors.current.primary) }
    }
}

@Composable
fun SignUpForm(
    displayName: String,
    email: String,
    password: String,
    confirmPassword: String,
    isLoading: Boolean,
    passwordVisible: Boolean,
    confirmPasswordVisible: Boolean,
    onFirstNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onTogglePassword: () -> Unit,
    onToggleConfirmPassword: () -> Unit,
    onSubmit: () -> Unit,
    onSignInLink: () -> Unit,
    onGoogleSignIn: () -> Unit,
) {
    AuthFormColumn("Create account") {
        AuthField(displayName, onFirstNameChange, "Name", KeyboardType.Text)
        AuthField(email, onEmailChange, "Email", KeyboardType.Email)
        PasswordField(password, onPasswordChange, "Password", passwordVisible, onTogglePassword)
        PasswordField(confirmPassword, onConfirmPasswordChange, "Confirm password", confirmPasswordVisible, onToggleConfirmPassword)
        SubmitButton("Sign up", isLoading, onSubmit)
        GoogleButton(isLoading, onGoogleSignIn)
        TextButton(onClick = onSignInLink) { Text("Have an account? Sign in", color = LocalColors.current.primary) }
    }
}

@Composable
fun ForgotPasswordForm(
    email: String,
    isLoading: Boolean,
    onEmailChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onBack: () -> Unit,
) {
    AuthFormColumn("Reset password") {
        Text("We will send a link to reset your password to this e-mail.", color = LocalColors.current.textSecondary)
        AuthField(email, onEmailChange, "Email", KeyboardType.Email)
        SubmitButton("Send reset link", isLoading, onSubmit)
        TextButton(onClick = onBack) { Text("Back to sign in", color = LocalColors.current.primary) }
    }
}

@Composable
private fun AuthFormColumn(title: String, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold, color = LocalColors.current.text)
        content()
    }
}

@Composable
private fun AuthField(value: String, onChange: (String) -> Unit, label: String, type: KeyboardType) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = type),
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun PasswordField(value: String, onChange: (String) -> Unit, label: String, visible: Boolean, onToggle: () -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(label) },
        singleLine = true,
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        trailingIcon = {
            IconButton(onClick = onToggle) {
                Icon(
                    if (visible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    contentDescription = if (visible) "Hide $label" else "Show $label",
                )
            }
        },
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun SubmitButton(label: String, isLoading: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        enabled = !isLoading,
        colors = ButtonDefaults.buttonColors(containerColor = LocalColors.current.primary),
        modifier = Modifier.fillMaxWidth(),
    ) {
        if (isLoading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text(label)
    }
}

@Composable
private fun GoogleButton(isLoading: Boolean, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, enabled = !isLoading, modifier = Modifier.fillMaxWidth()) {
        OutlinedIconTextContent(LocalColors.current)
    }
}
