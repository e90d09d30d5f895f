/*
 * Turns a Product into a PaymentProduct, letting PaymentProduct.withGeneratedSubtitle build the
 * subtitle; the id becomes a string, the price a Double and the topup category a payment type.
 */
package no.mellalin.app.utils

import android.content.Context

import no.mellalin.app.models.Product
import no.mellalin.app.models.TopupCategory
import no.mellalin.app.payment.models.PaymentProduct
import no.mellalin.app.payment.models.PaymentProductType

object MyCallOCMCPaymentPipe {
    fun fromProduct(product: Product, context: Context?): PaymentProduct {
        // An optionId of null and one of 0 both give no option id, while 12 becomes "12".
        val coid = product.optionId?.let {
            if (it == 0) null else it.toString()
        }
        return PaymentProduct.withGeneratedSubtitle(
            product.id.toString(),
            coid,
            product.topupCategoryToProductType(),
            product.name,
            product.price.toDouble(),
            context
        )
    }

    private fun Product.topupCategoryToProductType(): PaymentProductType {
        // Categories not listed here map to BALANCE; only a null category falls through to
        // isRecurring, which picks PACKAGE_RECURRING or PACKAGE.
        return topupCategory?.let { category ->
            when (category) {
                TopupCategory.data -> PaymentProductType.DATA
                TopupCategory.topupIdd -> PaymentProductType.TOPUPIDD
                TopupCategory.balance -> PaymentProductType.BALANCE
                TopupCategory.mobilePlan -> PaymentProductType.PACKAGE
                else -> PaymentProductType.BALANCE
            }
        } ?: if (isRecurring) PaymentProductType.PACKAGE_RECURRING else PaymentProductType.PACKAGE
    }
}
