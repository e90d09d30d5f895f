/*
 * Models the payment backend's replies: order details with product lines, the available payment
 * methods and Vipps agreements. Order works out its OrderStatus from the numeric paymentStatus on
 * every read instead of storing it.
 */
package no.mellalin.app.payment.network

class Response {
    class Order(
        val orderId: String,
        val orderHash: String,
        val total: Double,
        val paymentStatus: Int,
        val ticketPaymentStatus: Int,
        val paymentStatusDescription: String,
        val isRecurring: Boolean,
        val totalRecurring: Double,
        val products: List<Product>,
        val vat: Double
    ) {
        // Maps the backend payment status code to an order status
        val orderStatus: OrderStatus
            get() {
                // Only -1 and 5 count as failed, and only 11 as still processing. Any other code,
                // for example 0 or 3, is treated as done, so an unlisted backend code also maps to
                // DONE.
                return when (paymentStatus) {
                    -1 -> OrderStatus.FAILED
                    5 -> OrderStatus.FAILED
                    11 -> OrderStatus.PROCESSING
                    else -> OrderStatus.DONE
                }
            }
    }

    /**
     * saveRequired defaults to false when the constructor is called without it.
     */
    class PaymentMethod(
        val index: Int,
        val url: String?,
        val type: String,
        val name: String,
        val ticket: String?,
        val expiry: String?,
        val mask: String?,
        val balance: Double?,
        val params: Map<String, String>?,
        val saveRequired: Boolean = false
    )

    class Product(
        val category: String,
        val productName: String,
        val total: Double,
        val vat: Double,
        val productId: Int?,
        val productOptionId: Int?,
        val isRecurring: Boolean
    )

    data class VippsAgreement(
        val agreementId: String,
        val suggestedMaxAmount: Int?,
        val userAmount: Int?,
        val vippsStatus: VippsStatus
    ) {
        enum class VippsStatus {
            ACTIVE, EXPIRED, PENDING, STOPPED
        }
    }
}
