/*
 * Sealed set of initial-payment failures: card data or products not found, a failed API call with
 * its error, message resource and code, and Vipps errors.
 */
package no.mellalin.app.payment.ui.initialpayment.model

import androidx.annotation.StringRes
import no.mellalin.app.payment.network.Error

sealed interface PaymentError {

    object CardPaymentDataNotFound : PaymentError

    object ProductsNotFound : PaymentError

    class ApiCallFailed(val error: Error, @StringRes val errorResId: Int, val errorCode: Int) : PaymentError

    sealed interface VippsError : PaymentError

    data class VippsApiError(val status: Int) : VippsError

    data object VippsUserCanceled : VippsError
}
