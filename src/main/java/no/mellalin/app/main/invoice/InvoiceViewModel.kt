/*
 * Loads an invoice PDF in the background and exposes the outcome as LiveData for the screen. The
 * repository call runs on the IO dispatcher, and its success or failure is copied into a new
 * Resource that is set on the main thread.
 */
package no.mellalin.app.main.invoice

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.mellalin.app.api.repository.InvoiceRepository
import no.mellalin.app.main.support.Resource

class InvoiceViewModel(application: Application) : AndroidViewModel(application) {
    private val pdfFile = MutableLiveData<Resource<ByteArray>>()

    fun getPDF(): LiveData<Resource<ByteArray>> = pdfFile

    fun fetchInvoiceAsPDF(invoiceId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val invoiceRepository = InvoiceRepository()
            val result = invoiceRepository.fetchInvoicePDF(invoiceId)
            when (result) {
                is Resource.Success -> {
                    val data = result.data
                    // A LiveData value may only be set on the main thread, so this child coroutine
                    // switches to Main instead of assigning from IO.
                    launch(Dispatchers.Main) { pdfFile.value = Resource.Success(data) }
                }
                is Resource.Failure -> launch(Dispatchers.Main) { pdfFile.value = Resource.Failure(result.error) }
            }
        }
    }
}
