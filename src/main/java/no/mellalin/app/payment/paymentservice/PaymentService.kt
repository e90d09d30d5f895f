/*
 * Declares the callback-based payment operations: initiatePayment starts a payment for a product
 * list, while validateOrder, completePayment and checkVippsRecurringStatus each work on an order
 * id. None of them return a value; every outcome is delivered through the then callback as a
 * ResponseResult.
 */
package no.mellalin.app.payment.paymentservice

import no.mellalin.app.payment.models.PaymentMethod
import no.mellalin.app.payment.models.PaymentMethodResponse
import no.mellalin.app.payment.models.PaymentProduct
import no.mellalin.app.payment.models.PaymentResponse
import no.mellalin.app.payment.network.Response
import no.mellalin.app.payment.network.ResponseResult

interface PaymentService {
    fun validateOrder(orderId: String, numberOfRetries: Int = 0, then: (ResponseResult<Response.Order>) -> Unit)

    fun completePayment(
        orderId: String,
        paymentMethod: PaymentMethod,
        saveForLaterUse: Boolean,
        then: (ResponseResult<PaymentResponse>) -> Unit
    )

    fun checkVippsRecurringStatus(orderId: String, numberOfRetries: Int = 0,
                                  then: (ResponseResult<Response.VippsAgreement>) -> Unit)

    /**
     * purchaseOrderId is nullable, so a payment can be initiated without one.
     */
    fun initiatePayment(products: List<PaymentProduct>, purchaseOrderId: Int?, then: (ResponseResult<PaymentMethodResponse>) -> Unit)
}
