/*
 * Holds the state of a mobile plan screen in a StateFlow and sends the purchase of a chosen plan.
 * fetchMobilePlans loads product groups through StorageSyncV2, keeps the first group's products
 * sorted by productOrder, then builds render models, reads stored country prices from ObjectBox
 * and derives subscription data from stored user products, in that order. Each step copies the
 * current state, so later steps see what earlier ones wrote. buySelectedProduct turns the chosen
 * variant and its add-ons into products, puts them in the shopping cart and requests a
 * subscription change, mapping the reply to a BuyStatus.
 */
package no.mellalin.app.main.mobileplans.product

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.objectbox.kotlin.boxFor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import no.mellalin.app.ObjectBox
import no.mellalin.app.api.StorageSyncV2
import no.mellalin.app.api.repository.BuyStatus
import no.mellalin.app.api.repository.ProductRepository
import no.mellalin.app.config.Config
import no.mellalin.app.main.buy.legacy.ShoppingCart
import no.mellalin.app.main.mobileplanproduct.ProductWithOptionsHelper
import no.mellalin.app.main.mobileplans.LutherProductRenderModel
import no.mellalin.app.main.mobileplans.MobilePlanRenderModel
import no.mellalin.app.main.mobileplans.ProductGroup
import no.mellalin.app.main.subscription.SubscriptionData
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.CustomerType
import no.mellalin.app.models.Product
import no.mellalin.app.models.api.PricesForCountry
import no.mellalin.app.storage.Storage

class MobilePlansViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts with isLoading true, so the screen shows loading before the first fetch finishes.
     */
    private val _uiState = MutableStateFlow(MobilePlanUIState(isLoading = true))
    val uiState: StateFlow<MobilePlanUIState> = _uiState

    /**
     * Stays empty until a fetch succeeds, and each later success replaces the whole list.
     */
    var pricesForCountries : List<PricesForCountry> = mutableListOf()

    // customer type is the first stored CustomerType entry
    val isPrepaid: Boolean
        get() = ObjectBox.boxStore.boxFor<CustomerType>().all?.getOrNull(0)?.customerType == Config.customerTypePrepaid

    /**
     * On failure only error and isLoading change, so products from an earlier success stay in the
     * state.
     */
    suspend fun fetchMobilePlans(isTopUp: Boolean, countryCode: String?, groupName: String?) {
        _uiState.value = _uiState.value.copy(isLoading = true)
        when (val response = StorageSyncV2.fetchMobilePlans(isTopUp, countryCode, groupName)) {
            is Resource.Success -> {
                _uiState.value = _uiState.value.copy(
                    allProducts = response.data,
                    mobilePlans = response.data.firstOrNull()?.products?.sortedBy { it.baseProduct.productOrder } ?: emptyList(), // sort by productOrder
                    isLoading = false
                )

                // Must follow the state copy above, because transformToRenderModel takes its plans
                // from uiState.mobilePlans rather than from its argument.
                transformToRenderModel(uiState.value.allProducts)
                pricesForCountries = ObjectBox.boxStore.boxFor<PricesForCountry>().all
                loadSubscriptionData()
            }
            is Resource.Failure -> {
                _uiState.value = _uiState.value.copy(
                    error = response.error.localizedMessage,
                    isLoading = false
                )
            }
        }
    }

    /**
     * A pending product that differs from the main product takes precedence. A pending product
     * that matches the main product is used only when there is none of the first kind.
     */
    private fun loadSubscriptionData() {
        //get user products from storage
        val userProducts = Storage.getUserProducts()
        val subsData = SubscriptionData(userProducts)
        _uiState.value = _uiState.value.copy(subscriptionData = subsData)

        // A pending product can be either a different main product or an add-on (principal product + add-ons)
        // other scenario is when a pending product is the same as a main product, we let user to change subscription by possible change of add-ons
        val pendingUserProduct = if(uiState.value.subscriptionData?.getPendingProductDifferentMainProduct() != null)
            uiState.value.subscriptionData?.getPendingProductDifferentMainProduct()
        else
            uiState.value.subscriptionData?.getPendingProductSameAsMain()

        // For example, no pending product enables the switch, a pending productId of "1" enables
        // it, and any other id disables it.
        val canChangeSubs = pendingUserProduct == null || pendingUserProduct.productId == "1"

        _uiState.value = _uiState.value.copy(isRecurringPurchaseSwitchEnabled = canChangeSubs)
    }

    fun setSelectedItemIndex(newIndex: Int) {
        _uiState.value = _uiState.value.copy(selectedIndex = newIndex)
    }

    fun setProductTitle(productTitle: String) {
        _uiState.value = _uiState.value.copy(selectedProductTitle = productTitle)
    }

    /**
     * Builds one render model per sorted plan, all sharing the first group and the application
     * context. An empty group list yields an empty render list.
     */
    private fun transformToRenderModel(productGroup: List<ProductGroup>) {
        val renderModels = mutableListOf<MobilePlanRenderModel>()
        for(product in uiState.value.mobilePlans) {
            if(productGroup.isNotEmpty()) {
                val group = productGroup.first()
                renderModels.add(
                    MobilePlanRenderModel(mobilePlan = product, lutherProductRenderModel = LutherProductRenderModel(product = product, group = group, context = getApplication<Application>().applicationContext))
                )

            }
        }

        _uiState.value = _uiState.value.copy(mobilePlanRenderModels = renderModels)
    }

    suspend fun buySelectedProduct(productVariantLiveData: ProductWithOptionsHelper.LutherProductVariantWithAddons): Resource<BuyStatus> {
        val products = Product.fromLutherVariantProductWithAddons(productVariantLiveData)
        // The cart is filled before the request is sent, so it stays filled even when the change
        // fails.
        ShoppingCart.getInstance().products = products
        return buyProduct(products)
    }

    private suspend fun buyProduct(products: List<Product>): Resource<BuyStatus> {
        val userInfo = Storage.userInfo

        // isPrepaid is read from ObjectBox on each use. Any Resource that is neither Success nor
        // Failure throws IllegalStateException through error().
        return when (val response = ProductRepository().changeSubscriptionProduct(userInfo, products, isPrepaid)) {
            is Resource.Success -> {
                // Payment need is checked first, so the prepaid or postpaid result is returned
                // only when no payment is required.
                if (response.data.paymentRequired()) Resource.Success(BuyStatus.PaymentRequired())
                else if (isPrepaid)
                    Resource.Success(BuyStatus.PrepaidSubscriptionChangedNextMonth(response.data.orderId))
                else {
                    Resource.Success(BuyStatus.PostpaidSubscriptionChanged(response.data.orderId))
                }

            }
            is Resource.Failure -> Resource.Failure(response.error)
            else -> error("Unable to complete purchase")
        }
    }

}
