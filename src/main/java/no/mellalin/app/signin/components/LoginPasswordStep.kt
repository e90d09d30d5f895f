/*
 * Renders the password step of sign-in: the public overload takes the two values it needs from
 * LoginUIState and delegates to the internal overload, which draws the logo, the welcome heading,
 * a password field with a reveal toggle, a login button and a forgot-password button. The field is
 * controlled from outside. Each keystroke is sent as OnPasswordInputChanged, and the text shown is
 * whatever passwordInput the caller passes back on the next recomposition, so a caller that
 * ignores the event leaves the field unchanged. The only state kept here is whether the password
 * is revealed. The previews call the internal overload with fixed inputs.
 */
package no.mellalin.app.signin.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import no.mellalin.app.R
import no.mellalin.app.signin.LoginEvent
import no.mellalin.app.signin.LoginUIState
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.dna.components.molecules.buttons.regular.MycallButtonDefaults
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.compose.mycallShadow
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens

/**
 * Reads only passwordInput and phoneNumber from the state, so changes to other fields of
 * LoginUIState do not alter what this step shows.
 */
@Composable
fun LoginPasswordStep(
    uiState: LoginUIState,
    onLoginEvent: (LoginEvent) -> Unit
) {
    LoginPasswordStep(
        passwordInput = uiState.passwordInput,
        phoneNumber = uiState.phoneNumber,
        onLoginEvent = onLoginEvent
    )
}

@Composable
internal fun LoginPasswordStep(
    passwordInput: String,
    phoneNumber: String,
    onLoginEvent: (LoginEvent) -> Unit
) {
    // The remembered holder is overwritten on every recomposition, so it only ever mirrors whether
    // the current input is non-empty. For example, "" gives false and a disabled login button,
    // while "123" gives true and an enabled one, because length is not checked.
    val hasPasswordInput = remember { mutableStateOf(false) }
    hasPasswordInput.value = passwordInput.isNotEmpty()

    // Starts hidden and flips only through the trailing icon. Plain remember does not survive a
    // configuration change, so the field returns to masked after one.
    var revealPassword by remember{mutableStateOf(false)}

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(id = R.drawable.mycall_logo_blue),
            contentDescription = "Mycall Logo"
        )

        Spacer(modifier = Modifier.height(32.dp))

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.welcome_text),
                style = mycallTextStyle.titleLargeMedium,
                color = mycallColor().blue,
                fontSize = 38.sp,
                maxLines = 1
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(modifier = Modifier.height(32.dp))


            Text(
                text = stringResource(R.string.login_enter_your_password),
                style = MycallTheme.typography.regular.xl,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = SpacingTokens.sm),
                color = MycallTheme.colors.brandBlue
            )
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Masking changes only how the text is drawn. The string sent in
                // OnPasswordInputChanged and LoginWithPasswordClicked is always the real input.
                val visitTransformation = if (revealPassword) {
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()

                }

                // The value comes straight from the parameter. A keystroke reaches the screen only
                // after the caller handles the event and recomposes with the new passwordInput.
                OutlinedTextField(
                    value = passwordInput,
                    onValueChange = {
                        onLoginEvent(LoginEvent.OnPasswordInputChanged(it))
                    },
                    modifier = Modifier
                        .mycallShadow()
                        .fillMaxWidth(),
                    singleLine = true,
                    textStyle = MycallTheme.typography.regular.lg,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password
                    ),
                    visualTransformation = visitTransformation,
                    trailingIcon = {
                        if (revealPassword)
                            // show password
                            IconButton(onClick = { revealPassword = false }) {
                                // The icon shows the action a tap will perform. While the password
                                // is revealed, tapping clears revealPassword, which recomposes and
                                // selects PasswordVisualTransformation again.
                                hidePasswordIcon()
                            }
                        else
                        // hide password
                            IconButton(onClick = { revealPassword = true }) {
                                showPasswordIcon()
                            }
                    },
                    placeholder = {

                        passwordPlaceholder()
                    },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = MycallTheme.colors.neutralBlack,
                        unfocusedTextColor = MycallTheme.colors.neutralBlack,
                        focusedContainerColor = MycallTheme.colors.neutralWhite,
                        unfocusedContainerColor = MycallTheme.colors.neutralWhite,
                        cursorColor = MycallTheme.colors.brandBlue,
                        selectionColors = TextSelectionColors(
                            handleColor = MycallTheme.colors.brandBlue,
                            backgroundColor = MycallTheme.colors.brandBlue.copy(alpha = 0.4f)
                        ),
                        focusedTrailingIconColor = MycallTheme.colors.neutralBlack,
                        unfocusedTrailingIconColor = MycallTheme.colors.neutralBlack,
                        focusedPlaceholderColor = MycallTheme.colors.neutralGrey,
                        unfocusedPlaceholderColor = MycallTheme.colors.neutralGrey
                    )
                )


                Spacer(modifier = Modifier.height(24.dp))
                // Enabled only when the input is non-empty. The click lambda is rebuilt on each
                // recomposition, so it sends the phone number and password from the latest call.
                MycallFilledButton(
                    text = stringResource(R.string.login_password_Login),
                    enabled = hasPasswordInput.value,
                    onClick = {
                        onLoginEvent.invoke(LoginEvent.LoginWithPasswordClicked(phoneNumber, passwordInput))
                    },
                    modifier = Modifier.fillMaxWidth(),
                )

                Spacer(modifier = Modifier.height(16.dp))
                // Always enabled and sends only the phone number, so it works even before any
                // password is typed.
                MycallFilledButton(
                    text = stringResource(id = R.string.login_password_forgot_password),
                    onClick = {
                        onLoginEvent.invoke(LoginEvent.ForgotPasswordClicked(phoneNumber))
                    },
                    modifier = Modifier
                        .defaultMinSize(minHeight = 45.dp)
                        .fillMaxWidth(),
                    type = MycallButtonDefaults.ButtonType.CLEAR
                )
            }
        }
    }
}

