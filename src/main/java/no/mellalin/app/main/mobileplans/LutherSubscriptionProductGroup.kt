/*
 * Pairs a group name with its subscription products, in list order.
 */
package no.mellalin.app.main.mobileplans

data class LutherSubscriptionProductGroup(
        val groupName: String,
        val products: List<LutherSubscriptionProduct>
)
