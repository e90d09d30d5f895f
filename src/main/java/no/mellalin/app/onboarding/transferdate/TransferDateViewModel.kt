/*
 * Keeps the state for the transfer-date step and syncs it with the shared onboarding holder.
 * Loading fetches the post porting dates from settings and restores any date chosen earlier.
 * Confirming saves the chosen date, advances the order step and navigates to the summary. Going
 * back clears the stored date.
 */
package no.mellalin.app.onboarding.transferdate

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import no.mellalin.app.api.repository.SettingsRepository
import no.mellalin.app.models.orderflow.OrderFlowStepId
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.OnboardingViewEffects
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class TransferDateViewModel(
    private val repository: SettingsRepository,
    val globalState: OnboardingStateHolder
) : ViewModel() {

    /**
     * Only this class can replace the state, and every change swaps in a full copy.
     */
    var viewState by mutableStateOf(TransferDateViewState())
        private set

    fun getTransferDates() {
        viewModelScope.launch {
            val settings = repository.getSettings()

            val transferDates = settings.settings.portingDates.post

            // A stored date is preselected and enables Next right away. A null date leaves Next
            // disabled.
            viewState =
                viewState.copy(
                    transferDates = transferDates,
                    selectedTransferDate = globalState.state.transferDate,
                    isNextEnabled = globalState.state.transferDate != null
                )
        }
    }

    fun onSelectTransferDate(transferDate: String) {
        // Any pick enables Next. The value is not checked against the loaded list.
        viewState = viewState.copy(
            selectedTransferDate = transferDate,
            isNextEnabled = true
        )
    }

    fun onNextTapped() {
        // With nothing selected, this returns and has no effect.
        val selectedDate = viewState.selectedTransferDate ?: return
        // The date is saved before the order is updated and before navigation is sent.
        globalState.updateState { it.copy(transferDate = selectedDate) }
        globalState.updateOrder(OrderFlowStepId.CHOOSE_NUMBER)
        globalState.viewEffects.send(
            this@TransferDateViewModel,
            OnboardingViewEffects.NavigateToSummary
        )
    }

    fun onBackPressed() {
        // Clearing the date means a later visit starts with nothing preselected.
        globalState.updateState { it.copy(transferDate = null) }
        globalState.viewEffects.send(
            this@TransferDateViewModel,
            OnboardingViewEffects.NavigateBack
        )
    }
}
