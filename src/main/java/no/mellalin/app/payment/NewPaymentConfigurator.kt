/*
 * Holds one shared mutable configuration that payment starters set and NewPaymentActivity reads.
 */
package no.mellalin.app.payment

class NewPaymentConfigurator {
    var configuration: NewPaymentConfiguration? = null

    companion object {
        val shared: NewPaymentConfigurator = NewPaymentConfigurator()
    }
}