/**
 * Empty input: the placeholder is visible and the login button is disabled.
 */
@Preview
@Composable
fun LoginPasswordStepDisabledPlaceholderPreview() {
    MycallTheme {
        LoginPasswordStep(
            passwordInput = "",
            phoneNumber = "12345678",
            onLoginEvent = {}
        )
    }
}

/**
 * Three characters are non-empty, so hasPasswordInput is true and the login button renders enabled
 * in this preview.
 */
@Preview
@Composable
fun LoginPasswordStepDisabledTooShortPreview() {
    MycallTheme {
        LoginPasswordStep(
            passwordInput = "123",
            phoneNumber = "12345678",
            onLoginEvent = {}
        )
    }
}

/**
 * Non-empty input with the field masked, because revealPassword starts false.
 */
@Preview
@Composable
fun LoginPasswordStepEnabledPreview() {
    MycallTheme {
        LoginPasswordStep(
            passwordInput = "password123",
            phoneNumber = "12345678",
            onLoginEvent = {}
        )
    }
}

/**
 * Shown while the password is revealed, inside the button that hides it again.
 */
@Composable
private fun hidePasswordIcon() {
    Icon(painter = painterResource(id = R.drawable.design_ic_visibility_off), contentDescription = null)
}

/**
 * Shown while the password is masked, inside the button that reveals it.
 */
@Composable
private fun showPasswordIcon() {
    Icon(painter = painterResource(id = R.drawable.design_ic_visibility), contentDescription = null)
}

/**
 * Uses the same string resource as the heading above the field. OutlinedTextField draws it only
 * while passwordInput is empty.
 */
@Composable
private fun passwordPlaceholder() {
    Text(text = stringResource(R.string.login_enter_your_password), style = MycallTheme.typography.regular.lg)
}
