/*
 * Holds the state of a top-up purchase screen in a single StateFlow and rebuilds it from
 * repository and storage data. fetchLutherTopupProducts loads raw products for one category and
 * stores them. When any exist, it passes them to transform, which groups them by amount into
 * TopupProduct entries, builds the duration list of the selected product and then calls
 * setSelectedPrice. Changing the selected product resets the duration index and reruns transform
 * on the stored raw list. hasRecurring reads stored user products separately and only touches the
 * recurring flag or the error.
 */
package no.mellalin.app.main.mobileplans.topup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import no.mellalin.app.api.repository.TopUpRepository2
import no.mellalin.app.main.mobileplans.LutherTopupProduct
import no.mellalin.app.main.mobileplans.data.DurationListItemModel
import no.mellalin.app.main.subscription.SubscriptionData
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.DataType
import no.mellalin.app.models.ProductDuration
import no.mellalin.app.models.TopupProduct
import no.mellalin.app.models.TopupTransformer
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.storage.Storage

class TopupViewModel(
    val dataType: DataType
) : ViewModel() {

    /**
     * Starts in the loading state; a successful or failed fetch clears it, and so does a failure
     * in hasRecurring.
     */
    private val _uiState: MutableStateFlow<TopupUIState> = MutableStateFlow(
        TopupUIState(
            loading = true
        )
    )

    val uiState: StateFlow<TopupUIState> = _uiState

    fun hasRecurring() {
        viewModelScope.launch {
            try {
                val data = Storage.getUserProducts()
                val extractedData = SubscriptionData(data)
                val pendingProduct: UserProduct? =
                    extractedData.getPendingProductDifferentMainProduct()
                        ?: extractedData.getPendingProductSameAsMain()
                // This is true for any productId other than "1".
                val hasPending = pendingProduct?.productId != "1"
                // When neither lookup finds a pending product, the flag keeps its previous value.
                pendingProduct?.let {
                    _uiState.value = _uiState.value.copy(hasRecurring = hasPending)
                }
            } catch (exception: Throwable) {
                // A storage failure here also ends the loading state, even if a fetch is still
                // running.
                _uiState.value =
                    _uiState.value.copy(
                        loading = false,
                        error = exception.localizedMessage
                    )
            }
        }
    }

    fun updateSelectedIndexForProduct(newIndex: Int) {
        // The duration index goes back to 0 because the old index may not exist in the new
        // product's duration list.
        _uiState.value =
            _uiState.value.copy(selectedIndexForProduct = newIndex, selectedIndexForDuration = 0)
        // transform reads selectedIndexForProduct from the state, so the copy above must come
        // first.
        transform(uiState.value.lutherTopUpProducts, dataType)
    }

    fun updateSelectedIndexForDuration(newIndex: Int) {
        _uiState.value = _uiState.value.copy(selectedIndexForDuration = newIndex)
    }

    fun fetchLutherTopupProducts(
        args: BuyTopUpArgs
    ) {
        val repo = TopUpRepository2()
        viewModelScope.launch {
            // isDataTopUp is checked first, so it wins when both flags are set.
            val filter = if (args.isDataTopUp) {
                TopUpRepository2.Filter.DATA
            } else if (args.isExtraMinutes) {
                TopUpRepository2.Filter.EXTRA_MINUTES
            } else {
                TopUpRepository2.Filter.BALANCE
            }
            when (
                val batch = repo.getTopUpProducts(
                    filter = filter,
                    countryCode = args.countryCode
                )
            ) {
                is Resource.Success -> {
                    // Only balance products are filtered, dropping any whose description contains
                    // flexicard in any letter case.
                    val data = if (filter == TopUpRepository2.Filter.BALANCE) {
                        batch.data.filter {
                            !it.productDescription.lowercase().contains(
                                "flexicard"
                            )
                        }
                    } else batch.data
                    _uiState.value = _uiState.value.copy(
                        lutherTopUpProducts = data,
                        loading = false
                    )
                    // transform indexes its result by the selected product index, so it is skipped
                    // for an empty list. In that case topupProducts and productDurations keep
                    // their previous values.
                    if (data.isNotEmpty()) {
                        transform(data, dataType)
                    }
                }

                is Resource.Failure -> {
                    _uiState.value = _uiState.value.copy(
                        loading = false,
                        error = batch.error.localizedMessage
                    )
                }
            }
        }
    }

    fun transform(
        lutherTopUpProducts: List<LutherTopupProduct>,
        dataType: DataType
    ): List<TopupProduct> {
        // toSet keeps first-appearance order, so amounts [5, 10, 5] give products for 5 then 10.
        // setSelectedPrice relies on this order to line its index up with the list.
        val prodAmountTopup = lutherTopUpProducts.map { it.amountComputed }.toSet()
        val data = mutableListOf<TopupProduct>()
        for (amount in prodAmountTopup) {

            val itemDurations = lutherTopUpProducts
                .filter { it.amountComputed == amount }
                .asSequence()
                .filter {
                    // Zero-duration entries still make their amount a product but add no duration.
                    // A product with only such entries gets an empty list, so setSelectedPrice
                    // falls back to the raw product price.
                    it.durationComputed != 0
                }
                .map {
                    transformToDuration(
                        it
                    )
                }
                .sortedBy { it.numberOfDays }
                .toList()

            // Description, unit and countryCode come from the first raw product with this amount.
            // A null description becomes "N/A".
            val productDescriptionInternal = lutherTopUpProducts.filter {
                it.amountComputed == amount
            }.firstOrNull()?.productDescriptionInternal ?: "N/A"

            // originalAmount is null when there is no component or its counterAmount is not
            // numeric. isOriginalUnlimited is true only for "1" and is null without a component.
            data.add(
                TopupProduct(
                    amount = amount.toDouble(),
                    originalAmount = TopupTransformer.productComponentFor(productDescriptionInternal)?.counterAmount?.toDoubleOrNull(),
                    unit = lutherTopUpProducts.filter {
                        it.amountComputed == amount
                    }.firstOrNull()?.unitComputed,
                    durations = itemDurations,
                    isUnlimited = false,
                    isOriginalUnlimited = TopupTransformer.productComponentFor(productDescriptionInternal)?.isUnlimited?.let { it ==  "1" },
                    dataType = dataType,
                    countryCode = lutherTopUpProducts.filter {
                        it.amountComputed == amount
                    }.firstOrNull()?.countryCode
                )
            )

        }

        //Duration items of the currently selected product
        val items = data[uiState.value.selectedIndexForProduct]
        // Prices are stored as text built from Int values, and setSelectedPrice parses them back
        // with toInt.
        val durations =
            items.getDurations().map {
                DurationListItemModel(
                    amount = it.numberOfDays.toString(),
                    unit = it.unit,
                    price = "${it.normalPrice}",
                    isDiscounted = it.isOnCampaign(),
                    discountedPrice = "${it.userPrice}",
                )
            }
        _uiState.value =
            _uiState.value.copy(
                topupProducts = data,
                productDurations = durations
            )
        // This must run after the state copy above, because it reads productDurations from the
        // state.
        setSelectedPrice()

        return data
    }

    private fun transformToDuration(
        previousProduct: LutherTopupProduct
    ): ProductDuration {
        // A missing unit becomes "N/A" and missing prices become 0.
        return ProductDuration(
            id = previousProduct.productId,
            optionId = previousProduct.optionId,
            numberOfDays = previousProduct.durationComputed,
            unit = previousProduct.durationUnit ?: "N/A",
            normalPrice = previousProduct.currentPrice?.toInt() ?: 0,
            userPrice = previousProduct.userPrice?.toInt() ?: 0
        )
    }

    fun setSelectedPrice() {
        //Price comes from the selected duration if there are durations, otherwise from the selected product
        if (uiState.value.selectedIndexForDuration >= 0 && uiState.value.productDurations.isNotEmpty()) {
            _uiState.value = _uiState.value.copy(
                selectedItemPrice = uiState.value.productDurations[uiState.value.selectedIndexForDuration].price.toInt(),
                selectedItemDiscountedPrice = uiState.value.productDurations[uiState.value.selectedIndexForDuration].discountedPrice.toInt(),
                isSelectedItemDiscounted = uiState.value.productDurations[uiState.value.selectedIndexForDuration].isDiscounted
            )
        } else if (uiState.value.selectedIndexForProduct >= 0 && uiState.value.lutherTopUpProducts.isNotEmpty()) {
            // distinctBy keeps the first raw product per amount, in the same order as transform's
            // amount set, so the index matches topupProducts.
            val selectedProduct = uiState.value.lutherTopUpProducts.distinctBy { it.amountComputed }[uiState.value.selectedIndexForProduct]
            _uiState.value = _uiState.value.copy(
                selectedItemPrice = selectedProduct.currentPrice?.toInt() ?: 0,
                selectedItemDiscountedPrice = selectedProduct.userPrice?.toInt() ?: 0,
            )
            // This is a separate copy because the comparison reads the prices just written. For
            // example, 100 against 80 gives true, and equal prices give false.
            _uiState.value = _uiState.value.copy(
                isSelectedItemDiscounted = _uiState.value.selectedItemPrice > _uiState.value.selectedItemDiscountedPrice
            )
        }
    }
}
