/*
 * Builds the state for a buy screen: when the view model is created, it refreshes the user's
 * current and pending subscription products, works out whether the customer is prepaid, loads the
 * matching purchase categories and turns them into buttons. All results go into one
 * BuyScreenUIState held in a StateFlow, and each step replaces it with a copy. isPrepaid is
 * written first, and later steps read it back to choose endpoints, actions and the voucher entry.
 * For prepaid customers a one-click product list is then loaded, and prepareSelectionForBuy turns
 * a chosen entry from it into payment products.
 */
package no.mellalin.app.main.buy.cuttingedge

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import no.mellalin.app.MyCallApplication
import no.mellalin.app.ObjectBox
import no.mellalin.app.R
import no.mellalin.app.api.StorageSyncV2
import no.mellalin.app.api.repository.TopUpRepository
import no.mellalin.app.main.subscription.SubscriptionData
import no.mellalin.app.main.support.Resource
import no.mellalin.app.main.usage.components.openBuyDataPostPaid
import no.mellalin.app.main.usage.components.openBuyDataPrePaid
import no.mellalin.app.main.usage.components.openBuyExtraMinutes
import no.mellalin.app.main.usage.components.openMobilePlans
import no.mellalin.app.main.usage.components.openTopUpBalance
import no.mellalin.app.main.voucher.VoucherFragment
import no.mellalin.app.models.CustomerType
import no.mellalin.app.models.OneClickProduct
import no.mellalin.app.models.Product
import no.mellalin.app.payment.models.PaymentProduct
import no.mellalin.app.storage.Storage
import no.mellalin.app.utils.MyCallOCMCPaymentPipe

class BuyScreenViewModel : ViewModel() {

    /**
     * Only this class writes the state, and each update replaces the whole value with a copy, so
     * collectors of uiState see a new emission.
     */
    private val _uiState = MutableStateFlow(BuyScreenUIState())
    var uiState: StateFlow<BuyScreenUIState> = _uiState

    /**
     * Loading starts as soon as the view model exists and is cancelled with viewModelScope, so an
     * interrupted load leaves isLoading unchanged.
     */
    init {
        viewModelScope.launch {
            fetchSubscriptionData()
        }
    }

