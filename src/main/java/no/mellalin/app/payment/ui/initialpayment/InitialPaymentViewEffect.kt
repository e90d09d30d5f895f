/*
 * A closed set of one-off UI actions. Argument-free objects cover the title, finishing, the
 * conflict alert and clearing errors, while classes carry the receipt, card data, URL or order id
 * that the next screen needs.
 */
package no.mellalin.app.payment.ui.initialpayment

import no.mellalin.app.payment.models.CardData
import no.mellalin.app.payment.models.PreReceipt

sealed interface InitialPaymentViewEffect {

    object UpdateActivityTitle : InitialPaymentViewEffect
    object FinishActivity : InitialPaymentViewEffect
    object PresentConflictAlert : InitialPaymentViewEffect
    object ClearErrorState : InitialPaymentViewEffect

    class OpenPreReceiptScreen(val receipt: PreReceipt) : InitialPaymentViewEffect
    class OpenCardPaymentScreen(val cardData: CardData) : InitialPaymentViewEffect
    /**
     * This is the only URL here that may be null.
     */
    class OpenVippsRecurringPayment(val url: String?, val orderId: String) : InitialPaymentViewEffect
    class OpenVippsPayment(val url: String) : InitialPaymentViewEffect
}
