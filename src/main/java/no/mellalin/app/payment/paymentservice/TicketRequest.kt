/*
 * Ticket request options: isMit is required, and the language and every redirect URL may be null.
 */
package no.mellalin.app.payment.paymentservice

class TicketRequest constructor(
    val isMit: Boolean,
    val lang: String?,
    val acceptUrl: String?,
    val declineUrl: String?,
    val cancelUrl: String?,
    val fallbackUrl: String?
)