    /**
     * Runs the product refresh, the category fetch and rendering in that order; on failure only
     * isLoading and error change, so the buy and quick-buy lists keep whatever they held.
     */
    private suspend fun fetchSubscriptionData() {
        fetchCurrentAndNextSubscriptionProducts()
        val response = fetchCategories()
        when (response) {
            is Resource.Success -> {
                observer(response.data)
            }

            is Resource.Failure -> {
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    error = response.error.localizedMessage
                )
            }
        }
    }

    private suspend fun fetchCurrentAndNextSubscriptionProducts() {
        val subscriptionData = SubscriptionData(Storage.getUserProducts())
        val product = subscriptionData.getMainProduct()
        val nextSubscriptionProduct = subscriptionData.getPendingProductDifferentMainProduct()

        // Both product fetches run one after the other inside this scope, which returns only when
        // they finish, so categories are requested after them; their results are not used here. A
        // missing product or an id that is not a whole number, such as "12a", skips that fetch.
        coroutineScope {
            product?.productId?.toIntOrNull()?.let {
                StorageSyncV2.fetchProductById(
                    it,
                    product.productCategory == "PACKAGE"
                )
            }

            nextSubscriptionProduct?.productId?.toIntOrNull()?.let {
                StorageSyncV2.fetchProductById(
                    it,
                    nextSubscriptionProduct.productCategory == "PACKAGE"
                )
            }
        }
    }

    private suspend fun fetchCategories(): Resource<List<String>> {
        val storage = ObjectBox.boxStore.boxFor(CustomerType::class.java).all
        // Only the first stored CustomerType counts; an empty box gives null, so the customer is
        // treated as not prepaid.
        val isPrepaid = storage?.getOrNull(0)?.customerType == "PREPAID"

        // isPrepaid is published before the network call because the endpoint choice below and all
        // later rendering read it from the state.
        _uiState.value = uiState.value.copy(isPrepaid = isPrepaid)

        return withContext(Dispatchers.IO) {
            when (uiState.value.isPrepaid) {
                true -> StorageSyncV2.fetchTopUpCategories()
                else -> StorageSyncV2.fetchServicesCategories()
            }
        }.let { response ->
            when (response) {
                is Resource.Success -> {
                    // A success with null data becomes an empty list, which renders no buttons but
                    // still clears loading.
                    Resource.Success(response.data.orEmpty())
                }

                is Resource.Failure -> {
                    Resource.Failure(response.error)
                }
            }
        }
    }


    /**
     * Loading is cleared only after the categories are rendered. The quick-buy fetch runs in its
     * own coroutine, its returned Resource is discarded, and postpaid customers never trigger it.
     */
    private fun observer(dataResponse: List<String>) {
        renderCategories(dataResponse)

        _uiState.value = uiState.value.copy(
            isLoading = false
        )

        viewModelScope.launch {
            if (uiState.value.isPrepaid) {
                fetchOneClickProducts()
            }
        }
    }

    /**
     * Marks quick-buy loading, then publishes the products sorted ascending by oneclickRank, so
     * ranks 3, 1, 2 become 1, 2, 3.
     */
    private suspend fun fetchOneClickProducts(): Resource<List<OneClickProduct>> {
        _uiState.value = uiState.value.copy(isLoadingQuickBuy = true)

        return when (val response = TopUpRepository.getOneClickProducts()) {
            is Resource.Success -> {
                _uiState.value = uiState.value.copy(
                    quickBuyList = response.data.sortedBy { it.oneclickRank },
                    isLoadingQuickBuy = false
                )

                if (uiState.value.quickBuyList.isNotEmpty()) {
                    // The flag is set on the last product object after the sorted list has been
                    // published, so no new state value is emitted for it.
                    uiState.value.quickBuyList.last().isLastRow = true
                }

                Resource.Success(uiState.value.quickBuyList)
            }

            is Resource.Failure -> {
                _uiState.value = uiState.value.copy(isLoadingQuickBuy = false)
                Resource.Failure(response.error)
            }
        }
    }

    private fun renderCategories(dataCategoryList: List<String>?) {
        // The list is cleared first so a repeated render does not append duplicates;
        // auxOpsItemsList is not cleared and changes only when "SALDO" arrives.
        _uiState.value = _uiState.value.copy(buyItemsList = emptyList())

        // Buttons follow the category order, not their rank values. Unknown codes are ignored, and
        // two codes of one group, such as "DATA" and "DATAT", add two equal buttons. For a prepaid
        // customer, ["PACKAGE", "DATA", "SALDO"] yields a packages button with rank 0, a data
        // button with rank 999, and the voucher and balance entries.
        dataCategoryList?.forEach { dataItem ->
            when (dataItem) {
                "DATA", "DATAT" ->
                    _uiState.value = _uiState.value.copy(
                        buyItemsList = _uiState.value.buyItemsList + BuyListButtonModel(
                            MyCallApplication.applicationContext().getString(R.string.buyscreen_view_data),
                            if (uiState.value.isPrepaid) openBuyDataPrePaid() else openBuyDataPostPaid(),
                            rank = 999
                        )
                    )

                "PACKAGE" ->
                    _uiState.value = _uiState.value.copy(
                        buyItemsList = _uiState.value.buyItemsList + BuyListButtonModel(
                            MyCallApplication.applicationContext().getString(R.string.buyscreen_view_packageproducts),
                            openMobilePlans(),
                            rank = 0
                        )
                    )

                "MORO", "MOROT", "TOPUP", "MOROEUT" ->
                    _uiState.value = _uiState.value.copy(
                        buyItemsList = _uiState.value.buyItemsList + BuyListButtonModel(
                            MyCallApplication.applicationContext().getString(R.string.buyscreen_view_internationalmin),
                            openBuyExtraMinutes(uiState.value.isPrepaid),
                            rank = 999
                        )
                    )

                "SALDO" ->
                    _uiState.value = _uiState.value.copy(
                        auxOpsItemsList = baseAuxOptionItemList() + AuxiliaryOperationsItem(
                            R.string.buyscreen_view_balance,
                            openTopUpBalance()
                        )
                    )
            }
        }
    }

    /**
     * Prepaid customers get a voucher entry with a new VoucherFragment on each call; others start
     * with no auxiliary entries.
     */
    private fun baseAuxOptionItemList(): List<AuxiliaryOperationsItem> =
        when (uiState.value.isPrepaid) {
            true -> listOf(
                AuxiliaryOperationsItem(
                    R.string.activate_voucher,
                    VoucherFragment.newInstance()
                ),
            )

            else -> emptyList()
        }


    /**
     * selection indexes quickBuyList in its sorted order, and an index outside it throws
     * IndexOutOfBoundsException. Each product derived from that entry becomes one payment product
     * built with the given context.
     */
    fun prepareSelectionForBuy(selection: Int, context: Context): List<PaymentProduct> =
        Product.fromOneClickProduct(this.uiState.value.quickBuyList[selection])
            .map { MyCallOCMCPaymentPipe.fromProduct(it, context) }
            .toList()
}
