/*
 * Holds one invoice that Moshi parses from JSON with upper-case keys, keeping every field as a
 * string. It derives a numeric amount, a payment status and the parts of the period from those
 * strings.
 */
package no.mellalin.app.main.invoicelist

import com.squareup.moshi.Json
import no.mellalin.app.utils.DateUtil

class Invoice(
    @Json(name = "FAKTURANR") val invoiceNumber: String,
    @Json(name = "PERIODE") val period: String,
    @Json(name = "FAKTURATYPE") val type: String,
    @Json(name = "MSISDN_AMOUNT") val msisdnAmount: String,
    @Json(name = "FORFALL") val dueDate: String,
    @Json(name = "STATUS") val status: String
) {
    enum class PaymentStatus {
        paid,
        dueDateInFuture,
        notPaid
    }

    val msisdnAmountDecimal: Double get() = msisdnAmount.replace(",", "").toDouble()
    val isDueDateInFuture get() = DateUtil.isInFuture(dueDate)

    /**
     * Only "Ikke betalt" checks the due date. Every status other than "Lukket" otherwise ends as
     * notPaid.
     */
    val paymentStatus: PaymentStatus get() = when(status) {
        "Lukket" -> PaymentStatus.paid
        "Ikke betalt" -> if(isDueDateInFuture) PaymentStatus.dueDateInFuture else PaymentStatus.notPaid
        "error" -> PaymentStatus.notPaid
        else -> PaymentStatus.notPaid
    }

    /**
     * The month is the last two characters and the year is the first four, so "202403" gives "03"
     * and 2024.
     */
    val periodMonth: String get() = period.substring(period.length - 2, period.length)
    val periodYear: Int get() = period.substring(0, 4).toInt()
}
