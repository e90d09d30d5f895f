/*
 * A closed set of purchase outcomes, where both subscription-change cases carry an orderId.
 */
package no.mellalin.app.api.repository

sealed class BuyStatus{
    class PaymentRequired: BuyStatus()
    class PostpaidSubscriptionChanged(val orderId: String): BuyStatus()
    class PrepaidSubscriptionChangedNextMonth(val orderId: String): BuyStatus()
}
