/*
 * Loads the usage screen's data. syncData marks the state as loading and runs a storage sync on
 * the IO dispatcher. It then reads products, customer type, user info and usage rows from local
 * storage in parallel, and clears loading when they finish. Each read runs on the IO dispatcher
 * and passes its result to a setter that copies the shared UI state on the main dispatcher, so
 * with a single-threaded main dispatcher the parallel loads update separate fields without losing
 * each other's writes. Failed reads are recorded as an error message rather than thrown.
 */
package no.mellalin.app.main.usage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.mellalin.app.ObjectBox
import no.mellalin.app.api.CachePolicy
import no.mellalin.app.api.StorageSyncV2
import no.mellalin.app.models.CustomerType
import no.mellalin.app.models.Usage
import no.mellalin.app.models.api.UserInfo
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.storage.Storage

/**
 * The dispatchers are constructor parameters with IO and Main defaults, so a caller such as a test
 * can substitute its own.
 */
class UsageViewModel(private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO, private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main) : ViewModel() {
    private val _uiState = MutableStateFlow(UsageUIState())
    val uiState: StateFlow<UsageUIState> = _uiState

    init {
        // Starting at construction means collectors first see loading set to true.
        syncData()
    }

    fun syncData() {
        viewModelScope.launch {
            setLoading(true)
            withContext(ioDispatcher) {
                // The local reads below start only after this call returns.
                StorageSyncV2.syncData(CachePolicy.Instant)
            }

            // Load the stored data in parallel once the sync has finished
            awaitAll(
                async { getCurrentSubscriptionFromStorage() },
                async { fetchUserTypeFromStorage() },
                async { fetchUserInfoFromStorage() },
                async { fetchRolloverDataFromStorage() }
            )

            setLoading(false)
        }
    }

    private suspend fun setLoading(isLoading: Boolean) {
        withContext(mainDispatcher) {
            _uiState.value = _uiState.value.copy(loading = isLoading)
        }
    }

    /**
     * This can be called on its own. It then updates userProducts or error but never touches
     * loading.
     */
    suspend fun getCurrentSubscriptionFromStorage() {
        withContext(ioDispatcher) {
            // runCatching turns any exception from the read or from the setter into a call to
            // onThrowable, instead of letting it reach syncData.
            kotlin.runCatching {
                val userProducts = Storage.getUserProducts()
                setCurrentProducts(userProducts)
            }.onFailure {
                onThrowable(it)
            }
        }
    }

    private suspend fun setCurrentProducts(currentProduct: List<UserProduct>) {
        withContext(mainDispatcher) {
            _uiState.value = _uiState.value.copy(userProducts = currentProduct)
        }
    }

    suspend fun fetchUserTypeFromStorage() {
        withContext(ioDispatcher) {
            kotlin.runCatching {
                val customerTypeQuery = ObjectBox.boxStore.boxFor(CustomerType::class.java)
                // An empty box gives null here, and the comparison below then yields false. For
                // example, a first row with customerType PREPAID gives true, while any other
                // value, or no row, gives false.
                val type = customerTypeQuery.all?.getOrNull(0)
                val isPrepaid = type?.customerType == "PREPAID"
                setIsPrepaid(isPrepaid)
            }.onFailure {
                onThrowable(it)
            }
        }
    }

    private suspend fun setIsPrepaid(isPrepaid: Boolean) {
        withContext(mainDispatcher) {
            // Leaves loading as it is; syncData clears it after all loads finish.
            _uiState.value = _uiState.value.copy(isPrepaid = isPrepaid)
        }
    }

    suspend fun fetchUserInfoFromStorage() {
        withContext(ioDispatcher) {
            kotlin.runCatching {
                val userInfo = Storage.userInfo
                setUserInfo(userInfo)
            }.onFailure {
                onThrowable(it)
            }
        }

    }

    private suspend fun setUserInfo(userInfo: UserInfo) {
        withContext(mainDispatcher) {
            _uiState.value = _uiState.value.copy(userInfo = userInfo)
        }
    }

    suspend fun fetchRolloverDataFromStorage() {
        withContext(ioDispatcher) {
            kotlin.runCatching {
                val usageQuery = ObjectBox.boxStore.boxFor(Usage::class.java)
                // All Usage rows are passed on unfiltered, so rolloverData holds every stored
                // usage record.
                val usageList = usageQuery.all
                setRolloverData(usageList)
            }.onFailure {
                onThrowable(it)
            }
        }
    }

    private suspend fun setRolloverData(usageList: List<Usage>) {
        withContext(mainDispatcher) {
            _uiState.value = _uiState.value.copy(rolloverData = usageList)
        }
    }

    private suspend fun onThrowable(throwable: Throwable) {
        withContext(mainDispatcher) {
            // Only the latest failure is kept; a throwable without a message sets error to
            // null.
            _uiState.value = _uiState.value.copy(error = throwable.message)
        }
    }
}
