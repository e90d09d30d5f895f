/*
 * Supplies payment history as a paging flow, an error state that the screen both reads and writes,
 * and LiveData holding downloaded receipt PDF bytes. getPaymentHistoryPDF fetches one receipt
 * through the repository and posts the bytes only on success.
 */
package no.mellalin.app.main.purchasehistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import no.mellalin.app.api.repository.PaymentHistoryRepository
import no.mellalin.app.main.purchasehistory.api.PaymentHistory
import no.mellalin.app.main.support.Resource
import timber.log.Timber

class PaymentHistoryViewModel : ViewModel() {
    val repository = PaymentHistoryRepository()
    val onError = MutableStateFlow<Throwable?>(null)
    val pdfFile = MutableLiveData<ByteArray>()

    /**
     * Each read builds a new flow from the repository, and cachedIn keeps that flow's loaded pages
     * for as long as viewModelScope lives.
     */
    val paymentHistory: Flow<PagingData<PaymentHistory>>
        get() = repository.getPurchaseHistory()
            .cachedIn(viewModelScope)

    fun getPaymentHistoryPDF(receiptId: Int) {
        viewModelScope.launch {
            when (val resource = repository.getPaymentHistoryPDF(receiptId)) {
                is Resource.Success -> {
                    // LiveData.value may only be set on the main thread.
                    launch(Dispatchers.Main) {
                        pdfFile.value = resource.data
                    }
                }
                is Resource.Failure -> {
                    launch(Dispatchers.Main) {
                        Timber.e("Error when fetching Payment History PDF.")
                    }
                }
            }
        }
    }
}
