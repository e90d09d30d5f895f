/*
 * Holds one refund: an integer amount and its date as a string.
 */
package no.mellalin.app.main.purchasehistory.api

data class Refunds (
    val amount: Int,
    val refundDate: String
)
