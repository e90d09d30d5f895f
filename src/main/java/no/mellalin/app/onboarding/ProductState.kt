package no.mellalin.app.onboarding

import androidx.compose.runtime.Immutable
import no.mellalin.app.models.SubscriptionProduct
import no.mellalin.app.models.SubscriptionProductGroup

/**
 * State of the products
 *
 * @param mobilePlan The current mobile plan
 * @param selectedGroup The current selected group. Subscription group without specific product
 */
@Immutable
data class ProductState(
    val isSimOnly: Boolean = false,
    val mobilePlan: SubscriptionProduct? = null,
    val selectedGroup: SubscriptionProductGroup.Group? = null
) {
    companion object {
        /**
         * SIM-only leaves mobilePlan and selectedGroup null.
         */
        fun simOnly() = ProductState(
            isSimOnly = true
        )

        /**
         * The group is required but the plan may still be null. isSimOnly stays false.
         */
        fun mobilePlan(
            mobilePlan: SubscriptionProduct?, selectedGroup: SubscriptionProductGroup.Group
        ) = ProductState(
            mobilePlan = mobilePlan, selectedGroup = selectedGroup
        )
    }
}
