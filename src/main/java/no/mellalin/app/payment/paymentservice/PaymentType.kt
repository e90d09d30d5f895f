/*
 * Payment kinds used by containers and the selected method.
 */
package no.mellalin.app.payment.paymentservice

enum class PaymentType {
    PAASE_TICKET, VIPPS_RECUR
}
