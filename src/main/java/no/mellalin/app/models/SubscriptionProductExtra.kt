/*
 * Bundles product add-ons with an optional group id, a sequence number, and flags for being
 * required or replacing the main product.
 */
package no.mellalin.app.models

data class SubscriptionProductExtra(

    val groupId: Int?,
    val groupSeq: Int,
    val isRequired: Boolean,
    val replacesMain: Boolean,

    val productAddons: List<SubscriptionProductAddon>
)
