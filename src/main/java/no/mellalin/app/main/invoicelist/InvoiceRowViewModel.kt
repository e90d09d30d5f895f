/*
 * Wraps one invoice as a list row and derives its month name, price and status-dependent title for
 * display. The title text depends on the invoice's three payment states, and only the paid and
 * future-due titles show the raw due-date string.
 */
package no.mellalin.app.main.invoicelist

import android.content.Context
import java.text.DateFormatSymbols
import no.mellalin.app.R
import no.mellalin.app.utils.StringUtil

class InvoiceRowViewModel(val invoice: Invoice) : RowPresentable {

    val monthDisplayString: String
        get() {
            // periodMonth is 1-based and is resolved with the default locale's month names.
            val v = DateFormatSymbols().months[invoice.periodMonth.toInt() - 1].capitalize()
            return v
        }

    val paymentStatus: Invoice.PaymentStatus
        get() = invoice.paymentStatus

    val priceDisplayString: String
        get() = StringUtil.formatCurrency(invoice.msisdnAmountDecimal)

    /**
     * The due date is shown exactly as the invoice stores it, unformatted.
     */
    private val dateDisplayString: String
        get() = invoice.dueDate

    fun invoiceTitleDisplayString(context: Context): String {
        // The when covers all three PaymentStatus values, so no else branch is needed.
        return when (invoice.paymentStatus) {
            Invoice.PaymentStatus.paid -> {
                context.getString(R.string.payed_for) + ": " + dateDisplayString
            }
            Invoice.PaymentStatus.notPaid -> {
                context.getString(R.string.not_payed_for)
            }
            Invoice.PaymentStatus.dueDateInFuture -> {
                context.getString(R.string.due_date_short) + ": " + dateDisplayString
            }
        }
    }
}
