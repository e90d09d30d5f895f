/*
 * Holds one line item of a payment: its amounts, category and description.
 */
package no.mellalin.app.main.purchasehistory.api

data class Details(
    val amount: Double?,
    val category: String?,
    val description: String?,
    val netAmount: Double?,
    val vatAmount: Double?
)
