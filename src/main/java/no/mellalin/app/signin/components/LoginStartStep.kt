/*
 * Renders the first sign-in screen as a padded, horizontally centred column: a logo, a welcome
 * heading, then two full-width buttons. The filled button sends a LoginEvent to onLoginEvent, and
 * the outlined button calls the register callback directly. A preview shows the screen inside
 * MycallTheme with callbacks that do nothing.
 */
package no.mellalin.app.signin.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import no.mellalin.app.R
import no.mellalin.app.signin.LoginEvent
import no.mellalin.app.signin.LoginStep
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.components.molecules.buttons.regular.MycallOutlinedButton
import no.mellalin.dna.theme.MycallTheme

/**
 * Start screen of sign-in. It only reports the button presses, "Log in" through onLoginEvent and
 * "register" through onClickRegisterUser, and leaves moving on to whoever handles them.
 */
@Composable
fun LoginStartStep(
    onLoginEvent: (LoginEvent) -> Unit,
    onClickRegisterUser: () -> Unit,
) {

    // Arrangement.Top keeps the content at the top of the column. fillMaxWidth with 24.dp padding
    // leaves the full-width buttons 24.dp short of each edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {

        Image(
            painter = painterResource(id = R.drawable.mycall_logo_blue),
            contentDescription = "Mycall Logo"
        )

        Spacer(modifier = Modifier.height(32.dp))

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // In Compose, the explicit color and fontSize (38.sp) override the values from
            // titleLargeMedium. maxLines = 2 cuts the welcome text off after its second line.
            Text(
                text = stringResource(id = R.string.welcome_text),
                color = mycallColor().blue,
                fontSize = 38.sp, textAlign = TextAlign.Center,
                maxLines = 2,
                style = mycallTextStyle.titleLargeMedium
            )
        }

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This 30.dp spacer sits inside the button column, so it is the gap between the
            // heading and the first button.
            Spacer(modifier = Modifier.height(30.dp))
            // The event carries LOGIN_STEP_CHOOSE_LOGIN_METHOD as its step, and what follows from
            // it is up to the onLoginEvent handler.
            MycallFilledButton(
                text = stringResource(id = R.string.login_password_Login),
                onClick = { onLoginEvent(LoginEvent.OnClickPasswordStep(LoginStep.LOGIN_STEP_CHOOSE_LOGIN_METHOD)) },
                modifier = Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(16.dp))
            // onClickRegisterUser is passed as the click handler itself, so no LoginEvent is sent
            // for registration.
            MycallOutlinedButton(
                text = stringResource(id = R.string.login_register),
                onClick = onClickRegisterUser,
                modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
@Preview
fun LoginMethodStepDisabledPlaceholderPreview() {
    MycallTheme {
        // With empty lambdas, pressing either button in the preview has no effect.
        LoginStartStep(onLoginEvent = {}, onClickRegisterUser = {})
    }
}
