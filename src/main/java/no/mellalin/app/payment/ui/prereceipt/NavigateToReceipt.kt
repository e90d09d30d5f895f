/*
 * Effect that carries a pre-receipt to the receipt step, with the order defaulting to
 * Receipt.emptyOrder() when none is given.
 */
package no.mellalin.app.payment.ui.prereceipt

import no.mellalin.app.payment.models.PreReceipt
import no.mellalin.app.payment.models.Receipt
import no.mellalin.app.payment.network.Response

data class NavigateToReceipt(
    val preReceipt: PreReceipt,
    val order: Response.Order = Receipt.emptyOrder()
) :
    PreReceiptViewEffect
