/*
 * Hosts the multi-step sign-in screen in Compose and routes back presses between login steps.
 * LoginViewModel's UI state drives error and password-reset dialogs and the step container.
 * Separately, VersionCheckerViewModel is asked to check the app version on each resume. Its
 * LiveData result either shows a suggestion dialog or opens a blocking version screen.
 */
package no.mellalin.app.signin

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import no.mellalin.app.R
import no.mellalin.app.main.AppVersionPresentable
import no.mellalin.app.main.mobileplanproduct.StatusTexts
import no.mellalin.app.newversion.NewVersionActivity
import no.mellalin.app.storage.version.AppVersionCode
import no.mellalin.app.storage.version.VersionCheckerViewModel
import no.mellalin.dna.theme.MycallTheme

class SignInActivity : ComponentActivity(), AppVersionPresentable {

    lateinit var viewModel: LoginViewModel
    val versionCheckViewModel: VersionCheckerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory receives this activity. The provider returns the same LoginViewModel across
        // configuration changes instead of a new one.
        viewModel = ViewModelProvider(this, LoginViewModelFactory(this)).get(LoginViewModel::class.java)
        val targetView = intent.getStringExtra("TARGET_VIEW")
        // The extra is absent on a plain launch, so a null target is passed through as-is.
        viewModel.onCurrentlySignedIn(targetView)

        setContent {
            // Collection pauses while the activity is below STARTED, so dialogs are not raised for
            // a stopped screen.
            val state = viewModel.uiState.collectAsStateWithLifecycle()
            MycallTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MycallTheme.colors.supportingLavenderLight
                ) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        state.value.failure?.let {
                            dialog(
                                LocalContext.current,
                                getString(R.string.alert_title),
                                getString(StatusTexts.textFor(it)),
                                R.style.AlertDialogStyle
                            )
                            // Clearing the failure right after showing it triggers recomposition
                            // with a null failure, so the same error is not shown again.
                            viewModel.resetError()
                        }
                        if (state.value.forgotPasswordRequestSuccess) {
                            dialog(
                                LocalContext.current,
                                getString(R.string.alert_forgot_password_title),
                                getString(R.string.alert_forgot_password_message),
                                R.style.AlertDialogStyle
                            ).show()
                            // Resetting the flag stops the reset-password dialog from reopening on
                            // the next recomposition.
                            viewModel.resetForgotPasswordRequestSuccessFlag()
                        }
                        LoginStepsContainer(activity = this@SignInActivity, viewModel = viewModel)
                    }
                }

            }

            // Back navigates to the previous login step, or closes the screen from the first one
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The step is read when back is pressed, not when the callback was built, so
                    // it reflects the current step.
                    when (state.value.loginStep) {
                        // Only the first step lets back close the activity; every other step moves
                        // one step back.
                        LoginStep.LOGIN_STEP_START -> finish()
                        LoginStep.LOGIN_STEP_CHOOSE_LOGIN_METHOD -> {
                            viewModel.setLoginStep(LoginStep.LOGIN_STEP_START)
                        }
                        LoginStep.LOGIN_STEP_PASSWORD,
                        LoginStep.LOGIN_STEP_OTP -> {
                            viewModel.setLoginStep(LoginStep.LOGIN_STEP_CHOOSE_LOGIN_METHOD)
                        }
                    }
                }
            }

            // The callback is enabled from creation, so it takes every back press while the
            // activity is at least started.
            onBackPressedDispatcher.addCallback(this, callback)
        }

        // FORCE and MAINTENANCE both open the blocking screen, differing only in the maintenance
        // flag; any other code does nothing.
        versionCheckViewModel.appVersionCode.observe(this) { appVersionCode ->
            when (appVersionCode) {
                AppVersionCode.SUGGESTION -> showVersionSuggestion()
                AppVersionCode.FORCE -> showVersionBlock(false)
                AppVersionCode.MAINTENANCE -> showVersionBlock(true)
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checking on every resume means returning from the background re-runs the version check.
        versionCheckViewModel.checkVersion()
    }

    override fun showVersionBlock(isMaintenance: Boolean) {
        // The blocking screen is started on top of this one without finishing it.
        val intent = Intent(this, NewVersionActivity::class.java)
        intent.putExtra("isMaintenance", isMaintenance)
        startActivity(intent)
    }

    override fun showVersionSuggestion() {
        dialog(
            this,
            getString(R.string.new_version_title_alert),
            getString(R.string.new_android_version_message_alert),
            R.style.AlertDialogStyle
        )
    }
}
