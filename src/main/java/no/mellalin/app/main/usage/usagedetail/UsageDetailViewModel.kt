/*
 * Loads the categories for the usage detail screen and turns them into action buttons. syncData
 * starts getCategories, which reads the first stored CustomerType from ObjectBox and records
 * whether it is prepaid. It then fetches top-up or service categories and writes the result into
 * _uiState, which is exposed read-only as uiState. Each category code is mapped through
 * toItemListOrEmpty against usageList. A failed Resource or a thrown exception ends loading with
 * an error message.
 */
package no.mellalin.app.main.usage.usagedetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import no.mellalin.app.ObjectBox
import no.mellalin.app.api.StorageSyncV2
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.CustomerType
import no.mellalin.app.models.Usage

import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class UsageDetailViewModel(val usageList: List<Usage>) : ViewModel() {
    /**
     * Starts in the loading state so the screen shows progress until getCategories clears
     * loading on every path.
     */
    private val _uiState = MutableStateFlow(UsageDetailUIState(loading = true))
    val uiState: StateFlow<UsageDetailUIState> = _uiState

    /**
     * The returned Job is that of the outer launch, while getCategories starts its own job in
     * viewModelScope, so joining it does not wait for the fetch.
     */
    fun syncData() = viewModelScope.launch {
        getCategories()
    }

    private fun getCategories() = viewModelScope.launch {
        try {
            // The first stored customer type decides which categories are fetched
            val customerType = ObjectBox.boxStore.boxFor(CustomerType::class.java).all?.getOrNull(0)
            // With no stored CustomerType, or any other type value, this is false and service
            // categories are fetched.
            val isPrepaid = customerType?.customerType == "PREPAID"

            // isPrepaid is published before the fetch, so the screen has it even when the fetch
            // fails.
            _uiState.value = _uiState.value.copy(isPrepaid = isPrepaid)

            when (val resp = withContext(Dispatchers.IO) {
                if (isPrepaid) {
                    StorageSyncV2.fetchTopUpCategories()
                } else {
                    StorageSyncV2.fetchServicesCategories()
                }
            }) {
                is Resource.Failure -> {
                    _uiState.value = _uiState.value.copy(loading = false, error = resp.error.localizedMessage)
                }
                is Resource.Success -> {
                    // Null data counts as no categories, giving an empty button list.
                    val categories = resp.data ?: listOf()
                    // For example, DATA and DATAT with a GPRS counter each give BUY_DATA, and
                    // distinct leaves one.
                    _uiState.value = _uiState.value.copy(
                        loading = false,
                        categories = categories,
                        auxOpsItemsList = categories.map { category ->
                            category.toItemListOrEmpty(usageList)
                        }.flatten().distinct()
                    )
                }
            }
        } catch (ex: Throwable) {
            // Also catches errors from the ObjectBox read and the fetch call; ex.message may be
            // null.
            _uiState.value = _uiState.value.copy(
                loading = false,
                error = ex.message
            )
        }
    }
}
