/*
 * Declares card operations that report results asynchronously: each method returns nothing and
 * hands its outcome, wrapped in a ResponseResult, to the then callback.
 */
package no.mellalin.app.payment.paymentservice

import no.mellalin.app.payment.models.CardData
import no.mellalin.app.payment.network.ResponseResult

interface CardService {

    fun addCard(recurring: Boolean, then: (ResponseResult<CardData>) -> Unit)
    fun deleteCard(ticket: String, then: (ResponseResult<Boolean>) -> Unit)
    fun getActivePaymentMethodsAndCards(then: (ResponseResult<CardsAndPaymentMethods>) -> Unit)

}
