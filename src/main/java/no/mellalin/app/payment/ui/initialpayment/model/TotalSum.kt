/*
 * Amount to pay, tagged as either a one-time or a recurring payment.
 */
package no.mellalin.app.payment.ui.initialpayment.model

sealed interface TotalSum {

    val sum: Double

    data class OneTimePayment(override val sum: Double) : TotalSum

    data class RecurringPayment(override val sum: Double) : TotalSum
}
