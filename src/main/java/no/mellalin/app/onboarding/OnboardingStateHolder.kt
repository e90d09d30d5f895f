/*
 * Holds the onboarding flow's Compose state and turns it into order-flow repository calls. Screens
 * read state, change it through updateState, and trigger network steps. getSettings loads the
 * settings that initOrder later needs, updateOrder then sends per-step requests built from the
 * current state, and completeOrder finishes the order. Navigation goes out as one-shot view
 * effects, and each repository response is only logged.
 */
package no.mellalin.app.onboarding

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import kotlinx.coroutines.launch
import no.mellalin.app.api.repository.SettingsRepository
import no.mellalin.app.api.repository.onboarding.OrderFlowRepository
import no.mellalin.app.main.common.ViewEffects
import no.mellalin.app.models.Settings
import no.mellalin.app.models.orderflow.OrderFlowData
import no.mellalin.app.models.orderflow.OrderFlowDataRequests
import no.mellalin.app.models.orderflow.OrderFlowStepId
import no.mellalin.app.models.orderflow.OrderFlowType
import no.mellalin.app.navigation.getDestinationStep
import no.mellalin.app.onboarding.choosesim.components.textcheckbox.ChooseSimTextCheckBoxType
import org.koin.android.annotation.KoinViewModel
import timber.log.Timber

@KoinViewModel
class OnboardingStateHolder(
    private val orderFlowRepository: OrderFlowRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Set only by the coroutine in getSettings, so reading it before that finishes, as initOrder
     * does, throws UninitializedPropertyAccessException.
     */
    private lateinit var settings: Settings

    /**
     * Compose state, so composables that read state recompose whenever the whole value is
     * replaced.
     */
    private val mutableState = mutableStateOf(OnboardingState())
    val state: OnboardingState
        get() = mutableState.value

    private fun setState(state: OnboardingState) {
        mutableState.value = state
    }

    fun isAuthenticated(): Boolean =
        state.identification?.authResponse?.hasValidAuthIdSession == true

    val viewEffects = ViewEffects<OnboardingViewEffects>()

    /**
     * Applies block to the current value and stores the result, so block should return a copy
     * rather than change its argument.
     */
    fun updateState(block: (OnboardingState) -> OnboardingState) {
        setState(block(state))
    }

    /**
     * Does nothing when destination is null or maps to no step. A fresh OnboardingSteps replaces
     * the old one, so totalSteps goes back to its default of 5.
     */
    fun updateNavigationSteps(destination: NavDestination?) {
        destination?.getDestinationStep()?.let { step ->
            updateState { current -> current.copy(steps = OnboardingSteps(currentStep = step)) }
        }
    }

    fun getSettings() {
        viewModelScope.launch {
            settings = settingsRepository.getSettings()
        }
    }

    /**
     * Returns without a call if the number or email is missing, and a null isMobileNumberNew is
     * sent as false.
     */
    fun initOrder() {
        val mobileNumber = state.mobileNumber.mobileNumber ?: return
        val email = state.email ?: return
        viewModelScope.launch {
            val response = orderFlowRepository.initiateOrder(
                settings.settings.orderFlow.version,
                OrderFlowType.SUBSCRIPTION,
                mobileNumber,
                email,
                state.mobileNumber.availableNumberUUID,
                state.mobileNumber.isMobileNumberNew ?: false
            )
            Timber.e("OrderFlowOrder: $response")
        }
    }

    /**
     * Needs an auth id in identification; missing registered-address info is sent as false.
     */
    fun updateOrderAuth() {
        val authIdUUID = state.identification?.authIdUUID ?: return
        orderFlowRepository.updateAuth(
            authIdUUID,
            state.identification?.authResponse?.info?.hasRegisteredAddress ?: false
        )
    }

    /**
     * Builds one request for the given step, then sends it with the auth id, which may be null;
     * any branch that returns early sends nothing.
     */
    fun updateOrder(type: OrderFlowStepId) {
        val requests: OrderFlowDataRequests = when (type) {
            OrderFlowStepId.CHOOSE_NUMBER -> {
                OrderFlowData.ChooseNumber.init(
                    state.mobileNumber.isMobileNumberNew ?: false,
                    state.mobileNumber.mobileNumber ?: "",
                    state.transferDate ?: ""
                )
            }

            OrderFlowStepId.PERSONAL_INFORMATION -> OrderFlowData.PersonalInformation.init(
                state.personalAddress?.address ?: return
            )

            OrderFlowStepId.SIM_CARD -> {
                val deliveryAddress = state.deliveryAddress ?: return
                // The registered address is only usable when the authentication returned one
                val hasRegisteredAddress =
                    state.identification?.authResponse?.info?.address?.address1?.isNotEmpty()
                // For example, CURRENT_ADDRESS with an empty or missing address1 still goes out as
                // a new address.
                if (deliveryAddress.type == ChooseSimTextCheckBoxType.CURRENT_ADDRESS &&
                    hasRegisteredAddress == true
                ) {
                    OrderFlowData.ChooseSim.registered(deliveryAddress.address)
                } else {
                    OrderFlowData.ChooseSim.new(deliveryAddress.address)
                }
            }

            OrderFlowStepId.CHOOSE_PRODUCT -> {
                val initProductId = state.product?.mobilePlan?.productId
                // A sim-only product ignores productId; otherwise a missing productId falls back
                // to 1.
                if (state.product?.isSimOnly == true) {
                    OrderFlowData.ChooseProduct.isKontant()
                } else {
                    OrderFlowData.ChooseProduct(
                        initProductId ?: 1
                    )
                }
            }

            OrderFlowStepId.TERMS_AND_CONDITIONS -> {
                // Only an explicit false skips sending; a null hasAgreedTerms still sends
                // acceptance.
                if (state.hasAgreedTerms == false) return
                OrderFlowData.TermsAndConditions.accepted()
            }
        }
        viewModelScope.launch {
            val response = orderFlowRepository.updateOrder(
                requests,
                state.identification?.authIdUUID
            )
            Timber.e("OrderFlowOrder: $response")
        }
    }

    /**
     * Sends accepted terms without checking state.hasAgreedTerms.
     */
    fun completeOrder() {
        val conditions = OrderFlowData.TermsAndConditions.accepted()
        viewModelScope.launch {
            val response = orderFlowRepository.completeOrder(
                conditions
            )
            Timber.e("OrderFlowOrder: $response")
        }
    }

    /**
     * With a valid auth session, the requested destination is replaced by identification
     * verification; otherwise it is sent unchanged.
     */
    fun authenticatedNavigateTo(destination: OnboardingViewEffects) {
        if (state.identification?.authResponse?.hasValidAuthIdSession == true) {
            viewEffects.send(
                this,
                OnboardingViewEffects.NavigateToIdentificationVerification
            )
        } else {
            viewEffects.send(this, destination)
        }
    }
}
