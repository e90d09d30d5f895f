/*
 * Each read of paymentService builds a new MyCallPaymentService instance.
 */
package no.mellalin.app.payment.paymentservice

object PaymentServiceFactory {
    val paymentService: PaymentService get() {
        return MyCallPaymentService()
    }
}
