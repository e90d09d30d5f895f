/*
 * Renders the first sign-in step, where the user types a phone number and picks either password or
 * one-time-code login. The public overload takes the whole UI state but passes only the phone
 * number to a private stateless overload, which the previews call directly with fixed numbers. The
 * screen keeps no state of its own: each edit becomes a LoginEvent, and the field only changes
 * once the caller sends back an updated phone number. Both login buttons stay disabled until that
 * number has at least 8 characters.
 */
package no.mellalin.app.signin.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import no.mellalin.app.R
import no.mellalin.app.signin.LoginEvent
import no.mellalin.app.signin.LoginStep
import no.mellalin.app.signin.LoginUIState
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.dna.components.molecules.buttons.regular.MycallButtonDefaults
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.components.molecules.input.MycallInputTextField
import no.mellalin.dna.components.molecules.input.PhoneNumberVisualTransformation
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme

@Composable
fun LoginMethodStep(uiState: LoginUIState, onLoginEvent: (LoginEvent) -> Unit) {
    // Only the phone number is read from the state, so the inner composable can be driven by a
    // plain string without building a LoginUIState.
    LoginMethodStep(phoneNumber = uiState.phoneNumber, onLoginEvent = onLoginEvent)
}

@Composable
private fun LoginMethodStep(
    phoneNumber: String,
    onLoginEvent: (LoginEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(R.drawable.mycall_logo_blue), contentDescription = "Mycall Logo")

        Spacer(modifier = Modifier.height(32.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Two lines at most keep the 38sp welcome text from pushing the input and buttons
            // further down the screen.
            Text(
                text = stringResource(R.string.welcome_text),
                color = mycallColor().blue,
                fontSize = 38.sp,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = mycallTextStyle.titleLargeMedium,
            )
        }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(32.dp))

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The field is controlled: it shows whatever phoneNumber the caller passes, so an
                // edit that raises no event leaves the text unchanged.
                MycallInputTextField(
                    label = mcString(R.string.mobile_number).render(),
                    placeholder = mcString(R.string.onboarding_mobile_number_textfield_placeholder).render(),
                    value = phoneNumber,
                    onValueChanged = {
                        val maxLength = 8
                        if (it.length <= maxLength) {
                            // Edits longer than 8 characters raise no event. Typing a ninth digit
                            // onto "12345678" gives "123456789", length 9, so the field keeps
                            // "12345678". Length is the only check made here.
                            onLoginEvent(LoginEvent.OnPhoneNumberInputChanged(it))
                        }
                    },
                    visualTransformation = PhoneNumberVisualTransformation(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                )

                Spacer(modifier = Modifier.height(26.dp))

                // The event carries only the target step, because the number already reached the
                // state through input events. With input capped at 8 and this check at 8 or more,
                // the button is enabled only at exactly 8 characters.
                MycallFilledButton(
                    text = stringResource(R.string.login_with_password),
                    onClick = { onLoginEvent(LoginEvent.OnClickPasswordStep(LoginStep.LOGIN_STEP_PASSWORD)) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = phoneNumber.length >= 8,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // This event passes the current phone number along, so the code request uses the
                // value shown in the field.
                MycallFilledButton(
                    text = stringResource(R.string.login_with_otp_code),
                    onClick = { onLoginEvent(LoginEvent.OnOtpCodeRequested(phoneNumber)) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = phoneNumber.length >= 8,
                    type = MycallButtonDefaults.ButtonType.SECONDARY,
                )
            }
        }
    }
}

/**
 * Five characters is below the 8-character threshold, so both buttons render disabled. The no-op
 * handler means typing in the preview never changes the field.
 */
@Preview
@Composable
fun LoginStartStepDisabledTooShortPreview() {
    MycallTheme {
        LoginMethodStep(phoneNumber = "12345", {})
    }
}

/**
 * An empty value shows the placeholder, with both buttons disabled.
 */
@Preview
@Composable
fun LoginStartStepDisabledPlaceholderPreview() {
    MycallTheme {
        LoginMethodStep(phoneNumber = "", {})
    }
}

@Preview
@Composable
fun LoginStartStepEnabledPreview() {
    MycallTheme {
        // Eight characters meets the threshold, so both buttons render enabled.
        LoginMethodStep(phoneNumber = "12345678", {})
    }
}
