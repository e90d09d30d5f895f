/*
 * Holds payment profile tickets; tickets may be null rather than empty.
 */
package no.mellalin.app.payment.paymentservice

class PaymentProfileWrapper(val version: Int, val tickets: List<Ticket>?)
