/*
 * Renders the one-time-code step of sign-in: a logo, a welcome title, a code field, a submit
 * button and a resend button. The public composable takes the screen's LoginUIState and passes
 * only the phone number and the typed code to a private overload, which builds the layout. Every
 * user action leaves as a LoginEvent through the single onLoginEvent callback, and the field shows
 * whatever otpCodeInput the caller supplies, so typed text appears only after the caller updates
 * its state. The previews call the private overload directly with fixed inputs to show the enabled
 * and disabled submit states.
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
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
import no.mellalin.dna.components.molecules.input.MycallInputTextField
import no.mellalin.dna.theme.MycallTheme

/**
 * Unpacks the state so the layout depends on two strings only, which lets the previews build it
 * without a LoginUIState.
 */
@Composable
fun LoginOtpStep(
    uiState: LoginUIState,
    onLoginEvent: (LoginEvent) -> Unit
) {
    LoginOtpStep(
        phoneNumber = uiState.phoneNumber,
        otpCodeInput = uiState.otpCodeInput,
        onLoginEvent = onLoginEvent
    )
}

@Composable
private fun LoginOtpStep(
    phoneNumber: String,
    otpCodeInput: String,
    onLoginEvent: (LoginEvent) -> Unit
) {
    // The remembered value is overwritten from otpCodeInput on every recomposition, so it only
    // mirrors the length check: "1234" gives false and "12345" gives true.
    val codeComplete = remember { mutableStateOf(false) }
    codeComplete.value = otpCodeInput.length == 5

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
                text = stringResource(id = R.string.welcome_text),
                color = mycallColor().blue,
                fontSize = 38.sp,
                maxLines = 1,
                style = mycallTextStyle.titleLargeMedium
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An edit that would make the text longer than five characters sends no event, so the
            // shown value stays at its last accepted text. Non-digits are not filtered here; only
            // the keyboard type asks for numbers.
            MycallInputTextField(
                label = "Enter your code",
                placeholder = "12345",
                value = otpCodeInput,
                onValueChanged = { newText ->
                    if (newText.length <= 5) {
                        onLoginEvent(LoginEvent.OnOtpInputChanged(newText))
                    }
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Enabled only when the code has exactly five characters. A click sends the phone
            // number together with the code as currently shown.
            MycallFilledButton(
                text = stringResource(id = R.string.login_start_next),
                onClick = { onLoginEvent(LoginEvent.LoginWithOtpClicked(phoneNumber, otpCodeInput)) },
                modifier = Modifier.fillMaxWidth(),
                enabled = codeComplete.value,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Resend is never disabled and needs only the phone number, so it can be pressed
            // before or after any code is typed.
            MycallFilledButton(
                text = stringResource(id = R.string.resend_one_time_txt),
                onClick = { onLoginEvent(LoginEvent.OnOtpCodeRequested(phoneNumber)) },
                modifier = Modifier
                    .defaultMinSize(minHeight = 45.dp)
                    .fillMaxWidth(),
                type = MycallButtonDefaults.ButtonType.SECONDARY
            )
        }
    }
}

/**
 * Five characters, so the submit button shows as enabled.
 */
@Preview
@Composable
fun LoginOtpStepEnabledPreview() {
    MycallTheme {
        LoginOtpStep(
            phoneNumber = "+4700000000",
            otpCodeInput = "12345",
            onLoginEvent = {}
        )
    }
}

/**
 * Four characters is one short of five, so the submit button shows as disabled.
 */
@Preview
@Composable
fun LoginOtpStepDisabledTooShortPreview() {
    MycallTheme {
        LoginOtpStep(
            phoneNumber = "+4700000000",
            otpCodeInput = "1234",
            onLoginEvent = {}
        )
    }
}

/**
 * An empty code shows the field's placeholder and a disabled submit button.
 */
@Preview
@Composable
fun LoginOtpStepDisabledPlaceholderPreview() {
    MycallTheme {
        LoginOtpStep(
            phoneNumber = "+4700000000",
            otpCodeInput = "",
            onLoginEvent = {}
        )
    }
}
