/*
 * Wraps one PaymentType; PaymentMethods lists supported methods as these.
 */
package no.mellalin.app.payment.paymentservice

data class PaymentMethodContainer(
   val methodName: PaymentType
)
