/*
 * Drives the email step of onboarding, with an email field and a confirmation field. Each
 * keystroke rebuilds the view state, and Next is enabled once both fields contain "@". On Next,
 * both fields are validated and the first bad one is flagged. Only when both pass is the email
 * written into the shared onboarding state, then initOrder is called and navigation to product
 * choice is requested. Every change to the view state goes through render, and navigation goes out
 * through globalState.viewEffects.
 */
package no.mellalin.app.onboarding.email

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import no.mellalin.app.api.repository.onboarding.OnboardingRepository
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.OnboardingViewEffects
import no.mellalin.app.onboarding.legacy.InputValidation
import no.mellalin.dna.components.molecules.input.MycallInputTextModel
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class EmailViewModel(
    private val repository: OnboardingRepository,
    val globalState: OnboardingStateHolder
) : ViewModel() {
    var viewState by mutableStateOf(EmailViewState())
        private set

    fun onEmailChanged(
        text: String
        , isConfirmEmail: Boolean
    ) {

        if (isConfirmEmail) {
            render { copy(confirmEmail = MycallInputTextModel(text)) }
        } else {
            render {copy(email = MycallInputTextModel(text)) }
        }
        // This runs after the field update above, so it reads the new text. For example, "a@b"
        // with an empty confirmation leaves Next disabled. It checks only for "@"; full validation
        // waits for Next.
        render { copy(isNextEnabled = viewState.email.value.contains("@") && viewState.confirmEmail.value.contains("@")) }
    }

    fun onBackPressed() {
        globalState.viewEffects.send(this, OnboardingViewEffects.NavigateBack)
    }

    fun onNextTapped() {
        val isValidEmail = InputValidation.isEmailValid(viewState.email.value)
        // The confirmation must pass validation and also equal the email exactly, character for
        // character.
        val isValidConfirmation = InputValidation.isEmailValid(viewState.confirmEmail.value) && (viewState.email.value == viewState.confirmEmail.value)

        // An email error wins over a confirmation error, so only one field is flagged per tap.
        // Both error branches return before the shared state is touched.
        when {
            !isValidEmail -> {
                render {
                    copy(
                        email = viewState.email.showError()
                    )
                }
                return
            }

            !isValidConfirmation -> {
                render {
                    copy(
                        confirmEmail = viewState.confirmEmail.showError()
                    )
                }
                return
            }
        }

        globalState.updateState {
            it.copy(
                email = viewState.email.value
            )
        }

        // This runs only after both checks pass and the email has been stored in the shared state.
        globalState.initOrder()

        if (isValidEmail && isValidConfirmation) {
            globalState.viewEffects.send(this, OnboardingViewEffects.NavigateToChooseProduct)
        }
    }

    private inline fun render(block: EmailViewState.() -> EmailViewState) {
        // Assigning a new copy replaces the observed state value, which is what lets Compose
        // readers see the change.
        viewState = viewState.block()
    }
}
