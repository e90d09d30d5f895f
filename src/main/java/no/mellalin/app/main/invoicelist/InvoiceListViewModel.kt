/*
 * Builds the invoice list screen as a flat list of rows and lets the user switch between post and
 * email invoicing. fetchInvoices loads invoices from InvoiceRepository and caches them in
 * invoices. handleData then turns them into one header row, followed by a section row and invoice
 * rows for each year, and publishes the result through rowPresentables. The header values are
 * computed on demand from the cached invoices and from Storage.userInfo, so the list is rebuilt
 * whenever either of them changes. Repository failures go to errorMessage.
 */
package no.mellalin.app.main.invoicelist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.objectbox.Box
import java.text.DateFormatSymbols
import java.util.Calendar
import kotlinx.coroutines.launch
import no.mellalin.app.ObjectBox
import no.mellalin.app.R
import no.mellalin.app.api.repository.InvoiceRepository
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.StatusMessage
import no.mellalin.app.models.api.UserInfo
import no.mellalin.app.storage.Storage
import no.mellalin.app.storage.StorageEvent
import no.mellalin.app.utils.DateUtil
import no.mellalin.app.utils.StringUtil
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class InvoiceListViewModel(application: Application) : AndroidViewModel(application) {

    private var invoices: List<Invoice> = ArrayList()

    private val rowPresentables: MutableLiveData<List<RowPresentable>> = MutableLiveData()
    private val errorMessage: MutableLiveData<String> = MutableLiveData()

    /**
     * Controls whether the header shows real totals or "-" placeholders, so it must be set before
     * handleData runs.
     */
    var hasFetchedInvoices = false

    /**
     * Maps the stored payment method onto indexes in getDisplayStringsForInvoiceMethods: "Paper"
     * maps to 0 (post) and anything else, including null, maps to 1 (mail).
     */
    private val selectedInvoicePosition: Int
        get() = if (Storage.userInfo.paymentMethod == "Paper") 0 else 1

    fun getDisplayStringsForInvoiceMethods() = listOf(
        getApplication<Application>().getString(R.string.invoice_by_post) + " (59,-)",
        getApplication<Application>().getString(R.string.invoice_by_mail) + " (0,-)"
    )

    fun isInvoiceMethodSelectedAt(index: Int) = selectedInvoicePosition == index

    /**
     * newSelection uses the same indexes as selectedInvoicePosition.
     */
    fun updateSelection(newSelection: Int) {
        viewModelScope.launch {
            // The value sent to the repository differs from the value stored locally. Index 0
            // sends "Mail" but stores "Paper", and index 1 sends "Email" but stores "Mail".
            val invoiceMethod = if (newSelection == 0) "Mail" else "Email"
            when (val result = changeInvoiceMethod(invoiceMethod)) {
                is Resource.Success -> {
                    val statusMessage = result.data

                    // A status of "0" means the change succeeded, and only then is local state
                    // touched.
                    if (statusMessage.status == "0") {
                        val classicInvoiceMethod = if (newSelection == 0) "Paper" else "Mail"
                        val userInfo = Storage.userInfo
                        // This mutates the UserInfo object returned by Storage.userInfo before it
                        // is persisted.
                        userInfo.apply { paymentMethod = classicInvoiceMethod }
                        // Replace the stored user info with the updated one
                        val box: Box<UserInfo> = ObjectBox.boxStore.boxFor(UserInfo::class.java)
                        // Clearing the box first leaves exactly one stored UserInfo after the put.
                        box.removeAll()
                        val id = box.put(userInfo)
                        Timber.d("Saving object of type %s with ID: %d", "UserInfo", id)
                        EventBus.getDefault().post(StorageEvent.Updated<UserInfo>())
                        // Rebuilding from the cached invoices refreshes the header's
                        // invoice-method text without fetching again.
                        rowPresentables.value = handleData(invoices)
                    } else {
                        errorMessage.value = "Failed to change invoice method"
                    }
                }
                is Resource.Failure -> {
                    errorMessage.value = "test"
                }
            }
        }
    }

    private suspend fun changeInvoiceMethod(invoiceMethod: String): Resource<StatusMessage> {
        return InvoiceRepository().changeInvoiceType(invoiceMethod)
    }

    fun getRowData(): LiveData<List<RowPresentable>> = rowPresentables
    fun getErrorMessage(): LiveData<String> = errorMessage


    /**
     * Before the first successful fetch, the amount and due-date cells show "-". The method and
     * label cells are always live.
     */
    private fun getInvoiceHeaderViewModel(): InvoiceHeaderViewModel {
        return  if (hasFetchedInvoices) {
            InvoiceHeaderViewModel(
                    outstandingInvoiceAmountDisplayString,
                    nextDueDateDisplayString,
                    invoiceMethodInfoDisplayString,
                    nextDueDateMetaDisplayString
            )
        } else {
            InvoiceHeaderViewModel(
                    "-",
                    "-",
                    invoiceMethodInfoDisplayString,
                    nextDueDateMetaDisplayString
            )
        }
    }

    private val invoicesInTheFuture: List<Invoice>
        get() = invoices.filter { it.isDueDateInFuture }

    /**
     * Only the first future invoice in list order is checked, so a later unpaid one does not
     * count.
     */
    private val hasInvoiceInTheFutureNotPaid: Boolean
        get() = invoicesInTheFuture.firstOrNull()?.let { it.status != "Lukket" } ?: false

    private val nextDueDateDisplayString: String
        get() = if (hasInvoiceInTheFutureNotPaid) {
            invoicesInTheFuture.firstOrNull()?.let { invoice ->
                val daysLeft = DateUtil.daysLeft(invoice.dueDate)
                "$daysLeft ${getApplication<Application>().getString(if (daysLeft <= 1) R.string.day_text else R.string.days_text)}"
            } ?: "-"
        } else {
            Calendar.getInstance().let { cal ->
                val diff = cal.getActualMaximum(Calendar.DAY_OF_MONTH) - cal.get(Calendar.DAY_OF_MONTH)
                "$diff ${getApplication<Application>().getString(if (diff <= 1) R.string.day_text else R.string.days_text)}"
            }
        }


    private val nextDueDateMetaDisplayString: String
        get() = if (hasInvoiceInTheFutureNotPaid) {
            getApplication<Application>().getString(R.string.next_due_date)
        } else {
            getApplication<Application>().getString(R.string.next_invoice)
        }


    fun fetchInvoices() {
        // On a refetch after a success, this header already carries real values because
        // hasFetchedInvoices stays true.
        rowPresentables.value = listOf(getInvoiceHeaderViewModel()) // Show the header while invoices are loading
        viewModelScope.launch {
            val result = InvoiceRepository().fetchInvoices()

            when (result) {
                is Resource.Success -> {
                    // Must precede handleData so that its header uses real values instead of
                    // placeholders.
                    hasFetchedInvoices = true
                    invoices = result.data
                    rowPresentables.value = handleData(result.data)
                }
                is Resource.Failure -> {
                    errorMessage.value = "Feil here"
                }
            }
        }
    }

    /**
     * position counts header and section rows too. Those rows give "N/A", and a position past the
     * end throws. periodMonth is 1-based, so "1" reads months[0].
     */
    fun getPageTitleForSelectedInvoice(position: Int): String {
        return (rowPresentables.value?.get(position) as? InvoiceRowViewModel)?.invoice?.let {
            val monthStr = DateFormatSymbols().months[it.periodMonth.toInt() - 1].capitalize()
            "${monthStr} ${it.periodYear}"
        } ?: "N/A"
    }

    fun getInvoiceNumberFor(position: Int): String {
        return (rowPresentables.value?.get(position) as? InvoiceRowViewModel)?.invoice?.invoiceNumber ?: "N/A"
    }

    private val invoiceMethodInfoDisplayString: String
        get() = Storage.userInfo.paymentMethod?.let {
            if (it == "Paper") {
                getApplication<Application>().getString(R.string.invoice_method_post)
            } else {
                getApplication<Application>().getString(R.string.invoice_method_mail)
            }
        } ?: "N/A"

    private val outstandingInvoiceAmountDisplayString: String
        get() {
            // Only invoices with status "Ikke betalt" count. An empty list shows "-", while a list
            // with no unpaid invoices shows a formatted zero.
            val amount = invoices.filter { it.status == "Ikke betalt" }
                    .map { it.msisdnAmountDecimal.toDouble() }
                    .sum()

            return if (invoices.isEmpty()) {
                "-"
            } else {
                StringUtil.formatCurrency(amount, true)
            }
        }

    private fun handleData(invoiceList: List<Invoice>): List<RowPresentable> {
        val models: MutableList<RowPresentable> = mutableListOf()
        // The distinct years are sorted newest first. For invoices from years A, B, A with B
        // newer, the rows are header, B, its row, then A and its two rows in their original order.
        val years = invoiceList.map { it.periodYear }.toSet().sortedDescending()

        models.add(getInvoiceHeaderViewModel())

        for (year in years) {
            models.add(InvoiceSectionViewModel(year.toString()))
            models.addAll(invoiceList.filter { it.periodYear == year }.map { InvoiceRowViewModel(it) })
        }

        return models
    }
}
