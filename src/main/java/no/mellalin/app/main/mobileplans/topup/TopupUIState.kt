/*
 * Immutable screen state for the top-up flow: loaded product lists, the selected product and
 * duration indexes, price display values, and loading and error status.
 */
package no.mellalin.app.main.mobileplans.topup

import no.mellalin.app.main.mobileplans.LutherTopupProduct
import no.mellalin.app.main.mobileplans.data.DurationListItemModel
import no.mellalin.app.main.subscription.SubscriptionData
import no.mellalin.app.models.TopupProduct

/**
 * Every property has a default, so TopupUIState() is a valid empty, non-loading state, and changed
 * states can be made with copy.
 */
data class TopupUIState(
    val lutherTopUpProducts: List<LutherTopupProduct> = emptyList(),
    val topupProducts: List<TopupProduct> = emptyList(),

    val selectedIndexForProduct: Int = 0,
    val selectedIndexForDuration: Int = 0,

    val selectedItemPrice: Int = 0,
    val selectedItemDiscountedPrice: Int = 0,
    val isSelectedItemDiscounted: Boolean = false,

    val productDurations: List<DurationListItemModel> = emptyList(),
    val subscriptionData: SubscriptionData? = null,
    val hasRecurring: Boolean = false,

    val loading: Boolean = false,
    val error: String? = null
)
