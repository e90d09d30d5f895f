/*
 * Sealed set of payment outcomes carried as failures; object cases are singletons, while class
 * cases make a new instance each time, so compare those by type.
 */
package no.mellalin.app.payment.network

sealed class Error {
    class PaymentFailed : Error()

    class Accepted : Error()

    class AuthFailureOtpOrPassword : Error()

    class NoContent : Error()

    class PaymentMethodNotSupported : Error()

    class PaymentRequired : Error()

    class Unknown : Error()

    object PaymentCancelled : Error()

    object PaymentExpired : Error()

    object UnknownStatus: Error()
}
