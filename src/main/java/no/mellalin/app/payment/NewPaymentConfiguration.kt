/*
 * Describes one use of the payment screen: adding a card, buying products, paying a purchase
 * order, or paying for products with a purchase order. The private constructor leaves the factory
 * methods as the only way to build one, and each method fixes which fields are set.
 * NewPaymentActivity reads isAddCard and products to choose its title. hasConflict is the only
 * mutable field and starts false.
 */
package no.mellalin.app.payment

import no.mellalin.app.payment.models.PaymentProduct

class NewPaymentConfiguration private constructor(
    val isAddCard: Boolean,
    val products: List<PaymentProduct>?,
    val purchaseOrderId: Int?,
    val msisdn: String?,
    val isRecurringCard: Boolean,
    val total: Double? = null,
    val totalRecurring: Double? = null,
    val isRecurring: Boolean? = null
) {
    companion object {
        fun addNewCardConfiguration(isRecurringCard: Boolean): NewPaymentConfiguration {
            return NewPaymentConfiguration(true, null, null, null, isRecurringCard)
        }

        /**
         * Totals are derived from prices. For a recurring product at 100 and another at 50, total
         * is 150, totalRecurring is 100 and isRecurring is true. An empty list gives 0.0, 0.0 and
         * false.
         */
        fun productsConfiguration(products: List<PaymentProduct>): NewPaymentConfiguration {
            val recurringItems = products.filter { it.isRecurring }
            val total: Double = products.sumOf { it.price }
            val totalRecurring: Double = recurringItems.sumOf { it.price }
            val isRecurring: Boolean = recurringItems.isNotEmpty()
            return NewPaymentConfiguration(false,
                products,
                null,
                null,
                false,
                total,
                totalRecurring,
                isRecurring)
        }

        fun purchaseOrderIdConfiguration(
            purchaseOrderId: Int,
            msisdn: String
        ): NewPaymentConfiguration {
            return NewPaymentConfiguration(false, null, purchaseOrderId, msisdn, false)
        }

        /**
         * Unlike productsConfiguration, this takes the totals and recurring flag as given rather
         * than computing them from the products.
         */
        fun productsAndPurchaseOrderIdConfiguration(
            products: List<PaymentProduct>,
            purchaseOrderId: Int?,
            msisdn: String?,
            total: Double,
            totalRecurring: Double,
            isRecurring: Boolean
        ): NewPaymentConfiguration {
            return NewPaymentConfiguration(false,
                products,
                purchaseOrderId,
                msisdn,
                false,
                total,
                totalRecurring,
                isRecurring)
        }
    }

    var hasConflict: Boolean = false
}
