/*
 * Drives the sign-in screen in Compose. A stateful entry point collects the view model's UI state
 * and builds stable callbacks, then hands them to a stateless overload that lays out a centred
 * card and a bottom area. The card animates between four login steps: it slides backwards when the
 * target is the start step and forwards for any other target. A shared MutableTransitionState
 * carries whether the terms area should show; each step branch sets it while composing, and the
 * bottom area reads its target. Registration runs as an activity-for-result launch whose outcome
 * goes back to the view model.
 */
package no.mellalin.app.signin

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.with
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import no.mellalin.app.main.purchasehistory.components.LoadingContainer
import no.mellalin.app.onboarding.OnboardingActivity
import no.mellalin.app.signin.components.BottomUI
import no.mellalin.app.signin.components.LoginMethodStep
import no.mellalin.app.signin.components.LoginOtpStep
import no.mellalin.app.signin.components.LoginPasswordStep
import no.mellalin.app.signin.components.LoginStartStep
import no.mellalin.app.utils.UrlOpenerFactory
import no.mellalin.dna.theme.MycallTheme

/**
 * Contains the steps in login:
 * - [LoginStartStep] - A user who registers is forwarded to [OnboardingActivity].
 * - [LoginMethodStep]
 * - [LoginPasswordStep]
 * - [LoginOtpStep]
 */
@Composable
fun LoginStepsContainer(
    activity: Activity,
    viewModel: LoginViewModel
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The result of the registration activity is delivered to handleAlreadyCustomer. The method
    // reference is remembered per view model so the launcher gets the same callback across
    // recompositions.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = remember(viewModel) { viewModel::handleAlreadyCustomer }
    )

    // Callbacks are remembered with their captured inputs as keys. Child composables then receive
    // the same instance until the activity, the launcher or the view model changes.
    val onClickRegisterUser: () -> Unit = remember(activity, launcher) {
        { launchRegistration(activity, launcher) }
    }
    // The event's own handleEvent is called with the event itself and the view model, so dispatch
    // depends on the event type.
    val onLoginEvent: (LoginEvent) -> Unit = remember(viewModel) {
        { loginEvent -> loginEvent.handleEvent(loginEvent, viewModel) }
    }
    val onClickPrivacy = remember(context) {
        {
            // The URL is opened with the current composition's context through whichever opener
            // the factory returns.
            UrlOpenerFactory.getOpener().openUrl("https://app.example/privacy-and-cookies", context)
        }
    }

    LoginStepsContainer(
        state = uiState,
        onClickRegisterUser = onClickRegisterUser,
        onLoginEvent = onLoginEvent,
        onClickPrivacy = onClickPrivacy
    )
}

/**
 * OnboardingActivity is started through the result launcher rather than plain startActivity, so
 * whatever it returns reaches the view model callback registered in the caller.
 */
private fun launchRegistration(activity: Activity, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    launcher.launch(
        Intent(activity, OnboardingActivity::class.java)
    )
}

@Composable
fun LoginStepsContainer(
    state: LoginUIState,
    onClickRegisterUser: () -> Unit,
    onLoginEvent: (LoginEvent) -> Unit,
    onClickPrivacy: () -> Unit
) {
    // Remembered here and passed down: the card writes targetState for each step and BottomUI
    // reads it. It starts as true, which matches the start step.
    val isTermsVisible = remember {
        MutableTransitionState(true)
    }

    Column(
        modifier = Modifier
            .padding(start = 36.dp, end = 36.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Equal-weight spacers above and below the card split the free height evenly, so the card
        // sits centred with BottomUI below it.
        Spacer(modifier = Modifier.weight(1f))
        LoginStepsCard(
            uiState = state,
            isTermsVisible = isTermsVisible,
            onLoginEvent = onLoginEvent,
            onClickRegisterUser = onClickRegisterUser
        )
        Spacer(modifier = Modifier.weight(1f))
        // This reads targetState rather than currentState, so the bottom area follows a step
        // change at once instead of waiting for the transition to finish.
        BottomUI(isTermsVisible.targetState, onClickPrivacy)
    }
}

@Composable
private fun LoginStepsCard(
    uiState: LoginUIState,
    isTermsVisible: MutableTransitionState<Boolean>,
    onLoginEvent: (LoginEvent) -> Unit,
    onClickRegisterUser: () -> Unit
) {
    // The 440dp minimum height keeps the card from shrinking when shorter steps swap in.
    LoadingContainer(
        loading = uiState.isLoading,
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 440.dp)
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val loginStep = uiState.loginStep
            // Example for content 400px wide: when the target is START, the new step enters from
            // x=-400 and the old one leaves towards x=400. For any other target the offsets are
            // mirrored, so the new step enters from x=400.
            AnimatedContent(targetState = loginStep,
                transitionSpec = {
                    if (targetState == LoginStep.LOGIN_STEP_START) {
                        (slideInHorizontally { width -> -width } + fadeIn()).with(
                            slideOutHorizontally { width -> width } + fadeOut())
                    } else {
                        (slideInHorizontally { width -> width } + fadeIn()).with(
                            slideOutHorizontally { width -> -width } + fadeOut())
                    }
                },
                label = "Animated content of login screen to simulate next login step"
            ) { targetLoginStep ->
                when (targetLoginStep) {
                    // The terms are visible only on the start step. The flag is written during
                    // composition of each branch, not from an event.
                    LoginStep.LOGIN_STEP_START -> {
                        isTermsVisible.targetState = true
                        LoginStartStep(onLoginEvent = onLoginEvent, onClickRegisterUser = onClickRegisterUser)
                    }

                    LoginStep.LOGIN_STEP_CHOOSE_LOGIN_METHOD -> {
                        isTermsVisible.targetState = false
                        LoginMethodStep(uiState = uiState, onLoginEvent = onLoginEvent)
                    }

                    LoginStep.LOGIN_STEP_PASSWORD -> {
                        isTermsVisible.targetState = false
                        LoginPasswordStep(uiState, onLoginEvent)
                    }

                    LoginStep.LOGIN_STEP_OTP -> {
                        isTermsVisible.targetState = false
                        LoginOtpStep(uiState = uiState, onLoginEvent = onLoginEvent)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun LoginStepsContainerPreview() {
    MycallTheme {
        LoginStepsContainer(
            state = LoginUIState(),
            onLoginEvent = {},
            onClickRegisterUser = {},
            onClickPrivacy = {}
        )
    }
}

/**
 * This preview creates its own transition state because LoginStepsCard needs one, and it renders
 * with a default LoginUIState.
 */
@Preview
@Composable
fun LoginStepsCardPreview() {
    val isTermsVisible = remember {
        MutableTransitionState(true)
    }

    MycallTheme {
        LoginStepsCard(
            uiState = LoginUIState(),
            isTermsVisible = isTermsVisible,
            onLoginEvent = {},
            onClickRegisterUser = {}
        )
    }
}
