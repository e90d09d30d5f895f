/*
 * Nested classes model the bodies of payment and subscription requests: orders of products with
 * their payment method, subscription stops and vouchers. Order.createFromProducts builds an order
 * from payment products and takes msisdn from the shared payment configuration, so msisdn is null
 * until that configuration is set.
 */
package no.mellalin.app.models

import no.mellalin.app.payment.NewPaymentConfigurator
import no.mellalin.app.payment.models.PaymentProduct

class Request2 {
    class AuthId (
        val type: String)

    class Product(
        val id: String,
        val option: String?,
        val price: Int?)


    class PaymentMethod(
        val cof: Boolean?,
        val lang: String?,
        val acceptUrl: String?,
        val declineUrl: String?,
        val cancelUrl: String?,
        val fallbackUrl: String?,
        val returnUrl: String?
    )

    class Order(
        val products: List<Product>,
        val purchaseOrderId: Int?,
        val msisdn: String?
    ) {
        companion object {
            fun createFromProducts(products: List<PaymentProduct>, purchaseOrderId: Int?): Order {
                // Each PaymentProduct becomes a Product with the same id and option. A null price
                // stays null; any other price is converted with toInt().
                val post = products.map { Product(it.productId, it.productOptionId, it.price?.toInt()) }

                return Order(
                    post,
                    purchaseOrderId,
                    NewPaymentConfigurator.shared.configuration?.msisdn
                )
            }
        }
    }

    class StopSubscription(val subscriberProductId: Int,
                           val delay: Int,
                           val username: String
    )

    class Voucher(
        val username: String,
        val voucher: String
    )
}
