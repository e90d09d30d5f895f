/*
 * Groups a user's products into subscription views: the main subscription, pending changes to it,
 * extras, the monthly fee and recurring add-ons. All queries except getMonthlyFee first drop the
 * product with id "200" through getFilteredProducts. No results are cached, so each call
 * recomputes from the list, and the pending lookups call getMainProduct again.
 */
package no.mellalin.app.main.subscription

import no.mellalin.app.models.ProductStatus
import no.mellalin.app.models.api.userproduct.UserProduct

class SubscriptionData(internal val userProductList: List<UserProduct>) {
    private val mixitProductId = "200"

    private fun getFilteredProducts(): List<UserProduct> = userProductList.filter { it.productId != mixitProductId }

    fun getSubscriptionProductPricePendingOrCurrent(): Double {
        // When the main product costs 0, the pending renewal's price is used instead: for example,
        // a main product at "0" with a matching pending one at "199" gives 199.0. A missing main
        // product goes to the else branch and yields 0.0.
        return if (getMainProduct()?.productPrice?.toDouble() == 0.0) {
            getPendingProductSameAsMain()?.productPrice?.toDouble() ?: 0.0
        } else {
            getMainProduct()?.productPrice?.toDouble() ?: 0.0
        }
    }

    fun getMainProduct(): UserProduct? {
        // The first match in list order wins, so duplicates after it are ignored.
        return getFilteredProducts()
            .filter { it.mainProduct.toInt() == 1 && (it.productStatus.toInt() == ProductStatus.ACTIVE_RECURRING || it.productStatus.toInt() == ProductStatus.ACTIVE_ONE_TIME || it.productStatus.toInt() == ProductStatus.PENDING_RECURRING) }
            .firstOrNull { it.productCategory == "SUBSCRIPTION" || it.productCategory == "DEFAULT" }
    }

    fun getPendingProductSameAsMain(): UserProduct? {
        val mainProduct = getMainProduct() ?: return null
        // Because getMainProduct also accepts pending-recurring products, a pending main product
        // can match itself here.
        return getFilteredProducts()
            .filter { it.mainProduct.toInt() == 1 && it.productStatus.toInt() == ProductStatus.PENDING_RECURRING }
            .filter { it.productId == mainProduct.productId }
            .find { it.additionalProducts == mainProduct.additionalProducts }
    }

    fun getPendingProductDifferentMainProduct(): UserProduct? {
        val mainProduct = getMainProduct() ?: return null
        // A pending main product counts as different if either its id or its additional products
        // differ from the main product's.
        return getFilteredProducts()
            .filter { it.mainProduct.toInt() == 1 && it.productStatus.toInt() == ProductStatus.PENDING_RECURRING }
            .find { it.productId != mainProduct.productId || it.additionalProducts != mainProduct.additionalProducts }
    }

    fun getExtraProducts(): List<UserProduct> {
        // Only active-recurring and pending-recurring statuses are excluded, so one-time and other
        // statuses stay in the list.
        return getFilteredProducts().filter { it.productCategory != "SUBSCRIPTION" && it.productCategory != "DEFAULT" }.filter { it.productStatus.toInt() != ProductStatus.ACTIVE_RECURRING && it.productStatus.toInt() != ProductStatus.PENDING_RECURRING }
    }

    fun getMonthlyFee(): Double {
        // This reads the unfiltered list, so product "200" and the main product add to the sum,
        // and a null price adds 0.
        return userProductList
            .filter { it.productStatus.toInt() == ProductStatus.ACTIVE_RECURRING }
            .map { it.productPrice?.toDouble() ?: 0.0 }
            .sum()
    }

    fun getOtherRecurringProducts(): List<RecurringUserProduct> {
        // DEFAULT is not excluded here, unlike in getExtraProducts.
        return getFilteredProducts()
            .filter { it.mainProduct.toInt() == 0 && (it.productStatus.toInt() == ProductStatus.ACTIVE_RECURRING || it.productStatus.toInt() == ProductStatus.PENDING_RECURRING) }
            .filter { it.productCategory != "SUBSCRIPTION" && it.productCategory != "MORO" && it.productCategory != "MOROEU" }
            .let { recurringGroups(it) }
    }

    // One entry per product id: the active recurring product, flagged if a pending renewal exists for it.
    private fun recurringGroups(recurringProducts: List<UserProduct>): List<RecurringUserProduct> {
        val productIds = recurringProducts.map { it.productId }.toSet()
        val result = mutableListOf<RecurringUserProduct?>()
        productIds.forEach {
            val matchingProducts = recurringProducts.filter { product -> product.productId == it }
            // An id that has only a pending product and no active one yields null and is dropped
            // below.
            val recurringProduct = matchingProducts.find { product -> product.productStatus.toInt() == ProductStatus.ACTIVE_RECURRING }
            val pendingProduct = matchingProducts.find { product -> product.isPendingRecurring() }
            result.add(recurringProduct?.let { RecurringUserProduct(recurringProduct, pendingProduct != null) })
        }
        return result.filterNotNull()
    }

    class RecurringUserProduct(
        val userProduct: UserProduct,
        val isRecurringNextMonth: Boolean
    )
}
