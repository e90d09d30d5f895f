/*
 * Stored payment profile entry; only type and ticket are non-null.
 */
package no.mellalin.app.payment.paymentservice

class Ticket(
    val index: Int?,
    val type: String,
    val name: String?,
    val ticket: String,
    val expiry: String?,
    val mask: String?,
    val balance: Int?,
    val saveRequired: Boolean?,
    val url: String?
)
