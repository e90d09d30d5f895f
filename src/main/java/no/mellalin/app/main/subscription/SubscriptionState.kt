/*
 * Holds the subscription screen's UI state as an immutable data class; by default it is loading,
 * with no data, no error and zero overuse.
 */
package no.mellalin.app.main.subscription

import no.mellalin.app.models.api.userproduct.UserProduct

data class SubscriptionState(
    val pendingSubscription: UserProduct? = null,
    val currentProductId: String? = null,
    val subscriptions: List<UserProduct>? = null,
    val subscriptionTitle: String? = null,
    val included: List<String>? = null,
    val isPrepaid: Boolean? = null,
    val overUsage: Double? = 0.0,
    val isLoading: Boolean = true,
    val error: String? = null,
    val renewStatus: Boolean = false
) {
}
