/*
 * Answers card requests with fixed results and does no real work. Adding a card yields a constant
 * CardData, and deleting reports true, whatever ticket or recurring flag is passed.
 */
package no.mellalin.app.payment.paymentservice

import no.mellalin.app.payment.models.CardData
import no.mellalin.app.payment.network.ResponseResult
import no.mellalin.app.utils.Delayer

class MockCardService : CardService{
    override fun addCard(recurring: Boolean, then: (ResponseResult<CardData>) -> Unit) {
        // The result reaches the callback only after Delayer.delay(2) runs, so callers get the
        // same callback-based flow as with a real service.
        Delayer.delay(2) {
            then.invoke(ResponseResult.Success(CardData(emptyMap(), "", true, "")))
        }
    }

    override fun deleteCard(ticket: String, then: (ResponseResult<Boolean>) -> Unit) {
        Delayer.delay(2) {
            then.invoke(ResponseResult.Success(true))
        }
    }

    override fun getActivePaymentMethodsAndCards(then: (ResponseResult<CardsAndPaymentMethods>) -> Unit) {
        TODO("Not yet implemented")
    }
}
