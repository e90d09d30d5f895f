/*
 * Builds the onboarding summary screen from the shared OnboardingStateHolder. It splits the
 * collected data into top lines (name, email, phone and addresses) and bottom lines (transfer date
 * and product), and keeps checkbox and sheet flags in a Compose state. Every view state change
 * goes through render, which applies a copy to the current SummaryViewState and publishes it. On
 * next, the toggles are written to the global state and the auth session is then checked: a valid
 * session with time left completes the order and navigates to the receipt, and otherwise the
 * authentication sheet is shown. A successful authentication result updates the identification and
 * personal address, refreshes the order auth and regenerates the summary.
 */
package no.mellalin.app.onboarding.summary

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import no.mellalin.app.R
import no.mellalin.app.api.repository.authentication.AuthenticationRepository
import no.mellalin.app.api.repository.onboarding.OnboardingRepository
import no.mellalin.app.authentication.bottomsheet.AuthenticationResult
import no.mellalin.app.models.authentication.AuthStatusResponse
import no.mellalin.app.onboarding.IdentificationState
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.OnboardingViewEffects
import no.mellalin.app.onboarding.PersonalAddressState
import no.mellalin.app.onboarding.summary.summarycard.SummaryLineModel
import no.mellalin.app.onboarding.summary.summarycard.getSummaryLine
import no.mellalin.dna.compose.text.mcString
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class SummaryViewModel(
    private val repository: OnboardingRepository,
    private val authenticationRepository: AuthenticationRepository,
    val globalState: OnboardingStateHolder
) : ViewModel() {

    /**
     * Holding the state in mutableStateOf lets Compose readers of viewState recompose when
     * setViewState replaces it.
     */
    private val viewStateHolder = mutableStateOf(value = SummaryViewState())
    val viewState get() = viewStateHolder.value
    private fun setViewState(state: SummaryViewState) {
        viewStateHolder.value = state
    }

    /**
     * Both lists are rebuilt from scratch on each call, so it can run again after authentication
     * without duplicating lines; a line whose source is null is left out, except the mobile number
     * line, which is always added.
     */
    fun generateSummary() {
        val topLines = mutableListOf<SummaryLineModel>()
        val bottomLines = mutableListOf<SummaryLineModel>()

        globalState.state.identification?.authResponse?.info?.let { info ->
            topLines.add(
                SummaryLineModel(
                    label = mcString(R.string.onboarding_summary_lines_label_name),
                    value = "${info.firstName} ${info.lastName}"
                )
            )
        }

        globalState.state.email?.let { email ->
            topLines.add(
                SummaryLineModel(
                    label = mcString(R.string.onboarding_summary_lines_label_email),
                    value = email
                )
            )
        }

        // Added unconditionally; getSummaryLine decides what this line shows.
        topLines.add(globalState.state.mobileNumber.getSummaryLine())

        globalState.state.personalAddress?.address?.let { address ->
            topLines.add(
                SummaryLineModel(
                    label = mcString(R.string.onboarding_summary_lines_label_address),
                    value = address.street,
                    additionalValue = address.postalAndCity
                )
            )
        }

        val deliveryAddress = globalState.state.deliveryAddress
        // The delivery address gets its own line only when it differs from the personal address; a
        // null personal address counts as different, so a delivery address on its own is still
        // shown.
        if (deliveryAddress != null && globalState.state.personalAddress?.address != deliveryAddress.address) {
            topLines.add(
                SummaryLineModel(
                    label = mcString(R.string.onboarding_summary_lines_label_delivery_address),
                    value = deliveryAddress.address.street,
                    additionalValue = deliveryAddress.address.postalAndCity
                )
            )
        }

        globalState.state.transferDate?.let { date ->
            bottomLines.add(
                SummaryLineModel(
                    label = mcString(R.string.onboarding_summary_lines_label_date_of_transfer),
                    value = date
                )
            )
        }
        globalState.state.product?.let { orderInfo ->
            bottomLines.add(orderInfo.getSummaryLine())
        }
        // Only the two line lists are replaced; the checkbox and sheet flags keep their current
        // values.
        render {
            copy(
                summaryLinesTop = topLines,
                summaryLinesBottom = bottomLines
            )
        }
    }

    fun onToggleYellowPages(isChecked: Boolean) {
        render {
            copy(
                isYellowPagesChecked = isChecked
            )
        }
    }

    /**
     * Next is enabled exactly when the terms are accepted, and unchecking disables it again.
     */
    fun onToggleTerms(isChecked: Boolean) {
        render {
            copy(
                isTermsChecked = isChecked,
                isNextEnabled = isChecked
            )
        }
    }

    /**
     * Call function to check the validity of auth id session
     */
    private suspend fun getAuthIdStatus(): AuthStatusResponse? {
        // Without an identification or auth id this returns null, which onNextTapped treats like
        // an invalid session.
        val authId = globalState.state.identification?.authIdUUID ?: return null
        return authenticationRepository.getAuthStatus(authId = authId)
    }

    fun onNextTapped() {
        // Save summary-specific toggles to the global state
        globalState.updateState {
            // Written before the coroutine starts, so the global state already holds the toggles
            // when the order is completed below.
            it.copy(
                isPublicNumber = viewState.isYellowPagesChecked,
                hasAgreedTerms = viewState.isTermsChecked
            )
        }
        viewModelScope.launch {
            val authStatusResp = getAuthIdStatus()
            // The session must be valid with timeLeft strictly above 5; a null response or a
            // timeLeft of exactly 5 shows the authentication sheet instead.
            if (authStatusResp != null && authStatusResp.hasValidAuthIdSession && authStatusResp.timeLeft > 5) {
                globalState.completeOrder()
                globalState.viewEffects.send(
                    viewModel = this@SummaryViewModel,
                    effect = OnboardingViewEffects.NavigateToReceipt
                )
            } else {
                presentAuthenticationSheet()
            }
        }
    }

    private fun presentAuthenticationSheet() {
        render {
            copy(
                isAuthenticationSheetVisible = true
            )
        }
    }

    fun onDismissAuthenticationSheet() {
        render {
            copy(
                isAuthenticationSheetVisible = false
            )
        }
    }

    fun handleAuthenticationResult(authenticationResult: AuthenticationResult) {
        // Only Success is handled; any other result changes nothing here.
        when (authenticationResult) {
            is AuthenticationResult.Success -> {
                // The registered address is mapped only when result, status, info and address are
                // all present; otherwise personalAddress becomes null, overwriting any earlier
                // value.
                val mappedPersonalAddress = authenticationResult.result?.status?.info?.address
                    ?.let { address ->
                        authenticationResult.result.status.info.let { personalInfo ->
                            PersonalAddressState(
                                address = address.toAddress(),
                                isNorwegianValidAddress = personalInfo.hasRegisteredAddress
                            )
                        }
                    }
                // Identification is replaced with the new auth id and status, even when the status
                // is null.
                globalState.updateState {
                    it.copy(
                        identification = IdentificationState(
                            authIdUUID = authenticationResult.authId,
                            authResponse = authenticationResult.result?.status
                        ),
                        personalAddress = mappedPersonalAddress
                    )
                }
                // Runs after the state update, and generateSummary then re-reads the new name and
                // address.
                globalState.updateOrderAuth()
                generateSummary()
            }
        }
    }

    private fun render(block: SummaryViewState.() -> SummaryViewState) {
        setViewState(state = viewState.block())
    }

    fun onBackPressed() {
        globalState.viewEffects.send(this, OnboardingViewEffects.NavigateBack)
    }
}
