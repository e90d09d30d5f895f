/*
 * Pairs an amount with its unit, both stored as strings.
 */
package no.mellalin.app.main.mobileplans.components

data class MobilePlanListItem(
    val amount: String,
    val unit: String,
)
