/*
 * Holds the product screen's state: a ProductVariantTransformer tracks the chosen variant and
 * add-ons, and each change is republished through productVariantLiveData. toggleSwitch() moves an
 * option to its max or min and re-renders, and paymentRenderModel() turns a variant into text for
 * PaymentCardView. buySelectedProduct() sends the published variant to the repository and maps the
 * result to a BuyStatus. Prepaid status is read from the first stored CustomerType each time it is
 * needed.
 */
package no.mellalin.app.main.mobileplanproduct

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import no.mellalin.app.ObjectBox
import no.mellalin.app.R
import no.mellalin.app.api.repository.BuyStatus
import no.mellalin.app.api.repository.ProductRepository
import no.mellalin.app.config.Config
import no.mellalin.app.main.buy.legacy.ShoppingCart
import no.mellalin.app.main.mobileplans.LutherProduct
import no.mellalin.app.main.mobileplans.LutherProductVariant
import no.mellalin.app.main.mobileplans.LutherProductVariantRenderModel
import no.mellalin.app.main.subscription.SubscriptionData
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.CustomerType
import no.mellalin.app.models.Product
import no.mellalin.app.models.ProductStatus
import no.mellalin.app.storage.Storage

class ProductScreenViewModel(product: LutherProduct, initialProductId: Int, productAddonIds: List<Int>) : ViewModel() {
    private val helper: ProductVariantTransformer =
        ProductWithOptionsHelper(product.baseProduct, product.variants, initialProductId, productAddonIds)

    val productVariantLiveData = MutableLiveData<ProductWithOptionsHelper.LutherProductVariantWithAddons>()

    /**
     * Publishes the initial variant so observers get a value as soon as they subscribe.
     */
    init {
        prepareRender()
    }

    /**
     * position indexes variantOptions() and must be in range; checked selects the option's max,
     * unchecked its min.
     */
    fun toggleSwitch(position: Int, isChecked: Boolean) {
        val option = helper.variantOptions()[position]
        val value = if (isChecked) option.max else option.min
        helper.changeVariantValue(option.type, value)
        prepareRender()
    }

    private fun prepareRender() {
        productVariantLiveData.value = helper.getCurrentVariant()
    }

    fun isPrepaid(): Boolean {
        // No stored CustomerType gives null, which counts as not prepaid.
        val customerType = ObjectBox.boxStore.boxFor(CustomerType::class.java).all?.getOrNull(0)
        return customerType?.customerType == Config.customerTypePrepaid
    }

    /**
     * Rounds half up to a whole number and appends ",-": 149.5 becomes "150,-" and 149.4 becomes
     * "149,-".
     */
    private fun formatMoney(amount: Double): String {
        return "${Math.round(amount)},-"
    }

    fun paymentRenderModel(product: ProductWithOptionsHelper.LutherProductVariantWithAddons, context: Context) : PaymentCardView.RenderModel {
        val info = infoFor(product.product, context)

        val model = LutherProductVariantRenderModel(product)

        // The prices are compared as exact doubles, and any difference shows the original price
        // struck through.
        val hasReducedPrice = model.userPrice != model.currentPrice

        // The to_pay label gets its first character title-cased, and each toggle's checked state
        // is taken from its option's defaultOn.
        return PaymentCardView.RenderModel(
                totalPriceInfo = context.getString(R.string.to_pay).replaceFirstChar { it.titlecase() },
                totalUserPrice = formatMoney(model.userPrice),
                totalCurrentPrice = formatMoney(model.currentPrice),
                hasReducedPrice = hasReducedPrice,
                firstInfo= info.renewingTextView,
                secondInfo = info.monthlyPriceTextView,
                toggleModels = helper.variantOptions().map { PaymentCardView.ToggleRenderModel(it.getTitleDisplayString(), it.defaultOn) }
            )

    }

    class Info(val renewingTextView: String?, val monthlyPriceTextView: String?)

    fun infoFor(product: LutherProductVariant, context: Context): Info {
        val renewingText = context.getString(
            if (isPrepaid()) R.string.renewing_text else R.string.new_subscription_changes_after_current)
        val monthlyPriceText = context.getString(
            if (isPrepaid()) R.string.payment_not_until_next_month else R.string.monthly_price_changes_next_billing)

        /**
         * The renewal text appears only for recurring variants, and the price text only when
         * isChargeable() is false. A recurring variant whose main product is active-recurring
         * therefore gets both texts, and a one-off purchase gets neither.
         */
        val renewText = if (product.isRecurring) renewingText else null
        val priceText = if (isChargeable(product)) null else monthlyPriceText
        return Info(renewText, priceText)
    }

    /**
     * False only for a recurring variant when the user's main product has ACTIVE_RECURRING status;
     * every other case, including no main product, counts as chargeable.
     */
    private fun isChargeable(product: LutherProductVariant): Boolean {
        val subscriptionData = SubscriptionData(Storage.getUserProducts())
        if (product.isRecurring) {
            val mainProduct = subscriptionData.getMainProduct()
            if (mainProduct != null && mainProduct.productStatus.toInt() == ProductStatus.ACTIVE_RECURRING) return false
        }
        return true
    }

    suspend fun buySelectedProduct(): Resource<BuyStatus> {
        val products = productVariantLiveData.value?.let { Product.fromLutherVariantProductWithAddons(it) } ?: listOf()

        // The cart is filled before the request, so it holds the same product list that is sent.
        // With no published variant, both get an empty list.
        ShoppingCart.getInstance().products = products

        return buyProduct(products)
    }

    private suspend fun buyProduct(products: List<Product>): Resource<BuyStatus> {
        val userInfo = Storage.userInfo
        val result = ProductRepository().changeSubscriptionProduct(userInfo, products, isPrepaid())

        val status: Resource<BuyStatus>
        // A success whose data needs payment becomes PaymentRequired; otherwise prepaid and
        // postpaid customers get different statuses carrying the order id. Null success data
        // throws at the !!, and any Resource other than Success or Failure throws
        // IllegalStateException.
        status = when (result) {
            is Resource.Success -> {
                when {
                    result.data!!.paymentRequired() -> Resource.Success(BuyStatus.PaymentRequired())
                    isPrepaid() -> Resource.Success(BuyStatus.PrepaidSubscriptionChangedNextMonth(result.data.orderId))
                    else -> Resource.Success(BuyStatus.PostpaidSubscriptionChanged(result.data.orderId))
                }
            }
            is Resource.Failure -> Resource.Failure(result.error)
            else -> throw IllegalStateException("Unable to complete purchase")
        }
        return status
    }
}
