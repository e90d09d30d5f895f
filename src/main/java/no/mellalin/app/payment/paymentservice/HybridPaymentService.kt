/*
 * Implements PaymentService by splitting calls between two delegates. initiatePayment and
 * completePayment go to MyCallPaymentService, while validateOrder and checkVippsRecurringStatus go
 * to MockPaymentService. Each method passes its arguments and callback through unchanged, so the
 * caller gets results exactly as the chosen delegate produces them.
 */
package no.mellalin.app.payment.paymentservice

import no.mellalin.app.payment.models.PaymentMethod
import no.mellalin.app.payment.models.PaymentMethodResponse
import no.mellalin.app.payment.models.PaymentProduct
import no.mellalin.app.payment.models.PaymentResponse
import no.mellalin.app.payment.network.Response
import no.mellalin.app.payment.network.ResponseResult

class HybridPaymentService : PaymentService {

    /**
     * Both delegates are created once for each HybridPaymentService, so repeated calls reuse the
     * same instances.
     */
    private val realPaymentService = MyCallPaymentService()
    private val mockPaymentService = MockPaymentService()

    override fun initiatePayment(
        products: List<PaymentProduct>,
        purchaseOrderId: Int?,
        then: (ResponseResult<PaymentMethodResponse>) -> Unit
    ) {
        realPaymentService.initiatePayment(products, purchaseOrderId, then)
    }

    override fun completePayment(
        orderId: String,
        paymentMethod: PaymentMethod,
        saveForLaterUse: Boolean,
        then: (ResponseResult<PaymentResponse>) -> Unit
    ) {
        realPaymentService.completePayment(orderId, paymentMethod, saveForLaterUse, then)
    }

    /**
     * Order validation and the recurring agreement check are answered by the mock, not by
     * MyCallPaymentService.
     */
    override fun validateOrder(
        orderId: String,
        numberOfRetries: Int,
        then: (ResponseResult<Response.Order>) -> Unit
    ) {
        mockPaymentService.validateOrder(orderId, numberOfRetries, then)
    }

    override fun checkVippsRecurringStatus(
        orderId: String,
        numberOfRetries: Int,
        then: (ResponseResult<Response.VippsAgreement>) -> Unit
    ) {
        mockPaymentService.checkVippsRecurringStatus(orderId, numberOfRetries, then)
    }
}
