/*
 * Implements PaymentService with fixed responses that always report success, ignoring every input
 * argument. initiatePayment and completePayment call back synchronously before returning.
 * validateOrder and checkVippsRecurringStatus deliver their results on the main dispatcher after a
 * 1.5-second delay. No state is kept between calls.
 */
package no.mellalin.app.payment.paymentservice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import no.mellalin.app.payment.models.PaymentData
import no.mellalin.app.payment.models.PaymentMethod
import no.mellalin.app.payment.models.PaymentMethodResponse
import no.mellalin.app.payment.models.PaymentProduct
import no.mellalin.app.payment.models.PaymentResponse
import no.mellalin.app.payment.models.ThirdPartyType
import no.mellalin.app.payment.network.Response
import no.mellalin.app.payment.network.ResponseResult

class MockPaymentService : PaymentService {
    override fun initiatePayment(
        products: List<PaymentProduct>,
        purchaseOrderId: Int?,
        then: (ResponseResult<PaymentMethodResponse>) -> Unit
    ) {
        val paymentData = PaymentData("", listOf())
        val response = PaymentMethodResponse(
            false,
            paymentData = paymentData
        )
        // The callback runs before initiatePayment returns, so callers must not rely on their own
        // code after the call having run first.
        then.invoke(ResponseResult.Success(response))
    }


    override fun completePayment(
        orderId: String,
        paymentMethod: PaymentMethod,
        saveForLaterUse: Boolean,
        then: (ResponseResult<PaymentResponse>) -> Unit
    ) {
        // Always reports CARD_PAYMENT, whatever paymentMethod is passed in.
        val response = PaymentResponse(
            null,
            null,
            ThirdPartyType.CARD_PAYMENT,
            false
        )
        then.invoke(ResponseResult.Success(response))
    }

    override fun validateOrder(
        orderId: String,
        numberOfRetries: Int,
        then: (ResponseResult<Response.Order>) -> Unit
    ) {
        val orderExample = Response.Order(
            "",
            "",
            0.0,
            0,
            0,
            "",
            false,
            0.0,
            listOf(),
            0.0
        )
        // GlobalScope ties the coroutine to no lifecycle, so the callback still fires even if the
        // caller has gone away in the meantime.
        GlobalScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                // delay suspends rather than blocks, so the main thread stays responsive during
                // the 1.5 seconds.
                delay(1500)
                then.invoke(ResponseResult.Success(orderExample))
            }
        }
    }

    override fun checkVippsRecurringStatus(
        orderId: String,
        numberOfRetries: Int,
        then: (ResponseResult<Response.VippsAgreement>) -> Unit
    ) {
        // The same ACTIVE agreement is returned for any orderId, and numberOfRetries has no
        // effect.
        val agreement = Response.VippsAgreement("1337", 200, 200, Response.VippsAgreement.VippsStatus.ACTIVE)
        GlobalScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                delay(1500)
                then.invoke(ResponseResult.Success(agreement))
            }
        }
    }
}
