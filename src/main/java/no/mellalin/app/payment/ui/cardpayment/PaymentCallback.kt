/*
 * Receives payment page events. CustomWebViewClient calls every method here except onStarted.
 */
package no.mellalin.app.payment.ui.cardpayment

interface PaymentCallback {
    fun onInitialLoadFinished()
    fun onStarted()
    fun onAccepted()
    fun onRejected()
    fun onInterrupted(url: String)
}
