/*
 * Pairs a group name with the subscription products listed under it.
 */
package no.mellalin.app.models

data class SubscriptionProducts(
    val groupName: String,
    val products: List<SubscriptionProduct>
)
