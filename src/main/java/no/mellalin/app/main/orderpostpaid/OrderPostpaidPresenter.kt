/*
 * Presenter for ordering a postpaid add-on product. loadServiceProduct finds a visible product by
 * id in Storage, derives a recurring counterpart from a mapped category and a matching
 * description, and passes the one-off product plus a recurring-availability flag to the view.
 * updateRenewing chooses which of the two products buySelectedProduct orders. The order runs on
 * GlobalScope, and each result is posted to the view on the main dispatcher. Buying before
 * loadServiceProduct has set a product returns without ordering.
 */
package no.mellalin.app.main.orderpostpaid

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import no.mellalin.app.MyCallApplication
import no.mellalin.app.api.repository.ProductRepository
import no.mellalin.app.main.mobileplanproduct.StatusTexts
import no.mellalin.app.main.subscription.SubscriptionData
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.ProductStatus
import no.mellalin.app.models.api.OrderResponse
import no.mellalin.app.models.api.ServiceProduct
import no.mellalin.app.storage.Storage
import no.mellalin.app.utils.StringUtil
import no.mellalin.app.utils.analytics.TrackPurchase

class OrderPostpaidPresenter(view: OrderPostpaidContract.View) : OrderPostpaidContract.Presenter {
    var isRenewing: Boolean = false
    private var oneOffProduct: ServiceProduct? = null
    private var renewingProduct: ServiceProduct? = null
    var view: OrderPostpaidContract.View? = view

    private fun getSelectedProduct(): ServiceProduct? {
        return if (isRenewing) {
            renewingProduct
        } else {
            oneOffProduct
        }
    }

    /**
     * True only when a recurring counterpart exists and none of the user's extra products has
     * status ACTIVE_RECURRING.
     */
    private fun isAvailableAsRecurring(): Boolean {
        renewingProduct ?: return false
        val subscriptionData = SubscriptionData(Storage.getUserProducts())
        val activeRecurring = subscriptionData.getExtraProducts().filter { product ->
            product.productStatus.toInt() == ProductStatus.ACTIVE_RECURRING
        }
        return activeRecurring.isEmpty()
    }

    override fun loadServiceProduct(productId: String) {
        val products = Storage.getAllServiceProducts()
                .filter { product -> product.serviceIsVisible == 1 }
        // first throws NoSuchElementException when no visible product has this id.
        oneOffProduct = products.first { product -> product.productId == productId }

        // Load renewal alternative
        val category = getRecurringCategory(oneOffProduct)
        val renewingAlternatives = products.filter { product ->
            (product.serviceCategory == category)
        }
        // Local non-null copy shadows the field, so the lambda and the view call below need no
        // null checks.
        val oneOffProduct = oneOffProduct ?: return
        // Takes the first product in the mapped category whose description contains the one-off
        // description; a null one-off description becomes empty, which any non-null description
        // contains.
        renewingProduct = renewingAlternatives.find { product ->
            product.productDesc?.contains(StringUtil.nullToEmpty(oneOffProduct.productDesc)) ?: false
        }

        view?.populateView(oneOffProduct, isAvailableAsRecurring())
    }

    /**
     * For example, "DATAT" maps to "DATA"; any other category maps to "N/A", so only products
     * whose category is literally "N/A" count as the recurring alternative.
     */
    private fun getRecurringCategory(oneOffProduct: ServiceProduct?): String {
        return when (oneOffProduct?.serviceCategory) {
            "DATAT" -> "DATA"
            "MORO" -> "MORO"
            "MOROB" -> "MOROB"
            else -> "N/A"
        }
    }

    override fun updateRenewing(isRenewing: Boolean) {
        this.isRenewing = isRenewing
    }

    override fun buySelectedProduct() {
        val serviceProduct = getSelectedProduct() ?: return
        GlobalScope.launch {
            val repository = ProductRepository()
            when (val response: Resource<OrderResponse> = repository.buyProductPostpaid(listOf(serviceProduct))) {
                is Resource.Failure -> {
                    launch(Dispatchers.Main) {
                        // The error is shown only while the application context is non-null;
                        // StatusTexts picks the message resource for the error.
                        MyCallApplication.context?.let { context ->
                            view?.showError(context.getString(StatusTexts.textFor(response.error)))
                        }
                    }
                }
                is Resource.Success -> {
                    launch(Dispatchers.Main) {
                        TrackPurchase.registerPostpaidAddService(response.data)
                        // The product and isRenewing are read when the response arrives, not when
                        // the order was sent.
                        view?.showReceiptForPurchase(
                                orderId = response.data.orderId,
                                product = getSelectedProduct(),
                                isRecurring = isRenewing
                        )
                    }
                }
            }
        }
    }

    override fun unbind() {
        this.view = null
    }
}
