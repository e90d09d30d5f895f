/*
 * Keeps the selected product option as Compose state and turns this step's taps into calls on the
 * shared onboarding state holder. Row taps only replace the local view state through render. Next
 * and back send navigation effects, and the SIM-only path also stores the product and records the
 * order step before it navigates.
 */
package no.mellalin.app.onboarding.chooseproduct

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import no.mellalin.app.models.orderflow.OrderFlowStepId
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.OnboardingViewEffects
import no.mellalin.app.onboarding.ProductState
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class ChooseProductViewModel(
    val globalState: OnboardingStateHolder,
) : ViewModel() {
    /**
     * Starts with MOBILE_PLAN selected, so Next works even if no row is tapped.
     */
    var viewState by mutableStateOf(ChooseProductViewState())
        private set

    /**
     * Throws NoSuchElementException if the id matches no option in the current list.
     */
    fun onOptionTapped(id: Int) = render {
        val selectedOption = it.options.first { option -> option.id == id }
        it.copy(selectedOption = selectedOption)
    }

    fun onNextTapped() {
        when (viewState.selectedOption) {
            // MOBILE_PLAN only navigates and leaves product untouched.
            ChooseProductOptions.MOBILE_PLAN -> globalState.viewEffects.send(
                this,
                OnboardingViewEffects.NavigateToChoosePlan
            )

            ChooseProductOptions.SIM_ONLY -> {
                // product is written before the order step is recorded and before navigating.
                globalState.updateState { state -> state.copy(product = ProductState.simOnly()) }
                globalState.updateOrder(OrderFlowStepId.CHOOSE_PRODUCT)

                globalState.authenticatedNavigateTo(OnboardingViewEffects.NavigateToIdentification)
            }
        }
    }

    fun onBackPressed() {
        globalState.viewEffects.send(
            this,
            OnboardingViewEffects.NavigateBack,
        )
    }

    /**
     * Replaces the whole state object, so Compose sees one new value for each change.
     */
    private fun render(
        block: (ChooseProductViewState) -> ChooseProductViewState
    ) {
        viewState = block(viewState)
    }
}
