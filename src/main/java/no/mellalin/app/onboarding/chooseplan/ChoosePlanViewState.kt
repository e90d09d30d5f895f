/*
 * Holds everything the plan screen shows. The defaults start in loading with EU selected and both
 * groups offered, with no plans, product or countries text, and Next stays disabled until a plan
 * is picked.
 */
package no.mellalin.app.onboarding.chooseplan

import no.mellalin.app.models.SubscriptionProduct
import no.mellalin.app.models.SubscriptionProductGroup
import no.mellalin.app.models.SubscriptionProducts

data class ChoosePlanViewState(
    val selectedOption: SubscriptionProductGroup.Group = SubscriptionProductGroup.Group.EU,
    val options: List<SubscriptionProductGroup.Group?> = listOf(SubscriptionProductGroup.Group.EU, SubscriptionProductGroup.Group.NORWAY),
    val isLoading: Boolean = true,
    val euPlans: SubscriptionProducts? = null,
    val norwayPlans: SubscriptionProducts? = null,
    val selectedProduct: SubscriptionProduct? = null,
    val includedEuCountriesString: String = "",
    val isBottomSheetVisible: Boolean = false,
    val isNextEnabled: Boolean = false,
)
