/*
 * Holds an optional group name, rank, offer texts and attributes, and derives a region from the
 * name.
 */
package no.mellalin.app.models

data class SubscriptionProductGroup(
    val subscriptionGroupName: String? = null,
    val subscriptionGroupRank: Int? = null,

    val offerLongText: String? = null,
    val offerShortText: String? = null,
    val hasOffer: Boolean? = null,

    val groupAttributes: List<SubscriptionProductGroupAttribute>? = null
) {

    enum class Group {
        EU,
        NORWAY,
        GLOBAL
    }

    /**
     * Recomputed on every read, so it always follows the current name.
     */
    val group: Group
        get() =
            when {
                // Missing names, and names containing neither keyword, fall back to EU.
                subscriptionGroupName == null -> Group.EU
                // Case-sensitive match checked before Norge, so a name containing both maps to
                // GLOBAL.
                subscriptionGroupName.contains("Global") -> Group.GLOBAL
                subscriptionGroupName.contains("Norge") -> Group.NORWAY
                else -> Group.EU
            }
}
