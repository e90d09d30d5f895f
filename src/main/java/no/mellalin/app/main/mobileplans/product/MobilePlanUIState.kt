/*
 * Holds the whole state of the mobile plan screen as one immutable value. Every field has a
 * default, so an empty instance means nothing is loaded, nothing is selected and there is no
 * error.
 */
package no.mellalin.app.main.mobileplans.product

import no.mellalin.app.main.mobileplans.LutherProduct
import no.mellalin.app.main.mobileplans.MobilePlanRenderModel
import no.mellalin.app.main.mobileplans.ProductGroup
import no.mellalin.app.main.subscription.SubscriptionData
import no.mellalin.app.models.api.userproduct.UserProduct

/**
 * A null selectedIndex means no plan is chosen, and a null error means no failure, so neither
 * needs a sentinel value.
 */
data class MobilePlanUIState(
    val allProducts: List<ProductGroup> = emptyList(),
    val pendingSubscription: UserProduct? = null,
    val selectedIndex: Int? = null,
    val selectedProductTitle: String = "",
    val mobilePlans: List<LutherProduct> = emptyList(),
    val mobilePlanRenderModels: List<MobilePlanRenderModel> = emptyList(),
    val subscriptionData: SubscriptionData? = null,
    val isRecurringPurchaseSwitchEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null
)
