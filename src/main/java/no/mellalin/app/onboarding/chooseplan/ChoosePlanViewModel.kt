/*
 * Loads the EU and Norway subscription groups and their plans into Compose-observed screen state.
 * getMobilePlanGroups fetches the groups and their plans, publishes them, and then reapplies any
 * group and plan stored in the shared onboarding holder through onOptionTapped. Taps only change
 * local state. onNextTapped copies the chosen plan and group into the shared holder, and
 * onBackPressed clears them. Every change goes through render, which builds the next state from
 * the current one.
 */
package no.mellalin.app.onboarding.chooseplan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import no.mellalin.app.api.repository.onboarding.OnboardingRepository
import no.mellalin.app.models.SubscriptionProduct
import no.mellalin.app.models.SubscriptionProductGroup
import no.mellalin.app.models.includedMinutesCountriesLong
import no.mellalin.app.models.orderflow.OrderFlowStepId
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.OnboardingViewEffects
import no.mellalin.app.onboarding.ProductState
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class ChoosePlanViewModel(
    private val repository: OnboardingRepository,
    val globalState: OnboardingStateHolder,
) : ViewModel() {

    /**
     * Because this is Compose state, each render recomposes any composable that reads viewState.
     */
    private val viewStateHolder: MutableState<ChoosePlanViewState> = mutableStateOf(ChoosePlanViewState())
    val viewState: ChoosePlanViewState
        get() = viewStateHolder.value

    private fun setViewState(state: ChoosePlanViewState) {
        viewStateHolder.value = state
    }

    fun getMobilePlanGroups() {
        render(newState = { it.copy(isLoading = true) })

        // Any exception in the coroutine, including one from first below, only turns the spinner
        // off and leaves earlier options and plans in place.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> render(newState = { it.copy(isLoading = false) }) }) {

            val groups = repository.getSubscriptionGroups()

            // first throws if the response lacks this group. The handler on launch then clears
            // isLoading.
            val eu = groups.first { it.group == SubscriptionProductGroup.Group.EU }
            val norway = groups.first { it.group == SubscriptionProductGroup.Group.NORWAY }

            // This is rendered on its own, before the plans are fetched, so the countries text can
            // show while loading continues.
            eu.groupAttributes?.first()?.let { includedMinutes ->
                includedMinutes.includedMinutesCountriesLong()?.let { countries ->
                    render(newState = {
                        it.copy(includedEuCountriesString = countries)
                    })
                }
            }

            val euPlans = eu.subscriptionGroupName?.let { repository.getSubscriptionsForGroup(it) }
            val norwayPlans = norway.subscriptionGroupName?.let { repository.getSubscriptionsForGroup(it) }
            // A group with no name or no plans becomes a null entry rather than being dropped, so
            // the EU slot always comes first and the Norway slot second.
            val options = listOf(
                euPlans?.let { SubscriptionProductGroup.Group.EU },
                norwayPlans?.let { SubscriptionProductGroup.Group.NORWAY },
            )
            render(
                newState = { state ->
                    state.copy(
                        options = options,
                        isLoading = false,
                        euPlans = euPlans?.firstOrNull(),
                        norwayPlans = norwayPlans?.firstOrNull(),
                    )
                },
            )
            // A stored group wins. Otherwise the first slot is used, and a null slot falls back to
            // NORWAY. For example, [null, NORWAY] gives NORWAY and [EU, NORWAY] gives EU.
            val selectedOption = globalState.state.product?.selectedGroup ?: options.firstOrNull() ?: SubscriptionProductGroup.Group.NORWAY
            val selectedProduct = globalState.state.product?.mobilePlan
            onOptionTapped(selectedOption, selectedProduct)
        }
    }

    fun toggleBottomSheet() =
        render(
            newState = { it.copy(isBottomSheetVisible = !viewState.isBottomSheetVisible) },
        )

    /**
     * Called without a product, this clears any earlier plan and disables Next, so switching
     * groups forces a new pick.
     */
    fun onOptionTapped(option: SubscriptionProductGroup.Group, selectedProduct: SubscriptionProduct? = null) =
        render(
            newState = { it.copy(selectedOption = option, selectedProduct = selectedProduct, isNextEnabled = selectedProduct != null) },
        )

    fun onProductTapped(product: SubscriptionProduct) =
        render(
            newState = { it.copy(selectedProduct = product, isNextEnabled = true) },
        )

    fun onNextTapped() {
        if (viewState.selectedProduct == null) return
        // The choice is stored before navigating, so a later return to this screen is preselected
        // by getMobilePlanGroups.
        globalState.updateState { state ->
            state.copy(
                product = ProductState.mobilePlan(
                    viewState.selectedProduct,
                    selectedGroup = viewState.selectedOption,
                ),
            )
        }
        globalState.updateOrder(OrderFlowStepId.CHOOSE_PRODUCT)
        globalState.authenticatedNavigateTo(OnboardingViewEffects.NavigateToIdentification)
    }

    fun onBackPressed() {
        // Clearing product makes a re-entered screen start with no stored group or plan.
        globalState.updateState { state ->
            state.copy(
                product = null,
            )
        }
        globalState.viewEffects.send(this, OnboardingViewEffects.NavigateBack)
    }

    /**
     * The lambda receives the current state, and its result replaces the whole state.
     */
    private fun render(newState: (ChoosePlanViewState) -> ChoosePlanViewState) {
        setViewState(newState(viewState))
    }
}
