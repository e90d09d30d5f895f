/*
 * Pairs an optional one-click product with an optional rank.
 */
package no.mellalin.app.models

data class OneClickProductWrapper(
        val oneclickRank: Int?,
        val product: OneClickProduct?
)
